/*
 * Stores the date picked in the wallet report's dialog in its to fields (mode 0) or its current
 * fields (any other mode) and shows it as day/month/year in dateView.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class WalletDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final NPWalletReport report;
    public final TextView dateView;
    public final int mode;

    public WalletDateSetListener(NPWalletReport report, TextView dateView, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        switch (mode) {
            case 0 -> {
                report.toDay = dayOfMonth;
                // The +1 turns the picker's 0-based month into the 1-based month from which the
                // click listener later subtracts one, so reopening starts on the same date; e.g.
                // monthOfYear 11 is stored as 12.
                report.toMonth = monthOfYear + 1;
                report.toYear = year;
                dateView.setText(new StringBuilder().append(report.toDay).append("/").append(report.toMonth).append("/").append(report.toYear));
            }
            default -> {
                report.currentDay = dayOfMonth;
                report.currentMonth = monthOfYear + 1;
                report.currentYear = year;
                dateView.setText(new StringBuilder().append(report.currentDay).append("/").append(report.currentMonth).append("/").append(report.currentYear));
            }
        }
    }
}
