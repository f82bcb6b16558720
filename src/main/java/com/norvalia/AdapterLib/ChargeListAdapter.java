/*
 * Binds one of two row kinds to a RecyclerView, fixed by which constructor built the adapter. Mode
 * 0 shows RecordBean charge rows in ChargeViewHolder. Mode 1 shows RecipientDetails in
 * BeneficiaryViewHolder, with its add button wired to a ClickDispatcher. onCreateViewHolder and
 * onBindViewHolder switch on the same mode, so the holder created always matches the cast made at
 * bind time.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.RecordBean;
import com.norvalia.ClickDispatcher;
import com.norvalia.ResourceIds;
import com.example.commonutils.ColorResources;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetails;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.adapter.BeneficiaryViewHolder;

import java.util.ArrayList;

public final class ChargeListAdapter extends RecyclerView.Adapter {

    /**
     * Elements must be RecordBean in mode 0 and RecipientDetails in mode 1; otherwise the casts in
     * onBindViewHolder throw.
     */
    public final ArrayList items;
    /**
     * 0 selects charge rows and 1 selects recipient rows; any non-zero value takes the recipient
     * path in every method.
     */
    public final int mode;

    public final int layoutId;
    /**
     * Mode 0 uses this context to resolve background colours; the recipient path does not read it.
     */
    public final Context context;
    public ChargeListAdapter(Context context, int layoutId, ArrayList items) {
        mode = 0;
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * The argument order differs from the other constructor; the DMRCMNAddRecipient is stored as
     * the context.
     */
    public ChargeListAdapter(ArrayList items, int layoutId, DMRCMNAddRecipient context) {
        mode = 1;
        this.items = items;
        this.layoutId = layoutId;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater;
        View view;
        switch (this.mode) {
            case 0:
                layoutInflater = LayoutInflater.from(parent.getContext());
                view = layoutInflater.inflate(layoutId, parent, false);
                // The five views are looked up once and cached on the holder, so binding does not
                // search the view tree again.
                ChargeViewHolder holder = new ChargeViewHolder(view);
                holder.rootLayout = view.findViewById(ResourceIds.ll_root);
                holder.typeText = view.findViewById(ResourceIds.chgtype);
                holder.subtypeText = view.findViewById(ResourceIds.subtype);
                holder.maxAmountText = view.findViewById(ResourceIds.maxamt);
                holder.chargeAmountText = view.findViewById(ResourceIds.chgdamt);
                return holder;
            default:
                layoutInflater = LayoutInflater.from(parent.getContext());
                view = layoutInflater.inflate(layoutId, parent, false);
                return new BeneficiaryViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordBean rb;
        switch (this.mode) {
            case 0:
                ChargeViewHolder vh = (ChargeViewHolder) holder;
                // Uses the position argument rather than the holder's adapter position, which is -1
                // while the item is not yet attached.
                int listPosition = position;
                rb = (RecordBean) items.get(listPosition);
                vh.typeText.setText(rb.type);
                vh.subtypeText.setText(rb.subType);

                // A maxAmount exactly equal to "Slab" (case-sensitive) styles the row as a
                // heading: it gets the status bar colour background, white text, and no min-max
                // range. A null maxAmount throws here.
                if(rb.maxAmount.equals("Slab")){
                    vh.rootLayout.setBackgroundColor(context.getColor(ColorResources.statusBarColor));
                    vh.maxAmountText.setText(rb.maxAmount);
                    vh.maxAmountText.setTextColor(Color.WHITE);
                    vh.typeText.setTextColor(Color.WHITE);
                    vh.chargeAmountText.setTextColor(Color.WHITE);
                } else {
                    // Other rows show the range on two lines; for example, minAmount 100 and
                    // maxAmount 5000 display as "100 -" and then "5000".
                    vh.maxAmountText.setText(rb.minAmount + " -\n" + rb.maxAmount);
                    vh.rootLayout.setBackgroundColor(context.getColor(ColorResources.white));
                    // Colours are reset on every bind because holders are recycled, so a row
                    // reused after a Slab row would otherwise keep white text. subtypeText is
                    // never recoloured in this adapter, so its colours serve as the default.
                    vh.maxAmountText.setTextColor(vh.subtypeText.getTextColors());
                    vh.typeText.setTextColor(vh.subtypeText.getTextColors());
                    vh.chargeAmountText.setTextColor(vh.subtypeText.getTextColors());
                }

                vh.chargeAmountText.setText(rb.chargeOrCommissionAmount);
                break;
            default:
                BeneficiaryViewHolder bvh = (BeneficiaryViewHolder) holder;
                int pos = position;
                RecipientDetails recipient = (RecipientDetails) items.get(pos);
                String bankName = recipient.bankName;
                bvh.bankName.setText(bankName);
                // The beneficiary number view is cleared on every bind and never filled.
                bvh.beneficiaryNo.setText("");
                bvh.accountNo.setText(recipient.accountNumber);
                bvh.beneficiaryName.setText(recipient.recipientName);
                bvh.ifscCode.setText(recipient.ifsc);
                // transferLimit holds the last transaction date (LTD).
                bvh.lastTransactionDate.setText(recipient.transferLimit);
                bvh.verifiedText.setText(recipient.verified);
                // A new dispatcher is made on each bind, carrying this adapter, the row's
                // recipient, the fixed code 6 and false. The add button therefore always acts on
                // the item currently bound.
                ClickDispatcher ca = new ClickDispatcher(this, recipient, 6, false);

                bvh.addButton.setOnClickListener(ca);


        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so mode does not change the count.
        switch (this.mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }


}
