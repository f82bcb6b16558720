/*
 * Builds at most one WalletOption from a saved quick-pay option, gated on a WalletOption stored
 * under the WALLET type for its ibibo code in CheckoutState.paymentOptionsByType. Fields come from
 * the saved option, and tax charges come from PaymentModeConverter. For the "PPSDKLES" code the
 * option is kept only when the app package checked below is installed with a version code above
 * 94033. That version is then stored on the option.
 */
package com.payu.checkoutpro.reConverter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.WalletOption;
import com.payu.checkoutpro.utils.CheckoutState;
import com.payu.checkoutpro.utils.CheckoutUtils;
import com.payu.india.Model.QuickPay.QuickPaySavedOption;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.text.StringsKt;

public final class WalletOptionConverter {

    public static final WalletOptionConverter instance = new WalletOptionConverter();

    public final ArrayList<PaymentOption> convert(Context context, QuickPaySavedOption quickPaySavedOption) {

        WalletOption walletOption = new WalletOption();

        ArrayList<PaymentOption> walletOptionList = new ArrayList<>();
        PaymentType paymentType = PaymentType.WALLET;


        HashMap<PaymentType, HashMap<String, Object>> optionsMap = CheckoutState.paymentOptionsByType;

        HashMap<String, Object> walletOptions = optionsMap.get(paymentType);

        // A missing WALLET map or a non-wallet entry leaves currentOption null and returns an
        // empty list.
        Object optionObj = walletOptions == null ? null : walletOptions.get(quickPaySavedOption.getIbiboCode());

        WalletOption currentOption;

        if (optionObj instanceof WalletOption) {
            currentOption = (WalletOption) optionObj;
        } else {
            currentOption = null;
        }

        if (currentOption != null) {

            walletOption.setBankName(quickPaySavedOption.getPgTitle());

            walletOption.setOtherParams(CheckoutUtils.instance.createOtherParams("cashcard", quickPaySavedOption.getIbiboCode()));

            walletOption.setBankDown(!quickPaySavedOption.isPgUP());

            walletOption.setPaymentType(paymentType);
            walletOption.setBankCode(quickPaySavedOption.getIbiboCode());
            walletOption.setSubText(quickPaySavedOption.getPgDetails());

            walletOption.setPhoneNumber(quickPaySavedOption.getPhoneNumber());

            PaymentModeConverter.INSTANCE.applyTaxCharges(walletOption, paymentType);

            PackageInfo pinfo = null;
            long androidMaxVersionCode;
            try {
                // A null context leaves pinfo null and the version at 0, which later fails the
                // version check.
                PackageManager packageManager = context == null ? null : context.getPackageManager();
                pinfo = packageManager == null ? null : packageManager.getPackageInfo("com.phonepe.app", PackageManager.GET_ACTIVITIES);
                androidMaxVersionCode = pinfo == null ? 0L : pinfo.versionCode;

            } catch (PackageManager.NameNotFoundException e) {
                Log.e("com.phonepe.app", "failed to get package info for package name = {com.phonepe.app}, exception message = {" + e.getMessage() + "}");
                // -1 marks a missing package; since pinfo stays null, it also fails the check.
                androidMaxVersionCode = -1L;
            }


            // A version code of 94100 gives "94100"; 94033 or below gives null.
            String appVersion = pinfo != null && androidMaxVersionCode > 94033L ? String.valueOf(androidMaxVersionCode) : null;

            // Other codes skip this check and are always added.
            if (StringsKt.equals(quickPaySavedOption.getIbiboCode(), "PPSDKLES", true)) {
                if (appVersion != null && appVersion.length() != 0) {
                    walletOption.setPgAppVersion(appVersion);
                } else {
                    // The gated code without a suitable installed version yields an empty list
                    // rather than an option without a version.
                    return walletOptionList;
                }
            }
            walletOptionList.add(walletOption);
        }


        return walletOptionList;
    }
}
