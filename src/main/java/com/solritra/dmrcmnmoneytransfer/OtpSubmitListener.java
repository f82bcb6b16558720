package com.solritra.dmrcmnmoneytransfer;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;

/**
 * Submit button of the Aadhaar OTP dialog: sends the typed OTP for the verification type the
 * dialog was opened with.
 */
public final class OtpSubmitListener implements View.OnClickListener {
    public final DMRCMNBMTSend page;
    public final SmartInputField otpField;
    public final DMRCMNBMTSend.VerificationType verificationType;

    public OtpSubmitListener(DMRCMNBMTSend page, SmartInputField otpField, DMRCMNBMTSend.VerificationType verificationType) {
        this.page = page;
        this.otpField = otpField;
        this.verificationType = verificationType;
    }

    @Override
    public final void onClick(View view) {
        String otp = otpField.getText().toString();
        // An empty OTP is stopped here and no request is sent.
        if (otp.isEmpty()) {
            DMRCMNBasePage.toastMessage(page, "Kindly Enter OTP");
            return;
        }
        // The progress is dismissed by SendResponseListener2 when the reply arrives.
        BasePage.showProgress(page);
        page.submitVerificationOtp(otp, verificationType);
    }
}
