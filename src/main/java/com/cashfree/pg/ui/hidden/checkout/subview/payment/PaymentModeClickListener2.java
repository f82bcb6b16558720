/*
 * Handles clicks for the pay later section built by PaymentModeHolder. The int given to the
 * constructor chooses the behaviour: 0 for the pay button, 1 for the header row, and any other
 * value for an option card. An option card click marks that card, clears the phone error and
 * copies the card's PaymentOption onto the pay button's tag. The pay button click later reads that
 * tag back, together with the phone field and the holder's save flag, to start the payment through
 * the activity's payment handler. The header click clears any selection and flips the holder's
 * expanded state.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.graphics.Color;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.EventParams;
import com.cashfree.pg.ui.hidden.utils.PayLaterImageUrls;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.AbstractMap;

public final class PaymentModeClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch of onClick and is fixed for the listener's life.
     */
    public final int mode;
    public final PaymentModeHolder holder;

    public PaymentModeClickListener2(PaymentModeHolder paymentModeHolder, int i) {
        this.mode = i;
        this.holder = paymentModeHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentModeHolder holder = this.holder;
        switch (this.mode) {
            case 0:
                // Here the view is the pay button, whose tag holds the PaymentOption copied from
                // the last clicked card in the default branch below.
                PaymentOption paymentOption = (PaymentOption) view.getTag();
                AbstractMap eventParams = new EventParams();
                eventParams.put("payment_mode", PaymentMode.PAY_LATER.name());
                eventParams.put("payment_method", paymentOption.getDisplay());
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, eventParams);
                TextInputEditText view_paylater_ic = (TextInputEditText) holder.primaryView;
                // Only a null text reaches the error below; any other text, even an empty one, is
                // sent as the phone number.
                if (view_paylater_ic.getText() != null) {
                    CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = holder.activity;
                    String textViewValue = view_paylater_ic.getText().toString();
                    // The option's nick serves as both the image key and the payment id.
                    String urlFromKey = PayLaterImageUrls.getUrlFromKey(paymentOption.getNick());
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.PAY_LATER);
                    paymentInitiationData.setId(paymentOption.getNick());
                    paymentInitiationData.setName(paymentOption.getSanitizedName());
                    paymentInitiationData.setPhoneNo(textViewValue);
                    paymentInitiationData.setCode(paymentOption.getCode());
                    paymentInitiationData.setImageURL(urlFromKey);
                    // The save flag mirrors holder.saveChecked, which starts true and is kept by
                    // the holder's checkbox listener.
                    paymentInitiationData.setSaveMethod(holder.saveChecked);
                    cashfreeNativeCheckoutActivity.paymentHandler.initiatePayment(paymentInitiationData);
                    return;
                }
                // In the pay later holder, moreOrPhoneView is the phone TextInputLayout, so the
                // error shows under the phone field.
                TextInputLayout textInputLayout = (TextInputLayout) holder.moreOrPhoneView;
                textInputLayout.setError("Please Enter a valid phone no.");
                textInputLayout.setErrorEnabled(true);
                return;
            case 1:
                // Passing null clears every card's stroke and disables the pay button, so toggling
                // in either direction drops the current selection.
                holder.selectOption(null);
                boolean z = holder.expanded;
                com.airbnb.lottie.network.e arrowIcon = holder.arrowIcon;
                View view2 = holder.bodyLayout;
                // Collapsing hides the body and tells the activity the section collapsed.
                // Expanding shows the body and reports PAY_LATER, which matches what the holder's
                // A() reports for mode type 1.
                if (z) {
                    view2.setVisibility(8);
                    holder.expanded = false;
                    arrowIcon.animateUpToDown();
                    PaymentMode paymentMode = PaymentMode.CARD;
                    holder.activity.onPaymentModeCollapsed();
                    return;
                } else {
                    view2.setVisibility(0);
                    holder.expanded = true;
                    arrowIcon.animateDownToUp();
                    PaymentMode paymentMode2 = PaymentMode.PAY_LATER;
                    holder.activity.onPaymentModeExpanded(paymentMode2);
                    return;
                }
            default:
                // selectOption clears the strokes of every other card. The next line then paints
                // this card with the theme's navigation bar color.
                holder.selectOption((PaymentOption) view.getTag());
                ((MaterialCardView) view).setStrokeColor(Color.parseColor(holder.theme.getNavigationBarBackgroundColor()));
                ((TextInputLayout) holder.moreOrPhoneView).setErrorEnabled(false);
                // The pay branch above reads this tag back, so a card must be clicked before the
                // pay button can find its option.
                holder.payButton.setTag(view.getTag());
                TextInputEditText view_wallet_ic = (TextInputEditText) holder.primaryView;
                MaterialButton materialButton = holder.payButton;
                if (view_wallet_ic.getText() != null) {
                    // The button is enabled only at exactly 10 characters. Nine or eleven
                    // characters, counting any spaces, leave it disabled.
                    materialButton.setEnabled(view_wallet_ic.getText().toString().length() == 10);
                    return;
                } else {
                    materialButton.setEnabled(false);
                    return;
                }
        }
    }
}
