/*
 * Handles the clicks on the AEPS report screen, and the mode set at construction picks the action:
 * 0 closes the screen, 1 and 2 open the from-date and to-date pickers, and any other value checks
 * the filters and requests the report. The listener reads and writes fields of the AepsReport it
 * wraps, including static date fields and TextViews on that class. The report query goes out as a
 * SOAP envelope, and its reply is handled by an ApiResponseHandler bound to the same activity.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ApiResponseHandler;
import com.solritra.dmrcmnmoneytransfer.DatePickerListener;

public final class AepsReportClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0, 1 and 2 reaches the report-request branch.
     */
    public final int mode;
    public final AepsReport report;

    public AepsReportClickListener2(AepsReport report, int mode) {
        this.mode = mode;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The screen is finished only when okhttp3.internal.platform.l.l() returns true;
                // otherwise the click does nothing.
                if (okhttp3.internal.platform.l.l()) this.report.finish();
                break;
            case 1:
                // DatePickerDialog takes a zero-based month, so the stored month is reduced by
                // one: a stored 3 for March becomes 2, which the dialog shows as March. The dialog
                // is stored on the report before it is shown.
                this.report.fromDatePicker = new DatePickerDialog(this.report, new DatePickerListener(6), AepsReport.currentYear, AepsReport.currentMonth - 1, AepsReport.currentDay);
                this.report.fromDatePicker.show();
                break;
            case 2:
                // The to-date picker opens on the selected date fields rather than the current
                // ones, with the same one-based to zero-based month shift.
                this.report.toDatePicker = new DatePickerDialog(this.report, new DatePickerListener(7), AepsReport.selectedYear, AepsReport.selectedMonth - 1, AepsReport.selectedDay);
                this.report.toDatePicker.show();
                break;
            default:
                // Checks run in order and stop at the first failure: from-date, then to-date, then
                // the status spinner. Each failure shows an error dialog and moves focus to that
                // control.
                if (LogHelper.textViewLength(AepsReport.fromDateText) == 0) {
                    String message = report.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showToastDialog(DrawableIds.error, report, message);
                    AepsReport.fromDateText.requestFocus();
                } else if (LogHelper.textViewLength(AepsReport.toDateText) == 0) {
                    String message = report.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showToastDialog(DrawableIds.error, report, message);
                    AepsReport.toDateText.requestFocus();
                } else if (report.statusSpinner.getSelectedItemPosition() < 0) {
                    String message = report.getResources().getString(StringResourceIds.plsselectstatusoption);
                    BasePage.showToastDialog(DrawableIds.error, report, message);
                    report.statusSpinner.requestFocus();
                } else {
                    String position = report.statusSpinner.getSelectedItem().toString();
                    String SelectedPosition = report.statusMap.get(position);
                    // Spinner labels map to status codes: All to -1, Success to 1, Failed to 2 and
                    // Hold to 4. Any other label leaves statusFilter at its previous value.
                    if (position.equals("All")) {
                        report.statusFilter = "-1";
                    }
                    if (position.equals("Success")) {
                        report.statusFilter = "1";
                    }
                    if (position.equals("Failed")) {
                        report.statusFilter = "2";
                    }
                    if (position.equals("Hold")) {
                        report.statusFilter = "4";
                    }

                    // The dates are stored on the report as the displayed text and are sent in
                    // that form after XML escaping.
                    report.fromDateValue = AepsReport.fromDateText.getText().toString();
                    report.toDateValue = AepsReport.toDateText.getText().toString();
                    try {
                        if (!BasePage.isNetworkConnected(report)) {
                            String stringMessage = report.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showToastDialog(DrawableIds.error, report, stringMessage);
                        } else {
                            BasePage.showProgress(report);
                            // TextUtils.htmlEncode escapes the dates, so characters such as < or &
                            // cannot break the XML. statusFilter and serviceType are inserted as
                            // they are, and the two values from okhttp3.internal.platform.d are
                            // trimmed before they go into MOBILENO and SMSPWD.
                            String soapRequest = BasePage.buildSoapEnvelope("<MRREQ>" +
                                    "<REQTYPE>CTR</REQTYPE>" +
                                    "<MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO>" +
                                    "<SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD>" +
                                    "<SERSMSCODE></SERSMSCODE>" +
                                    "<FDT>" + TextUtils.htmlEncode(report.fromDateValue) + "</FDT>" +
                                    "<TDT>" + TextUtils.htmlEncode(report.toDateValue) + "</TDT>" +
                                    "<STATUS>" + report.statusFilter + "</STATUS>" +
                                    "<CN></CN>" +
                                    "<SERTYP>" + report.serviceType + "</SERTYP>" +
                                    "</MRREQ>", "CommonTrnReport");

                            // The envelope is posted as a byte body with the SOAP content type and
                            // high priority under the tag CommonTrnReport, and the string reply
                            // goes to ApiResponseHandler with the argument 17.
                            AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/Otherservice.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(soapRequest.getBytes())
                                    .setPriority(Priority.HIGH)
                                    .setTag("CommonTrnReport")
                                    .build()
                                    .getAsString(new ApiResponseHandler(report, 17));
                        }
                    } catch (Exception e) {
                        // Any exception from the network check or from building or queuing the
                        // request is printed and otherwise ignored.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
