/*
 * Shows the news items kept for the ticker in a list, and sends the user back to HomePage when
 * back is pressed.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.NewsTickerAdapter;

public class NewsTickerActivity extends BaseActivity {

    public ListView reportList;

    @Override
    public final void onBackPressed() {
        // finish() closes this screen, and FLAG_ACTIVITY_CLEAR_TOP drops any activities above an
        // existing HomePage, so back always lands on home with the extra backpage=home rather than
        // on whatever opened this screen.
        finish();
        Intent intent = new Intent(this, HomePage.class);
        intent.putExtra("backpage", "home");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.reportlist);

        // The instanceof check installs the crash handler only once per process, so opening this
        // screen again does not replace an ExceptionHandler already in place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        setTitleHideIcon(getResources().getString(StringResourceIds.news));
        reportList = (ListView) findViewById(ResourceIds.list_report);

        // The list shows the news items kept for the ticker (okhttp3.internal.platform.d.e0).
        NewsTickerAdapter arrayAdapter = new NewsTickerAdapter(this, LayoutRes.newsticker_list_item,okhttp3.internal.platform.d.e0);
        reportList.setAdapter(arrayAdapter);
    }
}
