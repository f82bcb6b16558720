/*
 * Sets up a report filter screen with a status spinner, a mobile-number field, from and to date
 * fields and a report button. Status names and ids come from two string-array resources paired by
 * index into statusMap, so a chosen name can be turned into its id. Both dates start at today in
 * the activity's int fields and show as unpadded day/month/year text; taps open pickers through
 * DatePickerOpener, mode 0 for the from date and 1 for the to date, and the report button's
 * listener gets the activity, both date views, the mobile field and 6.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.nornenix.adpter.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

// Representa a la clase NP_IPCreditcardReport
/**
 * Name : NP_IPCreditcardReport
 * Description : NP_IPCreditcardReport
 */
public class NP_IPCreditcardReport extends MainActivity {
    public static final int DEFAULT_FLAG = 0;


    public Spinner statusSpinner;
    public String fromDateText;
    public String toDateText;
    /**
     * To-date parts, seeded from today; the month is kept 1-based, 1 to 12.
     */
    public int toDay, toMonth, toYear;
    public String dateText;
    public int currentYear, currentMonth, currentDay;
    public String pendingDate;
    /**
     * Mirrors statusMap keyed by display name; the spinner shows names and the map supplies
     * the id.
     */
    public final ArrayList statusArray = new ArrayList<>();

    /**
     * Raw map from status display name to id, created fresh in each onCreate.
     */
    public HashMap statusMap;

    public static final int START_INDEX=0;

    /** Metodo de navegacion hacia atras a traves del boton back del dispositivo **/
    @Override
    public void onBackPressed() {
        // The superclass call runs first, then the report list screen is started with a slide-back
        // animation.
        super.onBackPressed();
        Intent i = new Intent(NP_IPCreditcardReport.this, NPReportList.class);
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /** Metodo oncreate **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npipcreditcard_report);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(kotlin.jvm.a.r)));
        statusMap = new HashMap<>();

        statusSpinner =  findViewById(ViewIdResources.npcredit_status);

        final TextView frmdate= findViewById(ViewIdResources.setnpcreditFromdate);
        final TextView txttodate= findViewById(ViewIdResources.setnpcreditTodate);
        Button btnReport =  findViewById(ViewIdResources.btn_npcreditreport);
        final EditText etmobileno =  findViewById(ViewIdResources.et_creditmobileno);

        // The local copy shadows the field; if the view was found it is made visible, overriding
        // any hidden state set by the layout.
        Spinner statusSpinner = this.statusSpinner;
        if (statusSpinner != null)
            statusSpinner.setVisibility(View.VISIBLE);


        String[] resstatusname = getResources().getStringArray(NpResourceIds.np_statusOption);
        String[] resstatusid = getResources().getStringArray(NpResourceIds.np_statusID);

        ArrayList<String> arraystatusname = new ArrayList<>(Arrays.asList(resstatusname));
        // Pairs by index over the names array, so the ids array needs at least as many entries; a
        // repeated name keeps its last id.
        for (int i = 0; i < resstatusname.length; i++) {
            statusMap.put(resstatusname[i], resstatusid[i]);

        }

        AutoCompleteAdapter statusAdapter = new AutoCompleteAdapter(NP_IPCreditcardReport.this, LayoutIds.np_listview_raw, R.id.desc, arraystatusname);
        statusSpinner.setAdapter(statusAdapter);

        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so March reads as 2 and is stored as 3.
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentDay = c.get(Calendar.DAY_OF_MONTH);
        toYear = currentYear;
        toMonth = currentMonth;
        toDay = currentDay;
        fromDateText = currentDay + "/" + currentMonth + "/"
                + currentYear;
        toDateText = toDay + "/" + toMonth + "/"
                + toYear;

        dateText = currentDay + "/" + currentMonth + "/" + currentYear;
        frmdate.setText(dateText);
        txttodate.setText(dateText);


        frmdate.setOnClickListener(new DatePickerOpener(this, frmdate, 0));
        txttodate.setOnClickListener(new DatePickerOpener(this, txttodate, 1));
        btnReport.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.k(this,frmdate,txttodate,etmobileno,6));

    }


}
