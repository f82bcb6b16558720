/*
 * Handles two buttons on the membership enquiry screen; mode 0 opens the member-type dialog. Any
 * other mode copies every form field into the Enquiry activity's value fields. It then checks the
 * fields in a fixed order and stops at the first failure, showing an error dialog and focusing
 * that field. When all checks pass, it queues a Volley request tagged "Enquiry_Req".
 * EnquiryResponseListener then handles the reply, reaching the activity through this listener's
 * public field.
 */
package com.pelrelor.merchant;

import android.util.Log;
import android.view.View;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.norvalia.RechargeRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.StringResourceIds;
import com.nornenix.AgentBankListCallback;

public final class EnquiryClickListener implements View.OnClickListener {
    /**
     * Public so EnquiryResponseListener can reach the activity through this listener.
     */
    public final Enquiry enquiry;

    /**
     * 0 opens the member-type picker; any other value submits the enquiry.
     */
    public final int mode;

    public EnquiryClickListener(Enquiry enquiry, int mode) {
        this.mode = mode;
        this.enquiry = enquiry;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Uses the activity's framework FragmentManager, with the tag "dialog".
                new MemberTypeDialog().show(enquiry.getFragmentManager(), "dialog");
                return;

            default:
                Enquiry enq = enquiry;

                // The raw texts are stored on the activity before validation, so the request and
                // the email check both use these copies.
                enq.fnameValue = enq.fnameField.getText().toString();
                enq.lnameValue = enq.lnameField.getText().toString();
                enq.firmValue = enq.firmField.getText().toString();
                enq.emailValue = enq.emailField.getText().toString();
                enq.mobileValue = enq.mobileField.getText().toString();
                enq.refMobileValue = enq.refMobileField.getText().toString();
                enq.cityValue = enq.cityField.getText().toString();
                Enquiry.memberTypeView.getText().toString();
                // The member-type view still showing its placeholder label means no type was
                // picked. Member type is checked first, before any text field.
                if (Enquiry.memberTypeView.getText().toString().equals("Select Member Type")) {
                    BasePage.showToastDialog(com.example
                                .commonutils.DrawableIds.error, enq,
                        enq.getResources().getString(StringResourceIds.plsselectmtype));
                    Enquiry.memberTypeView.requestFocus();
                } else if (LogHelper.editTextLength(enq.firmField) == 0) {
                    BasePage.showToastDialog(com.example
                                .commonutils.DrawableIds.error, enq,
                        enq.getResources().getString(StringResourceIds.plsenterfirm));
                    enq.firmField.requestFocus();
                } else if (LogHelper.editTextLength(enq.fnameField) == 0) {
                    BasePage.showToastDialog(com.example
                                .commonutils.DrawableIds.error, enq,
                        enq.getResources().getString(StringResourceIds.plsenterfname));
                    enq.fnameField.requestFocus();
                } else if (LogHelper.editTextLength(enq.lnameField) == 0) {
                    BasePage.showToastDialog(com.example
                                .commonutils.DrawableIds.error, enq,
                        enq.getResources().getString(StringResourceIds.plsenterlname));
                    enq.lnameField.requestFocus();
                } else if (LogHelper.editTextLength(enq.mobileField) == 0) {
                    BasePage.showToastDialog(com.example
                                .commonutils.DrawableIds.error, enq,
                        enq.getResources().getString(StringResourceIds.plsentermobileno));
                    enq.mobileField.requestFocus();
                } else if (LogHelper.editTextLength(enq.mobileField) != 10) {
                    BasePage.showToastDialog(com.example
                                .commonutils.DrawableIds.error, enq,
                        enq.getResources().getString(StringResourceIds.mobilelength));
                    enq.mobileField.requestFocus();
                } else if (LogHelper.editTextLength(enq.cityField) == 0) {
                    BasePage.showToastDialog(com.example
                                .commonutils.DrawableIds.error, enq,
                        enq.getResources().getString(StringResourceIds.plsentergroup));
                    enq.cityField.requestFocus();
                }
                else if (LogHelper.editTextLength(enq.refMobileField) > 0
                    && LogHelper.editTextLength(enq.refMobileField) != 10) {
                    BasePage.showToastDialog(com.example
                                .commonutils.DrawableIds.error, enq,
                        enq.getResources().getString(StringResourceIds.mobilelength));
                    enq.refMobileField.requestFocus();

                } else {
                    //Email Validation
                    if (LogHelper.editTextLength(enq.emailField) > 0) {
                        boolean result = BasePage.isValidEmail(enq.emailValue);
                        String res = String.valueOf(result);
                        Log.d("reesult", res);
                        if (!result) {

                            BasePage.showToastDialog(com.example
                                        .commonutils.DrawableIds.error, enq,
                                enq.getResources().getString(StringResourceIds.plsenteremailformat));
                            enq.emailField.requestFocus();
                            return;
                        }
                    }
                    try {
                        // Progress is shown before the request is built, so the response listener
                        // is expected to dismiss it.
                        BasePage.showProgress(enq);
                        String enuiryURL = kotlin.jvm.a.c_3.concat("service.asmx/MembershipEnquiry");
                        // Builds the request body from the stored values plus the activity's
                        // static member type.
                        String reqString = kotlin.jvm.a.u(enq.fnameValue, enq.firmValue,
                            enq.lnameValue, enq.mobileValue, enq.emailValue, enq.refMobileValue,
                            enq.cityValue, Enquiry.memberType);
                        // Request mode 5, with the success listener and a second callback object
                        // built with code 21.
                        RechargeRequest strRequest = new RechargeRequest(enuiryURL, new EnquiryResponseListener(this), new AgentBankListCallback(this, 21), reqString, 5);
                        // The timeout is raised to 60000 ms, while the retry count and backoff
                        // keep Volley's defaults.
                        strRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        // The "Enquiry_Req" tag is the one EnquiryResponseListener cancels when a
                        // reply arrives.
                        AppController.getInstance().addToRequestQueue(strRequest, "Enquiry_Req");

                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }
        }
    }
}
