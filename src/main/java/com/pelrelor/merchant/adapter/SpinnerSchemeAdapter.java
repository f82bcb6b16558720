/*
 * Shows GroupPatternItem entries in a spinner by their displayName. The closed view and the
 * dropdown both use getCustomView. On every call it inflates a fresh row from the constructor's
 * layout without reusing convertView, then sets the name on the row's ViewIds.desc text view. If
 * the layout lacks that id, the lookup returns null and setText throws.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.GroupPatternItem;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class SpinnerSchemeAdapter extends ArrayAdapter<GroupPatternItem> {

    private final Context context;
    ArrayList<GroupPatternItem> data;
    int layoutResourceId;


    public SpinnerSchemeAdapter(Context context, int layoutResourceId,ArrayList<GroupPatternItem> data) {
        super(context, layoutResourceId,  data);
        this.context = context;
        this.data=data;
        this.layoutResourceId=layoutResourceId;
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        listHolder holder = new listHolder();

        View row = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(layoutResourceId, parent, false);
        holder.txtTitle = (TextView)row.findViewById(ViewIds.desc);


        // The item comes from the list shared with ArrayAdapter, so position must be below that
        // list's size.
        final GroupPatternItem idDesc = data.get(position);
        holder.txtTitle.setText(idDesc.displayName);

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }



    public static class listHolder {
        TextView txtTitle;
    }
}
