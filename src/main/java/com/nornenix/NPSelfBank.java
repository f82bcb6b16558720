/*
 * Bank selection screen: onCreate requests the bank list from the remote service, and
 * parseBankList turns the JSON reply into CodeMessage entries shown in a recycler. postRequest
 * sends later calls to the same service through a client with 120-second timeouts and a plain text
 * body. getCachedView memoizes view lookups for the submit button and the list views.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickDispatcher2;
import com.norvalia.kmpautotextview.ItemClickHandler;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.nornenix.BeansLib.CodeMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.a;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NPSelfBank extends MainActivity {
    /**
     * View cache keyed by id and filled lazily by getCachedView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public final ArrayList bankSelection = new ArrayList();
    /**
     * Parsed banks; parseBankList rebuilds this list on each successful response.
     */
    public ArrayList bankList;
    public com.nornenix.adpter.SuggestionAdapter bankAdapter;
    public String lastInput = "";
    public String lastValue = "";
    public String serviceCode = "7";

    public AutoCompleteTextView bankInput;

    @Override
    public final void onCreate(Bundle savedInstanceStare) {
        super.onCreate(savedInstanceStare);
        setContentView(LayoutIds.activity_npselfbank);
        ActionBar actionBar = getSupportActionBar();
        String colorCode = a.r;
        int parseColor = Color.parseColor(colorCode);
        ColorDrawable colorDrawable = new ColorDrawable(parseColor);
        actionBar.setBackgroundDrawable(colorDrawable);
        bankInput = (AutoCompleteTextView) findViewById(ViewIdResources.np_edtbankList);

        // The progress dialog is shown before the bank list request is posted with an empty body
        // parameter.
        showProgressDialog(this);
        String url = "https://api.servicehub.example/NPWAPI/AEPS1Service.ashx?&Method=101";
        AndroidNetworking.post(url).setPriority(Priority.MEDIUM).addBodyParameter("").build().getAsString(new ResponseDispatcher(this,4));

        bankInput.setOnItemClickListener(new ItemClickHandler(this, 1));

        // Looked up through the cache, so later lookups of the same id reuse this view.
        Button btnSubmit = (Button) getCachedView(ViewIdResources.btn_npsumbit);
        btnSubmit.setOnClickListener(new ClickDispatcher2(this, 12));
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then the home page is started with a slide
        // transition.
        super.onBackPressed();
        Intent intent = new Intent(NPSelfBank.this, NPHomePage.class);
        startActivity(intent);
        overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
    }
    /**
     * Returns the view for id i and caches any view found. A missing view yields null and is
     * looked up again on the next call.
     */
    public final View getCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view =(View) linkedHashMap.get(i);
        if (view == null) {
            View viewById = findViewById(i);
            if (viewById != null) {
                linkedHashMap.put(i, viewById);
                return viewById;
            }
            return null;
        }
        return view;
    }

    /**
     * Appends apiEndpoint as the query string after "?" and posts requestBody as text. Each call
     * shows the progress dialog and builds a new client with 120-second connect, read and write
     * timeouts.
     */
    public final void postRequest(String apiEndpoint, String requestBody) {
        showProgressDialog(this);
        OkHttpClient.Builder mBuilder = new OkHttpClient().newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        mBuilder.connectTimeout(120L, timeUnit);
        mBuilder.readTimeout(120L, timeUnit);
        mBuilder.writeTimeout(120L, timeUnit);
        OkHttpClient okHttpClient = new OkHttpClient(mBuilder);
        AndroidNetworking.post("https://api.servicehub.example/NPWAPI/AEPS1Service.ashx?" + apiEndpoint).setPriority(Priority.MEDIUM).setContentType("application/text").addStringBody(requestBody).setOkHttpClient(okHttpClient).build().getAsString(new ApiResponseHandler(this, 7));
    }

    public static final void parseBankList(NPSelfBank activity, JSONObject response) {
        try {
            // Only STCODE 0 counts as success; any other code shows STMSG in an error alert.
            if (response.getInt("STCODE") == 0) {
                // Each successful response replaces the list rather than appending to it.
                activity.bankList = new ArrayList();
                Object obj = response.get("STMSG");
                // STMSG may be an array of banks or a single bank object; each bank becomes a
                // CodeMessage built from BKID and BKNM.
                if (obj instanceof JSONArray) {
                    JSONArray bankArray = response.getJSONArray("STMSG");
                    int i = 0;
                    do {
                        // In the array form a "Select" entry with code 0 goes first, so two banks
                        // give three rows; the single-object form gets no such entry. With an
                        // empty array, getJSONObject(0) throws, the catch prints the exception,
                        // and bankList holds only "Select" with no adapter set.
                        if (i == 0) {
                            CodeMessage codeMessage = new CodeMessage();
                            codeMessage.code = 0;
                            codeMessage.message = "Select";

                            activity.bankList.add(codeMessage);
                        }
                        JSONObject bankObject = bankArray.getJSONObject(i);
                        CodeMessage codeMessage = new CodeMessage();
                        codeMessage.code = bankObject.getInt("BKID");
                        codeMessage.message = bankObject.getString("BKNM");
                        activity.bankList.add(codeMessage);
                        i++;
                    } while (i < bankArray.length());
                } else if (obj instanceof JSONObject) {
                    JSONObject bankObject = response.getJSONObject("STMSG");
                    CodeMessage codeMessage = new CodeMessage();
                    codeMessage.code = bankObject.getInt("BKID");
                    codeMessage.message = bankObject.getString("BKNM");
                    activity.bankList.add(codeMessage);
                }
                // When STMSG is neither an array nor an object the list stays empty and the bank
                // name label is hidden.
                if (activity.bankList != null && activity.bankList.size() > 0) {
                    ReportRowAdapter reportRowAdapter = new ReportRowAdapter(activity.bankList,1);
                    ((RecyclerView) activity.getCachedView(ViewIdResources.rv_bankList)).setLayoutManager(new LinearLayoutManager(activity));
                    ((RecyclerView) activity.getCachedView(ViewIdResources.rv_bankList)).setItemAnimator(new DefaultItemAnimator());
                    ((RecyclerView) activity.getCachedView(ViewIdResources.rv_bankList)).setAdapter(reportRowAdapter);
                    ((TextView) activity.getCachedView(ViewIdResources.txt_bankname)).setVisibility(View.VISIBLE);
                    return;
                }
                ((TextView) activity.getCachedView(ViewIdResources.txt_bankname)).setVisibility(View.GONE);
                return;
            }
            String string = response.getString("STMSG");
            showAlertDialog(DrawableIds.nperror, activity, string);
        } catch (JSONException e) {
            // Malformed JSON or missing keys are only printed; no alert is shown.
            e.printStackTrace();
        }
    }
}
