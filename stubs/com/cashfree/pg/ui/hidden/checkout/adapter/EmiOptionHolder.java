// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the EMI detail list of one bank
// (its plans, each with the card entry row that pays for it), shown under the bank's row once opened.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class EmiOptionHolder extends RecyclerView.Adapter<EmiCardViewHolder> {
    public final CFTheme theme;
    public final EmiOption emiOption;
    /** The plans of the bank; each one is a Scheme. */
    public final ArrayList<Object> items;
    public final String orderCurrency;
    /** Set by the bank list; its b_3 is the checkout screen the payment starts from. */
    public com.google.firebase.messaging.v callback;

    public EmiOptionHolder(CFTheme theme, EmiOption emiOption, ArrayList<Object> items, String orderCurrency) {
        this.theme = theme;
        this.emiOption = emiOption;
        this.items = items;
        this.orderCurrency = orderCurrency;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public EmiCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView planText = new TextView(context);
        row.addView(planText);
        TextInputEditText cardNumberInput = new TextInputEditText(context);
        row.addView(field(context, "Card number", cardNumberInput));
        TextInputEditText cardHolderInput = new TextInputEditText(context);
        row.addView(field(context, "Card holder name", cardHolderInput));
        TextInputEditText dateInput = new TextInputEditText(context);
        TextInputLayout dateLayout = field(context, "MM/YY", dateInput);
        row.addView(dateLayout);
        TextInputEditText cvvInput = new TextInputEditText(context);
        row.addView(field(context, "CVV", cvvInput));
        Button payButton = new Button(context);
        payButton.setText("Pay");
        row.addView(payButton);
        EmiCardViewHolder holder = new EmiCardViewHolder(row, planText, cardNumberInput, cardHolderInput,
                dateLayout, dateInput, cvvInput, payButton);
        dateInput.addTextChangedListener(new InputTextWatcher(holder, new String[]{""}, 0));
        return holder;
    }

    private static TextInputLayout field(Context context, String hint, TextInputEditText input) {
        TextInputLayout layout = new TextInputLayout(context);
        layout.setHint(hint);
        layout.addView(input);
        return layout;
    }

    @Override
    public void onBindViewHolder(EmiCardViewHolder holder, int position) {
        Scheme scheme = (Scheme) items.get(position);
        holder.planText.setText(scheme.getMonths() + " months" + (orderCurrency == null ? "" : " (" + orderCurrency + ")"));
        holder.payButton.setOnClickListener(new CheckoutClickListener(this, holder, scheme, 0));
        EmiCardViewHolder.updateButtonState(holder);
    }
}
