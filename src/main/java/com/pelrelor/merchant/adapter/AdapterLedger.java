/*
 * Shows ledger entries in a RecyclerView, one row per ContactBean with its particulars,
 * transaction date, debit, credit and balance. Rows are inflated from ledger_custom_row, their
 * five text views are cached in ReportViewHolder, and values are copied straight from the bean
 * fields.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ContactBean;
import com.pelrelor.merchant.ViewIds;
import com.pelrelor.merchant.LayoutRes;

import java.util.ArrayList;

public class AdapterLedger  extends RecyclerView.Adapter<AdapterLedger.ReportViewHolder>  {



    /**
     * The caller's list, kept by reference; its size is the item count, so changes to it need a
     * notify call to show.
     */
    private final ArrayList<ContactBean> mList;
    private final Activity _activity;

    /**
     * Declared as a static nested class; it holds static getters that only return views
     * cached in the constructor.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        private final TextView particulars;
        private final TextView trndate;
        private final TextView credit;
        private final TextView debit;
        private final TextView balance;



        public ReportViewHolder(View view) {
            super(view);

            // Each view is looked up once here; bal is the id behind the balance field.
            particulars =  view.findViewById(ViewIds.particulars);
            trndate =  view.findViewById(ViewIds.trndate);
            credit =  view.findViewById(ViewIds.credit);
            debit =  view.findViewById(ViewIds.debit);
            balance =  view.findViewById(ViewIds.bal);


        }

        public static TextView getBalance(ReportViewHolder holder) {
            return holder.balance;
        }

        public static TextView getCredit(ReportViewHolder holder) {
            return holder.credit;
        }

        public static TextView getDebit(ReportViewHolder holder) {
            return holder.debit;
        }

        public static TextView getParticulars(ReportViewHolder holder) {
            return holder.particulars;
        }

        public static TextView getTrndate(ReportViewHolder holder) {
            return holder.trndate;
        }
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.ledger_custom_row, parent, false);

        return new ReportViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {

        final ContactBean dc_list = mList.get(position);
        // Bean fields go to setText unchanged, so debit, credit and balance show exactly as
        // stored, with no formatting or sign handling.
        ReportViewHolder.getParticulars(holder).setText((dc_list.particulars));
        ReportViewHolder.getTrndate(holder).setText((dc_list.trnDate));
        ReportViewHolder.getDebit(holder).setText((dc_list.debit));
        ReportViewHolder.getCredit(holder).setText((dc_list.credit));
        ReportViewHolder.getBalance(holder).setText((dc_list.balance));


    }

    /**
     * Only stores its two arguments; nothing is inflated or bound until RecyclerView asks.
     */
    public AdapterLedger(ArrayList<ContactBean> memberlist, Activity activity) {

        this.mList = memberlist;
        this._activity = activity;

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
