/*
 * Lists insurance report entries in a RecyclerView, filling fourteen text views per row from
 * InsuranceListGeSe getters and wiring a "more details" view. A click on that view, when l.l()
 * returns true, hands the row's transaction id to the hosting activity through its StringCallback
 * interface. mList and mListFiltered start as the same list, so the item count and the row data
 * come from one source.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.InterfaceLib.StringCallback;
import com.pelrelor.merchant.Beans.InsuranceListGeSe;
import com.pelrelor.merchant.ViewIds;
import com.pelrelor.merchant.LayoutRes;

import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.platform.l;

public class AdapterInsuranceReport extends RecyclerView.Adapter<AdapterInsuranceReport.ReportViewHolder> {



        /**
         * Entries whose values are bound into rows, indexed by adapter position.
         */
        private final List<InsuranceListGeSe> mList;

        /**
         * Assigned the same list object as mList in the constructor; its size is the item count.
         */
        private final List<InsuranceListGeSe> mListFiltered;

        /**
         * Must implement StringCallback, because getinsurancedetails casts it to that interface on
         * click.
         */
        private final Activity _activity;

    /**
     * Keeps the caller's list by reference for both fields, without copying.
     */
    public AdapterInsuranceReport(ArrayList<InsuranceListGeSe> mList, Activity mActivity) {
            this.mList = mList;
            mListFiltered = mList;
            this._activity = mActivity;

        }
        public static class ReportViewHolder extends RecyclerView.ViewHolder {

            private final TextView refid;

            private final TextView pwrefid;
            private final TextView policyno;
            private final TextView insure;
            private final TextView custname;
            private final TextView custmono;
            private final TextView remarks;
            private final TextView trdate;
            private final TextView nop;
            private final TextView amount;
            private final TextView rtdr;
            private final TextView rtdn;
            private final TextView rttds;
            private final TextView status;
            private final TextView moredetails;


            /**
             * Looks up all fifteen views once per holder; binding then only sets text and a
             * listener.
             */
            public ReportViewHolder(View view) {
                super(view);

                refid =  view.findViewById(ViewIds.refno);
                pwrefid =  view.findViewById(ViewIds.pwrefno);
                policyno =  view.findViewById(ViewIds.policyno);
                insure =  view.findViewById(ViewIds.insure);
                custname =  view.findViewById(ViewIds.cusnm);
                custmono =  view.findViewById(ViewIds.cusmo);
                remarks =  view.findViewById(ViewIds.remarks);
                trdate =  view.findViewById(ViewIds.t_date);
                nop =  view.findViewById(ViewIds.nop);
                amount =  view.findViewById(ViewIds.amount);
                rtdr =  view.findViewById(ViewIds.rtdr);
                rtdn =  view.findViewById(ViewIds.rtdn);
                rttds =  view.findViewById(ViewIds.rttds);
                status =  view.findViewById(ViewIds.tstatus);
                moredetails =  view.findViewById(ViewIds.moredetails);




            }

            /**
             * Each static getter takes a holder and returns one of its cached views, letting the
             * outer adapter reach the private fields.
             */
            public static TextView getAmount(ReportViewHolder holder) {
                return holder.amount;
            }

            public static TextView getCustmono(ReportViewHolder holder) {
                return holder.custmono;
            }

            public static TextView getCustname(ReportViewHolder holder) {
                return holder.custname;
            }

            public static TextView getInsure(ReportViewHolder holder) {
                return holder.insure;
            }

            public static TextView getMoredetails(ReportViewHolder holder) {
                return holder.moredetails;
            }

            public static TextView getNop(ReportViewHolder holder) {
                return holder.nop;
            }

            public static TextView getPolicyno(ReportViewHolder holder) {
                return holder.policyno;
            }

            public static TextView getPwrefid(ReportViewHolder holder) {
                return holder.pwrefid;
            }

            public static TextView getRefid(ReportViewHolder holder) {
                return holder.refid;
            }

            public static TextView getRemarks(ReportViewHolder holder) {
                return holder.remarks;
            }

            public static TextView getRtdn(ReportViewHolder holder) {
                return holder.rtdn;
            }

            public static TextView getRtdr(ReportViewHolder holder) {
                return holder.rtdr;
            }

            public static TextView getRttds(ReportViewHolder holder) {
                return holder.rttds;
            }

            public static TextView getStatus(ReportViewHolder holder) {
                return holder.status;
            }

            public static TextView getTrdate(ReportViewHolder holder) {
                return holder.trdate;
            }
        }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates insurance_report_row without attaching it, as RecyclerView attaches item views
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.insurance_report_row, parent, false);

        return new ReportViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {

        final InsuranceListGeSe item = mListFiltered.get(position);
        // Row values are read from mList at this position; since mListFiltered refers to the same
        // list, the index stays within getItemCount.
        final InsuranceListGeSe dc_list = mList.get(position);

        // Each getter's value is shown as returned, with no formatting or substitute for empty
        // values.
        ReportViewHolder.getRefid(holder).setText((dc_list.getRefid()));
        ReportViewHolder.getPwrefid(holder).setText((dc_list.getPwrefid()));
        ReportViewHolder.getPolicyno(holder).setText((dc_list.getPolicyno()));
        ReportViewHolder.getInsure(holder).setText((dc_list.getInsure()));
        ReportViewHolder.getCustname(holder).setText((dc_list.getCustname()));
        ReportViewHolder.getCustmono(holder).setText((dc_list.getCustmono()));
        ReportViewHolder.getRemarks(holder).setText((dc_list.getRemarks()));
        ReportViewHolder.getTrdate(holder).setText((dc_list.getTrdate()));
        ReportViewHolder.getNop(holder).setText((dc_list.getNop()));
        ReportViewHolder.getAmount(holder).setText((dc_list.getAmount()));
        ReportViewHolder.getRtdr(holder).setText((dc_list.getRtdr()));
        ReportViewHolder.getRtdn(holder).setText((dc_list.getRtdn()));
        ReportViewHolder.getRttds(holder).setText((dc_list.getRttds()));
        ReportViewHolder.getStatus(holder).setText((dc_list.getStatus()));

        // A new listener per bind captures this row's dc_list, so the click sends the id of the
        // entry currently bound.
        ReportViewHolder.getMoredetails(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click does nothing unless l.l() returns true.
                if(!l.l()){return;}
                getinsurancedetails(dc_list.getTrid());

            }
        });


    }




    /**
     * Passes tr_id to the activity's StringCallback.run; an activity not implementing that
     * interface throws ClassCastException here.
     */
    private void getinsurancedetails(String tr_id) {
        ((StringCallback) _activity).run( tr_id);
    }


    @Override
    public int getItemCount() {
        return mListFiltered.size();
    }



}
