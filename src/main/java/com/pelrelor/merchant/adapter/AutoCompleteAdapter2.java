/*
 * Backs a filterable list of NamedItem members whose matches come from searchChildUsers on a
 * BaseActivity, not from matching done in this class. The displayed list, filteredBank, starts
 * empty, so getCount is zero until a filter result is published. Each getFilter call builds a new
 * MemberFilter over the constructor's list; performFiltering produces the result off the UI thread
 * and publishResults copies it into filteredBank and notifies. getView binds the displayed item's
 * name, code and id into a row holder kept in the view tag.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norvalia.BeansLib.NamedItem;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public class AutoCompleteAdapter2 extends ArrayAdapter<NamedItem> {

    private final Context context;
    private final ArrayList<NamedItem> memberArray;
    /**
     * getCount, getItem and getView read only this list, not the one handed to the superclass;
     * within this class only publishResults changes its contents, and getFilteredBank hands the
     * same list to callers.
     */
    private final ArrayList<NamedItem> filteredBank = new ArrayList<NamedItem>();
    private final int layoutResource;
    BaseActivity baseActivity;

    public AutoCompleteAdapter2(Context context, int layoutResource, ArrayList<NamedItem> memberArray) {
        super(context, layoutResource, memberArray);
        this.context = context;
        this.memberArray = memberArray;
        this.layoutResource =  layoutResource;
        // Used only by MemberFilter to run member searches.
        baseActivity =  new BaseActivity();
    }

    @Override
    public int getCount() {
        return filteredBank.size();
    }

    @Override
    public NamedItem getItem(int i) {
        return filteredBank.get(i);
    }

    @Override
    public Filter getFilter() {

        // Each filter keeps a reference to memberArray rather than a copy, so later changes to
        // that list appear in the next unfiltered result.
        return new MemberFilter(this,memberArray);
    }

    public ArrayList<NamedItem> getFilteredBank() {
        return filteredBank;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        try {
            if(convertView == null) {
                // The holder is created and tagged only for new rows; recycled rows take it from
                // the tag, so the three lookups run once per row.
                convertView = LayoutInflater.from(context).inflate(layoutResource, parent, false);
                holder = new ViewHolder();
                holder.firm = convertView.findViewById(ViewIds.a_firm);
                holder.mob = convertView.findViewById(ViewIds.a_mobno);
                holder.mcode = convertView.findViewById(ViewIds.a_mcode);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            NamedItem bean = filteredBank.get(position);

            if (bean != null) {
                holder.firm.setText(bean.name);
                holder.mob.setText(bean.code);
                holder.mcode.setText(bean.id);
            }
       } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public static class ViewHolder {
        TextView firm;
        TextView mob;
        TextView mcode;
    }

    public class MemberFilter extends Filter {

        ArrayList<NamedItem> originalList;
        ArrayList<NamedItem> filteredList;
        AutoCompleteAdapter2 adapter;
        private Object lock;
        public MemberFilter(AutoCompleteAdapter2 adapter, ArrayList<NamedItem> originalList) {
            this.adapter = adapter;
            this.originalList = originalList;
            this.filteredList = new ArrayList<NamedItem>(originalList);
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            filteredList.clear();
            final FilterResults results = new FilterResults();
            // Example: the query "ra" yields whatever searchChildUsers returns for "ra" with the
            // adapter's context; an empty or null query yields every item of the original list.
            if(charSequence !=null && charSequence.length() != 0)
            {
                // The search result replaces filteredList outright, so on this path the list
                // cleared above is dropped.
                filteredList=baseActivity.searchChildUsers(getAdapterContext(adapter),charSequence.toString());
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

            // The display is cleared before the count check; with a zero count it stays empty and
            // notifyDataSetChanged is not called.
            getAdapterFilteredBank(adapter).clear();

            if (filterResults != null && filterResults.count > 0)
            {
                getAdapterFilteredBank(adapter).addAll((ArrayList<NamedItem>) filterResults.values);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * These static helpers let the filter reach the display list and context of the adapter it was
     * given.
     */
    private static ArrayList getAdapterFilteredBank(AutoCompleteAdapter2 adapter) {
        return adapter.filteredBank;
    }

    static Context getAdapterContext(AutoCompleteAdapter2 adapter) {
        return adapter.context;
    }

}
