/*
 * Handles the transfer button of one TransferAdapter row. It checks the OTP typed in that row and
 * builds a DMRTR transaction request from the OTP, the adapter's parent arguments, the send page's
 * beneficiary, amount and references, and static values. The request is posted as a SOAP call, and
 * the response goes to an IndexedResponseListener for the same position. Exceptions inside the try
 * block are caught and turned into the common error dialog.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.content.Context;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSendArgs;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.IndexedResponseListener;
import com.solritra.dmrcmnmoneytransfer.SenderPrefs;
import com.solritra.dmrcmnmoneytransfer.StringResources;
import com.solritra.dmrcmnmoneytransfer.Beans.TransferSettings;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class TransferClickListener implements View.OnClickListener {
    public final TransferAdapter adapter;
    public final TransferViewHolder holder;
    public final int position;

    public TransferClickListener(TransferAdapter adapter, TransferViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String otp = holder.otpInput.getText().toString();

        // An empty OTP only shows the msg_otp toast. The field is left as is and nothing is sent.
        if (otp.isEmpty()) {
            Context context = adapter.context;
            String message = context.getResources().getString(StringResources.msg_otp);
            BasePage.showToastDialog(DrawableIds.error, context, message);
            return;
        }

        // The field is cleared before the location check, so on the requestLocation path the typed
        // OTP is gone and must be entered again.
        holder.otpInput.inputField.getText().clear();
        // adapter.parent must be non-null. It is read before the try block, so a null here is not
        // caught below.
        DMRCMNBMTSendArgs args = adapter.parent;
        DMRCMNBMTSend page = args.sendPage;
        String balanceAmount = args.balanceAmount;
        int transferType = args.transferType;
        try {
            // the request needs the device location; fetch it first when missing
            if (!okhttp3.internal.platform.d.W.isEmpty() && !okhttp3.internal.platform.d.V.isEmpty()
                    && !okhttp3.internal.platform.d.X_2.isEmpty()) {
                // Progress is shown before the request is built, which is why the catch block
                // dismisses it on failure.
                BasePage.showProgress(page);
                String mobileNo = okhttp3.internal.platform.d.e_2.trim();
                String smsPwd = okhttp3.internal.platform.d.h.trim();
                SenderPrefs prefs = page.prefsHelper;
                String cmKey = SenderPrefs.senderMobileKey;
                // The amount comes from the page's selectedItems at this position, not from the
                // adapter's items, so both lists must line up by index. CM is the value stored
                // under senderMobileKey, or empty if none is stored.
                String request = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>DMRTR</REQTYPE><MOBILENO>" + mobileNo + "</MOBILENO><SMSPWD>" + smsPwd
                        + "</SMSPWD><CM>" + prefs.preferences.getString(cmKey, "") + "</CM><RNO>" + page.selectedBeneficiary.recipientNo + "</RNO><AMT>"
                        + ((TransferSettings) page.selectedItems.get(position)).amount + "</AMT><BAMT>" + balanceAmount
                        + "</BAMT><BATCHNO>" + page.splitReference + "</BATCHNO><TTYP>" + transferType + "</TTYP><LG>"
                        + okhttp3.internal.platform.d.W + "</LG><LT>" + okhttp3.internal.platform.d.V + "</LT><GAC>"
                        + okhttp3.internal.platform.d.X_2 + "</GAC><PID></PID><OTPREF>" + page.otpReference + "</OTPREF><OTP>" + otp
                        + "</OTP><KYCTYPE>2</KYCTYPE><BNKPP>" + DMRCMNBMTSend.bankCode + "</BNKPP><SPTP>" + okhttp3.internal.platform.l.c_3
                        + "</SPTP><GI></GI><TMOD>APP</TMOD></MRREQ>", "DMRCMN_TransactionRequest");
                // A separate client with 3-minute connect, read and write timeouts is built for
                // this single call.
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                TimeUnit unit = TimeUnit.MINUTES;
                builder.connectTimeout(3L, unit);
                builder.readTimeout(3L, unit);
                builder.writeTimeout(3L, unit);
                OkHttpClient client = builder.build();
                // Posts the envelope bytes as application/soap+xml to the base address plus
                // "AppService.asmx", tagged with the request name at HIGH priority. The
                // IndexedResponseListener receives the page, the position and 1.
                AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                        .setContentType("application/soap+xml").addByteBody(request.getBytes())
                        .setTag("DMRCMN_TransactionRequest").setPriority(Priority.HIGH).setOkHttpClient(client).build()
                        .getAsString(new IndexedResponseListener(page, position, 1));
                return;
            }
            page.requestLocation();
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
            DMRCMNBasePage.showErrorDialog(page, page.getResources().getString(StringResourceIds.common_error));
        }
    }
}
