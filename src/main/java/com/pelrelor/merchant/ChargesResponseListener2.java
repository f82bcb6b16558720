/*
 * Handles the string reply to a charges request for PPPG_CashfreePG, taking one of two paths set
 * by the host's paymentModeCode. The JSON object cut out of the reply carries a status block
 * MRRESP. On status 0 in mode 3, its STMSG values are copied onto the host's gateway fields and a
 * confirmation dialog opens. For any other mode, the CHGDET entries become RecordBean rows in the
 * static PPPG_CashfreePG.paymentModeNames list, bound to the host's chargesList. A non-zero status
 * shows STMSG as an error, and a failed request shows a generic error.
 */
package com.pelrelor.merchant;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.AdapterLib.ChargeListAdapter;
import com.norvalia.BeansLib.RecordBean;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChargesResponseListener2 implements StringRequestListener {
    /**
     * Activity whose fields this listener writes and whose dialog builder and list it drives; set
     * once in the constructor.
     */
    public final PPPG_CashfreePG host;

    public ChargesResponseListener2(PPPG_CashfreePG host) {
        this.host = host;
    }

    /**
     * On a failed request the progress indicator is closed first, then a toast dialog shows the
     * generic error_occured string rather than the error's own details.
     */
    @Override
    public final void onError(ANError error) {
        BasePage.dismissProgress();
        error.getErrorCode();
        AppCompatActivity activity = this.host;
        String message = activity.getResources().getString(StringResourceIds.error_occured);
        BasePage.showToastDialog(DrawableIds.error, activity, message);
    }

    @Override
    public final void onResponse(String response) {
        // Progress is closed before any parsing so it goes away even when the reply is empty or
        // fails to parse.
        BasePage.dismissProgress();
        // An empty reply leaves the screen unchanged.
        if (!response.isEmpty()) {
            try {
                // Keeps only the text from the first '{' through the last '}', so text around the
                // JSON is dropped; 'ok{"MRRESP":{...}}' becomes '{"MRRESP":{...}}'. A reply with
                // no '{' gives substring(-1, ...), which throws and is logged by the catch below.
                String mresult = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                JSONObject mobj = new JSONObject(mresult);
                JSONObject jobRespOBJ = mobj.getJSONObject("MRRESP");
                // A missing MRRESP or STCODE throws JSONException and lands in the catch, with
                // nothing shown to the user.
                int statusCode = jobRespOBJ.getInt("STCODE");
                // The error branch shows this text; on status 0 the same key is read again below
                // as the object holding the payload.
                String stmsg = jobRespOBJ.getString("STMSG");
                PPPG_CashfreePG activity = this.host;
                if (statusCode == 0) {
                    JSONObject jobSTMSG = jobRespOBJ.getJSONObject("STMSG");
                    // Mode 3 copies the gateway values from STMSG onto the host; every other mode
                    // starts a fresh static row list, dropping rows from any earlier reply.
                    if (activity.paymentModeCode == 3) {
                        activity.merchantId = jobSTMSG.getString("MID");
                        activity.merchantSecretKey = jobSTMSG.getString("ENQB");
                        activity.notifyUrl = jobSTMSG.getString("AEP");
                        activity.returnUrl = jobSTMSG.getString("CHK");
                        activity.transactionRefId = jobSTMSG.getString("REFID");
                    } else {
                        PPPG_CashfreePG.paymentModeNames = new ArrayList();
                    }

                    // In mode 3 the flow ends at a confirmation dialog built from the host's
                    // orderId and the amount field text; setCancelable(false) stops back and
                    // outside taps from closing it, so the user must pick CONFIRM or CANCEL.
                    if (activity.paymentModeCode == 3) {
                        String message = "Mobile No.: " + activity.orderId + "\n" + "Amount : " + activity.amountField.getText().toString();
                        activity.alertBuilder.setTitle(StringResourceIds.app_name);
                        activity.alertBuilder.setIcon(DrawableIds.confirmation);
                        activity.alertBuilder.setMessage(message);
                        activity.alertBuilder.setPositiveButton("CONFIRM", new androidx.biometric.v(this, 19));
                        activity.alertBuilder.setNegativeButton("CANCEL", new DialogChoiceClickListener(5));
                        activity.alertBuilder.setCancelable(false);
                        activity.alertBuilder.show();
                        return;
                    }

                    PPPG_CashfreePG activity2 = this.host;
                    // CHGDET may be an array of charge slabs or a single object; it is stored on
                    // the host as read, and both shapes give a header row followed by one row per
                    // slab.
                    Object firstObj = jobSTMSG.get("CHGDET");
                    activity2.chargeDetails = firstObj;
                    JSONObject jdesc;
                    if (firstObj instanceof JSONArray) {
                        JSONArray chargeArray = jobSTMSG.getJSONArray("CHGDET");
                        int index = 0;

                        // The header row (Mode, Slab, Charges) is added on the first pass only;
                        // each pass then adds one slab row and stops once index reaches the array
                        // length, so an array of two slabs yields three rows.
                        while (true) {
                            if (index == 0) {
                                activity.requestBean = new RecordBean();
                                activity.requestBean.type = "Mode";
                                activity.requestBean.subType = "";
                                activity.requestBean.minAmount = "";
                                activity.requestBean.maxAmount = "Slab";
                                activity.requestBean.chargeOrCommissionAmount = "Charges";
                                PPPG_CashfreePG.paymentModeNames.add(activity.requestBean);
                            }

                            activity.requestBean = new RecordBean();
                            // Each slab must carry TYPE, SUBT, MINAMT, MAXAMT, CHGTYPE and CHGAMT;
                            // a missing key throws, and the catch below skips binding the list.
                            JSONObject jo = chargeArray.getJSONObject(index);
                            activity.requestBean.type = jo.getString("TYPE");
                            activity.requestBean.subType = jo.getString("SUBT");
                            activity.requestBean.minAmount = jo.getString("MINAMT");
                            activity.requestBean.maxAmount = jo.getString("MAXAMT");
                            jo.getString("CHGTYPE");
                            activity.requestBean.chargeOrCommissionAmount = jo.getString("CHGAMT");
                            PPPG_CashfreePG.paymentModeNames.add(activity.requestBean);
                            ++index;
                            if (index >= chargeArray.length()) {
                                break;
                            }
                        }
                    } else if (firstObj instanceof JSONObject) {
                        // The single-object form builds the same header row plus one slab row, two
                        // rows in all.
                        activity2 = this.host;
                        activity2.requestBean = new RecordBean();
                        activity2 = this.host;
                        activity2.requestBean.type = "Mode";
                        activity2.requestBean.subType = "";
                        activity2.requestBean.minAmount = "";
                        activity2.requestBean.maxAmount = "Slab";
                        activity2.requestBean.chargeOrCommissionAmount = "Charges";
                        PPPG_CashfreePG.paymentModeNames.add(activity2.requestBean);
                        jdesc = jobSTMSG.getJSONObject("CHGDET");
                        activity2 = this.host;
                        activity2.requestBean = new RecordBean();
                        activity2.requestBean.type = jdesc.getString("TYPE");
                        activity2.requestBean.subType = jdesc.getString("SUBT");
                        activity2.requestBean.minAmount = jdesc.getString("MINAMT");
                        activity2.requestBean.maxAmount = jdesc.getString("MAXAMT");
                        jdesc.getString("CHGTYPE");
                        activity2.requestBean.chargeOrCommissionAmount = jdesc.getString("CHGAMT");
                        PPPG_CashfreePG.paymentModeNames.add(activity2.requestBean);
                    }

                    BasePage.dismissProgress();
                    ArrayList rows = PPPG_CashfreePG.paymentModeNames;
                    // Each successful reply gives chargesList a fresh vertical layout manager,
                    // default animator and adapter over the collected rows.
                    ChargeListAdapter ad = new ChargeListAdapter(activity, LayoutIds.chgdetails_custom_row, rows);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                    activity.chargesList.setLayoutManager(((LinearLayoutManager) mLayoutManager));
                    activity.chargesList.setItemAnimator(new DefaultItemAnimator());
                    activity.chargesList.setAdapter(ad);
                    return;
                }

                // Any non-zero STCODE shows the server's STMSG text as an error.
                BasePage.showToastDialog(DrawableIds.error, activity, stmsg);
                BasePage.dismissProgress();
                return;
            } catch (Exception ex) {
                // Parse and key errors are only printed to the log; the user sees no message, and
                // progress was already closed above.
                ex.printStackTrace();
            }
        }

    }
}
