/*
 * Handles the customer lookup reply for DMRCMNBMTSend and branches on MRRESP.STCODE. Status 0
 * saves the sender through prefsHelper, fills the sender views, rebuilds the static beneficiary
 * list and swaps the input layout for the detail layout. Statuses 2, 4 and 5 open a message, KYC
 * or Aadhaar OTP dialog, and any other unlisted status shows STMSG and returns to the input
 * layout. The screen's flag field records the outcome: 1 after success, 2 while a customer OTP is
 * awaited, and 0 after a network or parse error.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.LogHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientProfile;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend.VerificationType;

import java.util.ArrayList;

import okhttp3.internal.platform.d;

import org.json.JSONArray;
import org.json.JSONObject;

// Handles the customer lookup response; a status of 3 sends a customer OTP resend request.
public final class ResendOtpListener implements StringRequestListener {
    public final DMRCMNBMTSend resendScreen;

    /**
     * Passed on unchanged to the KYC dialog when STCODE is 4.
     */
    public final String mobileNumber;

    public ResendOtpListener(DMRCMNBMTSend resendScreen, String mobileNumber) {
        this.resendScreen = resendScreen;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void onError(ANError anError) {
        // Progress is cleared first, then the error is logged and shown and flag is reset to 0.
        BasePage.dismissProgress();
        if (anError.getErrorCode() != 0) {
            LogHelper.logErrorCode("onError errorCode : ", anError, resendScreen.logTag);
            LogHelper.logErrorBodyTo("onError errorBody : ", anError, resendScreen.logTag);
            LogHelper.logErrorTo("onError errorDetail : ", anError, resendScreen.logTag);
        } else {
            LogHelper.logErrorTo("onError errorDetail : ", anError, resendScreen.logTag);
        }
        DMRCMNBasePage.showErrorDialog(resendScreen, resendScreen.getResources().getString(StringResourceIds.common_error));
        resendScreen.flag = 0;
    }

    @Override
    public void onResponse(String response) {
        // Dismissing before the empty check means even an empty reply clears the progress
        // indicator.
        BasePage.dismissProgress();
        if (response.isEmpty()) {
            return;
        }
        try {
            // Keeps the text from the first '{' to the last '}'; a reply with no '{' makes
            // substring throw into the catch.
            String xmlBody = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
            JSONObject xmlJSONObj = new JSONObject(xmlBody);
            Log.d(resendScreen.logTag, xmlJSONObj + "");
            JSONObject mrResp = xmlJSONObj.getJSONObject("MRRESP");
            int status = mrResp.getInt("STCODE");
            if (status == 0) {
                resendScreen.flag=1;
                // The keyboard is hidden only when some view has focus, since the window token
                // comes from that view.
                View v = resendScreen.getCurrentFocus();
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) resendScreen.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                // On success STMSG must be a JSON object; if it arrives as text, getJSONObject
                // throws into the catch and flag drops to 0.
                JSONObject stmsg = mrResp.getJSONObject("STMSG");
                // A missing key, or a CNO, IMPS, NEFT or LOCATION that cannot be read as a number,
                // throws before any sender view is updated.
                resendScreen.prefsHelper.saveSenderDetails(stmsg.getInt("CNO"),
                        stmsg.getString("CMNO"),
                        stmsg.getString("CNM"),
                        stmsg.getString("LIMIT"),
                        stmsg.getString("RVC"),
                        stmsg.getInt("IMPS"),
                        stmsg.getInt("NEFT"),
                        stmsg.getInt("LOCATION"));
                resendScreen.senderNameView.setText(stmsg.getString("CNM"));
                resendScreen.senderMobileView.setText(stmsg.getString("CMNO"));
                resendScreen.senderLimitView.setText(stmsg.getString("LIMIT"));

                resendScreen.lastLatitude     = stmsg.optDouble("IMAXAMT");
                stmsg.optDouble("IMIXAMT");
                resendScreen.lastLongitude     = stmsg.optDouble("NMAXAMT");
                stmsg.optDouble("NMIXAMT");
                stmsg.optDouble("SPLITAMT");

                // The static list is replaced on each successful lookup, so recipients from an
                // earlier customer do not carry over.
                DMRCMNBMTSend.beneficiaries = new ArrayList<>();
                if (stmsg.has("RECP")) {
                    Object recpObj = stmsg.get("RECP");

                    // RECP may hold an array of recipients or a single object, and both fill the
                    // same RecipientProfile fields; any other type leaves the list empty.
                    if (recpObj instanceof JSONArray) {
                        JSONArray recpArray = stmsg.getJSONArray("RECP");
                        for (int i = 0; i < recpArray.length(); i++) {
                            JSONObject obj = recpArray.getJSONObject(i);
                            RecipientProfile recipientprofile = new RecipientProfile();
                            recipientprofile.recipientNo = obj.getString("RNO");
                            recipientprofile.recipientId = obj.getString("RID");
                            recipientprofile.recipientName = obj.getString("RNM");
                            recipientprofile.mobile = obj.getString("RMNO");
                            recipientprofile.bankName = obj.getString("RBNM");
                            recipientprofile.ifsc = obj.getString("RIFSC");
                            recipientprofile.accountNumber = obj.getString("RACNO");
                            obj.getInt("ASTATUS");
                            DMRCMNBMTSend.beneficiaries.add(recipientprofile);
                        }
                    } else if (recpObj instanceof JSONObject) {
                        JSONObject obj = stmsg.getJSONObject("RECP");
                        RecipientProfile recipientprofile = new RecipientProfile();
                        recipientprofile.recipientNo = obj.getString("RNO");
                        recipientprofile.recipientId = obj.getString("RID");
                        recipientprofile.recipientName = obj.getString("RNM");
                        recipientprofile.mobile = obj.getString("RMNO");
                        recipientprofile.bankName = obj.getString("RBNM");
                        recipientprofile.ifsc = obj.getString("RIFSC");
                        recipientprofile.accountNumber = obj.getString("RACNO");
                        obj.getInt("ASTATUS");
                        DMRCMNBMTSend.beneficiaries.add(recipientprofile);
                    }
                }

                // With no recipients the empty-state view replaces the swipe list; otherwise
                // setupRecyclerView is called.
                if (DMRCMNBMTSend.beneficiaries.isEmpty()) {
                    resendScreen.noDataView.setVisibility(View.VISIBLE);
                    resendScreen.swipeRefreshLayout.setVisibility(View.GONE);

                } else {
                    resendScreen.setupRecyclerView();
                }
                // invalidateOptionsMenu has Android rebuild the options menu for the sender now
                // loaded.
                resendScreen.invalidateOptionsMenu();
                resendScreen.senderInputLayout.setVisibility(View.GONE);
                resendScreen.senderDetailLayout.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                // Status 2 shows STMSG with an error icon and attaches a ClickDispatcher3 built
                // from this listener and 3.
                DMRCMNBasePage.showMessageDialog(resendScreen,mrResp.getString("STMSG"), DrawableIds.error, new ClickDispatcher3(this,3));
            }else if(status == 3){

                // The OTP field and send button are shown before the resend request is posted, and
                // flag 2 records that an OTP is awaited.
                resendScreen.senderOtpInput.setVisibility(View.VISIBLE);
                resendScreen.sendButton.setVisibility(View.VISIBLE);
                resendScreen.flag = 2;
                DMRCMNBasePage.showErrorDialog(resendScreen, mrResp.getString("STMSG"));
                // The request XML takes values from static fields of d and l, the typed customer
                // mobile and the static bankCode; LT, LG and GAC carry the location strings
                // LocationOtpListener last wrote, whatever they hold.
                String strReq = "<MRREQ>" +
                        "<REQTYPE>DMRCO</REQTYPE>" +
                        "<MOBILENO>" + d.e_2 + "</MOBILENO>" +
                        "<SMSPWD>" + d.h + "</SMSPWD>" +
                        "<CM>" + resendScreen.senderMobileField.getText().toString() + "</CM>" +
                        "<SPTP>" + okhttp3.internal.platform.l.c_3 + "</SPTP>" +
                        "<LT>" + d.V + "</LT>" +
                        "<LG>" + d.W + "</LG>" +
                        "<GAC>" + d.X_2 + "</GAC>" +
                        "<BNKPP>" + DMRCMNBMTSend.bankCode + "</BNKPP>" +
                        "</MRREQ>";
                // The operation name DMRCMN_ResendCOTP is used both to wrap the envelope and for
                // the post, so the two must stay in step.
                String requestBody = BasePage.buildSoapEnvelope(strReq,"DMRCMN_ResendCOTP");

                DMRCMNBMTSend.postSoapRequest(
                        resendScreen,
                        requestBody,
                        "DMRCMN_ResendCOTP"
                );
            } else if (status == 4) {
                // Status 4 hands the mobile number given at construction to the KYC dialog.
                DMRCMNBMTSend.showKycDialog(resendScreen, mobileNumber);
            } else if (status == 5) {
                resendScreen.showAadhaarOtpDialog(VerificationType.OTP);
            } else {
                // Every status not matched above, including 1, negatives and anything above 5,
                // shows STMSG and returns the screen to the input layout.
                DMRCMNBasePage.showErrorDialog(resendScreen, mrResp.getString("STMSG"));
                resendScreen.senderInputLayout.setVisibility(View.VISIBLE);
                resendScreen.senderDetailLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse and key failures show the common error and reset flag to 0; progress was
            // already dismissed at the top.
            DMRCMNBasePage.showErrorDialog(resendScreen, resendScreen.getResources().getString(StringResourceIds.common_error));
            resendScreen.flag = 0;
        }
    }


}
