/*
 * Sets up the AEPS report filter screen: status and transaction type spinners filled from paired
 * string arrays, from and to date fields that default to today, and a report button. Labels from
 * both arrays are mapped to their ids in statusMap. The date fields open pickers through
 * DateButtonListener, and ReportSubmitListener in mode 0 receives the date, mobile and UID fields.
 * Back returns to NPReportList.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nornenix.adpter.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class NPAEPSReport extends MainActivity {

    // ── Constants ─────────────────────────────────────────────────────────────

    public static final int NO_ACTION = 0;

    // ── Date / day / month / year fields ─────────────────────────────────────

    public int fromYear, fromMonth, fromDay;
    /**
     * Both dates are held as separate day, month and year values with one-based months, and
     * onCreate sets them to today.
     */
    public int toYear,   toMonth,   toDay;

    public String dateText;
    public String fromDate;
    public String toDate;
    /**
     * Start values of the selected status and type ids; nothing in this class changes them.
     */
    public String selectedStatusId = "-1";
    public String selectedTypeId   = "0";

    // ── Views ─────────────────────────────────────────────────────────────────

    public Spinner  walletStatusSpinner;
    public Spinner  transactionTypeSpinner;
    public TextView operatorListView;

    // ── Collections ───────────────────────────────────────────────────────────

    public HashMap statusMap;
    public final ArrayList operatorList = new ArrayList();

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.np_aepsreport);
        // The action bar colour is parsed from the colour string kotlin.jvm.a.r. parseColor throws
        // IllegalArgumentException if that string is not a valid colour.
        int color = Color.parseColor(kotlin.jvm.a.r);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        this.statusMap = new HashMap<>();

        walletStatusSpinner     = (Spinner)  findViewById(ViewIdResources.wallet_status);
        transactionTypeSpinner  = (Spinner)  findViewById(ViewIdResources.sp_trntype);
        TextView fromDateView   = (TextView) findViewById(ViewIdResources.setwalletFromdate);
        TextView toDateView     = (TextView) findViewById(ViewIdResources.setwalletTodate);
        operatorListView        = (TextView) findViewById(ViewIdResources.txt_oprlist);
        Button   reportButton   = (Button)   findViewById(ViewIdResources.btn_walletreport);
        EditText uidField       = (EditText) findViewById(ViewIdResources.txt_uid);
        EditText mobileField    = (EditText) findViewById(R.id.mobileno);

        // Hide unused operator fields for AEPS report
        ((LinearLayout) findViewById(ViewIdResources.ll_opr)).setVisibility(View.GONE);
        // The mobile field is hidden but is still handed to ReportSubmitListener below.
        mobileField.setVisibility(View.GONE);

        // Status spinner
        String[] statusLabels = getResources().getStringArray(NpResourceIds.np_statusOption);
        String[] statusIds    = getResources().getStringArray(NpResourceIds.np_statusID);
        ArrayList<String> statusList = new ArrayList<>(Arrays.asList(Arrays.copyOf(statusLabels, statusLabels.length)));

        // Transaction type spinner
        String[] typeLabels = getResources().getStringArray(NpResourceIds.np_statusttOption);
        String[] typeIds    = getResources().getStringArray(NpResourceIds.np_statusttID);
        ArrayList<String> typeList = new ArrayList<>(Arrays.asList(Arrays.copyOf(typeLabels, typeLabels.length)));

        operatorListView.setVisibility(View.GONE);

        // Build map for status spinner
        for (int i = 0; i < statusLabels.length; i++) {
            // Label i maps to id i, so each id array must be at least as long as its label array,
            // or the loop throws ArrayIndexOutOfBoundsException.
            this.statusMap.put(statusLabels[i], statusIds[i]);
        }
        AutoCompleteAdapter statusAdapter = new AutoCompleteAdapter(this, LayoutIds.np_listview_raw, R.id.desc, statusList);
        walletStatusSpinner.setAdapter(statusAdapter);

        // Build map for type spinner
        for (int i = 0; i < typeLabels.length; i++) {
            // Type labels go into the same statusMap as status labels, so a label present in both
            // arrays keeps the type id, which is written last.
            this.statusMap.put(typeLabels[i], typeIds[i]);
        }
        AutoCompleteAdapter typeAdapter = new AutoCompleteAdapter(this, LayoutIds.np_listview_raw, R.id.desc, typeList);
        transactionTypeSpinner.setAdapter(typeAdapter);

        // Default date range = today
        Calendar cal = Calendar.getInstance();
        fromYear  = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one keeps the fields one-based; the third month
        // is stored as 3.
        fromMonth = cal.get(Calendar.MONTH) + 1;
        fromDay   = cal.get(Calendar.DAY_OF_MONTH);
        toYear  = fromYear;
        toMonth = fromMonth;
        toDay   = fromDay;

        fromDate = fromDay + "/" + fromMonth + "/" + fromYear;
        toDate   = toDay   + "/" + toMonth   + "/" + toYear;
        // Both views start with the same text because from and to both equal today. There is no
        // zero padding, so day 5 of month 3 shows as 5/3/ followed by the year.
        dateText = fromDay + "/" + fromMonth + "/" + fromYear;
        fromDateView.setText(dateText);
        toDateView.setText(dateText);

        fromDateView.setOnClickListener(new DateButtonListener(this, fromDateView, 0));
        toDateView.setOnClickListener(new DateButtonListener(this, toDateView, 1));

        // Mode 0 here, whereas NPAdharPayReport builds the same listener with mode 1.
        reportButton.setOnClickListener(new ReportSubmitListener(this, fromDateView, toDateView, mobileField, uidField, 0));
    }

    // ── Navigation ────────────────────────────────────────────────────────────

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, NPReportList is started with a slide animation.
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
