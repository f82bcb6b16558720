// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the list of the customer's saved payment options, one of which can be picked.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SavedOptionsListAdapter extends PickListAdapter<SavedOptionsListAdapter.ViewHolder> {
    public SavedOptionsListAdapter(List<?> items) {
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

        /** A click on a saved option row: picks the option the holder shows. */
        public static void a(SavedOptionsListAdapter adapter, ViewHolder holder, View view) {
            adapter.select(holder.getAdapterPosition());
        }
    }
}
