/*
 * Serves three controls of the insurance report screen, chosen by the action code. Code 0 opens a
 * start-date picker, code 1 opens an end-date picker, and any other code sends a policy report
 * request. The request builds its dates from InsuranceReport's static current and from day, month
 * and year fields. It sends an asynchronous SOAP call whose string reply goes to
 * AgentBankListCallback with code 25.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.AgentBankListCallback;
import com.solritra.dmrcmnmoneytransfer.DatePickerListener;

public final class InsuranceReportClickListener implements View.OnClickListener {
    public final int action;
    public final InsuranceReport report;

    public InsuranceReportClickListener(InsuranceReport report, int action) {
        this.action = action;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: { // pick start date
                DatePickerListener fromDatelisten = new DatePickerListener(10);
                // DatePickerDialog months run from 0 to 11 while the stored month is 1-based, so a
                // stored 3 opens the picker at month index 2.
                report.fromDatePicker = new DatePickerDialog(report, fromDatelisten, InsuranceReport.currentYear, InsuranceReport.currentMonth - 1, InsuranceReport.currentDay);
                report.fromDatePicker.show();
                break;
            }
            case 1: { // pick end date
                DatePickerListener toDatelisten = new DatePickerListener(11);
                // The end picker opens at the stored from date rather than at the current date.
                report.toDatePicker = new DatePickerDialog(report, toDatelisten, InsuranceReport.fromYear, InsuranceReport.fromMonth - 1, InsuranceReport.fromDay);
                report.toDatePicker.show();
                break;
            }
            default: { // request the policy report
                // pendingText, built from the current fields, is sent as FDT, and fromDate, built
                // from the from fields, is sent as TDT. Parts are not zero-padded, so day 5 and
                // month 3 give "5/3/" followed by the year.
                report.pendingText = InsuranceReport.currentDay + "/" + InsuranceReport.currentMonth + "/" + InsuranceReport.currentYear;
                report.fromDate = InsuranceReport.fromDay + "/" + InsuranceReport.fromMonth + "/" + InsuranceReport.fromYear;
                String statusString = report.statusSpinner.getSelectedItem().toString();
                // toDate here holds the status id looked up from the spinner's text, and it is
                // sent as ST.
                report.toDate = (String) report.statusIdMap.get(statusString);
                // The id "0" is sent as an empty ST element.
                if (report.toDate.equals("0")) {
                    report.toDate = "";
                }
                try {
                    // Without a connection, only an error dialog is shown and nothing is sent.
                    if (!BasePage.isNetworkConnected(report)) {
                        String msg1 = report.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showToastDialog(DrawableIds.error, report, msg1);
                    } else {
                        BasePage.showProgress(report);
                        String mobileNumber = okhttp3.internal.platform.d.e_2;
                        String str = "<MRREQ><REQTYPE>GEPR</REQTYPE><MOBILENO>" + mobileNumber.trim() + "</MOBILENO><SMSPWD>"
                                + okhttp3.internal.platform.d.h.trim()
                                + "</SMSPWD><FDT>"
                                + report.pendingText
                                + "</FDT><TDT>"
                                + report.fromDate
                                + "</TDT><ST>"
                                + report.toDate
                                + "</ST></MRREQ>";
                        // The MRREQ XML is wrapped in a SOAP envelope for the GetEasyPolicyReport
                        // operation and sent as the raw byte body.
                        final String message = BasePage.buildSoapEnvelope(str, "GetEasyPolicyReport");
                        String url = "https://www.merchantpay.example/mRechargeWSA/Otherservice.asmx";
                        // The call returns at once, and the reply string is handled later by the
                        // callback with code 25.
                        AndroidNetworking.post(url)
                                .setContentType("application/soap+xml")
                                .addByteBody(message.getBytes())
                                .setPriority(Priority.HIGH)
                                .setTag("GetEasyPolicyReport").build()
                                .getAsString(new AgentBankListCallback(report, 25));
                    }
                } catch (Exception ex) {
                    // Any failure while building or queuing the request is only printed.
                    ex.printStackTrace();
                }
                break;
            }
        }
    }
}
