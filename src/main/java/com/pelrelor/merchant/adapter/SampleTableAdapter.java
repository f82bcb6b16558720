/*
 * Serves as a base for table adapters whose cells are single text views. Subclasses supply the
 * table size, cell text, layouts, view types and cell dimensions. getView inflates
 * getLayoutResource(row, column) when no view is passed in, reuses convertView otherwise, and
 * writes getCellString(row, column) into it.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class SampleTableAdapter extends com.norvalia.tablefixheaders.adapters.BaseTableAdapter {

    private final Context context;

    private final LayoutInflater inflater;

    public SampleTableAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public abstract int getRowCount();

    @Override
    public abstract int getColumnCount();

    @Override
    public abstract int getItemViewType(int row, int column);

    @Override
    public abstract int getViewTypeCount();

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        final View view;
        // A recycled view is kept whatever layout it was built from, so only its text changes for
        // the new cell.
        if (convertView == null) {
            view = inflater.inflate(getLayoutResource(row, column), parent, false);
        } else {
            view = convertView;
        }
        setText(view, getCellString(row, column));
        return view;
    }

    public abstract int getLayoutResource(int row, int column);

    /**
     * Every layout returned by getLayoutResource must contain a TextView with id
     * android.R.id.text1; without one, textView is null and setText throws NullPointerException.
     */
    private void setText(View layout, String text) {
        final TextView textView = layout.findViewById(android.R.id.text1);
        textView.setText(text);
    }


    public abstract String getCellString(int row, int column);

    @Override
    public abstract int getWidth(int column);

    @Override
    public abstract int getHeight(int row);

    public Context getContext() {
        return context;
    }

    /**
     * Exposes the inflater built from the constructor's context so subclasses can inflate views of
     * their own.
     */
    public LayoutInflater getInflater() {
        return inflater;
    }
}
