/*
 * Routes clicks for the EarningReport screen using a mode code fixed at construction. Mode 0 may
 * close the screen, and every other mode opens a date-range picker that starts on the screen's
 * calendar date. One class can therefore serve several views, with one instance per view.
 */
package com.pelrelor.merchant;

import android.view.View;

public final class EarningReportClickListener implements View.OnClickListener {

    public final int mode;
    public final EarningReport report;

    public EarningReportClickListener(EarningReport earningReport, int mode) {
        this.mode = mode;
        this.report = earningReport;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 takes the date-picker branch, not only mode 1.
        switch (mode) {
            case 0:
                // The screen is finished only when this static check returns true; otherwise the
                // click does nothing.
                if (okhttp3.internal.platform.l.l()) {
                    report.finish();
                }
                return;
            default: {
                EarningReport activity = report;
                // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the
                // picker opens on the date the screen holds.
                com.borax12.materialdaterangepicker.date.f datePickerDialog = com.borax12.materialdaterangepicker.date.f.e(activity,
                        activity.calendar.get(1), activity.calendar.get(2), activity.calendar.get(5));
                datePickerDialog.A = true;
                datePickerDialog.a();
                datePickerDialog.setAllowEnterTransitionOverlap(true);
                datePickerDialog.setAllowReturnTransitionOverlap(true);
                datePickerDialog.show(activity.getFragmentManager(), "Datepickerdialog");
                return;
            }
        }
    }
}
