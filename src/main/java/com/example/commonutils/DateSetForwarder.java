package com.example.commonutils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelrelor.merchant.TagCallback;

/** Forwards {@link DatePickerDialog.OnDateSetListener} callbacks to a {@link DateSetCallback}. */
public final class DateSetForwarder implements DatePickerDialog.OnDateSetListener {
    // 0 forwards to the plain callback, any other value to the TagCallback implementation
    public final int mode;
    public final DateSetCallback callback;

    public DateSetForwarder(DateSetCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The mode fixes which callback type is used. Any value other than 0 needs a callback that
        // is also a TagCallback, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                // The month arrives as DatePickerDialog gives it: 0-based, so January is 0.
                callback.onDateSelected(year, month, day);
                return;
            default:
                ((TagCallback) callback).onDateSelected(year, month, day);
                return;
        }
    }
}
