/*
 * Receives the result of the EditMyProfile call set up by ProfileSaveClickListener. It branches on
 * d.o_2, not on the result string. When d.o_2 is "0", it copies the screen's submitted values and
 * the state id into static fields of d and shows d.f_2 in an OK dialog. Otherwise it shows d.f_2
 * as an error.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;

public final class ProfileUpdateCallback implements StringCallback {
    public final ProfileSaveClickListener parent;
    public final int selectedId;

    public ProfileUpdateCallback(ProfileSaveClickListener parent, int selectedId) {
        this.parent = parent;
        this.selectedId = selectedId;
    }

    @Override
    public final void run(String result) {
        int selectedId = this.selectedId;
        ProfileSaveClickListener parent = this.parent;
        if (okhttp3.internal.platform.d.o_2.equals("0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(parent.profileScreen, StyleIds.MyAlertDialogTheme);
            builder.setTitle(StringResourceIds.app_name);
            builder.setMessage(okhttp3.internal.platform.d.f_2);
            builder.setPositiveButton("OK", new androidx.biometric.v(this, 13));
            // The static fields are set before the dialog appears, so they hold the new values
            // whether or not the user presses OK.
            okhttp3.internal.platform.d.l = parent.profileScreen.firstNameValue;
            okhttp3.internal.platform.d.m_2 = parent.profileScreen.lastNameValue;
            okhttp3.internal.platform.d.B = parent.profileScreen.addressValue;
            okhttp3.internal.platform.d.U = parent.profileScreen.aadhaarValue;
            okhttp3.internal.platform.d.Y_2 = parent.profileScreen.panValue;
            okhttp3.internal.platform.d.a0 = selectedId;
            okhttp3.internal.platform.d.b0 = parent.profileScreen.pincodeValue;
            okhttp3.internal.platform.d.C = parent.profileScreen.cityValue;
            builder.show();
            return;
        }
        String profileUpdateFailed = okhttp3.internal.platform.d.f_2;
        BasePage.showToastDialog(DrawableIds.error, parent.profileScreen, profileUpdateFailed);
    }
}
