/*
 * Voucher summary screen that returns to VoucherReportsInput. onCreate installs the crash handler
 * once, sets the title and back button, and keeps the "activity_name" extra so that back
 * navigation can pass it on. Any progress dialog is dismissed whenever the activity pauses.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class VoucherReports extends BaseActivity {

    public String activityname = null;

    @Override
    public final void onBackPressed() {
        Intent intent;
        intent = new Intent(VoucherReports.this,
                VoucherReportsInput.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The name received in onCreate is passed back. It is null if the starting intent had no
        // such extra.
        intent.putExtra("activity_name", activityname);
        startActivity(intent);
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.voucherreports);

        // The instanceof check ensures the handler is installed only when one is not already in
        // place, instead of on every creation.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        setTitleHideIcon(getResources().getString(StringResourceIds.txt_vouchersummary));

        ImageView back = (ImageView) findViewById(ResourceIds.back);
        // Mode 18 of ActionClickListener2 handles the back icon.
        back.setOnClickListener(new ActionClickListener2(this,18));

        Intent i = getIntent();
        activityname = i.getStringExtra("activity_name");
        ListView lv = (ListView) findViewById(ViewIds.listVoucher);

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismissing here keeps a progress dialog from outliving the visible screen.
        BasePage.dismissProgress();
    }

}
