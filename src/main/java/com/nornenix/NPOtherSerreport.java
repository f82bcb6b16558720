package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportRecyclerAdapter;

/**
 * Report list screen of the other-utility services; its rows are bound by the norvalia
 * ReportRecyclerAdapter (mode 1), which inflates them from this screen and prints a row's receipt
 * through the shared click listener (action 3).
 */
public final class NPOtherSerreport extends MainActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npserreport);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(kotlin.jvm.a.r)));
        // The rows come from the shared a.s list that the report's reply filled.
        RecyclerView reportList = (RecyclerView) findViewById(ViewIdResources.list_serReport);
        reportList.setLayoutManager(new LinearLayoutManager(this));
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(new ReportRecyclerAdapter(kotlin.jvm.a.s, this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back reopens the other-utility report form.
        Intent intent = new Intent(this, NPOtherUtilitytransactionReport.class);
        intent.putExtra("pagenm", getResources().getString(StringIds.npotherutilityreport));
        startActivity(intent);
        overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
    }
}
