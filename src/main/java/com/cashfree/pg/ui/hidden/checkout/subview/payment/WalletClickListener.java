/*
 * Handles taps in the wallet payment section for a PaymentModeHolder, with the constructor's
 * action code choosing the behaviour. Tapping a wallet tile logs an analytics event, highlights
 * the tile, copies its PaymentOption onto the pay button's tag, and enables the button only for a
 * 10-character phone number. The pay action then reads that tag and the phone field to build a
 * WALLET PaymentInitiationData for the activity's payment handler. The toggle action opens or
 * closes the section body and keeps the holder's expanded flag and the activity in step.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.EventParams;
import com.cashfree.pg.ui.hidden.utils.PaymentImageUrls;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.AbstractMap;

public final class WalletClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentModeHolder host;

    public WalletClickListener(PaymentModeHolder paymentModeHolder, int i) {
        this.action = i;
        this.host = paymentModeHolder;
    }

    @Override
    public final void onClick(final View view) {
        boolean z = true;
        PaymentModeHolder paymentModeHolder = this.host;
        // 0 pays with the selected wallet, 1 toggles the wallet section, anything else selects a wallet tile
        switch (action) {
            case 0:
                // This PaymentOption was put on the pay button's tag by the tile branch below, so
                // a tile must be selected before paying.
                PaymentOption paymentOption = (PaymentOption) view.getTag();
                Editable text = ((TextInputEditText) paymentModeHolder.moreOrPhoneView).getText();
                // Only a null Editable leads to the error. Any non-null text, even an empty one,
                // goes on to the payment call.
                if (text != null) {
                    String nick = paymentOption.getNick();
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.WALLET);
                    paymentInitiationData.setName(paymentOption.getDisplay());
                    // The wallet's nick is used both as the key for its image URL and, below, as
                    // the payment id.
                    paymentInitiationData.setImageURL(PaymentImageUrls.getUrlFromKey(nick));
                    paymentInitiationData.setPhoneNo(text.toString());
                    paymentInitiationData.setCode(paymentOption.getCode());
                    paymentInitiationData.setId(paymentOption.getNick());
                    paymentInitiationData.setSaveMethod(paymentModeHolder.saveChecked);
                    paymentModeHolder.activity.paymentHandler.initiateWalletPayment(paymentInitiationData);
                    return;
                }
                // The error is set on the holder's cardList, cast to TextInputLayout.
                TextInputLayout textInputLayout = (TextInputLayout) paymentModeHolder.cardList;
                textInputLayout.setError("Please Enter a valid phone no.");
                textInputLayout.setErrorEnabled(true);
                return;
            case 1:
                // Any tile selection is cleared each time the section is opened or closed.
                paymentModeHolder.selectGridOption(null);
                // The expanded flag decides the direction and is updated together with the body's
                // visibility, so the two stay in step.
                if (paymentModeHolder.expanded) {
                    paymentModeHolder.bodyLayout.setVisibility(8);
                    paymentModeHolder.expanded = false;
                    paymentModeHolder.arrowIcon.animateUpToDown();
                    paymentModeHolder.activity.onPaymentModeCollapsed();
                    return;
                }
                paymentModeHolder.bodyLayout.setVisibility(0);
                paymentModeHolder.expanded = true;
                paymentModeHolder.arrowIcon.animateDownToUp();
                paymentModeHolder.activity.onPaymentModeExpanded(PaymentMode.WALLET);
                return;
            default:
                UserEvents cfevent_payment_method_select = UserEvents.cfevent_payment_method_select;
                AbstractMap hashMap = new EventParams();
                hashMap.put("payment_mode", PaymentMode.WALLET.name());
                hashMap.put("payment_method", ((PaymentOption) view.getTag()).getDisplay());
                // The analytics event is logged before the selection changes, using the wallet's
                // display name.
                AnalyticsUtil.addEvent(cfevent_payment_method_select, hashMap);
                paymentModeHolder.selectGridOption((PaymentOption) view.getTag());
                ((MaterialCardView) view).setStrokeColor(Color.parseColor(paymentModeHolder.theme.getNavigationBarBackgroundColor()));
                // Copying the tile's PaymentOption onto the pay button is what lets action 0 know
                // which wallet to pay with.
                this.host.payButton.setTag(view.getTag());
                PaymentModeHolder paymentModeViewHolder = this.host;
                if (((TextInputEditText) paymentModeViewHolder.moreOrPhoneView).getText() != null) {
                    View view2 = paymentModeViewHolder.payButton;
                    // The button is enabled only for exactly 10 characters. For example, "98765"
                    // has 5 and leaves it disabled, and a null Editable also disables it.
                    if (((TextInputEditText) paymentModeViewHolder.moreOrPhoneView).getText().toString().length() != 10) {
                        z = false;
                    }
                    view2.setEnabled(z);
                    return;
                }
                paymentModeViewHolder.payButton.setEnabled(false);
                return;
        }
    }
}
