/*
 * Shows the member discount ledger report as a vertical list over the shared
 * MemberLedgerTask.ledgerList, and on back returns to the date input screen.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.adapter.AdapterLedger;

public class MemberDiscLedgerReport extends BaseActivity {

    @Override
    public final void onBackPressed() {
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing MemberDiscLedgerReportInput
        // is brought forward with the screens above it closed, instead of a new copy being
        // stacked.
        Intent mintent = new Intent(MemberDiscLedgerReport.this, MemberDiscLedgerReportInput.class);
        mintent.addFlags(67108864);
        startActivity(mintent);
        overridePendingTransition(com.example.commonutils.AnimResources.pull_in_left, com.example.commonutils.AnimResources.push_out_right);
        finish();
    }

    /** The discount ledger rows that MemberDiscLedgerCallback left in MemberLedgerTask, as MemberLedgerReport shows its own. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.memberledger_report);
        setTitleHideIcon(getResources().getString(StringResourceIds.lbl_memberdiscledger));
        RecyclerView reportList = findViewById(ViewIds.listTrnReport);
        reportList.setLayoutManager(new LinearLayoutManager(this));
        reportList.setAdapter(new AdapterLedger(MemberLedgerTask.ledgerList, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes any progress indicator still showing when the screen leaves the foreground.
        BasePage.dismissProgress();
    }
}
