/*
 * Validates the AEPS report form when it is clicked and, if every check passes, posts a SOAP
 * report request. The checks run in order: from date, to date, status spinner, then date range.
 * The first failure shows an error dialog and focuses that field. The date views and the current
 * and selected date parts are static on AEPSRptInput, so this listener reads whatever the date
 * pickers last stored there. The status, from and to values are written back onto the screen
 * instance before the request is built.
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
import com.nornenix.ResponseDispatcher2;

public final class AepsReportClickListener implements View.OnClickListener {
    public final AEPSRptInput screen;

    public AepsReportClickListener(AEPSRptInput input) {
        this.screen = input;
    }

    @Override
    public final void onClick(View v) {
        AEPSRptInput screen = this.screen;
        String selectProductOption;
        // A text length of zero means no date has been picked. Both empty-date checks show the
        // same selectdate message and differ only in which view gets focus.
        if (LogHelper.textViewLength(AEPSRptInput.fromDateView) == 0) {
            selectProductOption = screen.getResources().getString(StringResourceIds.selectdate);
            BasePage.showToastDialog(DrawableIds.error, screen, selectProductOption);
            AEPSRptInput.fromDateView.requestFocus();
        } else if (LogHelper.textViewLength(AEPSRptInput.toDateView) == 0) {
            selectProductOption = screen.getResources().getString(StringResourceIds.selectdate);
            BasePage.showToastDialog(DrawableIds.error, screen, selectProductOption);
            AEPSRptInput.toDateView.requestFocus();
        } else if (screen.statusSpinner.getSelectedItemPosition() < 0) {
            selectProductOption = screen.getResources().getString(StringResourceIds.plsselectstatusoption);
            BasePage.showToastDialog(DrawableIds.error, screen, selectProductOption);
            screen.statusSpinner.requestFocus();
        } else {
            String status = screen.statusSpinner.getSelectedItem().toString();
            // The label shown in the spinner is mapped through statusMap to the value sent in the
            // STATUS element.
            screen.statusValue = (String) screen.statusMap.get(status);

            screen.fromDateValue = AEPSRptInput.fromDateView.getText().toString();
            screen.toDateValue = AEPSRptInput.toDateView.getText().toString();

            String mobilNo = null;
            String aadharNo = null;

            // Aadhaar and mobile are optional filters. An empty field still sends an empty AADHR
            // or CN element rather than leaving it out.
            if (LogHelper.editTextLength(screen.aadharInput) > 0) {
                aadharNo = screen.aadharInput.getText().toString();
            } else {
                aadharNo = "";
            }
            if (LogHelper.editTextLength(screen.mobileInput) > 0) {
                mobilNo = screen.mobileInput.getText().toString();
            } else {
                mobilNo = "";
            }

            // The current date parts and the selected date parts are passed together. When this
            // returns false, this method sends nothing and shows no message of its own.
            if (BasePage.isValidDateRange(screen, AEPSRptInput.currentMonth, AEPSRptInput.currentYear, AEPSRptInput.currentDay, AEPSRptInput.selectedMonth, AEPSRptInput.selectedYear, AEPSRptInput.selectedDay)) {
                try {
                    if (BasePage.isNetworkConnected(screen)) {
                        BasePage.showProgress(screen);
                        // The XML is built by concatenation, with d.e_2 in MOBILENO and d.h in
                        // SMSPWD. Dates and status are trimmed, but the mobile and Aadhaar values
                        // go in as typed.
                        String envelope = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>AER</REQTYPE><MOBILENO>"
                                + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>"
                                + okhttp3.internal.platform.d.h.trim() + "</SMSPWD><SERSMSCODE></SERSMSCODE><FDT>"
                                + screen.fromDateValue.trim() + "</FDT><TDT>" + screen.toDateValue.trim() + "</TDT><STATUS>" + screen.statusValue.trim()
                                + "</STATUS><CN>" + mobilNo + "</CN><AADHR>" + aadharNo + "</AADHR></MRREQ>", "AEPSReport");

                        // The envelope is posted as raw bytes with the SOAP 1.2 content type and
                        // tagged AEPSReport. The string result goes to ResponseDispatcher2 with
                        // code 15.
                        AndroidNetworking.post(kotlin.jvm.a.c_3.concat("OtherService.asmx")).setContentType("application/soap+xml").addByteBody(envelope.getBytes()).
                                setTag("AEPSReport").setPriority(Priority.HIGH).build().getAsString(new ResponseDispatcher2(this, 15));
                    } else {
                        selectProductOption = screen.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showToastDialog(DrawableIds.error, screen, selectProductOption);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        }

    }
}
