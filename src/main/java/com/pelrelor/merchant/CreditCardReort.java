/*
 * Search form for the payout report, with from and to date labels, card number and mobile fields,
 * and a status spinner. onCreate sets the date fields to today and fills the spinner from the
 * statusOption array. It then maps each label to the code at the same index in statusID, and hands
 * the back icon, both date labels and the search button to CreditCardReportClickListener modes 0
 * to 3. The date fields and reportList are static, so they are shared with CreditCardReortInput,
 * which extends this class and displays reportList.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.example.commonutils.AttrResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class CreditCardReort extends BaseActivity {

    public static TextView toDateView, fromDateView;
    public static int selectedDay;
    public static int selectedMonth;
    public static int selectedYear;
    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;
    /**
     * A single static list shared by all instances and read by CreditCardReortInput; being final,
     * the reference never changes, and only its contents do.
     */
    public static final ArrayList reportList = new ArrayList();

    public String toDateText;
    public String cardNoText;
    public String mobileText;
    public String statusText;
    public String fromDateText;
    public Calendar calendar;
    public EditText cardNumberInput;
    public Button searchButton;
    public Spinner statusSpinner;
    public HashMap statusCodes;
    public EditText mobileInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_credit_card_reort);
        setTitleHideIcon(getResources().getString(StringResourceIds.pout_report));
        ImageView backView = (ImageView) findViewById(ResourceIds.back);
        backView.setOnClickListener(new CreditCardReportClickListener(this, 0));
        searchButton = (Button) findViewById(ViewIds.btn_ccreport);
        statusCodes = new HashMap();
        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        cardNumberInput = (EditText) findViewById(ViewIds.edt_ccno);
        mobileInput = (EditText) findViewById(ViewIds.edt_mobileno);
        cardNumberInput.addTextChangedListener(new CardNumberWatcher());
        statusSpinner = (Spinner) findViewById(ViewIds.cctrn_status);
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added; for example, a returned 11 becomes 12
        // for December.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The selected date begins equal to today's date, until a date label's listener changes
        // it.
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;
        toDateView.setText(kotlin.jvm.a.r());
        fromDateView.setText(kotlin.jvm.a.r());

        String[] statusOptions = getResources().getStringArray(AttrResources.statusOption);
        String[] statusCodeValues = getResources().getStringArray(AttrResources.statusID);
        ArrayList statusList = new ArrayList(Arrays.asList(statusOptions));
        // Labels and codes are paired by index, so statusID must be at least as long as
        // statusOption: a shorter one makes statusCodeValues[i] throw
        // ArrayIndexOutOfBoundsException, and any extra codes in a longer one are ignored.
        for (int i = 0; i < statusOptions.length; i++) {
            statusCodes.put(statusOptions[i], statusCodeValues[i]);
        }
        SpinnerAdapter statusAdapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, statusList);
        statusSpinner.setAdapter(statusAdapter);
        // Mode 1 is the from-date label, mode 2 the to-date label and mode 3 the search button.
        fromDateView.setOnClickListener(new CreditCardReportClickListener(this, 1));
        toDateView.setOnClickListener(new CreditCardReportClickListener(this, 2));
        searchButton.setOnClickListener(new CreditCardReportClickListener(this, 3));
    }
}
