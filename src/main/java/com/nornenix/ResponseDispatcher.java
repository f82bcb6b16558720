package com.nornenix;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.nornenix.BeansLib.ServiceBean;
import com.nornenix.adpter.RecordAdapter;
import com.nornenix.interface_.JsonResponseListener;
import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.ResponseHandler;
import com.norvalia.AsyncLib.ServiceTask;
import com.norvalia.kmpautotextview.SuggestionListener;
import com.pelrelor.merchant.ComplaintStatusClickListener;
import com.pelrelor.merchant.ComplaintStatusReport;
import com.pelrelor.merchant.DTHActivation_connection;
import com.pelrelor.merchant.LoginActivity;
import com.norvalia.BeansLib.AEPSSettlementBean;
import com.pelrelor.merchant.PGSettlementReport;
import com.pelrelor.merchant.PGSettlementRpt;
import com.pelrelor.merchant.SettlementReportClickListener;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipientClickListener;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One listener object shared by many screens: mode selects the branch and owner holds the screen
 * or listener that branch works on. Each mode answers one request of one screen.
 */
public final class ResponseDispatcher implements StringRequestListener, Response.Listener<String>, Response.ErrorListener, Runnable,
        OnCompleteListener<String>, SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener,
        SuggestionListener, JsonResponseListener {
    public final Object owner;
    public final int mode;

    public ResponseDispatcher(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    /** The screen a reply of this mode is shown on. */
    private Context screen() {
        switch (mode) {
            case 13:
                return ((DMRCMNAddRecipientClickListener) owner).recipient;
            case 28:
                return ((SettlementReportClickListener) owner).report;
            default:
                return (Context) owner;
        }
    }

    /** Reads MRRESP out of a SOAP reply; null when the reply holds no JSON. */
    private static JSONObject mrResp(String response) throws Exception {
        if (response == null || response.indexOf("{") < 0) {
            return null;
        }
        JSONObject obj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
        return obj.getJSONObject("MRRESP");
    }

    // StringRequestListener, and Volley Listener for 15 (the logout request)
    @Override
    public void onResponse(String response) {
        switch (mode) {
            case 28: {
                // PG settlement report: the rows fill PGSettlementReport.trnReportList, which
                // PGSettlementRpt lists; else STMSG is shown.
                SettlementReportClickListener listener = (SettlementReportClickListener) owner;
                BasePage.dismissProgress();
                try {
                    JSONObject jsonObject = mrResp(response);
                    if (jsonObject.getInt("STCODE") != 0) {
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, listener.report, jsonObject.getString("STMSG"));
                        return;
                    }
                    Object rows = jsonObject.get("STMSG");
                    org.json.JSONArray array = rows instanceof org.json.JSONArray ? (org.json.JSONArray) rows : new org.json.JSONArray().put(rows);
                    PGSettlementReport.trnReportList = new ArrayList();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject row = array.getJSONObject(i);
                        AEPSSettlementBean bean = new AEPSSettlementBean();
                        bean.trnId = row.getString("TID");
                        bean.trnDate = row.getString("TD");
                        bean.trnType = row.getString("TT");
                        bean.bankName = row.getString("BN");
                        bean.accountNo = row.getString("ACNO");
                        bean.remarks = row.getString("REM");
                        bean.actionDate = row.getString("ACD");
                        bean.actionRemarks = row.getString("ACR");
                        bean.discPer = row.getString("DPER");
                        bean.discRs = row.getString("DRS");
                        bean.amount = row.getString("TAMT");
                        bean.status = row.getString("STT");
                        bean.mode = row.getString("MODE");
                        bean.charge = row.getString("CHARGE");
                        bean.utr = row.getString("UTR");
                        PGSettlementReport.trnReportList.add(bean);
                    }
                    listener.report.startActivity(new Intent(listener.report, PGSettlementRpt.class));
                    listener.report.overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, listener.report,
                            listener.report.getResources().getString(com.example.commonutils.R.string.error_occured));
                }
                return;
            }
            case 15: {
                // Logout: on STCODE 0 the login screen opens in a new task, else STMSG is shown.
                Context context = (Context) owner;
                BasePage.dismissProgress();
                try {
                    JSONObject jsonObject = mrResp(response);
                    if (jsonObject.getInt("STCODE") == 0) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    } else {
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, context, jsonObject.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, context,
                            context.getResources().getString(com.example.commonutils.R.string.error_occured));
                }
                return;
            }
            case 0: {
                // KYC upload of the edit profile screen (Method=17): "Success" or "Error".
                NPEditeProfile ins = (NPEditeProfile) owner;
                ins.dismissProgressDialog();
                try {
                    if (response.startsWith("{")) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("Success") && !jsonObject.getString("Success").equals("null")) {
                            NPEditeProfile.finishWithResult(ins);
                        } else if (jsonObject.has("Error")) {
                            MainActivity.showAlertDialog(DrawableIds.nperror, ins, jsonObject.getString("Error"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.showAlertDialog(DrawableIds.nperror, ins, "Something goes wrong");
                }
                return;
            }
            case 4: {
                // The banks a self bank account can be at (Method=101): the suggestions of the bank
                // field, as the AEPS screens fill theirs; then the agent's own accounts are asked
                // (NPWA_GetAgentBankList), listed by AgentBankListCallback 7.
                NPSelfBank ins = (NPSelfBank) owner;
                ins.dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    if (jsonObject.getInt("STCODE") != 0) {
                        MainActivity.showAlertDialog(DrawableIds.nperror, ins, jsonObject.getString("STMSG"));
                        return;
                    }
                    org.json.JSONArray banks = jsonObject.getJSONArray("STMSG");
                    for (int i = 0; i < banks.length(); i++) {
                        com.nornenix.BeansLib.SearchItem item = new com.nornenix.BeansLib.SearchItem();
                        item.amount = banks.getJSONObject(i).getLong("BKID");
                        item.text = banks.getJSONObject(i).getString("BKNM");
                        ins.bankSelection.add(item);
                    }
                    if (ins.bankSelection.size() > 0) {
                        ins.bankAdapter = new com.nornenix.adpter.SuggestionAdapter(ins, LayoutIds.np_listview_raw, ins.bankSelection);
                        ins.bankInput.setAdapter(ins.bankAdapter);
                    }
                    ins.callSoapService("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", ins, new AgentBankListCallback(ins, 7));
                } catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.showAlertDialog(DrawableIds.nperror, ins, "Something goes wrong");
                }
                return;
            }
            case 14:
                showSettlementAccounts((com.pelrelor.merchant.AEPSSettlement) owner, response);
                return;
            case 16:
                showVpaQrCode((com.pelrelor.merchant.CashfreeQRScan) owner, response);
                return;
            case 13: {
                // Beneficiary added: the closing button of the dialog finishes the screen.
                DMRCMNAddRecipientClickListener listener = (DMRCMNAddRecipientClickListener) owner;
                if (response.isEmpty()) {
                    return;
                }
                BasePage.dismissProgress();
                try {
                    JSONObject jsonObject = mrResp(response);
                    if (jsonObject.getInt("STCODE") == 0 && !jsonObject.optString("RNO").isEmpty()) {
                        // The beneficiary waits for the customer's OTP: RNO is the reference
                        // that the OTP sheet's submit (DMRSABO) and resend (DMRRABO) send.
                        DMRCMNAddRecipient recipient = listener.recipient;
                        recipient.referenceNo = jsonObject.getString("RNO");
                        com.github.javiersantos.bottomdialogs.a builder = new com.github.javiersantos.bottomdialogs.a(recipient);
                        builder.e = jsonObject.getString("STMSG");
                        builder.g = false;
                        builder.f = recipient.otpDialogView;
                        recipient.otpBottomDialog = new com.airbnb.lottie.network.c(builder);
                        builder.c.show();
                    } else if (jsonObject.getInt("STCODE") == 0) {
                        DMRCMNBasePage.showMessageDialog(listener.recipient, jsonObject.getString("STMSG"),
                                com.example.commonutils.R.drawable.success, new ClickDispatcher3(this, 8));
                    } else {
                        DMRCMNBasePage.showErrorDialog(listener.recipient, jsonObject.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DMRCMNBasePage.showErrorDialog(listener.recipient,
                            listener.recipient.getResources().getString(com.example.commonutils.R.string.error_occured));
                }
                return;
            }
            case 27:
                // Razorpay top-up (RPPGTRN): on STCODE 0 STMSG is the payment page, opened as
                // TagCallback 1 opens RPPGActivity's; an error is shown as the other modes show it.
                try {
                    JSONObject jsonObject = mrResp(response);
                    if (jsonObject != null && jsonObject.getInt("STCODE") == 0) {
                        BasePage.dismissProgress();
                        com.pelrelor.merchant.RPPGActivity.openUrl(screen(), jsonObject.getString("STMSG"));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showReply(screen(), response);
                return;
            default:
                showReply(screen(), response);
        }
    }

    /** The reply's STMSG is shown with the success icon for STCODE 0, else with the error icon. */
    private static void showReply(Context context, String response) {
        if (response == null || response.isEmpty()) {
            BasePage.dismissProgress();
            return;
        }
        BasePage.dismissProgress();
        try {
            JSONObject jsonObject = mrResp(response);
            Log.d("AppLog", String.valueOf(jsonObject));
            if (jsonObject.getInt("STCODE") == 0) {
                BasePage.showToastDialog(com.example.commonutils.R.drawable.success, context, jsonObject.getString("STMSG"));
            } else {
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, context, jsonObject.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, context,
                    context.getResources().getString(com.example.commonutils.R.string.error_occured));
        }
    }

    /**
     * 16: the member's Cashfree VPA QR code (GCFVQC): STMSG holds MOBILE, ACNO, IFSC, UPIID, UPI (the pay link
     * with an empty amount, "&" sent as "$$"), QRC (the QR code, a base64 image) and the amount range MINAMT,
     * MAXAMT; else STMSG is shown. CashfreeQrClickListener shares and saves ifscCode as the image and pays
     * through qrData.
     */
    private static void showVpaQrCode(com.pelrelor.merchant.CashfreeQRScan screen, String response) {
        BasePage.dismissProgress();
        try {
            JSONObject jsonObject = mrResp(response);
            if (jsonObject.getInt("STCODE") != 0) {
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, jsonObject.getString("STMSG"));
                return;
            }
            JSONObject qr = jsonObject.getJSONObject("STMSG");
            screen.mobileNo = qr.getString("MOBILE");
            screen.accountNo = qr.getString("ACNO");
            screen.upiId = qr.getString("UPIID");
            screen.qrData = qr.getString("UPI").replace("$$", "&");
            screen.ifscCode = qr.getString("QRC");
            screen.lastAmount = qr.getDouble("MINAMT");
            screen.defaultAmount = qr.getDouble("MAXAMT");
            screen.accNumTxt.setText(screen.accountNo);
            screen.ifscCodeTxt.setText(qr.getString("IFSC"));
            android.graphics.Bitmap bitmap = com.pelrelor.merchant.CashfreeQRScan.decodeBitmap(screen, screen.ifscCode);
            if (bitmap != null) {
                screen.qrImageView.setImageBitmap(bitmap);
            } else {
                screen.qrImageView.setImageResource(com.example.commonutils.R.drawable.imagenotavailable);
            }
            screen.detailslayout.setVisibility(android.view.View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen,
                    screen.getResources().getString(com.example.commonutils.R.string.error_occured));
        }
    }

    /**
     * 14: the settlement accounts of the AEPS settlement screen (EFSGA), one spinner row per account
     * of STMSG: BANKID, BANKNAME and ACNO (the first row is the "Select" prompt).
     */
    private static void showSettlementAccounts(com.pelrelor.merchant.AEPSSettlement screen, String response) {
        BasePage.dismissProgress();
        try {
            JSONObject jsonObject = mrResp(response);
            screen.processList = new ArrayList();
            if (jsonObject.getInt("STCODE") == 0) {
                org.json.JSONArray accounts = jsonObject.optJSONArray("STMSG");
                if (accounts == null) {
                    accounts = new org.json.JSONArray().put(jsonObject.getJSONObject("STMSG"));
                }
                for (int i = 0; i < accounts.length(); i++) {
                    JSONObject account = accounts.getJSONObject(i);
                    com.norvalia.BeansLib.TransactionBean2 bean = new com.norvalia.BeansLib.TransactionBean2();
                    bean.count = account.getInt("BANKID");
                    bean.status = account.getString("BANKNAME");
                    bean.id = account.getString("ACNO");
                    bean.number = account.getString("ACNO");
                    screen.processList.add(bean);
                }
            } else {
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, jsonObject.getString("STMSG"));
            }
            screen.bankSpinner.setAdapter(new com.norvalia.AdapterLib.DynamicSpinnerAdapter(screen,
                    com.norvalia.R.layout.listview_raw, screen.processList));
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen,
                    screen.getResources().getString(com.example.commonutils.R.string.error_occured));
        }
    }

    @Override
    public void onError(ANError anError) {
        if (anError.getErrorCode() != 0) {
            Log.d("AppLog", "onError errorCode : " + anError.getErrorCode());
            Log.d("AppLog", "onError errorBody : " + anError.getErrorBody());
        }
        Log.d("AppLog", "onError errorDetail : " + anError.getErrorDetail());
        if (mode == 0 || mode == 4) {
            MainActivity ins = (MainActivity) owner;
            ins.dismissProgressDialog();
            MainActivity.showAlertDialog(DrawableIds.nperror, ins, "Anerror" + anError.getErrorDetail());
            return;
        }
        Context context = screen();
        BasePage.dismissProgress();
        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, context,
                context.getResources().getString(com.example.commonutils.R.string.error_occured));
    }

    // Volley ErrorListener: 22 the forgot password request.
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        BasePage.dismissProgress();
        Crashlytics.logException(volleyError);
        Context context = (Context) ((ClickDispatcher3) owner).target;
        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, context,
                BasePage.getErrorMessage(context, "ForgetPwd", volleyError));
    }

    // Runnable: the tasks call it once their reply is stored (STCODE in d.o_2, STMSG in d.f_2).
    @Override
    public void run() {
        if (mode == 17) {
            ComplaintStatusClickListener listener = (ComplaintStatusClickListener) owner;
            if (okhttp3.internal.platform.d.o_2.equals("0")) {
                listener.screen.startActivity(new android.content.Intent(listener.screen, ComplaintStatusReport.class));
                listener.screen.overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
            } else {
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, listener.screen, okhttp3.internal.platform.d.f_2);
            }
            return;
        }
        // 18: the offer list of the DTH activation screen.
        DTHActivation_connection ins = (DTHActivation_connection) owner;
        if (okhttp3.internal.platform.d.o_2.equals("0") && ServiceTask.offerList != null) {
            // the offer spinner's selection listener reads its rows from l.L
            okhttp3.internal.platform.l.L = ServiceTask.offerList;
            ins.offerAdapter = new com.pelrelor.merchant.adapter.SpinnerAdapterDTHOffer(ins, com.norvalia.R.layout.listview_raw, ServiceTask.offerList);
            ins.offerPackSpinner.setAdapter(ins.offerAdapter);
            ins.offerLayout.setVisibility(android.view.View.VISIBLE);
        } else {
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ins, okhttp3.internal.platform.d.f_2);
        }
    }

    // 24: the FCM token fetched after login is kept and mapped to the member on the server.
    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        LoginActivity activity = (LoginActivity) ((ResponseHandler) owner).target;
        String token = task.getResult();
        okhttp3.internal.platform.d.N = token;
        activity.sessionManager.saveTokenKey(token);
        try {
            new BasePage().fetchSessionData(activity, activity.sessionManager, false, false);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    // 7: the search box of the utility service screen filters the categories by name.
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        NPUtilityService ins = (NPUtilityService) owner;
        ArrayList filtered = new ArrayList();
        if (ins.categories != null) {
            String text = newText.toLowerCase();
            for (Object item : ins.categories) {
                ServiceBean bean = (ServiceBean) item;
                if (bean.serviceName != null && bean.serviceName.toLowerCase().contains(text)) {
                    filtered.add(bean);
                }
            }
        }
        ins.showCategories(filtered);
        return true;
    }

    // 10: pulling the beneficiary list of the send screen loads it again.
    @Override
    public void onRefresh() {
        DMRCMNBMTSend send = (DMRCMNBMTSend) owner;
        send.swipeRefreshLayout.setRefreshing(false);
        DMRCMNBMTSend.requestCustomerLogin(send, send.senderMobileField.getText().toString());
    }

    // JsonResponseListener: 3 the other utilities' bill report, 5 the fund settlement report (their
    // rows open the list screens), 9 the AEPS 2FA status of the home grid.
    @Override
    public void onJsonResponse(JSONObject jsonObject) {
        if (mode == 9) {
            RecordAdapter adapter = (RecordAdapter) owner;
            RecordAdapter.handleResponse(adapter, jsonObject,
                    adapter.contextRef.getResources().getString(StringIds.aeps));
            return;
        }
        MainActivity ins = (MainActivity) owner;
        try {
            ins.dismissProgressDialog();
            if (jsonObject.getInt("STCODE") != 0) {
                MainActivity.showAlertDialog(DrawableIds.nperror, ins, jsonObject.getString("STMSG"));
            } else if (mode == 3) {
                // The other utilities' payments go to their list screen through kotlin.jvm.a.s, as
                // the utility report's do; ReportRecyclerAdapter's rows read transactionId and status.
                NPOtherUtilitytransactionReport report = (NPOtherUtilitytransactionReport) ins;
                org.json.JSONArray rows = jsonObject.optJSONArray("STMSG");
                if (rows == null) {
                    rows = new org.json.JSONArray().put(jsonObject.getJSONObject("STMSG"));
                }
                ArrayList list = new ArrayList();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ServiceBean bean = new ServiceBean();
                    bean.transactionId = row.getString("TRNNO");
                    bean.transactionDate = row.getString("TRNDATE");
                    bean.serviceId = row.getString("SERID");
                    bean.providerId = row.getString("PROID");
                    bean.serviceName = row.getString("SERNAME");
                    bean.serviceType = row.getString("SERTYPE");
                    bean.customerNo = row.getString("CUSTNO");
                    bean.amount = row.getString("AMT");
                    bean.operatorId = row.getString("OPRID");
                    bean.status = row.getString("STTDSC");
                    bean.statusMessage = row.getString("STTMSG");
                    list.add(bean);
                }
                kotlin.jvm.a.s = list;
                report.startActivity(new Intent(report, NPOtherSerreport.class));
                report.overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left);
                report.finish();
            } else if (mode == 5) {
                // The fund settlements go to their list screen through kotlin.jvm.a.t_2.
                NPSettlementReport report = (NPSettlementReport) ins;
                org.json.JSONArray rows = jsonObject.optJSONArray("STMSG");
                if (rows == null) {
                    rows = new org.json.JSONArray().put(jsonObject.getJSONObject("STMSG"));
                }
                report.reportList.clear();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    com.nornenix.BeansLib.WalletReportBean bean = new com.nornenix.BeansLib.WalletReportBean();
                    bean.transactionId = row.getString("TRNID");
                    bean.transactionDate = row.getString("TRNDATE");
                    bean.customerMobileNo = row.getString("ACNO");
                    bean.amount = row.getString("AMT");
                    bean.bankReferenceNo = row.getString("BRNO");
                    bean.status = row.getString("STATUS");
                    bean.statusMessage = row.getString("STATUSMSG");
                    bean.transferMode = row.getString("TRMD");
                    bean.ifsc = row.getString("IFSC");
                    bean.charge = row.getString("CHARGE");
                    report.reportList.add(bean);
                }
                kotlin.jvm.a.t_2 = report.reportList;
                report.startActivity(new Intent(report, NPSettlementrptlist.class));
                report.overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left);
                report.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.showAlertDialog(DrawableIds.nperror, ins, "Something goes wrong");
        }
    }
}
