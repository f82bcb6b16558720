// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the row of one saved payment option.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;

public class SavedOptionViewHolder extends RecyclerView.ViewHolder {
    /** The option last picked on this row, or null. */
    public Object selected;

    public SavedOptionViewHolder(View itemView) {
        super(itemView);
    }

    /** Marks the row as picked with the option given. */
    void select(Object option) {
        selected = option;
        itemView.setSelected(option != null);
    }

    /** A click on the row: picks the option. */
    public static void a(PaymentOption option, SavedOptionViewHolder holder, View view) {
        holder.select(option);
    }
}
