/*
 * Reformats the card number field as the user types and shows the brand icon for the digits
 * entered. Every edit first clears the field's error. afterTextChanged then formats the text
 * around the cursor and detects the card type. When formatting changes the text, writing it back
 * fires this watcher again, and the button state is refreshed only on a pass where no reformat is
 * needed.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;

public final class CardNumberTextWatcher implements TextWatcher {
    public final CardPaymentHolder holder;

    public CardNumberTextWatcher(CardPaymentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        holder.cardNumberWrapper.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        CardUtil.CardFormatResult cardFormatResult =
                CardUtil.getCardNumberFormatted(s.toString(),
                        holder.cardNumbereditor.getSelectionStart());
        // A card type with no front image hides the icon rather than leaving an earlier brand
        // visible.
        CardType cardType = CardUtil.getCardType(s.toString());

        if (cardType.getFrontResource() == null) {
            holder.cardType.setVisibility(View.GONE);
        } else {
            holder.cardType.setImageResource(cardType.getFrontResource());
            holder.cardType.setVisibility(View.VISIBLE);
        }

        // setText re-enters afterTextChanged, so the cycle ends only once isUpdated returns false
        // for the current text. Setting the selection afterwards keeps the cursor where the format
        // result places it.
        if (cardFormatResult.isUpdated()) {
            holder.cardNumbereditor.setText(cardFormatResult.getFormattedNumber());
            holder.cardNumbereditor.setSelection(cardFormatResult.getCursorPosition());
        } else {
            CardPaymentHolder.updateButtonState(holder);
        }
    }
}
