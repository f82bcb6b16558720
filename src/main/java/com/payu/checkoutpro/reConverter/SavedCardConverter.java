/*
 * Converts a saved quick-pay card into a SavedCardOption and applies card charges. The title is
 * split into bank name and card number, the card type comes from the saved payment type, and the
 * bin comes from the card number. applyCharges then looks up the card's bank code in the credit or
 * debit card list of CheckoutState.payuResponse. The option is built and charged in every case but
 * returned only for token transactions; otherwise the list is empty.
 */
package com.payu.checkoutpro.reConverter;

import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardType;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SavedCardOption;
import com.payu.checkoutpro.utils.CheckoutState;
import com.payu.checkoutpro.utils.CheckoutUtils;
import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.QuickPay.QuickPaySavedOption;
import com.payu.india.Model.TaxSpecification;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class SavedCardConverter {

    public static final SavedCardConverter instance = new SavedCardConverter();

    public final ArrayList<PaymentOption> convert(QuickPaySavedOption quickPaySavedOption) {

        SavedCardOption savedCardOption = new SavedCardOption();
        ArrayList<PaymentOption> savedCardOptionList = new ArrayList<>();
        List<String> cbBinInfoList = null;
        if (quickPaySavedOption.getPgTitle() != null) {
            cbBinInfoList = StringsKt.split(quickPaySavedOption.getPgTitle(), new String[]{"-"}, false, 0);
        }

        // Only a title with exactly two "-" parts fills these: "Bank-4111110000001234" gives bank
        // "Bank" and card number "4111110000001234".
        if (cbBinInfoList != null && cbBinInfoList.size() == 2) {
            savedCardOption.setCardNumber(cbBinInfoList.get(1));
            savedCardOption.setBankName(cbBinInfoList.get(0));
        }
        // The ibibo code is the card's bank code, which applyCharges matches against the payment details.
        savedCardOption.setBankCode(quickPaySavedOption.getIbiboCode());

        savedCardOption.setBankDown(!quickPaySavedOption.isPgUP());

        CardBinInfo cardBinInfo = new CardBinInfo();

        // The payment type is upper-cased with Locale.ROOT before valueOf, so "cc" maps to CC; a
        // name with no CardType constant throws IllegalArgumentException.
        cardBinInfo.setCardType(CardType.valueOf(quickPaySavedOption.getPaymentType().toUpperCase(Locale.ROOT)));
        cardBinInfo.setCardScheme(CheckoutUtils.instance.getCardScheme(quickPaySavedOption.getIbiboCode()));
        // The bin is the first six characters, so the card number needs at least six; from
        // "4111110000001234" it is "411111".
        cardBinInfo.setBinNumber(savedCardOption.getCardNumber().substring(0, 6));

        savedCardOption.setCardBinInfo(cardBinInfo);


        savedCardOption.setCardToken(quickPaySavedOption.getPgDetails());

        savedCardOption.setTokenTxn(quickPaySavedOption.isTokenTxn());

        savedCardOption.setPaymentType(PaymentType.CARD);

        savedCardOption.setPhoneNumber(quickPaySavedOption.getPhoneNumber());

        savedCardOption.setPaymentMode(quickPaySavedOption.getPaymentType());

        // Built from the bank name parsed above, whereas the BNPL and wallet converters pass the
        // ibibo code.
        savedCardOption.setOtherParams(CheckoutUtils.instance.createOtherParams("cc", savedCardOption.getBankName()));

        savedCardOption.setUserCredential(quickPaySavedOption.getUserCredential());

        // The category, or "" when it is null, picks the card type used for charges; it is
        // separate from the type set on the bin info.
        applyCharges(savedCardOption, CheckoutUtils.instance.getCardType(Objects.toString(quickPaySavedOption.getCategory(), "")));

        // Non-token options are dropped only here, after all of the work above.
        if (quickPaySavedOption.isTokenTxn()) {
            savedCardOptionList.add(savedCardOption);
        }


        return savedCardOptionList;

    }

    /**
     * Sets the additional charge and GST percentage for a CC or DC card by matching its bank code,
     * ignoring case, against that type's payment details list; any other card type is left
     * unchanged.
     */
    public final void applyCharges(SavedCardOption savedCardOption, CardType cardType) {
        ArrayList<PaymentDetails> paymentDetails;
        Double additionalCharge;
        Double gstValue;
        TaxSpecification taxSpecification;
        int i, j;

        switch (cardType) {
            case CC:
                paymentDetails = CheckoutState.payuResponse != null ? CheckoutState.payuResponse.getCreditCard() : null;
                if (paymentDetails == null) {
                    paymentDetails = new ArrayList<>();
                }

                i = 0;
                j = paymentDetails.size();
                while (i < j) {
                    PaymentDetails detail = paymentDetails.get(i);
                    ++i;
                    // Each match overwrites the values, so with duplicate bank codes the last
                    // matching entry wins.
                    if ((StringsKt.equals(detail.getBankCode(), savedCardOption.getBankCode(), true))) {

                        additionalCharge = detail.getAdditionalCharge() != null ? StringsKt.toDoubleOrNull(detail.getAdditionalCharge()) : null;
                        // A missing or unparseable charge becomes 0.0: "10.5" gives 10.5, "abc"
                        // gives 0.0.
                        savedCardOption.setAdditionalCharge(additionalCharge != null ? additionalCharge : Double.valueOf(0.0D));

                        taxSpecification = CheckoutState.payuResponse != null ? CheckoutState.payuResponse.getTaxSpecification() : null;
                        gstValue = taxSpecification != null && taxSpecification.getCcTaxValue() != null ? StringsKt.toDoubleOrNull(taxSpecification.getCcTaxValue()) : null;
                        // The GST rate is the response's credit card tax value, with the same 0.0
                        // fallback.
                        savedCardOption.setGstPercentageValue(gstValue != null ? gstValue : Double.valueOf(0.0D));
                    }
                }
                break;
            case DC:
                paymentDetails = CheckoutState.payuResponse != null ? CheckoutState.payuResponse.getDebitCard() : null;
                if (paymentDetails == null) {
                    paymentDetails = new ArrayList<>();
                }

                i = 0;
                j = paymentDetails.size();
                while (i < j) {
                    PaymentDetails detail = paymentDetails.get(i);
                    ++i;
                    if ((StringsKt.equals(detail.getBankCode(), savedCardOption.getBankCode(), true))) {
                        additionalCharge = detail.getAdditionalCharge() != null ? StringsKt.toDoubleOrNull(detail.getAdditionalCharge()) : null;
                        savedCardOption.setAdditionalCharge(additionalCharge != null ? additionalCharge : Double.valueOf(0.0D));

                        taxSpecification = CheckoutState.payuResponse != null ? CheckoutState.payuResponse.getTaxSpecification() : null;
                        // The debit branch reads the debit card list and the debit tax value and
                        // otherwise matches the credit branch.
                        gstValue = taxSpecification != null && taxSpecification.getDcTaxValue() != null ? StringsKt.toDoubleOrNull(taxSpecification.getDcTaxValue()) : null;
                        savedCardOption.setGstPercentageValue(gstValue != null ? gstValue : Double.valueOf(0.0D));
                    }
                }
                break;
            default:
                break;
        }
    }
}
