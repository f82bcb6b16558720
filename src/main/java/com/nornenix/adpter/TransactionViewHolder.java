package com.nornenix.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one AEPS or Aadhaar Pay report row (npaeps_row). RecordAdapter looks the views up and
 * assigns them.
 */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public TextView txnIdView;
    public TextView txnTypeView;
    public TextView txnDateView;
    public TextView uidView;
    public TextView uidLabel;
    public TextView amountView;
    public TextView mobileView;
    public TextView bankRefView;
    public TextView bankNameView;
    public TextView statusView;
    public TextView balanceView;
    public TableRow bankDetailsRow;
    public Button showButton;

    public TransactionViewHolder(View itemView) {
        super(itemView);
    }
}
