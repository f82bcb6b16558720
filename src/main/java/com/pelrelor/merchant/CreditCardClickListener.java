/*
 * Sends a credit-card bill payment request when the attached view is clicked. It reads the bank
 * index and the card number, card name, customer mobile and amount fields from the
 * CreditCardActivity it was built with. It wraps them in an MRREQ XML body of type CCBPPOTR inside
 * a SOAP envelope, posts it, and leaves the string response to CreditCardResponseListener.
 */
package com.pelrelor.merchant;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public final class CreditCardClickListener implements View.OnClickListener {
    public final CreditCardActivity activity;

    public CreditCardClickListener(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CreditCardActivity creditcardActivity = activity;
        try {
            // Progress is shown before any field is read, so it stays on screen while the body is
            // assembled and the request is queued.
            BasePage.showProgress(creditcardActivity);
            StringBuilder accountsb = new StringBuilder();
            // Only the four typed values go through TextUtils.htmlEncode, so a card name such as
            // A&B is sent as A&amp;B and cannot break the XML; the bank index comes from a field
            // of the activity and is appended as it is.
            accountsb.append("<MRREQ>").append("<REQTYPE>").append("CCBPPOTR").append("</REQTYPE>").append("<MOBILENO>").append(okhttp3.internal.platform.d.e_2).append("</MOBILENO>").append("<SMSPWD>").append(okhttp3.internal.platform.d.h).append("</SMSPWD>").append("<BKID>").append(creditcardActivity.selectedBankIndex).append("</BKID>").append("<CRDNO>").append(TextUtils.htmlEncode(creditcardActivity.cardNumberInput.getText().toString())).append("</CRDNO>").append("<CRDNM>").append(TextUtils.htmlEncode(creditcardActivity.cardNameInput.getText().toString())).append("</CRDNM>").append("<CSTMNO>").append(TextUtils.htmlEncode(creditcardActivity.mobileInput.getText().toString())).append("</CSTMNO>").append("<AMT>").append(TextUtils.htmlEncode(creditcardActivity.amountInput.getText().toString())).append("</AMT>").append("</MRREQ>");
            String requestString = BasePage.buildSoapEnvelope(accountsb.toString(), "CCBPPO_TransactionRequest");
            // The body is the envelope's bytes in the platform default charset, and the tag
            // matches the SOAP action name; the response goes to a CreditCardResponseListener that
            // is given this listener rather than the activity.
            AndroidNetworking.post("https://www.merchant-service.example/mRechargeWSA/DMRService.asmx").setContentType("application/soap+xml").addByteBody(requestString.getBytes()).setPriority(Priority.HIGH).setTag("CCBPPO_TransactionRequest").build().getAsString(new CreditCardResponseListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
