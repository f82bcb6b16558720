// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the list of EMI tenures of a bank, one of which can be picked.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class EmiTenuresAdapter extends PickListAdapter<EmiTenuresAdapter.ViewHolder> {
    public EmiTenuresAdapter(List<?> items) {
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

        /** A click on a tenure row: picks the tenure the holder shows. */
        public static void a(EmiTenuresAdapter adapter, ViewHolder holder, View view) {
            adapter.select(holder.getAdapterPosition());
        }
    }
}
