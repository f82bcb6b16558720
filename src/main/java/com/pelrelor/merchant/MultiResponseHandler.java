/*
 * Turns the text replies of several merchant screens' network calls into screen updates, and also
 * handles their network errors and list-load callbacks. One MultiResponseHandler is built per call
 * with a numeric id and the screen that made the call. Every callback switches on that id, casts
 * target to the screen that id belongs to, and then writes to that screen's public fields and
 * views. Most reply paths cut the JSON out of the raw text, read the MRRESP object, check STCODE,
 * and then read STMSG either as the payload or as the text to show the user. Some branches keep
 * status values in static fields that the run callback reads later.
 */
package com.pelrelor.merchant;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AdapterLib.ChargeListAdapter;
import com.norvalia.AppController;
import com.norvalia.AsyncLib.BalanceRequestTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OutstandingBean;
import com.norvalia.BeansLib.PairBean;
import com.norvalia.BeansLib.RecordBean;
import com.norvalia.BeansLib.SelfBankItem;
import com.norvalia.BeansLib.SpinnerItem;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ListChangeCallback;
import com.norvalia.InterfaceLib.ListLoadCallback;
import com.norvalia.InterfaceLib.ListSelectionCallback;
import com.norvalia.LayoutIds;
import com.norvalia.LogHelper;
import com.norvalia.ResponseHandler;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.adapter.BankAdapter;
import com.pelrelor.merchant.adapter.SelfMemberBankAdapter;
import com.pelrelor.merchant.adapter.SpinnerAdapter;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single class serves every screen because it implements the string, Volley, error, list-change,
 * selection and list-load callbacks at once. The id and the target have to agree: each branch
 * casts target to one specific screen type, so a mismatched pair throws ClassCastException on the
 * first callback.
 */
public final class MultiResponseHandler implements StringRequestListener, Response.Listener, ListChangeCallback, Response.ErrorListener, ListSelectionCallback, ListLoadCallback {
    /**
     * Chooses which branch runs in every callback; it is fixed once the handler is built, so one
     * handler always serves one kind of request.
     */
    public final int handlerId;
    /**
     * Holds the screen that the branches cast and update; it is public and is not final.
     */
    public Object target;

    /**
     * Builds a handler with no screen attached; target stays null unless the id has its own case
     * below.
     */
    public MultiResponseHandler(int handlerId) {
        this.handlerId = handlerId;
        switch (handlerId) {
            // Id 14 starts with an empty insertion-ordered set as its target instead of a screen.
            case 14:
                target = new LinkedHashSet<>();
                break;
        }
    }

    /**
     * The usual constructor; the caller supplies the screen that matches handlerId.
     */
    public MultiResponseHandler(Object target, int handlerId) {
        this.handlerId = handlerId;
        this.target = target;
    }

    /**
     * Volley's listener entry for the self-bank list request; it runs for every id and always
     * treats target as a SelfBanklist.
     */
    @Override
    public void onResponse(Object o) {
        SelfBanklist activity = (SelfBanklist) target;
        String responses = (String) o;
        JSONObject jsonObject;
        JSONObject obj;
        Log.d("GetMemberSelfBank", responses);

        // Cancels every other request in the shared queue that carries the same tag, so a
        // duplicate in-flight list request cannot deliver a second reply.
        AppController.getInstance().getRequestQueue().cancelAll("getMemberSelfBank");
        try {
            // Keeps only the text from the first '{' to the last '}', both included, so any
            // wrapper text around the JSON is dropped; for example "x{\"a\":1}y" becomes
            // "{\"a\":1}". A reply with no braces makes substring throw, and the general catch
            // below handles that.
            responses = responses.substring(responses.indexOf("{"), responses.lastIndexOf("}") + 1);
            jsonObject = new JSONObject(responses);
            Log.d("jsonObject", "" + jsonObject);
            obj = jsonObject.getJSONObject("MRRESP");
            // status code and message are kept globally for other screens
            okhttp3.internal.platform.d.o_2 = obj.getString("STCODE");
            BasePage.dismissProgress();
            // The code is compared as text, so only exactly "0" counts as success; "00" or " 0"
            // would go down the error path and show STMSG.
            if (!okhttp3.internal.platform.d.o_2.equals("0")) {
                String msg = okhttp3.internal.platform.d.f_2 = obj.getString("STMSG");
                BasePage.showToastDialog(DrawableIds.error, activity, msg);

                return;
            }

            // A fresh list replaces the screen's old one on every successful reply, so rows from
            // an earlier reply never carry over.
            activity.bankList = new ArrayList<SelfBankItem>();
            Object obj1 = obj.get("STMSG");
            // STMSG comes either as an array of accounts or as one bare object, and both shapes
            // are mapped with the same field keys.
            if (obj1 instanceof JSONArray) {
                JSONArray js = obj.getJSONArray("STMSG");
                for (int i = 0; i < js.length(); i++) {
                    JSONObject jo = js.getJSONObject(i);
                    SelfBankItem objItem = new SelfBankItem();
                    objItem.autoNumber = jo.getString("AUTONO");
                    objItem.bankName = jo.getString("BNM");
                    objItem.branchName = jo.getString("BRNM");
                    objItem.accountNumber = jo.getString("ACNO");
                    objItem.accountName = jo.getString("ACNM");
                    objItem.ifscCode = jo.getString("IFSC");
                    objItem.accountType = jo.getString("ACTY");
                    // ISD is read with getInt, so a non-numeric value throws JSONException and the
                    // whole list is dropped into the error dialog.
                    objItem.defaultFlag = jo.getInt("ISD");

                    activity.bankList.add(objItem);
                    BasePage.dismissProgress();
                }
            } else if (obj1 instanceof JSONObject) {
                JSONObject jo = obj.getJSONObject("STMSG");

                SelfBankItem objItem = new SelfBankItem();
                objItem.autoNumber = jo.getString("AUTONO");
                objItem.bankName = jo.getString("BNM");
                objItem.branchName = jo.getString("BRNM");
                objItem.accountNumber = jo.getString("ACNO");
                objItem.accountName = jo.getString("ACNM");
                objItem.ifscCode = jo.getString("IFSC");
                objItem.accountType = jo.getString("ACTY");
                objItem.defaultFlag = jo.getInt("ISD");

                activity.bankList.add(objItem);

            } else {
                // When STMSG is neither an array nor an object, its text is only stored in the
                // shared message field and the list stays empty.
                okhttp3.internal.platform.d.f_2 = obj.getString("STMSG");
            }
            if (activity.bankList != null) {
                // The adapter, layout manager and animator are rebuilt on each reply instead of
                // updating the old adapter in place.
                activity.memberAdapter = new SelfMemberBankAdapter(activity, activity.bankList, LayoutRes.selfbank_list);
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                activity.bankListView.setLayoutManager(manager);
                activity.bankListView.setItemAnimator(new DefaultItemAnimator());
                activity.bankListView.setAdapter(activity.memberAdapter);
            }
        } catch (JSONException e) {
            BasePage.dismissProgress();
            e.printStackTrace();
            String msg = "GetMemberSelfBank  Sorry for the inconvenience. \n Please Try Later";
            BasePage.showToastDialog(DrawableIds.error, activity, msg);
            Crashlytics.logException(e);
        } catch (Exception e) {
            BasePage.dismissProgress();
            e.printStackTrace();
            Crashlytics.logException(e);
            String msg = "GetMemberSelfBank  Sorry for the inconvenience. \n Please Try Later";
            BasePage.showToastDialog(DrawableIds.error, activity, msg);
        }   //end Catch
    }

    /**
     * Entry point for string replies; the switch order doesn't matter because every branch ends in
     * break, and any id not listed goes to the Upidetails branch.
     */
    @Override
    public void onResponse(String response) {
        switch (handlerId) {
            case 1:
                // Id 1 is the payment-gateway screen; its transactionType decides whether this
                // reply lists charges or starts a checkout.
                PayUPGActivity activity2 = (PayUPGActivity) target;
                JSONObject obj2;
                int errorCode2;
                String responses2 = response;
                // An empty body skips every step of this branch, including closing the progress
                // dialog.
                if (!responses2.isEmpty()) {
                    try {
                        responses2 = responses2.substring(responses2.indexOf("{"), responses2.lastIndexOf("}") + 1);
                        obj2 = new JSONObject(responses2);
                        obj2 = obj2.getJSONObject("MRRESP");

                        // Unlike the list reply above, STCODE is read with getInt here, so a
                        // non-numeric code lands in the catch instead of the error dialog.
                        errorCode2 = obj2.getInt("STCODE");
                        if (errorCode2 == 0) {
                            // Type "1" is the charge-lookup reply; STMSG must then be an object,
                            // and getJSONObject throws otherwise.
                            if (activity2.transactionType.equals("1")) {
                                JSONObject js = obj2.getJSONObject("STMSG");
                                // Without a CHGDET key nothing is added and the charges list view
                                // is left as it was.
                                if (js.has("CHGDET")) {
                                    Object ob1 = js.get("CHGDET");

                                    if (ob1 instanceof JSONArray) {
                                        JSONArray ja = js.getJSONArray("CHGDET");
                                        for (int i = 0; i < ja.length(); i++) {
                                            JSONObject jo2 = ja.getJSONObject(i);

                                            // requestBean is overwritten on each pass, so when the
                                            // loop ends it holds the last charge row.
                                            activity2.requestBean = new RecordBean();
                                            activity2.requestBean.type = jo2.getString("TYPE");
                                            activity2.requestBean.subType = jo2.getString("SUBT");
                                            activity2.requestBean.minAmount = jo2.getString("MINAMT");
                                            activity2.requestBean.maxAmount = jo2.getString("MAXAMT");
                                            // CHGTYPE must be present, its value is not kept
                                            jo2.getString("CHGTYPE");
                                            activity2.requestBean.chargeOrCommissionAmount = jo2.getString("CHGAMT");
                                            activity2.requestBean.chargeOrCommissionAmount = jo2.getString("CHGAMT");

                                            // Rows are appended to the static chargeList, which is
                                            // not cleared here, so any rows already in it stay
                                            // ahead of the new ones.
                                            PayUPGActivity.chargeList.add(activity2.requestBean);
                                        }
                                    } else if (ob1 instanceof JSONObject) {
                                        JSONObject jo2 = js.getJSONObject("CHGDET");
                                        activity2.requestBean = new RecordBean();
                                        activity2.requestBean.type = jo2.getString("TYPE");
                                        activity2.requestBean.subType = jo2.getString("SUBT");
                                        activity2.requestBean.minAmount = jo2.getString("MINAMT");
                                        activity2.requestBean.maxAmount = jo2.getString("MAXAMT");
                                        // CHGTYPE must be present, its value is not kept
                                        jo2.getString("CHGTYPE");
                                        activity2.requestBean.chargeOrCommissionAmount = jo2.getString("CHGAMT");

                                        PayUPGActivity.chargeList.add(activity2.requestBean);
                                    }
                                    // The adapter is handed the same static list, so it shows
                                    // every row the list holds, not only the rows from this reply.
                                    ChargeListAdapter ChargeListAdapter = new ChargeListAdapter(activity2, LayoutIds.chgdetails_custom_row, PayUPGActivity.chargeList);
                                    LinearLayoutManager manager = new LinearLayoutManager(activity2);
                                    activity2.chargesList.setLayoutManager(manager);
                                    activity2.chargesList.setItemAnimator(new DefaultItemAnimator());
                                    activity2.chargesList.setAdapter(ChargeListAdapter);
                                }
                            }
                            // Every other type is a payment start; the gateway values sit directly
                            // in MRRESP, not in STMSG.
                            if (!activity2.transactionType.equals("1")) {
                                // Each key is read with getString, which throws when the key is
                                // absent, so all of these are required even when the local value
                                // is not used afterwards.
                                activity2.transactionId = obj2.getString("PGTRNID");
                                activity2.productInfo = obj2.getString("PINFO");
                                String merchantId = obj2.getString("MID");
                                activity2.merchantKey = obj2.getString("MKEY");
                                activity2.merchantSalt = obj2.getString("MSALT");
                                String hash = obj2.getString("HASH");
                                activity2.successUrl = obj2.getString("SURL");
                                activity2.failureUrl = obj2.getString("FURL");
                                String composite_url = obj2.getString("CURL");

                                // ignore repeated responses within one second
                                if (SystemClock.elapsedRealtime() - activity2.startTime < 1000) {
                                    return;
                                }
                                // The timestamp moves only after the check passes; a reply
                                // rejected by the check returns early and also skips the
                                // dismissProgress call after the branch.
                                activity2.startTime = SystemClock.elapsedRealtime();

                                /*
                                 * Creating PayU Payment Params
                                 */
                                PayUPaymentParams payUpaymentParams = PayUPGActivity.buildPayUParams(activity2);
                                // The payment params come from the fields just stored on the
                                // activity, so those assignments must run before buildPayUParams.
                                // The checkout config gets an empty payment-mode order, the
                                // merchant name from the shared static field and the app icon, and
                                // the checkout result goes to a new
                                // com.pelrelor.merchant.ResponseHandler with id 0.
                                PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
                                checkoutProConfig.setPaymentModesOrder(new ArrayList<>());
                                checkoutProConfig.setMerchantName(okhttp3.internal.platform.d.l);
                                checkoutProConfig.setMerchantLogo(DrawableIds.icon);

                                /*
                                 * Launching PayU checkout
                                 */
                                PayUCheckoutPro.open(
                                        activity2,
                                        payUpaymentParams,
                                        checkoutProConfig,
                                        new com.pelrelor.merchant.ResponseHandler(activity2, 0));
                            }
                        } else {
                            // A nonzero code shows STMSG as an error dialog; STMSG has to be a
                            // string-like value here.
                            String msg = obj2.getString("STMSG");
                            BasePage.showToastDialog(DrawableIds.error, activity2, msg);
                            BasePage.dismissProgress();
                        }
                        // Runs after both outcomes, so the progress dialog is closed once
                        // processing ends unless the one-second check returned earlier.
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String msg = activity2.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showToastDialog(DrawableIds.error, activity2, msg);
                    }   //end Catch
                }
                break;
            case 3:
                // Id 3 gets offer plans for a recharge; each plan is a PairBean whose key is the
                // RS amount and whose value is the DESC text.
                ROfferRecharge activity3 = (ROfferRecharge) target;
                JSONObject obj3;
                int errorCode3;
                String responses3 = response;
                if (!responses3.isEmpty()) {
                    try {
                        responses3 = responses3.substring(responses3.indexOf("{"), responses3.lastIndexOf("}") + 1);
                        obj3 = new JSONObject(responses3);
                        obj3 = obj3.getJSONObject("MRRESP");

                        errorCode3 = obj3.getInt("STCODE");
                        // STMSG is read as text before the code is checked, because this text is
                        // only needed for the error dialog.
                        String msg3 = obj3.getString("STMSG");

                        if (errorCode3 == 0) {
                            Object obj1 = obj3.get("STMSG");
                            ArrayList<PairBean> offerPlanList = new ArrayList<PairBean>();
                            // An array gives one plan per element. Anything else is treated as a
                            // single object, so a plain string STMSG throws into the catch.
                            if (obj1 instanceof JSONArray) {
                                JSONArray js = obj3.getJSONArray("STMSG");
                                for (int i = 0; i < js.length(); i++) {
                                    JSONObject jo = js.getJSONObject(i);

                                    PairBean pb = new PairBean();
                                    pb.key = jo.getString("RS");
                                    pb.value = jo.getString("DESC");

                                    offerPlanList.add(pb);

                                }
                            } else {
                                JSONObject jo = obj3.getJSONObject("STMSG");

                                PairBean pb = new PairBean();
                                pb.key = jo.getString("RS");
                                pb.value = jo.getString("DESC");

                                offerPlanList.add(pb);
                            }
                            // The screen receives the full list at once; a reply with one plan
                            // still arrives as a one-element list.
                            activity3.showPlanDialog(offerPlanList);
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, activity3, msg3);
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String msg = activity3.getResources().getString(StringResourceIds.error_occured);
                        // This branch reports failures with a long Toast, not with the toast
                        // dialog the other branches use.
                        Toast.makeText(activity3, msg, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 5:
                // Id 5 is the QR or barcode scan screen; the progress dialog is closed before
                // parsing, so it closes even for an empty body.
                ScanQRBarcodeActivity activity4 = (ScanQRBarcodeActivity) target;
                JSONObject obj4;
                int errorCode4;
                String responses4 = response;
                BasePage.dismissProgress();
                if (!responses4.isEmpty()) {
                    try {
                        responses4 = responses4.substring(responses4.indexOf("{"), responses4.lastIndexOf("}") + 1);
                        obj4 = new JSONObject(responses4);
                        obj4 = obj4.getJSONObject("MRRESP");

                        errorCode4 = obj4.getInt("STCODE");
                        String msg4 = obj4.getString("STMSG");
                        if (errorCode4 == 0) {
                            // The screen's own dialog builder is filled in and shown, and it is
                            // made non-cancelable so the only way out is the ok button.
                            activity4.dialogBuilder.setTitle(StringResourceIds.app_name);
                            activity4.dialogBuilder.setIcon(DrawableIds.success);
                            activity4.dialogBuilder.setMessage(msg4);
                            // The button listener gets mode 0, this handler and the MRRESP object,
                            // so the click can act on the full reply rather than only the message.
                            activity4.dialogBuilder.setPositiveButton("ok", new DialogButtonClickListener(0, this, obj4));
                            activity4.dialogBuilder.setCancelable(false);
                            activity4.dialogBuilder.show();
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, activity4, msg4);
                            BasePage.dismissProgress();
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String msg = activity4.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showToastDialog(DrawableIds.error, activity4, msg);
                    }   //end Catch
                }
                break;
            default:
                // Every id without its own case lands here and treats target as a Upidetails
                // screen.
                Upidetails activity5 = (Upidetails) target;
                JSONObject obj5;
                int errorCode5;
                String responses5 = response;
                BasePage.dismissProgress();
                if (!responses5.isEmpty()) {
                    try {
                        responses5 = responses5.substring(responses5.indexOf("{"), responses5.lastIndexOf("}") + 1);
                        obj5 = new JSONObject(responses5);
                        obj5 = obj5.getJSONObject("MRRESP");
                        errorCode5 = obj5.getInt("STCODE");
                        String msg5 = obj5.getString("STMSG");

                        if (errorCode5 == 0) {
                            activity5.alertBuilder.setTitle(StringResourceIds.app_name);
                            activity5.alertBuilder.setIcon(DrawableIds.success);
                            activity5.alertBuilder.setMessage(msg5);
                            // Like the scan branch, but the listener mode is 1 so the click
                            // handler can tell the UPI reply apart.
                            activity5.alertBuilder.setPositiveButton("ok", new DialogButtonClickListener(1, this, obj5));
                            activity5.alertBuilder.setCancelable(false);
                            activity5.alertBuilder.show();
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, activity5, msg5);
                            BasePage.dismissProgress();
                        }

                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String msg = activity5.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showToastDialog(DrawableIds.error, activity5, msg);
                    }   //end Catch
                }
                break;
            // Id 9 fills the top-up bank spinner; parse failures are caught apart so that a bad
            // body just leaves obj null.
            case 9:
                JSONObject obj;
                TopupRequest activity = (TopupRequest) target;
                String bankList = response;
                try {
                    bankList = bankList.substring(bankList.indexOf("{"), bankList.lastIndexOf("}") + 1);
                    obj = new JSONObject(bankList);
                } catch (JSONException | StringIndexOutOfBoundsException e1) {
                    // With obj null the branch does nothing more, so the spinner and the progress
                    // dialog stay as they were.
                    obj = null;
                    e1.printStackTrace();
                }
                if (obj != null) {
                    try {
                        JSONObject obj_MRRESP = obj.getJSONObject("MRRESP");
                        int errorCode = obj_MRRESP.getInt("STCODE");
                        BasePage.dismissProgress();
                        if (errorCode == 0) {

                            // The existing list is cleared in place, not replaced, so the
                            // spinner's data is refilled on each successful reply.
                            activity.bankList.clear();

                            SpinnerItem bankListObj;
                            Object obj1 = obj_MRRESP.get("STMSG");
                            if (obj1 instanceof JSONArray) {
                                JSONArray ja = obj_MRRESP.getJSONArray("STMSG");
                                for (int i = 0; i < ja.length(); i++) {
                                    JSONObject jo = ja.getJSONObject(i);
                                    bankListObj = new SpinnerItem();
                                    bankListObj.id = jo.getString("BANKID");
                                    bankListObj.label = jo.getString("BANKNAME");
                                    bankListObj.name = jo.getString("ACNO");
                                    // AUTONO is optional; a bank without it gets position "0".
                                    if (jo.has("AUTONO")) {
                                        bankListObj.position = jo.getString("AUTONO");
                                    } else {
                                        bankListObj.position = "0";
                                    }
                                    activity.bankList.add(bankListObj);
                                }
                            } else {
                                JSONObject jo = obj_MRRESP.getJSONObject("STMSG");
                                bankListObj = new SpinnerItem();
                                bankListObj.id = jo.getString("BANKID");
                                bankListObj.label = jo.getString("BANKNAME");
                                bankListObj.name = jo.getString("ACNO");
                                if (jo.has("AUTONO")) {
                                    bankListObj.position = jo.getString("AUTONO");
                                } else {
                                    bankListObj.position = "0";
                                }
                                activity.bankList.add(bankListObj);
                            }
                            if (activity.bankList != null) {
                                // A new BankAdapter over the refilled list is set on the spinner
                                // so the new entries show.
                                BankAdapter bankAdapter = new BankAdapter(activity, LayoutIds.listview_raw, activity.bankList);
                                activity.bankOptionSpinner.setAdapter(bankAdapter);
                            }
                        } else {
                            String msg = obj_MRRESP.getString("STMSG");
                            BasePage.showToastDialog(DrawableIds.error, activity, msg);
                        }
                    } catch (Exception e) {
                        // Failures after parsing, such as a missing BANKID, are only printed, with
                        // no message for the user.
                        e.printStackTrace();
                    }
                }
                break;
            // Id 0 is the settlement screen; a success shows the server message, resets the form
            // and asks for a fresh balance.
            case 0:
                JSONObject obj6;
                int errorCode6;
                String responses6 = response;
                PGSettlement activity7 = (PGSettlement) target;
                if (!responses6.isEmpty()) {
                    try {
                        responses6 = responses6.substring(responses6.indexOf("{"), responses6.lastIndexOf("}") + 1);
                        obj6 = new JSONObject(responses6);
                        obj6 = obj6.getJSONObject("MRRESP");

                        errorCode6 = obj6.getInt("STCODE");
                        // The progress dialog is closed as soon as STCODE is read, before either
                        // outcome is handled.
                        BasePage.dismissProgress();
                        Log.d("Alex", obj6.toString());
                        if (errorCode6 == 0) {
                            String msg = obj6.getString("STMSG");
                            BasePage.showToastDialog(DrawableIds.success, activity7, msg);

                            activity7.walletRadio.setSelected(true);
                            okhttp3.internal.platform.d.i_3 = obj6.getString("BAL");
                            // Only the part after the first '|' goes into the amount field; for
                            // example a BAL of "A|1250.00" shows "1250.00". With no '|', indexOf
                            // gives -1, so the start index is 0 and the whole value is shown.
                            activity7.amountField.setText(okhttp3.internal.platform.d.i_3.substring(okhttp3.internal.platform.d.i_3.indexOf("|") + 1));
                            activity7.amountField.setEnabled(false);
                            // The bank and payment-mode spinners go back to their first entries
                            // and the stored bank index is reset to match, so the next settlement
                            // starts from a clean form.
                            activity7.bankSpinner.setSelection(0);
                            activity7.paymentModeSpinner.setSelection(0);
                            activity7.selectedBankIndex = 0;
                            activity7.accountNumberField.setText("");
                            activity7.remarksField.setText("");

                            BalanceRequestTask otr;
                            try {
                                // The balance refresh reports to a com.norvalia.ResponseHandler
                                // with id 9, not to this class.
                                otr = new BalanceRequestTask(activity7,
                                        new ResponseHandler(activity7, 9), "", 0.00, 0,
                                        "", "", "FALSE");
                                otr.executeOperation("GetBalance");
                            } catch (Exception e) {
                                // A failure to start the balance request is only printed; the
                                // settlement success already shown stays on screen.
                                e.printStackTrace();
                            }
                        } else {
                            String msg = obj6.getString("STMSG");
                            BasePage.showToastDialog(DrawableIds.error, activity7, msg);

                        }
                    } catch (Exception e) {
                        // Unlike most branches, this catch shows the common_error string rather
                        // than error_occured.
                        e.printStackTrace();
                        String msg = activity7.getResources().getString(StringResourceIds.common_error);
                        BasePage.showToastDialog(DrawableIds.error, activity7, msg);
                    }   //end Catch
                }
                break;

        }
    }

    /**
     * Prints a web console message at info level, priority 1, and only when isWebLogEnabled allows
     * that level.
     */
    public void logWebInfo(int lineNumber, String message, String sourceId) {
        if (!isWebLogEnabled(1)) return;
        Log.i("WebViewConsole", "Message: " + message + "\nLine Number: " + lineNumber + "\nSourceId: " + sourceId);
    }

    public void logWebError(int lineNumber, String message, String sourceId) {
        if (!isWebLogEnabled(3)) return;
        Log.e("WebViewConsole", "Message: " + message + "\nLine Number: " + lineNumber + "\nSourceId: " + sourceId);
    }

    /**
     * True only when web logs are switched on and the stored webLogsLevel is at or below the given
     * priority. With the default level of 3, only errors at priority 3 pass; with a level of 1,
     * info, warn and error pass but debug at 0 does not. Any exception during the lookup yields
     * false, so logging stays off.
     */
    public boolean isWebLogEnabled(int priority) {
        try {
            rmqfk.e logSettings = (rmqfk.e) jmjou.i.c().e(rmqfk.e.class);
            target = logSettings;
            return logSettings.b.b().getBoolean("areWebLogsEnabled", false) && ((rmqfk.e) target).b.b().getInt("webLogsLevel", 3) <= priority;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Debug is priority 0, so it prints only when the stored level is 0.
     */
    public void logWebDebug(int lineNumber, String message, String sourceId) {
        if (!isWebLogEnabled(0)) return;
        Log.d("WebViewConsole", "Message: " + message + "\nLine Number: " + lineNumber + "\nSourceId: " + sourceId);

    }

    /**
     * Works like isWebLogEnabled, but reads the Android log switch and its level, with the same
     * default of 3 and the same false on any exception.
     */
    public boolean isAndroidLogEnabled(int priority) {
        try {
            rmqfk.e logSettings = (rmqfk.e) jmjou.i.c().e(rmqfk.e.class);
            target = logSettings;
            return logSettings.b.b().getBoolean("areAndroidLogsEnabled", false) && ((rmqfk.e) target).b.b().getInt("androidLogsLevel", 3) <= priority;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Has the same level check and output as logWebInfo.
     */
    public void logWebInfoLevel(int lineNumber, String message, String sourceId) {
        if (!isWebLogEnabled(1)) return;
        Log.i("WebViewConsole", "Message: " + message + "\nLine Number: " + lineNumber + "\nSourceId: " + sourceId);
    }

    /**
     * Warn is priority 2, so it prints when the stored level is 0, 1 or 2.
     */
    public void logWebWarn(int lineNumber, String message, String sourceId) {
        if (!isWebLogEnabled(2)) return;
        Log.w("WebViewConsole", "Message: " + message + "\nLine Number: " + lineNumber + "\nSourceId: " + sourceId);
    }

    @Override
    public void onError(ANError anError) {
        switch (handlerId) {
            default:
                // A nonzero error code sends the full error through LogHelper.logErrorFields,
                // while a zero code logs only the detail string.
                if (anError.getErrorCode() != 0) {
                    LogHelper.logErrorFields(anError, new StringBuilder(), "-", "-", "PayUMoneySDK Sample");
                } else {
                    Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                Upidetails activity = (Upidetails) target;
                String msg = activity.getResources().getString(StringResourceIds.error_occured);
                BasePage.showToastDialog(DrawableIds.error, activity, msg);
                break;
            // The top-up screen shows common_error and does not log the error at all.
            case 9:
                TopupRequest activity9 = (TopupRequest) target;
                String msg9 = activity9.getResources().getString(StringResourceIds.common_error);
                BasePage.showToastDialog(DrawableIds.error, activity9, msg9);
                BasePage.dismissProgress();
                break;
            // This branch logs under the screen's defaultCode as its tag and reports through a
            // Toast, matching its reply branch.
            case 3:
                int errorCode3 = anError.getErrorCode();
                final ROfferRecharge activity3 = (ROfferRecharge) target;
                if (errorCode3 != 0) {
                    String TAG3 = activity3.defaultCode;
                    LogHelper.logErrorFields(anError, new StringBuilder(), "-", "-", TAG3);
                } else {
                    Log.d(activity3.defaultCode, anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                String msg3 = activity3.getResources().getString(StringResourceIds.error_occured);
                Toast.makeText(activity3, msg3, Toast.LENGTH_LONG).show();

                break;
            case 0:
                if (anError.getErrorCode() != 0) {
                    // The three LogHelper calls are nested, so each builder result is passed to
                    // the next: code, then body, then detail, all under the tag "Alex".
                    LogHelper.logErrorDetail(anError,
                            LogHelper.logErrorBody(anError,
                                    LogHelper.logErrorCodeAndReset(anError, new StringBuilder("onError errorCode : "), "Alex",
                                            "onError errorBody : "),
                                    "Alex", "onError errorDetail : "),
                            "Alex");
                } else {
                    LogHelper.logErrorDetail(anError, new StringBuilder("onError errorDetail : "), "Alex");
                }
                // The settlement branch shows common_error but does not call dismissProgress.
                final PGSettlement activity7 = (PGSettlement) target;
                String msg7 = activity7.getResources().getString(StringResourceIds.common_error);
                BasePage.showToastDialog(DrawableIds.error, activity7, msg7);
                break;
            // Same logging as the default branch, but the message goes to the scan screen.
            case 5:
                if (anError.getErrorCode() != 0) {
                    LogHelper.logErrorFields(anError, new StringBuilder(), "-", "-", "PayUMoneySDK Sample");
                } else {
                    Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                final ScanQRBarcodeActivity activity5 = (ScanQRBarcodeActivity) target;
                String msg5 = activity5.getResources().getString(StringResourceIds.error_occured);
                BasePage.showToastDialog(DrawableIds.error, activity5, msg5);
                break;
            // The payment-gateway branch logs under the "MainActivity : " tag before showing
            // error_occured.
            case 1:
                if (anError.getErrorCode() != 0) {
                    LogHelper.logErrorFields(anError, new StringBuilder(), "-", "-", "MainActivity : ");
                } else {
                    Log.d("MainActivity : ", anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                final PayUPGActivity activity2 = (PayUPGActivity) target;
                String msg2 = activity2.getResources().getString(StringResourceIds.error_occured);
                BasePage.showToastDialog(DrawableIds.error, activity2, msg2);

                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (handlerId) {
            default:
                // The error goes both to Volley's debug log and to Crashlytics before the user
                // sees it.
                com.android.volley.VolleyLog.d("GetBankList", "Error: " + volleyError.getMessage());
                Crashlytics.logException(volleyError);

                // The dialog-closing call is made twice in a row here.
                BasePage.dismissProgress();
                BasePage.dismissProgress();
                SelfBankMaster activity = (SelfBankMaster) target;
                String msg = BasePage.getErrorMessage(activity, "GetBankList", volleyError);

                BasePage.showToastDialog(DrawableIds.error, activity, msg);
                break;
            case 2:
                // The tag "571" is used for logging, for the message lookup and as a prefix of the
                // Toast text.
                com.android.volley.VolleyLog.d("571", "Error: " + volleyError.getMessage());
                Crashlytics.logException(volleyError);
                Prepaid activity8 = (Prepaid) target;
                String msg8 = BasePage.getErrorMessage(activity8, "571", volleyError);

                Toast.makeText(activity8, "571" + " " + msg8, Toast.LENGTH_LONG).show();
                BasePage.dismissProgress();
                break;
        }

    }

    @Override
    public void run(ArrayList mw) {
        switch (handlerId) {
            default:
                // Reads the status text in d.o_2, the same field onResponse(Object) writes from
                // STCODE, so this branch depends on whichever write came last.
                boolean ISPENDING = okhttp3.internal.platform.d.o_2.equals("0");

                final memberdebit activity = (memberdebit) target;
                if (ISPENDING) {
                    activity.pendingFlag = true;

                    activity.balanceTextView.setText(activity.balanceLabel);
                    activity.nameView.setText(activity.pendingText);
                    activity.mobileView.setText(activity.pendingAmountText);
                    // Both values come from the first element, which must be an OutstandingBean;
                    // an empty mw throws IndexOutOfBoundsException.
                    activity.balanceView.setText(((OutstandingBean) mw.get(0)).balance);
                    activity.mcodeView.setText(activity.pendingValue);
                    activity.outstandingView.setText(((OutstandingBean) mw.get(0)).outstanding);

                    activity.topupLayout.setVisibility(View.VISIBLE);
                } else {
                    // On a non-"0" status, the message last stored in d.f_2 is shown instead of
                    // the pending details.
                    String errorMsg = okhttp3.internal.platform.d.f_2;
                    BasePage.showToastDialog(DrawableIds.error, activity, errorMsg);
                }
                break;
            // Id 8 adopts the given list itself as the screen's payment modes and builds a spinner
            // adapter over it.
            case 8:

                TopupReceiveList activity8 = (TopupReceiveList) target;
                activity8.paymentModes = mw;

                SpinnerAdapter payModeAdapter = new SpinnerAdapter(activity8, LayoutIds.listview_raw, ViewIds.desc, activity8.paymentModes);
                activity8.modeSpinner.setAdapter(payModeAdapter);

                break;
            // Id 4 refreshes the registration screen's discount and group lists from the screen's
            // own getters every time a load finishes.
            case 4:
                int openFlag = DatabaseHelper.OPEN_FLAG;

                final Registration activity4 = (Registration) target;

                activity4.discountList = activity4.getPatternList(activity4);
                activity4.groupList = activity4.getGroupList(activity4);
                activity4.showDiscountList();
                activity4.showGroupList();
                // finish only once the last pending load has arrived
                if (okhttp3.internal.platform.l.M == okhttp3.internal.platform.l.N - 1) {
                    // With l.N at 3, for example, only the callback that finds l.M equal to 2 goes
                    // on to loadRegistrationData; every earlier callback just closes the progress
                    // dialog.
                    activity4.loadRegistrationData();
                } else {
                    BasePage.dismissProgress();
                }

                break;

        }
    }

}
