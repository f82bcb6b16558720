/*
 * Sets up the filter form for received top-up reports: a status spinner fed from the fixed
 * stringStatus array, a payment-mode spinner fed from the local PaymentMode table, and from and to
 * date fields. When that table has no rows or the cursor is null, a ServiceTask with
 * MultiResponseHandler index 8 is started instead, and the mode list starts empty. Today's date
 * parts are copied into static fields shared across instances. The back icon, both date fields and
 * the submit button are then bound to TopupReportClickListener by index.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.norvalia.LayoutIds;
import com.norvalia.AsyncLib.ServiceTask;
import com.norvalia.HelperLib.DatabaseHelper;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Filter screen for received top-ups: status and payment-mode spinners plus a from/to date range;
 * handlers for clicks 0 to 3 live in TopupReportClickListener.
 */
public class TopupReceiveList extends BaseActivity {

    public Spinner statusSpinner;
    public Spinner modeSpinner;
    public String status;
    /**
     * Static, so these date parts are shared by every instance and keep their values after the
     * screen closes; each onCreate overwrites them with today's date.
     */
    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;
    public static int savedYear;
    public static int savedMonth;
    public static int savedDay;
    public TextView tv_lbl_firm;
    public TextView tv_lbl_trn_mode;
    /**
     * Spinner positions follow this array: 0 is "All Status", 1 Accepted, 2 Rejected and 3
     * Pending.
     */
    public final String[] stringStatus = {"All Status", "Accepted", "Rejected", "Pending"};
    public String strFilter;
    public String fdatestr, tdatestr;
    public static TextView fromDateView, toDateView;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public Button btnsubmit;
    public Calendar cal;
    public String paymentmode;
    /**
     * Holds payment-mode names in table order; this same list object is handed to the spinner
     * adapter below.
     */
    public ArrayList paymentModes;
    public Cursor cursor = null;
    public int paymentModeId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.topupreceivelist);
        // Installs the crash handler only if the current default is not already an
        // ExceptionHandler, so reopening the screen keeps the existing one instead of replacing
        // it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    TopupReceiveList.this));
        }
        setTitleHideIcon(this.getResources().getString(StringResourceIds.topuprcv));

        ImageView iv = findViewById(ResourceIds.back);
        // Index 0 is bound to the back icon.
        iv.setOnClickListener(new TopupReportClickListener(this, 0));

        statusSpinner = findViewById(ViewIds.trStatus);
        modeSpinner = findViewById(ViewIds.trmode);

        tv_lbl_firm = findViewById(ViewIds.tv_lbl_firm);
        tv_lbl_trn_mode = findViewById(ViewIds.tv_lbl_trn_mode);
        AutoCompleteTextView et_autosearch = findViewById(ViewIds.autoCompleteTextView2);
        // The search box and firm label are hidden; this form keeps the status, mode and date
        // filters.
        et_autosearch.setVisibility(View.GONE);
        tv_lbl_firm.setVisibility(View.GONE);
        btnsubmit = findViewById(ViewIds.btn_ledgerSubmit);
        RecyclerView listTrnReport = findViewById(ViewIds.listTrnReport);

        ExpandableListView expListView = findViewById(ViewIds.exp_list);

        fromDateView = findViewById(ViewIds.setTrnFromdate);
        toDateView = findViewById(ViewIds.setTrnTodate);
        cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added: in March it returns 2 and currentMonth
        // becomes 3.
        currentMonth = cal.get(Calendar.MONTH) + 1;
        currentDay = cal.get(Calendar.DAY_OF_MONTH);

        savedYear = currentYear;
        savedMonth = currentMonth;
        savedDay = currentDay;

        // Both ends of the range start on the same value, so an untouched form asks for a single
        // currentDay.
        fromDateView.setText(kotlin.jvm.a.r());
        toDateView.setText(kotlin.jvm.a.r());

        // The mode spinner and its label are made visible here, whatever visibility the layout
        // gives them.
        modeSpinner.setVisibility(View.VISIBLE);
        tv_lbl_trn_mode.setVisibility(View.VISIBLE);

        ArrayAdapter<String> adapterStatus = new ArrayAdapter<>(TopupReceiveList.this, LayoutIds.listview_raw, stringStatus);
        statusSpinner.setAdapter(adapterStatus);

        paymentModes = new ArrayList();
        DatabaseHelper db = new DatabaseHelper(TopupReceiveList.this);

        cursor = db.getTable("PaymentMode");

        // Both a null cursor and an empty one take the fetch branch below.
        if (cursor != null && cursor.getCount() > 0) {
            // A new shared map replaces any earlier one, keyed by mode name with the table ID as
            // value; if two rows share a name, the later row's ID wins.
            BasePage.cacheMap = new HashMap<>();
            // getCount() > 0 guarantees that moveToFirst lands on a row, so the do-while reads the
            // first row before testing moveToNext.
            cursor.moveToFirst();
            do {
                // getColumnIndex returns -1 for a missing column and reading index -1 throws, so
                // the table needs both the ID and PaymentMode columns.
                paymentModeId = cursor.getInt(cursor.getColumnIndex("ID"));
                paymentmode = cursor.getString(cursor.getColumnIndex("PaymentMode"));
                paymentModes.add(paymentmode);
                BasePage.cacheMap.put(paymentmode, paymentModeId);
            } while (cursor.moveToNext());

        } else {
            try {
                // On this branch paymentModes is still empty when the adapter is built, so the
                // mode spinner starts with no items.
                new ServiceTask(TopupReceiveList.this, new MultiResponseHandler(TopupReceiveList.this, 8)).start();
            } catch (Exception e) {
                e.printStackTrace();
                // If starting the task throws, the error is printed and the crash handler is set
                // again, and the screen carries on.
                Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                        TopupReceiveList.this));
            }
        }

        // The adapter holds paymentModes itself, so items added later by the response handler
        // can appear after a data refresh.
        SpinnerAdapter customSpinnerAdapter = new SpinnerAdapter(TopupReceiveList.this,
                LayoutIds.listview_raw, ViewIds.desc, paymentModes);

        modeSpinner.setAdapter(customSpinnerAdapter);
        // Index 1 is bound to the from-date field, 2 to the to-date field and 3 to submit.
        fromDateView.setOnClickListener(new TopupReportClickListener(this, 1));
        toDateView.setOnClickListener(new TopupReportClickListener(this, 2));
        btnsubmit.setOnClickListener(new TopupReportClickListener(this, 3));
    }

}
