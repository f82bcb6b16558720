package com.pelrelor.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of one micro-ATM report row; the adapter finds them when it makes the holder.
 */
public class FinoReportHolder extends RecyclerView.ViewHolder {
    public TextView trnIdText;
    public TextView trnDateText;
    public TextView rrnText;
    public TextView cardNoText;
    public TextView balanceText;
    public TextView amountText;
    public TextView discPText;
    public TextView discRText;
    public TextView statusText;
    public TextView txnIdText;
    public TextView modeText;
    public TextView mobileNoText;
    public TextView chdText;
    public Button printButton;

    public FinoReportHolder(View itemView) {
        super(itemView);
    }
}
