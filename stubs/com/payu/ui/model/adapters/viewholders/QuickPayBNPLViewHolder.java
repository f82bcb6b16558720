// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the quick pay row of a buy-now-pay-later option.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;

public class QuickPayBNPLViewHolder extends RecyclerView.ViewHolder {
    /** The option last picked on this row, or null. */
    public Object selected;

    public QuickPayBNPLViewHolder(View itemView) {
        super(itemView);
    }

    /** Marks the row as picked with the option given. */
    void select(Object option) {
        selected = option;
        itemView.setSelected(option != null);
    }

    /** A click on the row: picks the payment mode. */
    public static void a(QuickPayBNPLViewHolder holder, PaymentMode paymentMode, View view) {
        holder.select(paymentMode);
    }

    /** A click on the option inside the row: picks the option. */
    public static void b(PaymentOption option, QuickPayBNPLViewHolder holder, View view) {
        holder.select(option);
    }
}
