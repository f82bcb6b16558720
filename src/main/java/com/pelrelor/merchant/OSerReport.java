/*
 * Lists the rows of the offline services report in a vertical RecyclerView. Back only finishes
 * this screen, so the activity beneath it on the stack reappears.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.LogHelper;
import com.norvalia.ResourceIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AdapterOfflineReport;

public class OSerReport extends BaseActivity {
    public RecyclerView reportList;

    @Override
    public final void onBackPressed() {
        // Only this activity is closed, with no HomePage restart, so the caller below it comes
        // back with a slide-out animation.
        finish();
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.transactionreport);

        // The crash handler is set only if one of this type is not already installed.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        setTitleHideIcon(getResources().getString(StringResourceIds.offlineservicesreport));
        ImageView imgBack = (ImageView) findViewById(ResourceIds.back);
        imgBack.setOnClickListener(new ActionClickListener2(this, 3));
        reportList = (RecyclerView) findViewById(ViewIds.listTrnReport);

        // Rows come from the shared static RequestTask.reportList, so they must be filled
        // before this screen opens. An empty list shows no rows.
        AdapterOfflineReport arrayAdapter = new AdapterOfflineReport(this, RequestTask.reportList, LayoutRes.offline_report_row);
        // A RecyclerView lays out nothing without a layout manager, so it is set before the
        // adapter. LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager _llm = new LinearLayoutManager(this);
        reportList.setLayoutManager(_llm);
        LogHelper.applyDefaultAnimator(reportList);
        reportList.setAdapter(arrayAdapter);
    }
}
