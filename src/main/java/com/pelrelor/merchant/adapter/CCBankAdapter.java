/*
 * Backs a filterable list of SpinnerItem banks, each shown as its label with a logo decoded from
 * Base64 text. The displayed list, filteredBank, starts empty, so getCount is zero until a
 * BankFilter result is published. BankFilter keeps items whose label starts with the query,
 * compared in upper case, and publishResults copies the matches into filteredBank before
 * notifying. getView reads only filteredBank and decodes the logo again on every bind.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.SpinnerItem;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

public class CCBankAdapter extends ArrayAdapter<SpinnerItem> {

    private final Context context;
    private final ArrayList<SpinnerItem> bankArray;
    /**
     * getCount, getItem and getView read only this list; within this class only publishResults
     * changes it, and getFilteredBank hands the same list to callers.
     */
    private final ArrayList<SpinnerItem> filteredBank = new ArrayList<SpinnerItem>();
    private final int layoutResource;

    public CCBankAdapter(Context context, int layoutResource, ArrayList<SpinnerItem> bankArray) {
        super(context, layoutResource, bankArray);
        this.context = context;
        this.bankArray = bankArray;
        this.layoutResource =  layoutResource;
    }

    @Override
    public int getCount() {
        return filteredBank.size();
    }

    @Override
    public SpinnerItem getItem(int i) {
        return filteredBank.get(i);
    }

    @Override
    public Filter getFilter() {

        // Each filter keeps a reference to bankArray rather than a copy, so later changes to that
        // list show in the next filter run.
        return new BankFilter(this,bankArray);
    }

    public ArrayList<SpinnerItem> getFilteredBank() {
        return filteredBank;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        try {
            // Only a null row is inflated; recycled rows are rebound in place, with both view
            // lookups repeated on every bind.
            if(v == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                v = inflater.inflate(layoutResource, parent,false);
            }

            final SpinnerItem bean = filteredBank.get(position);
            TextView desc = (TextView) v.findViewById(ViewIds.desc);
            ImageView logo = (ImageView) v.findViewById(ViewIds.imgbanklogo);

            // The bank logo is stored as a Base64 encoded image
            String logoData = bean.logo;
            HashMap cacheMap = BasePage.cacheMap;
            // Decoding runs before the placeholder check, so it happens for every item. Flag 0 is
            // Base64.DEFAULT; a null or malformed string throws, and the catch leaves a recycled
            // row's old text and image in place. Bytes that are not an image make decodeByteArray
            // return null, which clears the logo.
            byte[] bytes = Base64.decode(logoData, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // The "select" placeholder shows no logo.
            if (bean.label.equalsIgnoreCase("select")) {
                desc.setText(bean.label);
                logo.setImageDrawable(null);
            } else {
                desc.setText(bean.label);
                logo.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    public static class ViewHolder {
        TextView autoText;

        private ViewHolder() {
        }
    }

    public class BankFilter extends Filter {

        ArrayList<SpinnerItem> originalList;
        ArrayList<SpinnerItem> filteredList;
        CCBankAdapter adapter;
        private Object lock;
        public BankFilter(CCBankAdapter adapter, ArrayList<SpinnerItem> originalList) {
            this.adapter = adapter;
            this.originalList = originalList;
            this.filteredList = new ArrayList<SpinnerItem>(originalList);
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            filteredList.clear();
            final FilterResults results = new FilterResults();
            if(charSequence !=null && charSequence.length() != 0)
            {
                // Example: the query " ab " becomes "AB", which matches labels "Abc" and "ABX" but
                // not "Cab". A query of only spaces passes the length check, trims to an empty
                // pattern and so matches every item.
                String filterPattern =charSequence.toString().toUpperCase().trim();
                for (final SpinnerItem bean : originalList) {
                    // toUpperCase without a Locale uses the device's default locale, on both the
                    // label and the pattern; a null label throws here.
                    if (bean.label.toUpperCase().startsWith(filterPattern)) {
                        filteredList.add(bean);
                    }
                }
                results.values = filteredList;
                results.count =  filteredList.size();
            }
            else
            {
                filteredList.addAll(originalList);
                results.values = filteredList;
                results.count =  filteredList.size();
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // Clearing comes before the count check, so zero matches leave an empty display
            // without a notifyDataSetChanged call.
            getAdapterFilteredBank(adapter).clear();

            if (filterResults != null && filterResults.count > 0)
            {
                getAdapterFilteredBank(adapter).addAll((ArrayList<SpinnerItem>) filterResults.values);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Lets the filter reach the display list of the adapter it was given.
     */
    private static ArrayList getAdapterFilteredBank(CCBankAdapter adapter) {
        return adapter.filteredBank;
    }

}
