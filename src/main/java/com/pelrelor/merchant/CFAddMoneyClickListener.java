/*
 * One listener serves several CF_AddMoney controls, chosen by the action code fixed at
 * construction, and every branch runs only when l.l() returns true. Action 0 goes back, and action
 * 1 saves the Base64 image text in statusText to a QRCode.jpeg file. Action 2 saves the same file
 * and shares it through an ACTION_SEND intent. Any other value validates the amount field and
 * posts a CFPGQRC request whose response goes to ApiResponseHandler with code 18. The saved file
 * and the parsed amount are written back onto the activity.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ApiResponseHandler;

public final class CFAddMoneyClickListener implements View.OnClickListener {

    /**
     * Codes 0, 1 and 2 pick fixed branches; every other value, negative ones included, falls
     * through to the amount submission.
     */
    public final int action;

    public final CF_AddMoney activity;
    
    public CFAddMoneyClickListener(CF_AddMoney activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {
        switch (action){

            case 0:
                if(okhttp3.internal.platform.l.l()) {
                    activity.onBackPressed();
                }
                break;
            case 1:
                if (okhttp3.internal.platform.l.l()){
                    try{
                        // Base64.decode throws IllegalArgumentException on bad input, and a null
                        // statusText throws here. The catch swallows both, so the click then has
                        // no visible effect.
                        byte[] decodedString = Base64.decode(activity.statusText.getBytes(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        // saveBase64Image on the activity receives the same Base64 text, a file
                        // name and an extension, and its result is kept in activity.qrFile.
                        activity.qrFile = activity.saveBase64Image(activity.statusText, "QRCode.jpeg", ".jpeg");
                        if (activity.qrFile.exists() || activity.qrFile != null){
                            BasePage.showToastDialog(DrawableIds.success, activity ,"Download Completed Please Check IN Filemeanger");
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (okhttp3.internal.platform.l.l()){
                    try {

                        // Unlike action 1, this branch checks statusText for null before decoding.
                        if (activity.statusText != null){
                            byte[] decodedString = Base64.decode(activity.statusText.getBytes(), Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            activity.qrFile = activity.saveBase64Image(activity.statusText, "QRCode.jpeg", ".jpeg");
                            if (activity.qrFile.exists() || activity.qrFile != null){
                                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                                whatsappIntent.setType("image/*");
                                // getUriForFile needs a FileProvider declared with the package
                                // name plus ".provider" as its authority; otherwise it throws
                                // IllegalArgumentException, which the catch swallows.
                                whatsappIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.qrFile));
                                // The read grant lets the receiving app open the content URI.
                                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // Pinning one package means startActivity throws
                                // ActivityNotFoundException when that app is absent, and the catch
                                // then swallows the error.
                                whatsappIntent.setPackage("com.whatsapp");
                                activity.startActivity(whatsappIntent);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if (okhttp3.internal.platform.l.l()){
                    // Only non-empty input is parsed; non-numeric text is treated as zero.
                    if (LogHelper.editTextLength(activity.amountInput) != 0) {
                        try {
                            // For example, "150.5" gives 150.5, while "abc" gives 0.0, which the
                            // amount check below then rejects.
                            activity.amount = Double.parseDouble(activity.amountInput.getText().toString());
                        } catch (NumberFormatException e) {
                            activity.amount = 0.0;
                        }
                    }

                    // The empty check has to come first because activity.amount is not updated for
                    // empty input and may still hold an earlier value.
                    if (LogHelper.editTextLength(activity.amountInput) == 0) {
                        String message = activity.getResources().getString(StringResourceIds.plsenteramnt);
                        BasePage.showToastDialog(DrawableIds.error, activity ,message);

                    } else if (activity.amount <= 0) {
                        String message = activity.getResources().getString(StringResourceIds.plsentercrectamnt);
                        BasePage.showToastDialog(DrawableIds.error, activity ,message);
                    }
                    else
                    {

                        // The QR view and buttons become visible before the network check, so they
                        // appear even when no request is sent.
                        activity.qrImageView.setVisibility(View.VISIBLE);
                        activity.buttonLayout.setVisibility(View.VISIBLE);

                        try {
                            if (!BasePage.isNetworkConnected(activity)) {
                                String message = activity.getResources().getString(StringResourceIds.checkinternet);
                                BasePage.showToastDialog(DrawableIds.error, activity ,message);

                            } else {
                                BasePage.showProgress(activity);
                                // Mobile number and SMS password come from shared d fields and are
                                // trimmed of surrounding spaces.
                                String mobileNo = okhttp3.internal.platform.d.e_2.trim();
                                String smsPasswd = okhttp3.internal.platform.d.h.trim();

                                // Only the amount is HTML-encoded, so "&" becomes "&amp;". The
                                // trimmed credentials and selectedWallet are inserted as they
                                // stand.
                                String final_xml =   "<MRREQ>"
                                        + "<REQTYPE>CFPGQRC</REQTYPE>"
                                        + "<MOBILENO>" + mobileNo + "</MOBILENO>"
                                        + "<SMSPWD>" + smsPasswd + "</SMSPWD>"
                                        + "<AMT>" + TextUtils.htmlEncode(activity.amountInput.getText().toString()) + "</AMT>"
                                        + "<WT>"+BaseActivity.selectedWallet+"</WT>"
                                        + "</MRREQ>";

                                String methodName = "CFPG_QRCode";
                                // The CFPG_QRCode method name is used both for the SOAP envelope
                                // and as the request tag.
                                final String envelope = BasePage.buildSoapEnvelope(final_xml, methodName);
                                String URL = "https://www.payments-portal.example/mRechargeWSA/OtherService.asmx";
                                // The request is posted as a SOAP 1.2 body at high priority, and
                                // the string response goes to ApiResponseHandler with code 18.
                                AndroidNetworking.post(URL)
                                        .setContentType("application/soap+xml")
                                        .addByteBody(envelope.getBytes())
                                        .setTag(methodName)
                                        .setPriority(Priority.HIGH)
                                        .build()
                                        .getAsString(new ApiResponseHandler(activity, 18));

                            }
                        } catch (Exception e) {
                            // Errors while building or queuing the request are only printed.
                            e.printStackTrace();
                        }
                    }
                }
        }
    }
}
