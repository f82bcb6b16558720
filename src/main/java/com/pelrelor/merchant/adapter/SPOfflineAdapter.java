/*
 * Shows OperatorBean items in a list or spinner as plain text rows that hold only each
 * serviceName. getView and getDropDownView both call getCustomView, which reuses convertView when
 * one is given. A listHolder is kept in the row's tag, so the text view is looked up only when a
 * row is first inflated.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.OperatorBean;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class SPOfflineAdapter extends ArrayAdapter<OperatorBean> {
    private final Activity context;
    ArrayList<OperatorBean> data;
    int layoutResourceId;

    /**
     * Reads the constructor's list, matching what getCustomView displays for the same position.
     */
    @Override
    public OperatorBean getItem(int position) {
        return data.get(position);
    }

    public SPOfflineAdapter(Activity context, int layoutResourceId, ArrayList<OperatorBean> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = layoutResourceId;

    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row;
        listHolder listHolder;

        // A new row is inflated and tagged with its holder; a recycled row must come from this
        // adapter, because its tag is cast back to listHolder.
        if (convertView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            listHolder = new listHolder();
            listHolder.txtTitle = row.findViewById(ViewIds.desc);
            row.setTag(listHolder);

        } else {
            row = convertView;
            listHolder = (listHolder) row.getTag();

        }

        // Position indexes data directly, so a position past data.size() - 1 throws
        // IndexOutOfBoundsException.
        OperatorBean operator = data.get(position);
        listHolder.txtTitle.setText(operator.serviceName);
        return row;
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
