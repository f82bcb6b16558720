/*
 * Shows the payout report results and extends CreditCardReort, so the parent's onCreate first
 * builds the whole search form. setContentView then replaces that layout with a RecyclerView bound
 * to the shared static reportList.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickDispatcher3;
import com.norvalia.LogHelper;
import com.norvalia.ResourceIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.adapter.AdapterCCReport;

public class CreditCardReortInput extends CreditCardReort {

  public RecyclerView reportRecyclerView;


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The super call runs the full search-form setup, including the static date fields, and the
    // views it binds belong to the layout that is replaced on the next line.
    super.onCreate(savedInstanceState);
    setContentView(LayoutRes.activity_credit_card_reort_input);
    setTitleHideIcon(getResources().getString(StringResourceIds.pout_report));
    ImageView backView = (ImageView) findViewById(ResourceIds.back);
    backView.setOnClickListener(new ClickDispatcher3(this, 17));
    reportRecyclerView = (RecyclerView) findViewById(ViewIds.listccReport);
    AdapterCCReport reportAdapter = new AdapterCCReport(this, CreditCardReort.reportList,
        LayoutRes.creditcard_input);
    // A LinearLayoutManager with default settings lays the report rows out as a single vertical
    // list.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    reportRecyclerView.setLayoutManager(layoutManager);
    LogHelper.applyDefaultAnimator(reportRecyclerView);
    reportRecyclerView.setAdapter(reportAdapter);

  }
}
