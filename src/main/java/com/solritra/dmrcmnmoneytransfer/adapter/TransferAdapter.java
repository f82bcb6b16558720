/*
 * Shows a list of TransferSettings rows in which only the row at selectedPosition is open. The
 * open row shows the OTP entry and transfer button when its settings are active, or the send-OTP
 * button when they are not. Every other row hides both and may show its label instead. The
 * send-OTP button goes to an ActionClickListener and the transfer button to a
 * TransferClickListener. That listener reads the parent field, so parent must be set before any
 * transfer click.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.AdapterLib.ActionClickListener;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSendArgs;
import com.solritra.dmrcmnmoneytransfer.Beans.TransferSettings;

import java.util.ArrayList;

public final class TransferAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public final Context context;
    public DMRCMNBMTSendArgs parent;
    /**
     * Starts at 0, so the first row is the open one. Nothing in this class changes it after
     * construction.
     */
    public int selectedPosition = 0;
    public final int layoutResId;

    public TransferAdapter(Context context, int layoutId, ArrayList items) {
        new BasePage();
        this.items = items;
        this.context = context;
        this.selectedPosition = 0;
        this.layoutResId = layoutId;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
        return new TransferViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TransferViewHolder viewHolder = (TransferViewHolder) holder;
        TransferSettings transferSettings = (TransferSettings) this.items.get(position);
        int adapterPos = viewHolder.getAdapterPosition();
        int selected = this.selectedPosition;
        String mt_amount = "" + transferSettings.amount;
        viewHolder.amountText.setText(mt_amount);
        String mt_charge = androidx.browser.trusted.a.p(new StringBuilder(), transferSettings.description, "");
        viewHolder.chargeText.setText(mt_charge);
        viewHolder.transactionView.setVisibility(View.VISIBLE);
        // Example with selectedPosition 0 and two items. Row 0 shows the transfer layout if its
        // item is active, otherwise the send-OTP button. Row 1 hides both, and if its item's
        // selected flag is set it swaps its transaction view for its label.
        if (selected == adapterPos) {
            if (transferSettings.active) {
                viewHolder.sendOtpButton.setVisibility(View.GONE);
                viewHolder.transferLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.transferLayout.setVisibility(View.GONE);
                viewHolder.sendOtpButton.setVisibility(View.VISIBLE);
            }
            viewHolder.messageText.setVisibility(View.GONE);
        } else {
            if (transferSettings.selected) {
                // The transaction view is hidden here; every other bind shows it again.
                viewHolder.transactionView.setVisibility(View.GONE);
                viewHolder.messageText.setVisibility(View.VISIBLE);
                String message = "" + transferSettings.label;
                viewHolder.messageText.setText(message);
            } else {
                viewHolder.messageText.setVisibility(View.GONE);
            }
            viewHolder.sendOtpButton.setVisibility(View.GONE);
            viewHolder.transferLayout.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on each bind so they carry this row's position.
        viewHolder.sendOtpButton.setOnClickListener(new ActionClickListener(position, 1, this));
        viewHolder.transferButton.setOnClickListener(new TransferClickListener(
                this, viewHolder, position
        ));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
