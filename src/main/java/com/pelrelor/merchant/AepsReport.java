package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Date and status input for the common transaction report of one service; the service code comes
 * in the "sertype" extra (25 AEPS, 43 credit card, 52 Aadhaar pay) and the title in "pagenm".
 * The dates and the rows found are static, so the date pickers, the reply handler and
 * AepsReportList reach them.
 */
public class AepsReport extends BaseActivity {
    public static TextView fromDateText;
    public static TextView toDateText;
    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;
    public static ArrayList<AepsTransaction> reportItems;

    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public Spinner statusSpinner;
    public HashMap<String, String> statusMap;
    public String statusFilter = "-1";
    public String fromDateValue;
    public String toDateValue;
    public String serviceType = "";
    public String pageName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.transactionreportinput);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        if (getIntent().getStringExtra("sertype") != null) {
            serviceType = getIntent().getStringExtra("sertype");
        }
        if (getIntent().getStringExtra("pagenm") != null) {
            pageName = getIntent().getStringExtra("pagenm");
        }
        setTitleHideIcon(pageName);
        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new AepsReportClickListener2(this, 0));

        fromDateText = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateText = (TextView) findViewById(ViewIds.setTrnTodate);
        statusSpinner = (Spinner) findViewById(ViewIds.trn_status);
        Button searchButton = (Button) findViewById(ViewIds.btn_trnreport);
        // This report is searched by date and status only.
        findViewById(ViewIds.trn_operator).setVisibility(View.GONE);
        ((EditText) findViewById(ViewIds.adharno)).setVisibility(View.GONE);
        ((EditText) findViewById(ViewIds.mobileno)).setVisibility(View.GONE);

        // The labels are the ones the search compares; each maps to its status code.
        String[] status = new String[]{"All", "Success", "Failed", "Hold"};
        String[] statusvalue = new String[]{"-1", "1", "2", "4"};
        statusMap = new HashMap<>();
        for (int i = 0; i < status.length; i++) {
            statusMap.put(status[i], statusvalue[i]);
        }
        statusSpinner.setAdapter(new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, new ArrayList<>(Arrays.asList(status))));

        // Both ends of the range start on today; months are kept 1-based.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;

        fromDateText.setOnClickListener(new AepsReportClickListener2(this, 1));
        toDateText.setOnClickListener(new AepsReportClickListener2(this, 2));
        searchButton.setOnClickListener(new AepsReportClickListener2(this, 3));
    }
}
