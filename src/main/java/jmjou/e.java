package jmjou;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DrawableIds;
import com.norvalia.AsyncLib.BackgroundFetch;
import com.norvalia.AsyncLib.PatternListTask;
import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.AsyncLib.ServiceTask;
import com.norvalia.AsyncLib.TopupReceiveTask;
import com.norvalia.BasePage;
import android.content.Intent;

import com.nornenix.AnimationRes;
import com.nornenix.MainActivity;
import com.nornenix.NPAEPSReport;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAepsrptlist;
import com.nornenix.BeansLib.AadharPayReportItem;
import com.nornenix.interface_.JsonResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * App code that the obfuscator merged into a class of PhonePe's obfuscated package (it is not part
 * of PhonePe): the kind picks the role.
 * <ul>
 * <li>8 to 19: the error listener of a request, paired with the reply listener
 * com.google.firebase.platforminfo.c of kind two lower; the progress closes and the error is shown
 * with the request's code (the code its reply listener logs).</li>
 * <li>23: the holder of the application context (b_3) that the event uploader reads.</li>
 * <li>26: the reply listener of the AEPS transaction report of NPAEPSReport (b_3): the rows are
 * shared through kotlin.jvm.a.v and listed by NPAepsrptlist.</li>
 * <li>27: the reply listener of an Aadhaar Pay transaction of NPAdharpay (b_3): the JSON reply
 * goes to the screen's receipt handler.</li>
 * </ul>
 */
public final class e implements Response.ErrorListener, StringRequestListener, JsonResponseListener {

    public final int kind;
    /** The request (kinds 8 to 19) or the application context (kind 23). */
    public final Object b_3;

    public e(Object target, int kind) {
        this.kind = kind;
        this.b_3 = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Context context;
        String code;
        switch (kind) {
            case 8:
                context = (Context) ((ServiceTask) b_3).listener;
                code = "601";
                break;
            case 9:
                context = (Context) ((RequestTask) b_3).context;
                code = "151";
                break;
            case 11:
                context = (Context) ((com.google.firebase.messaging.v) b_3).b_3;
                code = "621";
                break;
            case 12:
                context = (Context) ((BackgroundFetch) b_3).context;
                code = "941";
                break;
            case 13:
                context = (Context) ((RequestTask) b_3).context;
                code = "221";
                break;
            case 14:
                context = (Context) ((BackgroundFetch) b_3).context;
                code = "431";
                break;
            case 15:
                context = ((PatternListTask) b_3).activity;
                code = "301";
                break;
            case 16:
                context = (Context) ((RequestTask) b_3).context;
                code = "731";
                break;
            case 17:
                context = ((TopupReceiveTask) b_3).context;
                code = "441";
                break;
            case 18:
                context = (Context) ((BackgroundFetch) b_3).context;
                code = "641";
                break;
            default:
                context = (Context) ((RequestTask) b_3).context;
                code = "841";
                break;
        }
        BasePage.dismissProgress();
        BasePage.showToastDialog(DrawableIds.error, context, BasePage.getErrorMessage(context, code, error));
    }

    /**
     * Kind 27: the transaction reply. Only the text from the first "{" to the last "}" is parsed, as
     * for the other NP replies; a reply without JSON is shown as it is.
     */
    @Override
    public void onResponse(String response) {
        NPAdharpay adharpay = (NPAdharpay) b_3;
        adharpay.dismissProgressDialog();
        if (response.contains("{")) {
            try {
                JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                new com.airbnb.lottie.network.e(adharpay, kind).onJsonResponse(json);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, adharpay, response);
        }
    }

    /** Kind 27: the request failed; the progress closes and the error is shown. */
    @Override
    public void onError(ANError anError) {
        NPAdharpay adharpay = (NPAdharpay) b_3;
        adharpay.dismissProgressDialog();
        MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, adharpay, anError.toString());
    }

    /**
     * Kind 26: the AEPS transaction report. A non-zero STCODE shows STMSG; the rows, one object or
     * an array, are appended to the screen's operatorList, and the list screen opens only when at
     * least one row exists, as for the Aadhaar Pay report.
     */
    @Override
    public void onJsonResponse(JSONObject jsonObject) {
        NPAEPSReport report = (NPAEPSReport) b_3;
        boolean isArray;
        try {
            if (jsonObject.getInt("STCODE") != 0) {
                MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, report, jsonObject.getString("STMSG"));
                return;
            }
            isArray = jsonObject.get("STMSG") instanceof JSONArray;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        ArrayList list = report.operatorList;
        try {
            if (isArray) {
                JSONArray jsonArray = jsonObject.getJSONArray("STMSG");
                for (int index = 0; index < jsonArray.length(); index++) {
                    list.add(buildReportItem(jsonArray.getJSONObject(index)));
                }
            } else {
                list.add(buildReportItem(jsonObject.getJSONObject("STMSG")));
            }
            if (list.size() > 0) {
                kotlin.jvm.a.v = list;
                Intent intent = new Intent(report, NPAepsrptlist.class);
                intent.putExtra("page_type", "aeps");
                report.startActivity(intent);
                report.overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left);
                report.finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static AadharPayReportItem buildReportItem(JSONObject entry) throws org.json.JSONException {
        AadharPayReportItem item = new AadharPayReportItem();
        item.transactionId = entry.getString("TRNID");
        item.transactionDate = entry.getString("TRNDATE");
        item.transactionType = entry.getString("TRNTYP");
        item.aadhaarNo = entry.getString("UIDVID");
        item.customerMobile = entry.getString("CMOBNO");
        item.bankName = entry.getString("BKNM");
        item.amount = entry.getString("AMT");
        item.bankRefNo = entry.getString("BRNO");
        item.statusDescription = entry.getString("STATUS");
        item.firmName = entry.getString("FRNM");
        item.charge = entry.getString("CCF");
        item.availableBalance = entry.getString("ABL");
        return item;
    }
}
