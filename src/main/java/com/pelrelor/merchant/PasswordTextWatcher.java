/*
 * Watches a password field on the ChangePwd screen and shows an error dialog when the text holds a
 * forbidden character. Mode 0 checks a fixed set of single quote, double quote and space; any
 * other mode checks the screen's stripChars array. Only onTextChanged does any work, because the
 * before and after callbacks route to empty handlers. The text is never altered, so the warning
 * returns on each further edit for as long as the character stays.
 */
package com.pelrelor.merchant;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.norvalia.BasePage;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public final class PasswordTextWatcher implements TextWatcher {
    /**
     * 0 selects the fixed character set; every other value selects the screen's stripChars.
     */
    public final int mode;
    public final ChangePwd pwdActivity;

    public PasswordTextWatcher(ChangePwd activity, int modeSelect) {
        this.mode = modeSelect;
        this.pwdActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                handleAfterEdit(s);
                return;
            default:
                handleAfterText(s);
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                handleTextChange(s, start, count, after);
                return;
            default:
                handleBeforeText(s, start, count, after);
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean found = false;
        ChangePwd changePwd;
        String error;
        switch (this.mode) {
            case 0:
                changePwd = this.pwdActivity;
                boolean found2 = false;
                String toCheck = s.toString();
                Log.d("text", toCheck);
                // The whole current text is scanned, not just the new input. Typing "a b" and then
                // "c" therefore warns twice: once for "a b" and again for "a bc".
                char[] chars = new char[]{'\'', '\"', ' '};
                for (int i = 0; i < 3; i++) {
                    // The loop does not stop at the first match; found2 only records that at least
                    // one of the characters appeared.
                    if (toCheck.contains(Character.toString(chars[i]))) {
                        found2 = true;
                    }
                }
                if (found2) {
                    error = changePwd.getResources().getString(StringResourceIds.pwd_errormsg);
                    BasePage.showToastDialog(DrawableIds.error, changePwd, error);
                    return;
                }
                return;
            default:
                changePwd = this.pwdActivity;
                found = false;
                String toCheck2 = s.toString();
                // stripChars is read on every change, so it must be set on the screen before
                // typing starts. An empty array means nothing is ever reported.
                char[] cArr = changePwd.stripChars;
                int length = cArr.length;
                for (int i2 = 0; i2 < length; i2++) {
                    if (toCheck2.contains(Character.toString(cArr[i2]))) {
                        found = true;
                    }
                }
                if (found) {
                    error = changePwd.getResources().getString(StringResourceIds.pwd_errormsg);
                    BasePage.showToastDialog(DrawableIds.error, changePwd, error);
                    return;
                }
                return;
        }
    }

    private void handleAfterEdit(Editable editText) {
    }

    private void handleBeforeText(CharSequence stripChar, int start, int count, int after) {
    }

    private void handleTextChange(CharSequence stripChar, int start, int count, int after) {
    }

    private void handleAfterText(Editable CheckedTextView) {
    }
}
