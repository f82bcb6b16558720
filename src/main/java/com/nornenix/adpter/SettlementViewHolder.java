package com.nornenix.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Text views of one fund settlement report row. The adapter that creates the holder looks the views up and assigns them.
 */
public final class SettlementViewHolder extends RecyclerView.ViewHolder {
    public TextView settlementIdText;
    public TextView dateText;
    public TextView amountText;
    public TextView accountNoText;
    public TextView statusText;
    public TextView bankRefNoText;
    public TextView chargeText;
    public TextView transferModeText;
    public TextView ifscText;
    public TextView statusMessageText;

    public SettlementViewHolder(View itemView) {
        super(itemView);
    }
}
