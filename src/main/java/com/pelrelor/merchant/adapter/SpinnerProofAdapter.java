/*
 * Shows arbitrary objects in a spinner through String.valueOf, so a null item appears as the text
 * "null". The closed view and the dropdown share getCustomView, which ignores convertView and
 * inflates a new row on every call through the Activity's own layout inflater.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class SpinnerProofAdapter extends ArrayAdapter<Object> {

    /**
     * Kept as an Activity, not a plain Context, because rows are inflated with its
     * getLayoutInflater.
     */
    private final Activity context;
    ArrayList<Object> data;
    int layoutResourceId;


    public SpinnerProofAdapter(Activity context, int layoutResourceId,ArrayList<Object> data) {
        super(context, layoutResourceId,  data);
        this.context = context;
        this.data=data;
        this.layoutResourceId=layoutResourceId;
    }

    /**
     * Inflates the row and shows the item's text in its title.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        listHolder holder = new listHolder();
        final Object idDesc;

        View row = context.getLayoutInflater().inflate(layoutResourceId, parent, false);
        // The row layout must contain ViewIds.desc, or this is null and the setText below throws.
        holder.txtTitle = (TextView)row.findViewById(ViewIds.desc);

        // A position past the end of the list throws here.
        idDesc = data.get(position);

        // the title shows the item's text form
        holder.txtTitle.setText(String.valueOf(idDesc));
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
