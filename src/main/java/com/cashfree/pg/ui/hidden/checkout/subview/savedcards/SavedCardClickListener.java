/*
 * Handles the two buttons of a saved-card row: action 0 starts a card payment with the CVV the
 * user typed, and any other action opens a delete confirmation dialog for that card. Both paths
 * find the card from the holder's adapter position at click time. Both reach the checkout activity
 * through adapter.host.view.listener, which must be a CashfreeNativeCheckoutActivity or the cast
 * throws ClassCastException.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.view.View;

import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.EventParams;
import com.cashfree.pg.ui.hidden.checkout.dialog.SavedCardDeleteDialog;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

import java.util.AbstractMap;

public final class SavedCardClickListener implements View.OnClickListener {

    // 0: pay with the saved card, anything else: delete it
    public final int action;

    public final CardViewHolder holder;

    public SavedCardClickListener(CardViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                CardAdapter adapter = holder.adapter;
                // The position is read when the click happens rather than captured at bind time,
                // so it follows the row if items above it were added or removed since binding.
                int itemPosition = holder.getAdapterPosition();
                SavedCardsResponse.SavedCards card = (adapter.cards).get(itemPosition);

                String cvv = holder.cvvInput.getText().toString();

                CheckoutViewModel viewModel = ((CashfreeNativeCheckoutActivity) adapter.host.view.listener).viewModel;
                String instrumentID = card.getInstrumentID();
                AbstractMap map = new EventParams();
                PaymentMode mode = PaymentMode.CARD;
                // The same map, holding payment_mode CARD, is sent with both the pay event and the
                // started event.
                map.put("payment_mode", mode.name());
                // The pay event is logged before the card and the payment are built, so it is
                // recorded even when a builder throws. The started event below is logged only
                // after both builds succeed.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, map);
                try {
                    CFCard cfCard = new CFCard.CFCardBuilder().setInstrumentId(instrumentID).setCVV(cvv).build();
                    CFCardPayment payment = new CFCardPayment.CFCardPaymentBuilder().setSession(viewModel.paymentSession)
                            .setCard(cfCard).build();
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, map);
                    viewModel.paymentHandler.doPayment(payment, new PaymentInitiationData(mode));
                } catch (CFInvalidArgumentException e) {
                    e.printStackTrace();
                }

                break;
            }

            default: {
                CardAdapter adapter = holder.adapter;
                int itemPosition = holder.getAdapterPosition();
                SavedCardsResponse.SavedCards card = (adapter.cards).get(itemPosition);
                CashfreeNativeCheckoutActivity activity = ((CashfreeNativeCheckoutActivity) adapter.host.view.listener);
                // Any open dialog is dismissed first, so activeDialog refers to the only dialog on
                // screen.
                if(activity.activeDialog != null && activity.activeDialog.isShowing()) {
                    activity.activeDialog.dismiss();
                }
                activity.activeDialog = new SavedCardDeleteDialog(activity, activity.cfTheme, card, activity);
                activity.activeDialog.show();
                break;
            }
        }
    }
}
