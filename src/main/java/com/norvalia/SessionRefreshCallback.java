/*
 * Stores the token status after a session refresh and, when asked, tells the user with a success
 * dialog. run ignores its response text. The status is true only when d.o_2 equals 0, ignoring
 * case, and it is written to preferences with apply, which returns before the disk write ends.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.content.Context;

import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public final class SessionRefreshCallback implements StringCallback {
    public final BasePage page;
    public final SessionManage session;
    public final boolean showDialog;
    public final Context context;

    public SessionRefreshCallback(BasePage page, SessionManage session, boolean showDialog, Context context) {
        this.page = page;
        this.session = session;
        this.showDialog = showDialog;
        this.context = context;
    }

    @Override
    public final void run(String response) {
        boolean tokenStatus = okhttp3.internal.platform.d.o_2.equalsIgnoreCase("0");

        session.editor = session.preferences.edit();
        session.editor.putBoolean(SessionManage.TOKEN_STATUS_KEY, tokenStatus);
        session.editor.apply();

        // Progress is dismissed before the dialog shows, and the dialog cannot be cancelled, so
        // only its Ok button closes it. If any step throws, progress is still dismissed and an
        // error toast dialog appears instead.
        if (showDialog) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(context.getResources().getString(StringResourceIds.refresh));
                builder.setCancelable(false)
                    .setTitle(kotlin.jvm.a.a_4)
                    .setIcon(DrawableIds.success)
                    .setPositiveButton("Ok", new androidx.biometric.v(context, 2));
                AlertDialog alert = builder.create();
                BasePage.dismissProgress();
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.dismissProgress();
                String message = context.getResources().getString(StringResourceIds.error_occured);
                BasePage.showToastDialog(DrawableIds.error, context, message);
            }
        }
    }
}
