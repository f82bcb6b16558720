/*
 * Draws spinner rows from a list of either OperatorBean (mode 0, built with a
 * TransactionReportInput) or ListItem (mode 1), showing serviceName or code in the desc text view.
 * Every row request ignores convertView and inflates a fresh view, and closed and drop-down rows
 * use the same layout. In mode 1 the list is not handed to the ArrayAdapter base, so getCount and
 * getItem are overridden to read the items field.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.ResourceIds;
import com.solritra.dmrcmnmoneytransfer.Beans.ListItem;
import com.norvalia.ResourceIds;
import com.pelrelor.merchant.TransactionReportInput;

import java.util.ArrayList;

public final class OperatorSpinnerAdapter extends ArrayAdapter {

    // Selects which row layout and bean type this instance works with
    public final int mode;
    public final Activity activity;
    public final ArrayList items;
    public final int layoutResId;

    public OperatorSpinnerAdapter(TransactionReportInput a, int b, ArrayList array) {

        // The list goes to the base adapter, so super.getCount in getCount reflects its size.
        super(a, b, array);
        this.mode = 0;
        activity = a;
        items = array;
        layoutResId = b;
    }

    public OperatorSpinnerAdapter(Activity activity, int layoutResourceId, ArrayList data) {
        // The base adapter gets no list here, so its own count would be zero; getCount returns
        // items.size for this mode instead.
        super(activity, layoutResourceId);
        this.mode = 1;
        this.activity = activity;
        this.items = data;
        this.layoutResId = layoutResourceId;
    }

    @Override
    public final android.view.View getDropDownView(int position, android.view.View convertView,
                                                   android.view.ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                return createRowView(parent, position);
            }
            default: {
                return buildDropDownView(position, convertView, parent);
            }
        }
    }

    @Override
    public final android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                return createRowView(parent, position);
            }
            default: {
                return buildItemView(position, convertView, parent);
            }
        }

    }

    /**
     * Same as buildItemView: convertView is never reused, so each call inflates a new row and
     * shows the ListItem's code, and drop-down rows match the closed spinner.
     */
    private View buildDropDownView(int position, android.view.View convertView,
                                   android.view.ViewGroup parent) {
        android.view.LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(layoutResId, parent, false);
        final TextView spinnerOperator = view.findViewById(ResourceIds.desc);
        final ListItem rowItem = (ListItem) items.get(position);
        spinnerOperator.setText(rowItem.code);
        return view;
    }

    private View buildItemView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        android.view.LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(layoutResId, parent, false);
        final TextView spinnerOperator = view.findViewById(ResourceIds.desc);
        final ListItem rowItem = (ListItem) items.get(position);
        spinnerOperator.setText(rowItem.code);
        return view;
    }

    public View createRowView(android.view.ViewGroup container, int position) {
        // Valid only in mode 0, where getView and getDropDownView both call it. The activity must
        // be a TransactionReportInput and the elements OperatorBean, or ClassCastException
        // follows.
        final TransactionReportInput activity = ((TransactionReportInput) this.activity);
        final android.view.LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(layoutResId, container, false);

        final TextView spinnerOperator = view.findViewById(ResourceIds.desc);
        final OperatorBean rowItem = (OperatorBean) items.get(position);

        spinnerOperator.setText(rowItem.serviceName);
        return view;
    }

    @Override
    public int getCount() {
        switch (this.mode) {
            case 0: {
                return super.getCount();
            }
            default: {
                return items.size();
            }
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.mode) {
            case 0: {
                // The casts check the element type for the mode, so a mismatched element fails
                // here with ClassCastException.
                return (OperatorBean) items.get(position);
            }
            default: {
                return (ListItem) items.get(position);
            }
        }
    }

}
