/*
 * Utility transaction report filter screen with status, date range and operator pickers. Operator
 * choices come from the local operator table. When no active operator is stored, the user is
 * warned and the service list is requested from the server. The "pagenm" extra sets reportType,
 * which becomes the OU value of that request. An operator pick arrives through onResult.
 * updateReportList installs a new adapter only for a non-empty list.
 */
package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.LogHelper;
import com.norvalia.ClickDispatcher2;
import com.nornenix.BeansLib.ServiceBean;
import com.nornenix.adpter.AutoCompleteAdapter;
import com.nornenix.adpter.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.a;

public class NPUtilitytransactionReport extends MainActivity implements ResultCallback {
    public static final int DEFAULT_FLAG = 0;

    public static final int DEFAULT_TYPE = 0;
    public int toMonth;
    public int toYear;

    public int toDay;
    public String operatorId = "-1";
    public String selectedFromDateString;
    /**
     * Empty until an operator is picked; onResult stores the chosen id here.
     */
    public String selectedOperator = "";
    public String selectedToDateString;
    /**
     * The last non-empty list of active operators. loadOperators returns it, so an empty table
     * leaves the previous list, or the empty one onCreate creates.
     */
    public ArrayList reportList;

    public int fromDay;
    public String selectedDate;
    public final ArrayList operators = new ArrayList();
    public String pageName = "";

    public com.cashfree.pg.ui.hidden.checkout.adapter.l reportAdapter;
    public final DatabaseHelper dbHelper;
    public TextView operatorText;
    public Dialog operatorDialog;
    public Spinner statusSpinner;
    public HashMap statusIdMap;
    public RecyclerView reportRecycler;
    public int fromMonth;
    /**
     * 0 when "pagenm" equals the utility report string and 1 for any other page name. It stays 0
     * when the extra is absent.
     */
    public int reportType;
    public int fromYear;


    public NPUtilitytransactionReport() {
        super();
        this.dbHelper = new DatabaseHelper(this, "NP".concat(a.m), a.i_3);
    }

    public static final void updateReportList(NPUtilitytransactionReport report, ArrayList list) {
        // An empty list leaves the current adapter in place. A non-empty one gets a new adapter
        // labelled "Report".
        if (list.size() > 0) {
            report.reportAdapter = new com.cashfree.pg.ui.hidden.checkout.adapter.l(report, list, "Report");
            RecyclerView recycler = report.reportRecycler;
            recycler.setLayoutManager(new LinearLayoutManager(report));
            LogHelper.applyDefaultAnimator(report.reportRecycler);
            RecyclerView adapterTarget = report.reportRecycler;
            adapterTarget.setAdapter(report.reportAdapter);
        }
    }

    @Override
    public final void onResult(String id, String name) {
        // The dialog is dismissed first, so operatorDialog must be non-null when a pick arrives.
        // The id is kept for the query and the name is shown.
        this.operatorDialog.dismiss();
        this.selectedOperator = id;
        operatorText.setText(name);
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npwallet_report);
        ColorDrawable actionBarColor = new ColorDrawable(Color.parseColor(a.r));
        this.getSupportActionBar().setBackgroundDrawable(actionBarColor);
        new ArrayList();
        this.statusIdMap = new HashMap();
        this.reportList = new ArrayList();
        Intent intent = this.getIntent();
        if (intent.hasExtra("pagenm")) {
            this.pageName = intent.getStringExtra("pagenm");
            // NPSerreport sends exactly this string on back, giving reportType 0 and a later
            // <OU>0</OU>. Any other page name gives <OU>1</OU>.
            if (this.pageName.equals(this.getResources().getString(StringIds.utilityreport))) {
                this.reportType = 0;
            } else {
                this.reportType = 1;
            }
        }

        this.statusSpinner = (Spinner) this.findViewById(ViewIdResources.wallet_status);
        TextView fromDateText = (TextView) this.findViewById(ViewIdResources.setwalletFromdate);
        TextView toDateText = (TextView) this.findViewById(ViewIdResources.setwalletTodate);
        this.operatorText = (TextView) this.findViewById(ViewIdResources.txt_oprlist);
        TextView reportButton = (Button) this.findViewById(ViewIdResources.btn_walletreport);
        EditText mobileNumber = (EditText) this.findViewById(ViewIdResources.mobileno);
        LinearLayout operatorLayout = (LinearLayout) this.findViewById(ViewIdResources.ll_opr);
        // Shows the operator row (0 is VISIBLE) and hides the mobile field (8 is GONE).
        operatorLayout.setVisibility(0);
        mobileNumber.setVisibility(8);
        String[] statusOptions = this.getResources().getStringArray(NpResourceIds.np_statusOption);
        String[] statusIds = this.getResources().getStringArray(NpResourceIds.np_statusID);
        ArrayList statusList = new ArrayList(Arrays.asList(Arrays.copyOf((Object[]) statusOptions, statusOptions.length)));
        this.operatorText.setOnClickListener(new ClickDispatcher2(this, 13));
        int index = 0;

        // Maps label i to id i. statusIds needs at least as many entries as statusOptions, or an
        // ArrayIndexOutOfBoundsException stops onCreate.
        for (; index < statusOptions.length; ++index) {
            this.statusIdMap.put(statusOptions[index], statusIds[index]);
        }

        AutoCompleteAdapter autocompleteAdapter = new AutoCompleteAdapter(this, LayoutIds.np_listview_raw, ViewIdResources.desc, statusList);
        this.statusSpinner.setAdapter(autocompleteAdapter);
        Calendar calendar = Calendar.getInstance();
        this.fromYear = calendar.get(1);
        // Calendar.MONTH is zero-based, so index 2 becomes 3. All date strings are day/month/year
        // without padding.
        this.fromMonth = calendar.get(2) + 1;
        this.fromDay = calendar.get(5);
        this.toYear = this.fromYear;
        this.toMonth = this.fromMonth;
        this.toDay = this.fromDay;
        this.selectedFromDateString = "" + this.fromDay + "/" + this.fromMonth + "/" + this.fromYear;
        this.selectedToDateString = "" + this.toDay + "/" + this.toMonth + "/" + this.toYear;

        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append("");
        dateBuilder.append(this.fromDay);
        dateBuilder.append("/");
        dateBuilder.append(this.fromMonth);
        dateBuilder.append("/");
        dateBuilder.append(this.fromYear);
        this.selectedDate = dateBuilder.toString();
        fromDateText.setText(selectedDate);
        toDateText.setText(selectedDate);

        fromDateText.setOnClickListener(new UtilityDatePickerClickListener(this, fromDateText, 0));
        toDateText.setOnClickListener(new UtilityDatePickerClickListener(this, toDateText, 1));

        // Any exception from loading or the request is printed, and setup continues to the report
        // button.
        try {
            ArrayList savedOperators = this.loadOperators();
            // With no active operators, the user is warned and the service list is requested using
            // the current reportType as OU.
            if (savedOperators.size() <= 0) {
                MainActivity.showAlertDialog(DrawableIds.nperror, this, "Operator Not Found,Please try after sometime or Invalid Operator Character");
                this.callSoapService("<REQTYPE>NPWAGSL</REQTYPE><OU>" + this.reportType + "</OU>", "NPWA_GetServiceList", this, new ResponseDispatcher2(this, 9));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        reportButton.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.k(this, fromDateText, toDateText, mobileNumber, 4));

    }

    /**
     * Queries every operator row and keeps those whose active flag is exactly 1. reportList is
     * replaced only when at least one row is kept. Every path returns reportList. An empty table,
     * an all-inactive table or an exception therefore returns the previous list, which is empty on
     * the first call from onCreate.
     */
    public final ArrayList loadOperators() {
        Cursor cursor = null;
        ArrayList result;
        try {
            DatabaseHelper helper = this.dbHelper;
            cursor = helper.rawQuery2("Select * From " + helper.NPOperatorList);
            result = new ArrayList();
            // This early return still runs the finally block, which closes the helper.
            if (cursor == null || cursor.getCount() <= 0) {
                return this.reportList;
            } else {
                cursor.moveToFirst();

                do {
                    String id = cursor.getString(cursor.getColumnIndex(this.dbHelper.NPServiceID));
                    String name = cursor.getString(cursor.getColumnIndex(this.dbHelper.NPServiceName));
                    String code = cursor.getString(cursor.getColumnIndex(this.dbHelper.NPSMSCode));
                    ServiceBean bean = new ServiceBean();
                    bean.serviceId = id;
                    bean.serviceName = name;
                    bean.serviceCode = code;
                    bean.description = cursor.getString(cursor.getColumnIndex(this.dbHelper.NPOpeRemarks));
                    bean.active = cursor.getInt(cursor.getColumnIndex(this.dbHelper.NPUBServices));
                    if (bean.active == 1) {
                        result.add(bean);
                    }
                } while (cursor.moveToNext());

                if (result.size() > 0) {
                    this.reportList = result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return this.reportList;
        } finally {
            // If rawQuery throws before assigning cursor, or returns none, cursor is still null
            // here and is not closed.
            if (cursor != null) {
                cursor.close();
            }
            this.dbHelper.close();
        }

        return this.reportList;
    }
}
