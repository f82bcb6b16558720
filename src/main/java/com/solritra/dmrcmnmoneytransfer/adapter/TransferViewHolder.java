/*
 * Caches the widgets of one TransferAdapter row: the amount, charge and message texts, the
 * transfer and transaction layouts, the OTP input, and the transfer and send-OTP buttons.
 * TransferAdapter toggles their visibility on each bind, and TransferClickListener reads and
 * clears otpInput.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.customView.SmartInputField;
import com.solritra.dmrcmnmoneytransfer.IdResources;

public final class TransferViewHolder extends RecyclerView.ViewHolder {
    public final TextView amountText;
    public final TextView chargeText;
    public final TextView messageText;
    public final LinearLayout transferLayout;
    public final LinearLayout transactionView;
    public final SmartInputField otpInput;
    public final Button transferButton;
    public final Button sendOtpButton;

    /**
     * Each field is looked up inside itemView, so the layout TransferAdapter inflates must contain
     * every id or that field is null.
     */
    public TransferViewHolder(View itemView) {
        super(itemView);
        this.amountText = itemView.findViewById(IdResources.txt_amt);
        this.chargeText = itemView.findViewById(IdResources.txt_charge);
        this.otpInput = itemView.findViewById(IdResources.edt_otp);
        this.sendOtpButton = itemView.findViewById(IdResources.btn_sendotp);
        this.transferButton = itemView.findViewById(IdResources.btn_transfer);
        this.transferLayout = itemView.findViewById(IdResources.transfer_layout);
        this.transactionView = itemView.findViewById(IdResources.ll_trn_view);
        this.messageText = itemView.findViewById(IdResources.txt_msg);
    }
}
