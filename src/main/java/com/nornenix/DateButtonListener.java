/*
 * Opens a DatePickerDialog over the NPAEPSReport activity when a date button is tapped, starting
 * from the report's stored from-date or to-date. The chosen date goes to a DateSetHandler2, which
 * writes it back into the report and the given text view.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class DateButtonListener implements View.OnClickListener {
    // 0 opens the picker on the from-date, any other value on the to-date
    public final int mode;
    public final NPAEPSReport report;
    public final TextView dateField;

    public DateButtonListener(NPAEPSReport report, TextView dateField, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateField = dateField;
    }

    @Override
    public final void onClick(View v) {
        TextView dateField = this.dateField;
        switch (mode) {
            case 0: {
                int unused = NPAEPSReport.NO_ACTION;
                NPAEPSReport report = this.report;
                // The report keeps months 1 to 12 while the dialog counts from 0, hence the - 1.
                // The handler's mode is flipped because DateSetHandler2 treats 0 as the to-date,
                // so 1 here makes it store a from-date.
                new DatePickerDialog(report, new DateSetHandler2(report, dateField, 1), report.fromYear, report.fromMonth - 1, report.fromDay).show();
                return;
            }
            default: {
                int unused = NPAEPSReport.NO_ACTION;
                NPAEPSReport report = this.report;
                new DatePickerDialog(report, new DateSetHandler2(report, dateField, 0), report.toYear, report.toMonth - 1, report.toDay).show();
                return;
            }
        }
    }
}
