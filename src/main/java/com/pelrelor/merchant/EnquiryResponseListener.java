/*
 * Handles the reply to the membership enquiry. It first cancels any other queued "Enquiry_Req"
 * requests. It then cuts the JSON object out of the wrapped response text, stores its status
 * message and code in shared static fields, and branches on the code. A code of "0" shows a
 * thank-you dialog. Any other code shows the server's message. A parse failure shows a generic
 * apology.
 */
package com.pelrelor.merchant;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;

import org.json.JSONObject;

public final class EnquiryResponseListener implements com.android.volley.Response.Listener {
    public final EnquiryClickListener clickListener;

    public EnquiryResponseListener(EnquiryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onResponse(Object response) {
        String responseString = (String) response;

        Enquiry enq = clickListener.enquiry;
        Log.d("Enquiry", responseString);
        AppController.getInstance().getRequestQueue().cancelAll("Enquiry_Req");

        try {
            String soapAction = responseString;
            // Takes the text from the first '{' to the last '}'. For example,
            // "<r>{\"MRRESP\":{...}}</r>" yields just the JSON object.
            int startOfJson = soapAction.indexOf("{");
            int endOfJson = soapAction.lastIndexOf("}");
            // If no brace is present, indexOf returns -1 and substring throws, so the catch block
            // handles it.
            responseString = soapAction.substring(startOfJson, endOfJson + 1);
            JSONObject json = new JSONObject(responseString);
            Log.d("jsonObject", "" + json);

            // A missing "MRRESP", "STMSG" or "STCODE" key throws JSONException and takes the
            // generic-error path.
            JSONObject jsonObject = json.getJSONObject("MRRESP");
            okhttp3.internal.platform.d.f_2 = jsonObject.getString("STMSG");
            okhttp3.internal.platform.d.o_2 = jsonObject.getString("STCODE");

            // Only the exact string "0" counts as success.
            if (okhttp3.internal.platform.d.o_2.equals("0")) {
                BasePage.dismissProgress();

                AlertDialog.Builder builder = new AlertDialog.Builder(enq, StyleIds.MyAlertDialogTheme);
                builder.setTitle(StringResourceIds.app_name);
                builder.setMessage("Thank you. \n We will get back to you soon");
                builder.setPositiveButton("OK", new androidx.biometric.v(this, 14));
                builder.show();
            } else {
                String stmsg = okhttp3.internal.platform.d.f_2;
                BasePage.showToastDialog(DrawableIds.error, enq, stmsg);
            }
        } catch (Exception e) {
            BasePage.dismissProgress();
            e.printStackTrace();
            Crashlytics.logException(e);
            String msg = "Enquiry  Sorry for the inconvenience. \n Please Try Later";
            BasePage.showToastDialog(DrawableIds.error, enq, msg);
        }
    }
}
