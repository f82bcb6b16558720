package com.nornenix.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Text views of one credit card bill payment report row. The adapter that creates the holder looks the views up and assigns them.
 */
public final class CreditCardViewHolder extends RecyclerView.ViewHolder {
    public TextView transactionIdText;
    public TextView dateText;
    public TextView mobileNoText;
    public TextView cardNoText;
    public TextView cardTypeText;
    public TextView amountText;
    public TextView bankRefNoText;
    public TextView bankNameText;
    public TextView statusText;
    public TextView statusMessageText;

    public CreditCardViewHolder(View itemView) {
        super(itemView);
    }
}
