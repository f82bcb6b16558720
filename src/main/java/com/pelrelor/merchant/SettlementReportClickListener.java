/*
 * Validates the settlement report form and, when it passes, sends a PG_SettlementReport SOAP
 * request. The checks run in the order from date, to date, status spinner, date range; the first
 * failure shows an error dialog, moves focus to the field if there is one, and ends the click. On
 * success the chosen status label is turned into a code through statusCodeMap, the dates and code
 * are copied onto the report, and the response goes to a ResponseDispatcher.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ResponseDispatcher;

public final class SettlementReportClickListener implements View.OnClickListener {
    public final PGSettlementReport report;

    public SettlementReportClickListener(PGSettlementReport pGSettlementReport) {
        this.report = pGSettlementReport;
    }

    @Override
    public final void onClick(View view) {
        // Length 0 means no date has been picked yet; both date views are static fields of
        // PGSettlementReport.
        int n = LogHelper.textViewLength(PGSettlementReport.fromDateView);
        PGSettlementReport pGSettlementReport = this.report;
        if (n == 0) {
            String message = pGSettlementReport.getResources().getString(StringResourceIds.selectdate);
            BasePage.showToastDialog(DrawableIds.error, pGSettlementReport, message);
            PGSettlementReport.fromDateView.requestFocus();
            return;
        }
        if (LogHelper.textViewLength(PGSettlementReport.toDateView) == 0) {
            String message = pGSettlementReport.getResources().getString(StringResourceIds.selectdate);
            BasePage.showToastDialog(DrawableIds.error, pGSettlementReport, message);
            PGSettlementReport.toDateView.requestFocus();
            return;
        }
        // A spinner with nothing selected reports position -1 (AdapterView.INVALID_POSITION),
        // which this check catches.
        if (pGSettlementReport.statusSpinner.getSelectedItemPosition() < 0) {
            String message = pGSettlementReport.getResources().getString(StringResourceIds.plsselectstatusoption);
            BasePage.showToastDialog(DrawableIds.error, pGSettlementReport, message);
            pGSettlementReport.statusSpinner.requestFocus();
            return;
        }
        String selected = pGSettlementReport.statusSpinner.getSelectedItem().toString();
        // statusText is trimmed when the request is built, so each spinner label needs an entry in
        // statusCodeMap.
        pGSettlementReport.statusText = (String) pGSettlementReport.statusCodeMap.get(selected);
        pGSettlementReport.fromDateText = PGSettlementReport.fromDateView.getText().toString();
        pGSettlementReport.toDateText = PGSettlementReport.toDateView.getText().toString();
        if (LogHelper.editTextLength(pGSettlementReport.aadhaarField) > 0) {
            pGSettlementReport.aadhaarField.getText().toString();
        }
        if (LogHelper.editTextLength(pGSettlementReport.mobileField) > 0) {
            pGSettlementReport.mobileField.getText().toString();
        }
        // validates the selected date range
        if (BasePage.isValidDateRange(pGSettlementReport, PGSettlementReport.currentMonth, PGSettlementReport.currentYear,
                PGSettlementReport.currentDay, PGSettlementReport.selectedMonth, PGSettlementReport.selectedYear,
                PGSettlementReport.selectedDay)) {
            // Reached only when isValidDateRange returns true; otherwise the click ends without a
            // request.
            try {
                // With no connection nothing is sent and the checkinternet message is shown
                // instead.
                if (BasePage.isNetworkConnected(pGSettlementReport)) {
                    BasePage.showProgress(pGSettlementReport);
                    // The body wraps REQTYPE PGSR, the trimmed from and to date text and the
                    // status code in MRREQ tags; buildSoapEnvelope takes that body and the method
                    // name PG_SettlementReport.
                    String string2 = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>PGSR</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD>" + "<SERSMSCODE>" + "</SERSMSCODE>" + "<FDT>" + pGSettlementReport.fromDateText.trim() + "</FDT>" + "<TDT>" + pGSettlementReport.toDateText.trim() + "</TDT>" + "<ST>" + pGSettlementReport.statusText.trim() + "</ST>" + "</MRREQ>", "PG_SettlementReport");
                    // The envelope bytes go as a HIGH priority soap+xml POST to OtherService.asmx,
                    // tagged PG_SettlementReport, and the string response is handled by
                    // ResponseDispatcher.
                    AndroidNetworking.post(kotlin.jvm.a.c_3.concat("OtherService.asmx")).setContentType("application/soap+xml").addByteBody(string2.getBytes()).setTag("PG_SettlementReport").setPriority(Priority.HIGH).build().getAsString(new ResponseDispatcher(this, 28));
                    return;
                }
                String message = pGSettlementReport.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, pGSettlementReport, message);
                return;
            } catch (Exception exception) {
                // Any exception from building or posting is printed and sent to Crashlytics, and
                // the click ends with no message to the user.
                exception.printStackTrace();
                Crashlytics.logException(exception);
                return;
            }
        }
    }

}
