/*
 * Shows one text line per TextItem, taken from its text field, in rows whose views are cached in a
 * listHolder tag. The holder and the current item are kept in instance fields, so each getView
 * call overwrites the values from the previous row.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.TextItem;
import com.pelrelor.merchant.ViewIds;

import java.io.File;
import java.util.ArrayList;

public class MplanCircleAdapter extends ArrayAdapter<TextItem> {
    /**
     * Reassigned on every getView call, so it refers only to the row most recently bound.
     */
    listHolder holder=null;
    int layoutResourceId;
    ArrayList<TextItem> data;
    private final Activity context;
    TextItem list =null;

    private BasePage baseP ;
    private File extBaseDir;

    public MplanCircleAdapter(Activity context, int layoutResourceId, ArrayList<TextItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;

        if(row == null) {

            LayoutInflater inflater = context.getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new listHolder();

            holder.CircleName = (TextView) row.findViewById(ViewIds.desc);

            row.setTag(holder);
        }
        else {
            holder = (listHolder)row.getTag();
        }
        // position comes from the list view and must be below data.size(), and the list field
        // keeps this item after the call returns.
        list = data.get(position);
        holder.CircleName.setText(list.text);

        return row;
    }
    public static class listHolder {
        TextView CircleId;
        TextView CircleName;

    }
}
