/*
 * Sets up the money transfer home screen: it inflates its layout, installs the crash handler,
 * wires the back icon to a shared click dispatcher with index 21 and sets the title.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvalia.ClickDispatcher3;
import com.norvalia.ResourceIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class EkoMTHome extends BaseActivity {
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, HomePage.class);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.eko_mt_home);
        // The handler is set only when the current one is not already an ExceptionHandler, so
        // recreating the screen does not keep replacing it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new ClickDispatcher3(this, 21));
        this.setTitleHideIcon(getResources().getString(StringResourceIds.mtransfer));

        LinearLayout llReport = (LinearLayout) findViewById(ViewIds.llreport);
        LinearLayout llRefund = (LinearLayout) findViewById(ViewIds.llrefund);
        EditText mMobileno = (EditText) findViewById(ViewIds.m_mobileno);
        Button btnSubmit = (Button) findViewById(ViewIds.btn_submit);
    }
}
