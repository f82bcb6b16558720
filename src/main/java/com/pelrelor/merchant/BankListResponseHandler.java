/*
 * Handles the Volley result of the bank-list request for SelfBankMaster. onResponse keeps only the
 * text between the first '{' and the last '}' and parses it as JSON. It stores MRRESP.STCODE in
 * the shared d.o_2, and on "0" turns STMSG into BankDetail items. Those items feed a new
 * SelfBankAdapter, held both by the activity's bank-name input and by the static
 * SelfBankMaster.bankAdapter. A "bankname" intent extra is then applied to the form. Other codes,
 * parse failures and network errors each end in an error dialog after the progress indicator is
 * dismissed.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.BankDetail;
import com.norvalia.LayoutIds;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.pelrelor.merchant.adapter.SelfBankAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BankListResponseHandler implements Response.Listener, Response.ErrorListener {

    public final SelfBankMaster activity;
    
    public BankListResponseHandler(SelfBankMaster activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The response arrives untyped and is treated as the raw response string.
        String responseText = (String) response;
        Log.d("GetBankList", responseText);
        // Requests tagged "GetBankList" are cancelled as soon as any response arrives, before
        // parsing.
        AppController.getInstance().getRequestQueue().cancelAll("GetBankList");
        try {
            // Trimming drops any wrapper around the JSON, so text 'x{"MRRESP":{}}y' parses as
            // '{"MRRESP":{}}'. With no '{', indexOf returns -1 and substring throws, and the
            // generic catch below reports it.
            JSONObject object = new JSONObject(responseText.substring(responseText.indexOf("{"),
                    responseText.lastIndexOf("}") + 1));
            Log.d("jsonObject", "" + object);
            JSONObject jsonObject = object.getJSONObject("MRRESP");
            // The status is written to the shared field before it is checked, so code that reads
            // d.o_2 later, such as ApiDialogHandler, sees the latest value.
            okhttp3.internal.platform.d.o_2 = jsonObject.getString("STCODE");
            if (okhttp3.internal.platform.d.o_2.equals("0")) {
                // A fresh list replaces any earlier one, so a repeated response does not add
                // duplicate banks.
                activity.bankBeans = new ArrayList<>();
                Object message = jsonObject.get("STMSG");
                // STMSG may be an array of banks, a single bank object or plain text. A single
                // object gives a one-item list, and text gives an empty list with the text kept in
                // d.f_2.
                if (message instanceof JSONArray) {
                    JSONArray jsonArray = jsonObject.getJSONArray("STMSG");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject bankObject = jsonArray.getJSONObject(i);
                        BankDetail bank = new BankDetail();
                        bank.bankId = bankObject.getLong("BANKID");
                        // The chained assignment gives bankCode and bankName the same BANKNAME
                        // string. getLong throws JSONException when BANKID is missing or not
                        // numeric.
                        bank.bankCode = bank.bankName = bankObject.getString("BANKNAME");
                        activity.bankBeans.add(bank);
                        BasePage.dismissProgress();
                    }
                } else if (message instanceof JSONObject) {
                    JSONObject bankObject = jsonObject.getJSONObject("STMSG");
                    BankDetail bank = new BankDetail();
                    bank.bankId = bankObject.getLong("BANKID");
                    bank.bankCode = bank.bankName = bankObject.getString("BANKNAME");
                    activity.bankBeans.add(bank);
                    BasePage.dismissProgress();
                } else {
                    okhttp3.internal.platform.d.f_2 = jsonObject.getString("STMSG");
                    BasePage.dismissProgress();
                }
                BasePage.dismissProgress();
                // bankBeans was just assigned, so on this path the check always passes.
                if (activity.bankBeans != null) {
                    SelfBankAdapter adapter = SelfBankMaster.bankAdapter = new SelfBankAdapter(activity,
                            LayoutIds.listview_raw, activity.bankBeans);
                    activity.bankNameInput.setAdapter(adapter);
                    BasePage.dismissProgress();
                    // Prefilling from the intent happens only after the adapter is in place, so it
                    // runs only on a successful load.
                    Intent intent = activity.getIntent();
                    if (intent.hasExtra("bankname")) {
                        SelfBankMaster.fillBankDetailsFromIntent(activity, intent);
                    }
                }
            } else {
                // The error text is also kept in d.f_2 before it is shown.
                String errorMessage = okhttp3.internal.platform.d.f_2 = jsonObject.getString("STMSG");
                BasePage.showToastDialog(DrawableIds.error, activity, errorMessage);
                BasePage.dismissProgress();
            }
            BasePage.dismissProgress();
        } catch (JSONException e) {
            BasePage.dismissProgress();
            e.printStackTrace();
            BasePage.showToastDialog(DrawableIds.error, activity,
                    "GetBankList  Sorry for the inconvenience. \n Please Try Later");
            Crashlytics.logException(e);
        } catch (Exception e) {
            BasePage.dismissProgress();
            e.printStackTrace();
            Crashlytics.logException(e);
            BasePage.showToastDialog(DrawableIds.error, activity,
                    "GetBankList  Sorry for the inconvenience. \n Please Try Later");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network failures are logged under "GetMemberSelfBank" rather than "GetBankList", and the
        // text shown to the user comes from BasePage.getErrorMessage.
        com.android.volley.VolleyLog.d("GetMemberSelfBank", "Error: " + error.getMessage());
        Crashlytics.logException(error);
        BasePage.dismissProgress();
        String errorMsg = BasePage.getErrorMessage(activity, "GetMemberSelfBank", error);
        BasePage.showToastDialog(DrawableIds.error, activity, errorMsg);
    }
}
