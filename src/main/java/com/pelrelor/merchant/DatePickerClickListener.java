/*
 * Handles three kinds of click on the AEPS report screen, chosen by the action code given at
 * construction. Action 0 finishes the screen when l.l() returns true, action 1 opens the from-date
 * picker, and any other value opens the to-date picker.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.view.View;

import com.solritra.dmrcmnmoneytransfer.DatePickerListener;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int action;
    public final AEPSRptInput input;

    public DatePickerClickListener(AEPSRptInput input, int action) {
        this.action = action;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                AEPSRptInput screen = this.input;
                if (okhttp3.internal.platform.l.l()) {
                    screen.finish();
                    return;
                }
                return;
            }
            case 1: {
                DatePickerListener datePickerListener = new DatePickerListener(4);
                int year = AEPSRptInput.currentYear;
                // The stored months count from 1 but DatePickerDialog counts from 0, so a stored
                // March (3) is passed as 2.
                int month = AEPSRptInput.currentMonth - 1;
                int day = AEPSRptInput.currentDay;
                AEPSRptInput screen = this.input;
                screen.fromDatePicker = new DatePickerDialog(screen, datePickerListener, year, month, day);
                this.input.fromDatePicker.show();
                return;
            }
            default: {
                DatePickerListener datePickerListener = new DatePickerListener(5);
                // The to-date picker opens on the last selected date rather than today, and it
                // uses DatePickerListener(5) where the from-date picker uses 4.
                int year = AEPSRptInput.selectedYear;
                int month = AEPSRptInput.selectedMonth - 1;
                int day = AEPSRptInput.selectedDay;
                AEPSRptInput screen = this.input;
                screen.toDatePicker = new DatePickerDialog(screen, datePickerListener, year, month, day);
                this.input.toDatePicker.show();
                return;
            }
        }
    }
}
