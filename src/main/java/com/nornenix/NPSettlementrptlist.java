/*
 * Shows settlement report rows in a vertical RecyclerView and, on back, returns to the settlement
 * report filter screen. The rows are not read from the intent. ReportRowAdapter is built from a
 * static field with mode 2, so the list shows whatever that field holds when onCreate runs.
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

public final class NPSettlementrptlist extends MainActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPSettlementReport.class));
        overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_npwalletrptlist);
        ColorDrawable actionBarColor = new ColorDrawable(Color.parseColor(a.r));
        this.getSupportActionBar().setBackgroundDrawable(actionBarColor);
        RecyclerView walletReportList = (RecyclerView) this.findViewById(ViewIdResources.list_walletReport);
        // The adapter's second argument differs per screen: 2 here and 0 in the UPI report list.
        ReportRowAdapter adapter = new ReportRowAdapter(a.t_2, 2);
        walletReportList.setLayoutManager(new LinearLayoutManager(this));
        walletReportList.setItemAnimator(new DefaultItemAnimator());
        walletReportList.setAdapter(adapter);
    }
}
