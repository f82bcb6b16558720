package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Input screen of the scan-and-pay report: date range, status and an optional transaction id.
 * The dates and the rows found are static, so the date pickers, the reply handler and
 * ScanPayReport reach them.
 */
public class ScanQRPayReportInput extends BaseActivity {
    public static TextView fromDateView;
    public static TextView toDateView;
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;
    public static int toYear;
    public static int toMonth;
    public static int toDay;
    public static ArrayList<ScanpayRecord> reportItems = new ArrayList<>();

    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public Spinner statusSpinner;
    public HashMap<String, String> statusIdMap;
    public String defaultStatus;
    public String selectedStatusName;
    public String selectedStatus;
    public EditText upiIdField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.scanqrpayreport);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.scanpayreport));
        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new ReportInputClickListener2(this, 0));

        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        statusSpinner = (Spinner) findViewById(ViewIds.trStatus);
        upiIdField = (EditText) findViewById(ViewIds.trnid);
        Button searchButton = (Button) findViewById(ViewIds.btn_trnreport);

        // Labels and status codes pair by index.
        String[] status = new String[]{"All Status", "Pending", "Success", "Reversed", "Failed", "Hold"};
        String[] statusvalue = new String[]{"-1", "0", "1", "2", "3", "4"};
        statusIdMap = new HashMap<>();
        for (int i = 0; i < status.length; i++) {
            statusIdMap.put(status[i], statusvalue[i]);
        }
        statusSpinner.setAdapter(new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, new ArrayList<>(Arrays.asList(status))));

        // Both ends of the range start on today, shown as day/month/year with a 1-based month.
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        toYear = selectedYear;
        toMonth = selectedMonth;
        toDay = selectedDay;
        fromDateView.setText(selectedDay + "/" + selectedMonth + "/" + selectedYear);
        toDateView.setText(toDay + "/" + toMonth + "/" + toYear);

        fromDateView.setOnClickListener(new ReportInputClickListener2(this, 1));
        toDateView.setOnClickListener(new ReportInputClickListener2(this, 2));
        searchButton.setOnClickListener(new ReportInputClickListener2(this, 3));
    }
}
