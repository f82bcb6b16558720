/*
 * Handles clicks on Fino_MatmReport: action 0 finishes the screen only when
 * okhttp3.internal.platform.l.l() returns true, action 1 opens the from-date picker, and any other
 * action opens the to-date picker.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.view.View;

import com.solritra.dmrcmnmoneytransfer.DatePickerListener;

public final class DatePickerClickListener2 implements View.OnClickListener {
    public final int action;
    public final Fino_MatmReport report;

    public DatePickerClickListener2(Fino_MatmReport report, int action) {
        this.action = action;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    report.finish();
                    return;
                }
                return;
            case 1:
                // DatePickerDialog months run from 0, so the stored 1-based month is lowered by
                // one (currentMonth 3 opens at index 2); the dialog is kept in the report's
                // fromDatePicker field.
                this.report.fromDatePicker = new DatePickerDialog(report, new DatePickerListener(8), Fino_MatmReport.currentYear, Fino_MatmReport.currentMonth - 1, Fino_MatmReport.currentDay);
                report.fromDatePicker.show();
                return;
            default:
                // The to-date picker starts from the selected* fields instead of current*, and
                // gets listener code 9 rather than 8.
                report.toDatePicker = new DatePickerDialog(report, new DatePickerListener(9), Fino_MatmReport.selectedYear, Fino_MatmReport.selectedMonth - 1, Fino_MatmReport.selectedDay);
                report.toDatePicker.show();
        }
    }
}
