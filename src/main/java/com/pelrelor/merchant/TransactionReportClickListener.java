/*
 * Handles clicks on a transaction report screen, with the mode chosen at construction deciding the
 * action. Mode 0 finishes the screen only when okhttp3.internal.platform.l.l() returns true. Modes
 * 1 and 2 pass the screen and a ChoiceListener of 5 or 6 to kotlin.jvm.a.K. Any other mode checks
 * both spinners, copies status, operator id and the two dates into the screen's fields, and checks
 * the date range. When online, it then starts a BackgroundFetch whose reply goes to a TagCallback.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.AsyncLib.BackgroundFetch;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public final class TransactionReportClickListener implements View.OnClickListener {
    public final int mode;
    public final TransactionReportInput screen;

    public TransactionReportClickListener(TransactionReportInput screen, int mode) {
        super();
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        switch(this.mode) {
            case 0: {
                if(okhttp3.internal.platform.l.l()) {
                    this.screen.finish();
                }
                return;
            }
            case 1: {
                kotlin.jvm.a.K(this.screen, new ChoiceListener(5));
                return;
            }
            case 2: {
                kotlin.jvm.a.K(this.screen, new ChoiceListener(6));
                return;
            }
            default:
                break;
        }

        TransactionReportInput input = this.screen;
        String message;
        // A spinner with nothing selected reports -1 (AdapterView.INVALID_POSITION), which these
        // checks catch before moving focus to that spinner.
        if(input.statusSpinner.getSelectedItemPosition() < 0) {
            message = input.getResources().getString(StringResourceIds.plsselectstatusoption);
            BasePage.showToastDialog(DrawableIds.error, input, message);
            input.statusSpinner.requestFocus();
            return;
        }

        if(input.operatorSpinner.getSelectedItemPosition() < 0) {
            message = input.getResources().getString(StringResourceIds.plsselectoperatoroption);
            BasePage.showToastDialog(DrawableIds.error, input, message);
            input.operatorSpinner.requestFocus();
            return;
        }

        String status = input.statusSpinner.getSelectedItem().toString();
        // The shown status label is mapped to its id, and an id of "0" is sent as an empty status.
        input.status = input.statusIdMap.get(status);
        if(input.status.equals("0")) {
            input.status = "";
        }

        // operatorList6 must line up index for index with the operator spinner's entries, since
        // the spinner position picks the entry.
        input.sOPID = input.operatorList6.get(input.operatorSpinner.getSelectedItemPosition()).operatorId;
        input.from = TransactionReportInput.startDateView.getText().toString();
        input.to = TransactionReportInput.endDateView.getText().toString();
        // A false result ends the click without sending anything.
        if(!BasePage.isValidDateRange(input, TransactionReportInput.currentMonth, TransactionReportInput.currentYear, TransactionReportInput.currentDay, TransactionReportInput.selectedMonth, TransactionReportInput.selectedYear, TransactionReportInput.selectedDay)) {
            return;
        }

        try {
            if(BasePage.isNetworkConnected(input)) {
                new BackgroundFetch(input, new TagCallback(input, 7), input.from, input.to, input.sOPID, input.status).runRequest();
            }
            else {
                message = input.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, input, message);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
