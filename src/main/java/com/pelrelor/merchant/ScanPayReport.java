package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ResourceIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.ScanpayReportAdapter;

/**
 * Shows the scan-and-pay rows that ScanQRPayReportInput's search found.
 */
public class ScanPayReport extends BaseActivity {
    public RecyclerView reportView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.scanpayqrbarcode_report_layout);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.scanpayreport));
        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new ActionClickListener2(this, 7));

        reportView = (RecyclerView) findViewById(ViewIds.report_recycler_view);
        reportView.setLayoutManager(new LinearLayoutManager(this));
        reportView.setAdapter(new ScanpayReportAdapter(ScanQRPayReportInput.reportItems, this));
    }
}
