/*
 * Lists transactions in a RecyclerView and lets the user build a receipt for each successful one.
 * onBindViewHolder fills the row's text views from the TransactionBean at its position, colours
 * the status text by its value, shows the receipt button only for a "Success" status and attaches
 * a click listener. On a click the listener reads the values back from the row's own views, shows
 * progress through a BasePage, builds an HTML receipt from them and loads it into a new WebView
 * whose PrintPageClient receives the page events. The single baseP instance is shared by every
 * row.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.TransactionBean;
import com.norvalia.PrintPageClient;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.ViewIds;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import okhttp3.internal.platform.l;

public class AdapterOfflineReport extends RecyclerView.Adapter<AdapterOfflineReport.MyViewHolder> {
    private final int resourceLay;
    /**
     * Kept by reference and read on every bind and by getItemCount; the caller must pair any
     * change to it with a notify call.
     */
    private final List<TransactionBean> serviceArray;
    /**
     * Overwritten on every bind, so it holds whichever bean was bound most recently, not a
     * particular row; the click handler does not read it.
     */
    TransactionBean list;
    BaseActivity baseActivity = new BaseActivity();
    private final Context context;
    /**
     * One BasePage for all rows: every showProgress call and every PrintPageClient get this same
     * instance.
     */
    private final BasePage baseP = new BasePage();

    public AdapterOfflineReport(Context context, final List<TransactionBean> serviceArray, int resourceLay) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's LayoutParams are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // This writes the shared field rather than a local; the lines below read it before any
        // other bind can run, because RecyclerView binds on the main thread.
        list = serviceArray.get(position);
        holder.txtTrnNo.setText(list.transactionid);
        holder.txtTrnDate.setText(list.transactiondate);
        holder.txtAmount.setText(list.transactionamount);
        holder.txtServiceName.setText(list.serviceName);
        holder.txtCustNo.setText(list.rechargeNo);
        // status must be non-null, since every comparison calls equalsIgnoreCase on it and a null
        // status throws NullPointerException here. Case is ignored, so "SUCCESS" and "success"
        // both show the button. Visibility is set in both branches because holders are reused: a
        // button hidden for a failed row would otherwise stay hidden when that holder later shows
        // a successful one.
        if (list.status.equalsIgnoreCase("Success")) {
            holder.download_receipt.setVisibility(View.VISIBLE);
        } else {
            holder.download_receipt.setVisibility(View.GONE);
        }
        // The first matching status picks the colour, ignoring case: for example "failed" matches
        // "Failed" and turns red, and "Success" gets dark green, rgb(0, 100, 0). Each branch sets
        // the text as well, so the displayed status is the bean's own string, case included.
        if ((list.status.equalsIgnoreCase("PENDING"))) {
            holder.txtStatus.setTextColor(Color.BLUE);
            holder.txtStatus.setText(list.status);
        } else if ((list.status.equalsIgnoreCase("Success"))) {
            holder.txtStatus.setTextColor(Color.rgb(0, 100, 0));
            holder.txtStatus.setText(list.status);
        } else if ((list.status.equalsIgnoreCase("Failed"))) {
            holder.txtStatus.setTextColor(Color.RED);
            holder.txtStatus.setText(list.status);
        } else if ((list.status.equalsIgnoreCase("Hold"))) {
            holder.txtStatus.setTextColor(Color.YELLOW);
            holder.txtStatus.setText(list.status);
        } else if ((list.status.equalsIgnoreCase("Refunded"))) {
            holder.txtStatus.setTextColor(Color.MAGENTA);
            holder.txtStatus.setText(list.status);
        } else if (list.status.equalsIgnoreCase("Under Queue")) {
            holder.txtStatus.setTextColor(Color.CYAN);
            holder.txtStatus.setText(list.status);
        } else {
            // A status outside this chain is shown as text only; setTextColor is not called.
            holder.txtStatus.setText(list.status);
        }



        // A new listener replaces the previous one on each bind. It captures the holder, not the
        // bean, so a click works from whatever that holder shows at click time.
        holder.download_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When l.l() returns false the click does nothing: no progress is shown and no
                // WebView is created.
                if (!l.l()) {
                    return;
                }

                String custName, txnAmount, txnDate, serviceName, txnStatus, refId;
                // Values are read from the holder's TextViews, so the receipt matches the row on
                // screen; custName holds the customer number taken from txtCustNo.
                custName = holder.txtCustNo.getText().toString();
                txnDate = holder.txtTrnDate.getText().toString();
                txnAmount = holder.txtAmount.getText().toString();
                serviceName = holder.txtServiceName.getText().toString();
                txnStatus = holder.txtStatus.getText().toString();
                refId = holder.txtTrnNo.getText().toString();

                // Progress starts before the WebView is built and loaded; PrintPageClient below
                // receives this same baseP and context.
                baseP.showProgress(context);

                // The WebView is created for this click alone and is not added to any layout; its
                // client is set before loadDataWithBaseURL so that it receives this load's
                // callbacks.
                WebView webView = new WebView(context);
                webView.setWebViewClient(new PrintPageClient(baseP, context, 1));

                Calendar calendar = Calendar.getInstance();
                TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
                //Set the calendar's time zone
                calendar.setTimeZone(tz);

                final int year = calendar.get(Calendar.YEAR);
                final int month = calendar.get(Calendar.MONTH) + 1;
                final int day = calendar.get(Calendar.DAY_OF_MONTH);
                final int hours = calendar.get(Calendar.HOUR_OF_DAY);
                final int minutes = calendar.get(Calendar.MINUTE);
                final int seconds = calendar.getActualMinimum(Calendar.SECOND);


                // Receipt layout: the two logos from the app's assets, then rows for Trn No,
                // Amount, Service Name, Customer No, a second amount row that also shows
                // txnAmount, Transaction Date, a fixed Payment Mode of "Cash" and Transaction
                // Status, then a thank-you footer. Row values are joined into the markup as they
                // were read from the views. On load, the page's gotoHtml script parses the URL
                // query string into a local array.
                String html = "<!DOCTYPE html>\n" +
                        "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;" +
                        "        }   .auto-style2 {   text-align: justify;       }   .auto-style4 {   text-align: right;    height: 2px;    margin-top: 0px;    }    tr {    border-bottom: 1px solid black;" +
                        "    border-collapse: collapse;    }    \u200b.newStyle1 {    font-family: Georgia, \"Times New Roman\", Times, serif;    }    .newStyle2 {    border-collapse: collapse;     }    </style>" +
                        "    <script type=\"text/javascript\">    function gotoHtml() {        var queryString = new Array();       if (queryString.length == 0) {            if (window.location.search.split('?').length > 1) {" +
                        "       var params = window.location.search.split('?')[1].split('&');        for (var i = 0; i < params.length; i++) {            var key = params[i].split('=')[0];" +
                        "            var value = decodeURIComponent(params[i].split('=')[1]);            queryString[key] = value;        }    }    }    };    </script>    </head>" +
                        "    <table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">    <tr>    <td style=\"border-bottom: none\">    <body onload=\"gotoHtml()\">" +
                        "        <table style=\"border-bottom: none;width:100%;\">" +
                        "            <tr>" +
                        "               <td class=\"auto-style2\">" +
                        "                   <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"height:70px;width:auto;\" />" +
                        "                </td>" +
                        "                <td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:right;\">" +
                        "                    <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/BeAssured.png\" style=\"height:70px;width:auto;\" />" +
                        "                </td>" +
                        "            </tr>" +
                        "        </table>" +
                        "    </td>" +
                        "    </tr>" +
                        "    <tr>" +
                        "    <td>" +
                        "        <table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">" +
                        "            <tr>" +
                        "                <td colspan=\"4\">" +
                        "                    <hr style=\"height: -12px\" />" +
                        "                </td>" +
                        "            </tr>" +
                        "            <tr>" +
                        "               <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Trn No</td>" +
                        "                <td class=\"auto-style2\">:</td>" +
                        "                <td id=\"txtBillerName\" colspan=\"1\">" + refId + "</td>" +
                        "           </tr>" +
                        "                <td colspan=\"4\">" +
                        "                    <hr style=\"height: -12px\" />" +
                        "                </td>" +
                        "            </tr>" +
                        "            <tr>" +
                        "               <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Amount</td>" +
                        "                <td class=\"auto-style2\">:</td>" +
                        "                <td id=\"txtTID\" colspan=\"1\">" + txnAmount + "</td>" +
                        "            </tr>" +
                        "            <tr>" +
                        "                <td colspan=\"4\">" +
                        "                    <hr style=\"height: -12px\" />" +
                        "                </td>" +
                        "            </tr>" +
                        "            <tr>" +
                        "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Service Name</td>" +
                        "                <td class=\"auto-style2\">:</td>" +
                        "                <td id=\"txtRefId\" colspan=\"1\">" + serviceName + "</td>" +
                        "            </tr>" +
                        "            <tr id=\"lineCustName\">" +
                        "                <td colspan=\"4\">" +
                        "                    <hr style=\"height: -12px\" />" +
                        "                </td>" +
                        "            </tr>" +
                        "            <tr id=\"trCustName\">" +
                        "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer No</td>" +
                        "                <td class=\"auto-style2\">:</td>" +
                        "                <td id=\"txtCustName\" colspan=\"1\">" + custName + "</td>" +
                        "            </tr>" +
                        "            <tr>" +
                        "                <td colspan=\"4\">" +
                        "                    <hr style=\"height: -12px\" />" +
                        "                </td>" +
                        "            </tr>" +
                        "            <tr>" +
                        "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">amount</td>" +
                        "                <td class=\"auto-style2\">:</td>" +
                        "                <td id=\"txtTotalAmount\">" + txnAmount + "</td>" +
                        "            </tr>" +
                        "            <tr>" +
                        "                <td colspan=\"4\">" +
                        "                    <hr style=\"height: -12px\" />" +
                        "                </td>" +
                        "            </tr>" +
                        "            <tr>" +
                        "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction Date</td>" +
                        "                <td class=\"auto-style2\">:</td>" +
                        "                <td id=\"txtTrnDate\">" + txnDate + "</td>" +
                        "           </tr>" +
                        "            <tr>" +
                        "                <td colspan=\"4\">" +
                        "                    <hr style=\"height: -12px\" />" +
                        "                </td>" +
                        "           </tr>" +
                        "            <tr>" +
                        "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Payment Mode</td>" +
                        "                <td class=\"auto-style2\">:</td>" +
                        "                <td id=\"txtTrnMode\">Cash</td>" +
                        "            </tr>" +
                        "           <tr>" +
                        "                <td colspan=\"4\">" +
                        "                    <hr style=\"height: -12px\" />" +
                        "                </td>" +
                        "            </tr>" +
                        "            <tr>" +
                        "                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction Status</td>" +
                        "                <td class=\"auto-style2\">:</td>" +
                        "                <td id=\"txtStatus\">" + txnStatus + "</td>" +
                        "            </tr>" +
                        "       </table>" +
                        "    </td>" +
                        "</tr>" +
                        "<tr>" +
                        "    <td style=\"text-align: center\" id=\"txtFooter\">" +
                        "<font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font>" +
                        "</td>" +
                        "</tr>" +
                        "</table>" +
                        "</body>" +
                        "</html>";
                webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);

            }
        });
    }

    /**
     * Caches the row's views; each lookup runs once per inflated row, so binding needs no
     * findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTrnNo;
        TextView txtTrnDate;
        TextView txtAmount;
        TextView txtStatus;
        Button download_receipt;
        TextView txtServiceName;
        TextView txtMobNo;
        TextView txtBillNo;
        TextView txtCustName;
        TextView txtCustNo;



        /**
         * Every id looked up here must exist in the row layout; a missing one leaves its field
         * null, and the bind or click that uses it throws NullPointerException.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTrnNo = (TextView) itemView.findViewById(ViewIds.trn_id);
            txtTrnDate = (TextView) itemView.findViewById(ViewIds.trn_date);
            txtAmount = (TextView) itemView.findViewById(ViewIds.amount);
            txtStatus = (TextView) itemView.findViewById(ViewIds.status);
            txtServiceName = (TextView) itemView.findViewById(ViewIds.service_name);
            txtCustNo = (TextView) itemView.findViewById(ViewIds.cust_no);
            download_receipt = (Button) itemView.findViewById(ViewIds.download_receipt);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so rows added by the caller appear after the
        // matching notify call.
        return serviceArray.size();
    }


}
