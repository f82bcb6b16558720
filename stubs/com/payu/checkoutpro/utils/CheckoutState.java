// Stand-in for PayU Checkout Pro (in.payu:payu-checkout-pro; the served 1.8.0 lacks this class): the
// state of one checkout, the server's payment options and the settings they are shown with.
package com.payu.checkoutpro.utils;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SodexoCardOption;
import com.payu.india.Model.PayuResponse;

import java.util.ArrayList;
import java.util.HashMap;

public final class CheckoutState {
    public static PayuResponse payuResponse;
    public static BaseApiLayer apiLayer;
    public static boolean isOptionsHidden;
    public static String sodexoIdentifier;
    /** The options of each payment type, by bank or app code. */
    public static HashMap<PaymentType, HashMap<String, Object>> paymentOptionsByType = new HashMap<>();

    private CheckoutState() {
    }

    /** The closed-loop wallet as a mode with one option, its balance not fetched yet. */
    public static PaymentMode buildWalletMode(PayuResponse response) {
        return singleOptionMode(PaymentType.WALLET, "Closed loop wallet");
    }

    /** The Sodexo meal card as a mode with one option, its balance not fetched yet. */
    public static PaymentMode buildSodexoMode(PayuResponse response) {
        return singleOptionMode(PaymentType.SODEXO, "Sodexo");
    }

    private static PaymentMode singleOptionMode(PaymentType type, String name) {
        PaymentMode mode = new PaymentMode(type, name);
        ArrayList<PaymentOption> options = new ArrayList<>();
        SodexoCardOption option = new SodexoCardOption();
        option.setBankName(name);
        option.setPaymentType(type);
        options.add(option);
        mode.setOptionDetail(options);
        return mode;
    }
}
