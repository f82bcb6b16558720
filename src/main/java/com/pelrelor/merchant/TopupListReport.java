/*
 * Shows the result of a top-up list request: a total amount line and an expandable list with one
 * group per top-up. It reads the static total and list in TopupListHelper, so that request must
 * have filled them before the screen opens. Back returns to TopupList, reusing it and marking the
 * return as coming from the report.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.GroupBean;
import com.norvalia.BeansLib.TopupItem;
import com.norvalia.BeansLib.TransactionBean;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.TRLExpandListAdapter;

import java.util.ArrayList;

public class TopupListReport extends BaseActivity {
    public TextView outstandingView;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, TopupList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "report");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topupreceivelistreport);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.topuplist));

        ((ImageView) findViewById(com.norvalia.R.id.back)).setOnClickListener(new ActionClickListener2(this, 10));

        RecyclerView rv = ((RecyclerView) findViewById(R.id.exp_list));

        outstandingView = ((TextView) findViewById(R.id.txt_outstanding));
        outstandingView.setVisibility(View.GONE);
        // Appends the static total as it stands when the screen is created; a later change is not
        // shown.
        outstandingView.setText("Total Amount: " + com.norvalia.AsyncLib.TopupListHelper.totalAmount);

        outstandingView.setVisibility(View.VISIBLE);

        // each top-up row the list request read becomes a row of the adapter: the firm and amount, then its details
        ArrayList<GroupBean> rows = new ArrayList<>();
        // Each entry must be a TopupItem, or the cast throws ClassCastException; an empty list
        // gives an empty screen with only the total.
        for (Object row : com.norvalia.AsyncLib.TopupListHelper.topupList) {
            TopupItem topup = (TopupItem) row;
            TransactionBean detail = new TransactionBean();
            detail.amount = topup.approvedAmount;
            detail.pmode = topup.walletName;
            detail.wallet = topup.walletType;
            detail.date = topup.approveDate;
            GroupBean group = new GroupBean();
            group.groupId = topup.firmName;
            // The group shows the top-up's approved amount, and its one member repeats that amount
            // with the wallet name, wallet type and approval date.
            group.groupName = topup.approvedAmount;
            group.members = new ArrayList<>();
            group.members.add(detail);
            rows.add(group);
        }
        TRLExpandListAdapter crossCheckExListAdapter = new TRLExpandListAdapter(this, rows);

        // false because the list's size may change as groups expand and collapse.
        rv.setHasFixedSize(false);

        RecyclerView.LayoutManager linearlayoutmanager = new LinearLayoutManager(this);

        rv.setLayoutManager(linearlayoutmanager);

        rv.setAdapter(crossCheckExListAdapter);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes any progress dialog still showing when the screen leaves the foreground.
        BasePage.dismissProgress();
    }

}
