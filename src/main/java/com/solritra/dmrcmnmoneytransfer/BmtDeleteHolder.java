/*
 * Handles clicks for many buttons on the money transfer send screen, with one listener class whose
 * fixed case index picks the action. Most cases read fields from the shared DMRCMNBMTSend
 * activity, check them, and then either post an XML request wrapped in a SOAP envelope to
 * AppService.asmx or start another activity for a result. Other cases clear form or capture state
 * and close dialogs. All network cases call BasePage.showProgress first and hand the reply to a
 * callback object, so the results come back asynchronously and not from onClick.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.StateItem;
import com.norvalia.LogHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.nornenix.ApiResponseHandler;

import okhttp3.OkHttpClient;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Each instance is bound to one action, so the activity creates one holder per button, each with
 * its own index, rather than using a single listener for them all.
 */
public final class BmtDeleteHolder implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value outside 0 to 12 falls to the default branch, which
     * resends the customer OTP.
     */
    public final int caseIndex;
    /**
     * Shared activity whose views, dialogs and fields, such as pidData and otpMode, are read and
     * changed by every branch.
     */
    public final DMRCMNBMTSend sendScreen;

    public BmtDeleteHolder(DMRCMNBMTSend send, int caseIndex) {
        this.caseIndex = caseIndex;
        this.sendScreen = send;
    }

    /**
     * Runs the action for caseIndex on the UI thread; each branch ends with return, so exactly one
     * action runs per click.
     */
    @Override
    public final void onClick(View view) {
        // Default tag for the resend call; only the non-mode-1 path of case 0 replaces it, and the
        // same value serves as both the SOAP action name and the request tag.
        String requestTag = "DMRCMN_ResendCOTP";
        DMRCMNBMTSend activity = this.sendScreen;
        switch (this.caseIndex) {
            case 0:
                BasePage.showProgress(activity);
                String resendRequest;
                // otpMode 1 resends the OTP using the number typed in the sender mobile field; any
                // other value, including the 0 set by case 6, takes the DMRDBO path, which uses
                // the sender mobile saved in preferences.
                if (activity.otpMode == 1) {
                    // TextUtils.htmlEncode escapes characters such as & and <, so input like A&B
                    // becomes A&amp;B and cannot break the XML element it sits in.
                    resendRequest = new StringBuilder()
                        .append("<MRREQ><REQTYPE>DMRCO</REQTYPE><MOBILENO>")
                        .append(okhttp3.internal.platform.d.e_2).append("</MOBILENO><SMSPWD>")
                        .append(okhttp3.internal.platform.d.h).append("</SMSPWD><CM>")
                        .append(TextUtils.htmlEncode(activity.senderMobileField.getText().toString()))
                        .append("</CM><SPTP>")
                        .append(okhttp3.internal.platform.l.c_3).append("</SPTP><LT>")
                        .append(okhttp3.internal.platform.d.V).append("</LT><LG>")
                        .append(okhttp3.internal.platform.d.W).append("</LG><GAC>")
                        .append(okhttp3.internal.platform.d.X_2).append("</GAC><BNKPP>")
                        .append(DMRCMNBMTSend.bankCode).append("</BNKPP></MRREQ>").toString();
                } else {
                    resendRequest = new StringBuilder()
                        .append("<MRREQ><REQTYPE>DMRDBO</REQTYPE><MOBILENO>")
                        .append(okhttp3.internal.platform.d.e_2).append("</MOBILENO><SMSPWD>")
                        .append(okhttp3.internal.platform.d.h).append("</SMSPWD><CM>")
                        .append(TextUtils.htmlEncode(activity.prefsHelper.preferences.getString(SenderPrefs.senderMobileKey, "")))
                        .append("</CM><RNO>")
                        .append(activity.customerNumberField).append("</RNO><SPTP>")
                        .append(okhttp3.internal.platform.l.c_3).append("</SPTP><BNKPP>")
                        .append(DMRCMNBMTSend.bankCode).append("</BNKPP></MRREQ>").toString();
                    requestTag = "DMRCMN_ResendDBOTP";
                }
                // Wraps the request in a SOAP envelope and sends it through the activity's shared
                // posting helper, with the same tag as the action.
                DMRCMNBMTSend.postSoapRequest(activity, BasePage.buildSoapEnvelope(resendRequest, requestTag), requestTag);
                return;
            case 1:
                // When requestCount is 3, face capture is refused with a toast and none of the
                // capture state below is reset.
                if (DMRCMNBMTSend.requestCount == 3) {
                    Toast.makeText(activity, "Face KYC Not Available in NSDL", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Hides both capture tick marks and empties pidData before capturing, so a stale
                // capture cannot pass the pidData check in case 3.
                activity.fingerDoneImage.setVisibility(View.GONE);
                activity.faceDoneImage.setVisibility(View.GONE);
                activity.pidData = "";
                Intent cap = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                cap.setPackage("in.gov.uidai.facerd");
                String quickStr = Integer.toString(10000000 + new Random(System.nanoTime()).nextInt(90000000));
                try {
                    // getInstance throws NoSuchAlgorithmException if no provider knows the
                    // algorithm name; this is rethrown unchecked, which ends the click handler
                    // with a crash.
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
                    String encodedHash = Base64.encodeToString(
                        messageDigest.digest("1000PYNNN".getBytes()), Base64.NO_WRAP);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
                // The PID options XML puts the activity's authKey into the wadh attribute and
                // sends it to the capture app as the request extra.
                cap.putExtra("request", "<PidOptions ver=\"1.0\" env=\"P\">" +
                    "<Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\"\n" +
                    "format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\"\n" +
                    "wadh=\"" + activity.authKey + "\" posh=\"\" /><CustOpts><Param\n" +
                    "name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\"\n" +
                    "value=\"en\"/></CustOpts></PidOptions>");
                // The chooser lets the user pick the capture app, and the result reaches the
                // activity's onActivityResult with responseRequestCode.
                activity.startActivityForResult(Intent.createChooser(cap, "Select app for fingerprint capture"), activity.responseRequestCode);
                return;
            case 2:
                activity.fingerDoneImage.setVisibility(View.GONE);
                activity.faceDoneImage.setVisibility(View.GONE);
                activity.pidData = "";
                // Spinner position 0 counts as no device chosen, so the user must pick a real
                // entry before the device info query is sent.
                if (activity.serviceOptionSpinner.getSelectedItemPosition() == 0) {
                    DMRCMNBasePage.showErrorDialog(activity, "Please Select Device Type");
                    activity.serviceOptionSpinner.requestFocus();
                    return;
                }
                try {
                    // Asks the RD service package chosen for the device for its info; the answer
                    // comes back under rdDiscoveryRequestCode.
                    Intent intent2 = new Intent("in.gov.uidai.rdservice.fp.INFO");
                    intent2.setPackage(activity.rdServicePackage);
                    activity.startActivityForResult(Intent.createChooser(intent2, "Select app for fingerprint capture"), activity.rdDiscoveryRequestCode);
                    return;
                } catch (Exception e2) {
                    // A failure to start the chooser is only printed, so the click does nothing
                    // visible.
                    e2.printStackTrace();
                    return;
                }
            case 3:
                // Both values are read as typed; only the Aadhaar field is checked, and only for
                // being empty.
                final String trim = activity.aadhaarNumberField.getText().toString();
                final String custNo = activity.customerNumberView.getText().toString();
                if (activity.aadhaarNumberField.getText().toString().isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(activity, "Please Enter Valid Aadhaar No.");
                    activity.aadhaarNumberField.requestFocus();
                    return;
                }
                // pidData is filled elsewhere after a capture and emptied by cases 1, 2 and 8, so
                // e-KYC can only be sent after a fresh capture.
                if (activity.pidData.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(activity, "Invalid Captured Data, Please Try Again");
                    return;
                }
                String spinKyc = activity.kycStatusSpinner.getSelectedItem().toString();
                // Turns the spinner label into the code the server expects; a label missing from
                // kycTypeMap gives null, and the string joins below write it as the text null.
                String realKyc = (String) activity.kycTypeMap.get(spinKyc);
                String soapBody = "<MRREQ><REQTYPE>DMRKYC</REQTYPE><MOBILENO>"
                    +okhttp3.internal.platform.d.e_2+"</MOBILENO><SMSPWD>"
                    +okhttp3.internal.platform.d.h.trim()+"</SMSPWD>"+
                    "<CUSTOMERNO>"+TextUtils.htmlEncode(custNo)+"</CUSTOMERNO>"+
                    "<ADRNO>"+TextUtils.htmlEncode(trim)+"</ADRNO>"+
                    "<PID>"+activity.pidData+"</PID>"+
                    "<KYCTYP>"+realKyc+"</KYCTYP>"+
                    "<LT>"+okhttp3.internal.platform.d.V+"</LT><LG>"+
                    okhttp3.internal.platform.d.W+"</LG>"+
                    "<GAC>"+okhttp3.internal.platform.d.X_2+"</GAC>"+
                    "<SPTP>"+okhttp3.internal.platform.l.c_3+
                    "</SPTP>"+"<BNKPP>"+DMRCMNBMTSend.bankCode+"</BNKPP></MRREQ>";
                soapBody = BasePage.buildSoapEnvelope(soapBody, "DMRCMN_CustomerEKYC");
                BasePage.showProgress(activity);
                // e-KYC request gets a dedicated client with three-minute timeouts
                OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
                clientBuilder.connectTimeout(3L, TimeUnit.MINUTES);
                clientBuilder.readTimeout(3L, TimeUnit.MINUTES);
                clientBuilder.writeTimeout(3L, TimeUnit.MINUTES);
                OkHttpClient build = clientBuilder.build();
                // The endpoint is AppService.asmx appended to the base string in kotlin.jvm.a.c_3,
                // the same as the other direct posts in this method.
                AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                        .setContentType("application/soap+xml")
                        .addByteBody(soapBody.getBytes())
                        .setTag("DMRCMN_CustomerEKYC")
                        .setOkHttpClient(build)
                        .setPriority(Priority.HIGH)
                        .build().getAsString(new com.google.android.play.integrity.internal.ja(activity, custNo, 12, false));
                return;
            case 4:
                Intent intentSender = new Intent(activity, DMRCMNAddRecipient.class);
                activity.startActivityForResult(intentSender, 2);
                return;
            case 5:
                // Collects every registration field first so the checks below can run in form
                // order; the first empty or invalid field shows its error, takes focus and stops
                // the enrolment.
                String senderMobile = activity.registerMobileField.getText().toString();
                String senderFName = activity.senderFirstNameField.getText().toString();
                String senderLName = activity.senderLastNameField.getText().toString();
                String senderAddress1 = activity.senderAddress1Field.getText().toString();
                String senderAddress2 = activity.senderAddress2Field.getText().toString();
                String senderAddress3 = activity.senderOtpField.getText().toString();
                String senderPincode = activity.pincodeField.getText().toString();
                String senderCity = activity.cityField.getText().toString();
                if (senderMobile.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(activity, "Kindly Provide Sender Mobile No.");
                    activity.registerMobileField.requestFocus();
                    return;
                } else if (senderMobile.length() != 10) {
                    DMRCMNBasePage.showErrorDialog(activity, "Kindly Provide 10 Digit Sender Mobile No.");
                    activity.registerMobileField.requestFocus();
                    return;
                } else if (senderFName.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(activity, "Kindly Provide Sender Name");
                    activity.senderFirstNameField.requestFocus();
                    return;
                } else if (senderLName.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(activity, "Kindly Provide Sender Name");
                    activity.senderLastNameField.requestFocus();
                    return;
                } else if (senderAddress1.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(activity, "Kindly Provide Sender Address");
                    activity.senderAddress1Field.requestFocus();
                    return;
                } else if (senderAddress2.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(activity, "Kindly Provide Sender Address");
                    activity.senderAddress2Field.requestFocus();
                    return;
                } else if (senderAddress3.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(activity, "Kindly Provide Sender Address");
                    activity.senderOtpField.requestFocus();
                    return;
                } else if (senderPincode.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(activity, "Kindly Provide Sender Pincode");
                    activity.pincodeField.requestFocus();
                    return;
                } else if (senderCity.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(activity, "Kindly Provide Sender City");
                    activity.cityField.requestFocus();
                    return;
                } else if (activity.stateSpinner.getSelectedItemPosition() < 0) {
                    DMRCMNBasePage.showErrorDialog(activity, "Kindly Select Sender State");
                    activity.stateSpinner.requestFocus();
                    return;
                }
                // The state name sent to the server comes from stateList at the spinner's
                // position, so the list must stay in step with the spinner's adapter.
                String selectedState = ((StateItem) activity.stateList
                    .get(activity.stateSpinner.getSelectedItemPosition())).stateName;
                String soapRequest = "<MRREQ><REQTYPE>DMRCE</REQTYPE>"+
                    "<MOBILENO>"+okhttp3.internal.platform.d.e_2+"</MOBILENO><SMSPWD>"
                    +okhttp3.internal.platform.d.h+"</SMSPWD>"+
                    "<CUSTOMERNO>"+TextUtils.htmlEncode(senderMobile)+"</CUSTOMERNO>"+
                    "<FNAME>"+TextUtils.htmlEncode(senderFName)+"</FNAME>"+
                    "<LNAME>"+TextUtils.htmlEncode(senderLName)+"</LNAME>"+
                    "<AD1>"+TextUtils.htmlEncode(senderAddress1)+"</AD1>"+
                    "<AD2>"+TextUtils.htmlEncode(senderAddress2)+"</AD2>"+
                    "<AD3>"+TextUtils.htmlEncode(senderAddress3)+"</AD3>"+
                    "<PC>"+TextUtils.htmlEncode(senderPincode)+"</PC>"+
                    "<CITY>"+TextUtils.htmlEncode(senderCity)+"</CITY>"+
                    "<STATE>"+TextUtils.htmlEncode(selectedState)+"</STATE>"+
                    "<SPTP>"+okhttp3.internal.platform.l.c_3+
                    "</SPTP>"+
                    "<LT>"+okhttp3.internal.platform.d.V+"</LT>"+
                    "<LG>"+okhttp3.internal.platform.d.W+"</LG>"+
                    "<GAC>"+okhttp3.internal.platform.d.X_2+"</GAC>"+
                    "<BNKPP>"+DMRCMNBMTSend.bankCode+"</BNKPP>"+
                    "<CANO>"+TextUtils.htmlEncode(activity.aadhaarField.getText().toString().trim())+"</CANO>"+"</MRREQ>";
                soapRequest = BasePage.buildSoapEnvelope(soapRequest, "DMRCMN_CustomerEnroll");
                BasePage.showProgress(activity);
                // LogHelper.addBodyAndTag attaches the body and tag to the request builder and
                // returns it, so priority and build can be chained on.
                LogHelper.addBodyAndTag(soapRequest,
                                AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx")).setContentType("application/soap+xml"),
                                "DMRCMN_CustomerEnroll")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new com.google.android.play.integrity.internal.ja(this, senderMobile, 13, false));
                return;
            case 6:
                // Empties every registration field and moves the state spinner back to its first
                // entry so the form is blank when it is next opened.
                activity.registerMobileField.setText("");
                activity.senderFirstNameField.setText("");
                activity.senderLastNameField.setText("");
                activity.senderAddress1Field.setText("");
                activity.senderAddress2Field.setText("");
                activity.senderOtpField.setText("");
                activity.pincodeField.setText("");
                activity.cityField.setText("");
                activity.stateSpinner.setSelection(0);
                activity.registrationDialog.dismiss();
                // Resetting otpMode to 0 means the next case 0 click takes the DMRDBO resend path.
                activity.otpMode = 0;
                return;
            case 7:
                ArrayList count = DMRCMNBMTSend.beneficiaries;
                // Generates an OTP for the sender whose mobile is saved in preferences, not the
                // one in the text field.
                String bnkbtobnkreq = "<MRREQ><REQTYPE>DMRGO</REQTYPE><MOBILENO>"
                        +okhttp3.internal.platform.d.e_2+"</MOBILENO><SMSPWD>"+
                        okhttp3.internal.platform.d.h+"</SMSPWD>"
                        +"<CUSTOMERNO>"+TextUtils.htmlEncode(activity.prefsHelper.preferences.getString(SenderPrefs.senderMobileKey, ""))+"</CUSTOMERNO><LT>"
                        +okhttp3.internal.platform.d.V+"</LT><LG>"+
                        okhttp3.internal.platform.d.W+"</LG><GAC>"+okhttp3.internal.platform.d.X_2+"</GAC><SPTP>"
                        +okhttp3.internal.platform.l.c_3+"</SPTP><BNKPP>"+DMRCMNBMTSend.bankCode+"</BNKPP></MRREQ>";
                String bnkbtobnkreq2 = BasePage.buildSoapEnvelope(bnkbtobnkreq, "DMRCMN_GenerateOTP");
                BasePage.showProgress(activity);
                LogHelper.addBodyAndTag(bnkbtobnkreq2,
                                AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx")).setContentType("application/soap+xml"),
                                "DMRCMN_GenerateOTP")
                        .setPriority(Priority.HIGH).build().getAsString(new ApiResponseHandler(activity, 15));
                return;
            case 8:
                // Clearing pidData when the confirm dialog closes forces a new capture before any
                // later e-KYC submission.
                activity.pidData = "";
                activity.trnConfirmDialog.dismiss();
                return;
            case 9:
                String mobile = activity.senderMobileField.getText().toString();
                if (mobile.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(activity, "Kindly Provide Sender Mobile No.");
                    return;
                }
                // flag decides what the button does: 0 starts a customer login for the typed
                // mobile, 2 submits the typed OTP, and any other value returns without doing
                // anything.
                int senderIdentificationMode = activity.flag;
                if (senderIdentificationMode == 0) {
                    DMRCMNBMTSend.requestCustomerLogin(activity, mobile);
                    return;
                }
                if (senderIdentificationMode == 2) {
                    // OTP submission needs a non-empty OTP; the mobile was already checked as
                    // non-empty above.
                    if (activity.senderOtpInput.getText().toString().isEmpty()) {
                        DMRCMNBasePage.showErrorDialog(activity, "Kindly Provide OTP");
                        return;
                    }
                    String mobileNo = okhttp3.internal.platform.d.e_2;
                    String passwordHash = okhttp3.internal.platform.d.h;
                    String senderMobile2 = TextUtils.htmlEncode(activity.senderMobileField.getText().toString());
                    String otp = TextUtils.htmlEncode(activity.senderOtpInput.getText().toString());

                    String spType = okhttp3.internal.platform.l.c_3;
                    String lat = okhttp3.internal.platform.d.V;
                    String lng = okhttp3.internal.platform.d.W;

                    String secureGACCode = okhttp3.internal.platform.d.X_2;
                    String bankCode = DMRCMNBMTSend.bankCode;
                    // The SubmitCOTP request carries the encoded sender mobile and OTP together
                    // with the same location, GAC and bank fields as the other calls.
                    String xmlRequest = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>DMRSCO</REQTYPE><MOBILENO>"+mobileNo+"</MOBILENO><SMSPWD>"+passwordHash+"</SMSPWD>"+"<CM>"+senderMobile2+"</CM><OTP>"+otp+"</OTP><SPTP>"+spType+"</SPTP><LT>"+lat+"</LT><LG>"+lng+"</LG><GAC>"+secureGACCode+"</GAC><BNKPP>"+bankCode+"</BNKPP></MRREQ>", "DMRCMN_SubmitCOTP");
                    LogHelper.addBodyAndTag(xmlRequest,
                                    AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx")).setContentType("application/soap+xml"),
                                    "DMRCMN_SubmitCOTP")
                            .setPriority(Priority.HIGH).build().getAsString(new ApiResponseHandler(this, 14));
                }

                return;
            case 10:
                // Cases 10 and 11 both only close the custom dialog, so their buttons behave the
                // same.
                activity.customDialog.dismiss();
                return;
            case 11:
                activity.customDialog.dismiss();
                return;
            case 12:
                // The activity closes only when this check returns true; otherwise the click does
                // nothing.
                if (okhttp3.internal.platform.l.l()) {
                    activity.finish();
                    return;
                }
                return;
            default:
                // Builds the same DMRCO request as the mode-1 path of case 0, from the typed
                // sender mobile, so unknown indexes act as an OTP resend.
                String soapre = "<MRREQ><REQTYPE>DMRCO</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD>" + "<CM>" + TextUtils.htmlEncode(activity.senderMobileField.getText().toString()) + "</CM>" + "<SPTP>" + okhttp3.internal.platform.l.c_3 + "</SPTP>" + "<LT>" + okhttp3.internal.platform.d.V + "</LT>" + "<LG>" + okhttp3.internal.platform.d.W + "</LG>" + "<GAC>" + okhttp3.internal.platform.d.X_2 + "</GAC>" + "<BNKPP>" + DMRCMNBMTSend.bankCode + "</BNKPP></MRREQ>";
                // Read into a local that nothing below uses; the post uses the static helpers.
                BasePage basePage = activity.basePage;
                DMRCMNBMTSend.postSoapRequest(activity, BasePage.buildSoapEnvelope(soapre, "DMRCMN_ResendCOTP"), "DMRCMN_ResendCOTP");
                return;
        }
    }
}
