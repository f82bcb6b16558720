/*
 * Lists the settlement report rows held in PGSettlementReport.trnReportList in a vertical
 * RecyclerView, using the aepssettlment_listview_row layout. Back closes the screen with a slide
 * animation.
 */
package com.pelrelor.merchant;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.LogHelper;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AdapterAEPSSettlementRpt;

public class PGSettlementRpt extends BaseActivity {

    @Override
    public final void onBackPressed() {
        // The transition override comes right after finish so that it applies to this exit.
        finish();
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }
    public RecyclerView transactionList;

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.transactionreport);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(handler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.pgsettelmentrpt));
        transactionList = (RecyclerView) findViewById(R.id.listTrnReport);
        // The static list is read once at creation, so this screen shows whatever
        // PGSettlementReport.trnReportList holds at that moment.
        AdapterAEPSSettlementRpt adptrnRpt = new AdapterAEPSSettlementRpt(
                PGSettlementRpt.this, PGSettlementReport.trnReportList,
                R.layout.aepssettlment_listview_row);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        transactionList.setLayoutManager(layoutManager);
        LogHelper.applyDefaultAnimator(transactionList);
        transactionList.setAdapter(adptrnRpt);
    }

}
