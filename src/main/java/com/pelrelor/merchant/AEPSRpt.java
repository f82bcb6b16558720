/*
 * Displays the AEPS report rows that the opening screen passes in through the "data" intent extra,
 * in a vertical RecyclerView using AdapterAEPSRpt and the aeps_report_row layout. Sign-out from
 * the options menu goes out as a local broadcast. Recharge status goes through BasePage. Back
 * simply finishes the activity.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AdapterAEPSRpt;

import java.util.ArrayList;

public class AEPSRpt extends BaseActivity {
    public RecyclerView reportList;

    public void onBackPressed() {
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.transactionreport);
        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so one set up by an earlier screen is kept rather than replaced.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.aeps_report));
        ArrayList m_mobile = new ArrayList<>();
        // getParcelableArrayListExtra returns null when the caller sent no "data" extra, and the
        // adapter then receives that null.
        m_mobile = getIntent().getParcelableArrayListExtra("data");
        this.reportList = (RecyclerView) findViewById(ViewIds.listTrnReport);
        AdapterAEPSRpt adapter = new AdapterAEPSRpt(this, m_mobile, LayoutRes.aeps_report_row);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        this.reportList.setLayoutManager(mLayoutManager);
        LogHelper.applyDefaultAnimator(this.reportList);
        this.reportList.setAdapter(adapter);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == com.example.commonutils.ViewIds.action_signout) {
            // Sign-out is not done here. A local broadcast with action "drawer_menu" carries the
            // logout label as "menu_name", and whichever receiver is registered for that action
            // acts on it.
            Intent intent = new Intent("drawer_menu");
            intent.putExtra("menu_name", getResources().getString(StringResourceIds.btn_logout));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else if (id == com.example.commonutils.ViewIds.action_recharge_status) {
            new BasePage().showRechargeStatus(this);
        }
        // Returns true for every item, unhandled ones included, so each click counts as consumed.
        return true;
    }
}
