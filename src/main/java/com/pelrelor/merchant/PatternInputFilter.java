package com.pelrelor.merchant;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts or drops an edit depending on whether the resulting text matches the pattern; pattern
 * must be set before the filter runs.
 */
public final class PatternInputFilter implements InputFilter {
    public Pattern pattern;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // This matches the text that would result from the edit, not dest alone.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        Matcher matcher = pattern.matcher(result);
        // Returning "" discards the insertion; null keeps it unchanged.
        if (!matcher.matches()) return "";
        return null;
    }

}
