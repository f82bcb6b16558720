/*
 * Opens the transaction report with today as both the start and the end of the range. It writes
 * the current and selected day, month and year into static fields of TransactionReportInput. When
 * a connection exists, it fetches the report through BackgroundFetch, with the reply going to
 * ResponseHandler2 mode 3.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;

import java.util.Calendar;

public class ReportActivity extends AppCompatActivity {

    public String fromDate;
    public String toDate;
    public Calendar calendar;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        android.support.v4.media.session.a.e(ReportActivity.this);

        calendar = Calendar.getInstance();
        TransactionReportInput.currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the month number used in the
        // date strings.
        TransactionReportInput.currentMonth = 1 + calendar.get(Calendar.MONTH);
        TransactionReportInput.currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        TransactionReportInput.selectedYear = TransactionReportInput.currentYear;
        TransactionReportInput.selectedMonth = TransactionReportInput.currentMonth;
        TransactionReportInput.selectedDay = TransactionReportInput.currentDay;

        // Dates are day/month/year with no zero padding, so the fifth day of the third month gives
        // "5/3/" plus the year.
        fromDate = TransactionReportInput.currentDay + "/" + TransactionReportInput.currentMonth + "/" + TransactionReportInput.currentYear;
        toDate = TransactionReportInput.currentDay + "/" + TransactionReportInput.currentMonth + "/" + TransactionReportInput.currentYear;

        try {

            // Without a connection no request is sent and a toast dialog shows the no-internet
            // message; an exception from starting the fetch is only printed.
            if (BasePage.isNetworkConnected(this)) {
                new com.norvalia.AsyncLib.BackgroundFetch(this, new ResponseHandler2(this, 3), fromDate, toDate, "", "").runRequest();
            } else {
                String checkNet = getResources().getString(com.example.commonutils.R.string.checkinternet);
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, checkNet);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, HomePage.class);
        // CLEAR_TOP reuses a HomePage already in the task and closes the screens above it; finish
        // then closes this one too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
}
