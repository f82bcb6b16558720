/*
 * Click handler for the OTP step of a DMRCMNBMTSend transaction. If the OTP field is empty, it
 * shows a message and stops. Otherwise it dismisses the page's trnConfirmDialog and calls
 * DMRCMNBMTSend.sendTransaction with the stored request data, the mode, the trimmed OTP and the
 * constant 2.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.view.View;

import com.norvalia.customView.SmartInputField;

public final class DMRCMNOtpVerifyClickListener implements View.OnClickListener {

    public final int requestMode;
    public final SmartInputField otpField;
    public final String requestData;
    public final DMRCMNBMTSend sendPage;

    public DMRCMNOtpVerifyClickListener(DMRCMNBMTSend sendPage, SmartInputField otpField, String requestData, int requestMode) {
        this.sendPage = sendPage;
        this.otpField = otpField;
        this.requestData = requestData;
        this.requestMode = requestMode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DMRCMNBMTSend bMSAgent = this.sendPage;
        // The emptiness check uses the untrimmed text, so an OTP of only spaces passes here and
        // reaches sendTransaction as an empty string after the trim below.
        if (this.otpField.getText().toString().isEmpty()) {
            DMRCMNBasePage.showMessage(bMSAgent, "Please Enter Otp");
            return;
        }

        // The confirmation dialog is closed before the transaction is sent.
        bMSAgent.trnConfirmDialog.dismiss();
        String str = this.otpField.getText().toString().trim();
        DMRCMNBMTSend.sendTransaction(bMSAgent, this.requestData, this.requestMode, str, 2);
    }


}
