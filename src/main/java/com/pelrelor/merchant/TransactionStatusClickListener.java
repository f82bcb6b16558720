/*
 * Handles two click roles on the transaction status screen. Mode 0 closes it when l.l() returns
 * true. Any other mode checks that exactly one of the transaction number and customer mobile
 * fields is filled and then, if online, starts a BackgroundFetch with both field values and a
 * ResponseHandler2 built with this listener and 6.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.AsyncLib.BackgroundFetch;
import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public final class TransactionStatusClickListener implements View.OnClickListener {
    public final int mode;
    public final TransactionStatus status;

    public TransactionStatusClickListener(TransactionStatus status, int mode) {
        this.mode = mode;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    this.status.finish();
                    return;
                }
                return;
            default:
                TransactionStatus transactionstatus = this.status;
                String txnno = transactionstatus.transactionNumberField.getText().toString();
                String cusmno = transactionstatus.customerMobileField.getText().toString();
                // Exactly one field must be non-empty: both filled shows plsenterone and both
                // empty shows plsenteranyone. Length is measured on the raw text, so a field
                // holding only spaces counts as filled.
                if (txnno.length() > 0 && cusmno.length() > 0) {
                    String message = transactionstatus.getResources().getString(StringResourceIds.plsenterone);
                    BasePage.showToastDialog(DrawableIds.error, transactionstatus, message);
                } else if (txnno.length() == 0 && cusmno.length() == 0) {
                    String message2 = transactionstatus.getResources().getString(StringResourceIds.plsenteranyone);
                    BasePage.showToastDialog(DrawableIds.error, transactionstatus, message2);
                } else {
                    try {
                        if (BasePage.isNetworkConnected(transactionstatus)) {
                            // Both fields are read again and passed with the transaction number
                            // first; on this path one of them is always the empty string.
                            new BackgroundFetch(transactionstatus, new ResponseHandler2(this, 6), transactionstatus.transactionNumberField.getText().toString(), transactionstatus.customerMobileField.getText().toString()).runRequest();
                        } else {
                            String message3 = transactionstatus.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showToastDialog(DrawableIds.error, transactionstatus, message3);
                        }
                    } catch (Exception ex) {
                        // Exceptions from setting up the fetch are printed and logged to
                        // Crashlytics, and no message is shown on screen.
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                    }
                }
                return;
        }
    }
}
