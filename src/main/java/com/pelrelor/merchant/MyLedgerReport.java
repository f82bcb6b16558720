/*
 * Shows the ledger rows held in the static MyLedger.ledgerList in a vertical RecyclerView through
 * AdapterLedger; it fetches no data itself. Back returns to MyLedger, and leaving the screen
 * closes any progress indicator opened through BasePage.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AdapterLedger;

public class MyLedgerReport extends BaseActivity {

    public RecyclerView reportRecycler;

    @Override
    public final void onBackPressed() {
        // Back does not call super. It starts MyLedger with FLAG_ACTIVITY_CLEAR_TOP, which removes
        // the activities above MyLedger when it is already in the task instead of stacking a new
        // copy, and it passes backpage as report.
        Intent intent = new Intent(MyLedgerReport.this, MyLedger.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "report");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.myledger_report);

        //Crash report
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MyLedgerReport.this));
        }

        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.lbl_myledger));
        ((ImageView) findViewById(com.norvalia.R.id.back))
                .setOnClickListener(new ActionClickListener2(this , 0));

        reportRecycler = findViewById(R.id.listTrnReport);
        // The adapter is built from the static list that MyLedger holds at the moment this screen
        // is created.
        AdapterLedger adapter = new AdapterLedger(MyLedger.ledgerList, this);
        RecyclerView.LayoutManager verticalLayoutmanager = new LinearLayoutManager(this);
        reportRecycler.setLayoutManager(verticalLayoutmanager);
        LogHelper.applyDefaultAnimator(reportRecycler);

        reportRecycler.setAdapter(adapter);

    }

    @Override
    public final void onPause() {
        super.onPause();
        // This pairs with the BasePage.showProgress that MyLedger.loadLedger calls before its
        // request.
        BasePage.dismissProgress();
    }
}
