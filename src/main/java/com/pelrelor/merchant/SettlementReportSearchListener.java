/*
 * Runs the AEPS settlement report search for AEPSSettlementReport. It checks the from date, the to
 * date and the status spinner in order, and stops at the first failure with a toast and focus on
 * that view. It then maps the status label through statusMap, stores both date texts and checks
 * the range with BasePage.isValidDateRange. Last it posts an ASRR request tagged
 * AEPSSettlementReport whose reply goes to ResponseDispatcher2 with code 16.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.DrawableIds;
import com.nornenix.ResponseDispatcher2;

public final class SettlementReportSearchListener implements View.OnClickListener {
    public final AEPSSettlementReport report;

    public SettlementReportSearchListener(AEPSSettlementReport report) {
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        if (LogHelper.textViewLength(AEPSSettlementReport.fromDateView) == 0) {
            String mess = report.getResources().getString(StringResourceIds.selectdate);
            BasePage.showToastDialog(DrawableIds.error, report, mess);
            AEPSSettlementReport.fromDateView.requestFocus();
            return;
        } else if (LogHelper.textViewLength(AEPSSettlementReport.toDateView) == 0) {
            String mess = report.getResources().getString(StringResourceIds.selectdate);
            BasePage.showToastDialog(DrawableIds.error, report, mess);
            AEPSSettlementReport.toDateView.requestFocus();
            return;
        } else if (report.statusSpinner.getSelectedItemPosition() < 0) {
            String mess = report.getResources().getString(StringResourceIds.plsselectstatusoption);
            BasePage.showToastDialog(DrawableIds.error, report, mess);
            report.statusSpinner.requestFocus();
            return;
        } else {
            String statusData2 = report.statusSpinner.getSelectedItem().toString();
            // A label missing from statusMap leaves statusCode null, and the trim() in the request
            // below then throws inside the try, landing in the catch.
            report.statusCode = (String) report.statusMap.get(statusData2);
            report.fromDate = AEPSSettlementReport.fromDateView.getText().toString();
            report.toDate = AEPSSettlementReport.toDateView.getText().toString();
            // Each end is passed as month, year, day, with current* as the start and selected* as
            // the end; on false the search stops here.
            boolean datevalid = BasePage.isValidDateRange(report, AEPSSettlementReport.currentMonth, AEPSSettlementReport.currentYear, AEPSSettlementReport.currentDay, AEPSSettlementReport.selectedMonth, AEPSSettlementReport.selectedYear, AEPSSettlementReport.selectedDay);
            if (!datevalid) {
                return;
            }
            try {
                if (BasePage.isNetworkConnected(report)) {
                    BasePage.showProgress(report);

                    // The dates go in untrimmed, and only the status code is trimmed.
                    String xmlTemplate = "<MRREQ><REQTYPE>ASRR</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD><FDT>" + report.fromDate + "</FDT><TDT>" + report.toDate + "</TDT><ST>" + report.statusCode.trim() + "</ST></MRREQ>";
                    xmlTemplate = BasePage.buildSoapEnvelope(xmlTemplate, "AEPSSettlementReport");
                    // The endpoint is the prefix held in kotlin.jvm.a.c_3 with "OtherService.asmx"
                    // appended.
                    AndroidNetworking.post(kotlin.jvm.a.c_3.concat("OtherService.asmx")).setContentType("application/soap+xml").addByteBody(xmlTemplate.getBytes()).setTag("AEPSSettlementReport").setPriority(Priority.HIGH).build().getAsString(new ResponseDispatcher2(this, 16));


                } else {
                    String errorMessage2 = report.getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showToastDialog(DrawableIds.error, report, errorMessage2);
                }
            } catch (Exception e) {
                // The exception is printed and also reported to Crashlytics.
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
    }
}
