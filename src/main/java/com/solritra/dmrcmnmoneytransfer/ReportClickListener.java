/*
 * Handles clicks on the transaction report screen, with the action code given at construction
 * choosing what a click does. Codes 0 to 2 close the screen or open a date picker for one end of
 * the range. The range itself lives in static fields of DMRCMNMTReport, which seed the pickers and
 * build the request. Any other code runs the search: it checks the optional mobile filters and the
 * date range, then posts a SOAP request whose response goes to a callback holding the activity and
 * a new list.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;

public final class ReportClickListener implements View.OnClickListener {

    public final DMRCMNMTReport activity;
    /**
     * 0 closes, 1 picks the from date, 2 picks the to date, and every other value, negatives
     * included, runs the search.
     */
    public final int action;

    public ReportClickListener(DMRCMNMTReport activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            // close the report screen
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    activity.finish();
                }
                break;

            // pick the "from" date
            case 1:
                DatePickerListener fromListener = new DatePickerListener(1);
                // Stored months are one-based, since the request strings use them directly, while
                // DatePickerDialog takes a zero-based month, hence the minus one: fromMonth 3
                // opens the picker on month index 2.
                activity.fromPicker = new DatePickerDialog(activity, fromListener,
                        DMRCMNMTReport.fromYear, DMRCMNMTReport.fromMonth - 1, DMRCMNMTReport.fromDay);
                activity.fromPicker.show();
                break;

            // pick the "to" date
            case 2:
                DatePickerListener toListener = new DatePickerListener(2);
                activity.toPicker = new DatePickerDialog(activity, toListener,
                        DMRCMNMTReport.toYear, DMRCMNMTReport.toMonth - 1, DMRCMNMTReport.toDay);
                activity.toPicker.show();
                break;

            // validate the filters and request the transaction report
            default:
                // The shared list is emptied before any validation, so a rejected mobile number or
                // date range still leaves it empty.
                DMRCMNMTReport.reportList.clear();
                // Dates are joined day/month/year with no zero padding: day 5 and month 3 give
                // "5/3/" followed by the year.
                String fromDate = DMRCMNMTReport.fromDay + "/" + DMRCMNMTReport.fromMonth + "/" + DMRCMNMTReport.fromYear;
                String toDate = DMRCMNMTReport.toDay + "/" + DMRCMNMTReport.toMonth + "/" + DMRCMNMTReport.toYear;

                int selectIndex = activity.statusSpinner.getSelectedItemPosition();
                // statusCodes must hold one code per spinner position, because the selected
                // position indexes it directly.
                int statusType = activity.statusCodes[selectIndex];
                String senderMob = activity.senderMobField.getText().toString();
                String recepientMob = activity.recipientMobField.getText().toString();

                // Each mobile filter is optional: an empty value passes and goes out as an empty
                // element, while any length other than 10 shows an error, so "98765" is rejected.
                if (!senderMob.isEmpty() && senderMob.length() != 10) {
                    DMRCMNBasePage.showErrorDialog(activity, "Please Enter 10 Digit Sender Mobile No");
                } else if (!recepientMob.isEmpty() && recepientMob.length() != 10) {
                    DMRCMNBasePage.showErrorDialog(activity, "Please Enter 10 Digit Recepient Mobile No");
                } else {
                    new BasePage();
                    // Each end of the range is passed in month, year, day order; the request is
                    // sent only when BasePage accepts the range.
                    if (BasePage.isValidDateRange(activity,
                            DMRCMNMTReport.fromMonth, DMRCMNMTReport.fromYear, DMRCMNMTReport.fromDay,
                            DMRCMNMTReport.toMonth, DMRCMNMTReport.toYear, DMRCMNMTReport.toDay)) {
                        // Any exception from the network check through building and posting the
                        // request is printed and dropped, so the user gets no error dialog for it.
                        try {
                            if (!BasePage.isNetworkConnected(activity)) {
                                DMRCMNBasePage basePage = new DMRCMNBasePage();
                                DMRCMNBasePage.showErrorDialog(activity,
                                        activity.getResources().getString(StringResourceIds.checkinternet));
                            } else {
                                ArrayList list = new ArrayList<>();
                                String xml = "<MRREQ><REQTYPE>DMRTRP</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h +
                                        "</SMSPWD><FDT>" + fromDate + "</FDT><TDT>" + toDate + "</TDT><ST>" + statusType +
                                        "</ST><SMN>" + senderMob + "</SMN><RMN>" + recepientMob +
                                        "</RMN><TRNID></TRNID><ACNO></ACNO><SPTP>" + okhttp3.internal.platform.l.c_3 + "</SPTP></MRREQ>";

                                BasePage basePage = new BasePage();
                                String xmlString = BasePage.buildSoapEnvelope( xml,"DMRCMN_TransactionReport");
                                BasePage.showProgress(activity);

                                // The endpoint is AppService.asmx appended to a base URL from a
                                // static field, and String.getBytes encodes the envelope in the
                                // platform default charset.
                                AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                                        .setContentType("application/soap+xml")
                                        .addByteBody(xmlString.getBytes())
                                        .setTag("DMRCMN_TransactionReport")
                                        .setPriority(Priority.HIGH)
                                        .build()
                                        .getAsString(new com.google.android.play.integrity.internal.ja(activity, list, 10, false));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

}
