package com.pelrelor.merchant;

import android.widget.EditText;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.DrawableIds;

/**
 * Result of the ChangeSMSPin request sent by SmsPinChangeClickListener. The reply handler has
 * stored STMSG in d.f_2 and passes STCODE here. On "0" the new pin becomes the stored pin, which
 * the screen compares the old pin against and later requests send as SMSPWD, and both fields are
 * cleared; any other code shows the message.
 */
public final class PinResultHandler implements StringCallback {
    public final SmsPinChangeClickListener listener;
    public final EditText oldPinField;
    public final EditText newPinField;

    public PinResultHandler(SmsPinChangeClickListener listener, EditText oldPinField, EditText newPinField) {
        this.listener = listener;
        this.oldPinField = oldPinField;
        this.newPinField = newPinField;
    }

    @Override
    public void run(String value) {
        if ("0".equals(value)) {
            okhttp3.internal.platform.d.h = newPinField.getText().toString();
            oldPinField.setText("");
            newPinField.setText("");
            BasePage.showToastDialog(DrawableIds.success, listener.activity, okhttp3.internal.platform.d.f_2);
        } else {
            BasePage.showToastDialog(DrawableIds.error, listener.activity, okhttp3.internal.platform.d.f_2);
        }
    }
}
