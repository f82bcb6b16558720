/*
 * Feeds a spinner or auto-complete view a list of strings that typed text can narrow. It keeps two
 * lists: fullList, which getCount and getItem read and each filter result replaces, and
 * mOriginalValues, a copy that every filter pass searches. ArrayFilter builds its matches in
 * performFiltering, off the main thread, and installs them in publishResults; refresh resets both
 * lists together.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Locale;

public class SpinnerAdapter extends ArrayAdapter<String> implements Filterable {
    private ArrayList<String> mOriginalValues;
    private SpinnerAdapter.ArrayFilter mFilter;
    private ArrayList<String> fullList;

    /**
     * ArrayAdapter's getView builds each row from getItem, so this override and getCount make the
     * list show fullList rather than the list handed to super.
     */
    @Override
    public String getItem(int position) {
        return fullList.get(position);
    }


    public SpinnerAdapter(Context context, int resource, int textViewResourceId, ArrayList<String> list) {
        super(context, resource, textViewResourceId, list);

        fullList = list;
        // A separate copy, so replacing or changing fullList never alters the items that filtering
        // searches.
        mOriginalValues = new ArrayList<String>(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return fullList.size();
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new SpinnerAdapter.ArrayFilter();
        }
        return mFilter;
    }

    public class ArrayFilter extends Filter {

        private Object lock = new Object();

        private ArrayFilter() {}

        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList(fullList);
                }
            }

            // Null or empty text yields a copy of all original items, so clearing the text
            // restores the full list.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<Object> list;
                synchronized (lock) {
                    list = new ArrayList(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Matching ignores case and finds the text anywhere in an item, not only at its
                // start: "ka" matches both "Karnataka" and "Alaska".
                String prefixString = prefix.toString().toLowerCase(Locale.getDefault());

                ArrayList<String> values = mOriginalValues;
                int count = values.size();

                ArrayList newValues = new ArrayList<Object>(count);
                String item;
                for (int i = 0; i < count; i++) {
                    item = values.get(i);
                    if (item.toLowerCase(Locale.getDefault()).contains(prefixString))
                        newValues.add(item);
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence prefix, FilterResults results) {
            if (results.values != null) {
                // A null result becomes an empty list, so getCount never reads null.
                fullList = (ArrayList) results.values;
            } else {
                fullList = new ArrayList<>();
            }
            if (results.count > 0)
                notifyDataSetChanged();
            else
                notifyDataSetInvalidated();

        }
    }

    public void refresh(ArrayList<String> list){
        // Any earlier filter result is dropped; the new list becomes the shown list, and a copy of
        // it becomes the new search base.
        fullList = list;
        mOriginalValues = new ArrayList<String>(list);
        notifyDataSetChanged();
    }
}
