package com.google.android.play.integrity.internal;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.android.volley.Response;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.nornenix.MainActivity;
import com.nornenix.NPUtilityClickListener;
import com.nornenix.NPUtilityDetails;
import com.nornenix.awesomedialoglibrary.interfaces.ActionCallback;
import com.nornenix.interface_.JsonResponseListener;
import com.norvalia.BeansLib.AmountBean;
import com.pelrelor.merchant.EarningReport;
import com.pelrelor.merchant.SummaryTableAdapter;
import com.pelrelor.merchant.VoucherReportsInput;
import com.pelrelor.merchant.adapter.AdapterVoucherReport;
import com.solritra.dmrcmnmoneytransfer.BmtDeleteHolder;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNMTReport;
import com.solritra.dmrcmnmoneytransfer.DMRCMNReportList;
import com.solritra.dmrcmnmoneytransfer.Beans.NamedItem;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.ReportItem;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionCardAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * App code, not part of Play Integrity: the obfuscator merged it into this package as j. It is
 * named ja here because the served Play Integrity library has a class j of its own.
 *
 * The reply listener of several requests; the selector picks the request. c_3 holds the first
 * object the caller passes (the screen, adapter or listener) and b the second.
 */
public final class ja implements StringRequestListener, Response.Listener<String>, JsonResponseListener, ActionCallback {
    public final int selector;
    public final Object c_3;
    public final Object b;

    public ja(Object first, Object second, int selector, boolean unused) {
        this.selector = selector;
        this.c_3 = first;
        this.b = second;
    }

    // The order the Kotlin callers use: selector first.
    public ja(int selector, Object first, Object second) {
        this.selector = selector;
        this.c_3 = first;
        this.b = second;
    }

    // Only keeps the application context; no selector.
    public ja(Context context) {
        this.selector = -1;
        this.c_3 = context;
        this.b = null;
    }

    /**
     * Selector 17: the voucher report rows (RequestTask.voucherList) have been read; they are
     * listed on the input screen, or the server's message is shown when there are none.
     */
    public final void t(ArrayList list) {
        VoucherReportsInput input = (VoucherReportsInput) this.c_3;
        BasePage.dismissProgress();
        if (list != null && list.size() > 0) {
            input.lvRTransaction.setLayoutManager(new LinearLayoutManager(input));
            input.lvRTransaction.setAdapter(new AdapterVoucherReport(list, input, input));
        } else {
            BasePage.showToastDialog(DrawableIds.error, input, okhttp3.internal.platform.d.f_2);
        }
    }

    /**
     * The SOAP reply carries the JSON from the first "{" to the last "}"; returns its MRRESP.
     */
    private static JSONObject mrResp(String response) throws Exception {
        return new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
    }

    // The screen a selector's messages are shown on.
    private Context screen() {
        switch (selector) {
            case 7:
                return ((TransactionCardAdapter) c_3).context;
            case 13:
                return ((BmtDeleteHolder) c_3).sendScreen;
            default:
                return (Context) c_3;
        }
    }

    @Override
    public final void onResponse(String response) {
        Context context = screen();
        BasePage.dismissProgress();
        if (response == null || response.isEmpty()) {
            return;
        }
        try {
            JSONObject mrResp = mrResp(response);
            int stcode = mrResp.getInt("STCODE");
            switch (selector) {
                // Money transfer report (DMRTRP): each row becomes a ReportItem card.
                case 10: {
                    DMRCMNMTReport report = (DMRCMNMTReport) c_3;
                    ArrayList list = (ArrayList) b;
                    if (stcode != 0) {
                        DMRCMNBasePage.showErrorDialog(report, mrResp.getString("STMSG"));
                        return;
                    }
                    // STMSG is an array for several rows and an object for a single row.
                    Object rows = mrResp.get("STMSG");
                    JSONArray array = rows instanceof JSONArray ? (JSONArray) rows : new JSONArray().put(rows);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject row = array.getJSONObject(i);
                        ReportItem item = new ReportItem();
                        item.trnId = row.optString("TRNID");
                        item.trnDate = row.optString("TRNDATE");
                        item.customerName = row.optString("CNM");
                        item.customerDetail = row.optString("CMNO");
                        item.amount = row.optString("AMT");
                        item.recipientName = row.optString("RNM");
                        item.recipientDetail = row.optString("RMNO");
                        item.bankName = row.optString("RBNM");
                        item.accountNo = row.optString("RACNO");
                        item.ifsc = row.optString("RIFSC");
                        item.transferMode = row.optString("TMOD");
                        item.status = row.optString("STATUS");
                        item.fee = row.optString("FEE");
                        item.remark = row.optString("REMARK");
                        list.add(item);
                    }
                    DMRCMNMTReport.reportList.clear();
                    DMRCMNMTReport.reportList.addAll(list);
                    report.startActivity(new Intent(report, DMRCMNReportList.class));
                    return;
                }
                // Refund OTP submitted (DMRSRTO): on success OK removes the card.
                case 7: {
                    if (stcode == 0) {
                        DMRCMNBasePage.showMessageDialog(context, mrResp.getString("STMSG"), DrawableIds.success, new ClickDispatcher3(this, 2));
                    } else {
                        DMRCMNBasePage.showErrorDialog(context, mrResp.getString("STMSG"));
                    }
                    return;
                }
                // PAN card KYC (DMRPCK): on success the verification sheet closes and the customer
                // is logged in again with the verified number.
                case 9: {
                    DMRCMNBMTSend sendPage = (DMRCMNBMTSend) c_3;
                    if (stcode == 0) {
                        ((com.airbnb.lottie.network.c) b).g();
                        final String mobile = sendPage.senderMobileField.getText().toString();
                        DMRCMNBasePage.showMessageDialog(sendPage, mrResp.getString("STMSG"), DrawableIds.success,
                                view -> DMRCMNBMTSend.requestCustomerLogin(sendPage, mobile));
                    } else {
                        DMRCMNBasePage.showErrorDialog(sendPage, mrResp.getString("STMSG"));
                    }
                    return;
                }
                // Customer e-KYC (DMRKYC): on success the KYC dialog closes.
                case 12: {
                    DMRCMNBMTSend sendPage = (DMRCMNBMTSend) c_3;
                    if (stcode == 0) {
                        if (sendPage.kycDialog != null) {
                            sendPage.kycDialog.dismiss();
                        }
                        DMRCMNBasePage.showSuccessDialog(sendPage, mrResp.getString("STMSG"));
                    } else {
                        DMRCMNBasePage.showErrorDialog(sendPage, mrResp.getString("STMSG"));
                    }
                    return;
                }
                // Customer enrol (DMRCE): on success the form closes and OK logs the new customer in.
                case 13: {
                    DMRCMNBMTSend sendPage = ((BmtDeleteHolder) c_3).sendScreen;
                    if (stcode == 0) {
                        if (sendPage.registrationDialog != null) {
                            sendPage.registrationDialog.dismiss();
                        }
                        DMRCMNBasePage.showMessageDialog(sendPage, mrResp.getString("STMSG"), DrawableIds.success, new ClickDispatcher3(this, 6));
                    } else {
                        DMRCMNBasePage.showErrorDialog(sendPage, mrResp.getString("STMSG"));
                    }
                    return;
                }
                // Bank list (DMRGBL, b the DatabaseHelper whose DMRCMNBank table the add screen
                // reads): no file names the keys of its rows, so they are the table's columns. The
                // rows are kept in the table and fill the add screen's bank suggestions as its
                // onCreate fills them from the table.
                case 11: {
                    DMRCMNAddRecipient recipient = (DMRCMNAddRecipient) c_3;
                    if (stcode != 0) {
                        DMRCMNBasePage.showErrorDialog(recipient, mrResp.getString("STMSG"));
                        return;
                    }
                    Object rows = mrResp.get("STMSG");
                    JSONArray array = rows instanceof JSONArray ? (JSONArray) rows : new JSONArray().put(rows);
                    SQLiteDatabase database = ((SQLiteOpenHelper) b).getWritableDatabase();
                    database.delete("DMRCMNBank", null, null);
                    recipient.bankBeans.clear();
                    recipient.bankNames.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject row = array.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        values.put("BankID", row.getString("BankID"));
                        values.put("BankName", row.getString("BankName"));
                        values.put("IFSCStatus", row.getString("IFSCStatus"));
                        values.put("ACC_VER", row.getInt("ACC_VER"));
                        database.insert("DMRCMNBank", null, values);
                        NamedItem bank = new NamedItem();
                        bank.limit = row.getInt("BankID");
                        bank.name = row.getString("BankName");
                        bank.code = row.getString("IFSCStatus");
                        bank.typeId = row.getInt("ACC_VER");
                        recipient.bankBeans.add(bank);
                        recipient.bankNames.add(bank.name);
                    }
                    recipient.bankAutoComplete.setDatas(recipient.bankNames);
                    return;
                }
                // Bank gateway list (DMRBGL, b a DatabaseHelper; rows would be BankOption in the
                // bank spinner). No file names the keys of its rows, so only the server's message
                // is shown.
                case 14: {
                    if (stcode == 0) {
                        DMRCMNBasePage.showMessage(context, mrResp.getString("STMSG"));
                    } else {
                        DMRCMNBasePage.showErrorDialog(context, mrResp.getString("STMSG"));
                    }
                    return;
                }
                // Earning report (GER, b the row list for SummaryTableAdapter): one row a service,
                // its name, count and sum of transactions, discount and charge; the totals below.
                case 16: {
                    if (stcode != 0) {
                        BasePage.showToastDialog(DrawableIds.error, context, mrResp.getString("STMSG"));
                        return;
                    }
                    EarningReport report = (EarningReport) c_3;
                    ArrayList list = (ArrayList) b;
                    Object rows = mrResp.get("STMSG");
                    JSONArray array = rows instanceof JSONArray ? (JSONArray) rows : new JSONArray().put(rows);
                    double amount = 0, discount = 0, charge = 0;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject row = array.getJSONObject(i);
                        AmountBean bean = new AmountBean();
                        bean.currency = row.getString("SERNAME");
                        bean.timestamp = row.getLong("TOTTRN");
                        bean.amount = row.getDouble("TOTAMT");
                        bean.balance = row.getDouble("DISC");
                        bean.commission = row.getDouble("CHARGE");
                        amount += bean.amount;
                        discount += bean.balance;
                        charge += bean.commission;
                        list.add(bean);
                    }
                    report.totalAmount.setText(String.format(java.util.Locale.ROOT, "%.2f", amount));
                    report.totalDiscount.setText(String.format(java.util.Locale.ROOT, "%.2f", discount));
                    report.totalCharge.setText(String.format(java.util.Locale.ROOT, "%.2f", charge));
                    report.examTable.setAdapter(new SummaryTableAdapter(report, list));
                    return;
                }
                // Discount matrix (GDM, b the mode): one row a service, as DiscountAdapter shows it
                // (LabelledValue): its name SERNAME, its discount DISC and the discount's unit DTYPE.
                case 15: {
                    if (stcode != 0) {
                        BasePage.showToastDialog(DrawableIds.error, context, mrResp.getString("STMSG"));
                        return;
                    }
                    com.pelrelor.merchant.DiscountMatrix matrix = (com.pelrelor.merchant.DiscountMatrix) c_3;
                    Object rows = mrResp.get("STMSG");
                    JSONArray array = rows instanceof JSONArray ? (JSONArray) rows : new JSONArray().put(rows);
                    ArrayList<com.pelrelor.merchant.LabelledValue> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject row = array.getJSONObject(i);
                        com.pelrelor.merchant.LabelledValue value = new com.pelrelor.merchant.LabelledValue();
                        value.label = row.getString("SERNAME");
                        value.text = row.getString("DISC");
                        value.detail = row.getString("DTYPE");
                        list.add(value);
                    }
                    matrix.reportList.setAdapter(new com.pelrelor.merchant.adapter.DiscountAdapter(matrix,
                            com.pelrelor.merchant.LayoutRes.discount_matrix_row, list));
                    return;
                }
                default: {
                    if (stcode == 0) {
                        DMRCMNBasePage.showMessage(context, mrResp.getString("STMSG"));
                    } else {
                        DMRCMNBasePage.showErrorDialog(context, mrResp.getString("STMSG"));
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
            DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(StringResourceIds.common_error));
        }
    }

    @Override
    public final void onError(ANError anError) {
        Context context = screen();
        BasePage.dismissProgress();
        Log.d("ja", "onError errorDetail : " + anError.getErrorDetail());
        DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(StringResourceIds.common_error));
    }

    /**
     * NP replies: selector 4 (complaint descriptions, c_3 the report's adapter, b the description
     * spinner) puts the reasons' codes in the adapter's reasonList and their names in the spinner,
     * and shows the server's message on a failure; selector 6 (a service logo, asked for without a
     * progress dialog while rows bind, c_3 the rows' adapter, b the row's service) keeps the logo as
     * the service id's .jpg under the folder of kotlin.jvm.a.m, where the rows look for it, and binds
     * the row again; it only logs a failure.
     */
    @Override
    public final void onJsonResponse(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("STCODE") != 0) {
                if (selector == 4) {
                    MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, ((View) b).getContext(), jsonObject.getString("STMSG"));
                } else {
                    Log.d("ja", jsonObject.getString("STMSG"));
                }
            } else if (selector == 4) {
                com.nornenix.ReportAdapter adapter = (com.nornenix.ReportAdapter) c_3;
                android.widget.Spinner spinner = (android.widget.Spinner) b;
                JSONArray reasons = jsonObject.optJSONArray("STMSG");
                if (reasons == null) {
                    reasons = new JSONArray().put(jsonObject.getJSONObject("STMSG"));
                }
                adapter.reasonList = new ArrayList();
                ArrayList names = new ArrayList();
                for (int i = 0; i < reasons.length(); i++) {
                    com.nornenix.ComplaintReason reason = new com.nornenix.ComplaintReason();
                    reason.code = reasons.getJSONObject(i).getString("SREAS");
                    adapter.reasonList.add(reason);
                    names.add(reasons.getJSONObject(i).getString("SREASNM"));
                }
                spinner.setAdapter(new com.nornenix.adpter.AutoCompleteAdapter(spinner.getContext(),
                        com.nornenix.LayoutIds.np_listview_raw, com.nornenix.ViewIdResources.desc, names));
            } else if (selector == 6) {
                com.cashfree.pg.ui.hidden.checkout.adapter.l adapter = (com.cashfree.pg.ui.hidden.checkout.adapter.l) c_3;
                com.nornenix.BeansLib.ServiceBean service = (com.nornenix.BeansLib.ServiceBean) b;
                ((MainActivity) adapter.getListenerOrMainActivity()).saveBase64Image(jsonObject.getString("STMSG"), service.serviceId + ".jpg", ".jpg");
                adapter.notifyItemChanged(adapter.getItems().indexOf(service));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selector 5: Yes on the bill payment confirmation pays the bill, as the pay button's
     * listener does.
     */
    @Override
    public final void onConfirm() {
        NPUtilityDetails details = (NPUtilityDetails) c_3;
        new NPUtilityClickListener(details, 1).onClick(details.getWindow().getDecorView());
    }
}
