/*
 * Dispatches every click on the add-recipient screen: each instance keeps the DMRCMNAddRecipient
 * and an action id fixed at construction, and onClick switches on that id. Ids 0–8 have their own
 * cases, and any other id, including the 9 given to the submit button, runs the default
 * add-beneficiary branch. The cases read the page's input fields and public state, and either call
 * page methods (generateOtp, verifyBeneficiary, getBankList) or build and post their own MRREQ
 * SOAP requests in the same form as the page's.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;
import com.nornenix.AgentBankListCallback;
import com.nornenix.ResponseDispatcher;
import com.nornenix.ResponseDispatcher2;

public final class DMRCMNAddRecipientClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick and never changes after construction.
     */
    public final int actionId;
    public final DMRCMNAddRecipient recipient;

    public DMRCMNAddRecipientClickListener(DMRCMNAddRecipient recipient, int actionId) {
        this.actionId = actionId;
        this.recipient = recipient;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DMRCMNAddRecipient recipient = this.recipient;
        int actionId = this.actionId;
        switch (actionId) {
            // Resend control in the biometric verify dialog.
            case 0:
                recipient.generateOtp(true);
                return;
            // The OTP is trimmed, and an empty value puts an error on the field without sending.
            // The account, IFSC and name come from values captured earlier by case 8, not from the
            // fields at this moment.
            case 1:
                recipient.otpValue = recipient.biometricOtpField.getText().toString().trim();
                if (recipient.otpValue.isEmpty()) {
                    recipient.biometricOtpField.setError("Please Enter OTP");
                    return;
                } else {

                    recipient.verifyBeneficiary(recipient.recipientName, recipient.accountNo, recipient.ifscCode, recipient.otpReference, recipient.pidValue, recipient.otpValue, 2);

                    return;
                }
            case 2:
                // The screen closes only when this check returns true; otherwise the click does
                // nothing.
                if (okhttp3.internal.platform.l.l()) {
                    recipient.finish();
                    return;
                } else {
                    return;
                }
            case 3:
                // The entered OTP is cleared before the bottom dialog call.
                recipient.otpInputField.setText("");
                recipient.otpBottomDialog.g();
                return;

            // Submit in the OTP bottom dialog sends DMRSABO with referenceNo as RNO and the
            // htmlEncoded OTP.
            case 4:
                String otpString = recipient.otpInputField.getText().toString();
                if (otpString.isEmpty() || otpString.equals("")) {
                    DMRCMNBasePage.showMessage(recipient, "Kindly Enter OTP");
                    return;
                }
                // There is no connectivity check in this case, or in case 5.
                BasePage.showProgress(recipient);
                StringBuilder requestBuilder = new StringBuilder("<MRREQ><REQTYPE>DMRSABO</REQTYPE><MOBILENO>");
                requestBuilder.append(okhttp3.internal.platform.d.e_2);
                requestBuilder.append("</MOBILENO><SMSPWD>");
                requestBuilder.append(okhttp3.internal.platform.d.h);
                requestBuilder.append("</SMSPWD><CM>");
                requestBuilder.append(recipient.sessionPrefs.preferences.getString(SenderPrefs.senderMobileKey, ""));
                requestBuilder.append("</CM><RNO>");
                androidx.browser.trusted.a.z(recipient.referenceNo, "</RNO><OTP>", TextUtils.htmlEncode(otpString), "</OTP><SPTP>", requestBuilder);
                String EncryptRequest = requestBuilder.append(okhttp3.internal.platform.l.c_3).append("</SPTP><BNKPP>").append(DMRCMNBMTSend.bankCode).append("</BNKPP></MRREQ>").toString();
                // The reply goes to ResponseDispatcher2 with code 14.
                LogHelper.addBodyAndTag(BasePage.buildSoapEnvelope(EncryptRequest, "DMRCMN_SubmitABOTP"), AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx")).setContentType("application/soap+xml"), "DMRCMN_SubmitABOTP").setPriority(Priority.HIGH).build().getAsString(new ResponseDispatcher2(this, 14));
                return;

            // Resend OTP (DMRRABO) carries only the sender mobile, referenceNo and the shared
            // tags, with no OTP.
            case 5:

                BasePage.showProgress(recipient);
                String EncryptRequest1 = new StringBuilder("<MRREQ>").append("<REQTYPE>DMRRABO</REQTYPE>").append("<MOBILENO>").append(okhttp3.internal.platform.d.e_2).append("</MOBILENO>").append("<SMSPWD>").append(okhttp3.internal.platform.d.h).append("</SMSPWD>").append("<CM>").append(recipient.sessionPrefs.preferences.getString(SenderPrefs.senderMobileKey, "")).append("</CM>").append("<RNO>").append(recipient.referenceNo).append("</RNO>").append("<SPTP>").append(okhttp3.internal.platform.l.c_3).append("</SPTP>").append("<BNKPP>").append(DMRCMNBMTSend.bankCode).append("</BNKPP>").append("</MRREQ>").toString();
                LogHelper.addBodyAndTag(BasePage.buildSoapEnvelope(EncryptRequest1, "DMRCMN_ResendABOTP"), AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx")).setContentType("application/soap+xml"), "DMRCMN_ResendABOTP").setPriority(Priority.HIGH).build().getAsString(new AgentBankListCallback(this, 14));
                return;
            case 6:

                // Refetches the bank list from the server even when the local table has rows.
                int code = DMRCMNAddRecipient.requestCode;
                recipient.getBankList();
                return;
            case 7:

                // Uses the same layout as showOldBeneficiaryDialog but shows the account field and
                // submit button. SearchClickListener receives this dialog and field to act on the
                // typed account number.
                int dialogCode = DMRCMNAddRecipient.requestCode;
                Dialog dialog = new Dialog(recipient, StyleResources.DialogSlideAnim);
                dialog.requestWindowFeature(1);
                dialog.setContentView(LayoutResources.dmrcmn_oldbenlist);
                dialog.setCancelable(true);
                SmartInputField ac_no = dialog.findViewById(IdResources.acno);
                Button btnSubmit = dialog.findViewById(IdResources.btnSubmit);
                btnSubmit.setVisibility(View.VISIBLE);
                ac_no.setVisibility(View.VISIBLE);

                btnSubmit.setOnClickListener(new SearchClickListener(recipient, dialog, ac_no));

                dialog.show();
                return;

            // Verify requires a bank name, a nonzero bankId, an account number and an IFSC,
            // checked in that order, with the first failure focusing its field. Name and mobile
            // are not checked here.
            case 8:
                recipient.accountNo = recipient.accountNoField.getText().toString().trim();
                recipient.ifscCode = recipient.ifscField.getText().toString().trim();
                recipient.recipientName = recipient.recipientNameField.getText().toString().trim();
                recipient.recipientMobile = recipient.recipientMobileField.getText().toString().trim();
                if (recipient.bankAutoComplete.getText().toString().isEmpty()) {
                    DMRCMNBasePage.showMessage(recipient, recipient.getResources().getString(StringResourceIds.plsselectbank));
                    recipient.bankAutoComplete.requestFocus();
                    return;
                } else if (recipient.bankId == 0) {
                    DMRCMNBasePage.showMessage(recipient, recipient.getResources().getString(StringResourceIds.plsselectbank));
                    recipient.bankAutoComplete.requestFocus();
                    return;
                } else if (((recipient.accountNo.length() <= 0) ? 1 : 0) != 0) {
                    DMRCMNBasePage.showMessage(recipient, "Please Enter Account No");
                    recipient.accountNoField.requestFocus();
                    return;
                } else if (((recipient.ifscCode.length() <= 0) ? 1 : 0) != 0) {
                    DMRCMNBasePage.showMessage(recipient, "Please Enter IFSC Code");
                    recipient.ifscField.requestFocus();
                    return;
                } else if (okhttp3.internal.platform.l.c_3.equals("2")) {
                    recipient.generateOtp(false);
                    return;
                } else {
                    recipient.verifyBeneficiary(recipient.recipientName, recipient.accountNo, recipient.ifscCode, "", "", "", 0);
                    return;
                }
            default:
                // Unlike case 8, these values are not trimmed, so surrounding spaces count toward
                // the length checks below and are sent as typed.
                recipient.accountNo = recipient.accountNoField.getText().toString();
                recipient.ifscCode = recipient.ifscField.getText().toString();
                recipient.recipientName = recipient.recipientNameField.getText().toString();
                recipient.recipientMobile = recipient.recipientMobileField.getText().toString();
                if (recipient.bankAutoComplete.getText().toString().isEmpty()) {
                    DMRCMNBasePage.showMessage(recipient, recipient.getResources().getString(StringResourceIds.plsselectbank));
                    recipient.bankAutoComplete.requestFocus();
                    return;
                } else if (recipient.bankId == 0) {
                    DMRCMNBasePage.showMessage(recipient, recipient.getResources().getString(StringResourceIds.plsselectbank));
                    recipient.bankAutoComplete.requestFocus();
                    return;
                } else if (((recipient.accountNo.length() <= 0) ? 1 : 0) != 0) {
                    DMRCMNBasePage.showMessage(recipient, "Please Enter Account No");
                    recipient.accountNoField.requestFocus();
                    return;
                } else if (((recipient.recipientName.length() <= 0) ? 1 : 0) != 0) {
                    DMRCMNBasePage.showMessage(recipient, "Please Enter Recepient Name");
                    recipient.recipientNameField.requestFocus();
                    return;
                } else if (recipient.recipientMobile.length() != 10) {
                    DMRCMNBasePage.showMessage(recipient, "Please Enter Recepient Mobile No");
                    recipient.recipientMobileField.requestFocus();
                    return;
                } else if (((recipient.ifscCode.length() <= 0) ? 1 : 0) != 0) {
                    DMRCMNBasePage.showMessage(recipient, "Please Enter IFSC Code");
                    recipient.ifscField.requestFocus();
                    return;
                } else {
                    try {
                        if (BasePage.isNetworkConnected(recipient)) {
                            BasePage.showProgress(recipient);
                            // DMRAB carries the recipient name and mobile along with bank, account
                            // and IFSC. BAV is 1 only when the verify checkbox is checked.
                            String EncryptRequest2 = BasePage.buildSoapEnvelope(new StringBuilder("<MRREQ>").append("<REQTYPE>DMRAB</REQTYPE>").append("<MOBILENO>").append(okhttp3.internal.platform.d.e_2).append("</MOBILENO>").append("<SMSPWD>").append(okhttp3.internal.platform.d.h).append("</SMSPWD>").append("<CM>").append(recipient.sessionPrefs.preferences.getString(SenderPrefs.senderMobileKey, "")).append("</CM>").append("<RNM>").append(TextUtils.htmlEncode(recipient.recipientName)).append("</RNM>").append("<RMNO>").append(TextUtils.htmlEncode(recipient.recipientMobile)).append("</RMNO>").append("<BKID>").append(recipient.bankId).append("</BKID>").append("<ACNO>").append(TextUtils.htmlEncode(recipient.accountNo)).append("</ACNO>").append("<IFSC>").append(TextUtils.htmlEncode(recipient.ifscCode)).append("</IFSC>").append("<SPTP>").append(okhttp3.internal.platform.l.c_3).append("</SPTP>").append("<BNKPP>").append(DMRCMNBMTSend.bankCode).append("</BNKPP>").append("<BAV>").append(recipient.verifyCheckBox.isChecked() ? 1 : 0).append("</BAV>").append("</MRREQ>").toString(), "DMRCMN_AddBeneficiary");
                            // The reply goes to ResponseDispatcher with code 13.
                            AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx")).setContentType("application/soap+xml").addByteBody(EncryptRequest2.getBytes()).setTag("DMRCMN_AddBeneficiary").setPriority(Priority.HIGH).build().getAsString(new ResponseDispatcher(this, 13));
                        }
                        // When offline the branch returns here with no request and no message.
                        return;
                    } catch (Exception exception2) {
                        exception2.printStackTrace();
                        return;
                    }
                }
        }
    }
}
