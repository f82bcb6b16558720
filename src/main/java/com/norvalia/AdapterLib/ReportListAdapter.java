/*
 * Shows BankBean report rows in a RecyclerView. The holder's four text views are looked up once at
 * creation. Each bind then writes the bean's fields and picks a status colour with the same rules
 * TransactionListAdapter uses.
 */
package com.norvalia.AdapterLib;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.BankBean;
import com.norvalia.ResourceIds;

import java.util.ArrayList;

public final class ReportListAdapter extends RecyclerView.Adapter {

    /**
     * Every element must be a BankBean, or the cast in onBindViewHolder throws.
     */
    public final ArrayList items;
    public final int layoutId;

    public ReportListAdapter(ArrayList items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(layoutId, parent, false);
        // Views are looked up once here and cached on the holder, so binding only sets text and
        // colour.
        ReportViewHolder holder = new ReportViewHolder(view);
        holder.mobileText = view.findViewById(ResourceIds.mobNo);
        holder.operatorText = view.findViewById(ResourceIds.Opername);
        holder.amountText = view.findViewById(ResourceIds.trnamount);
        holder.statusText = view.findViewById(ResourceIds.trnstatus);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReportViewHolder vh = (ReportViewHolder) holder;
        // The position argument is used; the adapter position can be -1 while layout updates are pending.
        int listPosition = position;
        BankBean rb = (BankBean) items.get(listPosition);

        // Field names do not match the content: mobileText gets ftrno, amountText gets fship, and
        // operatorText gets fcharge.
        vh.mobileText.setText(rb.ftrno);
        vh.amountText.setText(rb.fship);
        vh.operatorText.setText(rb.fcharge);

        // Matching ignores case, so "success" and "SUCCESS" both get the dark green colour. A null
        // fstatus throws here.
        if (rb.fstatus.equalsIgnoreCase("PENDING")) {
            vh.statusText.setTextColor(Color.BLUE);
            vh.statusText.setText(rb.fstatus);
        } else if (rb.fstatus.equalsIgnoreCase("Success")) {
            // Dark green.
            vh.statusText.setTextColor(Color.rgb(0, 100, 0));
            vh.statusText.setText(rb.fstatus);
        } else if (rb.fstatus.equalsIgnoreCase("Failed")) {
            vh.statusText.setTextColor(Color.RED);
            vh.statusText.setText(rb.fstatus);
        } else if (rb.fstatus.equalsIgnoreCase("Hold")) {
            vh.statusText.setTextColor(Color.YELLOW);
            vh.statusText.setText(rb.fstatus);
        }else if (rb.fstatus.equalsIgnoreCase("Refunded")) {
            vh.statusText.setTextColor(Color.MAGENTA);
            vh.statusText.setText(rb.fstatus);
        } else if (rb.fstatus.equalsIgnoreCase("Under Queue")) {
            vh.statusText.setTextColor(Color.CYAN);
            vh.statusText.setText(rb.fstatus);
        } else {
            // Any other status is shown as text without setting a colour.
            vh.statusText.setText(rb.fstatus);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
