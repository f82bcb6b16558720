/*
 * Stores the date picked in a DatePickerDialog into the report activity's from or to day, month
 * and year, then shows it in the given TextView. DatePickerClickListener2 seeds the next dialog
 * from these same fields.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class DatePickerDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final int pickerKind;

    public final NPAdharPayReport reportActivity;
    public final TextView targetView;

    public DatePickerDateSetListener2(NPAdharPayReport activity, TextView view, int input) {
        this.pickerKind = input; // 0 == fromDatePicker, anything else == toDatePicker
        this.reportActivity = activity;
        this.targetView = view;
    }

    @Override
    public final void onDateSet(DatePicker datePickerView, int year, int month, int day) {

        TextView v = targetView;

        switch (pickerKind) {
            case 0 :
                reportActivity.fromDay = day;
                // The dialog's month is 0-based, and adding one keeps the activity's month
                // 1-based, so index 5 is stored as 6.
                reportActivity.fromMonth = month + 1;
                reportActivity.fromYear = year;
                // There is no zero padding: day 5 and month 6 show as 5/6/ followed by the year.
                v.setText(new StringBuilder().append(reportActivity.fromDay).append("/").append(reportActivity.fromMonth).append("/").append(reportActivity.fromYear));
                break;
            default :
                reportActivity.toDay = day;
                reportActivity.toMonth = month + 1;
                reportActivity.toYear = year;
                v.setText(new StringBuilder().append(reportActivity.toDay).append("/").append(reportActivity.toMonth).append("/").append(reportActivity.toYear));
        }
    }
}
