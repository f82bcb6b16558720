package com.pelrelor.merchant;

import android.content.Intent;

import com.norvalia.BasePage;

public class MemberDiscLedgerReport extends BaseActivity {

    @Override
    public final void onBackPressed() {
        Intent mintent = new Intent(MemberDiscLedgerReport.this, MemberDiscLedgerReportInput.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. It returns to an existing input screen
        // rather than stacking a new one.
        mintent.addFlags(67108864);
        startActivity(mintent);
        overridePendingTransition(com.example.commonutils.AnimResources.pull_in_left, com.example.commonutils.AnimResources.push_out_right);
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        BasePage.dismissProgress();
    }
}
