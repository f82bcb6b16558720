// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the rows of the recommended payment options, verified ones and not yet verified ones.
package com.payu.ui.model.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;

public class RecommendationRecyclerViewHolder {

    /** A recommended option the customer has not verified yet. */
    public static class NonVerifiedPaymentOptionViewHolder extends RecyclerView.ViewHolder {
        /** The payment mode last picked on this row, or null. */
        public PaymentMode selected;

        public NonVerifiedPaymentOptionViewHolder(View itemView) {
            super(itemView);
        }

        /** A click on the row: picks its payment mode. */
        public static void a(NonVerifiedPaymentOptionViewHolder holder, PaymentMode paymentMode, View view) {
            holder.selected = paymentMode;
            holder.itemView.setSelected(paymentMode != null);
        }
    }

    /** A recommended option the customer has verified. */
    public static class VerifiedPaymentOptionViewHolder extends RecyclerView.ViewHolder {
        /** The payment mode last picked on this row, or null. */
        public PaymentMode selected;

        public VerifiedPaymentOptionViewHolder(View itemView) {
            super(itemView);
        }

        /** A click on the row: picks its payment mode. */
        public static void a(VerifiedPaymentOptionViewHolder holder, PaymentMode paymentMode, View view) {
            holder.selected = paymentMode;
            holder.itemView.setSelected(paymentMode != null);
        }
    }
}
