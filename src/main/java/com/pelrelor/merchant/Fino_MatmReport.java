/*
 * Builds the search form for the report. onCreate inflates the layout, fills the status and mode
 * spinners from label lists, and stores each label's code in a map. It records today's date in
 * static fields and attaches DatePickerClickListener2 with action 0 for back, 1 for the from date
 * and 2 for the to date, plus MatmReportSearchListener for search. The static views, date fields
 * and row list are shared by the class, so the latest onCreate decides what they point at.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class Fino_MatmReport extends BaseActivity {

    public DatePickerDialog fromDatePicker, toDatePicker;

    public static TextView fromDateView, toDateView;

    /**
     * These maps turn spinner labels into the codes "0" to "4" for status and "0" to "2" for mode,
     * keyed by the exact label text.
     */
    public HashMap modeCodes;
    public HashMap statusCodes;
    public  Spinner modeSpinner, statusSpinner;

    public Button searchButton;

    public Calendar calendar8;

    /**
     * Months are kept 1-based; the selected date starts equal to today.
     */
    public static int currentYear, currentMonth, currentDay, selectedYear, selectedMonth, selectedDay;

    public TextView modeLabel;

   public   String reportTitle,  remarkText, startDateText, endDateText;

    // Static ArrayList to hold report rows
    public static ArrayList reportRows;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.fnomatm_report);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
setTitleHideIcon(getResources().getString(StringResourceIds.finomatmrpt));
        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new DatePickerClickListener2(this, 0));


      statusCodes = new HashMap<>();

        modeCodes = new HashMap<>();

        modeSpinner = (Spinner) findViewById(ViewIds.trmode);

        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        searchButton = (Button) findViewById(ViewIds.btn_trnreport);

        statusSpinner = (Spinner) findViewById(ViewIds.finomatm_status);

        modeLabel = (TextView) findViewById(ViewIds.tv_lbl_trn_mode);
        // The label and code arrays are paired by index, so "Success" maps to "1" and "Hold" to
        // "4". The code array must be at least as long as the label array, or the loop throws.
        String[] strArray = "All Status,Success,Reversed,Failed,Hold".split(",");
        String[] strArray2 = "0,1,2,3,4".split(",");

        ArrayList<String> statusNames = new ArrayList<String>(Arrays.asList(strArray));

        for (int i = 0; i < strArray.length; i++) {
            statusCodes.put(strArray[i], strArray2[i]);
        }

        String[] modeArray = "All Mode,Balance Enquiry,Cash Withdrawal".split(",");
        String[] modeArray2 = "0,1,2".split(",");

        ArrayList<String> mode = new ArrayList<String>(Arrays.asList(modeArray));

        for (int i = 0; i < modeArray.length; i++) {
            modeCodes.put(modeArray[i], modeArray2[i]);
        }

        SpinnerAdapter dataAdapter;
        SpinnerAdapter adapter;
            // The spinner lists use the same label order as the maps, so position 0 is "All
            // Status" or "All Mode", each with code "0".
            adapter = new SpinnerAdapter(this, LayoutIds.listview_raw,ViewIds.desc,statusNames);
            statusSpinner.setAdapter(adapter);
            modeSpinner.setVisibility(View.VISIBLE);
            modeLabel.setVisibility(View.VISIBLE);
            dataAdapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, mode);
            modeSpinner.setAdapter(dataAdapter);

        calendar8 = Calendar.getInstance();
        currentYear = calendar8.get(Calendar.YEAR);
        currentMonth = calendar8.get(Calendar.MONTH) + 1; // Months are 0-indexed
        currentDay = calendar8.get(Calendar.DAY_OF_MONTH);

        // Because currentMonth is already shifted, a May date gives MONTH 4 and both currentMonth
        // and selectedMonth 5.
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;

        fromDateView.setOnClickListener(new DatePickerClickListener2(this, 1));
        toDateView.setOnClickListener(new DatePickerClickListener2(this, 2));

            searchButton.setOnClickListener(new MatmReportSearchListener(this));

    }




}
