package com.google.firebase.messaging;

import android.text.TextUtils;
import android.util.Base64;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.nornenix.ApiResponseHandler;
import com.nornenix.MainActivity;
import com.nornenix.NPAeps;
import com.nornenix.NPIPCreditCardActivity;
import com.nornenix.ViewIdResources;
import com.nornenix.awesomedialoglibrary.interfaces.ActionCallback;
import com.nornenix.customEditTextView.NPCustomEditText;

import org.json.JSONObject;

/**
 * App code, not part of Firebase Messaging: the confirm buttons of the NP module's dialogs. kind
 * picks what a click does and target is the screen the dialog was shown on.
 */
public final class n implements ActionCallback {
    public final int kind;
    public final Object target;

    public n(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            case 5:
                sendAepsTransaction((NPAeps) this.target);
                return;
            case 6:
                sendCardBillPayment((NPIPCreditCardActivity) this.target);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 6: the credit card bill that the dialog confirmed, paid with the card fields that the bill request
     * (NPWAIPCCBR) sent; the reply goes to the screen's payment handler, which clears the form.
     */
    private static void sendCardBillPayment(NPIPCreditCardActivity screen) {
        screen.callSoapService("<REQTYPE>NPWAIPCCBP</REQTYPE><CCN>" + TextUtils.htmlEncode(screen.getCardNumber())
                + "</CCN><CCNM>" + TextUtils.htmlEncode(screen.nameField.getText().toString())
                + "</CCNM><CMOBNO>" + TextUtils.htmlEncode(screen.mobileField.getText().toString())
                + "</CMOBNO><AMT>" + TextUtils.htmlEncode(screen.amountField.getText().toString())
                + "</AMT><LAT>" + kotlin.jvm.a.n_2 + "</LAT><LNG>" + kotlin.jvm.a.o_2 + "</LNG>",
                "NPWA_IPCCBillPayment", screen, new ApiResponseHandler(screen, 4));
    }

    /**
     * Kind 5: the AEPS transaction that the dialog confirmed, sent as NPAdharpay sends Aadhaar Pay
     * (PaymentDialogCallback): the request's JSON Base64 encoded in CData, the transaction type
     * (sessionToken: 2 withdrawal, 3 balance, 4 statement) as Method; the reply goes to the
     * screen's receipt handler.
     */
    private static void sendAepsTransaction(NPAeps aeps) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SSNID", kotlin.jvm.a.k);
            jsonObject.put("ASKEY", kotlin.jvm.a.l_2);
            jsonObject.put("Method", aeps.sessionToken);
            jsonObject.put("UID", ((NPCustomEditText) aeps.findCachedViewById(ViewIdResources.npet_uid)).getText().toString());
            jsonObject.put("CNO", ((NPCustomEditText) aeps.findCachedViewById(ViewIdResources.npet_mobile)).getText().toString());
            jsonObject.put("BIN", aeps.appId);
            jsonObject.put("BNM", aeps.pendingData);
            jsonObject.put("AMT", aeps.requestCount);
            jsonObject.put("TMD", "31");
            jsonObject.put("LAT", kotlin.jvm.a.n_2);
            jsonObject.put("LNG", kotlin.jvm.a.o_2);
            jsonObject.put("RDCI", aeps.customerPidData.trim());
            jsonObject.put("KYCTYP", aeps.getKycIdTypes().get(aeps.kycTypeSpinner.getSelectedItemPosition()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String cData = Base64.encodeToString(jsonObject.toString().getBytes(kotlin.text.Charsets.UTF_8), Base64.DEFAULT);
        aeps.showProgressDialog(aeps);
        AndroidNetworking.post("https://api.payments.example/NPWAPIWH/AEPS1Service.ashx?&Method=" + aeps.sessionToken)
                .setPriority(Priority.MEDIUM)
                .setContentType("application/text")
                .addBodyParameter("CData", cData)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        aeps.dismissProgressDialog();
                        if (!response.contains("{")) {
                            MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, aeps, response);
                            return;
                        }
                        try {
                            new ApiResponseHandler(aeps, 0).onJsonResponse(
                                    new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        aeps.dismissProgressDialog();
                        MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, aeps, anError.toString());
                    }
                });
    }
}
