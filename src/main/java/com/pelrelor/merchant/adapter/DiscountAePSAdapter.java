/*
 * Binds each LabelledValue to a list row of three text views, reusing inflated rows through a
 * listHolder kept in the row's tag. The label is split into a city part and a service name, while
 * text is parsed as a number whose sign picks the discount colour: green above zero, red below and
 * black at zero.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrelor.merchant.LabelledValue;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class DiscountAePSAdapter extends ArrayAdapter<LabelledValue> {

    int layoutResourceId;
    Context context;
    ArrayList<LabelledValue> data;
    /**
     * Overwritten on every getView call with the current row's parsed text, so it holds no value
     * that lasts across rows.
     */
    double discount;

    public DiscountAePSAdapter(Context context, int layoutResourceId, ArrayList<LabelledValue> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        listHolder holder;

        if (row == null) {
            // The context passed to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.txtService = (TextView) row.findViewById(ViewIds.service_name);
            holder.txtServiceid = (TextView) row.findViewById(ViewIds.service_id);
            holder.txtDiscount = (TextView) row.findViewById(ViewIds.discount);
            row.setTag(holder);

        } else {
            holder = (listHolder) row.getTag();
        }

        LabelledValue list = data.get(position);

        String serviceData = list.label;
        // Only the part before the first comma is used, then split on hyphens. A label such as
        // "North-Cash Withdrawal,5" gives "North" and "Cash Withdrawal", and a label with no
        // hyphen throws ArrayIndexOutOfBoundsException at data[1]; from here on the local data
        // array hides the field of the same name.
        String finalStr = serviceData.split(",")[0];
        String[] data = finalStr.split("-");

        String ServiceCity = data[0];
        String ServiceNameStr = data[1];

        holder.txtServiceid.setText(ServiceCity);
        holder.txtService.setText(ServiceNameStr);

        // text must be numeric: "2.5" colours green, "-1" red and "0" black, while anything
        // parseDouble rejects throws NumberFormatException.
        discount = Double.parseDouble(list.text);

        if(discount > 0) {
            holder.txtDiscount.setTextColor(Color.GREEN);
            holder.txtDiscount.setText(list.text + " " + list.detail);
        }
        else if(discount < 0) {
            holder.txtDiscount.setTextColor(Color.RED);
            holder.txtDiscount.setText(list.text + " " + list.detail);
        }
        else {
            holder.txtDiscount.setTextColor(Color.BLACK);
            holder.txtDiscount.setText(list.text + " " + list.detail);
        }
        return row;

    }

    public static class listHolder {
        TextView txtService, txtServiceid, txtDiscount;
    }
}
