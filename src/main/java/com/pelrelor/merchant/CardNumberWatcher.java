package com.pelrelor.merchant;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Groups the card number typed in CreditCardReort in fours, as the NP credit card screen does:
 * "12345678" becomes "1234 5678". It works on the Editable alone, so it needs no view.
 */
public final class CardNumberWatcher implements TextWatcher {

    // Stops reentry while the text is being rewritten below.
    public boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || s == null) return;
        formatting = true;
        String clean = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < clean.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(" ");
            }
            formatted.append(clean.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            s.replace(0, s.length(), formatted);
        }
        formatting = false;
    }
}
