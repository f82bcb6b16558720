/*
 * Screen for settling the AEPS wallet balance to a bank account. onCreate fills the payment mode
 * spinner from paired string arrays, asks the SOAP service for the agent bank list through
 * AgentBankListCallback, and wires the bank spinner and submit button to handlers in com.norvalia.
 * postRequest posts a text body to the AEPS service and picks the reply handler based on
 * defaultPaymentId. Views are looked up through viewCache.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.nornenix.adpter.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * NPAepsFundsettlemnt — Settle AEPS wallet balance to bank account
 */
public final class NPAepsFundsettlemnt extends MainActivity {

    public static final int NO_ACTION = 0;

    // ── State ─────────────────────────────────────────────────────────────────
    public ArrayList bankList;
    public com.norvalia.AdapterLib.DynamicSpinnerAdapter bankListAdapter;
    public String paymentMode       = "";
    public int    paymentModeIndex;
    public String accountNumber;
    public String bankName;
    public String bankId;
    /**
     * Starts at "8". postRequest uses ApiResponseHandler only when this field holds "9", and
     * ResponseDispatcher2 otherwise.
     */
    public String defaultPaymentId  = "8";
    public HashMap paymentModeMap;
    /**
     * Maps a view id to its view, so findCachedView calls findViewById once per id.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final View findCachedView(int viewId) {
        View cached = (View) this.viewCache.get(viewId);
        // A null lookup is not stored, so a missing view is searched for again on the next call.
        if (cached == null) {
            cached = findViewById(viewId);
            if (cached != null) {
                this.viewCache.put(viewId, cached);
            }
        }
        return cached;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npaepssettlement);

        int color = Color.parseColor(kotlin.jvm.a.r);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        // Populate payment mode spinner
        this.paymentModeMap = new HashMap();
        String[] modeLabels = getResources().getStringArray(NpResourceIds.np_paymentmode);
        String[] modeIds    = getResources().getStringArray(NpResourceIds.np_paymentid);
        ArrayList paymentModeList = new ArrayList(Arrays.asList(Arrays.copyOf(modeLabels, modeLabels.length)));

        // Fetch agent bank list (REQTYPE NPWAGABL, endpoint NPWA_GetAgentBankList)
        String bankListData = "<REQTYPE>NPWAGABL</REQTYPE>";
        try {
            // If the call throws, the trace is printed and the rest of onCreate still runs, so the
            // payment spinner, bank spinner listener and submit button are set up either way.
            callSoapService(bankListData, "NPWA_GetAgentBankList", this,
                    new AgentBankListCallback(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < modeLabels.length; i++) {
            // Each payment label maps to the id at the same index, so paymentModeMap turns a
            // chosen label into its id.
            this.paymentModeMap.put(modeLabels[i], modeIds[i]);
        }
        AutoCompleteAdapter paymentModeAdapter = new AutoCompleteAdapter(
                this, LayoutIds.np_listview_raw, R.id.desc, paymentModeList);
        ((Spinner) findCachedView(ViewIdResources.sp_nppaymentmode)).setAdapter(paymentModeAdapter);

        // Bank list spinner
        ((Spinner) findCachedView(ViewIdResources.sp_npbanklist)).setOnItemSelectedListener(
                new com.norvalia.SpinnerSelectionListener(this, 3));

        // Submit button
        ((Button) findCachedView(ViewIdResources.btn_fundnpsettsumbit)).setOnClickListener(
                new com.norvalia.ClickDispatcher2(this, 9));
    }

    public final void postRequest(String url, String data) {
        this.showProgressDialog(this);
        // The url argument is appended after the query mark of the service address, and data is
        // sent as the raw body with content type application/text.
        AndroidNetworking.post("https://api.paygateway.example/NPWAPI/AEPS1Service.ashx?" + url)
                .setPriority(Priority.MEDIUM)
                .setContentType("application/text")
                .addStringBody(data)
                .build()
                // the charge (Method 8) and the settlement itself (Method 9) each have their reply's handler
                .getAsString("9".equals(defaultPaymentId) ? new ApiResponseHandler(this, 2) : new ResponseDispatcher2(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, NPHomePage is started with a slide animation.
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
