/*
 * Filter that narrows SearchItem suggestions by a case-insensitive prefix and pushes the matches
 * into a SuggestionAdapter. performFiltering rebuilds the shared filtered list from source.
 * publishResults then copies that list into the adapter's items and notifies it. adapter, source
 * and filtered must all be set before the first filter run.
 */
package com.nornenix.adpter;

import android.widget.Filter;

import com.nornenix.BeansLib.SearchItem;

import java.util.ArrayList;

public final class NameFilter extends Filter {
    public SuggestionAdapter adapter;
    public ArrayList        filtered;
    public ArrayList        source;

    @Override
    public final FilterResults performFiltering(CharSequence query) {
        ArrayList<SearchItem> matches = this.filtered;
        // The same list is reused on every run, so earlier results are dropped here.
        // results.values below points at this list, not at a copy.
        matches.clear();

        FilterResults results = new FilterResults();
        ArrayList data = this.source;

        if (query != null && query.length() != 0) {
            // Only the query is trimmed; item text is upper-cased but not trimmed, and it must be
            // non-null. Example: the query " ra" becomes "RA", which matches "Rahul" but not
            // "Bharat".
            String normalized = query.toString().toUpperCase().trim();

            for (Object rawItem : data) {
                SearchItem item = (SearchItem) rawItem;
                if (item.text.toUpperCase().startsWith(normalized)) {
                    matches.add(item);
                }
            }
        } else {
            // A null or empty query matches every source item.
            matches.addAll(data);
        }

        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        SuggestionAdapter sa = this.adapter;
        sa.items.clear();
        // Items are cleared first, so an empty result leaves nothing shown.
        if (results != null && results.count > 0) {
            sa.items.addAll((ArrayList<SearchItem>) results.values);
        }
        sa.notifyDataSetChanged();
    }
}
