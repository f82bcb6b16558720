/*
 * Sets up the money transfer home screen. It installs the crash handler when none is set, titles
 * the page from a string resource, and sends back-icon clicks to ActionClickListener2 action 6.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class RPAMoneyTransferHome extends BaseActivity {

    @Override
    public final void onBackPressed() {
        // No finish call follows, so this activity stays on the back stack beneath the HomePage it
        // starts.
        Intent go_home = new Intent(RPAMoneyTransferHome.this, HomePage.class);
        go_home.putExtra("backpage", "home");
        startActivity(go_home);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rpa_mt_home);

        // The instanceof check keeps an ExceptionHandler that is already installed instead of
        // replacing it each time the screen is created.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(RPAMoneyTransferHome.this));
        }
        final ImageView bt_back = findViewById(com.norvalia.R.id.back);
        bt_back.setOnClickListener(new ActionClickListener2(this, 6));

        String serviceText = getResources().getString(com.example.commonutils.R.string.mtransfer4);
        setTitleHideIcon(serviceText);
        LinearLayout tv_send = findViewById(R.id.llsend);
        LinearLayout tv_refund = findViewById(R.id.llrefund);
        LinearLayout tv_report = findViewById(R.id.llreport);

    }


}
