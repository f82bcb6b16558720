/*
 * Receives the date chosen in a DatePickerDialog and stores it in one of two day, month and year
 * groups of an NP_IPCreditcardReport. Mode 0 uses the current group and any other mode uses the to
 * group. It then writes the date as day/month/year into the given text field.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final NP_IPCreditcardReport report;
    public final TextView dateField;

    public DateSetHandler(NP_IPCreditcardReport nP_IPCreditcardReport, TextView textView, int i) {
        this.mode = i;
        this.report = nP_IPCreditcardReport;
        this.dateField = textView;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                NP_IPCreditcardReport nP_IPCreditcardReport = this.report;
                // The dialog's month is 0-based, so one is added before storing; the report
                // therefore holds 1-based months, which DatePickerOpener turns back by subtracting
                // one.
                nP_IPCreditcardReport.currentDay = i3;
                nP_IPCreditcardReport.currentMonth = i2 + 1;
                nP_IPCreditcardReport.currentYear = i;
                StringBuilder sb = new StringBuilder();
                sb.append(nP_IPCreditcardReport.currentDay);
                sb.append("/");
                sb.append(nP_IPCreditcardReport.currentMonth);
                sb.append("/");
                // No zero padding is added: day 5 with month index 2 is written as "5/3/" followed
                // by the year.
                sb.append(nP_IPCreditcardReport.currentYear);
                this.dateField.setText(sb);
                return;
            default:
                NP_IPCreditcardReport nP_IPCreditcardReport2 = this.report;
                nP_IPCreditcardReport2.toDay = i3;
                nP_IPCreditcardReport2.toMonth = i2 + 1;
                nP_IPCreditcardReport2.toYear = i;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(nP_IPCreditcardReport2.toDay);
                sb2.append("/");
                sb2.append(nP_IPCreditcardReport2.toMonth);
                sb2.append("/");
                sb2.append(nP_IPCreditcardReport2.toYear);
                this.dateField.setText(sb2);
                return;
        }
    }
}
