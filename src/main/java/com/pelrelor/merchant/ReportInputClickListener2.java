/*
 * Click handler for the ScanQRPayReportInput screen, where action picks the button: close the
 * screen, open the from or to date picker, or submit the report query. Submitting reads the status
 * spinner, the two date labels and the UPI id field. It then builds a PEAPOUTR request, wraps it
 * in a SOAP envelope for PEAPO_UPITranReport and posts it; TagCallback handles the reply.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.solritra.dmrcmnmoneytransfer.DatePickerListener;

public final class ReportInputClickListener2 implements View.OnClickListener {
    public final int action;
    public final ScanQRPayReportInput input;

    public ReportInputClickListener2(ScanQRPayReportInput scanQRPayReportInput, int i) {
        this.action = i;
        this.input = scanQRPayReportInput;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The screen closes only when l.l() returns true; otherwise the click does
                // nothing.
                if (okhttp3.internal.platform.l.l()) {
                    this.input.finish();
                    break;
                }
                break;
            case 1:
                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerListener(14);
                ScanQRPayReportInput scanQRPayReportInput = this.input;
                // The stored month is one-based, while DatePickerDialog expects zero-based months,
                // hence the minus one: a stored 3 opens the picker at index 2, which is March. The
                // picked date goes to a DatePickerListener built with 14; the to date uses 15.
                this.input.fromDatePicker = new DatePickerDialog(scanQRPayReportInput, datePickerListener, ScanQRPayReportInput.selectedYear, ScanQRPayReportInput.selectedMonth - 1, ScanQRPayReportInput.selectedDay);
                this.input.fromDatePicker.show();
                break;
            case 2:
                DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerListener(15);
                ScanQRPayReportInput scanQRPayReportInput2 = this.input;
                this.input.toDatePicker = new DatePickerDialog(scanQRPayReportInput2, datePickerListener2, ScanQRPayReportInput.toYear, ScanQRPayReportInput.toMonth - 1, ScanQRPayReportInput.toDay);
                this.input.toDatePicker.show();
                break;
            default:
                // AdapterView reports -1 when nothing is selected. In that case a status error is
                // shown and focus moves to the spinner.
                if (this.input.statusSpinner.getSelectedItemPosition() >= 0) {
                    // The selected label is mapped to its id through statusIdMap, which becomes ST
                    // below. selectedStatusName receives the from-date label text and
                    // selectedStatus the to-date label text, which become FDT and TDT.
                    this.input.defaultStatus = (String) this.input.statusIdMap.get(this.input.statusSpinner.getSelectedItem().toString());
                    this.input.selectedStatusName = ScanQRPayReportInput.fromDateView.getText().toString();
                    this.input.selectedStatus = ScanQRPayReportInput.toDateView.getText().toString();
                    String transactionId = this.input.upiIdField.getText().toString();
                    String str = this.input.selectedStatusName;
                    String str2 = this.input.selectedStatus;
                    String str3 = this.input.defaultStatus;
                    try {
                        if (BasePage.isNetworkConnected(this.input)) {
                            // TRNID carries the UPI id field text, which may be empty, and ACNO is
                            // always sent empty.
                            String str4 = "<MRREQ><REQTYPE>PEAPOUTR</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD><FDT>" + str + "</FDT><TDT>" + str2 + "</TDT><ST>" + str3 + "</ST><TRNID>" + transactionId + "</TRNID><ACNO></ACNO></MRREQ>";
                            new BasePage();
                            String soapEnvelope = BasePage.buildSoapEnvelope(str4, "PEAPO_UPITranReport");
                            BasePage.showProgress(this.input);
                            // showProgress runs first. The envelope is then posted as
                            // application/soap+xml to OtherService.asmx under a static base
                            // prefix, tagged PEAPO_UPITranReport and sent with high priority; a
                            // TagCallback built with code 3 receives the string reply.
                            AndroidNetworking.post(kotlin.jvm.a.c_3.concat("OtherService.asmx")).setContentType("application/soap+xml").addByteBody(soapEnvelope.getBytes()).setTag("PEAPO_UPITranReport").setPriority(Priority.HIGH).build().getAsString(new TagCallback(this.input, 3));
                        } else {
                            String string = this.input.getResources().getString(com.example.commonutils.R.string.checkinternet);
                            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this.input, string);
                        }
                    } catch (Exception e) {
                        // Any failure while building or sending the request only prints the stack
                        // trace.
                        e.printStackTrace();
                    }
                } else {
                    String string2 = this.input.getResources().getString(com.example.commonutils.R.string.plsselectstatusoption);
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this.input, string2);
                    this.input.statusSpinner.requestFocus();
                }
                break;
        }
    }
}
