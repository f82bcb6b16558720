package com.pelrelor.merchant;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;

/**
 * Shows the server result for the DTH activation request (DA_TransactionRequest) sent from the
 * customer details screen: a success status gets a dialog whose OK closes the screen, anything
 * else gets an error toast.
 */
public final class DthActivationCallback implements StringCallback {
    public final ClickDispatcher3 owner;

    public DthActivationCallback(ClickDispatcher3 owner) {
        this.owner = owner;
    }

    @Override
    public final void run(String response) {
        // As in the other request callbacks, the status and message are read from the shared
        // static fields the reply parser set; only "0" counts as success.
        DTHActivation_customer activity = (DTHActivation_customer) this.owner.target;
        if (okhttp3.internal.platform.d.o_2.equals("0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.MyAlertDialogTheme);
            builder.setTitle(StringResourceIds.app_name);
            builder.setMessage(okhttp3.internal.platform.d.f_2);
            builder.setPositiveButton("OK", new androidx.biometric.v(this, 5));
            builder.show();
            return;
        }
        BasePage.showToastDialog(DrawableIds.error, activity, okhttp3.internal.platform.d.f_2);
    }
}
