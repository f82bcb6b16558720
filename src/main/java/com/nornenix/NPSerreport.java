/*
 * Shows a service report list and, on back, returns to the utility transaction report screen. The
 * list is built only when the launching intent carries a "page_type" extra; otherwise the
 * RecyclerView gets no adapter and stays empty.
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

public final class NPSerreport extends MainActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // NPUtilitytransactionReport compares this "pagenm" extra with the same utility report
        // string. A match gives it reportType 0, which it then sends as OU 0 in its service list
        // request.
        Intent intent = new Intent(this, NPUtilitytransactionReport.class);
        intent.putExtra("pagenm", this.getResources().getString(StringIds.utilityreport));
        startActivity(intent);
        overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_npserreport);
        ColorDrawable actionBarColor = new ColorDrawable(Color.parseColor(a.r));
        this.getSupportActionBar().setBackgroundDrawable(actionBarColor);
        RecyclerView reportList = (RecyclerView) this.findViewById(ViewIdResources.list_serReport);

        if (this.getIntent().hasExtra("page_type")) {
            RecyclerView serviceReportList = (RecyclerView) this.findViewById(ViewIdResources.list_serReport);
            ReportAdapter adapter = new ReportAdapter(a.s, this);
            serviceReportList.setLayoutManager(new LinearLayoutManager(this));
            serviceReportList.setItemAnimator(new DefaultItemAnimator());
            serviceReportList.setAdapter(adapter);
        }

    }
}
