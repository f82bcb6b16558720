/*
 * Sends the top-up decision for a TopupDialog: action 0, used by the reject button, calls
 * sendTopupRequest with action code "9", and any other action, used by the accept button, sends
 * "1". Both read the remarks field at click time and reuse the amount and order id fixed when the
 * dialog was built.
 */
package com.pelrelor.merchant;

import android.view.View;

public final class TopupDialogClickListener implements View.OnClickListener {
    public final int action;
    public final TopupDialog dialog;

    public TopupDialogClickListener(TopupDialog topupDialog, int action) {
        this.action = action;
        this.dialog = topupDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                TopupDialog topupDialog = dialog;
                String remarks = topupDialog.remarksInput.getText().toString();
                topupDialog.sendTopupRequest(topupDialog.amount, topupDialog.oid, remarks, "9");
                break;
            }
            default: {
                TopupDialog topupDialog = dialog;
                String remarks = topupDialog.remarksInput.getText().toString();
                topupDialog.sendTopupRequest(topupDialog.amount, topupDialog.oid, remarks, "1");
            }
        }
    }
}
