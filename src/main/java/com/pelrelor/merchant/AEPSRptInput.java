/*
 * Builds the AEPS report filter form: from and to date views, a status spinner, and the aadhar and
 * mobile inputs, with the operator spinner hidden. Status labels are mapped to numeric code
 * strings in statusMap, and today's date seeds the static date fields. Clicks on the back icon and
 * on the two dates go to DatePickerClickListener with actions 0, 1 and 2. The report button goes
 * to AepsReportClickListener. Both listeners are given this activity.
 */
package com.pelrelor.merchant;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.MenuIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class AEPSRptInput extends BaseActivity {
    /**
     * These are static, so they outlive the instance and are overwritten by each onCreate. Months
     * are stored one-based.
     */
    public static TextView fromDateView;
    public static TextView toDateView;
    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;
    public Calendar c;
    public Spinner statusSpinner;
    public Spinner operatorSpinner;
    public HashMap statusMap;
    public String fromDateValue;
    public String toDateValue;
    public String statusValue;
    public Button btnTrnreport;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public EditText aadharInput;
    public EditText mobileInput;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.transactionreportinput);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.aepsreport_e));
        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new DatePickerClickListener(this, 0));
        this.btnTrnreport = (Button) findViewById(ViewIds.btn_trnreport);
        this.statusMap = new HashMap();
        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        this.statusSpinner = (Spinner) findViewById(ViewIds.trn_status);
        this.operatorSpinner = (Spinner) findViewById(ViewIds.trn_operator);
        this.aadharInput = (EditText) findViewById(ViewIds.adharno);
        this.mobileInput = (EditText) findViewById(ViewIds.mobileno);
        // 0 and 8 are View.VISIBLE and View.GONE: the form shows both number inputs and removes
        // the operator spinner from the layout.
        this.mobileInput.setVisibility(0);
        this.aadharInput.setVisibility(0);
        findViewById(ViewIds.trn_operator).setVisibility(8);
        this.operatorSpinner.setVisibility(8);
        // The two arrays are parallel, so label i maps to code i: "Pending" maps to "0" and "All
        // Status" to "-1". A label without a matching code would throw
        // ArrayIndexOutOfBoundsException in the loop below.
        String[] status = new String[]{"All Status", "Pending", "Success", "Reversed", "Failed", "Hold"};
        String[] statusvalue = new String[]{"-1", "0", "1", "2", "3", "4"};
        ArrayList<String> statuslist = new ArrayList(Arrays.asList(status));
        int j = 0;
        for (String s : status) {
            this.statusMap.put(s, statusvalue[j]);
            j++;
        }
        this.statusSpinner.setAdapter(new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, statuslist));
        this.c = Calendar.getInstance();
        currentYear = this.c.get(1);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from zero, so
        // adding one stores March as 3 rather than 2.
        currentMonth = this.c.get(2) + 1;
        currentDay = this.c.get(5);
        int i2 = currentDay + 0;
        // The selected date fields start as a copy of today's date.
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = i2;
        fromDateView.setOnClickListener(new DatePickerClickListener(this, 1));
        toDateView.setOnClickListener(new DatePickerClickListener(this, 2));
        this.btnTrnreport.setOnClickListener(new AepsReportClickListener(this));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater menuInflater = getMenuInflater();
            // The menu choice rests on comparing two static values. A NumberFormatException raised
            // here is logged to Crashlytics, and the method still returns true with whatever was
            // inflated.
            if (okhttp3.internal.platform.l.M >= okhttp3.internal.platform.l.N) {
                menuInflater.inflate(MenuIds.menu_rt, menu);
            } else {
                menuInflater.inflate(MenuIds.menu_signout, menu);
            }
        } catch (NumberFormatException ex) {
            Crashlytics.logException(ex);
        }
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Unlike AEPSRpt, sign-out calls BaseActivity.logout directly instead of broadcasting.
        // Every item still returns true.
        if (id == com.example.commonutils.ViewIds.action_signout) {
            BaseActivity.logout(this);
        } else if (id == com.example.commonutils.ViewIds.action_recharge_status) {
            showRechargeStatus(this);
        }
        return true;
    }
}
