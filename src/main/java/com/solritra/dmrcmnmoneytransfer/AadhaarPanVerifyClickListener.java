/*
 * Handles the verify button for a sender's Aadhaar or PAN check on DMRCMNBMTSend. onClick reads
 * the field that matches verifyType and rejects blank input with a field error. Otherwise it shows
 * progress on the page, builds an MRREQ XML request, wraps it in a SOAP envelope and posts it
 * asynchronously to AppService.asmx. Aadhaar requests (DMRGAO, DMRCMN_GenerateAadhaarOTP) report
 * back through SendResponseListener, and PAN requests (DMRPCK, DMRCMN_PANCardKYC) use a different
 * callback. The page, loader, fields and type are fixed at construction, so one instance always
 * sends the same kind of request.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.view.View;

import com.airbnb.lottie.network.c;
import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

public final class AadhaarPanVerifyClickListener implements View.OnClickListener {

    public final com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend sendPage;
    public final com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend.VerificationType verifyType;
    public final com.norvalia.customView.SmartInputField aadhaarInput;
    /**
     * This class never calls the loader itself; it only passes it on to the response callbacks.
     */
    public final c loader;
    public final com.norvalia.customView.SmartInputField panInput;

    public AadhaarPanVerifyClickListener(
            DMRCMNBMTSend sendPage,
            DMRCMNBMTSend.VerificationType verifyType,
            SmartInputField aadhaarInput,
            c loader,
            SmartInputField panInput) {
        this.sendPage = sendPage;
        this.verifyType = verifyType;
        this.aadhaarInput = aadhaarInput;
        this.loader = loader;
        this.panInput = panInput;
    }

    @Override
    public final void onClick(View it) {
        ANRequest jsonRequest;
        // Only AADHAAR takes this branch; every other VerificationType value falls through to the
        // PAN request below.
        if (verifyType == com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend.VerificationType.AADHAAR) {
            // Blank or whitespace-only input returns before showProgress, so no progress indicator
            // is opened and no request is sent.
            if (aadhaarInput.getText().toString().trim().isEmpty()) {
                aadhaarInput.setError("Please enter Aadhaar no.");
                return;
            }
            String aadhaarNo = aadhaarInput.getText().toString().trim();
            com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend sendPage = this.sendPage;
            BasePage.showProgress(sendPage);
            // Tags are written in a fixed order: REQTYPE, MOBILENO, SMSPWD, CM (the sender mobile
            // field's text), ADNO, LT, LG, GAC, SPTP. The PAN request keeps this layout but uses
            // PNNO in place of ADNO.
            StringBuilder request = new StringBuilder("<MRREQ><REQTYPE>DMRGAO</REQTYPE><MOBILENO>");
            request.append(okhttp3.internal.platform.d.e_2);
            request.append("</MOBILENO><SMSPWD>");
            request.append(okhttp3.internal.platform.d.h);
            request.append("</SMSPWD><CM>");
            request.append(sendPage.senderMobileField.getText().toString());
            request.append("</CM><ADNO>");
            request.append(aadhaarNo);
            request.append("</ADNO><LT>");
            request.append(okhttp3.internal.platform.d.V);
            request.append("</LT><LG>");
            request.append(okhttp3.internal.platform.d.W);
            request.append("</LG><GAC>");
            request.append(okhttp3.internal.platform.d.X_2);
            request.append("</GAC><SPTP>");
            request.append(okhttp3.internal.platform.l.c_3);
            request.append("</SPTP></MRREQ>");
            // The method name passed here is reused as the tag in the next call.
            String soapPayload = BasePage.buildSoapEnvelope(request.toString(), "DMRCMN_GenerateAadhaarOTP");
            // Posted as application/soap+xml to "AppService.asmx" appended to kotlin.jvm.a.c_3, at
            // HIGH priority.
            jsonRequest = LogHelper.addBodyAndTag(soapPayload,
                            AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                                    .setContentType("application/soap+xml"),
                            "DMRCMN_GenerateAadhaarOTP")
                    .setPriority(Priority.HIGH)
                    .build();
            // getAsString runs asynchronously, so onClick returns at once; SendResponseListener
            // later dismisses progress and, on STCODE 0, opens the OTP dialog for this verifyType.
            jsonRequest.getAsString(new com.solritra.dmrcmnmoneytransfer.SendResponseListener(sendPage, loader, verifyType));
            return;
        }
        // Same blank check as the Aadhaar branch; an empty PAN field returns before any progress
        // is shown.
        if (panInput.getText().toString().trim().isEmpty()) {
            panInput.setError("Please enter PAN no.");
            return;
        }
        String panNo = panInput.getText().toString().trim();
        com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend sendPage2 = this.sendPage;
        BasePage.showProgress(sendPage2);
        StringBuilder panRequest = new StringBuilder("<MRREQ><REQTYPE>DMRPCK</REQTYPE><MOBILENO>");
        panRequest.append(okhttp3.internal.platform.d.e_2);
        panRequest.append("</MOBILENO><SMSPWD>");
        panRequest.append(okhttp3.internal.platform.d.h);
        panRequest.append("</SMSPWD><CM>");
        panRequest.append(sendPage2.senderMobileField.getText().toString());
        panRequest.append("</CM><PNNO>");
        panRequest.append(panNo);
        panRequest.append("</PNNO><LT>");
        panRequest.append(okhttp3.internal.platform.d.V);
        panRequest.append("</LT><LG>");
        panRequest.append(okhttp3.internal.platform.d.W);
        panRequest.append("</LG><GAC>");
        panRequest.append(okhttp3.internal.platform.d.X_2);
        panRequest.append("</GAC><SPTP>");
        panRequest.append(okhttp3.internal.platform.l.c_3);
        panRequest.append("</SPTP></MRREQ>");
        // The PAN envelope and request tag use DMRCMN_PANCardKYC.
        String panSoapPayload = BasePage.buildSoapEnvelope(panRequest.toString(), "DMRCMN_PANCardKYC");
        jsonRequest = LogHelper.addBodyAndTag(panSoapPayload,
                        AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                                .setContentType("application/soap+xml"),
                        "DMRCMN_PANCardKYC")
                .setPriority(Priority.HIGH)
                .build();
        // The PAN reply goes to com.google.android.play.integrity.internal.ja, built with the
        // page, loader, 9 and false, not to SendResponseListener.
        jsonRequest.getAsString(new com.google.android.play.integrity.internal.ja(sendPage2, loader, 9, false));
    }
}
