/*
 * Reformats the card number field of NPIPCreditCardActivity into groups of four characters as the
 * user types. beforeTextChanged records the cursor position and whether the edit removes
 * characters, and afterTextChanged rebuilds the text from those values.
 */
package com.nornenix;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formatter for card number - adds spaces every 4 characters
 */
public final class CardNumberFormatWatcher implements TextWatcher {

    /**
     * Set while afterTextChanged rewrites the field, so a nested callback returns at once.
     */
    public boolean formatting;
    public int selectionStart;
    public boolean deleting;
    public final NPIPCreditCardActivity activity;

    public CardNumberFormatWatcher(NPIPCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        selectionStart = activity.cardNumberField.getSelectionStart();
        // An edit that replaces more characters than it inserts counts as a delete.
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not used
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;

        formatting = true;
        if (s != null) {
            String clean = s.toString().replace(" ", "");
            StringBuilder formatted = new StringBuilder();
            for (int i = 0; i < clean.length(); i++) {
                // A space goes before every fourth character after the first, so 12345678 becomes
                // 1234 5678.
                if (i > 0 && i % 4 == 0) {
                    formatted.append(" ");
                }
                formatted.append(clean.charAt(i));
            }

            // The watcher is detached during setText and reattached afterwards, so its own rewrite
            // does not fire it again.
            activity.cardNumberField.removeTextChangedListener(this);
            activity.cardNumberField.setText(formatted.toString());

            // Adjust cursor
            int cursor = selectionStart;
            // After a delete, the cursor sits one left of where it was before the edit. Any other
            // edit puts it at the end, and setSelection clamps it to the new length.
            if (deleting && cursor > 0) {
                cursor--;
            } else {
                cursor = formatted.length();
            }
            activity.cardNumberField.setSelection(Math.min(cursor, formatted.length()));

            activity.cardNumberField.addTextChangedListener(this);
        }
        formatting = false;
    }
}
