/*
 * Adapts an ArrayAdapter for spinners whose entry 0 is a hint, which is disabled and drawn gray in
 * the dropdown while every other row is drawn black.
 */
package com.norvalia.CustomSpinners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class SpinnerAdapter2 extends ArrayAdapter {

    public SpinnerAdapter2(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    // The first entry acts as a hint and cannot be selected.
    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast requires the dropdown row layout to be a bare TextView; both branches set a
        // color because convertView may be a recycled row that was gray.
        View mView = super.getDropDownView(position, convertView, parent);
        TextView mTextView = (TextView) mView;
        if (position == 0) {
            mTextView.setTextColor(Color.GRAY);
        } else {
            mTextView.setTextColor(Color.BLACK);
        }
        return mView;
    }
}
