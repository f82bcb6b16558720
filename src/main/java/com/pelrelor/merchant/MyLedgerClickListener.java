/*
 * Handles the ledger screen. Action 0 closes it when l.l() returns true, actions 1 and 2 pass the
 * activity and a d built from 26 or 27 to kotlin.jvm.a.K, and any other action builds the date
 * range from static fields and loads the ledger. When d.O is 2, the user chooses a wallet first.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

public final class MyLedgerClickListener implements View.OnClickListener {
    public final int action;
    public final MyLedger activity;

    public MyLedgerClickListener(MyLedger myLedger, int action) {
        this.action = action;
        this.activity = myLedger;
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
                kotlin.jvm.a.K(activity, new com.cashfree.pg.image_caching.d(26));
                break;
            }
            case 2: {
                kotlin.jvm.a.K(activity, new com.cashfree.pg.image_caching.d(27));
                break;
            }
            default: {
                // fromDate is built from the current* fields and toDate from the from* fields,
                // each as day/month/year with no zero padding, so day 5 and month 3 give "5/3/"
                // followed by the year. No empty-field check precedes this, unlike the other
                // ledger screens.
                String fromDate = MyLedger.currentDay + "/" + MyLedger.currentMonth + "/" + MyLedger.currentYear;
                MyLedger myLedger = activity;
                myLedger.fromDate = fromDate;
                myLedger.toDate = MyLedger.fromDay + "/" + MyLedger.fromMonth + "/" + MyLedger.fromYear;
                if (BasePage.isValidDateRange(myLedger, MyLedger.currentMonth, MyLedger.currentYear, MyLedger.currentDay, MyLedger.fromMonth, MyLedger.fromYear, MyLedger.fromDay)) {
                    try {
                        // A d.O of 2 opens the two-wallet chooser. Otherwise wallet 1 is stored in
                        // the static BaseActivity.selectedWallet and loadLedger(1) runs.
                        if (d.O == 2) {
                            myLedger.showWalletDialog(myLedger, new CharSequence[]{"Regular Wallet", "AEPS Wallet"});
                        } else {
                            BaseActivity.selectedWallet = 1;
                            myLedger.loadLedger(1);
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
