/*
 * Opens a DatePickerDialog for the report screen. Mode 0 starts at the stored from date and any
 * other mode starts at the stored to date. Each dialog gets a DatePickerDateSetListener with the
 * matching mode, so the picked date is written back to the same fields and view.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Date picker click listener for NPOtherUtilitytransactionReport
 */
public final class DatePickerClickListener implements View.OnClickListener {

    public final int mode;
    public final NPOtherUtilitytransactionReport report;
    public final TextView view;

    public DatePickerClickListener(NPOtherUtilitytransactionReport report, TextView view, int mode) {
        this.mode = mode;
        this.report = report;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // From date picker
                int i = NPOtherUtilitytransactionReport.defaultMode;
                DatePickerDateSetListener listener = new DatePickerDateSetListener(report, view, 0);
                // The report keeps months one-based while DatePickerDialog takes a zero-based
                // month, so one is subtracted; a stored month of 3 opens the dialog at index 2.
                new DatePickerDialog(report, listener,
                        report.currentYear, report.currentMonth - 1, report.currentDay).show();
                break;
            }
            default: {
                // To date picker
                int i = NPOtherUtilitytransactionReport.defaultMode;
                DatePickerDateSetListener listener = new DatePickerDateSetListener(report, view, 1);
                new DatePickerDialog(report, listener,
                        report.todayYear, report.todayMonth - 1, report.todayDay).show();
                break;
            }
        }
    }
}
