/*
 * Opens one of three money transfer screens from the home screen, chosen by the action number
 * given at construction: 0 starts DMRCMNBMTSend, 1 starts DMRCMNBMTRefund, and any other value
 * starts DMRCMNMTReport. Each branch starts the new activity on top of MoneyTransferHome without
 * finishing it, and none passes extras.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.view.View;

import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTRefund;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNMTReport;

public final class MoneyTransferHomeClickListener implements View.OnClickListener {
    public final int action;
    public final MoneyTransferHome activity;

    public MoneyTransferHomeClickListener(MoneyTransferHome moneyTransferHome, int action) {
        this.action = action;
        this.activity = moneyTransferHome;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MoneyTransferHome moneyTransferHome = activity;
                int flag = MoneyTransferHome.DEFAULT_MODE;
                moneyTransferHome.startActivity(new Intent(moneyTransferHome, DMRCMNBMTSend.class));
                break;
            }
            case 1: {
                MoneyTransferHome moneyTransferHome = activity;
                int flag = MoneyTransferHome.DEFAULT_MODE;
                moneyTransferHome.startActivity(new Intent(moneyTransferHome, DMRCMNBMTRefund.class));
                break;
            }
            // Any action other than 0 or 1 lands here, so an unexpected number opens the report
            // screen.
            default: {
                MoneyTransferHome moneyTransferHome = activity;
                int flag = MoneyTransferHome.DEFAULT_MODE;
                moneyTransferHome.startActivity(new Intent(moneyTransferHome, DMRCMNMTReport.class));
            }
        }
    }
}
