/*
 * Checked-change listener whose mode, given at construction, picks the screen it drives. Modes 0
 * and 1 switch CheckOperator between customer id input and mobile input, and any other mode shows
 * or hides the member chooser on New_KYCUpload.
 */
package com.pelrelor.merchant;

import android.view.View;
import android.widget.CompoundButton;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    /**
     * Cast to CheckOperator for modes 0 and 1 and to New_KYCUpload otherwise; pairing a mode with
     * the other activity type throws ClassCastException.
     */
    public final BaseActivity activity;

    public ToggleListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            // Modes 0 and 1 ignore isChecked. On every change each one clears both inputs, hides
            // operatorView and sets operatorType with its code: "d" and "2", or "pr" and "1".
            case 0: {
                com.pelrelor.merchant.CheckOperator checkOperator = (com.pelrelor.merchant.CheckOperator) activity;
                checkOperator.mobileLayout.setVisibility(View.GONE);
                checkOperator.customerIdLayout.setVisibility(View.VISIBLE);
                checkOperator.mobileInput.setText("");
                checkOperator.customerIdInput.setText("");
                checkOperator.operatorView.setVisibility(View.GONE);
                checkOperator.operatorType = "d";
                checkOperator.operatorTypeCode = "2";
                break;
            }
            case 1: {
                com.pelrelor.merchant.CheckOperator checkOperator = (CheckOperator) activity;
                checkOperator.mobileLayout.setVisibility(View.VISIBLE);
                checkOperator.customerIdLayout.setVisibility(View.GONE);
                checkOperator.mobileInput.setText("");
                checkOperator.customerIdInput.setText("");
                checkOperator.operatorView.setVisibility(View.GONE);
                checkOperator.operatorType = "pr";
                checkOperator.operatorTypeCode = "1";
                break;
            }
            default: {
                com.pelrelor.merchant.New_KYCUpload kycUpload = (New_KYCUpload) activity;
                // Checked fills memberId from a static value and hides the chooser and firm label;
                // unchecked empties memberId and shows them again.
                if (isChecked) {
                    kycUpload.memberAutoComplete.setVisibility(View.GONE);
                    kycUpload.firmLabel.setVisibility(View.GONE);
                    kycUpload.memberId = okhttp3.internal.platform.d.k_2;
                }
                else {
                    kycUpload.memberAutoComplete.setVisibility(View.VISIBLE);
                    kycUpload.firmLabel.setVisibility(View.VISIBLE);
                    kycUpload.memberId = "";
                }
                break;
            }
        }
    }
}
