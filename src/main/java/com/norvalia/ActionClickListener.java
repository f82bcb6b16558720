/*
 * Routes a button click on an OSerDynamicDetail screen to one of three actions, chosen by the mode
 * fixed at construction: finishing the screen, posting a bill-verification request, or passing a
 * bill summary to d.T. Each action first returns early unless l.l() returns true. The verify and
 * submit paths need three things before they continue. The values read from d.V, d.W and d.X_2
 * must be non-empty, detail.billData must be non-empty, and, when d.S is set, the SMS pin field
 * must pass validation. The verification reply goes to a c listener built with this instance and
 * 20.
 */
package com.norvalia;

import android.view.View;
import android.widget.EditText;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

/**
 * Click handler for OSerDynamicDetail: mode 0 closes the screen, mode 1 verifies the bill,
 * any other mode submits the bill.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1, for example 2 or -1, falls to the submit branch in onClick.
     */
    public final int mode;
    public final OSerDynamicDetail detail;

    public ActionClickListener(OSerDynamicDetail detail, int mode) {
        this.mode = mode;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onInfoButtonClick(v);
                break;
            case 1:
                onFetchButtonClick(v);
                break;
            default:
                onSubmitButtonClick(v);
                break;
        }
    }

    private final void onInfoButtonClick(View v) {
        // The screen is finished only when l.l() returns exactly true. Otherwise the click does
        // nothing.
        if (true != okhttp3.internal.platform.l.l()) {
            return;
        } else {
            detail.finish();
        }
    }

    private final void onFetchButtonClick(View v) {
        final OSerDynamicDetail dfa = detail;
        if (true != okhttp3.internal.platform.l.l()) {
            return;
        }

// Collect form field data
        try {
            boolean dataValid = true;
            // The assignment both stores and tests the result of collectFieldData. When it is
            // false the click ends here with no message from this method.
            if (dataValid = OSerDynamicDetail.collectFieldData(detail)) {
                // The three values are sent later as LA, LO and GA. They are checked before
                // billData and connectivity, so only the first failing check's message is shown.
                if (okhttp3.internal.platform.d.V.isEmpty() || okhttp3.internal.platform.d.W.isEmpty()
                        || okhttp3.internal.platform.d.X_2.isEmpty()) {
                    String msg = "Location detail not found";
                    BasePage.showToastDialog(DrawableIds.error, dfa, msg);

                } else if (detail.billData.isEmpty()) {
                    String msg = "Fill all require field";
                    BasePage.showToastDialog(DrawableIds.error, dfa, msg);

                } else if (!BasePage.isNetworkConnected(dfa)) {
                    String msg = dfa.getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showToastDialog(DrawableIds.error, dfa, msg);
                } else {
// SMS Pin validation
                    if (okhttp3.internal.platform.d.S) {
                        // The pin view is looked up by the FIELDPIN tag, which
                        // DynamicFormResponseListener adds when d.S is set. If the view is absent,
                        // getText throws and the catch below handles it.
                        EditText pin_input = (EditText) detail.detailContainer.findViewWithTag("FIELDPIN");
                        String pinval = pin_input.getText().toString();
                        if (!BasePage.validateSmsPin(dfa, pinval)) {
                            String msg = BasePage.errorMessage;
                            BasePage.showToastDialog(DrawableIds.error, dfa, msg);
                            // Returning here means the progress dialog is never shown, because
                            // showProgress comes after this check.
                            return;
                        }
                    }
                    BasePage.showProgress(dfa);

// Request bill verification
                    String LOGINIP = okhttp3.internal.platform.d.e_2.trim();
                    String PASSWORD = okhttp3.internal.platform.d.h.trim();
                    String UB_VerifyBill = "<MRREQ><REQTYPE>UBVB</REQTYPE><MOBILENO>" + LOGINIP + "</MOBILENO><SMSPWD>"
                            + PASSWORD + "</SMSPWD>" + "<SID>" + detail.serviceId + "</SID><DATA>" + detail.billData
                            + "</DATA><LO>" + okhttp3.internal.platform.d.W + "</LO><LA>"
                            + okhttp3.internal.platform.d.V + "</LA><GA>" + okhttp3.internal.platform.d.X_2 + "</GA>"
                            + "</MRREQ>";
                    // The XML is wrapped in a SOAP envelope for the UB_VerifyBill operation. The
                    // bytes are posted to service.asmx joined onto kotlin.jvm.a.c_3.
                    String UB_VerifyBillR = BasePage.buildSoapEnvelope(UB_VerifyBill, "UB_VerifyBill");


                    StringRequestListener bpmr_list = new com.google.firebase.platforminfo.c(this, 20);
                    AndroidNetworking.post(kotlin.jvm.a.c_3.concat("service.asmx"))
                            .setContentType("application/soap+xml")
                            .addByteBody(UB_VerifyBillR.getBytes())
                            .setTag("UB_VerifyBill")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(bpmr_list);
                }

            }
        } catch (Exception e) {
            // Any exception on this path, such as a missing pin view, clears the text of
            // fetchDetailsView.
            detail.fetchDetailsView.setText("");
            e.printStackTrace();
        }
    }

    private final void onSubmitButtonClick(View v) {
        final OSerDynamicDetail dfa = detail;
        if (true != okhttp3.internal.platform.l.l()) {
            return;
        }

        try {
            // When validateAndBuildData returns false, the click ends silently.
            if (OSerDynamicDetail.validateAndBuildData(dfa)) {
                if (okhttp3.internal.platform.d.V.isEmpty() || okhttp3.internal.platform.d.W.isEmpty()
                        || okhttp3.internal.platform.d.X_2.isEmpty()) {
                    String msg = "Location detail not found";
                    BasePage.showToastDialog(DrawableIds.error, dfa, msg);

                } else if (detail.billData.isEmpty()) {
                    String msg = "Fill all require field";
                    BasePage.showToastDialog(DrawableIds.error, dfa, msg);

                } else {
// SMS Pin validation
                    if (okhttp3.internal.platform.d.S) {
                        EditText pin_input = (EditText) detail.detailContainer.findViewWithTag("FIELDPIN");
                        String pinval = pin_input.getText().toString();
                        if (!BasePage.validateSmsPin(dfa, pinval)) {
                            String msg = BasePage.errorMessage;
                            BasePage.showToastDialog(DrawableIds.error, dfa, msg);
                            return;
                        }
                    }
                    // If buildBillSummary throws NullPointerException, an error toast is shown and
                    // billDatasend stays empty. d.T below is still called with that empty string.
                    String billDatasend = "";
                    try {
                        billDatasend = OSerDynamicDetail.buildBillSummary(detail);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        String msg = dfa.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showToastDialog(DrawableIds.error, dfa, msg);
                    }

                    // The summary goes to d.T together with a ClickDispatcher3 built from this
                    // listener and mode 0.
                    okhttp3.internal.platform.d.T(dfa, billDatasend, new ClickDispatcher3(this, 0));
                }
            }
        } catch (Exception e) {
            // Any other exception is only printed, so the user sees no message.
            e.printStackTrace();
        }
    }
}
