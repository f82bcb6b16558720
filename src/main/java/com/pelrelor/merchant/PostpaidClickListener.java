/*
 * Handles taps on the postpaid screen, with one instance per button chosen by mode. Mode 0 closes
 * the screen, mode 1 validates the form and asks for confirmation before paying, and any other
 * mode fetches the customer's bill by a SOAP request. All reads and writes go to the Postpaid
 * activity's public fields. Results come back through PostpaidClickListener2 for the confirmation
 * dialog and through ResponseHandler2 for the bill request.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;

public final class PostpaidClickListener implements View.OnClickListener {

    public final int mode;
    public final Postpaid postpaid;

    public PostpaidClickListener(Postpaid activity, int selectionMode) {
        this.mode = selectionMode;
        this.postpaid = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Finishing depends on l.l(). When it returns false, the tap does nothing here.
                if (okhttp3.internal.platform.l.l()) {
                    this.postpaid.finish();
                }
                break;
            case 1: {
                Postpaid activity = this.postpaid;
                // amount is parsed only when the field has text, so an empty field keeps the
                // previous value; non-digit text or a value above Integer.MAX_VALUE sets it to 0,
                // which the amount check below rejects.
                if (activity.amountField.getText().toString().length() != 0) {
                    try {
                        activity.amount = Integer.parseInt(activity.amountField.getText().toString());
                    } catch (NumberFormatException nfe) {
                        activity.amount = 0;
                    }
                }
                // Checks run in this order and only the first failure is shown: operator, mobile,
                // amount present, amount above zero, then PIN. Position 0 of the spinner is the
                // placeholder entry, so it counts as no operator.
                if (activity.operatorSpinner.getSelectedItemPosition() == 0) {
                    String msg = activity.getResources().getString(com.example.commonutils.StringResourceIds.plsselectoperatoroption);
                    BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, msg);
                } else if (activity.mobileField.getText().toString().length() == 0) {
                    String msg = activity.getResources().getString(com.example.commonutils.StringResourceIds.plsentermobileno);
                    BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, msg);
                    activity.mobileField.requestFocus();
                } else if (activity.amountField.getText().toString().length() == 0) {
                    String msg = activity.getResources().getString(com.example.commonutils.StringResourceIds.plsenteramnt);
                    BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, msg);
                    activity.amountField.requestFocus();
                } else if (activity.amount <= 0) {
                    String msg = activity.getResources().getString(com.example.commonutils.StringResourceIds.plsentercrectamnt);
                    BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, msg);
                    activity.amountField.requestFocus();
                } else if (!okhttp3.internal.platform.d.S || BasePage.validateSmsPin(activity, activity.pinField.getText().toString())) {
                    // Submit is disabled before the dialog so a second tap cannot start another
                    // payment. It is turned back on in the error path below, in selectCall or in
                    // onClearControl.
                    activity.submitButton.setClickable(false);
                    try {
                        // The confirmation text reads, for example, "Operator : Postpaid Bill",
                        // "Mobile No : 9876543210" and "Amount : 499" on three lines, taken from
                        // the raw field text.
                        activity.lastText = "Operator : " + activity.serviceName +
                                "\nMobile No : " + activity.mobileField.getText().toString() +
                                "\nAmount : " + activity.amountField.getText().toString();

                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                        Crashlytics.logException(npe);
                        String msg = activity.getResources().getString(com.example.commonutils.StringResourceIds.error_occured);
                        BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, msg);
                        activity.submitButton.setClickable(true);
                        return;
                    }
                    // d.U shows the confirmation with lastText. The two PostpaidClickListener2
                    // instances, modes 0 and 1, receive the dialog's two responses.
                    okhttp3.internal.platform.d.U(activity, activity.lastText,
                            new PostpaidClickListener2(this, 0),
                            new PostpaidClickListener2(this, 1));
                } else {
                    // The PIN was not accepted, so the message held in BasePage.errorMessage is
                    // shown and focus goes to the PIN field.
                    String errmsg = BasePage.errorMessage;
                    BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, errmsg);
                    activity.pinField.requestFocus();
                }
            }
            break;
            default: {
                Postpaid activity = this.postpaid;
                // This branch checks the mobile number before the operator, the reverse of the
                // submit branch.
                if (activity.mobileField.getText().toString().length() == 0) {
                    BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Please Enter Customer Number");
                } else if (activity.operatorSpinner.getSelectedItemPosition() == 0) {
                    String msg = activity.getResources().getString(com.example.commonutils.StringResourceIds.plsselectoperatoroption);
                    BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, msg);
                } else if (BasePage.isNetworkConnected(activity)) {
                    try {
                        // The number must be exactly ten digits starting with 6 to 9. "9876543210"
                        // passes, while "5876543210" or an eleven-digit number fails and gets the
                        // enter-number message.
                        if (activity.mobileField.getText().toString().length() != 0
                                && activity.mobileField.getText().toString().matches("^[6-9][0-9]{9}$")) {
                            if (!BasePage.isNetworkConnected(activity)) {
                                String msg = activity.getResources().getString(com.example.commonutils.StringResourceIds.checkinternet);
                                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, msg);
                            } else {
                                // Postpaid.onPause dismisses this progress dialog if the screen is
                                // left before it closes.
                                BasePage.showProgress(activity);

                                // The GPBI request carries the trimmed values of d.e_2 and d.h,
                                // the service id from the Intent and the customer number.
                                // buildSoapEnvelope wraps it for the GetPostpaidBillInfo
                                // operation.
                                String Token = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>GPBI</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD><SERID>" + activity.serId + "</SERID><MOBILE>" + activity.mobileField.getText().toString() + "</MOBILE></MRREQ>", "GetPostpaidBillInfo");
                                String loginURL = "https://www.recharge-service.example/mRechargeWSA/OtherService.asmx";

                                // The envelope is posted as SOAP 1.2 content at high priority. The
                                // tag lets AndroidNetworking cancel this request by name, and
                                // ResponseHandler2 in mode 0 receives the body as a string.
                                AndroidNetworking.post(loginURL)
                                        .setContentType("application/soap+xml")
                                        .addByteBody(Token.getBytes())
                                        .setTag("GetPostpaidBillInfo")
                                        .setPriority(Priority.HIGH)
                                        .build()
                                        .getAsString(new ResponseHandler2(activity, 0));
                            }
                        } else {
                            activity.mobileField.requestFocus();
                            String msg = activity.getResources().getString(com.example.commonutils.StringResourceIds.plsentermobileno);
                            BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, msg);
                        }
                    } catch (Exception ex) {
                        // Failures are only printed. If the progress dialog is already shown, it
                        // is not dismissed here.
                        ex.printStackTrace();
                    }
                }
            }
            break;
        }
    }

}
