/*
 * Input screen for a settlement report. It offers a status spinner whose display names map to
 * status codes, from and to date views whose clicks go to SettlementDateClickListener, and a
 * search button handled by SettlementReportClickListener. The mobile, Aadhaar and operator inputs
 * of the shared layout are hidden. Today's date is stored in static fields and copied into the
 * selected date. PGSettlementRpt reads the static trnReportList to build its rows.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class PGSettlementReport extends BaseActivity {
    public Button searchButton;
    /**
     * Filled in onCreate: each status name shown in the spinner maps to the code string at the
     * same index.
     */
    public HashMap statusCodeMap;
    public EditText mobileField,aadhaarField;
    public Spinner statusSpinner, operatorSpinner;
    public String statusText;
    /**
     * PGSettlementRpt passes this static list straight to its adapter when it is created.
     */
    public static ArrayList  trnReportList;

    public static TextView fromDateView,toDateView;
    public Calendar calendar14;
    public DatePickerDialog fromDatePicker,toDatePicker;
    public String fromDateText, toDateText;

    /**
     * Months are stored 1-based (Calendar.MONTH plus one), so March is held as 3. The selected
     * date starts equal to today.
     */
    public static int currentYear, currentMonth, currentDay,
            selectedYear, selectedMonth, selectedDay;



    @Override
    public final void onCreate( Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.transactionreportinput);

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(handler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.pgsettelmentrpt));
        ((ImageView)findViewById(com.norvalia.R.id.back)).setOnClickListener(new SettlementDateClickListener(this, 0));
         searchButton = (Button)findViewById(R.id.btn_trnreport);
        statusCodeMap = new HashMap<String, String>();
        fromDateView = (TextView)findViewById(R.id.setTrnFromdate);
        toDateView = (TextView)findViewById(R.id.setTrnTodate);
        statusSpinner = (Spinner)findViewById(R.id.trn_status);
       operatorSpinner = (Spinner)findViewById(R.id.trn_operator);
        aadhaarField = (EditText) findViewById(R.id.adharno);
        mobileField = (EditText)findViewById(R.id.mobileno);
        // These inputs belong to the shared report layout but are not used for this report, so
        // they are hidden.
        mobileField.setVisibility(View.GONE);
        aadhaarField.setVisibility(View.GONE);
        findViewById(R.id.trn_operator).setVisibility(View.GONE);
        operatorSpinner.setVisibility(View.GONE);
        // These arrays are parallel: "All Status" pairs with "-1", "Pending" with "0", and "Hold"
        // with "4".
        String[] statusOptions = {"All Status", "Pending", "Success", "Reversed", "Failed", "Hold"};
        String[] statusCodes = {"-1", "0", "1", "2", "3", "4"};

        ArrayList statusList = new ArrayList<>(Arrays.asList(statusOptions));

        for (int i = 0; i < statusOptions.length; i++) {
            statusCodeMap.put(statusOptions[i], statusCodes[i]);
        }

  SpinnerAdapter spinnerAdapter = new SpinnerAdapter(PGSettlementReport.this, com.norvalia.R.layout.listview_raw, R.id.desc, statusList);
        statusSpinner.setAdapter(spinnerAdapter);
        // Calendar.getInstance gives the current date in the default time zone and locale.
        calendar14 = Calendar.getInstance();
        currentYear = calendar14.get(Calendar.YEAR);
        currentMonth = calendar14.get(calendar14.MONTH) + 1;
        currentDay = calendar14.get(Calendar.DAY_OF_MONTH);

        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;

        // Both date views share one listener class, told apart by the argument 1 for from and 2
        // for to; the back icon uses 0.
        fromDateView.setOnClickListener(new SettlementDateClickListener(this, 1));
        toDateView.setOnClickListener(new SettlementDateClickListener(this, 2));
        // Search button click
        searchButton.setOnClickListener(new SettlementReportClickListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            // When l.M is at least l.N, menu_rt is inflated; otherwise menu_signout is inflated.
            if(okhttp3.internal.platform.l.M>=okhttp3.internal.platform.l.N)
            {
                inflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
            }
            else
            {
                inflater.inflate(com.example.commonutils.R.menu.menu_signout,menu);
            }

        }catch (NumberFormatException e)
        {
            // Only NumberFormatException is caught and logged. Any other runtime exception leaves
            // this method.
            Crashlytics.logException(e);
        }
        // Returning true shows the menu even if inflation threw and was logged.
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Ids other than sign-out and recharge status are ignored but still reported as handled by
        // returning true.
        int id = item.getItemId();
        if (id== com.example.commonutils.R.id.action_signout) {
            BaseActivity.logout(this);
        }
        else if (id== com.example.commonutils.R.id.action_recharge_status){
            showRechargeStatus(this);
        }

        return true;
    }
}
