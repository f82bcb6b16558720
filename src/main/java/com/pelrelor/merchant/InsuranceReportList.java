package com.pelrelor.merchant;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.norvalia.LogHelper;
import com.example.commonutils.DrawableIds;
import com.pelrelor.merchant.Beans.InsuranceListGeSe;
import com.pelrelor.merchant.adapter.AdapterInsuranceReport;

import java.util.ArrayList;

/**
 * Shows the insurance report rows passed in through the "data" intent extra; a row's "more details"
 * shows that policy's details.
 */
public class InsuranceReportList extends BaseActivity implements StringCallback {
    public RecyclerView reportList;
    public ArrayList<InsuranceListGeSe> rows;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.transactionreport);
        rows = getIntent().getParcelableArrayListExtra("data");
        reportList = (RecyclerView) findViewById(ViewIds.listTrnReport);
        reportList.setLayoutManager(new LinearLayoutManager(this));
        LogHelper.applyDefaultAnimator(reportList);
        reportList.setAdapter(new AdapterInsuranceReport(rows, this));
    }

    @Override
    public void run(String trnId) {
        for (InsuranceListGeSe row : rows) {
            if (row.getTrid().equals(trnId)) {
                BasePage.showToastDialog(DrawableIds.success, this, row.getInsure() + " " + row.getNop() + "\nPolicy No: "
                        + row.getPolicyno() + "\n" + row.getRemarks());
                return;
            }
        }
    }
}
