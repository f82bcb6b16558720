/*
 * Binds one of six kinds of report rows into a RecyclerView, choosing the kind once from the
 * viewType given to the constructor rather than per position. onCreateViewHolder inflates the
 * layout for that kind and wires its TextViews into a holder. onBindViewHolder then casts the
 * holder and the item at the position to the matching types and copies the item's values into the
 * text views. Because both methods switch on the same field, the list must hold only beans of the
 * type that kind expects, or the casts throw ClassCastException. Every kind reports the list's
 * size as the item count.
 */
package com.nornenix;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.BeansLib.CodeMessage;
import com.nornenix.BeansLib.CreditCardReportBean;
import com.nornenix.BeansLib.WalletReportBean;
import com.nornenix.BeansLib.PaytmUPIReportBean;
import com.nornenix.adpter.CreditCardViewHolder;
import com.nornenix.adpter.DetailRowHolder;
import com.nornenix.adpter.SettlementViewHolder;
import com.nornenix.adpter.TextViewHolder;
import com.pelrelor.merchant.BankAccountViewHolder;
import com.pelrelor.merchant.Beans.BankGeSe;
import com.pelrelor.merchant.LayoutRes;

import java.util.ArrayList;

/**
 * Because the kind comes from the constructor, one adapter instance cannot mix row kinds; a list
 * needing another kind needs another adapter.
 */
public final class ReportRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selects the row kind: 0 for PaytmUPIReportBean, 1 for CodeMessage, 2 and 3 for
     * WalletReportBean with different layouts, 4 for CreditCardReportBean, and any other value for
     * BankGeSe.
     */
    public final int viewType;
    /**
     * Raw list held by reference, not copied, so later changes to the caller's list are what the
     * adapter reads; RecyclerView redraws only after one of its notify methods is called.
     */
    public final ArrayList items;

    public ReportRowAdapter(ArrayList arrayList, int i) {
        this.viewType = i;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
                PaytmUPIReportBean transactionBean = (PaytmUPIReportBean) this.items.get(i);
                transactionViewHolder.transactionIdText.setText(transactionBean.transactionId);
                transactionViewHolder.trnDateText.setText(transactionBean.transactionDate);
                transactionViewHolder.customerNameText.setText(transactionBean.customerName);
                transactionViewHolder.customerMobileText.setText(transactionBean.customerMobileNo);
                transactionViewHolder.customerEmailText.setText(transactionBean.customerEmail);
                transactionViewHolder.discountText.setText(transactionBean.discount);
                transactionViewHolder.statusText.setText(transactionBean.status);
                return;
            case 1:
                ((TextViewHolder) holder).descText.setText(((CodeMessage) this.items.get(i)).message);
                return;
            case 2:
                SettlementViewHolder settlementViewHolder = (SettlementViewHolder) holder;
                WalletReportBean settlementBean = (WalletReportBean) this.items.get(i);
                settlementViewHolder.amountText.setText(settlementBean.amount);
                settlementViewHolder.settlementIdText.setText(settlementBean.transactionId);
                settlementViewHolder.dateText.setText(settlementBean.transactionDate);
                // The account number view shows the bean's customerMobileNo, and the settlement id
                // view above shows transactionId.
                settlementViewHolder.accountNoText.setText(settlementBean.customerMobileNo);
                settlementViewHolder.statusText.setText(settlementBean.status);
                settlementViewHolder.bankRefNoText.setText(settlementBean.bankReferenceNo);
                settlementViewHolder.transferModeText.setText(settlementBean.transferMode);
                settlementViewHolder.ifscText.setText(settlementBean.ifsc);
                settlementViewHolder.chargeText.setText(settlementBean.charge);
                settlementViewHolder.statusMessageText.setText(settlementBean.statusMessage);
                return;
            case 3:
                // This branch reads WalletReportBean through DetailRowHolder.
                DetailRowHolder detailRowHolder = (DetailRowHolder) holder;
                WalletReportBean settlementBean2 = (WalletReportBean) this.items.get(i);
                // Each value goes through String.valueOf, so the row shows its text form whatever
                // the field's type; a null String field shows the word null.
                detailRowHolder.amountText.setText(String.valueOf(settlementBean2.amount));
                detailRowHolder.transactionIdText.setText(String.valueOf(settlementBean2.transactionId));
                detailRowHolder.dateText.setText(String.valueOf(settlementBean2.transactionDate));
                detailRowHolder.mobileNoText.setText(String.valueOf(settlementBean2.customerMobileNo));
                detailRowHolder.statusText.setText(String.valueOf(settlementBean2.status));
                detailRowHolder.bankRefNoText.setText(String.valueOf(settlementBean2.bankReferenceNo));
                return;
            case 4:
                CreditCardViewHolder creditCardViewHolder2 = (CreditCardViewHolder) holder;
                CreditCardReportBean creditCardReportBean = (CreditCardReportBean) this.items.get(i);
                creditCardViewHolder2.transactionIdText.setText(creditCardReportBean.transactionId);
                creditCardViewHolder2.dateText.setText(creditCardReportBean.transactionDate);
                creditCardViewHolder2.mobileNoText.setText(creditCardReportBean.customerMobile);
                creditCardViewHolder2.cardNoText.setText(creditCardReportBean.cardNumber);
                creditCardViewHolder2.cardTypeText.setText(creditCardReportBean.cardType);
                // The amount is prefixed with a currency label: an amount of 250 shows as "Rs :
                // 250", and a null amount as "Rs : null".
                creditCardViewHolder2.amountText.setText("Rs : " + creditCardReportBean.amount);
                creditCardViewHolder2.bankRefNoText.setText(creditCardReportBean.bankReference);
                creditCardViewHolder2.bankNameText.setText(creditCardReportBean.bankName);
                // The status view is kept in a local because its colour is set below, after the
                // text.
                TextView textView = creditCardViewHolder2.statusText;
                textView.setText(creditCardReportBean.status);
                creditCardViewHolder2.statusMessageText.setText(creditCardReportBean.statusMessage);
                // Status comparisons ignore case, so "pending" and "Pending" also match, and the
                // first matching branch sets the colour.
                if (kotlin.text.StringsKt.equals(creditCardReportBean.status, "PENDING", true)) {
                    // Eight hex digits are read by Color.parseColor as alpha first, so this value
                    // has alpha 0xFF.
                    textView.setTextColor(Color.parseColor("#ff0096ff"));
                } else if (kotlin.text.StringsKt.equals(creditCardReportBean.status, "SUCCESS", true)) {
                    // Color.rgb sets alpha to 255, so this colour is opaque.
                    textView.setTextColor(Color.rgb(0, 100, 0));
                } else if (kotlin.text.StringsKt.equals(creditCardReportBean.status, "FAILED", true)) {
                    textView.setTextColor(-65536);
                } else if (kotlin.text.StringsKt.equals(creditCardReportBean.status, "Hold", true)) {
                    // Six-digit strings carry no alpha digits, and parseColor treats them as fully
                    // opaque.
                    textView.setTextColor(Color.parseColor("#a020f0"));
                } else if (kotlin.text.StringsKt.equals(creditCardReportBean.status, "Refunded", true)) {
                    textView.setTextColor(Color.parseColor("#F880A9"));
                } else if (kotlin.text.StringsKt.equals(creditCardReportBean.status, "Under Queue", true)) {
                    textView.setTextColor(-16776961);
                    textView.setTextColor(-16711681);
                }
                // A status that matches no branch, including null, leaves the colour as it was,
                // which for a recycled holder is the colour of the row it showed before.
                return;
            default:
                // The default branch covers every viewType outside 0 to 4, and these beans are
                // read through getters rather than fields.
                BankAccountViewHolder bankAccountViewHolder = (BankAccountViewHolder) holder;
                BankGeSe bankGeSe = (BankGeSe) this.items.get(i);
                bankAccountViewHolder.bankName.setText(bankGeSe.getBankName());
                bankAccountViewHolder.accountName.setText(bankGeSe.getACName());
                // The account number view is filled from getBankcode().
                bankAccountViewHolder.accountNumber.setText(bankGeSe.getBankcode());
                bankAccountViewHolder.branchName.setText(bankGeSe.getBranchName());
                bankAccountViewHolder.ifscCode.setText(bankGeSe.getMasterIFSC());
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Inflating with the parent and attachToRoot false gives the row the parent's
                // layout params while leaving attachment to RecyclerView.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.nppaytmupi_rpt_row, viewGroup, false);
                // Unlike branches 1 to 4, no TextViews are looked up here; the holder receives
                // only the inflated view.
                return new TransactionViewHolder(inflate);
            case 1:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.np_listview_raw, viewGroup, false);
                TextViewHolder textViewHolder = new TextViewHolder(inflate2);
                // Holder fields are filled right after construction, so onBindViewHolder can rely
                // on them for views from this layout.
                textViewHolder.descText = (TextView) inflate2.findViewById(ViewIdResources.desc);
                return textViewHolder;
            case 2:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.settelmentrpt_npcustom_row, viewGroup, false);
                SettlementViewHolder settlementViewHolder = new SettlementViewHolder(inflate3);
                // Each id must exist in this row's layout, since findViewById returns null
                // otherwise and onBindViewHolder would then throw when it sets the text.
                settlementViewHolder.settlementIdText = (TextView) inflate3.findViewById(ViewIdResources.txt_npsettid);
                settlementViewHolder.dateText = (TextView) inflate3.findViewById(ViewIdResources.o_date);
                settlementViewHolder.amountText = (TextView) inflate3.findViewById(ViewIdResources.o_amount);
                settlementViewHolder.accountNoText = (TextView) inflate3.findViewById(ViewIdResources.txt_npacno);
                settlementViewHolder.statusText = (TextView) inflate3.findViewById(ViewIdResources.tstatus);
                settlementViewHolder.bankRefNoText = (TextView) inflate3.findViewById(ViewIdResources.txt_npbrefno);
                settlementViewHolder.chargeText = (TextView) inflate3.findViewById(ViewIdResources.txt_npcharge);
                settlementViewHolder.transferModeText = (TextView) inflate3.findViewById(ViewIdResources.txt_nptrnmode);
                settlementViewHolder.ifscText = (TextView) inflate3.findViewById(ViewIdResources.txt_npifsce);
                settlementViewHolder.statusMessageText = (TextView) inflate3.findViewById(ViewIdResources.tstmsg);
                return settlementViewHolder;
            case 3:
                // Shares the o_date, o_amount and tstatus ids with the settlement layout, but each
                // lookup searches only its own inflated row.
                View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.walletrpt_npcustom_row, viewGroup, false);
                DetailRowHolder detailRowHolder = new DetailRowHolder(inflate4);
                detailRowHolder.transactionIdText = (TextView) inflate4.findViewById(ViewIdResources.tranid);
                detailRowHolder.dateText = (TextView) inflate4.findViewById(ViewIdResources.o_date);
                detailRowHolder.amountText = (TextView) inflate4.findViewById(ViewIdResources.o_amount);
                detailRowHolder.mobileNoText = (TextView) inflate4.findViewById(ViewIdResources.tmobno);
                detailRowHolder.statusText = (TextView) inflate4.findViewById(ViewIdResources.tstatus);
                detailRowHolder.bankRefNoText = (TextView) inflate4.findViewById(ViewIdResources.tbrefno);
                return detailRowHolder;
            case 4:
                View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.npip_credicard_report, viewGroup, false);
                CreditCardViewHolder creditCardViewHolder = new CreditCardViewHolder(inflate5);
                creditCardViewHolder.transactionIdText = (TextView) inflate5.findViewById(ViewIdResources.tv_trnid);
                creditCardViewHolder.dateText = (TextView) inflate5.findViewById(ViewIdResources.tv_trndate);
                creditCardViewHolder.mobileNoText = (TextView) inflate5.findViewById(ViewIdResources.tv_mobileno);
                TextView textView = (TextView) inflate5.findViewById(ViewIdResources.tv_cardholdername);
                creditCardViewHolder.cardNoText = (TextView) inflate5.findViewById(ViewIdResources.tv_cardno);
                creditCardViewHolder.cardTypeText = (TextView) inflate5.findViewById(ViewIdResources.tv_cardtype);
                creditCardViewHolder.amountText = (TextView) inflate5.findViewById(ViewIdResources.tv_amount);
                creditCardViewHolder.bankRefNoText = (TextView) inflate5.findViewById(ViewIdResources.tv_bankrefno);
                creditCardViewHolder.bankNameText = (TextView) inflate5.findViewById(ViewIdResources.tv_bankname);
                creditCardViewHolder.statusText = (TextView) inflate5.findViewById(ViewIdResources.tv_status);
                creditCardViewHolder.statusMessageText = (TextView) inflate5.findViewById(ViewIdResources.tv_statusmsg);
                return creditCardViewHolder;
            default:
                // This layout id comes from another package's resource class, and as in branch 0
                // the holder gets only the inflated view.
                return new BankAccountViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.bank_list_row, viewGroup, false));
        }
    }
}
