/*
 * Holds the views of one transaction row in a RecyclerView list. Each view is looked up once, when
 * the holder is created, and kept in a public final field. Code that binds a transaction to the
 * row sets text, visibility and the receipt button through these fields, with no further lookups.
 */
package com.pelrelor.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each lookup is cast to the declared type. An id missing from the row layout leaves the field
     * null, and a widget of another type throws ClassCastException during construction.
     */
    public final TextView trnId, trnDate, custNo, rrn, bankName, adharNo, cardHolderName, amount, accountBalance, discountPercent, discountAmount, status, aadharNoText;
    public final TextView showChargeText, trnChargeText;
    public final Button downloadReceiptButton;
    /**
     * Layouts holding the account balance, card holder and charge parts of the row.
     */
    public final LinearLayout accountBalanceLayout, cardHolderLayout, showChargeLayout;

    /**
     * Expects the inflated row view, since every lookup runs against it here.
     */
    public TransactionViewHolder(View view) {
        super(view);
        trnId = (TextView) view.findViewById(ViewIds.trn_id);
        trnDate = (TextView) view.findViewById(ViewIds.trn_date);
        custNo = (TextView) view.findViewById(ViewIds.cust_no);
        rrn = (TextView) view.findViewById(ViewIds.Rrn);
        bankName = (TextView) view.findViewById(ViewIds.bankname);
        adharNo = (TextView) view.findViewById(ViewIds.adharno);
        cardHolderName = (TextView) view.findViewById(ViewIds.caedholdername);
        amount = (TextView) view.findViewById(ViewIds.amount);
        accountBalance = (TextView) view.findViewById(ViewIds.abbal);
        discountPercent = (TextView) view.findViewById(ViewIds.Discount_P);
        discountAmount = (TextView) view.findViewById(ViewIds.Discount_R);
        status = (TextView) view.findViewById(ViewIds.status);
        aadharNoText = (TextView) view.findViewById(ViewIds.txtaadharno);
        downloadReceiptButton = (Button) view.findViewById(ViewIds.downloadrecip);
        accountBalanceLayout = (LinearLayout) view.findViewById(ViewIds.layaccbal);
        cardHolderLayout = (LinearLayout) view.findViewById(ViewIds.trcardhdnm);
        showChargeText = (TextView) view.findViewById(ViewIds.tvshowcharge);
        trnChargeText = (TextView) view.findViewById(ViewIds.tv_trncharge);
        showChargeLayout = (LinearLayout) view.findViewById(ViewIds.layout_showcharge);
    }
}
