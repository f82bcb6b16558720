package com.solritra.dmrcmnmoneytransfer;

import android.view.View;

import com.norvalia.BasePage;

/**
 * Resend link of the Aadhaar OTP dialog: asks the server for a new Aadhaar OTP.
 */
public final class AadhaarResendListener implements View.OnClickListener {
    public final DMRCMNBMTSend page;

    public AadhaarResendListener(DMRCMNBMTSend page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // The resend request carries no OTP; SendResponseListener2 keeps the dialog open for it.
        BasePage.showProgress(page);
        page.submitVerificationOtp("", DMRCMNBMTSend.VerificationType.AADHAAR_RESEND);
    }
}
