/*
 * Routes clicks on the SelfBankMaster screen. Action 0 finishes the screen when l.l() returns
 * true. Actions 1, 2 and any other value open the image-source dialog and record which bank
 * document the picked image is for.
 */
package com.pelrelor.merchant;

import android.view.View;

public final class SelfBankClickListener implements View.OnClickListener {

    public final int action;

    public final SelfBankMaster activity;
    
    public SelfBankClickListener(SelfBankMaster activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {
        switch (action){
            case 0:
                if(okhttp3.internal.platform.l.l()) {
                    activity.finish();
                }
                break;
            case 1:
                SelfBankMaster.showImageSourceDialog(activity);
                // The label lives in a static field, so the last document button clicked decides
                // it for the whole class: 1 gives "BankStatement", 2 "CancelledCheque" and others
                // "BankPassbook".
                SelfBankMaster.pendingBankName = "BankStatement";
                break;
            case 2:
                SelfBankMaster.showImageSourceDialog(activity);
                SelfBankMaster.pendingBankName = "CancelledCheque";
                break;
            default:
                SelfBankMaster.showImageSourceDialog(activity);
                SelfBankMaster.pendingBankName = "BankPassbook";
        }
    }
}
