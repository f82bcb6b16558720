/*
 * Builds the transaction report filter screen. It has a status spinner whose labels map to ids
 * through statusIdMap, an operator spinner filled from loadServiceList, and two date fields that
 * start at today. Clicks go to TransactionReportClickListener instances that differ only by action
 * code. The date views and date parts are static, so every instance of this screen shares them and
 * each onCreate overwrites them. The options menu is chosen by comparing two static values, and
 * item selection handles sign-out and recharge status.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AdapterLib.OperatorSpinnerAdapter;
import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.example.commonutils.AttrResources;
import com.example.commonutils.MenuIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class TransactionReportInput extends BaseActivity
{
    /**
     * Static, so they keep pointing at the views of the most recently created screen.
     */
    public static TextView startDateView, endDateView;
    public ArrayList<com.norvalia.BeansLib.OperatorBean> operatorList6;
    public Spinner operatorSpinner,statusSpinner;
    public Button btnSubmitReport;
    public String from, to, sOPID, status;
    /**
     * Maps each status label shown in the spinner to the id at the same index in the statusID
     * array.
     */
    public HashMap<String, String> statusIdMap;
    /**
     * Months here are 1-based: Calendar.MONTH gives 0 for January, so 1 is stored.
     */
    public static int currentYear, currentMonth, currentDay, selectedYear, selectedMonth, selectedDay;
    public Calendar calendar18;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.transactionreportinput);
        // Installs the crash handler only when the current default is not already one, so repeated
        // screens do not stack handlers.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.trnreport));

        ImageView imgAdd = (ImageView) findViewById(ResourceIds.back);
        imgAdd.setOnClickListener(new TransactionReportClickListener(this, 0));
        btnSubmitReport = (Button) findViewById(ViewIds.btn_trnreport);
        statusIdMap = new HashMap<String, String>();
        startDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        endDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        statusSpinner = (Spinner) findViewById(ViewIds.trn_status);
        operatorSpinner = (Spinner) findViewById(ViewIds.trn_operator);
        String[] tempVals = getResources().getStringArray(AttrResources.statusOption);
        String[] tempIDs = getResources().getStringArray(AttrResources.statusID);
        ArrayList<String> tempDesStatus = new ArrayList<String>(Arrays.asList(tempVals));

        // Needs statusID to have at least as many entries as statusOption, or the lookup throws.
        // If two labels are the same, the later index overwrites the earlier one.
        for (int i = 0; i < tempVals.length; i++) {
            statusIdMap.put(tempVals[i], tempIDs[i]);
        }
        SpinnerAdapter statusAdapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, tempDesStatus);

        statusSpinner.setAdapter(statusAdapter);

        operatorList6 = new ArrayList<>();

        operatorList6 = loadServiceList(this);
        OperatorSpinnerAdapter operatoradapter = new OperatorSpinnerAdapter(this, LayoutIds.listview_raw, operatorList6);
        operatorSpinner.setAdapter(operatoradapter);
        // Get current date by calender
        calendar18 = Calendar.getInstance();
        currentYear = calendar18.get(Calendar.YEAR);
        // For example, a Calendar.MONTH of 2 (March) is stored as 3.
        currentMonth =calendar18.get(Calendar.MONTH) + 1;
        currentDay = calendar18.get(Calendar.DAY_OF_MONTH);
        // The selected date starts as today, so the picker opens on the current day until the user
        // changes it.
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;
        // set dates in text box
        startDateView.setText(kotlin.jvm.a.r());
        endDateView.setText(kotlin.jvm.a.r());

        // Action codes: 0 is the back icon, 1 the start date, 2 the end date and 3 the submit
        // button.
        startDateView.setOnClickListener(new TransactionReportClickListener(this, 1));

        endDateView.setOnClickListener(new TransactionReportClickListener(this, 2));
        btnSubmitReport.setOnClickListener(new TransactionReportClickListener(this, 3));
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // A NumberFormatException is swallowed and true is still returned, so the menu is shown
        // even if inflation fails that way.
        try {
            MenuInflater menuInflater = getMenuInflater();
            // Inflates menu_rt when M is at least N, otherwise the sign-out menu.
            if (okhttp3.internal.platform.l.M >= okhttp3.internal.platform.l.N) {
                menuInflater.inflate(MenuIds.menu_rt, menu);
            }
            else
            {
                menuInflater.inflate(MenuIds.menu_signout, menu);
            }

        } catch (NumberFormatException ex) {

        }
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // handle menu items
        int id = item.getItemId();
        // These ids come from commonutils.ViewIds, not from this package's ViewIds.
        if (id == com.example.commonutils.ViewIds.action_signout) {
            BaseActivity.logout(TransactionReportInput.this);
        } else if (id == com.example.commonutils.ViewIds.action_recharge_status) {
            showRechargeStatus(this);
        }
        // Returns true for every item, including ones not matched above, so the event is always
        // marked as handled.
        return true;
    }

}
