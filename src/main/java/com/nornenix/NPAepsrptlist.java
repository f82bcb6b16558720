/*
 * Shows a list of report records in a RecyclerView. The page_type extra chooses "matm" or "aeps"
 * for RecordAdapter, which receives its data from kotlin.jvm.a.v. Back returns to NPAEPSReport.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.adpter.RecordAdapter;

public final class NPAepsrptlist extends MainActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.activity_npwalletrptlist);

        int color = Color.parseColor(kotlin.jvm.a.r);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIdResources.list_walletReport);
        RecordAdapter adapter;

        // The comparison is case-sensitive; a missing extra or any value other than matm gives the
        // aeps adapter.
        if (kotlin.text.StringsKt.equals(getIntent().getStringExtra("page_type"), "matm", false)) {
            adapter = new RecordAdapter(kotlin.jvm.a.v, this, "matm");
        } else {
            adapter = new RecordAdapter(kotlin.jvm.a.v, this, "aeps");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the AEPS report filter screen is started with a slide
        // animation.
        startActivity(new Intent(this, NPAEPSReport.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
