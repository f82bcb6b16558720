/*
 * Click handler for CheckOperator, where the branch is chosen by the mode given at construction.
 * Mode 0 runs the activity's back navigation, and any other mode sends an operator lookup for
 * whichever radio is checked; both branches act only when l.l() returns true. A lookup reads the
 * input, and rejects empty text with an error dialog. Otherwise it shows progress, wraps an MRREQ
 * request in a SOAP envelope and posts it asynchronously. The reply goes to ApiResponseHandler
 * (mode 19) for a mobile number or to AgentBankListCallback (mode 18) for a customer ID.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.AgentBankListCallback;
import com.nornenix.ApiResponseHandler;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

public final class OperatorCheckListener implements View.OnClickListener {
    /**
     * 0 selects the back action; every other value selects the lookup.
     */
    public final int mode;
    /**
     * Supplies the radios and inputs that are read, and is the context for dialogs and the
     * response handlers.
     */
    public final CheckOperator activity;

    public OperatorCheckListener(CheckOperator activity , int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // When l.l() returns false, the click does nothing.
                if (l.l()) {
                    activity.onBackPressed();
                }
              return;
            // default covers every mode other than 0, so mode 1 and any other value both run the
            // lookup.
            default:
                if (l.l()) {
                    // The two radio checks are independent ifs rather than else-if: if neither
                    // radio is checked nothing is sent, and if both were checked both requests
                    // would go out.
                    if (activity.mobileRadio.isChecked()) {
                        String mopCode = activity.getResources().getString(StringResourceIds.dthserviceid);
                        String mobileNumber = activity.mobileInput.getText().toString();
                        // Only exactly empty text is rejected; whitespace-only input passes and is
                        // sent as typed.
                        if (mobileNumber.equals("")) {
                            activity.mobileInput.requestFocus();
                            String errorMessage = activity.getResources().getString(StringResourceIds.plsentermobileno);
                            BasePage.showToastDialog(DrawableIds.error, activity, errorMessage);
                        } else {
                            try {
                                BasePage.showProgress(activity);
                                // REQTYPE MOPRCH carries the trimmed d.e_2 and d.h values, with
                                // the typed number untrimmed in MOBNO.
                                String s = "<MRREQ><REQTYPE>MOPRCH</REQTYPE><MOBILENO>" + d.e_2.trim() + "</MOBILENO><SMSPWD>" + d.h.trim() + "</SMSPWD><MOBNO>" + mobileNumber + "</MOBNO></MRREQ>";
                                String XMLdata = BasePage.buildSoapEnvelope(s, "MobileOperatorCheck");
                                // On success this method leaves the progress dialog showing; only
                                // the catch below dismisses it here.
                                AndroidNetworking.post("https://www.rechargeservice.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(XMLdata.getBytes()).setTag("MobileOperatorCheck")
                                        .setPriority(Priority.HIGH)
                                        .build()
                                        .getAsString(new ApiResponseHandler(this.activity,19));
                            } catch (Exception e) {
                                BasePage.dismissProgress();
                                e.printStackTrace();
                                String errorMsg = activity.getResources().getString(StringResourceIds.error_occured);
                                BasePage.showToastDialog(DrawableIds.error, activity, errorMsg);
                            }
                        }
                    }
                    if (activity.customerIdRadio.isChecked()) {
                        String DthOpcode = activity.getResources().getString(StringResourceIds.prepaidserviceid);
                        String customerId = activity.customerIdInput.getText().toString();
                        if (customerId.equals("")) {
                            activity.customerIdInput.requestFocus();
                            String errorText = activity.getResources().getString(StringResourceIds.plsentercustid);
                            BasePage.showToastDialog(DrawableIds.error, activity, errorText);
                        } else {
                            try {
                                BasePage.showProgress(activity);
                                // The customer-ID lookup uses REQTYPE DOPRCH, and the ID is placed
                                // in the same MOBNO element the mobile lookup uses.
                                String s = "<MRREQ><REQTYPE>DOPRCH</REQTYPE><MOBILENO>" + d.e_2.trim() + "</MOBILENO><SMSPWD>" + d.h.trim() + "</SMSPWD><MOBNO>" + customerId + "</MOBNO></MRREQ>";
                                String XMLdata = BasePage.buildSoapEnvelope(s, "DTHOperatorCheck");
                                AndroidNetworking.post("https://www.rechargeservice.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml")
                                        .addByteBody(XMLdata.getBytes())
                                        .setTag("DTHOperatorCheck").setPriority(Priority.HIGH)
                                        .build()
                                        .getAsString(new AgentBankListCallback(this.activity,18));
                            } catch (Exception e1) {
                                BasePage.dismissProgress();
                                e1.printStackTrace();
                                String errorMessage = activity.getResources().getString(StringResourceIds.error_occured);
                                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, errorMessage);
                            }
                        }
                    }
                }
                return;
        }

    }
}
