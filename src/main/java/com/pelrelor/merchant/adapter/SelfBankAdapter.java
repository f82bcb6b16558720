/*
 * Backs an autocomplete-style list of SelfBankItem entries whose visible rows come from
 * filteredBank, not from the list given to the super constructor. filteredBank starts empty, so
 * getCount returns zero until a BankFilter publishes results. The filter matches bank names by
 * prefix against the full list, and publishResults copies the matches into filteredBank on the UI
 * thread. getView then shows each match's bankName.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norvalia.BeansLib.SelfBankItem;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class SelfBankAdapter extends ArrayAdapter<SelfBankItem> {

    private final Context context;
    private final ArrayList<SelfBankItem> bankArray;
    private final int layoutResource;
    private final ArrayList<SelfBankItem> filteredBank = new ArrayList<>();

    public SelfBankAdapter(Context context, int layoutResource, ArrayList<SelfBankItem> bankArray) {
        super(context, layoutResource, bankArray);
        this.context = context;
        this.bankArray = bankArray;
        this.layoutResource = layoutResource;
    }

    @Override
    public int getCount() {
        return filteredBank.size();
    }

    @Override
    public SelfBankItem getItem(int position) {
        return filteredBank.get(position);
    }

    /**
     * Each call creates a new BankFilter, but every one reads bankArray by reference, so banks
     * added to that list later are included in the next filtering.
     */
    @Override
    public Filter getFilter() {
        Filter filter = new BankFilter(this, bankArray);
        return filter;
    }

    /**
     * Returns the live list, not a copy, so a caller can map a clicked position to its bank; its
     * contents change on every publishResults.
     */
    public ArrayList<SelfBankItem> getFilteredBank() {
        return filteredBank;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = null;
        LayoutInflater inflater = null;
        try {
            row = convertView;
            if (row == null) {
                inflater = LayoutInflater.from(context);
                row = inflater.inflate(layoutResource, parent, false);
            }
            // position indexes filteredBank, the same list getCount and getItem use, so rows and
            // items stay aligned.
            SelfBankItem bankitem = filteredBank.get(position);

            TextView autoText = (TextView) row.findViewById(ViewIds.desc);
            autoText.setText(bankitem.bankName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }


    public class BankFilter extends Filter {

        SelfBankAdapter adapter;
        ArrayList<SelfBankItem> originalList;
        ArrayList<SelfBankItem> filteredList;
        private Object lock;

        public BankFilter(SelfBankAdapter adapter, ArrayList<SelfBankItem> originalList) {
            super();
            this.adapter = adapter;
            this.originalList = originalList;
            filteredList = new ArrayList<SelfBankItem>(originalList);
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            filteredList.clear();
            FilterResults results = new FilterResults();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                String constFly = constraint.toString().toUpperCase().trim();
                for (SelfBankItem pui : originalList) {
                    if (pui.bankName.toUpperCase().startsWith(constFly)) {
                        filteredList.add(pui);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();

            return results;

        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. filteredBank is cleared first so new results replace the old
            // ones instead of being added to them, and the results are copied in because the next
            // performFiltering clears and reuses filteredList.
            adapter.filteredBank.clear();

            if (results != null && results.count > 0) {
                adapter.filteredBank.addAll((ArrayList<SelfBankItem>) results.values);
                adapter.notifyDataSetChanged();
            }
        }


    }

    public static class ViewHolder {
        TextView autoText;

        private ViewHolder() {
        }
    }


}
