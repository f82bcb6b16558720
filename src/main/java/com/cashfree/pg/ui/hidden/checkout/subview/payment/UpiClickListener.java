/*
 * Handles taps in the UPI payment section, with the constructor's action code choosing which of
 * two behaviours onClick runs. For action 0 the tapped view's tag carries a UpiAppPaymentData,
 * which is copied into a PaymentInitiationData and handed to the host activity's payment handler.
 * For any other action the host's collect body is shown or hidden and its arrow animated. All
 * state it reads or changes lives on the UpiPaymentModeView passed in.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class UpiClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: the host's itemClickListener uses 0, and the collect header's
     * listener uses 1.
     */
    public final int action;
    public final UpiPaymentModeView host;

    public UpiClickListener(UpiPaymentModeView upiPaymentModeView, int i) {
        this.action = i;
        this.host = upiPaymentModeView;
    }

    @Override
    public final void onClick(View view) {
        // 0 starts a payment with the tapped option, anything else toggles the collect section
        switch (action) {
            case 0:
                UpiPaymentModeView upiPaymentModeView = host;
                UpiAppPaymentData upiAppPaymentData = (UpiAppPaymentData) view.getTag();
                PaymentMode paymentMode = upiAppPaymentData.paymentMode;
                PaymentMode paymentMode2 = PaymentMode.UPI_COLLECT;
                String str = upiAppPaymentData.id;
                // Only UPI_COLLECT needs checking, so QR_CODE with a null id passes straight
                // through. A collect entry goes on only when kotlin.jvm.a.G(id) is false and
                // ValidationUtil accepts the id.
                if (paymentMode != paymentMode2 || (!kotlin.jvm.a.G(str) && ValidationUtil.isUpiVpaValid(str))) {
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(upiAppPaymentData.paymentMode);
                    paymentInitiationData.setId(str);
                    paymentInitiationData.setImageRawData(upiAppPaymentData.imageRawData);
                    paymentInitiationData.setName(upiAppPaymentData.name);
                    // The save flag comes from the host, which starts true and is kept in step
                    // with the save checkbox.
                    paymentInitiationData.setSaveMethod(upiPaymentModeView.saveMethod);
                    upiPaymentModeView.checkoutActivity.paymentHandler.initiateUpiPayment(paymentInitiationData);
                    return;
                }
                // A rejected collect id starts no payment; the error shows on the host's shared
                // VPA field.
                TextInputLayout textInputLayout = upiPaymentModeView.vpaInputLayout;
                textInputLayout.setError("Please enter a valid upi id.");
                textInputLayout.setErrorEnabled(true);
                return;
            default:
                UpiPaymentModeView upiPaymentModeView2 = host;
                ConstraintLayout constraintLayout = upiPaymentModeView2.collectBody;
                int visibility = constraintLayout.getVisibility();
                com.airbnb.lottie.network.e listenerDispatcher = upiPaymentModeView2.collectArrowAnimator;
                MaterialCardView materialCardView = upiPaymentModeView2.collectCard;
                // 0 is View.VISIBLE and 8 is View.GONE, so an open body is hidden at once with no
                // transition.
                if (visibility == 0) {
                    constraintLayout.setVisibility(8);
                    listenerDispatcher.animateUpToDown();
                    return;
                } else {
                    // Before the body is shown, the collect card gets a delayed AutoTransition so
                    // the layout change is animated.
                    AutoTransition aVar = new AutoTransition();
                    TransitionManager.beginDelayedTransition(materialCardView, aVar);
                    constraintLayout.setVisibility(0);
                    listenerDispatcher.animateDownToUp();
                    return;
                }
        }
    }
}
