package com.solritra.dmrcmnmoneytransfer;

import android.view.View;
import android.widget.TextView;

import com.norvalia.customView.SmartInputField;

/**
 * Cancel button of the Aadhaar OTP dialog: clears the OTP entry and closes the dialog.
 */
public final class ClearOtpListener implements View.OnClickListener {
    public final DMRCMNBMTSend page;
    public final SmartInputField otpField;
    public final TextView resendView;

    public ClearOtpListener(DMRCMNBMTSend page, SmartInputField otpField, TextView resendView) {
        this.page = page;
        this.otpField = otpField;
        this.resendView = resendView;
    }

    @Override
    public final void onClick(View view) {
        // Clearing the field and re-enabling the resend link lets a fresh OTP be entered when the
        // dialog is opened again.
        otpField.setText("");
        resendView.setEnabled(true);
        page.aadhaarOtpDialog.dismiss();
    }
}
