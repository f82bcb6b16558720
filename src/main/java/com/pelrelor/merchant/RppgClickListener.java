/*
 * Handles the two buttons of RPPGActivity: mode 0 sends the entered amount as an RPPGTRN SOAP
 * transaction, and any other mode closes the activity. The transaction reply goes to a TagCallback
 * bound to the activity.
 */
package com.pelrelor.merchant;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;

public final class RppgClickListener implements View.OnClickListener {
    public final int mode;
    public final RPPGActivity activity;

    public RppgClickListener(RPPGActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RPPGActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The amount is trimmed before both the empty check and the request, so input of
                // only spaces is rejected and " 50 " is sent as 50.
                String amount = activity.amountInput.getText().toString().trim();
                if (amount.isEmpty()) {
                    BasePage.showToastDialog(
                            DrawableIds.error,
                            activity,
                            "Please enter amount"
                    );
                } else {
                    try {
                        BasePage.showProgress(activity);
                        // The amount is XML-escaped before it is inserted, and WT is always 1 in
                        // this request.
                        String request = BasePage.buildSoapEnvelope(
                                "<MRREQ>" +
                                        "<REQTYPE>RPPGTRN</REQTYPE>" +
                                        "<MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO>" +
                                        "<SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD>" +
                                        "<AMT>" + TextUtils.htmlEncode(amount) + "</AMT>" +
                                        "<WT>1</WT>" +
                                        "</MRREQ>",
                                "RPPG_Transaction"
                        );
                        // Posted with the SOAP content type and high priority under the tag
                        // RPPG_Transaction; TagCallback receives the string reply with the
                        // argument 1.
                        AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/OtherService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(request.getBytes())
                                .setTag("RPPG_Transaction")
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new TagCallback(activity, 1));
                    } catch (Exception e) {
                        // An exception while building or queuing the request is only printed.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                int i = RPPGActivity.DEFAULT_VALUE;
                // Every mode other than 0 closes the activity.
                activity.finish();
                break;
        }
    }
}
