/*
 * Search form for complaint status, with a complaint ID field, a date label, the chknotRem check
 * box, and clear and search buttons. onCreate stores today's date in static fields and routes all
 * four clickable views through ComplaintStatusClickListener, telling them apart by mode 0 (back)
 * through 3 (search). The date label and the date parts are static, so they are shared across
 * instances and hold whatever the most recently created screen set.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.ResourceIds;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

import java.util.Calendar;

public class ComplaintStatus extends BaseActivity {

    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;
    public static TextView statusDateView;
    public SmartInputField complaintIdField;
    public Calendar calendar;
    public Button clearButton, searchButton;
    public CheckBox notRemarkCheckBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.complaint_status);

        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(uncaughtExceptionHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        setTitleHideIcon(getResources().getString(StringResourceIds.txt_complaint_status));
        ImageView backView = (ImageView) findViewById(ResourceIds.back);
        backView.setOnClickListener(new ComplaintStatusClickListener(this, 0));
        searchButton = (Button) findViewById(ViewIds.btn_cstatus);
        clearButton = (Button) findViewById(ViewIds.ntm_clear_data);
        complaintIdField = (SmartInputField) findViewById(ViewIds.complaint_id);
        statusDateView = (TextView) findViewById(ViewIds.setstatusdate);
        notRemarkCheckBox = (CheckBox) findViewById(ViewIds.chknotRem);
        // The check box starts cleared every time the screen is created, whatever the layout
        // declares.
        notRemarkCheckBox.setChecked(false);
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added: in March the call returns 2, and
        // currentMonth becomes 3.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Mode 1 is the clear button, mode 2 the date label and mode 3 the search button.
        clearButton.setOnClickListener(new ComplaintStatusClickListener(this, 1));
        statusDateView.setOnClickListener(new ComplaintStatusClickListener(this, 2));
        searchButton.setOnClickListener(new ComplaintStatusClickListener(this, 3));
    }
}
