/*
 * Entry screen for money transfer that needs a non-empty SPTP extra; without it, the screen shows
 * a toast and closes. With it, the SPTP value and the title are kept in static fields, and the
 * title falls back to a string resource. The send, refund and reports rows get click listeners
 * told apart by codes 0, 1 and 2, and the isPayout extra hides the refund row.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norvalia.ClickDispatcher3;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class MoneyTransferHome extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    public LinearLayout sendLayout;
    public LinearLayout reportsLayout;
    public LinearLayout refundLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fio_mt_home);

        //Crash report
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so repeated launches do not replace one handler with another.
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MoneyTransferHome.this));
        }

        // Both extras are kept in static fields, so they outlive this activity instance and are
        // overwritten on each launch.
        okhttp3.internal.platform.l.c_3 = getIntent().getStringExtra("SPTP");
        okhttp3.internal.platform.l.d_3 = getIntent().getStringExtra("title");
        boolean isPayout = getIntent().getBooleanExtra("isPayout" , false);

        if (okhttp3.internal.platform.l.c_3!=null && !okhttp3.internal.platform.l.c_3.isEmpty()){
            ((ImageView) findViewById(com.norvalia.R.id.back))
                    .setOnClickListener(new ClickDispatcher3(this , 29));
            if (okhttp3.internal.platform.l.d_3==null || okhttp3.internal.platform.l.d_3.isEmpty()){
                okhttp3.internal.platform.l.d_3 = getResources().getString(com.example.commonutils.R.string.mtransfer);
            }
            setTitleHideIcon(okhttp3.internal.platform.l.d_3);
            reportsLayout = findViewById(R.id.ll_reports);
            refundLayout = findViewById(R.id.ll_refund);
            sendLayout = findViewById(R.id.ll_send);

            // isPayout defaults to false when the extra is absent, so the refund row shows unless
            // payout is asked for.
            if (isPayout) {
                refundLayout.setVisibility(View.GONE);
            } else {
                refundLayout.setVisibility(View.VISIBLE);
            }

            sendLayout.setOnClickListener(new MoneyTransferHomeClickListener(this,0));

            refundLayout.setOnClickListener(new MoneyTransferHomeClickListener(this,1));

            reportsLayout.setOnClickListener(new MoneyTransferHomeClickListener(this,2));

        }else {
            Toast.makeText(this, "Invalid SPTP Value", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

}
