/*
 * Opens a date picker for the wallet report's current date or its to date, prefilled from the
 * report's fields. A WalletDateSetListener is attached to store the chosen date.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class WalletDatePickerClickListener implements View.OnClickListener {

    public final NPWalletReport report;
    public final TextView dateView;
    public final int mode;

    public WalletDatePickerClickListener(NPWalletReport report, TextView dateView, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // The two wallet listeners number their modes oppositely: click mode 0 edits the
                // current date and so passes set mode 1, while any other click mode edits the to
                // date through set mode 0.
                WalletDateSetListener datesetListener = new WalletDateSetListener(report, dateView, 1);
                // Stored months are 1-based and DatePickerDialog takes 0-based months, hence the
                // minus one.
                new DatePickerDialog(report, datesetListener, report.currentYear, (report.currentMonth) - 1, report.currentDay).show();
            }

            default -> {
                WalletDateSetListener datesetListener = new WalletDateSetListener(report, dateView, 0);
                new DatePickerDialog(report, datesetListener, report.toYear, (report.toMonth) - 1, report.toDay).show();
            }
        }
    }

}
