/*
 * Builds at most one BnplOption from a saved quick-pay option. The option is produced only when
 * CheckoutState.paymentOptionsByType holds a BnplOption under BNPL for the saved option's ibibo
 * code. That stored entry serves only as a gate, and every field of the new option comes from the
 * saved option. Tax charges are then applied by PaymentModeConverter.
 */
package com.payu.checkoutpro.reConverter;

import com.payu.base.models.BnplOption;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.utils.CheckoutState;
import com.payu.checkoutpro.utils.CheckoutUtils;
import com.payu.india.Model.QuickPay.QuickPaySavedOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

public final class BnplOptionConverter {

    public static final BnplOptionConverter instance = new BnplOptionConverter();

    public final ArrayList<PaymentOption> convert(QuickPaySavedOption quickPaySavedOption) {
        BnplOption bnplOption = new BnplOption();
        ArrayList<PaymentOption> bnplOptionList = new ArrayList<>();
        PaymentType paymentType = PaymentType.BNPL;


        HashMap<PaymentType, HashMap<String, Object>> optionsMap = CheckoutState.paymentOptionsByType;
        HashMap<String, Object> bnplOptions = optionsMap.get(paymentType);

        // No BNPL map, or no BnplOption under this code, returns an empty list.
        if (bnplOptions != null) {

            Object optionObj = bnplOptions.get(quickPaySavedOption.getIbiboCode());

            BnplOption currentOption;
            if (optionObj instanceof BnplOption) {
                currentOption = (BnplOption) optionObj;
            } else {
                currentOption = null;
            }

            if (currentOption != null) {
                List<String> bnplDetails = null;

                if (quickPaySavedOption.getPgTitle() != null) {
                    bnplDetails = StringsKt.split(quickPaySavedOption.getPgTitle(), new String[]{"-"}, false, 0);
                }

                // A title that splits into exactly two parts on "-" keeps the first part, so
                // "Alpha-Beta" gives "Alpha"; "Alpha" or "A-B-C" keep the whole title.
                if (bnplDetails == null || bnplDetails.size() != 2) {
                    bnplOption.setBankName(quickPaySavedOption.getPgTitle());

                } else {
                    bnplOption.setBankName(bnplDetails.get(0));
                }
                // The isPgUP value is negated, as in the wallet converter.
                bnplOption.setBankDown(!quickPaySavedOption.isPgUP());
                bnplOption.setPaymentType(paymentType);
                bnplOption.setBankCode(quickPaySavedOption.getIbiboCode());
                // The phone number is filled from pgDetails, not from getPhoneNumber as in the
                // wallet converter.
                bnplOption.setPhoneNumber(quickPaySavedOption.getPgDetails());
                bnplOption.setOtherParams(CheckoutUtils.instance.createOtherParams("bankcode", quickPaySavedOption.getIbiboCode()));
                PaymentModeConverter.INSTANCE.applyTaxCharges(bnplOption, paymentType);

                bnplOptionList.add(bnplOption);

            }
        }

        return bnplOptionList;
    }
}
