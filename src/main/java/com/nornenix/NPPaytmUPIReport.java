/*
 * Sets up a report screen with a status spinner, two date fields and a submit button; the operator
 * row and the mobile number field are hidden. statusMap is filled from two pairs of parallel label
 * and id arrays, but only the first label array appears in the spinner. Both dates default to
 * today, and the submit listener is handed the date views and the mobile view. Pressing back
 * returns to the report list.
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

import androidx.appcompat.app.ActionBar;

import com.nornenix.adpter.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class NPPaytmUPIReport extends MainActivity {
    public int currentYear,currentMonth,todayYear,todayMonth,todayDay,currentDay;
    public String fromDate;
    public String fromDateDefault;
    public String toDateDefault;
    public String selectedStatusId = "-1";
    public final ArrayList selectedItems = new ArrayList();
    public Spinner statusSpinner;
    /**
     * Label-to-id lookup holding both the status options and the second option set. A label
     * present in both keeps the id from the second set, because that set is put last.
     */
    public HashMap statusMap;
    public TextView operatorText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.np_paytmupi_report);
        ActionBar actionBar = getSupportActionBar();
        String colorCode = kotlin.jvm.a.r;
        int parseColor = Color.parseColor(colorCode);
        ColorDrawable colorDrawable = new ColorDrawable(parseColor);
        actionBar.setBackgroundDrawable(colorDrawable);
        statusMap = new HashMap<String, String>();
        statusSpinner = (Spinner) findViewById(ViewIdResources.wallet_status);
        TextView fromDateTextView = (TextView) findViewById(ViewIdResources.setwalletFromdate);

        TextView toDateTextView = (TextView) findViewById(ViewIdResources.setwalletTodate);
        operatorText = (TextView) findViewById(ViewIdResources.txt_oprlist);
        Button rechargestatus = (Button) findViewById(ViewIdResources.btn_walletreport);
        EditText mobilenonum = (EditText) findViewById(ViewIdResources.mobileno);
        LinearLayout llOperator = (LinearLayout) findViewById(ViewIdResources.ll_opr);
        llOperator.setVisibility(View.GONE);
        mobilenonum.setVisibility(View.GONE);

        String[] itemsStatus = getResources().getStringArray(NpResourceIds.np_statusOption);
        String[] itemsID = getResources().getStringArray(NpResourceIds.np_statusID);
        // Whole-array copy into a mutable list; an empty resource array gives an empty list.
        ArrayList<String> statusList = itemsStatus.length != 0 ? new ArrayList(Arrays.asList(itemsStatus).subList(0, itemsStatus.length)) : new ArrayList();
        String[] itemstt = getResources().getStringArray(NpResourceIds.np_statusttOption);
        String[] itemttID = getResources().getStringArray(NpResourceIds.np_statusttID);
        ArrayList statuttList = itemstt.length != 0 ? new ArrayList(Arrays.asList(itemstt).subList(0, itemstt.length)) : new ArrayList();

        // itemsID must be at least as long as itemsStatus, or indexing throws.
        for(int i=0;i<itemsStatus.length;i++)
        {
            statusMap.put(itemsStatus[i],itemsID[i]);
        }
        AutoCompleteAdapter adpnew =
                new AutoCompleteAdapter(this, LayoutIds.np_listview_raw,ViewIdResources.desc,statusList);     // created adapter using context

        statusSpinner.setAdapter(adpnew);

        // The same parallel-array rule holds for itemstt and itemttID. These entries go into
        // statusMap but are never added to the spinner adapter.
        for(int i=0;i<itemstt.length;i++)
        {
            statusMap.put(itemstt[i],itemttID[i]);
        }
        // operatorText is hidden together with its row, so it takes no input on this screen.
        operatorText.setVisibility(View.GONE);

        Calendar newCalender = Calendar.getInstance();
        currentYear = newCalender.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        currentMonth = newCalender.get(Calendar.MONTH) + 1;
        currentDay = newCalender.get(Calendar.DAY_OF_MONTH);
        todayYear = currentYear;
        todayMonth = currentMonth;
        todayDay = currentDay;

        // Dates are unpadded day/month/year, so the ninth of January reads "9/1/" followed by the
        // year.
        fromDateDefault = currentDay + "/" + currentMonth + "/" + currentYear;
        toDateDefault = todayDay + "/" + todayMonth + "/" + todayYear;
        fromDate = currentDay + "/" + currentMonth + "/" + currentYear;

        fromDateTextView.setText(fromDate);
        toDateTextView.setText(fromDate);
        // Flags 0 and 1 separate the from field and the to field for the shared listener class.
        fromDateTextView.setOnClickListener(new ReportFromDateClickListener(this,fromDateTextView,0));
        toDateTextView.setOnClickListener(new ReportFromDateClickListener(this,toDateTextView, 1));

        // Mode 3 is passed here together with the date views and the hidden mobile field.
        rechargestatus.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.k(this,
                fromDateTextView, toDateTextView, mobilenonum, 3));
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then the report list is restarted with a slide
        // transition.
        super.onBackPressed();
        Intent intent = new Intent(NPPaytmUPIReport.this, NPReportList.class);
        startActivity(intent);
        overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
    }
}
