// Stand-in for MaterialDateRangePicker's date range dialog (com.borax12.materialdaterangepicker.date), which no
// registry here serves, built on the platform's DatePicker: a "from" and a "to" picker, both opening on the
// given date; OK tells the listener the range. With A set the dialog closes when its screen pauses; a() sets
// both pickers back to the opening date.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class f extends DialogFragment {
    /** Close the dialog when its screen pauses. */
    public boolean A;
    private e listener;
    private int year;
    private int month;
    private int day;
    private DatePicker fromPicker;
    private DatePicker toPicker;

    public f() {
    }

    /** A dialog for the listener, opening on the date (month counted from 0). */
    public static f e(e listener, int year, int month, int day) {
        f dialog = new f();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    /** Sets both pickers back to the opening date. */
    public void a() {
        if (fromPicker != null) {
            fromPicker.updateDate(year, month, day);
            toPicker.updateDate(year, month, day);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView fromLabel = new TextView(context);
        fromLabel.setText("From");
        fromPicker = new DatePicker(context);
        fromPicker.setCalendarViewShown(false);
        TextView toLabel = new TextView(context);
        toLabel.setText("To");
        toPicker = new DatePicker(context);
        toPicker.setCalendarViewShown(false);
        layout.addView(fromLabel);
        layout.addView(fromPicker);
        layout.addView(toLabel);
        layout.addView(toPicker);
        a();
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        return new AlertDialog.Builder(context)
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.a(fromPicker.getYear(), fromPicker.getMonth(), fromPicker.getDayOfMonth(),
                                toPicker.getYear(), toPicker.getMonth(), toPicker.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (A) {
            dismiss();
        }
    }
}
