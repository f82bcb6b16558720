/*
 * Acts on a string result for OSerDynamicDetail. In mode 0 a result of "0" runs a chain of checks,
 * most of which end with an error dialog when they fail: validateAndBuildData, non-empty d.V, d.W
 * and d.X_2, non-empty billData, the PIN when d.S is true, and a network connection. When all
 * checks pass it submits the bill, or starts the PG payment when isPgFlow is set. Any other mode
 * shows a balance text built from d.i_3 and calls sendBalanceUpdate.
 */
package com.norvalia;

import android.widget.EditText;

import com.example.commonutils.R;

/**
 * Result callback of the dynamic detail screen.
 * mode 0: validates the fields and submits them  |  other modes: shows the current balance
 */
public final class DetailResultCallback implements com.norvalia.InterfaceLib.StringCallback {

    /**
     * 0 selects the checks and submit; other values, such as the 1 passed by
     * DetailResponseListener, select the balance display.
     */
    public final int mode;
    public final OSerDynamicDetail detail;

    public DetailResultCallback(OSerDynamicDetail detail, int mode) {
        this.mode = mode;
        this.detail = detail;
    }

    @Override
    public void run(String result) {
        if (mode == 0) {
            handleBillpayment(result);
        } else {
            handleParkingpayment(result);
        }
    }

    private void handleBillpayment(String result) {
        final OSerDynamicDetail activity = detail;
        if (result.equals("0")) {
            try {
                // A false result stops here with no message from this method, and any exception
                // below is only printed, so no dialog appears for it.
                if (OSerDynamicDetail.validateAndBuildData(activity)) {

                    if (okhttp3.internal.platform.d.V.isEmpty()
                            || okhttp3.internal.platform.d.W.isEmpty()
                            || okhttp3.internal.platform.d.X_2.isEmpty()) {

                        BasePage.showToastDialog(R.drawable.error, activity, "Location detail not found");
                    } else {
                        if (activity.billData.isEmpty()) {
                            BasePage.showToastDialog(R.drawable.error, activity, "Fill all require field");
                        } else {

                            // Validate PIN if required
                            if (okhttp3.internal.platform.d.S) {
                                // The PIN field is looked up by its tag in detailContainer; the
                                // return keeps the submit from running when validateSmsPin rejects
                                // the PIN.
                                EditText edPIN = (EditText) activity.detailContainer.findViewWithTag("FIELDPIN");
                                String textPIN = edPIN.getText().toString();
                                if (!BasePage.validateSmsPin(activity, textPIN)) {
                                    BasePage.showToastDialog(R.drawable.error, activity, BasePage.errorMessage);
                                    return;
                                }
                            }

                            if (BasePage.isNetworkConnected(activity)) {
                                // Submit the fields to complete the transactions
                                if (!activity.isPgFlow) {
                                    OSerDynamicDetail.submitBillPayment(activity);
                                } else {
                                    OSerDynamicDetail.startPgPayment(activity, 1);
                                }
                            } else {
                                String msg = activity.getResources().getString(com.example.commonutils.R.string.checkinternet);
                                BasePage.showToastDialog(R.drawable.error, activity, msg);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String msg = okhttp3.internal.platform.d.f_2;
            BasePage.showToastDialog(R.drawable.error, activity, msg);
        }
    }

    private void handleParkingpayment(String result) {
        final OSerDynamicDetail activity = detail;
        // The result text is not read; the message comes from d.i_3 and is kept in spareValue
        // before it is shown.
        String message = "Your Current Balance is " + okhttp3.internal.platform.d.i_3;
        activity.spareValue = message;
        BasePage.showToastDialog(R.drawable.success, activity, activity.spareValue);
        BasePage.sendBalanceUpdate(activity);
    }
}
