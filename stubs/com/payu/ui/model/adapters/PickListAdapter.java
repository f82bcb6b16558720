// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks it): what the
// stand-in list adapters of this package share, a list of items of which one can be picked.
package com.payu.ui.model.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class PickListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<Object> items = new ArrayList<>();
    public int selectedPosition = RecyclerView.NO_POSITION;

    PickListAdapter(List<?> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /** Marks the row at position as picked and redraws the list. */
    void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
