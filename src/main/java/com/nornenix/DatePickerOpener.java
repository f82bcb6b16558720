/*
 * Opens a date picker for one of two dates on an NP_IPCreditcardReport screen, starting from the
 * date the report last stored for that slot. It hands the chosen date to a DateSetHandler with the
 * same mode, so the result goes back to the same slot and text field.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class DatePickerOpener implements View.OnClickListener {
    public final int mode;
    public final NP_IPCreditcardReport report;
    public final TextView dateField;

    public DatePickerOpener(NP_IPCreditcardReport nP_IPCreditcardReport, TextView textView, int i) {
        this.mode = i;
        this.report = nP_IPCreditcardReport;
        this.dateField = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView textView = this.dateField;
        switch (this.mode) {
            case 0: {
                int startIndex = NP_IPCreditcardReport.START_INDEX;
                NP_IPCreditcardReport nP_IPCreditcardReport = this.report;
                DateSetHandler dateSetHandler = new DateSetHandler(nP_IPCreditcardReport, textView, 0);
                // The report keeps months 1-based but DatePickerDialog takes 0 for January, which
                // is why one is subtracted: a stored month of 3 opens the picker on index 2.
                new DatePickerDialog(nP_IPCreditcardReport, dateSetHandler, nP_IPCreditcardReport.currentYear,
                        nP_IPCreditcardReport.currentMonth - 1, nP_IPCreditcardReport.currentDay).show();
                return;
            }
            default: {
                int startIndex = NP_IPCreditcardReport.START_INDEX;
                NP_IPCreditcardReport nP_IPCreditcardReport = this.report;
                DateSetHandler dateSetHandler = new DateSetHandler(nP_IPCreditcardReport, textView, 1);
                new DatePickerDialog(nP_IPCreditcardReport, dateSetHandler, nP_IPCreditcardReport.toYear,
                        nP_IPCreditcardReport.toMonth - 1, nP_IPCreditcardReport.toDay).show();
                return;
            }
        }
    }
}
