/*
 * Immutable holder that bundles a DMRCMNBMTSend page, a transfer type, a balance amount string and
 * a button into one object.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.widget.Button;

public final class DMRCMNBMTSendArgs {
    public final int transferType;
    public final String balanceAmount;
    public final DMRCMNBMTSend sendPage;
    public final Button doneButton;

    public DMRCMNBMTSendArgs(DMRCMNBMTSend sendPage, int transferType, String balanceAmount, Button doneButton) {
        this.sendPage = sendPage;
        this.transferType = transferType;
        this.balanceAmount = balanceAmount;
        this.doneButton = doneButton;
    }
}
