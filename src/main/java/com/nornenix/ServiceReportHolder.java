package com.nornenix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one service report row (serlistrpt_npcustom_row). The adapter that creates the holder
 * looks the views up and assigns them.
 */
public final class ServiceReportHolder extends RecyclerView.ViewHolder {
    public TextView transactionIdText;
    public TextView transactionDateText;
    public TextView amountText;
    public TextView customerNoText;
    public TextView statusText;
    public TextView statusMessageText;
    public TextView serviceNameText;
    public TextView serviceTypeText;
    public TextView providerIdText;
    public TextView serviceIdText;
    public TextView operatorIdText;
    public Button showButton;
    public ImageView confirmImage;

    public ServiceReportHolder(View itemView) {
        super(itemView);
    }
}
