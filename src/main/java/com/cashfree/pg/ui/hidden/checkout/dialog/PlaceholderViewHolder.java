/*
 * Wraps an item view in a RecyclerView holder that binds no data and keeps no state.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
