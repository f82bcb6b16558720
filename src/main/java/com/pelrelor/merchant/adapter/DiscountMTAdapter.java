/*
 * Binds each LabelledValue to a row showing city, service name, charge and commission, reusing
 * inflated rows through a listHolder stored in the row tag. The label carries the first three
 * values as "city-name,charge", and text joined with detail forms the commission line.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrelor.merchant.LabelledValue;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class DiscountMTAdapter extends ArrayAdapter<LabelledValue> {

    int layoutResourceId;
    Context context;
    ArrayList<LabelledValue> data;

    public DiscountMTAdapter(Context context, int layoutResourceId, ArrayList<LabelledValue> data) {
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
            // Requires the constructor's context to be an Activity; otherwise the cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.txtService = (TextView) row.findViewById(ViewIds.service_name);
            holder.txtServiceid = (TextView) row.findViewById(ViewIds.service_id);
            holder.txtcharge = (TextView) row.findViewById(ViewIds.charge);
            holder.txtcommission = (TextView) row.findViewById(ViewIds.commision);
            row.setTag(holder);

        } else {
            holder = (listHolder) row.getTag();
        }

        LabelledValue list = data.get(position);

        String serviceData = list.label;
        // The label needs a comma, with a hyphen before it. "North-Transfer,10" gives city
        // "North", name "Transfer" and charge "10", a label with no comma throws
        // ArrayIndexOutOfBoundsException at finalStr[1], and text after a second comma is ignored.
        String[] finalStr = serviceData.split(",");
        // The local data array hides the field of the same name from here on.
        String[] data = finalStr[0].split("-");

        String ServiceCity = data[0];
        String ServiceNameStr = data[1];
        String servicecharge = finalStr[1];

        holder.txtServiceid.setText(ServiceCity);
        holder.txtService.setText(ServiceNameStr);
        holder.txtcharge.setText(servicecharge);

        holder.txtcommission.setText("Commission: " + list.text + " " + list.detail);


        return row;

    }

    public static class listHolder {
        TextView txtService, txtServiceid, txtcommission, txtcharge;
    }
}
