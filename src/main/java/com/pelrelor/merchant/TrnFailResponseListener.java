package com.pelrelor.merchant;

import android.util.Log;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import org.json.JSONObject;

/**
 * Reply to PayUPGActivity.reportFailedTransaction (PGTransactionFail, built with code 29). The
 * payment has already failed, so the server's STMSG is shown with the error icon whatever STCODE
 * says, as the dynamic bill screen does for the same request.
 */
public final class TrnFailResponseListener implements StringRequestListener {
    public final PayUPGActivity activity;
    public final int kind;

    public TrnFailResponseListener(PayUPGActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        Log.d("PGTransactionFail", response);
        BasePage.dismissProgress();
        try {
            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            BasePage.showToastDialog(DrawableIds.error, activity, jsonObject.getString("STMSG"));
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showToastDialog(DrawableIds.error, activity, activity.getResources().getString(StringResourceIds.error_occured));
        }
    }

    @Override
    public void onError(ANError anError) {
        Log.d("PGTransactionFail", "onError errorCode : " + anError.getErrorCode() + " " + anError.getErrorDetail());
        BasePage.dismissProgress();
        BasePage.showToastDialog(DrawableIds.error, activity, activity.getResources().getString(StringResourceIds.error_occured));
    }
}
