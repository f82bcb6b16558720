/*
 * Handles clicks on the complaint status screen, choosing the behaviour from the action index
 * fixed at construction. Action 0 finishes the screen when a check passes, 1 clears the complaint
 * ID and date, and 2 passes the screen and an object built with 16 to a helper call. Any other
 * value validates the inputs and sends a status request whose result goes to a ResponseDispatcher
 * built with this listener and 17.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ResponseDispatcher;

public final class ComplaintStatusClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the search branch.
     */
    public final int action;
    public final ComplaintStatus screen;

    public ComplaintStatusClickListener(ComplaintStatus f, int i) {
        this.action = i;
        this.screen = f;
    }

    @Override
    public final void onClick(View view) {
        ComplaintStatus activity = this.screen;
        switch (this.action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                activity.complaintIdField.inputField.getText().clear();
                ComplaintStatus.statusDateView.setText("");
                // The hint is set again after clearing so the empty date view shows its
                // placeholder.
                ComplaintStatus.statusDateView.setHint("Select Date");
                return;
            case 2:
                kotlin.jvm.a.K(activity, new com.cashfree.pg.image_caching.d(16));
                return;
            default:
                String trim = activity.complaintIdField.getText().toString();
                String trim1 = ComplaintStatus.statusDateView.getText().toString();
                // With the checkbox ticked, both fields must be empty; unticked, exactly one must
                // be filled. For example, ID "C12" with no date passes when unticked, while both
                // filled or both empty is rejected and focus returns to the ID field.
                if (activity.notRemarkCheckBox.isChecked()) {
                    if (!trim.isEmpty() || !trim1.isEmpty()) {
                        BasePage.showToastDialog(DrawableIds.error, activity, "Please Remove the value of Complaint ID AND Complaint Date");
                        activity.complaintIdField.requestFocus();
                        return;
                    }
                } else if (trim.isEmpty() && trim1.isEmpty()) {
                    BasePage.showToastDialog(DrawableIds.error, activity, "Please fill any one from Complaint ID  OR Complaint Date ");
                    activity.complaintIdField.requestFocus();
                    return;
                } else if (!trim.isEmpty() && !trim1.isEmpty()) {
                    BasePage.showToastDialog(DrawableIds.error, activity, "Please fill only one from Complaint ID  OR Complaint Date ");
                    activity.complaintIdField.requestFocus();
                    return;
                }
                if (!trim1.isEmpty()) {
                    BasePage.isValidDateRange(activity, 0, 0, 0, 0, 0, 0);
                }
                try {
                    if (BasePage.isNetworkConnected(activity)) {
                        RequestTask task = new RequestTask(activity, trim, trim1, new ResponseDispatcher(this, 17));
                        task.dispatchRequest();
                    } else {
                        String string = activity.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showToastDialog(DrawableIds.error, activity, string);
                    }
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                    return;
                }
        }
    }
}
