/*
 * Handles clicks on the DTH recharge screen, with one listener class serving three buttons chosen
 * by mode. Mode 0 may close the screen. Mode 1 validates the customer ID, the amount and
 * optionally the PIN, then builds a confirmation text and passes it to d.U with two
 * DthRechargeClickListener callbacks. Any other mode sends a GetDTHInfo_Dynamic SOAP request whose
 * reply goes to AgentBankListCallback. All input is read from, and all results are written to, the
 * DTH instance given at construction.
 */
package com.pelrelor.merchant;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.AgentBankListCallback;

/**
 * One instance is created per button. The mode is fixed at construction and both fields are final,
 * so every click works on the same target.
 */
public final class DthClickListener implements View.OnClickListener {
    public final int mode;
    public final DTH target;

    public DthClickListener(DTH target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        DTH target = this.target;
        switch (mode) {
            // Closes the screen only when l.l() returns true; otherwise the click is ignored.
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    target.finish();
                    return;
                }
                return;
            case 1:

                // An empty amount leaves selectedIndex as it was, but the empty-amount check below
                // rejects that case first. Non-numeric text such as "12a" becomes 0, and "-5"
                // parses to -5; both then fail the positive-amount check.
                if (!target.amountField.getText().toString().isEmpty()) {
                    try {
                        target.selectedIndex = Integer.parseInt(target.amountField.getText().toString());
                    } catch (NumberFormatException nfe) {
                        target.selectedIndex = 0;
                    }
                }
                // Checks run in a fixed order and stop at the first failure, moving focus to the
                // field that needs fixing: customer ID, then amount present, then amount above
                // zero.
                if (target.mobileField.getText().toString().isEmpty()) {
                    String errMessage = target.getResources().getString(StringResourceIds.plsentercustid);
                    BasePage.showToastDialog(DrawableIds.error, target, errMessage);
                    target.mobileField.requestFocus();
                    return;
                } else if (target.amountField.getText().toString().isEmpty()) {
                    String errMessage = target.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showToastDialog(DrawableIds.error, target, errMessage);
                    target.amountField.requestFocus();
                    return;
                } else if (target.selectedIndex <= 0) {
                    String errMessage = target.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showToastDialog(DrawableIds.error, target, errMessage);
                    target.amountField.requestFocus();
                    return;
                }
                // PIN validation runs only when d.S is set. On failure, BasePage.errorMessage is
                // shown as the reason and focus moves to the PIN field.
                if (okhttp3.internal.platform.d.S) {
                    if (!BasePage.validateSmsPin(target, target.pinField.getText().toString())) {
                        String message = BasePage.errorMessage;
                        BasePage.showToastDialog(DrawableIds.error, target, message);
                        target.pinField.requestFocus();

                        return;
                    }
                }

                // Disabled before the confirmation dialog so that repeated taps cannot start a
                // second recharge. In this method, only the catch below turns it back on.
                target.payButton.setClickable(false);

                Boolean activeFlag = BaseActivity.isActive;
                target.amountValue = "0";
                try {
                    // The summary is built from serviceName and the raw field texts. An amount
                    // typed as "0100" therefore appears unchanged, even though it parsed to 100.
                    target.confirmMessage = "Operator : " + target.serviceName + "\n" + "Type : Topup" + "\n" + "Customer ID : " + target.mobileField.getText().toString() + "\n" + "Amount : " + target.amountField.getText().toString();

                } catch (NullPointerException e4) {
                    e4.printStackTrace();
                    Crashlytics.logException(e4);
                    String errMessage = target.getResources().getString(StringResourceIds.error_occured);
                    BasePage.showToastDialog(DrawableIds.error, target, errMessage);
                    target.payButton.setClickable(true);
                    return;
                }

                // Both dialog buttons get a DthRechargeClickListener that wraps this listener,
                // with modes 0 and 1, so both reach the same target.
                okhttp3.internal.platform.d.U(target,
                        target.confirmMessage,
                        new DthRechargeClickListener(this, 0),
                        new DthRechargeClickListener(this, 1));
                return;
            default:

                // Any mode other than 0 and 1 looks up DTH info for the typed customer number.
                // When the outer network check fails, the click does nothing further.
                if (target.mobileField.getText().toString().length() == 0) {
                    BasePage.showToastDialog(DrawableIds.error, target, "Please Enter Customer Number");
                    target.mobileField.requestFocus();

                } else if (BasePage.isNetworkConnected(target)) {
                    try {
                        // These repeat the outer checks, so the offline message below appears only
                        // if connectivity drops between the two calls.
                        if (target.mobileField.getText().toString().length() == 0) {
                            target.mobileField.requestFocus();
                            String errMessage = target.getResources().getString(StringResourceIds.plsentermobileno);
                            BasePage.showToastDialog(DrawableIds.error, target, errMessage);
                        } else if (!BasePage.isNetworkConnected(target)) {
                            String errMessage = target.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showToastDialog(DrawableIds.error, target, errMessage);

                        } else {

                            BasePage.showProgress(target);

                            String methodName = "GetDTHInfo_Dynamic";
                            // htmlEncode escapes characters such as < and & in the customer number
                            // so it cannot break the XML. The values from d and selectedServiceId
                            // are inserted as they are.
                            String envelopeVal = "<MRREQ><REQTYPE>GDID</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() +
                                    "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD><SERID>" + target.selectedServiceId +
                                    "</SERID><MOBILE>" + TextUtils.htmlEncode(target.mobileField.getText().toString()) + "</MOBILE></MRREQ>";

                            // Wraps the request in a SOAP envelope for GetDTHInfo_Dynamic. The
                            // same name is used as the request tag, so the request can be
                            // cancelled by tag.
                            envelopeVal = BasePage.buildSoapEnvelope(envelopeVal, methodName);

                            // The reply string is handled asynchronously by AgentBankListCallback
                            // with code 19. Any exception while building or sending the request is
                            // only printed.
                            AndroidNetworking.post("https://www.merchantpay.example/mRechargeWSA/OtherService.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(envelopeVal.getBytes())
                                    .setTag(methodName)
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new AgentBankListCallback(target, 19));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
