/*
 * Handles two clicks in the card payment section, chosen by the action code. Code 0 reads the
 * entered card details and the save-card checkbox, logs analytics, builds a card payment for the
 * view model's session and hands it to the payment handler. Any other code toggles the section. If
 * it was expanded, it resets the form, collapses it and deselects the mode; otherwise it expands
 * it and selects CARD. The holder's expanded flag decides which way the toggle goes.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;
import com.cashfree.pg.ui.hidden.viewModel.EventDataMap;

import java.util.AbstractMap;

public final class CardPaymentClickListener implements View.OnClickListener {
    public final CardPaymentHolder holder;

    public CardPaymentClickListener(CardPaymentHolder CardPaymentHolder, int action) {
        this.holder = CardPaymentHolder;
        this.action = action;
    }

    public final int action;

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                CardPaymentHolder holder = this.holder;
                // Values come from cardData, not from the text fields, so they are whatever the
                // holder last stored there.
                CardData cardData = holder.cardData;
                String name = cardData.holderName;
                String cardNumber = cardData.cardNumber;
                String month = cardData.expiryMonth;
                String year = cardData.expiryYear;
                String cvv = cardData.cvv;
                boolean savecard = holder.saveMethod.isChecked();
                CheckoutViewModel viewModel = holder.activity.viewModel;
                // Throws NullPointerException here if the activity has no view model.
                viewModel.getClass();
                AbstractMap event_data = new EventDataMap();
                event_data.put("payment_mode", PaymentMode.CARD.name());
                // The pay event is logged before the builders run, so it is recorded even when
                // building fails.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, event_data);
                // Either builder may throw CFInvalidArgumentException. The catch only prints the
                // trace, and the click then ends without starting a payment.
                try {
                    CFCard.CFCardBuilder builder = new CFCard.CFCardBuilder();
                    CFCard card = builder.setCardHolderName(name).setCardNumber(cardNumber).setCardExpiryMonth(month).setCardExpiryYear(year).setCVV(cvv).build();
                    CFCardPayment.CFCardPaymentBuilder b = new CFCardPayment.CFCardPaymentBuilder();
                    CFCardPayment payment = b.setSession(viewModel.paymentSession).setCard(card).setSaveCardDetail(savecard).build();
                    // The started event is logged only after both builds succeed, and reuses the
                    // same event data.
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, event_data);
                    viewModel.paymentHandler.doPayment(payment, new PaymentInitiationData(PaymentMode.CARD));
                } catch (CFInvalidArgumentException e) {
                    e.printStackTrace();
                }
                break;
            default:
                CardPaymentHolder holder1 = this.holder;
                boolean selected = holder1.expanded;
                CashfreeNativeCheckoutActivity activity = holder1.activity;
                com.airbnb.lottie.network.e animator1 = holder1.arrowIcon;
                View view1 = holder1.cardBody;
                if (selected) {
                    holder1.reset();
                    // 8 is View.GONE, and the form is reset before it is hidden.
                    view1.setVisibility(8);
                    // expanded must flip together with the visibility so the next click takes the
                    // other branch.
                    holder1.expanded = false;
                    animator1.animateUpToDown();
                    PaymentMode mode = PaymentMode.CARD;
                    activity.deselectPaymentMode();
                    return;
                }
                // 0 is View.VISIBLE.
                view1.setVisibility(0);
                holder1.expanded = true;
                animator1.animateDownToUp();
                activity.selectPaymentMode(PaymentMode.CARD);
                break;
        }
    }
}
