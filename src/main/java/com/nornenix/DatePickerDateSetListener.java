/*
 * Receives the date picked in a dialog opened by DatePickerClickListener and stores it in the
 * report. Mode 0 sets the currentDay, currentMonth and currentYear fields, and any other mode sets
 * the todayDay, todayMonth and todayYear fields. The given TextView then shows the date as
 * day/month/year.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * Date picker dialog listener for NPOtherUtilitytransactionReport
 */
public final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int mode;
    public final NPOtherUtilitytransactionReport report;
    public final TextView view;

    public DatePickerDateSetListener(NPOtherUtilitytransactionReport report, TextView view, int mode) {
        this.mode = mode;
        this.report = report;
        this.view = view;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (this.mode) {
            case 0: {
                // From date selected
                report.currentDay = day;
                // DatePicker reports a zero-based month, so index 0 is stored as 1, matching the
                // one-based value that the click listener subtracts one from.
                report.currentMonth = month + 1;
                report.currentYear = year;
                view.setText(report.currentDay + "/" + report.currentMonth + "/" + report.currentYear);
                break;
            }
            default: {
                // To date selected
                report.todayDay = day;
                report.todayMonth = month + 1;
                report.todayYear = year;
                view.setText(report.todayDay + "/" + report.todayMonth + "/" + report.todayYear);
                break;
            }
        }
    }
}
