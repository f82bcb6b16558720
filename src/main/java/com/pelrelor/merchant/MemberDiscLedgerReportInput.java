/*
 * Collects a date range for the member discount ledger and starts the fetch. onCreate binds the
 * views and stores today's date in the static fields. It hands back, from-date, to-date and submit
 * clicks to MemberDiscLedgerClickListener with action codes 0 to 3. fetchLedger then runs
 * MemberLedgerTask with the fromDate and toDate strings held on the activity at call time.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

import java.util.Calendar;

public class MemberDiscLedgerReportInput extends BaseActivity {
	/**
	 * Static date parts set to today in onCreate, with month counted from 1; the current* fields
	 * start as a copy of them.
	 */
	public static int year;
	public static int day;
	public static int month;
	public static int currentYear;
	public static int currentMonth;
	public static int currentDay;
	public static TextView fromDateView;
	public static TextView toDateView;
	public Calendar calendar;
	public String fromDate;
	public String toDate;
	public RecyclerView reportList;
	public Button submitButton;

	/**
	 * Sends the GetMemberDiscLedger request only when a network connection is present, with an
	 * empty member code and wallet 0, and routes the reply to MemberDiscLedgerCallback; offline it
	 * shows the checkinternet error and sends nothing.
	 */
	public static void fetchLedger(MemberDiscLedgerReportInput input) {
		if (BasePage.isNetworkConnected(input)) {
			(new MemberLedgerTask(input, input.fromDate, input.toDate, new MemberDiscLedgerCallback(input, 25), "", 0))
					.fetchMemberLedger("GetMemberDiscLedger");
		} else {
			String message = input.getResources().getString(StringResourceIds.checkinternet);
			BasePage.showToastDialog(DrawableIds.error, input, message);
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.memberledger);
		// Installs the crash handler only when it is not already the default, so reopening the
		// screen keeps the existing one.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		}

		this.setTitleHideIcon(this.getResources().getString(StringResourceIds.lbl_memberdiscledger));
		((ImageView) this.findViewById(ResourceIds.back))
				.setOnClickListener(new MemberDiscLedgerClickListener(this, 0));
		getIntent().getStringExtra("backpage");
		fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
		toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
		reportList = (RecyclerView) findViewById(ViewIds.listTrnReport);
		submitButton = (Button) findViewById(ViewIds.btn);
		this.calendar = Calendar.getInstance();
		year = this.calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so one is added: March gives 2 + 1 = 3.
		month = this.calendar.get(Calendar.MONTH) + 1;
		day = this.calendar.get(Calendar.DAY_OF_MONTH);
		currentYear = year;
		currentMonth = month;
		currentDay = day;
		fromDateView.setText(kotlin.jvm.a.r());
		toDateView.setText(kotlin.jvm.a.r());
		fromDateView.setOnClickListener(new MemberDiscLedgerClickListener(this, 1));
		toDateView.setOnClickListener(new MemberDiscLedgerClickListener(this, 2));
		AutoCompleteTextView searchfirm = (AutoCompleteTextView) this.findViewById(ViewIds.autoCompleteTextView1);
		// The member search box from the shared layout is hidden; this screen's fetch sends no
		// member code.
		searchfirm.setVisibility(View.GONE);
		submitButton.setOnClickListener(new MemberDiscLedgerClickListener(this, 3));
	}

}
