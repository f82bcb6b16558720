/*
 * Routes clicks on the settlement report screen by clickType: 0 closes the report, 1 opens a date
 * picker for the from date and any other value opens one for the to date. Each picker is stored on
 * the report's fromDatePicker or toDatePicker field and starts at PGSettlementReport's static date
 * fields.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.view.View;

import com.solritra.dmrcmnmoneytransfer.DatePickerListener;

public final class SettlementDateClickListener implements View.OnClickListener {
    public final int clickType;
    public final PGSettlementReport report;

    public SettlementDateClickListener(PGSettlementReport pGSettlementReport, int n) {
        this.clickType = n;
        this.report = pGSettlementReport;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.clickType) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    this.report.finish();
                }
                return;
            case 1: {
                DatePickerListener listener = new DatePickerListener(12);
                int n = PGSettlementReport.currentYear;
                // DatePickerDialog months run 0 to 11 while the stored month is 1-based, so a
                // stored 3 opens the picker on month index 2, March.
                int n2 = PGSettlementReport.currentMonth - 1;
                int n3 = PGSettlementReport.currentDay;
                PGSettlementReport pGSettlementReport = this.report;
                DatePickerDialog datePickerDialog = new DatePickerDialog(pGSettlementReport, listener, n, n2, n3);
                pGSettlementReport.fromDatePicker = datePickerDialog;
                pGSettlementReport.fromDatePicker.show();
                return;
            }
            default: {
                DatePickerListener listener = new DatePickerListener(13);
                // The to picker starts at the selected* fields and the from picker at the current*
                // fields; SettlementReportClickListener passes them to isValidDateRange in that
                // order.
                int n = PGSettlementReport.selectedYear;
                int n4 = PGSettlementReport.selectedMonth - 1;
                int n5 = PGSettlementReport.selectedDay;
                PGSettlementReport pGSettlementReport = this.report;
                DatePickerDialog datePickerDialog = new DatePickerDialog(pGSettlementReport, listener, n, n4, n5);
                pGSettlementReport.toDatePicker = datePickerDialog;
                pGSettlementReport.toDatePicker.show();
                return;
            }
        }
    }
}
