package com.solritra.dmrcmnmoneytransfer;

import android.widget.Button;

/**
 * An immutable holder that passes a send page, mode, text and button together to one consumer.
 */
public final class DMRCMNBMTSendArgs {
    public final int mode;
    public final String text;
    public final DMRCMNBMTSend sendPage;
    public final Button button;

    public DMRCMNBMTSendArgs(DMRCMNBMTSend sendPage, int mode, String text, Button button) {
        this.sendPage = sendPage;
        this.mode = mode;
        this.text = text;
        this.button = button;
    }
}
