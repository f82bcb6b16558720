/*
 * Builds a transaction report screen with a status spinner, an operator picker, from and to date
 * fields and a submit button, all wired in onCreate. The selectable services come from a local
 * database table through loadCachedRecords, which keeps only rows whose status column is 1. Only
 * when that yields nothing does onCreate request the service list remotely, sending a reportType
 * chosen from the launching intent. onResult is the callback that takes the operator picker's
 * choice, and populateReportList binds a non-empty result list to the report recycler.
 */
package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickDispatcher2;
import com.norvalia.LogHelper;
import com.nornenix.BeansLib.ServiceBean;
import com.nornenix.adpter.AutoCompleteAdapter;
import com.nornenix.adpter.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class NPOtherUtilitytransactionReport extends MainActivity implements ResultCallback{
    public static final int defaultMode = 0;
    public int currentYear,currentMonth,todayYear,todayMonth,todayDay,currentDay;
    public String fromDate;
    public String fromDateDefault;
    public String toDateDefault;
    /**
     * Service records offered for selection; loadCachedRecords replaces them only when the cache
     * yields at least one active row.
     */
    public ArrayList records;
    public Dialog progressDialog6;
    public TextView operatorText;
    public final String emptyText = "";
    public String selectedStatusId = "-1";
    public String selectedStatus = "";
    public final ArrayList selectedItems = new ArrayList();
    /**
     * Database helper behind loadCachedRecords, which closes it after every query.
     */
    public final DatabaseHelper cacheDb = new DatabaseHelper(NPOtherUtilitytransactionReport.this, "NP".concat(kotlin.jvm.a.m), kotlin.jvm.a.i_3);
    public Spinner statusSpinner;
    /**
     * Maps each status label shown in the spinner to its id, filled index by index from two
     * parallel string arrays.
     */
    public HashMap statusMap;
    public int reportType;
    public RecyclerView recyclerView;
    public com.cashfree.pg.ui.hidden.checkout.adapter.l reportAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npwallet_report);
        ActionBar actionBar = getSupportActionBar();
        String colorCode = kotlin.jvm.a.r;
        int parseColor = Color.parseColor(colorCode);
        ColorDrawable colorDrawable = new ColorDrawable(parseColor);
        actionBar.setBackgroundDrawable(colorDrawable);

        ArrayList<String> arrStartStation = new ArrayList<String>();
        statusMap = new HashMap<String, String>();
        records = new ArrayList();
        Intent intent = getIntent();
        // Without the "pagenm" extra, reportType keeps its default 0. With it, only an exact match
        // to the utility report title gives 0, and any other value gives 1.
        if (intent.hasExtra("pagenm")) {
            if (intent.getStringExtra("pagenm").equals(getResources().getString(StringIds.utilityreport)))
                reportType = 0;
            else
                reportType = 1;
        }
        statusSpinner = (Spinner) findViewById(ViewIdResources.wallet_status);
        TextView fromDateTextView = (TextView) findViewById(ViewIdResources.setwalletFromdate);

        TextView toDateTextView = (TextView) findViewById(ViewIdResources.setwalletTodate);
        operatorText = (TextView) findViewById(ViewIdResources.txt_oprlist);
        Button rechargestatus = (Button) findViewById(ViewIdResources.btn_walletreport);
        EditText mobilenonum = (EditText) findViewById(ViewIdResources.mobileno);
        LinearLayout llOperator = (LinearLayout) findViewById(ViewIdResources.ll_opr);
        llOperator.setVisibility(View.VISIBLE);
        mobilenonum.setVisibility(View.GONE);

        String[] itemsStatus = getResources().getStringArray(NpResourceIds.np_statusOption);
        String[] itemsID = getResources().getStringArray(NpResourceIds.np_statusID);
        // Copies the whole label array into a mutable list for the adapter; an empty array gives
        // an empty list.
        ArrayList<String> statusList = itemsStatus.length != 0 ? new ArrayList(Arrays.asList(itemsStatus).subList(0, itemsStatus.length)) : new ArrayList();

        operatorText.setOnClickListener(new ClickDispatcher2(this, 11));

        // itemsID must have at least as many entries as itemsStatus, or indexing throws
        // ArrayIndexOutOfBoundsException. A repeated label keeps the id of its last occurrence.
        for(int i=0;i<itemsStatus.length;i++)
        {
            statusMap.put(itemsStatus[i],itemsID[i]);
        }
        AutoCompleteAdapter adpnew =
                new AutoCompleteAdapter(this, LayoutIds.np_listview_raw,ViewIdResources.desc,statusList);     // created adapter using context

        statusSpinner.setAdapter(adpnew);

        Calendar newCalender = Calendar.getInstance();
        currentYear = newCalender.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added: March reads as 2 and becomes 3.
        currentMonth = newCalender.get(Calendar.MONTH) + 1;
        currentDay = newCalender.get(Calendar.DAY_OF_MONTH);
        todayYear = currentYear;
        todayMonth = currentMonth;
        todayDay = currentDay;

        // Dates are built as day/month/year without zero padding, so the fifth of March gives
        // "5/3/" followed by the year. Both the from and to fields default to today.
        fromDateDefault = currentDay + "/" + currentMonth + "/" + currentYear;
        toDateDefault = todayDay + "/" + todayMonth + "/" + todayYear;
        fromDate = currentDay + "/" + currentMonth + "/" + currentYear;

        fromDateTextView.setText(fromDate);
        toDateTextView.setText(fromDate);
        // Both date fields share one listener type and differ only in the trailing 0 for the from
        // field and 1 for the to field.
        fromDateTextView.setOnClickListener(new DatePickerClickListener(this,fromDateTextView, 0));
        toDateTextView.setOnClickListener(new DatePickerClickListener(this,toDateTextView, 1));

        try {
            // The cache is tried first, and a network request is made only when it holds no active
            // service.
            records = loadCachedRecords();
            if (records.size() <= 0) {
                // The request carries reportType as the OU element, e.g.
                // "<REQTYPE>NPWAGSL</REQTYPE><OU>1</OU>" for any page other than the utility
                // report.
                String strxml = "<REQTYPE>NPWAGSL</REQTYPE><OU>" + reportType + "</OU>";
                callSoapService(strxml, "NPWA_GetServiceList", NPOtherUtilitytransactionReport.this, new AgentBankListCallback(this, 6));
            }
        } catch (Exception e) {
            // A failing cache read or request setup is only printed, and records keeps whatever
            // was loaded so far.
            e.printStackTrace();
        }

        // The submit listener is given both date views and the hidden mobile number field,
        // together with mode 2.
        rechargestatus.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.k(this,
                fromDateTextView, toDateTextView, mobilenonum, 2));
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then the report list is started again with a slide
        // transition.
        super.onBackPressed();
        Intent intent = new Intent(NPOtherUtilitytransactionReport.this, NPReportList.class);
        startActivity(intent);
        overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
    }

    /**
     * Each non-empty call sets a fresh adapter and a fresh linear layout manager on the recycler.
     * An empty list leaves the recycler as it was.
     */
    public static final void populateReportList(NPOtherUtilitytransactionReport activity, ArrayList list) {
        if (list.size() > 0) {
            activity.reportAdapter = new com.cashfree.pg.ui.hidden.checkout.adapter.l(activity, list, "Report");
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
            activity.recyclerView.setLayoutManager(mLayoutManager);
            LogHelper.applyDefaultAnimator(activity.recyclerView);
            activity.recyclerView.setAdapter(activity.reportAdapter);
        }
    }

    /**
     * Returns only services flagged serviceStatus == 1; if none match, the previous records
     * list is returned unchanged rather than an empty one.
     */
    public final ArrayList loadCachedRecords() {
        DatabaseHelper databaseHelper = this.cacheDb;
        Cursor cursor = null;
        try {
            // Reads every row of the service table; the status filtering happens in Java below.
            cursor = databaseHelper.rawQuery2("Select * From " + databaseHelper.NPOtherserList);
            ArrayList arrayList = new ArrayList();
            // A null cursor or zero rows skips straight to returning the previous records.
            if (cursor != null && cursor.getCount() > 0) {
                // moveToFirst positions the cursor on the first row before the do-while reads it;
                // moveToNext then advances and ends the loop after the last row.
                cursor.moveToFirst();
                do {
                    String col1 = cursor.getString(cursor.getColumnIndex(databaseHelper.NPServiceID));
                    String col2 = cursor.getString(cursor.getColumnIndex(databaseHelper.NPServiceName));
                    String col3 = cursor.getString(cursor.getColumnIndex(databaseHelper.NPServiceType));
                    ServiceBean serviceBean = new ServiceBean();
                    serviceBean.serviceId = col1;
                    serviceBean.serviceName = col2;
                    serviceBean.serviceType = col3;
                    serviceBean.serviceCode = cursor.getString(cursor.getColumnIndex(databaseHelper.NPSMSCode));
                    serviceBean.serviceStatus = cursor.getInt(cursor.getColumnIndex(databaseHelper.NPUBServices));
                    // Rows with any other status value are read but dropped.
                    if (serviceBean.serviceStatus == 1) {
                        arrayList.add(serviceBean);
                    }
                } while (cursor.moveToNext());

                if (arrayList.size() > 0) {
                    this.records = arrayList;
                }
            }
            // Returning inside try still runs the finally block, so the cursor and the database
            // are closed on every path.
            return this.records;

        } catch (Exception exception) {
            // On any exception, such as a column the table lacks, the trace is printed and the
            // final return hands back the previous records.
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            databaseHelper.close();
        }
        return this.records;
    }

    @Override
    public final void onResult(String selectedValues, String displayValue) {
        // Dismisses the picker's dialog, stores the selected values and shows the display text in
        // the operator field.
        progressDialog6.dismiss();
        selectedStatus = selectedValues;
        operatorText.setText(displayValue);
    }

}
