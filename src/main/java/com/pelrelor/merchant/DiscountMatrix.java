/*
 * Loads a discount matrix from the server. onCreate reads the "type" extra as the mode and
 * compares two static values. Depending on the result, it either sends the GetDiscountMatrix
 * request at once with position 0 and returns, or shows a pattern spinner and loads its items
 * through PatternListTask. showMatrix fills the spinner from patternList, and a
 * SpinnerSelectionListener built with the same mode handles later selections. Errors are printed
 * and logged to Crashlytics.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.PatternListTask;
import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.LayoutIds;
import com.norvalia.RechargeRequest;
import com.norvalia.ResourceIds;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ResponseDispatcher2;
import com.nornenix.SpinnerSelectionListener;
import com.nornenix.ApiResponseHandler;
import com.pelrelor.merchant.adapter.SPPatternGroupAdapter;

import java.util.ArrayList;

public class DiscountMatrix  extends BaseActivity {
    
    
    public ListView reportList;
    /**
     * Raw list shared by onCreate and showMatrix; showMatrix binds it to the spinner only when it
     * is not null.
     */
    public ArrayList patternList;
    public Spinner patternSpinner;
    public TextView patternTextView;


    /**
     * Shows the progress dialog, builds the request text from position and mode, wraps it in a
     * SOAP envelope for GetDiscountMatrix and queues it under the tag "DiscountMatrix_Req". The
     * response listener is given this activity and the mode.
     */
    public final void fetchDiscountMatrix(int position,String mode) {
        try {

            BasePage.showProgress(this);
            String rawRequest = kotlin.jvm.a.s(position, mode);
            RechargeRequest stringRequest;
            String soapEnvelope = BasePage.buildSoapEnvelope(rawRequest, "GetDiscountMatrix");
            com.google.android.play.integrity.internal.ja listener = new com.google.android.play.integrity.internal.ja(this, mode, 15, false);
            ApiResponseHandler retryIncrementer = new ApiResponseHandler(this, 22);
            stringRequest = new RechargeRequest(4, retryIncrementer, listener, soapEnvelope);

            // Uses a 60 000 ms initial timeout, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(stringRequest, "DiscountMatrix_Req");

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);

        }
    }

    public final void showMatrix() {
        try {

            if (patternList != null) {

                // A new adapter is built on every call, so calling this again after patternList
                // changes binds the spinner to the current list.
                BaseAdapter adapter = new SPPatternGroupAdapter(this, LayoutIds.listview_raw, patternList, true);
                adapter.notifyDataSetChanged();
                patternSpinner.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.reportlist);
        setTitleHideIcon(getResources().getString(StringResourceIds.discount_matrix));
        ImageView imgBack = (ImageView) findViewById(ResourceIds.back);
        imgBack.setOnClickListener(new ClickDispatcher3(this, 20));
        reportList = (ListView) findViewById(ResourceIds.list_report);
        patternList = new ArrayList<>();
        patternSpinner = (Spinner) findViewById(ResourceIds.patternList);
        patternTextView = (TextView) findViewById(ResourceIds.pattern_text);
        final Intent myIntent = getIntent();
        final String mode = myIntent.getStringExtra("type");
        // Because of the early return, the spinner listener at the end of onCreate is attached
        // only in the else branch, where the spinner is made visible.
        if (okhttp3.internal.platform.l.M >= okhttp3.internal.platform.l.N) {
            fetchDiscountMatrix(0, mode);
            return;
        }
        else {
            BasePage.showProgress(this);
            patternSpinner.setVisibility(View.VISIBLE);
            patternTextView.setVisibility(View.VISIBLE);
            if (!patternList.isEmpty() && patternList.size() > 0) {
               showMatrix();
               BasePage.dismissProgress();
            } else {
                if (BasePage.isNetworkConnected(this)) {
                    try {
                        // The pattern list result is delivered to a ResponseDispatcher2 built with
                        // this activity; only a failure to start the task dismisses the progress
                        // dialog here.
                        PatternListTask mTask = new PatternListTask(this, new ResponseDispatcher2(this, 20));
                        mTask.fetchPatternList(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.dismissProgress();
                        Crashlytics.logException(e);

                    }
                } else {
                    // showToastDialog dismisses the progress dialog shown above.
                    String msg = getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showToastDialog(DrawableIds.error,this, msg);
                }

            }

        }
        patternSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, mode, 5));
    }
}
