/*
 * Shows SpinnerItem entries in one row layout for both the closed spinner and its drop-down, since
 * getView and getDropDownView both delegate to getCustomView. Row holders are stored in the view
 * tag, so recycled rows skip the view lookup.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.SpinnerItem;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class BankAdapter extends ArrayAdapter<SpinnerItem> {

    int layoutResourceId;
    Context context;
    ArrayList<SpinnerItem> data;
    String url;

    public BankAdapter(Context context, int layoutResourceId, ArrayList<SpinnerItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }


    static public class listHolder {
        TextView txtTitle;
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        listHolder holder = null;
        if (row == null) {
            // The context must be an Activity; any other Context makes this cast throw as soon as
            // a new row has to be inflated.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.txtTitle = row.findViewById(ViewIds.desc);
            row.setTag(holder);

        } else { //If already instantiated then re-use it
            holder = (listHolder) row.getTag();
        }
        SpinnerItem list = data.get(position);
        // The label must not be null. Example: label "Select" shows just "Select", while label
        // "AB" with name "Main" shows "AB - Main".
        if(list.label.equalsIgnoreCase("select")) {
            holder.txtTitle.setText(list.label);
        }
        else {
            holder.txtTitle.setText(list.label + " - " + list.name);
        }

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

}
