package com.pelrelor.merchant.Beans;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount in words the Indian way (crore, lakh, thousand, hundred), for the AmtToWord
 * field of the AEPS receipt. For example "1250.50" gives "One Thousand Two Hundred Fifty Rupees
 * And Fifty Paise Only". Text that is not a number is given back as it is.
 */
public class Currancy {

    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
            "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    public static String convertToIndianCurrency(String num) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(num.trim()).setScale(2, RoundingMode.HALF_UP).abs();
        } catch (RuntimeException e) {
            return num;
        }
        long rupees = amount.longValue();
        int paise = amount.remainder(BigDecimal.ONE).movePointRight(2).intValue();

        StringBuilder words = new StringBuilder();
        words.append(rupees == 0 ? "Zero" : indianWords(rupees));
        words.append(" Rupees");
        if (paise > 0) {
            words.append(" And ").append(belowHundred(paise)).append(" Paise");
        }
        words.append(" Only");
        return words.toString();
    }

    private static String indianWords(long n) {
        StringBuilder sb = new StringBuilder();
        long crore = n / 10000000L;
        n %= 10000000L;
        if (crore > 0) {
            append(sb, indianWords(crore) + " Crore");
        }
        long lakh = n / 100000L;
        n %= 100000L;
        if (lakh > 0) {
            append(sb, belowHundred((int) lakh) + " Lakh");
        }
        long thousand = n / 1000L;
        n %= 1000L;
        if (thousand > 0) {
            append(sb, belowHundred((int) thousand) + " Thousand");
        }
        long hundred = n / 100L;
        n %= 100L;
        if (hundred > 0) {
            append(sb, UNITS[(int) hundred] + " Hundred");
        }
        if (n > 0) {
            append(sb, belowHundred((int) n));
        }
        return sb.toString();
    }

    private static String belowHundred(int n) {
        if (n < 20) {
            return UNITS[n];
        }
        return n % 10 == 0 ? TENS[n / 10] : TENS[n / 10] + " " + UNITS[n % 10];
    }

    private static void append(StringBuilder sb, String part) {
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append(part);
    }
}
