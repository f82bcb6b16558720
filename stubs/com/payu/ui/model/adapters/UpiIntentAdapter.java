// Stand-in for PayU Checkout Pro's UI (in.payu:payu-checkout-pro-ui; the served 1.8.0 lacks this
// class): the grid of UPI apps, one of which can be picked.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;

import java.util.ArrayList;

public class UpiIntentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<PaymentOption> apps;
    public int selectedPosition = RecyclerView.NO_POSITION;

    public UpiIntentAdapter(ArrayList<PaymentOption> apps) {
        this.apps = apps == null ? new ArrayList<>() : apps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /** A click on an app's tile: picks the app at position and redraws the grid. */
    public static void a(UpiIntentAdapter adapter, View itemView, int position, View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
