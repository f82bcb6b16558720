/*
 * Holds the seven TextViews of one transaction row, found by id once when the holder is created so
 * binding a row only has to set their text.
 */
package com.nornenix;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final TextView transactionIdText, trnDateText, customerNameText, customerMobileText, customerEmailText, discountText, statusText;

    /**
     * The row layout must contain all seven ids; findViewById returns null for a missing id, and
     * that final field then stays null.
     */
    public TransactionViewHolder(View transactionView) {
        super(transactionView);
        transactionIdText = transactionView.findViewById(ViewIdResources.txt_trnid);
        trnDateText = transactionView.findViewById(ViewIdResources.txt_trndate);
        customerNameText = transactionView.findViewById(ViewIdResources.txt_trncustname);
        customerMobileText = transactionView.findViewById(ViewIdResources.txt_trncustmob);
        customerEmailText = transactionView.findViewById(ViewIdResources.txt_trncustemail);
        discountText = transactionView.findViewById(ViewIdResources.txt_trndiscount);
        statusText = transactionView.findViewById(ViewIdResources.txt_trnstatus);
    }
}
