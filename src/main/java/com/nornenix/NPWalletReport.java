/*
 * Sets up the wallet report filter screen: a status spinner, a mobile-number field, from and to
 * date fields and a report button. Status names and ids come from two string-array resources
 * paired by index, so statusMap can turn a chosen name into its id. Both dates start at today,
 * held in the activity's int fields and shown as unpadded day/month/year text. Tapping a date
 * opens a picker through WalletDatePickerClickListener, mode 0 for the from date and 1 for the to
 * date.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.nornenix.adpter.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

// Representa a la clase NPWalletReport
/**
 * Name : NPWalletReport
 * Description : NPWalletReport
 */
public class NPWalletReport extends MainActivity {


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
     * Mirrors statusMap keyed by display name; the spinner shows names and the map gives the
     * id to send.
     */
    public final ArrayList statusArray = new ArrayList<>();

    /**
     * Raw map from status display name to status id, created fresh in each onCreate.
     */
    public HashMap statusMap;

    public static final int START_INDEX=0;

    /** Metodo de navegacion hacia atras a traves del boton back del dispositivo **/
    @Override
    public void onBackPressed() {
        // The superclass call runs first, then the report list screen is started with a slide-back
        // animation.
        super.onBackPressed();
        Intent i = new Intent(NPWalletReport.this, NPReportList.class);
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /** Metodo oncreate **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npwallet_report);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(kotlin.jvm.a.r)));
        statusMap = new HashMap<>();

        statusSpinner =  findViewById(ViewIdResources.wallet_status);

        final TextView frmdate= findViewById(ViewIdResources.setwalletFromdate);
        final TextView txttodate= findViewById(ViewIdResources.setwalletTodate);
        Button btnReport =  findViewById(ViewIdResources.btn_walletreport);
        final EditText etmobileno =  findViewById(R.id.mobileno);


        String[] resstatusname = getResources().getStringArray(NpResourceIds.np_statusOption);
        String[] resstatusid = getResources().getStringArray(NpResourceIds.np_statusID);

        ArrayList<String> arraystatusname = new ArrayList<>(Arrays.asList(resstatusname));
        // The loop runs over the names array, so the ids array needs at least as many entries; a
        // repeated name keeps the id of its last occurrence.
        for (int i = 0; i < resstatusname.length; i++) {
            statusMap.put(resstatusname[i], resstatusid[i]);

        }

        AutoCompleteAdapter statusAdapter = new AutoCompleteAdapter(NPWalletReport.this, LayoutIds.np_listview_raw, R.id.desc, arraystatusname);
        statusSpinner.setAdapter(statusAdapter);

        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so one is added: March reads as 2 and is stored as 3.
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentDay = c.get(Calendar.DAY_OF_MONTH);
        toYear = currentYear;
        toMonth = currentMonth;
        toDay = currentDay;
        // Parts are joined without zero padding, so day 5 of month 3 gives "5/3/" followed by the
        // year.
        fromDateText = currentDay + "/" + currentMonth + "/"
                + currentYear;
        toDateText = toDay + "/" + toMonth + "/"
                + toYear;

        dateText = currentDay + "/" + currentMonth + "/" + currentYear;
        frmdate.setText(dateText);
        txttodate.setText(dateText);

        frmdate.setOnClickListener(new WalletDatePickerClickListener(this,frmdate,0));
        txttodate.setOnClickListener(new WalletDatePickerClickListener(this,txttodate,1));
        btnReport.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.k(this,frmdate,txttodate,etmobileno,5));
        }





}
