/*
 * Shows the result list of the report as a subclass of the report form. onCreate first runs the
 * parent's full setup, then swaps in the transaction report layout, titles it, wires the back icon
 * and binds a vertical list to the rows held by the parent class. Back returns to the report form
 * and finishes this screen, and pausing dismisses any progress indicator.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.MixedRecyclerAdapter;
import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.LogHelper;
import com.norvalia.ResourceIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public class FinoMATM_Rptinput extends Fino_MatmReport {
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, Fino_MatmReport.class);
        intent.addFlags(67108864);
        startActivity(intent);
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The parent onCreate inflates its own layout and resets the static selected dates to
        // today before this screen's layout replaces it.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.transactionreport);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.finomatmrpt));
        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new ClickDispatcher3(this, 22));

        operatorList = (RecyclerView) findViewById(ViewIds.listTrnReport);
        // No rows are kept here; the adapter displays the static reportRows list of
        // Fino_MatmReport.
        MixedRecyclerAdapter adapter = new MixedRecyclerAdapter(this, Fino_MatmReport.reportRows, LayoutRes.matm_report_row);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FinoMATM_Rptinput.this);
        operatorList.setLayoutManager(layoutManager);
        LogHelper.applyDefaultAnimator(operatorList);
        operatorList.setAdapter(adapter);

    }

    @Override
    public final void onPause() {
        super.onPause();
        BasePage.dismissProgress();
    }
}
