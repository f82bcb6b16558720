/*
 * Processes the reply to one verification step on DMRCMNBMTSend, the step fixed by the
 * VerificationType given at construction. On STCODE 0 an Aadhaar step opens the PAN dialog, a
 * resend only shows a toast, and any other step saves the sender and loads recipients much as the
 * lookup reply does. STCODE 6 and 7 close the Aadhaar OTP dialog and reopen the Aadhaar or PAN
 * dialog; other codes show STMSG.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientProfile;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend.VerificationType;

import org.json.JSONArray;
import org.json.JSONObject;

// Handles the response to a customer verification request (Aadhaar, PAN or Aadhaar OTP resend).
public final class SendResponseListener2 implements StringRequestListener {
    public final DMRCMNBMTSend sendScreen;
    /**
     * Chooses the success branch by comparing with VerificationType constants, so a null action
     * falls through to the save-sender path.
     */
    public final DMRCMNBMTSend.VerificationType action;

    public SendResponseListener2(DMRCMNBMTSend sendScreen, DMRCMNBMTSend.VerificationType action) {
        this.sendScreen = sendScreen;
        this.action = action;
    }

    @Override
    public void onError(ANError anError) {
        // A non-zero code means the server answered, so its code and body are logged too; no
        // dialog is closed and no sender state changes.
        if (anError.getErrorCode() != 0) {
            LogHelper.logErrorCode("onError errorCode : ", anError, sendScreen.logTag);
            LogHelper.logErrorBodyTo("onError errorBody : ", anError, sendScreen.logTag);
            LogHelper.logErrorTo("onError errorDetail : ", anError, sendScreen.logTag);
        } else {
            LogHelper.logErrorTo("onError errorDetail : ", anError, sendScreen.logTag);
        }
        BasePage.dismissProgress();
        DMRCMNBasePage.showErrorDialog(sendScreen, sendScreen.getResources().getString(StringResourceIds.common_error));
    }

    @Override
    public void onResponse(String response) {
        Log.d(sendScreen.logTag, response);
        // Progress is dismissed before the empty check, so an empty reply still clears it.
        BasePage.dismissProgress();
        if (response.isEmpty()) {
            return;
        }
        JSONObject mrResp;
        try {
            // Keeps the text from the first '{' to the last '}'; with no '{' substring throws and
            // the catch shows the common error.
            String xmlBody = response.substring(
                    response.indexOf("{"),
                    response.lastIndexOf("}") + 1
            );
            mrResp = new JSONObject(xmlBody).getJSONObject("MRRESP");

            int stcode = mrResp.getInt("STCODE");

            if (stcode == 0) {
                // The Aadhaar OTP dialog is left open after a successful resend and closed after
                // every other successful step.
                if (action != VerificationType.AADHAAR_RESEND) {
                    if (sendScreen.aadhaarOtpDialog != null) {
                        sendScreen.aadhaarOtpDialog.dismiss();
                    }
                }
                if (action == VerificationType.AADHAAR) {
                    // Aadhaar success moves straight on to the PAN dialog without reading STMSG.
                    sendScreen.showVerificationDialog(VerificationType.PAN);
                } else if (action == VerificationType.AADHAAR_RESEND) {
                    Toast.makeText(sendScreen, "Resend OTP Sent Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    // Here STMSG must be a JSON object; as text, getJSONObject throws into the
                    // catch before anything is saved.
                    JSONObject stmsg = mrResp.getJSONObject("STMSG");
                    // A missing key, or a CNO, IMPS, NEFT or LOCATION that cannot be read as a
                    // number, throws before any sender view is updated.
                    sendScreen.prefsHelper.saveSenderDetails(
                            stmsg.getInt("CNO"),
                            stmsg.getString("CMNO"),
                            stmsg.getString("CNM"),
                            stmsg.getString("LIMIT"),
                            stmsg.getString("RVC"),
                            stmsg.getInt("IMPS"),
                            stmsg.getInt("NEFT"),
                            stmsg.getInt("LOCATION")
                    );
                    sendScreen.senderNameView.setText(stmsg.getString("CNM"));
                    sendScreen.senderMobileView.setText(stmsg.getString("CMNO"));
                    sendScreen.senderLimitView.setText(stmsg.getString("LIMIT"));

                    // Beneficiary list
                    if (stmsg.has("RECP")) {
                        // Recipients are added to DMRCMNBMTSend.beneficiaries as it stands, since
                        // this method never replaces the list; an array or a single object is
                        // accepted, and any other type adds nothing.
                        Object recpObj = stmsg.get("RECP");
                        if (recpObj instanceof JSONArray) {
                            JSONArray recpArray = stmsg.getJSONArray("RECP");
                            for (int i = 0; i < recpArray.length(); i++) {
                                JSONObject obj = recpArray.getJSONObject(i);
                                RecipientProfile recipientprofile = new RecipientProfile();
                                recipientprofile.recipientNo       = obj.getString("RNO");
                                recipientprofile.recipientId       = obj.getString("RID");
                                recipientprofile.recipientName     = obj.getString("RNM");
                                recipientprofile.mobile            = obj.getString("RMNO");
                                recipientprofile.bankName          = obj.getString("RBNM");
                                recipientprofile.ifsc              = obj.getString("RIFSC");
                                recipientprofile.accountNumber     = obj.getString("RACNO");
                                obj.getInt("ASTATUS");
                                DMRCMNBMTSend.beneficiaries.add(recipientprofile);
                            }
                        } else if (recpObj instanceof JSONObject) {
                            JSONObject obj = stmsg.getJSONObject("RECP");
                            RecipientProfile recipientprofile = new RecipientProfile();
                            recipientprofile.recipientNo       = obj.getString("RNO");
                            recipientprofile.recipientId       = obj.getString("RID");
                            recipientprofile.recipientName     = obj.getString("RNM");
                            recipientprofile.mobile            = obj.getString("RMNO");
                            recipientprofile.bankName          = obj.getString("RBNM");
                            recipientprofile.ifsc              = obj.getString("RIFSC");
                            recipientprofile.accountNumber     = obj.getString("RACNO");
                            obj.getInt("ASTATUS");
                            DMRCMNBMTSend.beneficiaries.add(recipientprofile);
                        }
                        // The empty check runs only when RECP is present; without RECP neither the
                        // empty view nor setupRecyclerView is touched.
                        if (DMRCMNBMTSend.beneficiaries.isEmpty()) {
                            sendScreen.noDataView.setVisibility(View.VISIBLE);
                            sendScreen.swipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            sendScreen.setupRecyclerView();
                        }
                    }

                    // Rebuilds the options menu and swaps the input layout for the sender detail
                    // layout.
                    sendScreen.invalidateOptionsMenu();
                    sendScreen.senderInputLayout.setVisibility(View.GONE);
                    sendScreen.senderDetailLayout.setVisibility(View.VISIBLE);
                }

            } else if (stcode == 6) {
                // Ask for Aadhaar
                if (sendScreen.aadhaarOtpDialog != null) sendScreen.aadhaarOtpDialog.dismiss();
                // Any open Aadhaar OTP dialog is closed first, so only the new Aadhaar dialog
                // remains; code 7 does the same for PAN.
                sendScreen.showVerificationDialog(VerificationType.AADHAAR);
            } else if (stcode == 7) {
                // Ask for PAN
                if (sendScreen.aadhaarOtpDialog != null) sendScreen.aadhaarOtpDialog.dismiss();
                sendScreen.showVerificationDialog(VerificationType.PAN);
            } else {
                // Other error
                DMRCMNBasePage.showErrorDialog(sendScreen, mrResp.getString("STMSG"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Parse, key and type failures end here with the common error dialog.
            DMRCMNBasePage.showErrorDialog(sendScreen, sendScreen.getResources().getString(StringResourceIds.common_error));
            BasePage.dismissProgress();
        }
    }
}
