package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickDispatcher3;
import com.norvalia.ResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.solritra.dmrcmnmoneytransfer.adapter.MultiViewAdapter;

/**
 * Shows the rows that AepsReport found (AepsReport.reportItems); the "sertype" extra tells the
 * adapter which service's fields to show and "pagenm" is the title.
 */
public class AepsReportList extends BaseActivity {
    public RecyclerView reportView;
    public MultiViewAdapter reportAdapter;
    public String serviceType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.aeps_reportlist);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        if (getIntent().getStringExtra("sertype") != null) {
            serviceType = getIntent().getStringExtra("sertype");
        }
        if (getIntent().getStringExtra("pagenm") != null) {
            setTitleHideIcon(getIntent().getStringExtra("pagenm"));
        }
        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new ClickDispatcher3(this, 9));

        reportView = (RecyclerView) findViewById(ViewIds.aepsrecyclerview);
        reportAdapter = new MultiViewAdapter(AepsReport.reportItems, this, serviceType);
        reportView.setLayoutManager(new LinearLayoutManager(this));
        reportView.setAdapter(reportAdapter);
    }
}
