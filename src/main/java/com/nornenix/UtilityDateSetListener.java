/*
 * Writes the date picked in a dialog to the utility report's from fields (mode 0) or its to fields
 * (any other mode) and shows it in dateView.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class UtilityDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final NPUtilitytransactionReport report;
    public final TextView dateView;
    public final int mode;

    public UtilityDateSetListener(NPUtilitytransactionReport report, TextView dateView, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        switch (mode) {
            case 0:
                report.fromDay = dayOfMonth;
                // DatePicker months are 0-based, so monthOfYear 2 is stored as 3; the text is
                // day/month/year without zero padding, e.g. day 5 of that month shows as 5/3/
                // followed by the year.
                report.fromMonth = monthOfYear + 1;
                report.fromYear = year;
                dateView.setText(new StringBuilder().append(report.fromDay).append("/").append(report.fromMonth).append("/").append(report.fromYear));
                break;
            // Any mode other than 0 updates the to date, keeping the same 1-based month and text
            // format.
            default:
                report.toDay = dayOfMonth;
                report.toMonth = monthOfYear + 1;
                report.toYear = year;
                dateView.setText(new StringBuilder().append(report.toDay).append("/").append(report.toMonth).append("/").append(report.toYear));
                break;
        }
    }
}
