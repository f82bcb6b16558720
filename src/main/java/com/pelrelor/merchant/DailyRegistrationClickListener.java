/*
 * Handles clicks on the daily registration screen. Action 0 closes the activity. Any other action
 * first checks that a device type is chosen, then lets the user pick an app that answers the
 * fingerprint-capture info intent, and the result returns to the activity under its request code.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.DrawableIds;

public final class DailyRegistrationClickListener implements View.OnClickListener {
    public final DailyRegistration_Activity activity;
    public DailyRegistrationClickListener(DailyRegistration_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    public final int action;
    @Override
    public final void onClick(View view) {
        DailyRegistration_Activity activity = this.activity;
        final int NONE = 0;
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                // Position 0 counts as no choice, so a toast is shown, focus moves to the spinner,
                // and no intent is sent.
                if (activity.serviceSpinner.getSelectedItemPosition() == NONE) {
                    BasePage.showToastDialog(DrawableIds.error, activity, "Please Select Device Type");
                    activity.serviceSpinner.requestFocus();
                    return;
                }

                try {
                    Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                    intent.setPackage(activity.rdServicePackage);
                    // The chooser wraps the intent that is limited to rdServicePackage. Any
                    // exception from starting it is only printed, so the user sees nothing.
                    activity.startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), activity.rdServiceRequestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

}
