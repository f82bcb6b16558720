/*
 * Handles the two OtpDialogFragment buttons. Action 0 reads the OTP field and either marks it as
 * required or passes the text to sendOtp. Any other action dismisses the dialog.
 */
package com.pelrelor.merchant;

import android.view.View;

public final class OtpButtonListener implements View.OnClickListener {

    public final int action;

    public final OtpDialogFragment dialog;
    
    public OtpButtonListener(OtpDialogFragment dialog, int action){
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                // The text is stored on the fragment before the empty check, so otpValue holds the
                // last attempt even when that attempt is rejected.
                dialog.otpValue = dialog.otpInput.getText().toString();
                if(dialog.otpValue.isEmpty()){
                    dialog.otpInput.setError("Please Enter OTP");
                    dialog.otpInput.requestFocus();
                } else {
                    dialog.sendOtp(dialog.otpValue);
                }
                break;
            default:
                dialog.getDialog().dismiss();
        }
    }
}
