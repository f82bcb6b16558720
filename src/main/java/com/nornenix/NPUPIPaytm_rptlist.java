/*
 * Shows UPI report rows in a vertical RecyclerView and, on back, returns to its report filter
 * screen. The intent is fetched, but no extra is read from it. ReportRowAdapter gets mode 0 and a
 * static list, so the rows depend only on that field when onCreate runs.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.a;

public final class NPUPIPaytm_rptlist extends MainActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPPaytmUPIReport.class));
        overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_npupipaytm_rptlist);
        ColorDrawable actionBarColor = new ColorDrawable(Color.parseColor(a.r));
        this.getSupportActionBar().setBackgroundDrawable(actionBarColor);
        RecyclerView upiReportList = (RecyclerView) this.findViewById(ViewIdResources.list_upipaytmReport);
        this.getIntent();
        // Mode 0 here, while the settlement list passes 2 to the same adapter.
        ReportRowAdapter adapter = new ReportRowAdapter(a.w, 0);
        upiReportList.setLayoutManager(new LinearLayoutManager(this));
        upiReportList.setItemAnimator(new DefaultItemAnimator());
        upiReportList.setAdapter(adapter);
    }
}
