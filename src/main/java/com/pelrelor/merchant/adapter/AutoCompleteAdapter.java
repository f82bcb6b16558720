/*
 * Backs a filterable list of NamedItem entries, showing each item's name and code in a fixed row
 * layout. The constructor keeps the caller's list as the displayed list and takes a separate copy
 * as the source for filtering. ArrayFilter builds a result in performFiltering, which Filter runs
 * off the UI thread, and publishResults then swaps the displayed list on the UI thread. getCount,
 * getItem and getView all read that displayed list, so they follow whatever was last published.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.norvalia.BeansLib.NamedItem;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class AutoCompleteAdapter extends ArrayAdapter<NamedItem> implements Filterable {
    /**
     * fullList is what the adapter displays and is replaced on every publish; mOriginalValues is
     * the construction-time copy that filtering draws from, so publishes never shrink it.
     */
    private ArrayList<NamedItem>  fullList,mOriginalValues;
    private ArrayFilter  mFilter;



    public AutoCompleteAdapter(Context context, int resource, ArrayList<NamedItem>  objects) {
        super(context, resource, objects);
        fullList = objects;
        mOriginalValues = null;
        mFilter = null;
        mOriginalValues =new ArrayList<>(fullList);
    }

    public int getCount() {
        return this.fullList.size();
    }

    public Filter getFilter() {
        // Created lazily and then reused, so every getFilter call returns the same ArrayFilter.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    public NamedItem getItem(int n) {
        return (NamedItem) this.fullList.get(n);
    }

    public View getView(int position, View view, ViewGroup parent) {
        View view1 = view;
        if (view1 == null) {
            // getView ignores the constructor's resource and always inflates this layout, which
            // must contain both a_firm and a_mobno.
            view1 = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(LayoutRes.autocompletetextview_layout, parent, false);
        }
        NamedItem NamedItem = (NamedItem) this.fullList.get(position);
        if (NamedItem != null) {
            TextView firm = (TextView) view1.findViewById(ViewIds.a_firm);
            TextView mob = view1.findViewById(ViewIds.a_mobno);
            firm.setText(NamedItem.name);
            mob.setText(NamedItem.code);
        }
        return view1;
    }


    public class ArrayFilter extends Filter {
        private Object lock;

        private ArrayFilter() {
        }

        public FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            if (mOriginalValues == null) {
                synchronized (this.lock) {
                    mOriginalValues = new ArrayList(fullList);
                }
            }
            ArrayList<NamedItem> arrayList;
            // The query text is never compared with items. Example: "ab" gives an empty result and
            // clears the list, while "abc" gives every source item.
            if (charSequence == null || charSequence.length() < 3 || mOriginalValues == null) {
                arrayList = new ArrayList();
            } else {
                arrayList = autocomplete();
            }
            results.values = arrayList;
            results.count = arrayList.size();
            return results;
        }

        /**
         * Returns a new list holding every source item in source order, or an empty list when the
         * source is empty.
         */
        private ArrayList<NamedItem> autocomplete() {
            ArrayList<NamedItem> arrayList = new ArrayList<>();
            ArrayList oriList;
            if (mOriginalValues != null && mOriginalValues.size() >= 1) {
               oriList = mOriginalValues;
                for (Object item : oriList) {
                    arrayList.add((NamedItem) item);
                }
            }
            return arrayList;
        }

        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            if (filterResults.values != null) {
                Log.d("results", filterResults.values+"");
                // From here on getCount, getItem and getView read the published list.
                fullList = (ArrayList) filterResults.values;
                Log.d("fullist", fullList.toString());
            } else {
                fullList = new ArrayList<>();
            }
            // An empty result invalidates the adapter instead of reporting a data change.
            if (filterResults.count <= 0) {
                AutoCompleteAdapter.this.notifyDataSetInvalidated();
            } else {
                Log.d("result count", filterResults.count+"");
                AutoCompleteAdapter.this.notifyDataSetChanged();
            }
        }

    }
}
