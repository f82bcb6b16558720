/*
 * Handles both buttons of RechargeReportDialog, choosing its behaviour from the action code fixed
 * at construction. Code 0 starts a background request when a network is available, and any other
 * value dismisses the dialog.
 */
package com.norvalia;

import android.view.View;

import com.norvalia.AsyncLib.BackgroundFetch;
import com.crashlytics.android.Crashlytics;

public final class DialogButtonListener2 implements View.OnClickListener {
    public final int action;
    public final RechargeReportDialog owner;

    public DialogButtonListener2(RechargeReportDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                try {
                    if (BasePage.isNetworkConnected(owner.getActivity())) {
                        BackgroundFetch task = new BackgroundFetch(owner.getActivity(), new com.google.firebase.platforminfo.c(owner, 19));
                        task.runRequest();

                    } else {
                        // With no connection no request is built; only the check-internet message
                        // is shown.
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, owner.getActivity(), owner.getResources().getString(com.example.commonutils.R.string.checkinternet));
                    }
                } catch (Exception e) {
                    // Failures while building or running the request are printed and sent to
                    // Crashlytics rather than thrown to the click dispatcher.
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
                break;
            default:
                owner.getDialog().dismiss();
                break;
        }


    }
}
