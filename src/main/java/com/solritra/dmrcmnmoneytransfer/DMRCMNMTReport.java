package com.solritra.dmrcmnmoneytransfer;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.norvalia.ResourceIds;
import com.norvalia.customView.SmartInputField;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The money transfer report input: a date range, a status and optional sender and recipient
 * mobile numbers. ReportClickListener checks them and sends the DMRTRP request.
 */
public class DMRCMNMTReport extends DMRCMNBasePage {

    // The picked dates, months one-based; DatePickerListener cases 1 and 2 write them.
    public static int fromDay, fromMonth, fromYear, toDay, toMonth, toYear;
    public static TextView fromDateText, toDateText;

    /**
     * Rows of the last report; cleared before every submit.
     */
    public static ArrayList reportList = new ArrayList();

    public DatePickerDialog fromPicker, toPicker;
    public Spinner statusSpinner;
    public SmartInputField senderMobField, recipientMobField;

    // Shown status names and the ST code sent for each, in spinner order.
    public final String[] statusNames = {"All", "Success", "Pending", "Failed", "Refunded"};
    public final int[] statusCodes = {0, 1, 2, 3, 4};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dmrcmn_mtreportinput);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        LinearLayout toolbar = findViewById(ResourceIds.ll_default_tool);
        TextView titleText = findViewById(ResourceIds.hometitle);
        ImageView backButton = findViewById(ResourceIds.back);
        titleText.setText(getString(StringResources.ntd_report));
        toolbar.setVisibility(8);
        backButton.setOnClickListener(new ReportClickListener(this, 0));

        fromDateText = findViewById(IdResources.setTrnFromdate);
        toDateText = findViewById(IdResources.setTrnTodate);
        statusSpinner = findViewById(IdResources.mtStatus);
        senderMobField = findViewById(IdResources.senderMob);
        recipientMobField = findViewById(IdResources.recepientMob);
        Button reportButton = findViewById(IdResources.btn_trnreport);

        // Both dates start at today.
        Calendar calendar = Calendar.getInstance();
        fromDay = toDay = calendar.get(Calendar.DAY_OF_MONTH);
        fromMonth = toMonth = calendar.get(Calendar.MONTH) + 1;
        fromYear = toYear = calendar.get(Calendar.YEAR);
        fromDateText.setText(fromDay + "/" + fromMonth + "/" + fromYear);
        toDateText.setText(toDay + "/" + toMonth + "/" + toYear);

        statusSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, statusNames));

        fromDateText.setOnClickListener(new ReportClickListener(this, 1));
        toDateText.setOnClickListener(new ReportClickListener(this, 2));
        reportButton.setOnClickListener(new ReportClickListener(this, 3));
    }
}
