/*
 * Handles the change-password screen. Action 0 closes it when l.l() returns true, and any other
 * action validates the passwords and the optional SMS PIN, then sends the change request. The
 * typed old and new passwords are first copied into oldPassword and newPassword on the screen, so
 * those fields hold the latest entry even when a later check fails. Checks run in a fixed order,
 * and each failure shows an error dialog and returns at once. Only when every check passes and the
 * network is available does the request start, with a ResponseHandler tagged 4.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.ResponseHandler;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

public final class ChangePwdClickListener implements View.OnClickListener {
    public final int action;
    public final ChangePwd pwdScreen;

    public ChangePwdClickListener(ChangePwd changePwd, int action) {
        this.action = action;
        this.pwdScreen = changePwd;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                if (l.l()) {
                    pwdScreen.finish();
                }
                break;
            }
            default: {
                ChangePwd changePwd = pwdScreen;
                changePwd.oldPassword = changePwd.oldPwdInput.getText().toString();
                changePwd.newPassword = changePwd.newPwdInput.getText().toString();
                if (changePwd.oldPassword.length() == 0) {
                    String str = changePwd.getResources().getString(StringResourceIds.entrPassword);
                    BasePage.showToastDialog(DrawableIds.error, changePwd, str);
                    changePwd.oldPwdInput.requestFocus();
                    return;
                }
                if (changePwd.newPassword.length() == 0) {
                    String str = changePwd.getResources().getString(StringResourceIds.entrPassword);
                    BasePage.showToastDialog(DrawableIds.error, changePwd, str);
                    changePwd.newPwdInput.requestFocus();
                    return;
                }
                // Identical passwords are rejected before the old one is compared with d.w_2, so
                // this message wins when both problems apply.
                if (changePwd.newPassword.equals(changePwd.oldPassword)) {
                    BasePage.showToastDialog(DrawableIds.error, changePwd, "New Password must not same as Old Password");
                    changePwd.newPwdInput.requestFocus();
                    return;
                }
                // The old password must equal d.w_2 exactly, including case and spaces.
                if (!changePwd.oldPassword.equals(d.w_2)) {
                    BasePage.showToastDialog(DrawableIds.error, changePwd, "Please Enter Correct Old Password");
                    changePwd.oldPwdInput.requestFocus();
                    return;
                }
                // Each of the following checks runs in turn: characters from stripChars are
                // rejected in the old and new passwords, and the SMS PIN is validated when
                // required.
                if (changePwd.newPassword.length() > 0) {
                    for (char c : changePwd.stripChars) {
                        // A single character from stripChars anywhere in the password is enough to
                        // stop the click; the loop returns on the first hit.
                        if (changePwd.oldPassword.contains(Character.toString(c))) {
                            String str = changePwd.getResources().getString(StringResourceIds.pwd_errormsg);
                            BasePage.showToastDialog(DrawableIds.error, changePwd, str);
                            return;
                        }
                    }
                }
                if (changePwd.newPassword.length() > 0) {
                    for (char c : changePwd.stripChars) {
                        if (changePwd.newPassword.contains(Character.toString(c))) {
                            String str = changePwd.getResources().getString(StringResourceIds.pwd_errormsg);
                            BasePage.showToastDialog(DrawableIds.error, changePwd, str);
                            return;
                        }
                    }
                }
                // This check is skipped entirely when d.S is false. On failure the message comes
                // from BasePage.errorMessage and focus moves to the PIN field.
                if (d.S && !BasePage.validateSmsPin(changePwd, changePwd.smsPinInput.getText().toString())) {
                    BasePage.showToastDialog(DrawableIds.error, changePwd, BasePage.errorMessage);
                    changePwd.smsPinInput.requestFocus();
                    return;
                }
                try {
                    if (BasePage.isNetworkConnected(changePwd)) {
                        // The values are read again from the input fields and match the copies
                        // taken at the start of the click. The return skips the no-network
                        // message.
                        new com.cashfree.pg.image_caching.b(changePwd, new ResponseHandler(this, 4), changePwd.oldPwdInput.getText().toString(), changePwd.newPwdInput.getText().toString()).m("ChangePassword");
                        return;
                    }
                    // Reached only when isNetworkConnected returns false.
                    String str = changePwd.getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showToastDialog(DrawableIds.error, changePwd, str);
                }
                catch (Exception exception) {
                    // Exceptions are printed and sent to Crashlytics without any dialog.
                    exception.printStackTrace();
                    Crashlytics.logException(exception);
                }
            }
        }
    }
}
