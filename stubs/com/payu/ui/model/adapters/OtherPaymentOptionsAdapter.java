// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the list of the other payment modes (cards, net banking, wallets, ...).
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class OtherPaymentOptionsAdapter extends PickListAdapter<OtherPaymentOptionsAdapter.ViewHolder> {
    public OtherPaymentOptionsAdapter(List<?> items) {
        super(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new FrameLayout(parent.getContext()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /** A click on a payment mode row: picks the mode the holder shows. */
        public static void a(ViewHolder holder, OtherPaymentOptionsAdapter adapter, View view) {
            adapter.select(holder.getAdapterPosition());
        }
    }
}
