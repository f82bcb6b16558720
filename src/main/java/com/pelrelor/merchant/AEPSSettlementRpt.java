/*
 * Lists settlement report rows from the static AEPSSettlementReport.reportList in a vertical
 * RecyclerView. Nothing comes through the intent, so the list must be set before this activity
 * starts.
 */
package com.pelrelor.merchant;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.LogHelper;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AdapterAEPSSettlementRpt;

public class AEPSSettlementRpt extends BaseActivity {
    public RecyclerView reportList;

    public void onBackPressed() {
        // finish() comes first, then the pull_in_left and push_out_right pair replaces the default
        // exit animation.
        finish();
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.transactionreport);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.aeps_settlement_report));
        this.reportList = (RecyclerView) findViewById(ViewIds.listTrnReport);
        // The adapter is given the static list directly, at whatever value it holds when onCreate
        // runs.
        AdapterAEPSSettlementRpt adapter = new AdapterAEPSSettlementRpt(this, AEPSSettlementReport.reportList, LayoutRes.aepssettlment_listview_row);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        this.reportList.setLayoutManager(mLayoutManager);
        LogHelper.applyDefaultAnimator(this.reportList);
        this.reportList.setAdapter(adapter);
    }
}
