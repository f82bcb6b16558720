// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the click on a bank's row in the
// EMI bank list (kind 1), which opens the bank's EMI plans under it or, when open, closes them.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;

public final class b implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final l adapter;

    public b(int position, int kind, l adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        EmiPaymentOption option = (EmiPaymentOption) adapter.getItems().get(position);
        option.setEmiPlanViewExpanded(!option.isEmiPlanViewExpanded());
        adapter.notifyItemChanged(position);
    }
}
