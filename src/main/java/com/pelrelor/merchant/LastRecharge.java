/*
 * Sets up a report screen in one pass of onCreate: it installs the crash handler, wires the back
 * button, hides the button row and binds the shared transaction list to a ListView.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norvalia.AdapterLib.TransactionListAdapter;
import com.norvalia.AsyncLib.BackgroundFetch;
import com.norvalia.ClickDispatcher3;
import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

/**
 * Shows the recent transactions already held in BackgroundFetch.onlineDetailList; this screen
 * starts no fetch of its own.
 */
public class LastRecharge
    extends BaseActivity {
    public ListView rechargeList;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutRes.lastrecharge_report);
        // The handler is replaced only when the current default is not already an
        // ExceptionHandler, so reopening this screen keeps the one installed earlier.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        boolean bl = uncaughtExceptionHandler instanceof ExceptionHandler;
        if (!bl) {
            uncaughtExceptionHandler = new ExceptionHandler(this);
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
        this.setTitleHideIcon(this.getResources().getString(StringResourceIds.ministatement));
        ((ImageView) this.findViewById(ResourceIds.back)).setOnClickListener(new ClickDispatcher3(this, 25));
        this.getIntent().getStringExtra("returnPage");
        this.rechargeList = (ListView) this.findViewById(ViewIds.listLastRecharge);
        ((LinearLayout) this.findViewById(ViewIds.btnLayout)).setVisibility(8);
        // The adapter is given the static list directly, so the rows come from whatever was stored
        // there before this screen opened; an empty list shows no rows.
        TransactionListAdapter adapter = new TransactionListAdapter(this, LayoutIds.trnreport_custom_row, BackgroundFetch.onlineDetailList);
        this.rechargeList.setAdapter(adapter);
    }
}
