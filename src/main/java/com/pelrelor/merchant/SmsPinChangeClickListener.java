/*
 * Checks the old and new SMS pins typed on ChangeSmspin. When every check passes and a network is
 * available, it starts the change request, whose result goes to PinResultHandler together with
 * both input fields. Closing the screen is gated by the same guard call the other listeners use.
 */
package com.pelrelor.merchant;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

/**
 * Click handler for the SMS pin change screen: action 0 closes the screen,
 * any other action validates the entered pins and submits the change.
 */
public final class SmsPinChangeClickListener implements View.OnClickListener {
    public final int action;
    public final ChangeSmspin activity;

    public SmsPinChangeClickListener(ChangeSmspin changeSmspin, int i) {
        this.action = i;
        this.activity = changeSmspin;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    this.activity.finish();
                    return;
                }
                return;
            default:
                AppCompatActivity activity = this.activity;
                EditText editText = (EditText) activity.findViewById(ViewIds.oldsmspin);
                EditText editText2 = (EditText) activity.findViewById(ViewIds.newsmspin);
                String obj = editText.getText().toString();
                String obj2 = editText2.getText().toString();
                // str holds the static value that the typed old pin must equal.
                String str = okhttp3.internal.platform.d.h;
                // The checks run in order and stop at the first failure, each showing an error
                // toast dialog and focusing a field: empty old pin, empty new pin, wrong length,
                // old pin mismatch, then new pin equal to old.
                if (obj.length() == 0) {
                    String string = activity.getResources().getString(StringResourceIds.plsentersmspin);
                    BasePage.showToastDialog(DrawableIds.error, activity, string);
                    editText.requestFocus();
                    return;
                } else if (obj2.length() == 0) {
                    String string2 = activity.getResources().getString(StringResourceIds.plsentersmspin);
                    BasePage.showToastDialog(DrawableIds.error, activity, string2);
                    editText2.requestFocus();
                    return;
                } else if (obj.length() != 4 || obj2.length() != 4) {
                    String string3 = activity.getResources().getString(StringResourceIds.plsdigitsmspin);
                    BasePage.showToastDialog(DrawableIds.error, activity, string3);
                    editText.requestFocus();
                    return;
                } else if (!obj.equals(str)) {
                    BasePage.showToastDialog(DrawableIds.error, activity, "Please check your Old SMS Pin");
                    editText.requestFocus();
                    return;
                } else if (obj2.equals(obj)) {
                    BasePage.showToastDialog(DrawableIds.error, activity, "New SMS Pin must not same as Old SMS Pin");
                    editText2.requestFocus();
                    return;
                } else {
                    try {
                        // Without a network the request is not created, and only the checkinternet
                        // message shows.
                        if (BasePage.isNetworkConnected(activity)) {
                            // Both pins are read again from the fields, which hold the same text
                            // as obj and obj2. The handler gets the fields too.
                            new com.cashfree.pg.image_caching.b(activity, new PinResultHandler(this, editText, editText2), editText.getText().toString(), editText2.getText().toString()).m("ChangeSMSPin");
                            return;
                        }
                        String string4 = activity.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showToastDialog(DrawableIds.error, activity, string4);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        return;
                    }
                }
        }
    }
}
