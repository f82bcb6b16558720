// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the quick pay row of a net banking option.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;

public class QuickPayNBViewHolder extends RecyclerView.ViewHolder {
    /** The option last picked on this row, or null. */
    public Object selected;

    public QuickPayNBViewHolder(View itemView) {
        super(itemView);
    }

    /** Marks the row as picked with the option given. */
    void select(Object option) {
        selected = option;
        itemView.setSelected(option != null);
    }

    /** A click on the row: picks the bank. */
    public static void c(PaymentOption option, QuickPayNBViewHolder holder, View view) {
        holder.select(option);
    }
}
