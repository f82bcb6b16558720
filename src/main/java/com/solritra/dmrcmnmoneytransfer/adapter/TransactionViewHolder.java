/*
 * Caches the text views and download button of one report row, looked up once from the inflated
 * row so a ReportRecyclerAdapter can fill them on each bind. It also keeps a reference to that
 * owning adapter. MultiViewAdapter's AEPS rows use a different TransactionViewHolder, from
 * com.pelrelor.merchant.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportRecyclerAdapter;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.solritra.dmrcmnmoneytransfer.IdResources;

import android.widget.Button;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final ReportRecyclerAdapter owner;
    public final TextView trnId;
    public final TextView trnDate;
    public final TextView customerName;
    public final TextView recipientName;
    public final TextView amount;
    public final TextView bankAccountMode;
    public final TextView status;
    public final TextView transferFee;
    public final TextView remark;
    public final Button downloadButton;

    /**
     * Every field is found inside itemView, so the row layout must contain each of these ids or
     * that field is null. owner is stored exactly as given.
     */
    public TransactionViewHolder(ReportRecyclerAdapter ownerAdapter, View itemView) {
        super(itemView);
        this.owner = ownerAdapter;
        RelativeLayout container = (RelativeLayout) itemView.findViewById(IdResources.rl_report);
        this.trnId = (TextView) itemView.findViewById(IdResources.mt_trnid);
        this.trnDate = (TextView) itemView.findViewById(IdResources.mt_trndate);
        this.customerName = (TextView) itemView.findViewById(IdResources.mt_cust_name);
        this.recipientName = (TextView) itemView.findViewById(IdResources.mt_rec_name);
        this.amount = (TextView) itemView.findViewById(IdResources.mt_amount);
        this.bankAccountMode = (TextView) itemView.findViewById(IdResources.mt_bank_ac_mode);
        this.status = (TextView) itemView.findViewById(IdResources.mt_status);
        this.transferFee = (TextView) itemView.findViewById(IdResources.mt_trnfee);
        this.remark = (TextView) itemView.findViewById(IdResources.mt_remark);
        this.downloadButton = (Button) itemView.findViewById(IdResources.downloadbtn);
        LoadingButton loadingButton = (LoadingButton) itemView.findViewById(IdResources.loading_btn);
    }
}
