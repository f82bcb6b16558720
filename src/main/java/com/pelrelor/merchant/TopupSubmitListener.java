/*
 * Sends a top-up request when clicked. The values entered on the TopupRequest screen, its chosen
 * indexes and names, and the reference number are put into a TPR MRREQ XML string. That string is
 * wrapped in a SOAP envelope for TopupRequest and posted with AndroidNetworking, and the response
 * goes to ResponseHandler2 with this listener and code 5.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

public final class TopupSubmitListener implements View.OnClickListener {
    public final TopupRequest request;
    public final String refNo;

    public TopupSubmitListener(TopupRequest request, String refNo){
        this.request=request;
        this.refNo=refNo;
    }

    @Override
    public final void onClick(View e) {
        TopupRequest topup=request;

        try {
            // PAYMODE is the spinner's 0-based selected position. The amount, remarks, reference
            // number and cheque date pass through escapeXml, and String.valueOf turns a null refNo
            // into the text "null".
            String strrequest= "<MRREQ><REQTYPE>TPR</REQTYPE><MOBILENO>"+ okhttp3.internal.platform.d.e_2 +"</MOBILENO><SMSPWD>"+ okhttp3.internal.platform.d.h +"</SMSPWD><PAYMODE>"+ topup.paymentOptionSpinner.getSelectedItemPosition() +"</PAYMODE><AMOUNT>"+ escapeXml(topup.amountField.getText().toString()) +"</AMOUNT><BID>"+ topup.paymentModeIndex +"</BID><REM>"+ escapeXml(topup.remarksField.getText().toString()) +"</REM><WT>"+ topup.minModeIndex +"</WT><OT>"+ topup.defaultModeIndex +"</OT><ACNO>"+ topup.selectedMode +"</ACNO><FN>"+ topup.paymentModeName +"</FN><FI>"+ topup.bankCode +"</FI><FT>"+ topup.bankName +"</FT><REFNO>"+ escapeXml(String.valueOf(refNo)) +"</REFNO><CHQD>"+ escapeXml(topup.dateView.getText().toString().trim()) +"</CHQD></MRREQ>";

            BasePage.showProgress(topup);
            String strsoapEnv = BasePage.buildSoapEnvelope(strrequest,"TopupRequest");

            ANRequest anRequest = AndroidNetworking.post("https://www.recharge-portal.example/mRechargeWSA/Service.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(strsoapEnv.getBytes())
                    .setPriority(Priority.HIGH)
                    .setTag("TopupRequest")
                    .build();
            anRequest.getAsString(new ResponseHandler2(this, 5));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the five characters XML reserves with their entities; for example "A&B<1" becomes
     * "A&amp;B&lt;1". value must not be null, since replace is called on it.
     */
    private static String escapeXml(String value) {
        // "&" is replaced first; doing it later would turn the "&" inside the new entities into
        // "&amp;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
}
