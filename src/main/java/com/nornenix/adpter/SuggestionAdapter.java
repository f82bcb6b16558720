/*
 * ArrayAdapter for SearchItem suggestions whose displayed rows come only from items. items stays
 * empty until a NameFilter built by getFilter publishes matches into it. getView shows each item's
 * text in the desc TextView of the layout given to the constructor.
 */
package com.nornenix.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.nornenix.BeansLib.SearchItem;
import com.nornenix.ViewIdResources;

import java.util.ArrayList;

public final class SuggestionAdapter extends ArrayAdapter {
    /**
     * Rows currently shown. getCount and getItem read this list, not the list passed to the
     * constructor.
     */
    public final ArrayList<SearchItem> items = new ArrayList();

    public final Context context;
    public final int layoutRes;
    public final ArrayList originalObjects;

    public SuggestionAdapter(Context ctx, int layoutRes, ArrayList src) {
        super(ctx, layoutRes, src);
        this.context = ctx;
        this.originalObjects = src;
        this.layoutRes = layoutRes;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Filter getFilter() {
        NameFilter filter = new NameFilter();
        filter.adapter = this;
        // source is the constructor's list itself, not a copy, so changes to that list affect
        // later filtering. A new filter is built on every call.
        filter.source = this.originalObjects;

        // snapshot for filtering
        filter.filtered = new ArrayList<>(this.originalObjects);
        return filter;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        try {
            // Inflates only when no recycled row is offered.
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(this.context);
                rowView = inflater.inflate(this.layoutRes, parent, false);
            }

            SearchItem item = this.items.get(position);

            TextView titleView = (TextView) rowView.findViewById(ViewIdResources.desc);
            titleView.setText(item.text);

            return rowView;

        } catch (Exception ex) {
            ex.printStackTrace();
            // On failure the row is returned as it is, which is null if inflation itself failed.
            return rowView;
        }
    }
}
