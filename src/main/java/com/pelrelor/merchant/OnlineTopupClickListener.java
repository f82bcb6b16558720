/*
 * Handles clicks on the online top-up screen by action index: 0 goes back when a check passes, and
 * any other value submits a top-up. Submitting reads the amount and remarks and builds an MRREQ
 * XML request of type RPPGTRN from static mobile and password values. It wraps the request in a
 * SOAP envelope for the RPPG_Transaction operation and posts it with high priority after showing a
 * progress indicator. The string response goes to a ResponseDispatcher built with the screen and
 * 27.
 */
package com.pelrelor.merchant;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.nornenix.ResponseDispatcher;

import java.util.Objects;

public final class OnlineTopupClickListener implements View.OnClickListener {
    public final int action;
    public final OnlineTopup screen;

    public OnlineTopupClickListener(OnlineTopup f, int i) {
        this.action = i;
        this.screen = f;
    }

    @Override
    public final void onClick(View view) {
        OnlineTopup activity = this.screen;
        switch (this.action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                double parseDouble = 0.00;
                // Empty or non-numeric input counts as 0 and is rejected below.
                double parseDouble1;
                try {
                    // Objects.requireNonNull throws if the field returns null text, rather than
                    // treating it as empty.
                    parseDouble1 = Objects.requireNonNull(activity.amountInput.getText()).toString().length() != 0 ? Double.parseDouble(activity.amountInput.getText().toString()) : 0.0;
                } catch (NumberFormatException e) {
                    parseDouble1 = 0.0;
                }
                if (parseDouble1 <= 0.0) {
                    BasePage.showToastDialog(DrawableIds.error, activity, "Enter Amount");
                } else {
                    // This parse repeats the one above on the same text, which already succeeded
                    // with a positive value, so it cannot throw here; for "150" the request
                    // carries <TOPUPAMT>150.0</TOPUPAMT>.
                    if (!Objects.requireNonNull(activity.amountInput.getText()).toString().isEmpty()) {
                        parseDouble = Double.parseDouble(activity.amountInput.getText().toString());
                    }
                    String txtRemarks = "";
                    if (!Objects.requireNonNull(activity.remarksInput.getText()).toString().equals("")) {
                        // remarks are user input placed inside the XML request, so markup characters are escaped
                        txtRemarks = TextUtils.htmlEncode(activity.remarksInput.getText().toString());
                    }
                    StringBuilder requestBuilder = new StringBuilder();
                    requestBuilder.append("<MRREQ><REQTYPE>RPPGTRN</REQTYPE><MOBILENO>");
                    androidx.browser.trusted.a.A(requestBuilder, okhttp3.internal.platform.d.e_2, "</MOBILENO><SMSPWD>");
                    // Only the password value is trimmed here.
                    requestBuilder.append(okhttp3.internal.platform.d.h.trim()).append("</SMSPWD>");
                    requestBuilder.append("<TOPUPAMT>").append(parseDouble).append("</TOPUPAMT>");
                    // The wallet type is fixed to 1, and remarks may be empty, giving <REM></REM>.
                    requestBuilder.append("<WTYPE>").append("1").append("</WTYPE>");
                    requestBuilder.append("<REM>").append(txtRemarks).append("</REM>");
                    requestBuilder.append("</MRREQ>");
                    String requestString = requestBuilder.toString();

                    String mRequest = BasePage.buildSoapEnvelope(requestString, "RPPG_Transaction");
                    BasePage.showProgress(activity);

                    // The request is posted with the SOAP 1.2 content type application/soap+xml.
                    ANRequest.PostRequestBuilder postRequestBuilder = AndroidNetworking.post("https://www.merchant-portal.example/mRechargeWSA/DMRService.asmx").setContentType("application/soap+xml");
                                    LogHelper.addBodyAndTag(mRequest, postRequestBuilder, "RPPG_Transaction")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new ResponseDispatcher(activity, 27));
                }
        }
    }
}
