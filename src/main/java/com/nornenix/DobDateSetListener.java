/*
 * Copies a picked date into the profile's calendar fields and shows it in npedt_dobpan as
 * day/month/year.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class DobDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final NPEditeProfile profile;

    public DobDateSetListener(NPEditeProfile profile) {
        this.profile = profile;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        NPEditeProfile profile = this.profile;
        profile.calendarDayOfMonth = dayOfMonth;
        // DatePicker months run 0 to 11, so January arrives as 0 and is stored and shown as 1;
        // nothing is zero-padded, so day 5 shows as 5.
        profile.calendarMonth = monthOfYear + 1;
        profile.calendarYear = year;
        ((TextView) profile.findCachedViewById(ViewIdResources.npedt_dobpan)).setText(new StringBuilder().append(profile.calendarDayOfMonth).append("/").append(profile.calendarMonth).append("/").append(profile.calendarYear));
    }
}
