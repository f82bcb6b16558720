// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the click on a net banking
// bank card, which marks that card and hands its PaymentTag to the pay button.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.graphics.Color;
import android.view.View;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.card.MaterialCardView;

public final class ClickHandler implements View.OnClickListener {
    public final PaymentModeHolder holder;
    public final PaymentTag tag;
    public final MaterialCardView card;
    public final PaymentOption option;
    public final int type;

    public ClickHandler(PaymentModeHolder holder, PaymentTag tag, MaterialCardView card, PaymentOption option, int type) {
        this.holder = holder;
        this.tag = tag;
        this.card = card;
        this.option = option;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        holder.clearOtherStrokes(tag.code);
        card.setStrokeColor(Color.parseColor(holder.theme.getNavigationBarBackgroundColor()));
        holder.payButton.setTag(tag);
        holder.payButton.setEnabled(true);
    }
}
