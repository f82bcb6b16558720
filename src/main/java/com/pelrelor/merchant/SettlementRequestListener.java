/*
 * Receives the reply to a settlement charge query, with mode 0 for an AEPSSettlement screen and
 * any other mode for a PGSettlement screen. onResponse casts activity to match the mode and takes
 * the JSON between the first "{" and the last "}" of the reply. A zero MRRESP.STCODE builds a
 * confirmation text from STMSG's STYPE, CHG and TAMT plus the bank details, and shows it in a
 * dialog handled by ApiResponseHandler (code 16) or ResponseDispatcher2 (code 28). Any other code
 * shows STMSG as an error toast. onError logs the failure, dismisses progress and shows the common
 * error message.
 */
package com.pelrelor.merchant;

import android.util.Log;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.TransactionBean2;
import com.norvalia.LogHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.DrawableIds;
import com.nornenix.ApiResponseHandler;
import com.nornenix.ResponseDispatcher2;

import org.json.JSONObject;

public final class SettlementRequestListener implements StringRequestListener {
    /**
     * Mode must match the activity's real class, because the casts below would otherwise throw
     * ClassCastException; the mode-0 cast sits outside the try.
     */
    public final int mode;
    public final BaseActivity activity;
    /**
     * The amount is added to the text as a double, so 500 shows as "500.0".
     */
    public final double amount;
    public final String accountNo;

    public SettlementRequestListener(BaseActivity activity, double amount, String accountNo, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.amount = amount;
        this.accountNo = accountNo;
    }

    @Override
    public final void onResponse(String response) {
        switch (mode) {
            case 0:
                AEPSSettlement aEPSSettlement = (AEPSSettlement) activity;
                // An empty body returns at once, before the progress dismissal below.
                if (response.isEmpty()) {
                    return;
                }
                try {
                    // The JSON payload sits inside the SOAP response text
                    JSONObject myResponse = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    JSONObject jobj = myResponse.getJSONObject("MRRESP");
                    // A missing MRRESP or STCODE throws JSONException before dismissProgress runs,
                    // and the catch shows the common error.
                    int statuscode = jobj.getInt("STCODE");
                    BasePage.dismissProgress();
                    Log.d("DevTag", jobj.toString());
                    // With code 0, STMSG is read as an object; with any other code, it is read as
                    // a plain message string.
                    if (statuscode == 0) {
                        JSONObject json_data = jobj.getJSONObject("STMSG");
                        String confirmMsg = "Type : " + json_data.getString("STYPE") + "\nAmount : " + amount
                                + "\nCharge : " + json_data.getString("CHG")
                                + "\nTransfer Amount : " + json_data.getString("TAMT") + "\n";
                        // A checked wallet radio means no bank transfer, so the bank lines read
                        // N/A.
                        if (!aEPSSettlement.walletRadio.isChecked()) {
                            // The spinner position indexes processList, so the list must stay in
                            // step with the spinner adapter or the wrong bank name shows.
                            TransactionBean2 tbean2 = (TransactionBean2) aEPSSettlement.processList.get(aEPSSettlement.bankSpinner.getSelectedItemPosition());
                            confirmMsg += "Bank Name : " + tbean2.status + "\nAccount No : " + accountNo;
                        } else {
                            confirmMsg += "Bank Name : N/A \nAccount No : N/A";
                        }
                        // The dialog's handler gets this listener, which carries amount and
                        // accountNo, under code 16.
                        aEPSSettlement.showConfirmDialog(aEPSSettlement, confirmMsg, new ApiResponseHandler(this, 16));


                    } else {
                        String msg = jobj.getString("STMSG");
                        BasePage.showToastDialog(DrawableIds.error, aEPSSettlement, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorMessage = aEPSSettlement.getResources().getString(StringResourceIds.common_error);
                    BasePage.showToastDialog(DrawableIds.error, aEPSSettlement, errorMessage);
                }
                return;
            default:
                PGSettlement pGSettlement = (PGSettlement) activity;
                if (response.isEmpty()) {
                    return;
                }
                try {
                    JSONObject myResponse = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    JSONObject jobj = myResponse.getJSONObject("MRRESP");
                    int statuscode = jobj.getInt("STCODE");
                    BasePage.dismissProgress();
                    Log.d("DevTag", jobj.toString());
                    if (statuscode == 0) {
                        JSONObject json_data = jobj.getJSONObject("STMSG");
                        String confirmMsg = "Type : " + json_data.getString("STYPE") + "\nAmount : " + amount
                                + "\nCharge : " + json_data.getString("CHG")
                                + "\nTransfer Amount : " + json_data.getString("TAMT") + "\n";
                        // Here a checked wallet radio adds no bank lines, so the text ends after
                        // the Transfer Amount line.
                        if (!pGSettlement.walletRadio.isChecked()) {
                            // The position indexes dataList, the bank list the spinner shows.
                            TransactionBean2 tbean2 = (TransactionBean2) pGSettlement.dataList.get(pGSettlement.bankSpinner.getSelectedItemPosition());
                            confirmMsg += "Bank Name : " + tbean2.status + "\nAccount No : " + accountNo;
                        } else {
                            confirmMsg += "";
                        }
                        // The PG dialog's handler is ResponseDispatcher2 with code 28.
                        pGSettlement.showInfoDialog(pGSettlement, confirmMsg, new ResponseDispatcher2(this, 28));


                    } else {
                        String msg = jobj.getString("STMSG");
                        BasePage.showToastDialog(DrawableIds.error, pGSettlement, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorMessage = pGSettlement.getResources().getString(StringResourceIds.common_error);
                    BasePage.showToastDialog(DrawableIds.error, pGSettlement, errorMessage);
                }
        }
    }

    @Override
    public final void onError(ANError anError) {
        switch (mode) {
            case 0:
                if (anError.getErrorCode() != 0) {
                    // The nested LogHelper calls run innermost first (code, then body, then
                    // detail), and each is handed the same builder along with its label and tag.
                    LogHelper.logErrorDetail(anError, LogHelper.logErrorBody(anError, LogHelper.logErrorCodeAndReset(anError, new StringBuilder("onError errorCode : "), "DevTag", "onError errorBody : "), "DevTag", "onError errorDetail : "), "DevTag");
                } else {
                    // An error code of 0 logs the detail only.
                    LogHelper.logErrorDetail(anError, new StringBuilder("onError errorDetail : "), "DevTag");
                }

                // The cast comes after logging, so the error is logged even if mode and activity
                // type do not match.
                AEPSSettlement aEPSSettlement = (AEPSSettlement) activity;

                BasePage.dismissProgress();
                String errorMessage = aEPSSettlement.getResources().getString(StringResourceIds.common_error);
                BasePage.showToastDialog(DrawableIds.error, aEPSSettlement, errorMessage);
                return;
            default:
                if (anError.getErrorCode() != 0) {
                    LogHelper.logErrorDetail(anError, LogHelper.logErrorBody(anError, LogHelper.logErrorCodeAndReset(anError, new StringBuilder("onError errorCode : "), "DevTag", "onError errorBody : "), "DevTag", "onError errorDetail : "), "DevTag");
                } else {
                    LogHelper.logErrorDetail(anError, new StringBuilder("onError errorDetail : "), "DevTag");
                }

                PGSettlement pGSettlement = (PGSettlement) activity;

                BasePage.dismissProgress();
                String errorMessage2 = pGSettlement.getResources().getString(StringResourceIds.common_error);
                BasePage.showToastDialog(DrawableIds.error, pGSettlement, errorMessage2);
        }
    }
}
