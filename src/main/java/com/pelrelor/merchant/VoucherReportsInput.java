/*
 * Collects a member and a date range, then requests the voucher report. onCreate sets both dates
 * to today, fills the member autocomplete from searchChildUsers and wires back, from-date, to-date
 * and submit clicks to VoucherReportsClickListener modes 0 to 3. selectCall runs
 * fetchVoucherReport. That method builds a VREP SOAP request from RequestTask's static member code
 * and dates plus the stored credentials, and queues it through Volley with a 60-second timeout.
 * Response and error listeners both receive the RequestTask instance, and RequestTask's static
 * voucherList is reset before each request.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.AsyncLib.SoapBodyRequest;
import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.norvalia.kmpautotextview.ItemClickHandler;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.Calendar;

public class VoucherReportsInput extends BaseActivity implements clearControl {

    /**
     * These are static, so they are shared across instances; months are stored 1-based.
     */
    public static TextView fromDateView;
    public static TextView toDateView;
    public static int fromYear, fromMonth, fromDay;
    public static int toYear, toMonth, toDay;
    public String activityName = null;
    public String filterText = "";
    public Button btn;
    public ArrayList items = null;
    public AutoCompleteTextView agentid_profile;
    public String subActivityName = null;
    public RecyclerView lvRTransaction;
    public AutoCompleteAdapter2 suggestionAdapter;
    public Calendar calendar21;

    /**
     * In the shown call, activity is this same instance. selectMember becomes the WT element of
     * the request.
     */
    public final void fetchVoucherReport(VoucherReportsInput activity, int selectMember) {
        // Without a connection no request is built and an error dialog is shown.
        if (BasePage.isNetworkConnected(activity)) {

            // The task carries activityName, subActivityName, filterText and selectMember to the
            // listeners that receive it below.
            RequestTask reqstatement = new RequestTask(activity, activityName,
                    subActivityName, new com.google.android.play.integrity.internal.ja(this, activity, 17, false), filterText, selectMember);

            String methodName = "GetVoucherReport";

            reqstatement.extraValueB = new BasePage();
            // Assigning a fresh empty list makes each report start without rows from a previous
            // request.
            RequestTask.voucherList = new ArrayList<>();
            BasePage.showProgress(activity);

            // The member code and dates are read from static RequestTask fields, so they must be
            // set before this runs. A null TDT makes the trim below throw, and selectCall only
            // logs that exception.
            String TDT = RequestTask.voucherSecondArg;
            String FDT = RequestTask.voucherFirstArg;
            String MCODE = RequestTask.voucherRemarksArg;

            // VREP request body: credentials, member code, date range and wallet type
            StringBuilder intialRequest = new StringBuilder("<MRREQ><REQTYPE>VREP</REQTYPE><MOBILENO>");
            okhttp3.internal.platform.l.c(intialRequest, "</MOBILENO><SMSPWD>");
            intialRequest.append(okhttp3.internal.platform.d.h.trim());
            intialRequest.append("</SMSPWD><MEMBERCODE>");
            intialRequest.append(MCODE);
            intialRequest.append("</MEMBERCODE><FDT>");
            _COROUTINE.CommonUtils.appendPair(intialRequest, FDT, "</FDT><TDT>");
            // The finished XML is wrapped in an envelope named GetVoucherReport and stored in the
            // static messageXml.
            RequestTask.messageXml = BasePage.buildSoapEnvelope(androidx.browser.trusted.a.o(intialRequest.append(TDT.trim())
                    .append("</TDT><WT>"), selectMember, "</WT></MRREQ>"), methodName);

            try {
                // The endpoint is a shared base string with "service.asmx" appended.
                String url = kotlin.jvm.a.c_3.concat("service.asmx");

                SoapBodyRequest stringRequest = new SoapBodyRequest(1, url,
                        new com.google.firebase.platforminfo.c(reqstatement, 17), new jmjou.e(reqstatement, 19), 19);
                // The initial timeout is 60000 ms, with Volley's default retry count and backoff
                // multiplier.
                stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The "Voucher_Req" tag lets the queued request be found and cancelled by tag.
                AppController.getInstance().addToRequestQueue(stringRequest, "Voucher_Req");
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                // The exception is reported to Crashlytics as well as printed.
                Crashlytics.logException(ex);
            }
        } else {
            String checkinternet = getResources().getString(StringResourceIds.checkinternet);
            BasePage.showToastDialog(DrawableIds.error, activity, checkinternet);
        }
    }

    //region Override

    @Override
    public final void onClearControl() {

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.memberledger);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.txt_vouchersummary));

        final ImageView back = (ImageView) findViewById(ResourceIds.back);
        back.setOnClickListener(new VoucherReportsClickListener(this,0));

        // SetDetailPage is set to 1; selectCall later passes it to fetchVoucherReport as the WT
        // value.
        SetDetailPage = 1;
        items = new ArrayList<>();

        Intent i = getIntent();
        i.getStringExtra("activity_name");

        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        lvRTransaction = (RecyclerView) findViewById(ViewIds.listTrnReport);
        btn = (Button) findViewById(ViewIds.btn);
        calendar21 = Calendar.getInstance();
        // The month is 1-based, and the to-date copies the from-date, so the default range is a
        // single day.
        fromYear = calendar21.get(Calendar.YEAR); // current year
        fromMonth = calendar21.get(Calendar.MONTH) + 1; // current month
        fromDay = calendar21.get(Calendar.DAY_OF_MONTH);
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;

        agentid_profile = (AutoCompleteTextView) findViewById(ViewIds.autoCompleteTextView1);
        items = searchChildUsers(VoucherReportsInput.this, "");
        suggestionAdapter = new AutoCompleteAdapter2(this, LayoutRes.autocompletetextview_layout, items);
        agentid_profile.setThreshold(3);
        agentid_profile.setAdapter(suggestionAdapter);
        // Member selection from the suggestions is handled by ItemClickHandler mode 9.
        agentid_profile.setOnItemClickListener(new ItemClickHandler(this,9));
        fromDateView.setText(kotlin.jvm.a.r());
        toDateView.setText(kotlin.jvm.a.r());

        fromDateView.setOnClickListener(new VoucherReportsClickListener(this,1));
        toDateView.setOnClickListener(new VoucherReportsClickListener(this,2));
        btn.setOnClickListener(new VoucherReportsClickListener(this,3));

    }
    //end region

    //region Override

    @Override
    public final void selectCall(int selectMember) {
        try {
            // The WT value comes from SetDetailPage, not from the selectMember argument.
            fetchVoucherReport(this, SetDetailPage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //end region
}
