// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the row of one bank in the list of all banks.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public class BankItemViewHolder extends RecyclerView.ViewHolder {
    /** The option last picked on this row, or null. */
    public Object selected;

    public BankItemViewHolder(View itemView) {
        super(itemView);
    }

    /** Marks the row as picked with the option given. */
    void select(Object option) {
        selected = option;
        itemView.setSelected(option != null);
    }

    /** A click on the row: picks the bank the row shows (its view). */
    public static void a(BankItemViewHolder holder, View view) {
        holder.select(view);
    }
}
