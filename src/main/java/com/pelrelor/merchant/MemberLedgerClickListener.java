/*
 * Handles the member ledger screen. Action 0 closes it when l.l() returns true, actions 1 and 2
 * pass the activity and a d built from 24 or 25 to kotlin.jvm.a.K, and any other action validates
 * the firm search, the dates and the member code before loading the ledger. The checks form an
 * if-else chain, so only the first failure is reported. After a valid date range, d.O decides
 * whether the user picks a wallet or wallet 1 is loaded directly.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

public final class MemberLedgerClickListener implements View.OnClickListener {
    public final int action;
    public final MemberLedger activity;

    public MemberLedgerClickListener(MemberLedger memberLedger, int action) {
        this.action = action;
        this.activity = memberLedger;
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
                kotlin.jvm.a.K(activity, new com.cashfree.pg.image_caching.d(24));
                break;
            }
            case 2: {
                kotlin.jvm.a.K(activity, new com.cashfree.pg.image_caching.d(25));
                break;
            }
            default: {
                if (activity.searchInput.getText().toString().length() == 0) {
                    String str = activity.getResources().getString(StringResourceIds.plsenterfirm);
                    BasePage.showToastDialog(DrawableIds.error, activity, str);
                    activity.searchInput.requestFocus();
                } else if (LogHelper.textViewLength(MemberLedger.fromDateView) == 0) {
                    String str = activity.getResources().getString(StringResourceIds.plsenterdate);
                    BasePage.showToastDialog(DrawableIds.error, activity, str);
                } else if (LogHelper.textViewLength(MemberLedger.toDateView) == 0) {
                    String str = activity.getResources().getString(StringResourceIds.plsenterdate);
                    BasePage.showToastDialog(DrawableIds.error, activity, str);
                } else if (activity.memberCode.isEmpty()) {
                    BasePage.showToastDialog(DrawableIds.error, activity, "Firm name is not Valid");
                    activity.searchInput.requestFocus();
                } else {
                    activity.fromDate = MemberLedger.fromDateView.getText().toString();
                    activity.toDate = MemberLedger.toDateView.getText().toString();
                    // The static selectedMonth, selectedYear and selectedDay serve as the second
                    // date, in month, year, day order.
                    if (BasePage.isValidDateRange(activity, MemberLedger.currentMonth, MemberLedger.currentYear, MemberLedger.currentDay,
                            MemberLedger.selectedMonth, MemberLedger.selectedYear, MemberLedger.selectedDay)) {
                        try {
                            // When d.O is 2 the user picks between the two wallets in a dialog.
                            // For any other value, wallet 1 is recorded in the static
                            // BaseActivity.selectedWallet before fetchLedger(1) runs.
                            if (d.O == 2) {
                                MemberLedger memberLedger = activity;
                                memberLedger.showWalletDialog(memberLedger, new CharSequence[]{"Regular Wallet", "AEPS Wallet"});
                            } else {
                                BaseActivity.selectedWallet = 1;
                                activity.fetchLedger(1);
                            }
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
