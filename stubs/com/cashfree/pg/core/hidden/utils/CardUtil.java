// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its card number helpers.
package com.cashfree.pg.core.hidden.utils;

import java.util.Calendar;
import java.util.Locale;

public final class CardUtil {
    private CardUtil() {
    }

    public static final class CardFormatResult {
        private final String formattedNumber;
        private final int cursorPosition;
        private final boolean updated;

        public CardFormatResult(String formattedNumber, int cursorPosition, boolean updated) {
            this.formattedNumber = formattedNumber;
            this.cursorPosition = cursorPosition;
            this.updated = updated;
        }

        public String getFormattedNumber() {
            return formattedNumber;
        }

        public int getCursorPosition() {
            return cursorPosition;
        }

        public boolean isUpdated() {
            return updated;
        }
    }

    public static String getCardNumberSanitised(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    /** Groups the digits in fours; the cursor keeps its place among the digits. */
    public static CardFormatResult getCardNumberFormatted(String number, int cursor) {
        String digits = getCardNumberSanitised(number);
        int digitsBeforeCursor = getCardNumberSanitised(number.substring(0, Math.max(0, Math.min(cursor, number.length())))).length();
        StringBuilder sb = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
            if (i < digitsBeforeCursor) {
                newCursor = sb.length();
            }
        }
        String formatted = sb.toString();
        return new CardFormatResult(formatted, newCursor, !formatted.equals(number));
    }

    public static CardType getCardType(String number) {
        String d = getCardNumberSanitised(number);
        if (d.startsWith("4")) {
            return CardType.VISA;
        }
        if (d.matches("^(5[1-5]|2[2-7]).*")) {
            return CardType.MASTERCARD;
        }
        if (d.matches("^3[47].*")) {
            return CardType.AMEX;
        }
        if (d.matches("^(60|65|81|82|508).*")) {
            return CardType.RUPAY;
        }
        if (d.matches("^(50|56|57|58|63|67).*")) {
            return CardType.MAESTRO;
        }
        if (d.matches("^3(0[0-5]|[689]).*")) {
            return CardType.DINERS;
        }
        if (d.matches("^35.*")) {
            return CardType.JCB;
        }
        return CardType.UNKNOWN;
    }

    public static CardType getCardTypeByName(String name) {
        if (name == null) {
            return CardType.UNKNOWN;
        }
        try {
            return CardType.valueOf(name.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return CardType.UNKNOWN;
        }
    }

    /** True for a month 01-12 and a year not past, written MM/YY. */
    public static boolean isValidDateInMMYY(String date) {
        if (date == null || !date.matches("^(0[1-9]|1[0-2])/[0-9]{2}$")) {
            return false;
        }
        int month = Integer.parseInt(date.substring(0, 2));
        int year = 2000 + Integer.parseInt(date.substring(3, 5));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }
}
