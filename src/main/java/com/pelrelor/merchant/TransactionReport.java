/*
 * Sets up the transaction report screen. A RecyclerView, held in the inherited operatorList field,
 * shows BackgroundFetch.trnReportList through AdapterTrnReport with the trnreport_custom_row
 * layout and a vertical LinearLayoutManager, and LogHelper.applyDefaultAnimator is applied before
 * the adapter is set. The back icon is bound to ActionClickListener2 index 14, and pausing the
 * screen dismisses BasePage's progress indicator.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.norvalia.LayoutIds;
import com.norvalia.LogHelper;
import com.norvalia.AsyncLib.BackgroundFetch;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AdapterTrnReport;

/**
 * Shows rows from the static BackgroundFetch.trnReportList, so that task must have
 * finished first.
 */
public class TransactionReport extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.transactionreport);
        // Installs the crash handler only when the current default is not already an
        // ExceptionHandler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    TransactionReport.this));
        }
        setTitleHideIcon(this.getResources().getString(StringResourceIds.trnreport));

        ImageView iv = findViewById(ResourceIds.back);
        iv.setOnClickListener(new ActionClickListener2(this, 14));

        operatorList = (RecyclerView) findViewById(ViewIds.listTrnReport);
        // The adapter receives the static list itself, as it stands when onCreate runs.
        AdapterTrnReport lads = new AdapterTrnReport(TransactionReport.this, BackgroundFetch.trnReportList, LayoutIds.trnreport_custom_row);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TransactionReport.this);
        operatorList.setLayoutManager(layoutManager);
        LogHelper.applyDefaultAnimator(operatorList);
        operatorList.setAdapter(lads);

    }

    @Override
    public final void onPause() {
        super.onPause();
        BasePage.dismissProgress();
    }
}
