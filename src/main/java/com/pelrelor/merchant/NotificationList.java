/*
 * Shows the notification screen and, when the device is online, starts a request whose replies go
 * to a ResponseDispatcher2 created with code 29. Back returns to HomePage with the activities
 * above it cleared.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ResponseDispatcher2;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class NotificationList extends BaseActivity
{
    public ListView reportList;

    @Override
    public final void onBackPressed() {
        // HomePage is started with backpage=home and CLEAR_TOP before this screen finishes, so the
        // slide animation plays as home comes forward.
        Intent intent = new Intent(this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
        finish();

    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.reportlist);

        // The handler is installed only if the current default is not already an ExceptionHandler,
        // which avoids replacing it on every screen.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }


        setTitleHideIcon(getResources().getString(StringResourceIds.notification_txt));
        ImageView imgBack = (ImageView) findViewById(ResourceIds.back);
        imgBack.setOnClickListener(new ActionClickListener2(this,2));


        reportList = (ListView) findViewById(ResourceIds.list_report);
        try {
            // When offline, nothing is requested and no message is shown.
            if (BasePage.isNetworkConnected(NotificationList.this)) {
                ResponseDispatcher2 callback = new ResponseDispatcher2(NotificationList.this, 29);
                // b_3 and d_3 are both set before p() runs, so at that point they hold this
                // activity and the callback.
                com.google.firebase.messaging.v getNotification = new com.google.firebase.messaging.v(7, false);
                getNotification.b_3 = NotificationList.this;
                getNotification.d_3 = callback;
                getNotification.p();
            }
        }catch (Exception e)
        {
            // Any exception during request setup is printed and reported to Crashlytics, and the
            // screen stays open.
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
