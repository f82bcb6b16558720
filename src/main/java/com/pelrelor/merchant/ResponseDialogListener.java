/*
 * Handles the two buttons of the dialog that ApiDialogHandler builds, each guarded by l.l().
 * Action 0 dismisses handler.activity.dialog and calls onClearControl on the handler's context.
 * Any other action opens ReportActivity and leaves the dialog open.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.view.View;

import com.pelrelor.merchant.Interfaces.clearControl;

public final class ResponseDialogListener implements View.OnClickListener {

    public final int action;

    public final ApiDialogHandler handler;
    
    public ResponseDialogListener(ApiDialogHandler handler, int action){
        this.action = action;
        this.handler = handler;
    }

    @Override
    public void onClick (View v) {
        switch (action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    handler.activity.dialog.dismiss();
                    // The context must implement clearControl, or the cast throws
                    // ClassCastException.
                    clearControl clear = (clearControl) handler.context;
                    clear.onClearControl();
                }
                break;
            default:
                if (okhttp3.internal.platform.l.l()) {
                    Intent iReportActivity = new Intent(handler.activity, ReportActivity.class);
                    handler.activity.startActivity(iReportActivity);
                }
                break;
        }
    }
}
