// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the row of a closed loop wallet (Sodexo) card, with its balance.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.SodexoCardOption;

public class ClosedLoopWalletViewHolder extends RecyclerView.ViewHolder {
    /** The option last picked on this row, or null. */
    public Object selected;

    public ClosedLoopWalletViewHolder(View itemView) {
        super(itemView);
    }

    /** Marks the row as picked with the option given. */
    void select(Object option) {
        selected = option;
        itemView.setSelected(option != null);
    }

    /** A click on the card row: picks the card. */
    public static void a(SodexoCardOption option, ClosedLoopWalletViewHolder holder, View view) {
        holder.select(option);
    }

    /** A click on the row's pay button: picks the card of the payment mode. */
    public static void b(SodexoCardOption option, ClosedLoopWalletViewHolder holder, PaymentMode paymentMode, View view) {
        holder.select(option);
    }
}
