/*
 * Handles the Edit Profile screen's back and save clicks, chosen by the action code. Save copies
 * the eight text fields into the screen's value fields, requires address and city, and takes the
 * state id from the spinner position in stateList. When the device is online, it passes the
 * values, a ProfileUpdateCallback holding that state id and the name EditMyProfile to b. The
 * copied values stay on the screen so the callback can read them once the result arrives.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.StateItem;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public final class ProfileSaveClickListener implements View.OnClickListener {
    public final int action;
    public final EditProfile profileScreen;

    public ProfileSaveClickListener(EditProfile editProfile, int action) {
        this.action = action;
        this.profileScreen = editProfile;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                EditProfile editProfile = this.profileScreen;
                // Back is handled only when l.l() returns true; otherwise the click does nothing.
                if (okhttp3.internal.platform.l.l()) {
                    editProfile.onBackPressed();
                    return;
                }
                return;
            }
            default: {
                EditProfile editProfile = this.profileScreen;
                editProfile.firmValue = editProfile.firmView.getText().toString();
                editProfile.firstNameValue = editProfile.firstNameView.getText().toString();
                editProfile.lastNameValue = editProfile.lastNameView.getText().toString();
                editProfile.addressValue = editProfile.addressView.getText().toString();
                editProfile.aadhaarValue = editProfile.aadhaarView.getText().toString();
                editProfile.panValue = editProfile.panView.getText().toString();
                editProfile.pincodeValue = editProfile.pincodeView.getText().toString();
                editProfile.cityValue = editProfile.cityView.getText().toString();
                // Only address and city are required. Firm, names, Aadhaar, PAN and pincode may be
                // empty and are passed exactly as typed.
                if (editProfile.addressValue.length() == 0) {
                    String plsenteradres = editProfile.getResources().getString(StringResourceIds.plsenteradres);
                    BasePage.showToastDialog(DrawableIds.error, editProfile, plsenteradres);
                    editProfile.addressView.requestFocus();
                } else if (editProfile.cityValue.length() == 0) {
                    String plsentercitynm = editProfile.getResources().getString(StringResourceIds.plsentercitynm);
                    BasePage.showToastDialog(DrawableIds.error, editProfile, plsentercitynm);
                    editProfile.cityView.requestFocus();
                } else {
                    // The spinner position is used directly as an index into stateList, so the
                    // spinner must list states in the same order as that list.
                    int stateId = ((StateItem) editProfile.stateList.get(editProfile.stateSpinner.getSelectedItemPosition())).stateId;
                    try {
                        if (BasePage.isNetworkConnected(editProfile)) {
                            // The state id goes in twice: as text among the request values, and as
                            // an int to the callback, which stores it when the update succeeds.
                            new com.cashfree.pg.image_caching.b(editProfile, new ProfileUpdateCallback(this, stateId), editProfile.firmValue, editProfile.firstNameValue, editProfile.lastNameValue, editProfile.addressValue, editProfile.aadhaarValue, editProfile.panValue, editProfile.pincodeValue, "" + stateId, editProfile.cityValue).m("EditMyProfile");
                            return;
                        } else {
                            String checkinternet = editProfile.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showToastDialog(DrawableIds.error, editProfile, checkinternet);
                            return;
                        }
                    } catch (Exception e) {
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(editProfile));
                        return;
                    }
                }
                return;
            }
        }
    }
}
