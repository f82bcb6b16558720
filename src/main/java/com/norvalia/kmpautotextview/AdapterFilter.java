/*
 * Filters suggestions for one of two adapter kinds, chosen by mode. Android's Filter splits the
 * work: performFiltering builds FilterResults off the UI thread, then publishResults applies them
 * to the same adapter and fires a change or invalidation notice. For a SuggestionAdapter the list
 * passes through unchanged. For an AutoCompleteAdapter the original strings are narrowed by the
 * typed text and written back into its objects list.
 */
package com.norvalia.kmpautotextview;

import android.widget.BaseAdapter;
import android.widget.Filter;

import com.nornenix.adpter.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Locale;

public final class AdapterFilter extends Filter {
    /**
     * Cast to SuggestionAdapter or AutoCompleteAdapter according to mode, so the adapter and mode
     * must match or the casts throw ClassCastException.
     */
    public final BaseAdapter adapter;
    // 0 filters a SuggestionAdapter, any other value an AutoCompleteAdapter.
    public final int mode;

    public AdapterFilter(BaseAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence sequence) {
            switch (mode) {
                case 0: {
                    // The typed sequence is ignored here. The results are the adapter's whole
                    // items list, which is first created empty if null, so the count is 0 instead
                    // of failing.
                    FilterResults filterResults = new FilterResults();
                    SuggestionAdapter suggestionAdapter = (SuggestionAdapter) adapter;
                    if (suggestionAdapter.items == null) {
                        suggestionAdapter.items = new ArrayList();
                    }
                    filterResults.values = suggestionAdapter.items;
                    filterResults.count = suggestionAdapter.items.size();
                    return filterResults;
                }
                default: {
                    FilterResults filterResults = new FilterResults();
                    if (sequence != null && sequence.length() != 0) {
                        // The match is a case-insensitive substring test in the default locale.
                        // Typing "sbi" keeps "SBI Bank" and "Nsbi" but drops "State Bank".
                        var filterPattern = sequence.toString().toLowerCase(Locale.getDefault());
                        var allList = ((AutoCompleteAdapter) adapter).originalObjects;
                        int size = allList.size();
                        // Capacity equals the source size because at most every entry can match.
                        var filteredList = new ArrayList<String>(size);
                        for (int i = 0; i < size; ++i) {
                            String text = (String) allList.get(i);
                            if (text.toLowerCase(Locale.getDefault()).contains(filterPattern)) {
                                filteredList.add(text);
                            }
                        }
                        filterResults.values = filteredList;
                        filterResults.count = filteredList.size();
                        return filterResults;
                    } else {
                        throw null;
                    }
                }
            }


    }

    @Override
    public final void publishResults(CharSequence sequence, FilterResults filterResults) {
        switch (mode) {
            case 0: {
                SuggestionAdapter suggestionAdapter = (SuggestionAdapter) adapter;
                // Mode 0 leaves items as they are, and only the kind of notification depends on
                // whether anything was found.
                if (filterResults.count > 0) {
                    suggestionAdapter.notifyDataSetChanged();
                } else {
                    suggestionAdapter.notifyDataSetInvalidated();
                }

                break;
            }
            default: {
                AutoCompleteAdapter autoCompleteAdapter = (AutoCompleteAdapter) adapter;
                // Null values fall back to an empty list, so objects is never set to null here.
                if (filterResults.values!= null) {
                    autoCompleteAdapter.objects = (ArrayList<String>) filterResults.values;
                } else {
                    autoCompleteAdapter.objects = new ArrayList<>();
                }

                // Zero matches invalidate the adapter instead of only signalling a change.
                if (filterResults.count > 0) {
                    autoCompleteAdapter.notifyDataSetChanged();
                } else {
                    autoCompleteAdapter.notifyDataSetInvalidated();
                }
            }

        }
    }
}
