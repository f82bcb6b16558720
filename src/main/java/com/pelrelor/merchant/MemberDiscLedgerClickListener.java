/*
 * Handles the member discount ledger input screen. Action 0 closes it when l.l() returns true,
 * actions 1 and 2 call kotlin.jvm.a.K with the activity and a new d built from 22 or 23, and any
 * other action validates the two date fields and fetches the ledger. The date views and the day,
 * month and year values are static fields of MemberDiscLedgerReportInput and are shared across
 * instances. fromDate and toDate are stored on the activity before the fetch.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import okhttp3.internal.platform.l;

public final class MemberDiscLedgerClickListener implements View.OnClickListener {
    public final int action;
    public final MemberDiscLedgerReportInput activity;

    public MemberDiscLedgerClickListener(MemberDiscLedgerReportInput memberDiscLedgerReportInput, int action) {
        this.action = action;
        this.activity = memberDiscLedgerReportInput;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                if (l.l()) {
                    activity.finish();
                }
                break;
            }
            case 1: {
                kotlin.jvm.a.K(activity, new com.cashfree.pg.image_caching.d(22));
                break;
            }
            case 2: {
                kotlin.jvm.a.K(activity, new com.cashfree.pg.image_caching.d(23));
                break;
            }
            default: {
                // Both date views must be non-empty, and either one being empty shows the same
                // plsenterdate message.
                if (LogHelper.textViewLength(MemberDiscLedgerReportInput.fromDateView) == 0) {
                    String str = activity.getResources().getString(StringResourceIds.plsenterdate);
                    BasePage.showToastDialog(DrawableIds.error, activity, str);
                    break;
                }
                if (LogHelper.textViewLength(MemberDiscLedgerReportInput.toDateView) == 0) {
                    String str = activity.getResources().getString(StringResourceIds.plsenterdate);
                    BasePage.showToastDialog(DrawableIds.error, activity, str);
                    break;
                }
                activity.fromDate = MemberDiscLedgerReportInput.fromDateView.getText().toString();
                activity.toDate = MemberDiscLedgerReportInput.toDateView.getText().toString();
                // The current day, month and year are compared with the selected ones, passed in
                // month, year, day order. When this check returns false, nothing more happens
                // here.
                if (BasePage.isValidDateRange(activity, MemberDiscLedgerReportInput.currentMonth,
                        MemberDiscLedgerReportInput.currentYear, MemberDiscLedgerReportInput.currentDay,
                        MemberDiscLedgerReportInput.month, MemberDiscLedgerReportInput.year,
                        MemberDiscLedgerReportInput.day)) {
                    try {
                        // fetchLedger is static and takes the activity. The return skips the final
                        // break, and an exception from the fetch is only printed.
                        MemberDiscLedgerReportInput.fetchLedger(activity);
                        return;
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
