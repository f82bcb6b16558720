/*
 * Builds the input form for the offline services report. It has a status spinner whose labels map
 * to IDs, an operator spinner filled from loadUbServices, and from and to date fields that start
 * at today. Four ReportInputClickListener instances, modes 0 to 3, handle back, the two date
 * fields and submit, using the fields and static dates set here. The static dates are shared by
 * every instance, so opening the screen again resets them to today.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.example.commonutils.AttrResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class OSerRptInput extends BaseActivity {
    /**
     * Holds the OperatorBean list from loadUbServices, in the same index order as the operator
     * spinner's positions.
     */
    public ArrayList operatorList4 = null;
    public Spinner operatorSpinner;
    public Spinner statusSpinner;
    public Button submitButton;
    public String fromDate;
    public String toDate;
    public Calendar calendar13;
    /**
     * These are static, so they are shared without an instance. onCreate resets them to today,
     * with the month counted from 1 to 12.
     */
    public static int year;
    public static int month;
    public static int day;
    public static int selectedDay;
    public static int selectedMonth;
    public static int selectedYear;
    public static TextView fromDateView;
    public static TextView toDateView;
    public String selectedOperator;
    public String selectedStatus;
    /**
     * Maps each status label shown in statusSpinner to its ID from the statusID array.
     */
    public HashMap statusIdMap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.transactionreportinput);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        setTitleHideIcon(getResources().getString(StringResourceIds.offlineservicesreport));
        ImageView imgBack = (ImageView) findViewById(ResourceIds.back);
        imgBack.setOnClickListener(new ReportInputClickListener(this, 0));

        submitButton = (Button) findViewById(ViewIds.btn_trnreport);
        operatorList = (RecyclerView) findViewById(ViewIds.listTrnReport);
        operatorList4 = new ArrayList();
        statusIdMap = new HashMap();

        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        statusSpinner = (Spinner) findViewById(ViewIds.trn_status);
        operatorSpinner = (Spinner) findViewById(ViewIds.trn_operator);
        // statusOption and statusID are paired by index. Both arrays must keep the same order, and
        // statusID must be at least as long, or the loop throws ArrayIndexOutOfBoundsException.
        String[] array = getResources().getStringArray(AttrResources.statusOption);
        String[] prodcode = getResources().getStringArray(AttrResources.statusID);

        ArrayList spinnerArray = new ArrayList(Arrays.asList(array));

        int spinnerCount = array.length;
        for (int i = 0; i < spinnerCount; i++) {
            // When a label repeats, only the ID from its last occurrence is kept.
            statusIdMap.put(array[i], prodcode[i]);
        }

        SpinnerAdapter spinnerArrayAdapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, spinnerArray);

        statusSpinner.setAdapter(spinnerArrayAdapter);


        try {

            // If loadUbServices returns null, size() throws NullPointerException and the catch
            // shows the error toast. The status spinner is already set by then.
            operatorList4 = loadUbServices(this);
            String[] array1 = new String[operatorList4.size()];
            // Names are copied in list order, so spinner position n refers to
            // operatorList4.get(n).
            for (int counter = 0; counter < operatorList4.size(); counter++) {
                array1[counter] = ((OperatorBean) operatorList4.get(counter)).serviceName;

            }
            ArrayList spinnerArray1 = new ArrayList(Arrays.asList(array1));
            SpinnerAdapter spinnerArrayAdapter1 = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, spinnerArray1);

            operatorSpinner.setAdapter(spinnerArrayAdapter1);
        } catch (IndexOutOfBoundsException | NullPointerException ex) {
            ex.printStackTrace();
            BasePage.showToastDialog(DrawableIds.error, OSerRptInput.this, getResources().getString(StringResourceIds.error_occured));
        }

        calendar13 = Calendar.getInstance();
        year = calendar13.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the +1 stores January as 1 and December as 12.
        month = calendar13.get(Calendar.MONTH) + 1;
        day = calendar13.get(Calendar.DAY_OF_MONTH);
        // The selected date starts as today until something changes these static values.
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        fromDateView.setText(kotlin.jvm.a.r());
        toDateView.setText(kotlin.jvm.a.r());

        // Modes 1, 2 and 3 go on the from date view, the to date view and the submit button, in
        // that order.
        fromDateView.setOnClickListener(new ReportInputClickListener(this, 1));
        toDateView.setOnClickListener(new ReportInputClickListener(this, 2));
        submitButton.setOnClickListener(new ReportInputClickListener(this, 3));
    }
}
