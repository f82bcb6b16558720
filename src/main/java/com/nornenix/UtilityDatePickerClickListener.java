/*
 * Opens a date picker for the from or to date of the utility transaction report, prefilled from
 * the report's stored fields. The picker is wired to a UtilityDateSetListener of the same kind so
 * the chosen date is written back to that field.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class UtilityDatePickerClickListener implements View.OnClickListener {

    public final NPUtilitytransactionReport report;
    public final TextView dateView;
    public final int kind;

    public UtilityDatePickerClickListener(NPUtilitytransactionReport report, TextView dateView, int kind) {
        this.kind = kind;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> {
                UtilityDateSetListener datesetListener = new UtilityDateSetListener(report, dateView, 0);
                // The report keeps months 1-based while DatePickerDialog takes 0-based months, so
                // a fromMonth of 3 opens on index 2; the report also serves as the dialog's
                // Context.
                new DatePickerDialog(report, datesetListener, report.fromYear, (report.fromMonth) - 1, report.fromDay).show();
            }
            // Any kind other than 0 opens and edits the to date.
            default -> {
                UtilityDateSetListener datesetListener = new UtilityDateSetListener(report, dateView, 1);
                new DatePickerDialog(report, datesetListener, report.toYear, (report.toMonth) - 1, report.toDay).show();
            }
        }
    }

}
