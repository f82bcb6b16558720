/*
 * Runs the MATM report search for Fino_MatmReport. It checks the from date, the to date and the
 * status spinner in that order, and stops at the first failure with a toast and focus on that
 * view. Next it maps the spinner labels to codes through the statusCodes and modeCodes maps,
 * copies the date texts into report fields and checks the range with BasePage.isValidDateRange.
 * Last it posts a SOAP request tagged FNMATM_MATMReport whose reply goes to ApiResponseHandler
 * with code 24.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.DrawableIds;
import com.nornenix.ApiResponseHandler;

public final class MatmReportSearchListener implements View.OnClickListener {
    public final Fino_MatmReport report;

    public MatmReportSearchListener(Fino_MatmReport report) {
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        if (LogHelper.textViewLength(Fino_MatmReport.fromDateView) == 0) {
            String mess = report.getResources().getString(StringResourceIds.lbl_date);
            BasePage.showToastDialog(DrawableIds.error, report, mess);
            Fino_MatmReport.fromDateView.requestFocus();
            return;
        } else if (LogHelper.textViewLength(Fino_MatmReport.toDateView) == 0) {
            String mess = report.getResources().getString(StringResourceIds.lbl_date);
            BasePage.showToastDialog(DrawableIds.error, report, mess);
            Fino_MatmReport.toDateView.requestFocus();
            return;
        } else if (report.statusSpinner.getSelectedItemPosition() < 0) {
            String mess = report.getResources().getString(StringResourceIds.plsselectstatusoption);
            BasePage.showToastDialog(DrawableIds.error, report, mess);
            report.statusSpinner.requestFocus();
            return;
        } else {
            String statusData2 = report.statusSpinner.getSelectedItem().toString();
            // endDateText receives the status code mapped from the chosen label; a label missing
            // from statusCodes yields null, which the string concatenation below writes as "null".
            report.endDateText = (String) report.statusCodes.get(statusData2);
            String reportData = report.modeSpinner.getSelectedItem().toString();
            // startDateText receives the mode code, looked up the same way in modeCodes.
            report.startDateText = (String) report.modeCodes.get(reportData);
            // remarkText and reportTitle hold the from and to date texts, which become FDT and TDT
            // after trimming.
            report.remarkText = Fino_MatmReport.fromDateView.getText().toString();
            report.reportTitle = Fino_MatmReport.toDateView.getText().toString();
            // Each end of the range is passed as month, year, day: current* as the start and
            // selected* as the end; on false the search stops here.
            boolean datevalid = BasePage.isValidDateRange(report, Fino_MatmReport.currentMonth, Fino_MatmReport.currentYear, Fino_MatmReport.currentDay, Fino_MatmReport.selectedMonth, Fino_MatmReport.selectedYear, Fino_MatmReport.selectedDay);
            if (!datevalid) {
                return;
            }
            try {
                if (BasePage.isNetworkConnected(report)) {
                    BasePage.showProgress(report);
                    // The dates are trimmed here, and the status and mode codes go in exactly as
                    // the maps returned them.
                    String xmlTemplate = "<MRREQ><REQTYPE>FNMR</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD><FDT>" + report.remarkText.trim() + "</FDT><TDT>" + report.reportTitle.trim() + "</TDT><STATUS>" + report.endDateText + "</STATUS><MODE>" + report.startDateText + "</MODE></MRREQ>";
                    xmlTemplate = BasePage.buildSoapEnvelope(xmlTemplate, "FNMATM_MATMReport");
                    // The reply goes to ApiResponseHandler together with this listener and code
                    // 24.
                    AndroidNetworking.post("https://www.rechargehub.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(xmlTemplate.getBytes()).setTag("FNMATM_MATMReport").setPriority(Priority.HIGH).build().getAsString(new ApiResponseHandler(this, 24));


                } else {
                    String errorMessage2 = report.getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showToastDialog(DrawableIds.error, report, errorMessage2);
                }
            } catch (Exception e) {
                // Exceptions are only printed, with no message shown to the user.
                e.printStackTrace();
            }
        }
    }
}
