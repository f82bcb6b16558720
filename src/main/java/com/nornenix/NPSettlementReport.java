/*
 * Settlement report filter screen. It fills a status spinner from two parallel string arrays,
 * hides the mobile number field and sets both date fields to today's date. statusIdMap maps each
 * status label to its id. Taps on the from and to date fields go to SettlementDateClickListener
 * with 0 and 1 respectively. The report button's listener receives both date views, and back
 * returns to the report list.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.nornenix.adpter.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.a;

public class NPSettlementReport extends MainActivity {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Parts of the from date, with the month 1-based.
     */
    public int dayOfMonth;
    public int month;
    public final ArrayList reportList = new ArrayList();
    /**
     * Today's date as day/month/year without zero padding, used as the initial text of both date
     * fields.
     */
    public String selectedDate;
    public String selectedStatus;
    public String selectedFromDateString;
    public String selectedToDateString;
    public HashMap statusIdMap;
    public Spinner statusSpinner;
    public int year;

    /**
     * The to-date parts start equal to the from date.
     */
    public int toYear;

    public int toMonth;

    public int toDay;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_npwallet_report);
        ColorDrawable actionBarColor = new ColorDrawable(Color.parseColor(a.r));
        this.getSupportActionBar().setBackgroundDrawable(actionBarColor);
        new ArrayList();
        this.statusIdMap = new HashMap();
        this.statusSpinner = (Spinner) this.findViewById(ViewIdResources.wallet_status);
        TextView fromDateText = (TextView) this.findViewById(ViewIdResources.setwalletFromdate);
        TextView toDateText = (TextView) this.findViewById(ViewIdResources.setwalletTodate);
        TextView reportButton = (Button) this.findViewById(ViewIdResources.btn_walletreport);
        EditText mobileNumber = (EditText) this.findViewById(ViewIdResources.mobileno);
        Spinner spinner = this.statusSpinner;
        // setVisibility(0) is VISIBLE; the 8 used for the mobile field is GONE.
        if (spinner != null) {
            spinner.setVisibility(0);
        }

        mobileNumber.setVisibility(8);
        String[] statusOptions = this.getResources().getStringArray(NpResourceIds.np_statusOption);
        String[] statusIds = this.getResources().getStringArray(NpResourceIds.np_statusID);
        // A copy of the option labels, in resource order, becomes the spinner's item list.
        ArrayList statusList = new ArrayList(Arrays.asList(Arrays.copyOf((Object[]) statusOptions, statusOptions.length)));
        int index = 0;

        // Pairs label i with id i. statusIds needs at least as many entries as statusOptions, or
        // an ArrayIndexOutOfBoundsException is thrown. A duplicate label keeps the last id.
        for (; index < statusOptions.length; ++index) {
            this.statusIdMap.put(statusOptions[index], statusIds[index]);
        }

        AutoCompleteAdapter autocompleteAdapter = new AutoCompleteAdapter(this, LayoutIds.np_listview_raw, ViewIdResources.desc, statusList);
        this.statusSpinner.setAdapter(autocompleteAdapter);
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(1);
        // Calendar.MONTH is zero-based, so 1 is added: month index 2 becomes 3.
        this.month = calendar.get(2) + 1;
        this.dayOfMonth = calendar.get(5);
        this.toYear = this.year;
        this.toMonth = this.month;
        this.toDay = this.dayOfMonth;
        // Neither string is padded: day 5 of month 3 gives "5/3/" followed by the year.
        this.selectedFromDateString = "" + this.dayOfMonth + "/" + this.month + "/" + this.year;
        this.selectedToDateString = "" + this.toDay + "/" + this.toMonth + "/" + this.toYear;
        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append("");
        dateBuilder.append(this.dayOfMonth);
        dateBuilder.append("/");
        dateBuilder.append(this.month);
        dateBuilder.append("/");
        dateBuilder.append(this.year);
        this.selectedDate = dateBuilder.toString();
        fromDateText.setText((CharSequence) this.selectedDate);
        toDateText.setText((CharSequence) this.selectedDate);

        toDateText.setOnClickListener(new SettlementDateClickListener(this, toDateText, 1));

        fromDateText.setOnClickListener(new SettlementDateClickListener(this, fromDateText, 0));

        reportButton.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.adapter.CheckoutClickListener(this, fromDateText, toDateText, 2));
    }
}
