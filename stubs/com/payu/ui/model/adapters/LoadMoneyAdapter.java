// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the amounts offered for loading a wallet, one of which can be picked.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LoadMoneyAdapter extends PickListAdapter<LoadMoneyAdapter.ViewHolder> {
    public LoadMoneyAdapter(List<?> items) {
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

        /** A click on an amount row: picks the amount the holder shows. */
        public static void a(LoadMoneyAdapter adapter, ViewHolder holder, View view) {
            adapter.select(holder.getAdapterPosition());
        }
    }
}
