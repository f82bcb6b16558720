/*
 * Handles the change-mobile-number screen. Action 0 closes the screen when l.l() returns true. Any
 * other action validates the old number, the new number and the SMS PIN in a fixed if-else order,
 * so only the first failure is reported as an error dialog, and some failures also move focus to
 * the field concerned. When every check passes and the network is available, the request is built
 * from the current input text with a ResponseHandler tagged 3.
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

public final class ChangeMobNoClickListener implements View.OnClickListener {
    public final int action;
    public final ChangeMobNo screen;

    public ChangeMobNoClickListener(ChangeMobNo changeMobNo, int action) {
        this.action = action;
        this.screen = changeMobNo;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                if (l.l()) {
                    screen.finish();
                }
                break;
            }
            default: {
                String oldMobile = screen.oldMobileInput.getText().toString();
                String newMobile = screen.newMobileInput.getText().toString();
                String smsPin = screen.smsPinInput.getText().toString();
                // d.e_2 is read before any check. The typed old number must equal it exactly, so
                // surrounding spaces make the match fail.
                String registeredMobile = d.e_2;
                if (oldMobile.length() == 0) {
                    String str = screen.getResources().getString(StringResourceIds.plsentermobno);
                    BasePage.showToastDialog(DrawableIds.error, screen, str);
                    screen.oldMobileInput.requestFocus();
                } else if (newMobile.length() == 0) {
                    String str = screen.getResources().getString(StringResourceIds.plsentermobno);
                    BasePage.showToastDialog(DrawableIds.error, screen, str);
                    screen.newMobileInput.requestFocus();
                } else if (newMobile.equals(oldMobile)) {
                    BasePage.showToastDialog(DrawableIds.error, screen, "New Mobile No must not same as Old Mobile No");
                } else if (newMobile.length() == 10 && oldMobile.length() == 10) {
                    if (!oldMobile.equals(registeredMobile)) {
                        String str = screen.getResources().getString(StringResourceIds.plsenteroldmobcorrect);
                        BasePage.showToastDialog(DrawableIds.error, screen, str);
                        screen.oldMobileInput.requestFocus();
                    } else if (d.S && !BasePage.validateSmsPin(screen, smsPin)) {
                        BasePage.showToastDialog(DrawableIds.error, screen, BasePage.errorMessage);
                        screen.smsPinInput.requestFocus();
                    } else {
                        try {
                            if (BasePage.isNetworkConnected(screen)) {
                                // The input fields are read again here rather than taken from the
                                // locals, which hold the same text. The screen, the
                                // ResponseHandler tagged 3 and the operation name ChangeMobileNo
                                // go along with them.
                                new com.cashfree.pg.image_caching.b(screen, new ResponseHandler(this, 3), screen.oldMobileInput.getText().toString(), screen.newMobileInput.getText().toString()).m("ChangeMobileNo");
                            } else {
                                String str = screen.getResources().getString(StringResourceIds.checkinternet);
                                BasePage.showToastDialog(DrawableIds.error, screen, str);
                            }
                        }
                        catch (Exception exception) {
                            // Failures while starting the request are printed and reported to
                            // Crashlytics, and no dialog is shown to the user.
                            exception.printStackTrace();
                            Crashlytics.logException(exception);
                        }
                    }
                } else {
                    String str = screen.getResources().getString(StringResourceIds.plsenterdigitmobno);
                    BasePage.showToastDialog(DrawableIds.error, screen, str);
                    screen.newMobileInput.requestFocus();
                }
            }
        }
    }
}
