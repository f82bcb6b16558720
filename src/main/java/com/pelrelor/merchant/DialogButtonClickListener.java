/*
 * Handles a dialog button press in one of three ways chosen by action. Actions 0 and 1 close a
 * payment result dialog, blank the calling screen's form, store the BALANCE value from payload,
 * start a GetBalance refresh and move to another screen, finishing the current one. Any other
 * action runs a MemberDebit request for the owning memberdebit screen when the device is online.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.norvalia.AsyncLib.BalanceRequestTask;
import com.norvalia.BasePage;
import com.norvalia.ResponseHandler;
import com.example.commonutils.AnimResources;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor arguments must match action. For 0, source must be a MultiResponseHandler whose
 * target is a ScanQRBarcodeActivity; for 1, its target must be an Upidetails. In both cases
 * payload must be a JSONObject. For any other value, source must be a ClickHandler and payload a
 * String. Otherwise the casts in onClick throw ClassCastException.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object source;
    public final Object payload;

    public DialogButtonClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.source = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                // The positive button (-1 is DialogInterface.BUTTON_POSITIVE) is made unclickable
                // before the dismiss, so a second tap while the dialog closes does not run this
                // branch again.
                alertDialog.getButton(-1).setClickable(false);
                dialogInterface.dismiss();
                ScanQRBarcodeActivity scanQRBarcodeActivity = (ScanQRBarcodeActivity) ((MultiResponseHandler) source).target;
                scanQRBarcodeActivity.senderMobileField.setText("");
                scanQRBarcodeActivity.senderNameField.setText("");
                scanQRBarcodeActivity.upiField.setText("");
                scanQRBarcodeActivity.nameField.setText("");
                scanQRBarcodeActivity.amountField.setText("");
                try {
                    // A missing BALANCE key only prints the stack trace; the form stays cleared
                    // and the refresh and navigation below still run.
                    okhttp3.internal.platform.d.i_3 = ((JSONObject) payload).getString("BALANCE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply is routed to a ResponseHandler built with this listener and code 10;
                // action 1 uses 12 and the debit path uses 14.
                BalanceRequestTask balanceRequestTask = new BalanceRequestTask(scanQRBarcodeActivity, new ResponseHandler(this, 10), "", 0.0, 0, "", "", "FALSE");
                balanceRequestTask.executeOperation("GetBalance");
                Intent intent = new Intent(scanQRBarcodeActivity, HomePage.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing HomePage in the task
                // is brought forward and the activities above it are closed.
                intent.addFlags(67108864);
                intent.putExtra("backpage", "home");
                scanQRBarcodeActivity.startActivity(intent);
                scanQRBarcodeActivity.overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
                scanQRBarcodeActivity.finish();
                break;
            case 1:
                AlertDialog alertDialog2 = (AlertDialog) dialogInterface;
                alertDialog2.getButton(-1).setClickable(false);
                dialogInterface.dismiss();
                Upidetails upidetails = (Upidetails) ((MultiResponseHandler) source).target;
                upidetails.upiNameEdit.setText("");
                upidetails.upiIdText.setText("");
                upidetails.amountEdit.setText("");
                upidetails.upiNameEdit.setText("");
                try {
                    okhttp3.internal.platform.d.i_3 = ((JSONObject) payload).getString("BALANCE");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                BalanceRequestTask balanceRequestTask2 = new BalanceRequestTask(upidetails, new ResponseHandler(this, 12), "", 0.0, 0, "", "", "FALSE");
                balanceRequestTask2.executeOperation("GetBalance");
                // Action 1 goes back to ScanQRBarcodeActivity with the same clear-top flag, but
                // with no backpage extra and no custom transition.
                Intent intent2 = new Intent(upidetails, ScanQRBarcodeActivity.class);
                intent2.addFlags(67108864);
                upidetails.startActivity(intent2);
                upidetails.finish();
                break;
            default:
                memberdebit debitActivity = ((ClickHandler) source).owner;
                try {
                    if (BasePage.isNetworkConnected(debitActivity)) {
                        // The debit sends the owner's pendingValue and pendingAmount, the static
                        // BaseActivity.selectedWallet and payload as a String. Its last argument
                        // is "TRUE", where the balance refreshes above pass "FALSE".
                        new BalanceRequestTask(debitActivity, new ResponseHandler(this, 14), debitActivity.pendingValue, debitActivity.pendingAmount, BaseActivity.selectedWallet, (String) payload, "", "TRUE").executeOperation("MemberDebit");
                    } else {
                        String string = debitActivity.getResources().getString(com.example.commonutils.R.string.checkinternet);
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, debitActivity, string);
                    }
                    break;
                } catch (Exception e3) {
                    // The exception is neither logged nor rethrown. Instead an ExceptionHandler
                    // for the debit screen is installed as the process-wide default uncaught
                    // exception handler, and the click ends.
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(debitActivity));
                    break;
                }
        }
    }
}
