/*
 * Shows the money transfer home layout with the mtransfer2 string as its title and stores that
 * title in the same static field that MoneyTransferHome uses. The back icon goes to
 * ActionClickListener2 with code 1.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class NPPMoneyTransferHome extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fio_mt_home);

        //Crash report
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(NPPMoneyTransferHome.this));
        }


        // This overwrites any title that an earlier MoneyTransferHome launch left in
        // okhttp3.internal.platform.l.d_3.
        okhttp3.internal.platform.l.d_3 = getString(com.example.commonutils.R.string.mtransfer2);

        (findViewById(com.norvalia.R.id.back))
                .setOnClickListener(new ActionClickListener2(this , 1));

        setTitleHideIcon(getString(com.example.commonutils.R.string.mtransfer2));

        LinearLayout reportsLayout = findViewById(R.id.ll_reports);
        LinearLayout refundLayout = findViewById(R.id.ll_refund);
        LinearLayout sendLayout = findViewById(R.id.ll_send);

    }

}
