/*
 * The list uses a RecyclerView with AdapterTrnReport and a row layout, with the default animator
 * applied. System back returns to TransactionStatus and carries the caller's "activity_name" extra
 * with it. Leaving the screen dismisses the shared progress dialog.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.BackgroundFetch;
import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.LogHelper;
import com.norvalia.ResourceIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AdapterTrnReport;

/**
 * Lists the rows held in BackgroundFetch.statusList, which must be filled before this screen
 * opens.
 */
public class TransactionStatusReport extends BaseActivity {

    public RecyclerView listView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.transactionreport);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.trnstatus));
        ImageView imgAdd = (ImageView) findViewById(ResourceIds.back);
        // The back icon is handled by ActionClickListener2 with action 15. System back is handled
        // separately in onBackPressed.
        imgAdd.setOnClickListener(new ActionClickListener2(this, 15));

        listView = findViewById(ViewIds.listTrnReport);
        AdapterTrnReport adapter = new AdapterTrnReport(this, BackgroundFetch.statusList, LayoutIds.trnreport_custom_row);
        // The one-argument LinearLayoutManager lays out vertically, whatever the variable name
        // says.
        LinearLayoutManager horizontalLayout = new LinearLayoutManager(this);
        listView.setLayoutManager(horizontalLayout);
        LogHelper.applyDefaultAnimator(listView);
        listView.setAdapter(adapter);

    }

    @Override
    public final void onBackPressed() {
        Intent intent = getIntent();
        // This is the same extra that TransactionStatus read. Passing it on lets that screen keep
        // knowing its caller.
        String activityName = intent.getStringExtra("activity_name");
        Intent intent1 = new Intent(TransactionStatusReport.this, TransactionStatus.class);
        intent1.putExtra("activity_name", activityName);
        // If a TransactionStatus is already in the task, the activities above it are cleared, so
        // back does not pile up copies.
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent1);
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
        // Finishes after starting, so this report is not left behind TransactionStatus.
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes any progress dialog still open from the lookup, so it does not outlive the
        // screen.
        BasePage.dismissProgress();
    }
}
