/*
 * ArrayAdapter for auto-complete over a list of Strings. It keeps the live list and a copy of the
 * starting list side by side, and hands out one reusable AdapterFilter bound to itself.
 */
package com.nornenix.adpter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.norvalia.kmpautotextview.AdapterFilter;

import java.util.ArrayList;

public final class AutoCompleteAdapter extends ArrayAdapter implements Filterable {
    public AdapterFilter filter;
    public ArrayList objects;
    public final ArrayList originalObjects;

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, ArrayList list) {
        super(context, resource, textViewResourceId, list);
        this.objects = list;
        // The copy is taken at construction, so later changes to objects do not reach it.
        this.originalObjects = new ArrayList(list);
    }

    @Override
    public final int getCount() {
        return this.objects.size();
    }

    @Override
    public final Filter getFilter() {
        if (this.filter == null) {
            // Created on first request and reused by every later call.
            this.filter = new AdapterFilter(this, 1);
        }
        return this.filter;
    }

    @Override
    public final Object getItem(int position) {
        // Elements must be Strings; any other type throws ClassCastException here.
        return ((String)this.objects.get(position));
    }
}
