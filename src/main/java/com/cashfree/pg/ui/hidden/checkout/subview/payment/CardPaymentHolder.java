/*
 * Builds and runs the card entry section of the native checkout. The constructor inflates the card
 * layout, tints its inputs from the CFTheme and starts with every field empty and the pay button
 * disabled. It then attaches focus listeners, text watchers and click listeners, each given this
 * holder. updateButtonState is the gate for paying: it rebuilds cardData from the four fields and
 * enables pay only when every field passes its rule. showErrors marks fields that fail the same
 * rules, reset returns fields and data to the starting state, and updateNfcState toggles the NFC
 * views, gated by the nfcEnabled flag fixed at construction.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.network.e;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.adapter.InputTextWatcher;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardPaymentHolder extends android.support.v4.media.session.a {
    public final View nfcLayout;
    public final TextView nfcWarning;
    public final LinearLayoutCompat cardBody;
    public final TextInputEditText cardHolder;
    public final TextInputLayout cardHolderWrapper;
    public final TextInputEditText cardNumbereditor;
    public final TextInputLayout cardNumberWrapper;
    public final TextInputEditText cardDate;
    public final TextInputEditText cardCvv;
    public final TextInputLayout cardDateWrapper;
    public final ImageView cardType;
    public final TextInputLayout cardCvvWrapper;

    public final MaterialCheckBox saveMethod;
    public final CashfreeNativeCheckoutActivity activity;
    public final e arrowIcon;

    /**
     * Replaced with an empty CardData(0) on each updateButtonState call and on reset, and filled
     * only after all four fields pass, so it holds card details only while that check has pay
     * enabled.
     */
    public CardData cardData;
    /**
     * Starts false; A() sets it to true when it makes cardBody visible, and y() returns it.
     */
    public boolean expanded = false;
    /**
     * Only updateButtonState enables it, once all fields pass; the constructor and reset leave it
     * disabled.
     */
    public final MaterialButton pay;
    /**
     * Fixed at construction; when false, updateNfcState hides both NFC views whatever state it is
     * given.
     */
    public final boolean nfcEnabled;

    public CardPaymentHolder(@NonNull ViewGroup parent,
                             @NonNull OrderDetails orderDetails,
                             @NonNull CFTheme theme,
                             boolean isSaveEnabled,
                             boolean isNfcEnabled,
                             @NonNull CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity) {
        // With a non-null root, inflate attaches the layout to parent and returns parent, so the
        // findViewById lookups below search the parent's whole tree.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_item_payment_mode_card, parent);
        this.activity = cashfreeNativeCheckoutActivity;
        RelativeLayout cardTab = view.findViewById(R.id.rl_card_payment_mode);
        cardBody = view.findViewById(R.id.ll_card_body);
        LinearLayoutCompat cardIcBg = view.findViewById(R.id.view_card_ic);
        AppCompatImageView cardIcon = view.findViewById(R.id.iv_card_ic);
        TextView cardText = view.findViewById(R.id.tv_card);
        // The arrow image is wrapped with the theme; A() later calls animateDownToUp on this
        // wrapper.
        arrowIcon = new e((AppCompatImageView) view.findViewById(R.id.iv_card_arrow), theme);
        cardHolderWrapper = view.findViewById(R.id.til_card_holder);
        cardHolder = view.findViewById(R.id.tie_card_holder);
        cardNumberWrapper = view.findViewById(R.id.til_card_number);
        cardNumbereditor = view.findViewById(R.id.tie_card_number);
        cardType = view.findViewById(R.id.iv_card_type);
        AppCompatImageView nfcIcon = view.findViewById(R.id.nfc_icon);
        TextView nfcText = view.findViewById(R.id.nfc_text);
        nfcWarning = view.findViewById(R.id.nfc_disabled_warning);
        nfcLayout = view.findViewById(R.id.nfc_layout);

        cardDateWrapper = view.findViewById(R.id.til_card_date);
        cardDate = view.findViewById(R.id.tie_card_date);
        cardCvvWrapper = view.findViewById(R.id.til_card_cvv);
        cardCvv = view.findViewById(R.id.tie_card_cvv);
        saveMethod = view.findViewById(R.id.cb_save_card);
        pay = view.findViewById(R.id.btn_card);
        OrderDetails details = orderDetails;
        _COROUTINE.CommonUtils.applyOrderAmount(pay, details, theme);
        // Color.parseColor throws IllegalArgumentException on an unparsable colour string, so a
        // bad theme colour makes construction fail here.
        int primaryColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int grey = Color.GRAY;
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        // States pair with colours by index: an enabled field's hint takes the primary colour and
        // a disabled one takes grey.
        ColorStateList cc = new ColorStateList(new int[][]{new int[] {android.R.attr.state_enabled},
                new int[] {-android.R.attr.state_enabled}},
                new int[] {primaryColor, grey});

        ColorStateList ic = ColorStateList.valueOf(primaryColor);
        ViewCompat.setBackgroundTintList(cardIcBg, ic);
        cardIcon.setImageTintList(ColorStateList.valueOf(primaryColor));
        nfcIcon.setImageTintList(ColorStateList.valueOf(primaryColor));
        cardHolderWrapper.setBoxStrokeColor(primaryColor);
        cardHolderWrapper.setHintTextColor(cc);
        cardNumberWrapper.setBoxStrokeColor(primaryColor);
        cardNumberWrapper.setHintTextColor(cc);
        cardDateWrapper.setBoxStrokeColor(primaryColor);
        cardDateWrapper.setHintTextColor(cc);
        cardCvvWrapper.setBoxStrokeColor(primaryColor);
        cardCvvWrapper.setHintTextColor(cc);
        cardText.setTextColor(primaryTextColor);
        // The save checkbox uses the same enabled-primary, disabled-grey scheme as the hints.
        saveMethod.setButtonTintList(new ColorStateList(new int[][]{new int[] {android.R.attr.state_enabled},
                new int[] {-android.R.attr.state_enabled}},
                new int[] {primaryColor, grey}));
        // This starting state matches what reset() restores: pay disabled, card-type icon hidden,
        // no field errors and save unchecked, so pay stays off until updateButtonState passes.
        pay.setEnabled(false);
        cardType.setVisibility(View.GONE);
        cardHolderWrapper.setErrorEnabled(false);
        cardNumberWrapper.setErrorEnabled(false);
        cardDateWrapper.setErrorEnabled(false);
        cardCvvWrapper.setErrorEnabled(false);
        saveMethod.setChecked(false);
        // Number, expiry and CVV get focus listeners with indexes 0, 1 and 2; the holder name has
        // no focus listener.
        cardNumbereditor.setOnFocusChangeListener(new PaymentFocusChangeListener(this, 0));
        cardDate.setOnFocusChangeListener(new PaymentFocusChangeListener(this, 1));
        cardCvv.setOnFocusChangeListener(new PaymentFocusChangeListener(this, 2));
        cardHolder.addTextChangedListener(new PaymentFieldTextWatcher(this, 1));
        cardNumbereditor.addTextChangedListener(new CardNumberTextWatcher(this));
        // The expiry watcher receives this one-element String array; nothing else in the holder
        // reads it.
        String[] expiryState = new String[1];
        cardDate.addTextChangedListener(new InputTextWatcher(this, expiryState, 1));
        cardCvv.addTextChangedListener(new PaymentFieldTextWatcher(this, 0));
        pay.setOnClickListener(new CardPaymentClickListener(this, 0));
        cardTab.setOnClickListener(new CardPaymentClickListener(this, 1));
        // When saving is disabled, the checkbox is hidden and stays unchecked from the
        // setChecked(false) call above.
        if (!isSaveEnabled) {
            saveMethod.setVisibility(View.GONE);
        }
        this.nfcEnabled = isNfcEnabled;
    }

    public static void updateButtonState(CardPaymentHolder cardPaymentHolder) {
        // Every call first clears the data and disables pay, so a field that stops passing a rule
        // turns pay off and drops the earlier details.
        cardPaymentHolder.cardData = new CardData(0);
        cardPaymentHolder.pay.setEnabled(false);
        // Rules: name at least 3 non-blank chars, sanitised number at least 14 digits, expiry
        // exactly 5 chars and valid MM/YY, CVV at least 3 non-blank chars.
        if (cardPaymentHolder.cardHolder.getText() != null && cardPaymentHolder.cardHolder.getText().toString().trim().length() >= 3
                && cardPaymentHolder.cardNumbereditor.getText() != null && CardUtil.getCardNumberSanitised(cardPaymentHolder.cardNumbereditor.getText().toString()).length() >= 14
                && cardPaymentHolder.cardDate.getText() != null && cardPaymentHolder.cardDate.getText().toString().length() == 5 && CardUtil.isValidDateInMMYY(cardPaymentHolder.cardDate.getText().toString())
                && cardPaymentHolder.cardCvv.getText() != null && cardPaymentHolder.cardCvv.getText().toString().trim().length() >= 3) {
            cardPaymentHolder.cardData.holderName = cardPaymentHolder.cardHolder.getText().toString();
            cardPaymentHolder.cardData.cardNumber = CardUtil.getCardNumberSanitised(cardPaymentHolder.cardNumbereditor.getText().toString());
            // The split relies on the checks above: a five-character expiry such as 08/27 that
            // passes isValidDateInMMYY splits into month 08 and year 27.
            String[] expiryParts = cardPaymentHolder.cardDate.getText().toString().split("/");
            cardPaymentHolder.cardData.expiryMonth = expiryParts[0];
            cardPaymentHolder.cardData.expiryYear = expiryParts[1];
            cardPaymentHolder.cardData.cvv = cardPaymentHolder.cardCvv.getText().toString();
            cardPaymentHolder.pay.setEnabled(true);
        }
    }

    // Expands the card section and reports card as the open payment mode.
    @Override
    public final void A() {
        cardBody.setVisibility(View.VISIBLE);
        expanded = true;
        arrowIcon.animateDownToUp();
        activity.onPaymentModeExpanded(PaymentMode.CARD);
    }

    public final void reset() {
        // The setText calls below also fire the text watchers attached in the constructor. Pay is
        // disabled after them, so it ends up off whatever those watchers did.
        cardData = new CardData(0);
        cardHolder.setText("");
        cardHolderWrapper.setErrorEnabled(false);
        cardNumbereditor.setText("");
        cardNumberWrapper.setErrorEnabled(false);
        cardDate.setText("");
        cardDateWrapper.setErrorEnabled(false);
        cardCvv.setText("");
        cardCvvWrapper.setErrorEnabled(false);
        pay.setEnabled(false);
        saveMethod.setChecked(false);
    }

    /**
     * Shows or hides the NFC layout and the NFC-disabled warning for the given NFC state.
     *
     * @param nfcState The current state of NFC on the device.
     */
    public final void updateNfcState(@NonNull NfcState nfcState) {
        // When NFC was turned off at construction, both views are hidden and the device state is
        // ignored.
        if (!nfcEnabled) {
            nfcLayout.setVisibility(View.GONE);
            nfcWarning.setVisibility(View.GONE);
            return;
        }

        // NFC_DISABLED shows the layout and the warning, and NFC_UNAVAILABLE hides the layout. Any
        // other state shows the layout without the warning.
        switch (nfcState) {
            case NFC_DISABLED:
                nfcLayout.setVisibility(View.VISIBLE);
                nfcWarning.setVisibility(View.VISIBLE);
                break;
            case NFC_UNAVAILABLE:
                nfcLayout.setVisibility(View.GONE);
                break;
            default:
                nfcLayout.setVisibility(View.VISIBLE);
                nfcWarning.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Applies the same rules as updateButtonState, but stage limits how far it checks. Stage 1
     * marks nothing, stage 2 checks only the name, stage 3 checks the name and number, and any
     * other value, such as 0, checks the name, number and expiry. For example, stage 3 with a
     * short name, a ten-digit number and a bad date marks the name and number but not the date.
     */
    public final void showErrors(int stage) {
        if ((stage != 1)) {
            if ((cardHolder.getText() == null) || (cardHolder.getText().toString().trim().length() < 3)) {
                cardHolderWrapper.setError("Enter card holder's name.");
                cardHolderWrapper.setErrorEnabled(true);
            }

            if ((stage != 2)) {
                if ((cardNumbereditor.getText() == null) || (CardUtil.getCardNumberSanitised(cardNumbereditor.getText().toString()).length() < 14)) {
                    cardNumberWrapper.setError("Enter a valid card number.");
                    cardNumberWrapper.setErrorEnabled(true);
                }

                if ((stage != 3)) {
                    // A null or wrong-length value gets the format message. For example, 0827 gets
                    // the format message, while a five-character value rejected by
                    // isValidDateInMMYY gets the validity message.
                    if (cardDate.getText() == null) {
                        cardDateWrapper.setError("Expiry in MM/YY.");
                        cardDateWrapper.setErrorEnabled(true);
                    } else if (cardDate.getText().toString().length() != 5) {
                        cardDateWrapper.setError("Expiry in MM/YY.");
                        cardDateWrapper.setErrorEnabled(true);
                    } else if (!CardUtil.isValidDateInMMYY(cardDate.getText().toString())) {
                        cardDateWrapper.setError("Enter valid date in MM/YY.");
                        cardDateWrapper.setErrorEnabled(true);
                    }
                }
            }
        }
    }

    // Whether the card section is currently expanded.
    @Override
    public final boolean y() {
        return expanded;
    }
}
