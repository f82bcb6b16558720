/*
 * The screen binds its list view to RequestTask.complaintList through AdapterComplaintStatus, so
 * that list must be filled before this activity starts. The options menu picks one of two menu
 * resources by comparing two integers parsed from d.p and d.v, and the item handler either signs
 * out or opens recharge status. Pausing dismisses the shared progress dialog, and back returns to
 * ComplaintStatus.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.ResourceIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.MenuIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AdapterComplaintStatus;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

/**
 * Lists the complaint status rows already held in RequestTask.complaintList; this
 * screen makes no request of its own.
 */
public class ComplaintStatusReport extends BaseActivity {
    public ListView complaintListView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.complaint_statusreport);
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(uncaughtExceptionHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString
                (StringResourceIds.txt_complaint_status));
        ImageView backView = (ImageView) findViewById(ResourceIds.back);
        backView.setOnClickListener(new ClickDispatcher3(this, 16));
        complaintListView = (ListView) findViewById(ViewIds.listComplaintStatus);
        // The shared static list is handed straight to the adapter; if it is empty, the screen
        // shows no rows.
        AdapterComplaintStatus complaintAdapter = new AdapterComplaintStatus(this, LayoutRes.complaint_status_custom_row, RequestTask.complaintList);
        complaintListView.setAdapter(complaintAdapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Both strings are parsed again each time the menu is created, and a null or non-numeric
        // value makes Integer.parseInt throw NumberFormatException at this point.
        l.M = Integer.parseInt(d.p);
        l.N = Integer.parseInt(d.v);
        MenuInflater menuInflater = getMenuInflater();
        // When l.M is at least l.N, menu_rt is inflated, otherwise menu_signout; for example, 5
        // and 3 give menu_rt, while 2 and 3 give menu_signout.
        if (l.M >= l.N)
            menuInflater.inflate(MenuIds.menu_rt, menu);
        else
            menuInflater.inflate(MenuIds.menu_signout, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id_item = item.getItemId();
        // These ids come from the commonutils ViewIds, not this package's ViewIds; any other item
        // does nothing but is still reported as handled by the return of true.
        if (id_item == com.example.commonutils.ViewIds.action_signout) {
            BaseActivity.logout(ComplaintStatusReport.this);
        } else if (id_item == com.example.commonutils.ViewIds.action_recharge_status) {
            showRechargeStatus(ComplaintStatusReport.this);
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A progress dialog shown through BasePage is closed as soon as this screen leaves the
        // foreground, so it does not stay up over another screen.
        BasePage.dismissProgress();
    }

    @Override
    public final void onBackPressed() {
        // CLEAR_TOP returns to an existing ComplaintStatus instance if one is in the back stack,
        // instead of stacking a new one above this report.
        Intent aIntent = new Intent(ComplaintStatusReport.this, ComplaintStatus.class);
        aIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(aIntent);
        overridePendingTransition(AnimResources.pull_in_left,
                AnimResources.push_out_right);
        finish();
    }
}
