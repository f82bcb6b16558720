/*
 * Shows the results of a received top-up query, read from two static fields of TopupReceiveTask:
 * topupTag as the total line and topupList as the rows of a vertical RecyclerView. Both are read
 * once in onCreate, so the task must have filled them before this screen opens. The back icon is
 * bound to ActionClickListener2 index 11.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ResourceIds;
import com.norvalia.AsyncLib.TopupReceiveTask;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.TopupRecyclerViewAdapter;

public class TopupReceiveListReport extends BaseActivity {

    public TextView total_Amount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.topupreceuvelistrptdetail);
        // Installs the crash handler only when the current default is not already an
        // ExceptionHandler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    TopupReceiveListReport.this));
        }
        setTitleHideIcon(this.getResources().getString(StringResourceIds.topuprcv));

        ImageView iv = findViewById(ResourceIds.back);
        iv.setOnClickListener(new ActionClickListener2(this, 11));

        total_Amount = findViewById(ViewIds.total_Amount);
        // The total is hidden and then shown again below once its text is set, so it ends up
        // visible.
        total_Amount.setVisibility(View.GONE);
        RecyclerView exp_list = findViewById(ViewIds.exp_list);

        // String concatenation turns a null topupTag into the text "null" rather than throwing.
        total_Amount.setText("Total Amount: " + TopupReceiveTask.topupTag);
        total_Amount.setVisibility(View.VISIBLE);
        // The adapter is given the shared static list itself, not a snapshot taken at this point.
        TopupRecyclerViewAdapter adapter = new TopupRecyclerViewAdapter(TopupReceiveListReport.this, TopupReceiveTask.topupList);
        // setHasFixedSize(false) lets the RecyclerView remeasure itself when the adapter's
        // contents change.
        exp_list.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TopupReceiveListReport.this);
        exp_list.setLayoutManager(layoutManager);
        exp_list.setAdapter(adapter);
    }
}
