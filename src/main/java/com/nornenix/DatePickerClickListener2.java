/*
 * Opens a DatePickerDialog when the bound view is clicked, seeded from the report activity's
 * stored from or to date. It hands the result to a DatePickerDateSetListener2, which writes the
 * choice back into those same fields and into the target TextView.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class DatePickerClickListener2 implements View.OnClickListener {
    public final int pickerKind;

    public final NPAdharPayReport reportActivity;
    public final TextView targetView;

    /**
     * The view passed to onClick is ignored; the TextView given here is the one that receives the
     * picked date.
     */
    public DatePickerClickListener2(NPAdharPayReport activity, TextView view, int input) {
        this.pickerKind = input; // 0 == fromDatePicker, anything else == toDatePicker
        this.reportActivity = activity;
        this.targetView = view;
    }

    @Override
    public final void onClick(View view) {

        TextView v = targetView;

        switch (pickerKind) {
            case 0:
                // The activity keeps months 1-based while the dialog takes a 0-based month, so a
                // stored month 3 opens the dialog at index 2.
                DatePickerDialog datePickerFromDialog = new DatePickerDialog(
                        reportActivity,
                        new DatePickerDateSetListener2(reportActivity, v, 0),
                        reportActivity.fromYear,
                        reportActivity.fromMonth-1,
                        reportActivity.fromDay);
                datePickerFromDialog.show();
                break;
            default:
                // Any kind other than 0 lands here and is passed on as 1, so both listeners treat
                // it as the to date.
                DatePickerDialog datePickerToDialog = new DatePickerDialog(
                        reportActivity,
                        new DatePickerDateSetListener2(reportActivity, v, 1),
                        reportActivity.toYear,
                        reportActivity.toMonth - 1,
                        reportActivity.toDay);
                datePickerToDialog.show();
        }
    }
}
