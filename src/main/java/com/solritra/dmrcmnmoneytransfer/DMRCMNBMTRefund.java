package com.solritra.dmrcmnmoneytransfer;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.CardElevationPageListener;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionCardAdapter;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionItem;
import com.solritra.dmrcmnmoneytransfer.Interface.OnItemRemoveListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * The refund screen: lists the transfers of a date range as cards; a card's OTP is submitted
 * (DMRSRTO) or resent (DMRRRTO) by TransactionCardAdapter, and a refunded card is removed.
 */
public class DMRCMNBMTRefund extends DMRCMNBasePage implements OnItemRemoveListener {

    // The picked dates, months one-based; DatePickerListener cases 0 and 3 write them.
    public static int fromDay, fromMonth, fromYear, toDay, toMonth, toYear;
    public static TextView fromDateText, toDateText;

    public ViewPager viewPager;
    public TransactionCardAdapter cardAdapter;
    public TextView noDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dmrcmn_mt_custom_refund);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        LinearLayout toolbar = findViewById(ResourceIds.ll_default_tool);
        TextView titleText = findViewById(ResourceIds.hometitle);
        ImageView backButton = findViewById(ResourceIds.back);
        titleText.setText(getString(StringResources.ntd_refund));
        toolbar.setVisibility(View.GONE);
        backButton.setOnClickListener(view -> finish());

        fromDateText = findViewById(IdResources.setTrnFromdate);
        toDateText = findViewById(IdResources.setTrnTodate);
        Button searchButton = findViewById(IdResources.btn_trnreport);
        noDataView = findViewById(IdResources.nofound);
        viewPager = findViewById(IdResources.viewPager);

        cardAdapter = new TransactionCardAdapter(this);
        viewPager.setAdapter(cardAdapter);
        new CardElevationPageListener(viewPager, cardAdapter);

        // Both dates start at today.
        Calendar calendar = Calendar.getInstance();
        fromDay = toDay = calendar.get(Calendar.DAY_OF_MONTH);
        fromMonth = toMonth = calendar.get(Calendar.MONTH) + 1;
        fromYear = toYear = calendar.get(Calendar.YEAR);
        fromDateText.setText(fromDay + "/" + fromMonth + "/" + fromYear);
        toDateText.setText(toDay + "/" + toMonth + "/" + toYear);

        fromDateText.setOnClickListener(view -> new DatePickerDialog(this, new DatePickerListener(0),
                fromYear, fromMonth - 1, fromDay).show());
        toDateText.setOnClickListener(view -> new DatePickerDialog(this, new DatePickerListener(3),
                toYear, toMonth - 1, toDay).show());
        searchButton.setOnClickListener(view -> requestTransactions());
    }

    /**
     * Asks for the transfers of the picked range and shows each as a card.
     */
    public final void requestTransactions() {
        if (!BasePage.isValidDateRange(this, fromMonth, fromYear, fromDay, toMonth, toYear, toDay)) {
            return;
        }
        if (!BasePage.isNetworkConnected(this)) {
            showErrorDialog(this, getResources().getString(StringResourceIds.checkinternet));
            return;
        }
        String fromDate = fromDay + "/" + fromMonth + "/" + fromYear;
        String toDate = toDay + "/" + toMonth + "/" + toYear;
        String xml = "<MRREQ><REQTYPE>DMRTRP</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>"
                + okhttp3.internal.platform.d.h + "</SMSPWD><FDT>" + fromDate + "</FDT><TDT>" + toDate
                + "</TDT><ST>0</ST><SMN></SMN><RMN></RMN><TRNID></TRNID><ACNO></ACNO><SPTP>"
                + okhttp3.internal.platform.l.c_3 + "</SPTP></MRREQ>";
        String body = BasePage.buildSoapEnvelope(xml, "DMRCMN_TransactionReport");
        BasePage.showProgress(this);
        AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                .setContentType("application/soap+xml")
                .addByteBody(body.getBytes())
                .setTag("DMRCMN_TransactionReport")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        showTransactions(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        BasePage.dismissProgress();
                        showErrorDialog(DMRCMNBMTRefund.this, getResources().getString(StringResourceIds.common_error));
                    }
                });
    }

    /**
     * Fills the cards from a DMRTRP reply; STCODE other than 0 shows the server's message.
     */
    public final void showTransactions(String response) {
        BasePage.dismissProgress();
        cardAdapter.items.clear();
        cardAdapter.cardViews.clear();
        try {
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
            JSONObject mrResp = reply.getJSONObject("MRRESP");
            if (mrResp.getInt("STCODE") != 0) {
                showErrorDialog(this, mrResp.getString("STMSG"));
            } else {
                // STMSG is an array for several rows and an object for a single row.
                Object rows = mrResp.get("STMSG");
                JSONArray array = rows instanceof JSONArray ? (JSONArray) rows : new JSONArray().put(rows);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject row = array.getJSONObject(i);
                    TransactionItem item = new TransactionItem();
                    item.transactionId = row.optString("TRNID");
                    item.transactionDate = row.optString("TRNDATE");
                    item.customerName = row.optString("CNM");
                    item.recipientName = row.optString("RNM");
                    item.amount = row.optString("AMT");
                    item.bankName = row.optString("RBNM");
                    item.accountNumber = row.optString("RACNO");
                    item.transferMode = row.optString("TMOD");
                    item.status = row.optString("STATUS");
                    item.fee = row.optString("FEE");
                    item.remark = row.optString("REMARK");
                    cardAdapter.items.add(item);
                    cardAdapter.cardViews.add(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog(this, getResources().getString(StringResourceIds.common_error));
        }
        cardAdapter.notifyDataSetChanged();
        noDataView.setVisibility(cardAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Called once a card's refund went through: its card leaves the pager.
     */
    @Override
    public final void removeItem(int position) {
        if (position < cardAdapter.items.size()) {
            cardAdapter.items.remove(position);
            cardAdapter.cardViews.remove(position);
            cardAdapter.notifyDataSetChanged();
        }
        noDataView.setVisibility(cardAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
