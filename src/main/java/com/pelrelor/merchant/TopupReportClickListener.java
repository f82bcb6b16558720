/*
 * Handles the topup receive report's clicks by a fixed action. The pickers are handed
 * DatePickerListener codes 16 and 17. The load action formats the stored from and to dates as
 * day/month/year strings, maps the status position to a code, checks the range and starts
 * TopupReceiveTask with ResponseHandler2 code 4.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.AsyncLib.TopupReceiveTask;
import com.norvalia.BasePage;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.DatePickerListener;

/**
 * Click handler for the topup receive report: 0 closes the screen, 1 and 2 open the
 * from/to date pickers, any other action loads the report.
 */
public final class TopupReportClickListener implements View.OnClickListener {
    public final int action;
    public final TopupReceiveList activity;

    public TopupReportClickListener(TopupReceiveList topupReceiveList, int i) {
        this.action = i;
        this.activity = topupReceiveList;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    this.activity.finish();
                    return;
                }
                return;
            case 1:
                // The picker opens on the stored from date. DatePickerDialog takes a zero-based
                // month, so the one-based stored month is reduced by one.
                this.activity.fromDatePicker = new DatePickerDialog(this.activity, new DatePickerListener(16), TopupReceiveList.currentYear, TopupReceiveList.currentMonth - 1, TopupReceiveList.currentDay);
                this.activity.fromDatePicker.show();
                return;
            case 2:
                // The to picker is seeded from the saved fields, which the load action also uses
                // as the to date.
                this.activity.toDatePicker = new DatePickerDialog(this.activity, new DatePickerListener(17), TopupReceiveList.savedYear, TopupReceiveList.savedMonth - 1, TopupReceiveList.savedDay);
                this.activity.toDatePicker.show();
                return;
            default:
                TopupReceiveList topupReceiveList = this.activity;
                // There is no zero padding: day 5 and month 3 give a string beginning "5/3/".
                topupReceiveList.fdatestr = TopupReceiveList.currentDay + "/" + TopupReceiveList.currentMonth + "/" + TopupReceiveList.currentYear;
                topupReceiveList.tdatestr = TopupReceiveList.savedDay + "/" + TopupReceiveList.savedMonth + "/" + TopupReceiveList.savedYear;
                int selectedMode = topupReceiveList.statusSpinner.getSelectedItemPosition();
                // status position 1 (Accepted) -> 1, 2 (Rejected) -> 9, 3 (Pending) -> 0, anything else -> -1
                int channelId = 1;
                if (selectedMode != 1) {
                    // For position 3 the first test passes because it is not 2, and the second
                    // test fails, which gives 0.
                    channelId = selectedMode != 2 ? selectedMode != 3 ? -1 : 0 : 9;
                }
                // When the range check fails, nothing is sent and the click just returns.
                if (BasePage.isValidDateRange(topupReceiveList, TopupReceiveList.currentMonth, TopupReceiveList.currentYear, TopupReceiveList.currentDay, TopupReceiveList.savedMonth, TopupReceiveList.savedYear, TopupReceiveList.savedDay)) {
                    try {
                        if (BasePage.isNetworkConnected(topupReceiveList)) {
                            (new TopupReceiveTask(topupReceiveList, new ResponseHandler2(this, 4), topupReceiveList.fdatestr, topupReceiveList.tdatestr, channelId, topupReceiveList.modeSpinner.getSelectedItemPosition())).fetchTopupReceiveList();
                            return;
                        }
                        String string = topupReceiveList.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showToastDialog(DrawableIds.error, topupReceiveList, string);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
