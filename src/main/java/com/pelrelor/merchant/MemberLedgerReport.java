/*
 * Shows the member ledger rows held in the shared MemberLedgerTask.ledgerList as a vertical list,
 * and returns to MemberLedger on back.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.LogHelper;
import com.norvalia.ResourceIds;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AdapterLedger;

public class MemberLedgerReport extends BaseActivity {
    public RecyclerView reportList;

    @Override
    public final void onBackPressed() {
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing MemberLedger is reused with
        // the screens above it closed; the backpage extra is set to "report" on the way back.
        Intent mintent = new Intent(MemberLedgerReport.this, MemberLedger.class);
        mintent.addFlags(67108864);
        mintent.putExtra("backpage", "report");
        startActivity(mintent);
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.memberledger_report);
        // The crash handler is installed only if it is not already the default.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.lbl_memberledger));
        ImageView back = (ImageView) findViewById(ResourceIds.back);

		/*Set onClick listener*/
        back.setOnClickListener(new ClickDispatcher3(this, 26));
        reportList = (RecyclerView) findViewById(ViewIds.listTrnReport);
        // The adapter gets the static list as it stands when this screen is created.
        AdapterLedger leadDapter = new AdapterLedger(MemberLedgerTask.ledgerList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(MemberLedgerReport.this);
        this.reportList.setLayoutManager(mLayoutManager);
        LogHelper.applyDefaultAnimator(this.reportList);
        this.reportList.setAdapter(leadDapter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismisses any progress indicator still showing when the screen is paused.
        BasePage.dismissProgress();
    }
}
