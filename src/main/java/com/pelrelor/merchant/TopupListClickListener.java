/*
 * Handles four kinds of click on the TopupList screen, chosen by the action value. Action 0 closes
 * the screen behind the same static guard call used by other listeners. Actions 1 and 2 pass the
 * screen and a ChoiceListener built with 3 or 4 to a.K. Any other value runs the search: it reads
 * date parts from static fields on TopupList, checks the range, and fetches the list through
 * TopupListHelper with a TagCallback wrapping this listener.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.AsyncLib.TopupListHelper;
import com.norvalia.BasePage;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public final class TopupListClickListener implements View.OnClickListener {
    public final TopupList topupList;
    public final int action;

    public TopupListClickListener(TopupList activity, int value) {
        this.action = value;
        this.topupList = activity;
    }

    @Override
    public void onClick(View view) {
        String error;
        switch (this.action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    this.topupList.finish();
                    return;
                }
                return;
            case 1:
                kotlin.jvm.a.K(this.topupList, new ChoiceListener(3));
                return;
            case 2:
                kotlin.jvm.a.K(this.topupList, new ChoiceListener(4));
                return;
            default:
                TopupList activity = this.topupList;
                // Dates are written day/month/year with no padding, so day 5 of month 3 starts as
                // "5/3/". They are stored on the activity before the range check, even when the
                // check fails.
                activity.fromDate = TopupList.fromDay + "/" + TopupList.fromMonth + "/" + TopupList.fromYear;
                activity.toDate = TopupList.toDay + "/" + TopupList.toMonth + "/" + TopupList.toYear;
                // The arguments go in the order month, year, day for each end. If the range is
                // rejected, nothing more happens here.
                if (BasePage.isValidDateRange(activity, TopupList.fromMonth, TopupList.fromYear, TopupList.fromDay, TopupList.toMonth, TopupList.toYear, TopupList.toDay)) {
                    try {
                        if (BasePage.isNetworkConnected(activity)) {
                            TopupListHelper obj = new TopupListHelper(activity, new TagCallback(this, 5), activity.selectedItem, activity.fromDate, activity.toDate);
                            obj.fetchTopupList();
                            return;
                        }
                        error = activity.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showToastDialog(DrawableIds.error, activity, error);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(activity));
                        return;
                    }
                }
                return;
        }
    }
}
