package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.a;

/**
 * Credit card bill payment result list, built from the shared a.u data with row-adapter mode 4.
 */
public final class NPCreditReportList extends MainActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NP_IPCreditcardReport.class));
        overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_npwalletrptlist);
        ColorDrawable actionBarColor = new ColorDrawable(Color.parseColor(a.r));
        this.getSupportActionBar().setBackgroundDrawable(actionBarColor);
        RecyclerView creditReportList = (RecyclerView) this.findViewById(ViewIdResources.list_walletReport);
        ReportRowAdapter adapter = new ReportRowAdapter(a.u, 4);
        creditReportList.setLayoutManager(new LinearLayoutManager(this));
        creditReportList.setItemAnimator(new DefaultItemAnimator());
        creditReportList.setAdapter(adapter);
    }
}
