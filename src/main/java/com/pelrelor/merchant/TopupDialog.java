/*
 * Shows a dialog for one top-up entry, displaying its amount and order id, and sends the user's
 * decision to the server with optional remarks. onCreate wires the reject and accept buttons to
 * TopupDialogClickListener, which calls sendTopupRequest with a fixed action code. That method
 * builds an XML request, wraps it in a SOAP envelope and queues it through Volley, with
 * TopupResponseListener handling both the reply and any error. The dialog stays open until that
 * listener sees a success code.
 */
package com.pelrelor.merchant;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.RechargeRequest;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import okhttp3.internal.platform.d;

public final class TopupDialog extends Dialog {
    public Button acceptButton;
    public final String amount;
    public TextView amountView;
    public final BaseActivity baseActivity;
    public final Context context;
    /**
     * amount, oid and wt are fixed at construction and go into every request this dialog sends.
     */
    public final String oid;
    public TextView oidView;
    public SmartInputField remarksInput;
    public Button rejectButton;
    public final String wt;

    public TopupDialog(Context context, String amount, String oid, String wt) {
        super(context);
        this.baseActivity = new BaseActivity();
        this.context = context;
        this.amount = amount;
        this.oid = oid;
        this.wt = wt;
    }

    public final void sendTopupRequest(String amount, String orderId, String remarks, String action) {
        Context context = this.context;
        try {
            // The network check comes first. With no connection an error dialog is shown, and if
            // the check itself throws, the exception is only logged and nothing is sent.
            if (!BasePage.isNetworkConnected(context)) {
                String message = context.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, context, message);
                return;
            }
        }
        catch (Exception exception) {
            Crashlytics.logException(exception);
            return;
        }
        String wt = this.wt;
        try {
            String request;
            if (remarks == null) {
                // Every value is trimmed before it is inserted, and a null remarks gives an empty
                // REM element.
                request = "<MRREQ><REQTYPE>TRA</REQTYPE><MOBILENO>" + d.e_2.trim() + "</MOBILENO><SMSPWD>" + d.h.trim() + "</SMSPWD><ORDERID>" + orderId.trim() + "</ORDERID><AMOUNT>" + amount.trim() + "</AMOUNT><ACTION>" + action.trim() + "</ACTION><REM></REM><WT>" + wt.trim() + "</WT></MRREQ>";
            } else {
                // remarks are free user text, so they are escaped before going into the XML
                request = "<MRREQ><REQTYPE>TRA</REQTYPE><MOBILENO>" + d.e_2.trim() + "</MOBILENO><SMSPWD>" + d.h.trim() + "</SMSPWD><ORDERID>" + orderId.trim() + "</ORDERID><AMOUNT>" + amount.trim() + "</AMOUNT><ACTION>" + action.trim() + "</ACTION><REM>" + TextUtils.htmlEncode(remarks.trim()) + "</REM><WT>" + wt.trim() + "</WT></MRREQ>";
            }
            String envelope = BasePage.buildSoapEnvelope(request, "TopupRequestAction");
            // The endpoint is service.asmx appended to kotlin.jvm.a.c_3.
            String url = kotlin.jvm.a.c_3.concat("service.asmx");
            // The same listener class handles success and error, and 13 is passed to
            // RechargeRequest as given.
            RechargeRequest rechargeRequest = new RechargeRequest(url, new TopupResponseListener(this), new TopupResponseListener(this), envelope, 13);
            // A 60-second timeout with 0 retries means one attempt per click, and
            // DEFAULT_BACKOFF_MULT has no effect without retries.
            rechargeRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // TopupResponseListener cancels requests by this same TaskCmn_Req tag when a reply
            // arrives.
            AppController.getInstance().addToRequestQueue(rechargeRequest, "TaskCmn_Req");
        }
        catch (Exception exception) {
            // Any failure while building or queuing is only sent to Crashlytics, and the user sees
            // no message.
            Crashlytics.logException(exception);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, or they find no views.
        this.setContentView(R.layout.trl_customdialoglayout);
        this.setTitle("Topup");
        this.remarksInput = (SmartInputField)this.findViewById(R.id.remarks);
        this.oidView = (TextView)this.findViewById(R.id.dialog_oid);
        this.amountView = (TextView)this.findViewById(R.id.topup_amnt);
        this.acceptButton = (Button)this.findViewById(R.id.btnAccept);
        this.rejectButton = (Button)this.findViewById(R.id.btnReject);
        this.remarksInput.setHint("Remarks");
        this.amountView.setText(this.amount);
        this.oidView.setText(this.oid);
        // Reject maps to action 0 and accept to action 1 in TopupDialogClickListener.
        this.rejectButton.setOnClickListener(new TopupDialogClickListener(this, 0));
        this.acceptButton.setOnClickListener(new TopupDialogClickListener(this, 1));
    }
}
