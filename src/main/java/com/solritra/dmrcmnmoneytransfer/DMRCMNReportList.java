package com.solritra.dmrcmnmoneytransfer;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportRecyclerAdapter;
import com.norvalia.ClickDispatcher3;
import com.norvalia.ResourceIds;

/**
 * Lists the rows of the last money transfer report (DMRCMNMTReport.reportList) as cards.
 */
public class DMRCMNReportList extends DMRCMNBasePage {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_dmrcmnreport_list);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        LinearLayout toolbar = findViewById(ResourceIds.ll_default_tool);
        TextView titleText = findViewById(ResourceIds.hometitle);
        ImageView backButton = findViewById(ResourceIds.back);
        titleText.setText(getString(StringResources.ntd_report));
        toolbar.setVisibility(8);
        backButton.setOnClickListener(new ClickDispatcher3(this, 5));

        RecyclerView reportView = findViewById(IdResources.rv_reports);
        reportView.setLayoutManager(new LinearLayoutManager(this));
        reportView.setAdapter(new ReportRecyclerAdapter(this, DMRCMNMTReport.reportList));
    }
}
