package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

/**
 * Needs an Activity rather than a plain Context because rows are inflated through its layout
 * inflater.
 */
public class SpinnerProofAdapter extends ArrayAdapter<Object> {

    private final Activity context;
    ArrayList<Object> data;
    int layoutResourceId;


    public SpinnerProofAdapter(Activity context, int layoutResourceId,ArrayList<Object> data) {
        super(context, layoutResourceId,  data);
        this.context = context;
        this.data=data;
        this.layoutResourceId=layoutResourceId;
    }

    /**
     * Never returns a view: after inflating the row it always throws, so showing any row of this
     * spinner fails.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        listHolder holder = new listHolder();
        final Object idDesc;

        View row = context.getLayoutInflater().inflate(layoutResourceId, parent, false);
        holder.txtTitle = (TextView)row.findViewById(ViewIds.desc);

        // A position past the end of the list throws here, before the ClassCastException.
        idDesc = data.get(position);

        // no item in this list has the bean type the title is read from, so every element fails the cast
        idDesc.getClass();
        throw new ClassCastException();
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
