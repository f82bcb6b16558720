/*
 * Shows AccountBean items in a spinner, each row holding the bean's mobileNumber field. Both the
 * closed view and the dropdown call getCustomView. On each call it inflates a new row from the
 * constructor's layout rather than reusing convertView, then sets the number on the row's
 * ViewIds.desc text view. The layout needs that id, or the lookup yields null and setText throws.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.AccountBean;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class SpinnerAdapterDTHLanguange extends ArrayAdapter<AccountBean> {

    private final Context context;
    ArrayList<AccountBean> data;
    int layoutResourceId;


    public SpinnerAdapterDTHLanguange(Context context, int layoutResourceId,ArrayList<AccountBean> data) {
        super(context, layoutResourceId,  data);
        this.context = context;
        this.data=data;
        this.layoutResourceId=layoutResourceId;
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        listHolder holder = new listHolder();

        View row = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(layoutResourceId, parent, false);
        holder.txtTitle = (TextView)row.findViewById(ViewIds.desc);


        // position indexes the list handed to super, so a value at or past its size makes get
        // throw.
        final AccountBean idDesc = data.get(position);
        holder.txtTitle.setText(idDesc.mobileNumber);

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
