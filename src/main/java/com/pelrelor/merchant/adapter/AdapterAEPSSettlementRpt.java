/*
 * Shows AEPS settlement records from a list of AEPSSettlementBean in RecyclerView rows.
 * onCreateViewHolder inflates the layout given to the constructor, and MyViewHolder looks up the
 * row views once. onBindViewHolder copies each bean's fields into those views, colours the status
 * text by its value and hides the table_bank row for "To Wallet" transactions. The adapter keeps
 * no click or selection state, so each bind depends only on the bean at that position.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.AEPSSettlementBean;
import com.pelrelor.merchant.ViewIds;

import java.io.File;
import java.util.List;

public class AdapterAEPSSettlementRpt extends RecyclerView.Adapter<AdapterAEPSSettlementRpt.MyViewHolder> {

    /**
     * Row layout ID inflated for every new holder.
     */
    private final int resourceLay;
    private final BasePage baseP = new BasePage();
    /**
     * Backing list, held by reference; getItemCount and each bind read it directly.
     */
    private final List<AEPSSettlementBean> serviceArray;
    private final Context context;

    private File extBaseDir;
    File tempfile;





    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The bean is read by the position argument at bind time.
        final AEPSSettlementBean item = serviceArray.get(position);

        holder.trnId.setText(item.trnId);
        holder.trnDate.setText(item.trnDate);
        holder.amount.setText(item.amount);
        holder.statusText.setText(item.status);
        holder.bankName.setText(item.bankName);
        holder.trntype.setText(item.trnType);
        holder.accountNo.setText(item.accountNo);
        holder.remarks.setText(item.remarks);
        holder.actionDate.setText(item.actionDate);
        holder.actionRem.setText(item.actionRemarks);
        holder.charge.setText(item.charge);
        holder.discPer.setText(item.discPer);
        holder.discRs.setText(item.discRs);
        // trnsAmount shows the same bean field, amount, as the amount view.
        holder.trnsAmount.setText(item.amount);
        holder.discRs.setText(item.discRs);
        holder.txtutr.setText(item.utr);
        holder.mode.setText(item.mode);
        
        // Statuses match ignoring case, so "failed" turns red. PENDING is blue, Success dark green
        // (rgb 0,100,0), Hold yellow, Refunded magenta and Under Queue cyan. Any other status only
        // has its text set.
        if (item.status.equalsIgnoreCase("PENDING")) {
            holder.statusText.setTextColor(Color.BLUE);
            holder.statusText.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Success")) {
            holder.statusText.setTextColor(Color.rgb(0,100,0));
            holder.statusText.setText(item.status);

        } else if (item.status.equalsIgnoreCase("Failed")) {
            holder.statusText.setTextColor(Color.RED);
            holder.statusText.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Hold")) {
            holder.statusText.setTextColor(Color.YELLOW);
            holder.statusText.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Refunded")) {
            holder.statusText.setTextColor(Color.MAGENTA);
            holder.statusText.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Under Queue")) {
            holder.statusText.setTextColor(Color.CYAN);
            holder.statusText.setText(item.status);
        } else {
            holder.statusText.setText(item.status);
        }
        // This test is exact and case-sensitive: only "To Wallet" hides the row, and "to wallet"
        // leaves it visible.
        if(item.trnType.equals("To Wallet")){
            holder.table_bank.setVisibility(View.GONE);
        }else{
            holder.table_bank.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(resourceLay, parent, false);

        return new MyViewHolder(itemView);
    }

    public AdapterAEPSSettlementRpt(Context context, List<AEPSSettlementBean> arr, int layout) {
        this.serviceArray = arr;
        this.context = context;
        this.resourceLay = layout;

    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }


    /**
     * Static holder, so it keeps references only to the row's views and none to the adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder
    {

        TextView custmob;
        TextView trnId;
        TextView trnDate;
        TextView amount;
        TextView statusText;
        TextView trntype;
        TextView bankName;
        TextView accountNo;
        TextView remarks;
        TextView actionDate;
        TextView actionRem;
        TextView discPer;
        TextView discRs;
        TextView trnsAmount;
        TextView txtutr;
        TextView mode;
        TextView charge;
        TextView statuscode;
        /**
         * Row shown or hidden in onBindViewHolder according to the transaction type.
         */
        TableRow table_bank;
        TextView utr;


        /**
         * Views are found once per holder; every ID must exist in the layout passed to the
         * adapter.
         */
        public MyViewHolder(View v) {
            super(v);
            trnId = (TextView) v.findViewById(ViewIds.trnID);
            trnDate = (TextView) v.findViewById(ViewIds.trnDate);
            amount = (TextView) v.findViewById(ViewIds.amount);
            statusText = (TextView) v.findViewById(ViewIds.status);
            bankName = (TextView) v.findViewById(ViewIds.bankName);
            trntype = (TextView) v.findViewById(ViewIds.trn_type);
            accountNo = (TextView) v.findViewById(ViewIds.accountNo);
            remarks = (TextView) v.findViewById(ViewIds.remarks);
            actionDate = (TextView) v.findViewById(ViewIds.actionDate);
            actionRem = (TextView) v.findViewById(ViewIds.actionRemarks);
            discPer = (TextView) v.findViewById(ViewIds.discPer);
            trnsAmount = (TextView) v.findViewById(ViewIds.trnsAmount);
            discRs = (TextView) v.findViewById(ViewIds.discRs);
            txtutr = (TextView) v.findViewById(ViewIds.utr);
            mode = (TextView) v.findViewById(ViewIds.txt_mode);
            charge = (TextView) v.findViewById(ViewIds.charge);
            table_bank =(TableRow) v.findViewById(ViewIds.table_bank);
        }
    }
}
