/*
 * Handles the server reply to a top-up request for a TopupDialog, acting as both the Volley
 * success listener and the error listener. A reply is parsed from the JSON embedded in the
 * response text, and its status code and message are copied into static fields of d. Only code "0"
 * updates the balance field and closes the dialog.
 */
package com.pelrelor.merchant;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import org.json.JSONObject;

import okhttp3.internal.platform.d;

public final class TopupResponseListener implements Response.Listener, Response.ErrorListener {
    public final TopupDialog dialog;

    public TopupResponseListener(TopupDialog topupDialog) {
        this.dialog = topupDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TopupDialog topupDialog = dialog;
        Crashlytics.logException(error);
        BasePage.dismissProgress();
        Context context = topupDialog.context;
        String message = BasePage.getErrorMessage(context, "821", error);
        BasePage.showToastDialog(DrawableIds.error, context, message);
    }

    @Override
    public void onResponse(Object object) {
        String response = (String) object;
        TopupDialog topupDialog = dialog;
        Context context = topupDialog.context;
        Log.d("821", response);
        // Once any reply arrives, all other queued requests with the TaskCmn_Req tag are
        // cancelled.
        AppController.getInstance().getRequestQueue().cancelAll("TaskCmn_Req");
        try {
            // The JSON is cut from the first { to the last } inclusive, so any surrounding text
            // such as a SOAP envelope is dropped. If there is no {, indexOf gives -1, substring
            // throws, and the catch below shows the generic error.
            JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    .getJSONObject("MRRESP");
            String code = json.getString("STCODE");
            String message = json.getString("STMSG");
            // The message and code are stored before the success test, so they hold the latest
            // reply whatever its outcome.
            d.f_2 = message;
            d.o_2 = code;
            BasePage.dismissProgress();
            if (code.equals("0")) {
                d.i_3 = json.getString("BALANCE");
                // Duration 1 is Toast.LENGTH_LONG. For any other code the error dialog is shown
                // and the top-up dialog stays open for another try.
                Toast.makeText(context, message, 1).show();
                topupDialog.dismiss();
                return;
            }
            BasePage.showToastDialog(DrawableIds.error, context, message);
            return;
        }
        catch (Exception exception) {
            Crashlytics.logException(exception);
            BasePage.dismissProgress();
            StringBuilder builder = new StringBuilder("821  ");
            String message = androidx.browser.trusted.a.f(context.getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, context, message);
        }
    }
}
