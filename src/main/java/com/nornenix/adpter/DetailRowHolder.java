package com.nornenix.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Transaction detail text views; all fields are null until assigned.
 */
public final class DetailRowHolder extends RecyclerView.ViewHolder {
    public TextView amountView;
    public TextView dateView;
    public TextView labelView;
    public TextView txnIdView;
    public TextView typeView;
    public TextView uidView;

    public DetailRowHolder(View itemView) {
        super(itemView);
    }
}
