/*
 * Receives the date chosen in a DatePickerDialog and stores it in the NPAEPSReport as separate
 * day, month and year fields. It then shows that date in the given view as day/month/year.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class DateSetHandler2 implements DatePickerDialog.OnDateSetListener {
    // 0 stores the picked date as the to-date, any other value as the from-date
    public final int mode;
    public final NPAEPSReport report;
    public final TextView dateView;

    public DateSetHandler2(NPAEPSReport report, TextView dateView, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        switch (mode) {
            case 0: {
                NPAEPSReport report = this.report;
                report.toDay = day;
                // The picker reports months from 0, so adding 1 keeps the report's months 1 to 12,
                // the inverse of the - 1 applied when DateButtonListener opens the dialog; a month
                // argument of 2 is stored as 3.
                report.toMonth = month + 1;
                report.toYear = year;
                StringBuilder sb = new StringBuilder();
                sb.append(report.toDay);
                sb.append("/");
                sb.append(report.toMonth);
                sb.append("/");
                sb.append(report.toYear);
                // The text is built from the report fields just set, so view and report agree, and
                // numbers are not padded: day 5 of month 3 shows as 5/3/ followed by the year.
                dateView.setText(sb);
                return;
            }
            default: {
                NPAEPSReport report = this.report;
                report.fromDay = day;
                report.fromMonth = month + 1;
                report.fromYear = year;
                StringBuilder sb = new StringBuilder();
                sb.append(report.fromDay);
                sb.append("/");
                sb.append(report.fromMonth);
                sb.append("/");
                sb.append(report.fromYear);
                dateView.setText(sb);
                return;
            }
        }
    }
}
