/*
 * RecyclerView holder for a transaction detail row. Its six TextView fields start null and are
 * filled by the creating adapter after construction.
 */
package com.nornenix.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailRowHolder extends RecyclerView.ViewHolder {
    public TextView amountText;
    public TextView dateText;
    public TextView mobileNoText;
    public TextView transactionIdText;
    public TextView statusText;
    public TextView bankRefNoText;

    public DetailRowHolder(View itemView) {
        super(itemView);
    }
}
