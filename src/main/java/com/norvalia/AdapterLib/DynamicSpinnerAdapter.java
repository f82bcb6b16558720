/*
 * Draws spinner rows from a list whose element type depends on mode: mode 0 shows TransactionBean2
 * status text and mode 1 shows a CodeMessage message. getView and getDropDownView both pass
 * straight to getCustomView, so the closed spinner and its drop-down list draw the same row. Each
 * row is inflated once and keeps its text view in the view tag. Later calls read that tag back
 * when the spinner hands in a recycled view.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.TransactionBean2;
import com.norvalia.ResourceIds;
import com.nornenix.BeansLib.CodeMessage;
import com.nornenix.ViewIdResources;

import java.util.ArrayList;
import java.util.List;

public final class DynamicSpinnerAdapter extends ArrayAdapter {

    // Selects which row layout and bean type this instance works with
    public final int mode;
    public int layoutResId;
    /**
     * Must be an Activity, because getCustomView casts it to reach the layout inflater; any other
     * Context fails with ClassCastException.
     */
    public Context context;
    /**
     * getCustomView reads rows from this field rather than from the base adapter, and casts each
     * element to the bean type of the mode.
     */
    public ArrayList items;

    /**
     * Mode 1 leaves layoutResId, context and items unset; its caller sets them before a row is
     * shown.
     */
    public DynamicSpinnerAdapter(Context context, List objects, int resource) {
        super(context, resource, objects);
        this.mode = 1;
    }

    public DynamicSpinnerAdapter(final Context context, final int resource,
                                 ArrayList objects) {
        super(context, resource, objects);
        this.mode = 0;
        this.layoutResId = resource;
        this.context = context;
        this.items = objects;
    }

    public final View getCustomView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                TextHolder holder = null;

                // A null convertView means no recycled row is available, so a new one is inflated
                // and its text view cached in the tag; reuse then skips the lookup.
                if (convertView == null) {
                    holder = new TextHolder();

                    convertView = ((Activity) context).getLayoutInflater().inflate(
                            layoutResId, parent, false);

                    holder.textView = convertView.findViewById(ResourceIds.desc);

                    convertView.setTag(holder);
                } else {
                    holder = (TextHolder) convertView.getTag();
                }
                TransactionBean2 rowItem = (TransactionBean2) items.get(position);


                // A status that matches select in any case, such as Select, is shown alone; any
                // other status gets the id on a second line, so status Paid with id 42 shows Paid,
                // a newline, then 42. A null status throws NullPointerException here.
                if (rowItem.status.equalsIgnoreCase("select")) {
                    holder.textView.setText(rowItem.status);
                } else {
                    holder.textView.setText(rowItem.status + "\n" + rowItem.id);
                }
                return convertView;
            }
            default: {
                com.nornenix.adpter.TextHolder holder = null;

                if (convertView == null) {
                    holder = new com.nornenix.adpter.TextHolder();

                    convertView = ((Activity) context).getLayoutInflater().inflate(
                            layoutResId, parent, false);

                    holder.textView = convertView.findViewById(ViewIdResources.desc);

                    convertView.setTag(holder);
                } else {
                    holder = (com.nornenix.adpter.TextHolder) convertView.getTag();
                }
                // Elements must be CodeMessage in this branch; any other type raises
                // ClassCastException.
                CodeMessage rowItem = (CodeMessage) items.get(position);
                holder.textView.setText(rowItem.message);
                return convertView;
            }
        }


    }

    @Override
    public final android.view.View getDropDownView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                return getCustomView(position, convertView, parent);
            }
            default: {
                return getCustomView(position, convertView, parent);
            }
        }

    }

    @Override
    public final android.view.View getView(int position, android.view.View convertView,
                                           android.view.ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                return getCustomView(position, convertView, parent);
            }
            default: {
                return getCustomView(position, convertView, parent);
            }
        }
    }

}
