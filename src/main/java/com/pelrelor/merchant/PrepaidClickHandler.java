/*
 * Dispatches the Prepaid screen's clicks by the action code given at construction. Action 0
 * finishes the screen when l.l() returns true. Action 1 requires an operator and queues a Volley
 * request for GetMplanCircleList. Action 2 validates mobile and amount, works out the recharge
 * type, and passes a summary and two RechargeConfirmListener callbacks to d.U. Any other action
 * validates the mobile number and posts a GetPrepaidROffer_Dynamic request. The operatorCode
 * written by action 2 is read later by RechargeConfirmListener when it starts payment.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.RechargeRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public final class PrepaidClickHandler implements View.OnClickListener {
    public final int action;
    public final Prepaid prepaidScreen;

    public PrepaidClickHandler(Prepaid prepaid, int action) {
        this.action = action;
        this.prepaidScreen = prepaid;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                Prepaid prepaid = this.prepaidScreen;
                if (okhttp3.internal.platform.l.l()) {
                    prepaid.finish();
                    return;
                }
                return;
            }
            case 1: {
                Prepaid prepaid = this.prepaidScreen;
                prepaid.amountField.requestFocus();
                // An empty serviceIdExtra means no operator has been picked yet, so no request is
                // built.
                if (prepaid.serviceIdExtra.equals("")) {
                    String plsSelectOperator = prepaid.getResources().getString(StringResourceIds.plsselectoperatoroption);
                    BasePage.showToastDialog(DrawableIds.error, prepaid, plsSelectOperator);
                    return;
                }
                try {
                    BasePage.showProgress(prepaid);
                    // The two handlers are given codes 1 and 2. The body is the envelope
                    // buildSoapEnvelope makes under the GetMplanCircleList name, and the final 9
                    // is passed to RechargeRequest as it is.
                    RechargeRequest stringRequest = new RechargeRequest(kotlin.jvm.a.c_3.concat("OtherService.asmx"), new ResponseHandler2(prepaid, 1),
                            new MultiResponseHandler(prepaid, 2), BasePage.buildSoapEnvelope(kotlin.jvm.a.z("GCRL"), "GetMplanCircleList"), 9);
                    // Sets a 60000 ms timeout per attempt in place of Volley's default, keeping
                    // the default retry count and backoff multiplier.
                    stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AppController.getInstance().addToRequestQueue(stringRequest, "CircleList_Req");
                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.dismissProgress();
                }
                return;
            }
            case 2: {
                Prepaid prepaid = this.prepaidScreen;
                // If the field is empty, selectedPosition keeps its previous value. The
                // empty-amount check below stops the flow before that value is read.
                if (!prepaid.amountField.getText().toString().isEmpty()) {
                    // The amount is parsed before validation runs; non-numeric text such as "12a"
                    // sets it to 0, which the amount check below rejects.
                    try {
                        // Integer.parseInt accepts a leading sign, so "-5" parses to -5 and is
                        // then rejected by the positive-amount check.
                        prepaid.selectedPosition = Integer.parseInt(prepaid.amountField.getText().toString());
                    } catch (NumberFormatException nfe) {
                        prepaid.selectedPosition = 0;
                    }
                }
                // The checks run in order and only the first failure shows its message: empty
                // mobile, mobile not exactly 10 characters, empty amount, then an amount that is
                // not positive (for example "0").
                if (prepaid.mobileField.getText().toString().isEmpty()) {
                    String plsEnterMobile = prepaid.getResources().getString(StringResourceIds.plsentermobileno);
                    BasePage.showToastDialog(DrawableIds.error, prepaid, plsEnterMobile);
                    prepaid.mobileField.requestFocus(0);
                } else if (prepaid.mobileField.getText().toString().length() != 10) {
                    String plsenterdigitmobno = prepaid.getResources().getString(StringResourceIds.plsenterdigitmobno);
                    BasePage.showToastDialog(DrawableIds.error, prepaid, plsenterdigitmobno);
                } else if (prepaid.amountField.getText().toString().isEmpty()) {
                    String plsenteramnt = prepaid.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showToastDialog(DrawableIds.error, prepaid, plsenteramnt);
                } else if (prepaid.selectedPosition <= 0) {
                    String plsentercrectamnt = prepaid.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showToastDialog(DrawableIds.error, prepaid, plsentercrectamnt);
                } else {
                    // The button is made clickable again on the error path below and by both
                    // RechargeConfirmListener actions.
                    prepaid.fetchButton.setClickable(false);
                    String code = null;
                    // With d.T set, a loaded operator is always a top-up (operatorCode "0");
                    // otherwise the radio buttons choose "0" for top-up or "1" for scheme. Without
                    // d.T every recharge is a top-up.
                    if (okhttp3.internal.platform.d.T) {
                        if (prepaid.loaded) {
                            prepaid.operatorCode = "0";
                            code = prepaid.getResources().getString(StringResourceIds.lbl_topup);
                        } else {
                            if (prepaid.prepaidRadio.isChecked()) {
                                prepaid.operatorCode = "0";
                                code = prepaid.getResources().getString(StringResourceIds.lbl_topup);
                            }
                            if (prepaid.planRadio.isChecked()) {
                                prepaid.operatorCode = "1";
                                code = prepaid.getResources().getString(StringResourceIds.lbl_scheme);
                            }
                        }
                    } else {
                        prepaid.operatorCode = "0";
                        code = prepaid.getResources().getString(StringResourceIds.lbl_topup);
                    }
                    try {
                        // Builds the four-line summary for the confirmation. The amount shown is
                        // the field's raw text placed right after the rupees resource, not the
                        // parsed value.
                        prepaid.lastText = "Operator : " + prepaid.operatorName.getText().toString() + "\nType : " + code
                                + "\nMobile No : " + prepaid.mobileField.getText().toString() + "\nAmount : " + prepaid.getResources().getString(StringResourceIds.rupees)
                                + prepaid.amountField.getText().toString();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        String error_occured = prepaid.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showToastDialog(DrawableIds.error, prepaid, error_occured);
                        prepaid.fetchButton.setClickable(true);
                        return;
                    }

                    // The listener with action 0 goes on to payment; the one with action 1 only
                    // re-enables the fetch button.
                    okhttp3.internal.platform.d.U(prepaid, prepaid.lastText, new RechargeConfirmListener(this, 0), new RechargeConfirmListener(this, 1));
                }
                return;
            }
            default: {
                Prepaid prepaid = this.prepaidScreen;
                prepaid.amountField.requestFocus();
                // Focus moves to the amount field first; the empty-mobile path moves it back to
                // the mobile field.
                if (prepaid.mobileField.getText().toString().isEmpty()) {
                    String plsEnterMobile = prepaid.getResources().getString(StringResourceIds.plsentermobileno);
                    BasePage.showToastDialog(DrawableIds.error, prepaid, plsEnterMobile);
                    prepaid.mobileField.requestFocus(0);
                } else if (prepaid.mobileField.getText().toString().length() != 10) {
                    String plsenterdigitmobno = prepaid.getResources().getString(StringResourceIds.plsenterdigitmobno);
                    BasePage.showToastDialog(DrawableIds.error, prepaid, plsenterdigitmobno);
                } else if (BasePage.isNetworkConnected(prepaid)) {
                    try {
                        // The pattern requires exactly ten digits starting with 6 to 9. For
                        // example, 9876543210 passes, while 5876543210 falls through to the
                        // enter-mobile message.
                        if (!prepaid.mobileField.getText().toString().trim().isEmpty() && prepaid.mobileField.getText().toString().matches("^[6-9][0-9]{9}$")) {
                            if (!BasePage.isNetworkConnected(prepaid)) {
                                String checkinternet = prepaid.getResources().getString(StringResourceIds.checkinternet);
                                BasePage.showToastDialog(DrawableIds.error, prepaid, checkinternet);
                                return;
                            }
                            BasePage.showProgress(prepaid);
                            // SERID carries the picked service id and MOBILE the entered number.
                            // MOBILENO and SMSPWD come from d.e_2 and d.h, trimmed.
                            String buildSoapEnvelope = BasePage.buildSoapEnvelope(
                                    "<MRREQ><REQTYPE>GPROD</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD><SERID>" + prepaid.serviceIdExtra + "</SERID><MOBILE>" + prepaid.mobileField.getText().toString() + "</MOBILE></MRREQ>",
                                    "GetPrepaidROffer_Dynamic");
                            // Unlike the other requests, this one posts to a fixed full address
                            // rather than kotlin.jvm.a.c_3 plus OtherService.asmx. The string
                            // result goes to TagCallback with code 0.
                            AndroidNetworking.post("https://www.merchant-service.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(buildSoapEnvelope.getBytes()).
                                    setTag("GetPrepaidROffer_Dynamic").setPriority(Priority.HIGH).build().
                                    getAsString(new TagCallback(prepaid, 0));
                        } else {
                            prepaid.mobileField.requestFocus();
                            String plsEnterMobile = prepaid.getResources().getString(StringResourceIds.plsentermobileno);
                            BasePage.showToastDialog(DrawableIds.error, prepaid, plsEnterMobile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
