/*
 * Shows earnings over a date range. onCreate sets both ends of the range to today, shows it in
 * fromDate over an empty table and loads the report; the overriding method a stores a newly picked
 * range and loads again. fetchEarningReport checks the range and the connection, builds an MRREQ
 * request with REQTYPE GER and the two dates, wraps it in a SOAP envelope for GetEarningReport and
 * posts it to OtherService.asmx with AndroidNetworking. The six date parts are static, so all
 * instances share them.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.norvalia.tablefixheaders.TableFixHeaders;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;
import java.util.Calendar;

public class EarningReport extends BaseActivity implements com.borax12.materialdaterangepicker.date.e  {
    
 public TextView fromDate;
    /**
     * Months are kept 1-based, as shown to the user: onCreate adds 1 to Calendar.MONTH, and a adds
     * 1 to the month it receives.
     */
    public static int fromDay ;
    public static int fromMonth ;
    public static int fromYear ;
    public static int toDay;
    public static int toMonth;
    public static int toYear;
    public TextView totalAmount;
    public TextView totalDiscount;
    public TextView totalCharge;
    public TableFixHeaders examTable;
    public Calendar calendar7;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.earning_report_layout);
        setTitleHideIcon(getResources().getString(StringResourceIds.earning_report));
        ImageView imgBack = (ImageView) findViewById(ResourceIds.back);
        imgBack.setOnClickListener(new EarningReportClickListener(this, 0));
        fromDate = (TextView) findViewById(ViewIds.fromDate);
        totalAmount = (TextView) findViewById(ViewIds.total_amount);
        totalDiscount = (TextView) findViewById(ViewIds.total_discount);
        totalCharge = (TextView) findViewById(ViewIds.total_charge);
        examTable = (TableFixHeaders) findViewById(ViewIds.earning_table);
        // An empty adapter is set first so the table is bound before any data arrives.
        SummaryTableAdapter adapter = new SummaryTableAdapter(EarningReport.this, new ArrayList<>());
        examTable.setAdapter(adapter);
        calendar7 = Calendar.getInstance();
        fromYear = calendar7.get(Calendar.YEAR);
        fromMonth = calendar7.get(Calendar.MONTH) + 1;
        fromDay = calendar7.get(Calendar.DAY_OF_MONTH);
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;
        String format = fromDay + "/" + fromMonth + "/" + fromYear + " - " + toDay + "/" + toMonth + "/" + toYear;
        fromDate.setText(format);
        fromDate.setOnClickListener(new EarningReportClickListener(this, 1));
        fetchEarningReport();

    }
    public final void fetchEarningReport() {
        // Dates are sent as day/month/year without zero padding, so day 5 of month 3 becomes
        // "5/3/" followed by the year.
        String fDate = fromDay + "/" + fromMonth + "/" + fromYear;
        String tDate = toDay + "/" + toMonth + "/" + toYear;
        new BasePage();
        boolean isOk = BasePage.isValidDateRange(this, fromMonth, fromYear, fromDay, toMonth, toYear, toDay);
        // When BasePage.isValidDateRange rejects the range, nothing is sent.
        if (!isOk) {
            return;
        }
        try {
            if (!BasePage.isNetworkConnected(this)) {
                String msg = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error,this, msg);
                return;
            }
            final ArrayList productList = new ArrayList<>();
            // The helper calls run in tag order, each taking the builder and the text for the next
            // closing and opening tags, so reordering them would reorder the XML.
            StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>");
            _COROUTINE.CommonUtils.appendPair(builder, "GER", "</REQTYPE><MOBILENO>");
            okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
            android.support.v4.media.session.a.b(builder, "</SMSPWD><FD>");
            _COROUTINE.CommonUtils.appendPair(builder, fDate, "</FD><TD>");
            String rawRequest = com.google.firebase.b.a(builder, tDate, "</TD></MRREQ>");
            new BasePage();
            String soapEnvelope = BasePage.buildSoapEnvelope(rawRequest, "GetEarningReport");
            BasePage.showProgress(this);
            ANRequest anRequest = AndroidNetworking.post(kotlin.jvm.a.c_3.concat("OtherService.asmx"))
                    .setContentType("application/soap+xml")
                    .addByteBody(soapEnvelope.getBytes())
                    .setTag("GetEarningReport")
                    .setPriority(Priority.HIGH)
                    .build();
            // getAsString returns at once, and the response string arrives later through the
            // listener built with this activity and productList.
            anRequest.getAsString(new com.google.android.play.integrity.internal.ja(this, productList, 16, false));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The parameters shadow the static fields, hence the EarningReport prefix, and the displayed
     * text applies the +1 to the raw months again. For example, a month index 2 received here is
     * stored and shown as 3.
     */
    @Override
    public final void a(int fromYear, int fromMonth, int fromDay, int toYear, int toMonth, int toDay) {
       EarningReport.fromDay = fromDay;
        EarningReport.fromMonth = fromMonth + 1;
        EarningReport.fromYear = fromYear;
        EarningReport.toDay = toDay;
        EarningReport.toMonth = toMonth + 1;
        EarningReport.toYear = toYear;
        String format = fromDay + "/" + (fromMonth + 1) + "/" + fromYear + " - " + toDay + "/" + (toMonth + 1) + "/" + toYear;
        fromDate.setText(format);
        fetchEarningReport();
    }


}
