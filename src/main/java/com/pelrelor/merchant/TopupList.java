/*
 * Collects a from date, a to date and a user chosen from autocomplete suggestions for a top-up
 * list request. Both dates start at today, and the date views are static so ChoiceListener types 3
 * and 4 can write picked dates straight into them and into the static day, month and year fields.
 * TopupListClickListener with codes 0 to 3 handles back, the two date views and submit;
 * ItemClickHandler type 6 handles suggestion picks.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.Calendar;

public class TopupList extends BaseActivity {
    /**
     * Static and replaced on each onCreate, so date callbacks always update the most recently
     * created screen.
     */
    public static TextView fromDateView;
    public static TextView toDateView;
    public String fromDate, toDate;
    /**
     * Months are held one-based here, matching the values ChoiceListener stores.
     */
    public static int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    public AutoCompleteAdapter2 adapter;
    public Button submitButton;
    public AutoCompleteTextView searchInput;
    public ArrayList suggestionList = null;
    public Calendar calendar;
    public String selectedItem = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topupreceivelist);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.topuplist));

        ((ImageView) findViewById(com.norvalia.R.id.back)).setOnClickListener(new TopupListClickListener(this, 0));

        fromDateView = (TextView) findViewById(R.id.setTrnFromdate);
        toDateView = (TextView) findViewById(R.id.setTrnTodate);


        ((Spinner) findViewById(R.id.trStatus)).setVisibility(View.GONE);
        searchInput = ((AutoCompleteTextView) findViewById(R.id.autoCompleteTextView2));
        searchInput.requestFocus();
        suggestionList = new ArrayList();

        submitButton = ((Button) findViewById(R.id.btn_ledgerSubmit));
        calendar = Calendar.getInstance();
        fromYear = calendar.get(Calendar.YEAR);
        fromMonth = calendar.get(Calendar.MONTH);
        // Calendar months start at 0, so the stored month is one higher: January is stored as 1.
        fromMonth += 1;
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;

        // Both views start with the same text, which stays until a date is picked.
        fromDateView.setText(kotlin.jvm.a.r());
        toDateView.setText(kotlin.jvm.a.r());

        fromDateView.setOnClickListener(new TopupListClickListener(this, 1));
        toDateView.setOnClickListener(new TopupListClickListener(this, 2));


        // An empty query fills the first suggestion list before the adapter is built around it.
        suggestionList = searchChildUsers(this, "");
        adapter = new AutoCompleteAdapter2(this, R.layout.autocompletetextview_layout, suggestionList);
        // Suggestions appear only once three characters are typed.
        searchInput.setThreshold(3);
        searchInput.setAdapter(adapter);

        searchInput.setOnItemClickListener(new com.norvalia.kmpautotextview.ItemClickHandler(this, 6));


        submitButton.setOnClickListener(new TopupListClickListener(this, 3));

    }


}
