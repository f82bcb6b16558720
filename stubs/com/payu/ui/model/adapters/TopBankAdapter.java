// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the grid of the most used banks for net banking, one of which can be picked.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopBankAdapter extends RecyclerView.Adapter<TopBankAdapter.ViewHolder> {
    public final List<Object> items = new ArrayList<>();
    public int selectedPosition = RecyclerView.NO_POSITION;

    public TopBankAdapter(List<?> items) {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /** A click on the "more banks" tile: no bank of the grid stays picked. */
        public static void a(TopBankAdapter adapter, View view) {
            adapter.select(RecyclerView.NO_POSITION);
        }

        /** A click on a part of the tile (its icon or name) counts as a click on the child given. */
        public static void b(ViewHolder holder, View child, View view) {
            child.performClick();
        }

        /** A click on a bank tile: picks the bank the holder shows. */
        public static void c(ViewHolder holder, TopBankAdapter adapter, View view) {
            adapter.select(holder.getAdapterPosition());
        }
    }
}
