/*
 * Shows UserBean items in a spinner by their userName. The closed view and the dropdown both route
 * to getCustomView. On every call it inflates a new row from the constructor's layout, leaving
 * convertView unused, and writes the name into the row's ViewIds.desc text view. Without that id
 * in the layout the lookup returns null and setText throws.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.UserBean;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class SpinnerAdapterDTHOffer extends ArrayAdapter<UserBean> {

    private final Context context;
    ArrayList<UserBean> data;
    int layoutResourceId;


    public SpinnerAdapterDTHOffer(Context context, int layoutResourceId,ArrayList<UserBean> data) {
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


        // The bean is read from the list shared with ArrayAdapter, so position must be below its
        // size.
        final UserBean idDesc = data.get(position);
        holder.txtTitle.setText(idDesc.userName);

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
