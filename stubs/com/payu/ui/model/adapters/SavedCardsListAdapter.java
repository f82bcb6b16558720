// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the list of the customer's saved cards, one of which can be picked.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;

import java.util.ArrayList;

public class SavedCardsListAdapter extends RecyclerView.Adapter<SavedCardsListAdapter.ViewHolder> {
    public final ArrayList<PaymentOption> savedCards;
    public int selectedPosition = RecyclerView.NO_POSITION;

    public SavedCardsListAdapter(ArrayList<PaymentOption> savedCards) {
        this.savedCards = savedCards == null ? new ArrayList<>() : savedCards;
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
        return savedCards.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /** A click on the card's row: picks the card the holder shows. */
        public static void a(SavedCardsListAdapter adapter, ViewHolder holder, View view) {
            b(adapter, holder.getAdapterPosition(), holder, view);
        }

        /** Picks the card at position and redraws the list. */
        public static void b(SavedCardsListAdapter adapter, int position, ViewHolder holder, View view) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
