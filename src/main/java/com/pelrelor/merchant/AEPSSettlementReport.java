/*
 * Builds the AEPS settlement report filter form on the shared transaction report input layout:
 * from and to dates, a status spinner mapped to code strings, and the operator spinner hidden.
 * Today's date seeds the static date fields, and both date views get an initial text. Back and
 * date clicks go to ReportClickListener with actions 0, 1 and 2. The search button goes to
 * SettlementReportSearchListener.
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

public class AEPSSettlementReport extends BaseActivity {
    /**
     * These static views and dates are shared by every instance and reset on each onCreate. The
     * month is kept one-based.
     */
    public static TextView fromDateView;
    public static TextView toDateView;
    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;
    /**
     * Static list that AEPSSettlementRpt hands to its adapter. This class only declares it, so it
     * must be filled before that screen opens, or the adapter receives null.
     */
    public static ArrayList reportList;
    public Calendar c;
    public Spinner statusSpinner;
    public Spinner operatorSpinner;
    public HashMap statusMap;
    public String fromDate;
    public String toDate;
    public String statusCode;
    public Button btnTrnreport;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.transactionreportinput);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.aeps_settlement_report));
        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new ReportClickListener(this, 0));
        this.btnTrnreport = (Button) findViewById(ViewIds.btn_trnreport);
        this.statusMap = new HashMap();
        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        this.statusSpinner = (Spinner) findViewById(ViewIds.trn_status);
        this.operatorSpinner = (Spinner) findViewById(ViewIds.trn_operator);
        // 8 is View.GONE. Unlike AEPSRptInput, this screen leaves the aadhar and mobile inputs as
        // the layout declares them.
        findViewById(ViewIds.trn_operator).setVisibility(8);
        this.operatorSpinner.setVisibility(8);
        // The arrays are parallel, so label i gets code i: "Success" maps to "1" and "Hold" to
        // "4". The arrays must keep equal length.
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
        // Calendar.MONTH is zero-based, so adding one gives 1 to 12, the range the date fields
        // use.
        currentMonth = this.c.get(2) + 1;
        currentDay = this.c.get(5);
        int i2 = currentDay + 0;
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = i2;
        // Both date views start with the same helper text, set before their click listeners are
        // attached.
        fromDateView.setText(kotlin.jvm.a.r());
        toDateView.setText(kotlin.jvm.a.r());
        fromDateView.setOnClickListener(new ReportClickListener(this, 1));
        toDateView.setOnClickListener(new ReportClickListener(this, 2));
        this.btnTrnreport.setOnClickListener(new SettlementReportSearchListener(this));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater menuInflater = getMenuInflater();
            // A NumberFormatException from the menu choice is logged, and menu creation still
            // reports success.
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
        // Sign-out calls BaseActivity.logout. Other items are ignored but still reported as
        // handled.
        if (id == com.example.commonutils.ViewIds.action_signout) {
            BaseActivity.logout(this);
        } else if (id == com.example.commonutils.ViewIds.action_recharge_status) {
            showRechargeStatus(this);
        }
        return true;
    }
}
