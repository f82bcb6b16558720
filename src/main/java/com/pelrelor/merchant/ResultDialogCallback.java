/*
 * Reports a request outcome on the ComplaintRegister screen, reached through the submit listener's
 * owner field.
 */
package com.pelrelor.merchant;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;

public final class ResultDialogCallback implements StringCallback {
    public final com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.SubmitClickListener owner;

    public ResultDialogCallback(com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.SubmitClickListener f) {
        this.owner = f;
    }

    @Override
    public final void run(String response) {
        // A static status of "0" shows an alert with the app name as title, the static message and
        // an OK button. Any other status shows the same message as an error toast.
        boolean equals = okhttp3.internal.platform.d.o_2.equals("0");
        // The cast throws ClassCastException if the owner is not a ComplaintRegister.
        ComplaintRegister activity = (ComplaintRegister) this.owner.owner;
        if (equals) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.MyAlertDialogTheme);
            builder.setTitle(StringResourceIds.app_name);
            builder.setMessage(okhttp3.internal.platform.d.f_2);
            builder.setPositiveButton("OK", new androidx.biometric.v(this, 9));
            builder.show();
            return;
        }
        String f_2 = okhttp3.internal.platform.d.f_2;
        BasePage.showToastDialog(DrawableIds.error, activity, f_2);
    }
}
