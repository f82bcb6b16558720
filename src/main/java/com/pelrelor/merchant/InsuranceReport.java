/*
 * Sets up an insurance report filter screen on the shared recharge-report layout and hides the
 * member search box and the ins label. onCreate sets the from date to today, fills the status
 * spinner from a string-array resource and builds statusIdMap from a second, parallel array. It
 * then hands the from-date view, the to-date view and the submit button to
 * InsuranceReportClickListener modes 0, 1 and 2. The date views and date parts are static, so each
 * onCreate overwrites the values shared by every instance.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.norvalia.LayoutIds;
import com.example.commonutils.AttrResources;
import com.example.commonutils.MenuIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class InsuranceReport extends BaseActivity {
    /**
     * Static, so there is one set for the class; currentMonth and fromMonth are stored one-based.
     */
    public static int currentDay;
    public static int currentMonth;
    public static int currentYear;
    public static int fromDay;
    public static int fromMonth;
    public static int fromYear;
    public static TextView fromDateView;
    public static TextView toDateView;
    public String fromDate;
    public TextView insLabel;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public ArrayList pKeyList;
    public Button submitButton;
    public Calendar today;
    public Spinner statusSpinner;
    public String toDate;
    public String pendingText;
    /**
     * Maps each status label shown in the spinner to the code at the same index of the statusID
     * array.
     */
    public HashMap statusIdMap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_recharge_report);
        this.statusSpinner = (Spinner) findViewById(ViewIds.trStatus);
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.rcReportList);
        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        this.insLabel = (TextView) findViewById(ViewIds.lbl_ins);
        AutoCompleteTextView memberInput = (AutoCompleteTextView) findViewById(ViewIds.autoCompleteTextView2);
        memberInput.setVisibility(View.GONE);
        this.insLabel.setVisibility(View.GONE);
        this.submitButton = (Button) findViewById(ViewIds.btn_ledgerSubmit);
        this.statusIdMap = new HashMap();
        this.pKeyList = new ArrayList();
        this.today = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0, hence
        // the +1, so a date in March gives currentMonth 3.
        currentYear = this.today.get(1);
        currentMonth = this.today.get(2) + 1;
        int day = this.today.get(5);
        currentDay = day;
        fromYear = currentYear;
        fromMonth = currentMonth;
        fromDay = day;

        String[] statustemp = getResources().getStringArray(AttrResources.statusOption);
        String[] statusidtemp = getResources().getStringArray(AttrResources.statusID);
        ArrayList statusList = new ArrayList(Arrays.asList(statustemp));
        // Pairs the two arrays by index. A statusID array shorter than statusOption throws
        // ArrayIndexOutOfBoundsException, and a repeated label keeps the later code.
        for (int i = 0; i < statustemp.length; i++) {
            this.statusIdMap.put(statustemp[i], statusidtemp[i]);
        }
        ArrayAdapter dataAdapter = new ArrayAdapter(this, LayoutIds.listview_raw, ViewIds.desc, statusList);
        this.statusSpinner.setAdapter(dataAdapter);
        fromDateView.setOnClickListener(new InsuranceReportClickListener(this, 0));
        toDateView.setOnClickListener(new InsuranceReportClickListener(this, 1));
        this.submitButton.setOnClickListener(new InsuranceReportClickListener(this, 2));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater menuInflater3 = getMenuInflater();
            // Uses the same rule as Insurance, menu_rt when l.M >= l.N; a NumberFormatException
            // here is logged to Crashlytics and the method still returns true.
            if (okhttp3.internal.platform.l.M >= okhttp3.internal.platform.l.N) {
                menuInflater3.inflate(MenuIds.menu_rt, menu);
            } else {
                menuInflater3.inflate(MenuIds.menu_signout, menu);
            }
        } catch (NumberFormatException ex) {
            Crashlytics.logException(ex);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == com.example.commonutils.ViewIds.action_signout) {
            BaseActivity.logout(this);
        } else if (id == com.example.commonutils.ViewIds.action_recharge_status) {
            showRechargeStatus(this);
        }
        return true;
    }
}
