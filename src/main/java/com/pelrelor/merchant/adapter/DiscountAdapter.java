/*
 * Lists LabelledValue entries as a service name beside a discount text, coloured by the sign of
 * its value. getView inflates and tags a holder only for new rows, then parses each item's text as
 * a double to choose the colour. The parsed value is kept in the discount field, so after each
 * bind it holds the last bound row's number.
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

public class DiscountAdapter extends ArrayAdapter<LabelledValue> {

    int layoutResourceId;
    Context context;
    ArrayList<LabelledValue> data;
    String url;
    double discount;

    public DiscountAdapter(Context context, int layoutResourceId, ArrayList<LabelledValue> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }


    static public class listHolder {
        TextView txtService;
        TextView txtDiscount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        listHolder holder = null;
        if (row == null) {
            // The context must be an Activity; any other Context makes this cast throw when a new
            // row is needed.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.txtService = row.findViewById(ViewIds.service_name);
            holder.txtDiscount = row.findViewById(ViewIds.discount);
            row.setTag(holder);

        } else { //If already instantiated then re-use it
            holder = (listHolder) row.getTag();
        }
        LabelledValue list = data.get(position);
        holder.txtService.setText(list.label);
        // Nothing here catches a parse failure: null text throws NullPointerException and
        // non-numeric text throws NumberFormatException. Example: "2.5" shows green, "-1" shows
        // red, and "0" or "NaN" shows black, because NaN compares false both ways.
        discount=Double.parseDouble(list.text);
        if(discount>0)
        {
            holder.txtDiscount.setTextColor(Color.parseColor("#1c630f"));
            holder.txtDiscount.setText(list.text+" "+ list.detail);
        }
        else if(discount<0)
        {
            holder.txtDiscount.setTextColor(Color.RED);
            holder.txtDiscount.setText(list.text+" "+ list.detail);
        }
        else
        {
            holder.txtDiscount.setTextColor(Color.BLACK);
            holder.txtDiscount.setText(list.text+" "+ list.detail);
        }

        return row;
    }

}
