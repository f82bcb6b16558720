/*
 * Handles the string response of a charges request made by NewCashFreePG. The body is cut to its
 * outermost JSON object and the MRRESP block is read. A non-zero STCODE shows STMSG as an error;
 * zero means STMSG holds an object. In chargeMode 3 that object is an order: its ID, token and
 * whole JSON are stored on the activity and a confirm dialog is shown. In any other mode its
 * CHGDET entries become RecordBean rows after a header row, in the static
 * NewCashFreePG.chargesList bound to the activity's chargesRecycler. Network errors and any parse
 * failure show the generic error dialog.
 */
package com.pelrelor.merchant;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ChargeListAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.RecordBean;
import com.norvalia.LayoutIds;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChargesResponseListener
        implements StringRequestListener {

    public final NewCashFreePG activity;

    public ChargesResponseListener(NewCashFreePG cashFreePG) {
        activity = cashFreePG;
    }

    @Override
    public final void onError(ANError aNError) {
        // Whatever the error code, the user sees the same generic error dialog.
        BasePage.dismissProgress();
        int eCode = aNError.getErrorCode();
        String string = activity.getResources().getString(StringResourceIds.error_occured);
        BasePage.showToastDialog(DrawableIds.error, activity, string);
    }

    @Override
    public final void onResponse(String str) {
        BasePage.dismissProgress();
        // An empty body is dropped after the progress is dismissed, with no dialog at all.
        if (!str.isEmpty()) {
            try {
                JSONObject chargeDetailsObj, chgDetObj;
                BasePage.dismissProgress();
                // Keeps the text from the first { to the last }, so anything wrapped around the
                // JSON is dropped: xx{"a":1}yy becomes {"a":1}. With no braces, substring(-1, 0)
                // throws and the catch shows the generic error.
                String res = str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1);
                JSONObject resObj1 = new JSONObject(res);
                JSONObject mrResObj1 = resObj1.getJSONObject("MRRESP");
                int stCode = mrResObj1.getInt("STCODE");
                String stMsg = mrResObj1.getString("STMSG");
                if (stCode == 0) {
                    BasePage.dismissProgress();
                    // On success STMSG is read again as an object. The string form read above is
                    // only shown when STCODE is non-zero.
                    JSONObject chargeDetailsObj1 = mrResObj1.getJSONObject("STMSG");
                    if (activity.chargeMode == 3) {
                        activity.requestId = chargeDetailsObj1.getString("ORDID");
                        String notifyUrl = chargeDetailsObj1.getString("NOTURL");
                        String appId = chargeDetailsObj1.getString("APPID");
                        String email = chargeDetailsObj1.getString("EMAIL");
                        // ORDID and TOKEN are kept on the activity for the payment confirmed in
                        // the dialog below; the other keys are read, and the order is kept whole.
                        activity.statusText = chargeDetailsObj1.getString("TOKEN");
                        // The order is what the transaction update reports back (REQ).
                        activity.requestJson = chargeDetailsObj1;
                    } else {
                        // Each non-order response starts a fresh static list, so rows from an
                        // earlier request are not shown again.
                        NewCashFreePG.chargesList = new ArrayList();
                    }

                    if (activity.chargeMode == 3) {
                        BasePage.dismissProgress();
                        // The confirm text pairs the activity's mobile number with the amount as
                        // typed in amountInput.
                        String text = "Mobile No.: " + activity.mobileNumber + "\nAmount : " + activity.amountInput.getText().toString();
                        activity.dialogBuilder.setTitle(StringResourceIds.app_name);
                        activity.dialogBuilder.setIcon(DrawableIds.confirmation);
                        activity.dialogBuilder.setMessage(text);
                        activity.dialogBuilder.setPositiveButton("CONFIRM", 
                        new androidx.biometric.v(this, 16));
                        activity.dialogBuilder.setNegativeButton("CANCEL", 
                        new DialogChoiceClickListener(3));
                        // Back presses and outside taps can't close the dialog, so the user has to
                        // pick CONFIRM or CANCEL.
                        activity.dialogBuilder.setCancelable(false);
                        activity.dialogBuilder.show();
                    } else {
                        // CHGDET may be an array or a single object. Any other value adds no rows,
                        // and the empty list is still bound below.
                        activity.chargeDetails = chargeDetailsObj1.get("CHGDET");
                        if (activity.chargeDetails instanceof JSONArray) {
                            BasePage.dismissProgress();
                            JSONArray  chargeDetailsList = chargeDetailsObj1.getJSONArray("CHGDET");
                            // The loop's exit test is at its end: the header is added on the first
                            // pass and the loop breaks after index length-1. For example, 3
                            // entries give the header plus 3 rows, 4 items in all. An empty array
                            // still runs once, so getJSONObject(0) throws and the generic error is
                            // shown.
                            for (int i = 0; ; i++) {
                                if (i == 0) {
                                    // Header row of the charges table
                                    activity.responseBean = new RecordBean();
                                    activity.responseBean.type = "Mode";
                                    activity.responseBean.subType = "";
                                    activity.responseBean.minAmount = "";
                                    activity.responseBean.maxAmount = "Slab";
                                    activity.responseBean.chargeOrCommissionAmount = "Charges";
                                    NewCashFreePG.chargesList.add(activity.responseBean);
                                }
                                activity.responseBean = new RecordBean();
                                chgDetObj = chargeDetailsList.getJSONObject(i);
                                activity.responseBean.type = chgDetObj.getString("TYPE");
                                activity.responseBean.subType = chgDetObj.getString("SUBT");
                                // The charge columns of RecordBean, as ChargeListAdapter shows
                                // them.
                                activity.responseBean.minAmount = chgDetObj.getString("MINAMT");
                                activity.responseBean.maxAmount = chgDetObj.getString("MAXAMT");
                                RecordBean rb = activity.responseBean;
                                String chgType = chgDetObj.getString("CHGTYPE");
                                rb.getClass();
                                activity.responseBean.chargeOrCommissionAmount = chgDetObj.getString("CHGAMT");
                                NewCashFreePG.chargesList.add(activity.responseBean);
                                if (i + 1 >= chargeDetailsList.length()) {
                                    break;
                                }
                            }
                        } else if (activity.chargeDetails instanceof JSONObject) {
                            BasePage.dismissProgress();
                            // A single object gets the same header row and one data row, so the
                            // table always has the header on top.
                            activity.responseBean = new RecordBean();
                            activity.responseBean.type = "Mode";
                            activity.responseBean.subType = "";
                            activity.responseBean.minAmount = "";
                            activity.responseBean.maxAmount = "Slab";
                            activity.responseBean.chargeOrCommissionAmount = "Charges";
                            NewCashFreePG.chargesList.add(activity.responseBean);
                            chargeDetailsObj = chargeDetailsObj1.getJSONObject("CHGDET");
                            activity.responseBean = new RecordBean();
                            activity.responseBean.type = chargeDetailsObj.getString("TYPE");
                            activity.responseBean.subType = chargeDetailsObj.getString("SUBT");
                            activity.responseBean.minAmount = chargeDetailsObj.getString("MINAMT");
                            activity.responseBean.maxAmount = chargeDetailsObj.getString("MAXAMT");
                            RecordBean rb = activity.responseBean;
                            String chgType = chargeDetailsObj.getString("CHGTYPE");
                            rb.getClass();
                            activity.responseBean.chargeOrCommissionAmount = chargeDetailsObj.getString("CHGAMT");
                            NewCashFreePG.chargesList.add(activity.responseBean);
                        }

                        BasePage.dismissProgress();
                        // The adapter gets the static list, so the rows built above are exactly
                        // what the recycler shows.
                        ChargeListAdapter chargesAdapter = new ChargeListAdapter(activity, LayoutIds.chgdetails_custom_row, NewCashFreePG.chargesList);
                        RecyclerView.LayoutManager chargeMr = new LinearLayoutManager(activity);
                        chargeMr = (LinearLayoutManager) chargeMr;
                        activity.chargesRecycler.setLayoutManager((RecyclerView.LayoutManager)chargeMr);
                        activity.chargesRecycler.setItemAnimator(new DefaultItemAnimator());
                        activity.chargesRecycler.setAdapter(chargesAdapter);
                    }
                } else if (stCode != 0) {
                    BasePage.showToastDialog(DrawableIds.error, activity, stMsg);
                    BasePage.dismissProgress();
                }
                BasePage.dismissProgress();
            } catch (Exception e) {
                // JSON errors and the substring failure both end here and show the same generic
                // message as onError.
                BasePage.dismissProgress();
                e.printStackTrace();
                String string2 = activity.getResources().getString(StringResourceIds.error_occured);
                BasePage.showToastDialog(DrawableIds.error, activity, string2);
            }
        }
    }
}
