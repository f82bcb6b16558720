/*
 * Turns raw note maps into CustomNote objects. Each map must hold a String under "custom_note" and
 * may hold an ArrayList of PaymentType names under "custom_note_category". Entries without a
 * String note are skipped, and a missing or non-list category gives an empty payment type list.
 */
package com.payu.checkoutpro.parser.utils;

import com.payu.base.models.CustomNote;
import com.payu.base.models.PaymentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CustomNoteParser {

    public static final CustomNoteParser instance = new CustomNoteParser();

    public final ArrayList<CustomNote> parseCustomNotes(final ArrayList<HashMap<String, Object>> customNotes) {
        ArrayList<CustomNote> customNoteList = new ArrayList<>();

        // Null entries are dropped before iteration; customNotes must not be null.
        Iterator iterator = ((List<?>) CollectionsKt.filterNotNull(customNotes)).iterator();

        while (iterator.hasNext()) {
            HashMap<String, Object> notes = (HashMap<String, Object>) iterator.next();

            Object noteMessageObj = notes.get("custom_note");
            String noteMessage;

            if (noteMessageObj instanceof String) {
                noteMessage = (String) noteMessageObj;
            } else {
                noteMessage = null;
            }

            // Example: {"custom_note": "Pay now", "custom_note_category": ["CARD", "WALLET"]}
            // yields CustomNote("Pay now", [CARD, WALLET]); with no category it yields
            // CustomNote("Pay now", []).
            if (noteMessage != null) {
                ArrayList<PaymentType> paymentModesList = new ArrayList<>();
                Object paymentModeObj = notes.get("custom_note_category");
                ArrayList<String> paymentModes;

                if (paymentModeObj instanceof ArrayList) {
                    paymentModes = (ArrayList<String>) paymentModeObj;
                } else {
                    paymentModes = null;
                }

                if (paymentModes != null) {
                    int i = 0;
                    int j = paymentModes.size();
                    while (i < j) {
                        String paymentMode = paymentModes.get(i);

                        // valueOf needs the exact constant name; an unknown or lower-case name
                        // throws IllegalArgumentException and aborts the whole parse.
                        paymentModesList.add(PaymentType.valueOf(paymentMode));

                        ++i;
                    }
                }
                customNoteList.add(new CustomNote(noteMessage, paymentModesList));
            }

        }
        return customNoteList;
    }

}
