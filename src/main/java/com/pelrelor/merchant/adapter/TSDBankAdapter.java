/*
 * Backs a bank picker that shows only the banks matching typed text. The full list is kept as
 * given, while getCount, getItem and getView all read filteredBank, which starts empty and is
 * filled only when a BankFilter publishes results, so nothing shows before a filter pass runs.
 * Each pass matches against the full list, and publishResults copies the matches into filteredBank
 * and redraws.
 */
package com.pelrelor.merchant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrelor.merchant.Beans.TSDBankGeSe;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class TSDBankAdapter extends ArrayAdapter<TSDBankGeSe> {
    private final int layoutResource;
    private final Context context;
    private final ArrayList<TSDBankGeSe> bankArray;
    private final ArrayList<TSDBankGeSe> filteredBank = new ArrayList<>();

    public TSDBankAdapter(Context context, int layoutResource, ArrayList<TSDBankGeSe> list) {
        // The list also goes to ArrayAdapter, but the overrides below never read ArrayAdapter's
        // own copy for counts or items.
        super(context, layoutResource, list);
        this.context = context;
        this.bankArray = list;
        this.layoutResource = layoutResource;
    }
    @Override
    public TSDBankGeSe getItem(int position){
        return filteredBank.get(position);
    }

    /**
     * Static accessor that BankFilter uses to reach the filtered list of the adapter it was given.
     */
    public static ArrayList getFilteredBankOf(TSDBankAdapter adapter) {
        return adapter.filteredBank;
    }

    @Override
    public int getCount() {
        return filteredBank.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call, each with its own match buffer over the full
        // bankArray.
        return new BankFilter(this, bankArray);
    }


    public ArrayList<TSDBankGeSe> getFilteredBank() {
        return filteredBank;
    }

    // Keeps the banks whose name starts with the typed text, ignoring case.
    public class BankFilter extends Filter {
        private Object lock;
        TSDBankAdapter adapter;
        ArrayList<TSDBankGeSe> originalList;
        ArrayList<TSDBankGeSe> filteredList;

        public BankFilter(TSDBankAdapter adapter, ArrayList<TSDBankGeSe> originalList) {
            super();
            this.adapter = adapter;
            this.originalList = originalList;
            this.filteredList =new ArrayList<>(originalList);
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The same list object is reused on every pass and handed out as results.values, so
            // publishResults copies its contents into filteredBank rather than keeping it.
            filteredList.clear();
            final FilterResults filterResults = new FilterResults();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                // Only the pattern is trimmed, so typing " ab " becomes "AB" and keeps "Abc Bank"
                // but drops "Cab Bank".
                final String filterPattern = constraint.toString().toUpperCase().trim();

                for (final TSDBankGeSe element : originalList) {
                    String senderName =element.getBankName();
                    // A null bank name makes toUpperCase throw.
                    if (senderName.toUpperCase().startsWith(filterPattern)) {
                        filteredList.add(element);
                    }
                }
            }
            filterResults.values = filteredList;
            filterResults.count = filteredList.size();

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            TSDBankAdapter.getFilteredBankOf(adapter).clear();
            if (results != null && results.count > 0) {
                TSDBankAdapter.getFilteredBankOf(adapter).addAll((ArrayList<TSDBankGeSe>)results.values);
                adapter.notifyDataSetChanged();

            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        try {
            if (convertView == null)
                //Inflating view layout for first time...
                convertView = LayoutInflater.from(context).inflate(this.layoutResource, parent, false);

            // Position is an index into the current matches, not into the full list.
            TSDBankGeSe ifsc = filteredBank.get(position);
            @SuppressLint({"NonConstantResourceId", "LocalSuppress"}) TextView s = convertView.<TextView>findViewById(ViewIds.desc);
            s.setText(ifsc.getBankName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }


    public static class ViewHolder {
        TextView autoText;

        private ViewHolder() {}
    }

}
