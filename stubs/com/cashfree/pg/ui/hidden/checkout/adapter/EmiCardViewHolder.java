// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the EMI card entry row of one
// plan (card number, holder name, expiry, CVV and the pay button) in a bank's EMI detail list.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EmiCardViewHolder extends RecyclerView.ViewHolder {
    public final TextView planText;
    public final EditText cardNumberInput;
    public final EditText cardHolderInput;
    public final TextInputLayout dateLayout;
    public final TextInputEditText dateInput;
    public final EditText cvvInput;
    public final Button payButton;

    public EmiCardViewHolder(View itemView, TextView planText, EditText cardNumberInput, EditText cardHolderInput,
                             TextInputLayout dateLayout, TextInputEditText dateInput, EditText cvvInput, Button payButton) {
        super(itemView);
        this.planText = planText;
        this.cardNumberInput = cardNumberInput;
        this.cardHolderInput = cardHolderInput;
        this.dateLayout = dateLayout;
        this.dateInput = dateInput;
        this.cvvInput = cvvInput;
        this.payButton = payButton;
        cardNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        cvvInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        dateInput.setInputType(InputType.TYPE_CLASS_DATETIME);
    }

    /** Pay is enabled only while every field holds a usable value, as on the card form. */
    public static void updateButtonState(EmiCardViewHolder holder) {
        holder.payButton.setEnabled(false);
        if (holder.cardHolderInput.getText() != null && holder.cardHolderInput.getText().toString().trim().length() >= 3
                && holder.cardNumberInput.getText() != null && CardUtil.getCardNumberSanitised(holder.cardNumberInput.getText().toString()).length() >= 16
                && holder.dateInput.getText() != null && holder.dateInput.getText().toString().length() == 5 && CardUtil.isValidDateInMMYY(holder.dateInput.getText().toString())
                && holder.cvvInput.getText() != null && holder.cvvInput.getText().toString().trim().length() >= 3) {
            holder.payButton.setEnabled(true);
        }
    }
}
