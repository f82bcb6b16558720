/*
 * Handles the submit tap on a transaction report screen: mode 0 treats the activity as an
 * NPAEPSReport, any other mode as an NPAdharPayReport. Both paths refuse to go on until a status
 * is selected. They then copy the dates and the status id into the activity and build a
 * tag-delimited request from the form fields. The request goes to the activity's callSoapService
 * with the method name NPWA_AEPSTransactionRep. The cast must match the activity's real type, or a
 * ClassCastException is thrown.
 */
package com.nornenix;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.network.c;

import jmjou.e;

public final class ReportSubmitListener implements View.OnClickListener {
    /**
     * 0 selects the NPAEPSReport path and any other value the NPAdharPayReport path; activity must
     * be an instance of the chosen subclass.
     */
    public final int mode;
    public final MainActivity activity;
    public final TextView fromField;
    public final TextView toField;
    public final EditText mobileField;
    public final EditText uidField;

    public ReportSubmitListener(MainActivity activity, TextView fromField, TextView toField, EditText mobileField, EditText uidField, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.fromField = fromField;
        this.toField = toField;
        this.mobileField = mobileField;
        this.uidField = uidField;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                NPAEPSReport act = (NPAEPSReport) activity;
                // A negative position means the spinner has no selection, so the error is shown on
                // its first child view, if it has one, and nothing is sent.
                if (act.walletStatusSpinner.getSelectedItemPosition() < 0) {
                    if (act.walletStatusSpinner.getChildAt(0) instanceof TextView) {
                        ((TextView) act.walletStatusSpinner.getChildAt(0)).setError(act.getResources().getString(StringIds.plsselectstatusoption));
                    }
                    act.walletStatusSpinner.requestFocus();
                } else {
                    String status = act.walletStatusSpinner.getSelectedItem().toString();
                    // statusMap turns the visible label into an id; a label missing from the map
                    // gives null, which StringBuilder later appends as the text null.
                    act.selectedStatusId = (String) act.statusMap.get(status);
                    act.fromDate = fromField.getText().toString();
                    act.toDate = toField.getText().toString();
                    // htmlEncode escapes characters such as < and & so typed input cannot break
                    // the tag structure, e.g. a<b becomes a&lt;b; the date texts come from the
                    // picker and are appended without escaping.
                    String mobileNumber = TextUtils.htmlEncode(mobileField.getText().toString());
                    String aadharUID = TextUtils.htmlEncode(uidField.getText().toString());
                    // Only the status spinner is checked above, so this path needs the type
                    // spinner to have a selection; its label is looked up in the same statusMap as
                    // the status.
                    String transactionType = act.transactionTypeSpinner.getSelectedItem().toString();
                    act.selectedTypeId = (String) act.statusMap.get(transactionType);
                    // The tags go in a fixed order REQTYPE, FDT, TDT, UIDVID, CMOBNO, TT, ST, with
                    // no enclosing root element, so an empty mobile field yields
                    // <CMOBNO></CMOBNO>.
                    StringBuilder request = new StringBuilder();
                    request.append("<REQTYPE>");
                    request.append("NPWAAEPSTR");
                    request.append("</REQTYPE><FDT>");
                    request.append(act.fromDate);
                    request.append("</FDT><TDT>");
                    request.append(act.toDate);
                    request.append("</TDT><UIDVID>");
                    request.append(aadharUID);
                    request.append("</UIDVID><CMOBNO>");
                    request.append(mobileNumber);
                    request.append("</CMOBNO><TT>");
                    request.append(act.selectedTypeId);
                    request.append("</TT><ST>");
                    request.append(act.selectedStatusId);
                    request.append("</ST>");
                    act.callSoapService(String.valueOf(request), "NPWA_AEPSTransactionRep", act, new e(act, 26));
                }
                break;
            }
            default: {
                NPAdharPayReport act = (NPAdharPayReport) activity;
                // Same guard as the first path: with no status selected, the error is set and
                // focus moves to the spinner, and no request is built.
                if (act.walletStatusSpinner.getSelectedItemPosition() < 0) {
                    if (act.walletStatusSpinner.getChildAt(0) instanceof TextView) {
                        ((TextView) act.walletStatusSpinner.getChildAt(0)).setError(act.getResources().getString(StringIds.plsselectstatusoption));
                    }
                    act.walletStatusSpinner.requestFocus();
                } else {
                    String status = act.walletStatusSpinner.getSelectedItem().toString();
                    act.selectedStatusId = (String) act.statusMap.get(status);
                    act.fromDate = fromField.getText().toString();
                    act.toDate = toField.getText().toString();
                    String mobileNumber = TextUtils.htmlEncode(mobileField.getText().toString());
                    String aadharUID = TextUtils.htmlEncode(uidField.getText().toString());
                    StringBuilder request = new StringBuilder();
                    request.append("<REQTYPE>");
                    request.append("NPWAAEPSTR");
                    request.append("</REQTYPE><FDT>");
                    request.append(act.fromDate);
                    request.append("</FDT><TDT>");
                    request.append(act.toDate);
                    request.append("</TDT><UIDVID>");
                    request.append(aadharUID);
                    request.append("</UIDVID><CMOBNO>");
                    request.append(mobileNumber);
                    // This report has no transaction type spinner: TT is fixed to AadharPay and
                    // selectedTypeId is left as it was.
                    request.append("</CMOBNO><TT>AadharPay</TT><ST>");
                    request.append(act.selectedStatusId);
                    request.append("</ST>");
                    // Uses the same method name and request layout as mode 0, so the two reports
                    // differ only in the TT value and the object passed last.
                    act.callSoapService(String.valueOf(request), "NPWA_AEPSTransactionRep", act, new c(act, 28));
                }
                break;
            }
        }
    }
}
