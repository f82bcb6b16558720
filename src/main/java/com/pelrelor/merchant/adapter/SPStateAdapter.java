/*
 * Shows StateItem entries in a list or spinner by their stateName. getView and getDropDownView
 * both go through getCustomView, which inflates a fresh row on each call and sets its desc text
 * view from the item at that position.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.StateItem;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class SPStateAdapter extends ArrayAdapter<StateItem> {
    private final Context context;
    ArrayList<StateItem> data;
    int layoutResourceId;


    public SPStateAdapter(Context context, int layoutResourceId, ArrayList<StateItem> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = layoutResourceId;

    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(layoutResourceId, parent, false);

        // The SpinnerSchemeAdapter holder type is used only as a local container here; it is not
        // stored on the row.
        final SpinnerSchemeAdapter.listHolder listHolder = new SpinnerSchemeAdapter.listHolder();
        listHolder.txtTitle = v.findViewById(ViewIds.desc);
        // Position indexes data directly and must be within 0 to data.size() - 1.
        final StateItem item = data.get(position);
        listHolder.txtTitle.setText(item.stateName);

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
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
