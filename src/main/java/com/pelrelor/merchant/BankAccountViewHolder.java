/*
 * Holds the five text views of one bank-account row in a RecyclerView list, so an adapter can fill
 * them for each bound item.
 */
package com.pelrelor.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BankAccountViewHolder extends RecyclerView.ViewHolder {
    public final TextView accountName;
    public final TextView accountNumber;
    public final TextView bankName;
    public final TextView branchName;
    public final TextView ifscCode;

    /**
     * The views are found once here, when the holder is created, so binding a recycled row does
     * not search the view tree again.
     */
    public BankAccountViewHolder(View view) {
        super(view);
        bankName = (TextView) view.findViewById(ViewIds.b_name);
        accountName = (TextView) view.findViewById(ViewIds.ac_name);
        accountNumber = (TextView) view.findViewById(ViewIds.ac_number);
        branchName = (TextView) view.findViewById(ViewIds.branch);
        ifscCode = (TextView) view.findViewById(ViewIds.ifsc);
    }
}
