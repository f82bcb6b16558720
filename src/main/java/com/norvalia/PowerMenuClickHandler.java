/*
 * Handles taps on the BasePage power menu. The menu is dismissed first. Position 0 then starts a
 * GetBalance request, position 1 opens the TopupRequest screen, and every other position,
 * including negatives, opens NotificationList. Each branch runs only when
 * okhttp3.internal.platform.l.l() returns true.
 */
package com.norvalia;

import android.content.Intent;

import com.norvalia.AsyncLib.BalanceRequestTask;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.AnimResources;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

public final class PowerMenuClickHandler implements  OnMenuItemClickListener{
    public final BasePage basePage;

    public PowerMenuClickHandler(BasePage basePage) {
        this.basePage = basePage;
    }

    @Override
    public final void onItemClick(int position, Object object) {

        PowerMenuItem powerMenuItem = (PowerMenuItem) object;
        basePage.powerMenu.dismiss();
        if (position == 0) {
            if (okhttp3.internal.platform.l.l()) {
                try {
                    BasePage.showProgress(basePage);
                    // With no network the progress dialog is dismissed again and no request is made.
                    if (BasePage.isNetworkConnected(basePage)) {
                        String getbalancereq = "";
                        // The request string is empty and the amount is 0.0; the result goes to a
                        // ResponseHandler built with code 0.
                        new BalanceRequestTask(basePage, new ResponseHandler(basePage, 0), getbalancereq, 0.0, 0, "","","FALSE").executeOperation("GetBalance");
                    } else {
                        BasePage.dismissProgress();
                    }
                } catch (Exception ex) {
                    // Any exception while starting the task closes the progress dialog so it is
                    // not left on screen, and the exception is reported to Crashlytics.
                    BasePage.dismissProgress();
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
            }
        } else if (position == 1) {
            if (okhttp3.internal.platform.l.l()) {
                Intent myIntent = new Intent();

                // Uses an explicit package and class name. If that activity cannot be resolved,
                // startActivity throws ActivityNotFoundException, which is not caught here.
                myIntent.setClassName("com.pelrelor.merchant", "com.pelrelor.merchant.TopupRequest");
                basePage.startActivity(myIntent);
                // overridePendingTransition has to follow startActivity directly to apply to this
                // transition.
                basePage.overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
            }
        } else {
            if (okhttp3.internal.platform.l.l()) {
                Intent myIntent = new Intent();
                myIntent.setClassName("com.pelrelor.merchant", "com.pelrelor.merchant.NotificationList");
                basePage.startActivity(myIntent);
                basePage.overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
            }
        }
    }

}
