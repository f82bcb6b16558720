/*
 * Checks the DTH refresh form when it is clicked and, if it is valid and the device is online,
 * posts a SOAP request with the chosen service and customer ID. The DTHRefresh activity owns the
 * fields read here and hosts every error dialog and the progress indicator. The reply arrives
 * asynchronously in an ApiResponseHandler built with this listener and index 21.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;

public final class DthRefreshClickListener implements View.OnClickListener {
    public final com.pelrelor.merchant.DTHRefresh dthRefresh;
    public final AlertDialog.Builder dialogBuilder;

    public DthRefreshClickListener(DTHRefresh dthRefresh, AlertDialog.Builder dialogBuilder) {
        this.dthRefresh = dthRefresh;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onClick(View v) {
        // An empty serviceId means no service was picked. It is checked before the customer ID, so
        // only one error shows at a time.
        if (this.dthRefresh.serviceId.equals("")) {
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, dthRefresh, "Please Select Service");
        } else if (dthRefresh.customerIdField.length() == 0) {
            String plsselctid = this.dthRefresh.getResources().getString(StringResourceIds.plsselctid);
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this.dthRefresh, plsselctid);
        } else {
            try {
                boolean isConnected = BasePage.isNetworkConnected(this.dthRefresh);
                // Progress is shown only once the device is connected; when offline no request is
                // sent and the user is told so.
                if (isConnected) {
                    BasePage.showProgress(this.dthRefresh);
                    // The user-entered service and customer ID are HTML-encoded so characters such
                    // as & or < cannot break the XML; the two static values are only trimmed.
                    String newstring = "<MRREQ><REQTYPE>GDREF</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD><SERID>" + TextUtils.htmlEncode(this.dthRefresh.serviceId) + "</SERID><MOBILE>" + TextUtils.htmlEncode(this.dthRefresh.customerIdField.getText().toString()) + "</MOBILE></MRREQ>";
                    // The payload is wrapped in a SOAP envelope for GetDTHRefresh and sent as a
                    // raw soap+xml byte body.
                    String Str = BasePage.buildSoapEnvelope(newstring, "GetDTHRefresh");
                    AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/OtherService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(Str.getBytes())
                            .setTag("GetDTHRefresh")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new com.nornenix.ApiResponseHandler(this, 21));
                } else {
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this.dthRefresh, this.dthRefresh.getResources().getString(StringResourceIds.checkinternet));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
