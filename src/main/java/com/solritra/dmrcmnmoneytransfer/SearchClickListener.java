/*
 * Click handler with two modes set by its constructor. On the transfer page it clears the OTP
 * field, re-enables the given text view and dismisses the OTP dialog. On the add-recipient page it
 * closes the dialog, then, if online, posts a DSB beneficiary search by the trimmed account number
 * to DMRService.asmx.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.nornenix.ResponseDispatcher2;

public final class SearchClickListener implements View.OnClickListener {
    // 0: clears the OTP entry on the transfer page, 1: searches a beneficiary by account number
    public final int mode;
    public final DMRCMNBasePage page;
    /**
     * A Dialog in mode 1 and a TextView in mode 0; cast per mode in onClick.
     */
    public final KeyEvent.Callback target;
    public final SmartInputField input;

    public SearchClickListener(DMRCMNAddRecipient page, Dialog target, SmartInputField input) {
        this.mode = 1;
        this.page = page;
        this.target = target;
        this.input = input;
    }

    public SearchClickListener(DMRCMNBMTSend page, SmartInputField input, TextView target) {
        this.mode = 0;
        this.page = page;
        this.input = input;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SmartInputField input = this.input;
        DMRCMNBasePage page = this.page;
        KeyEvent.Callback target = this.target;
        switch (this.mode) {
            case 0:
                input.setText("");
                ((TextView) target).setEnabled(true);
                ((DMRCMNBMTSend) page).otpDialog.dismiss();
                break;
            default: {
                ((Dialog) target).dismiss();
                DMRCMNAddRecipient recipientPage = (DMRCMNAddRecipient) page;
                String accountNumber = input.getText().toString().trim();
                try {
                    if (BasePage.isNetworkConnected(recipientPage)) {
                        BasePage.showProgress(recipientPage);
                        String mobileNo = okhttp3.internal.platform.d.e_2.trim();
                        String smsPassword = okhttp3.internal.platform.d.h.trim();
                        // Customer mobile comes from the stored sender preferences, defaulting to
                        // empty when unset.
                        String customerMobile = recipientPage.sessionPrefs.preferences.getString(SenderPrefs.senderMobileKey, "").trim();
                        // Credentials and both mobiles are trimmed; the CTN element names
                        // DMRCMN_Beneficiary.
                        String soapEnvelope = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>DSB</REQTYPE><MOBILENO>" + mobileNo + "</MOBILENO><SMSPWD>" + smsPassword + "</SMSPWD><CM>" + customerMobile + "</CM><AN>" + accountNumber + "</AN><CTN>DMRCMN_Beneficiary</CTN></MRREQ>", "DMR_SearchBeneficiary");
                        String serviceUrl = kotlin.jvm.a.c_3.concat("DMRService.asmx");
                        // The string reply goes to ResponseDispatcher2 with the page and 13.
                        AndroidNetworking.post(serviceUrl).setContentType("application/soap+xml").addByteBody(soapEnvelope.getBytes()).setTag("DMR_SearchBeneficiary").setPriority(Priority.HIGH).build().getAsString(new ResponseDispatcher2(recipientPage, 13));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
