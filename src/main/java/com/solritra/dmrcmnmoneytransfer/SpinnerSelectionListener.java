/*
 * Reacts to spinner selections on the DMRCMNBMTSend screen in one of two modes. In mode 0 the
 * chosen bank option is copied into static fields of DMRCMNBMTSend and into the activity's authKey
 * and wadhValue. In any other mode the chosen position decides which capture and KYC controls are
 * visible. Both modes only write activity fields and return nothing.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.view.View;
import android.widget.AdapterView;

import com.solritra.dmrcmnmoneytransfer.Beans.BankOption;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 handles the bank spinner; any other value handles the capture-method spinner.
     */
    public final int mode;
    public final DMRCMNBMTSend activity;

    public SpinnerSelectionListener(DMRCMNBMTSend sendActivity, int i) {
        this.mode = i;
        this.activity = sendActivity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection changes nothing in either mode, so the values from the last
        // selection stay in place.
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void bindKycStatusSpinner(AdapterView<?> parent) {
    }

    private final void bindBankSpinner(AdapterView<?> parent) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> p, View v, int itemPosition, long l) {
        switch (this.mode) {
            case 0:
                // The position indexes the activity's listAdapter items directly, so that list
                // must match what the spinner shows.
                BankOption bankOption = (BankOption) ((DMRCMNBMTSend) this.activity).listAdapter.items.get(itemPosition);
                String str = bankOption.bankCode;
                // bankCode is static. It is later sent in the BNKPP tag of the transaction charge
                // request, so every DMRCMNBMTSend instance sees the last choice.
                DMRCMNBMTSend.bankCode = str;
                int i = bankOption.type;
                DMRCMNBMTSend.requestCount = i;
                // Type 1 sets both authKey and wadhValue. Type 3 sets only wadhValue and keeps the
                // previous authKey. Every other type sets a second pair.
                if (i == 1) {
                    ((DMRCMNBMTSend) this.activity).authKey = "mtIPp2EH/WaZGXQwGacvoO+DdQDf4hntDfoAdPu6shu=";
                    ((DMRCMNBMTSend) this.activity).wadhValue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
                    return;
                } else if (i != 3) {
                    ((DMRCMNBMTSend) this.activity).authKey = "sgqxVL63nih3b0Hk2pwGiqFvuIg2jUyAU6iBrNrGd+Z=";
                    ((DMRCMNBMTSend) this.activity).wadhValue = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                    return;
                } else {
                    ((DMRCMNBMTSend) this.activity).wadhValue = "TF/lfPuh1n4ZY1xizYpqikIBm+gv65r51MFNek4uwNw=";
                    return;
                }
            default:
                ((DMRCMNBMTSend) this.activity).pidData = "";
                ((DMRCMNBMTSend) this.activity).fingerDoneImage.setVisibility(8);
                ((DMRCMNBMTSend) this.activity).faceDoneImage.setVisibility(8);
                ((DMRCMNBMTSend) this.activity).kycStatusSpinner.setVisibility(8);
                ((DMRCMNBMTSend) this.activity).serviceOptionSpinner.setVisibility(8);
                ((DMRCMNBMTSend) this.activity).fingerCaptureLayout.setVisibility(8);
                ((DMRCMNBMTSend) this.activity).faceCaptureLayout.setVisibility(8);
                // Position 3 shows the KYC spinner with face capture. Position 2 shows finger
                // capture, the KYC spinner and the service option spinner. Any other position
                // leaves all of them hidden.
                if (itemPosition == 3) {
                    ((DMRCMNBMTSend) this.activity).fingerCaptureLayout.setVisibility(8);
                    ((DMRCMNBMTSend) this.activity).kycStatusSpinner.setVisibility(0);
                    ((DMRCMNBMTSend) this.activity).serviceOptionSpinner.setVisibility(8);
                    ((DMRCMNBMTSend) this.activity).faceCaptureLayout.setVisibility(0);
                    return;
                } else if (itemPosition == 2) {
                    ((DMRCMNBMTSend) this.activity).fingerCaptureLayout.setVisibility(0);
                    ((DMRCMNBMTSend) this.activity).kycStatusSpinner.setVisibility(0);
                    ((DMRCMNBMTSend) this.activity).serviceOptionSpinner.setVisibility(0);
                    ((DMRCMNBMTSend) this.activity).faceCaptureLayout.setVisibility(8);
                    return;
                } else {
                    return;
                }
        }
    }
}
