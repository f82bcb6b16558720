/*
 * Shows GroupPatternItem entries in a list or spinner, where each row shows either the pattern
 * name or the group name, chosen by the flag given at construction. getView and getDropDownView
 * share getCustomView, which inflates a new row on every call and sets its desc text view from the
 * item at that position.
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

public class SPPatternGroupAdapter extends ArrayAdapter<GroupPatternItem> {
    private final Context context;
    ArrayList<GroupPatternItem> data;
    int layoutResourceId;
    boolean isPatten;

    /**
     * isProd is saved as isPatten: true shows item.patternName, false shows item.groupName.
     */
    public SPPatternGroupAdapter(Context context, int layoutResourceId, ArrayList<GroupPatternItem> data, boolean isProd) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = layoutResourceId;
        this.isPatten = isProd;

    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // The inflater is taken from the adapter's own context via getSystemService, not from the
        // stored context field.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(layoutResourceId, parent, false);

        // The holder type from SpinnerSchemeAdapter serves only as a local container for the text
        // view and is never attached to the row.
        final SpinnerSchemeAdapter.listHolder listHolder = new SpinnerSchemeAdapter.listHolder();
        listHolder.txtTitle = v.findViewById(ViewIds.desc);
        final GroupPatternItem item = data.get(position);
        // The flag is fixed for the adapter's lifetime, so every row and dropdown entry shows the
        // same field of its item.
        if (isPatten) {
            listHolder.txtTitle.setText(item.patternName);
        } else {
            listHolder.txtTitle.setText(item.groupName);
        }

        return v;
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
