/*
 * Shows a list of ScanpayRecord entries in a RecyclerView and lets each row be printed as a
 * receipt. onBindViewHolder copies a record's fields into the row's TextViews, colors the status
 * text by its value, and wires the row's download button to doWebViewPrint. doWebViewPrint builds
 * one HTML receipt from that record plus the d.L, d.g_2 and d.e_2 values and loads it into an
 * off-screen WebView. When the page has finished loading, createWebPrintJob hands the WebView's
 * print adapter to the system PrintManager. The mWebView field keeps the WebView referenced from
 * the load call until that callback, and the html and jsText helpers encode every value before it
 * goes into the markup or the inline script.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.ScanpayRecord;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

/**
 * The list is held by reference, not copied, so changes the caller makes to it show up on the next
 * count or bind once the adapter is notified.
 */
public class ScanpayReportAdapter extends RecyclerView.Adapter<ScanpayReportAdapter.Myviewholder> {
   //for printing
    private WebView mWebView;
    ArrayList<ScanpayRecord> scanlist;
    /**
     * This constructor Context, not the row's parent, is what the download button passes to
     * doWebViewPrint, so the WebView, the print service and the progress display all come from it.
     */
    Context context;

    /**
     * Looks up every row view once, when the row is inflated, so binding only sets text on cached
     * references; an id missing from scan_pay_report_item leaves its field null and makes binding
     * fail with a NullPointerException.
     */
    public class Myviewholder extends RecyclerView.ViewHolder {
        TextView txtTrnNo,txtTrnDate,txtCustname,txtRecname,txtAmount,txtBank,txtStatus,txtTrnFee,txtRemark,txtCustno,txtAccno,txtMode,txtRefno;
        Button lb_download;

        public Myviewholder(View itemView) {
            super(itemView);
            txtTrnNo = itemView.findViewById(ViewIds.mt_trnid);
            txtTrnDate = itemView.findViewById(ViewIds.mt_trndate);
            txtCustname = itemView.findViewById(ViewIds.mt_cust_name);
            txtRecname = itemView.findViewById(ViewIds.mt_rec_name);
            txtAmount = itemView.findViewById(ViewIds.mt_amount);
            txtBank = itemView.findViewById(ViewIds.mt_bank_name);
            txtStatus = itemView.findViewById(ViewIds.mt_status);
            txtTrnFee = itemView.findViewById(ViewIds.mt_trnfee);
            txtRemark = itemView.findViewById(ViewIds.mt_remark);
            txtCustno = itemView.findViewById(ViewIds.mt_sender_mobno);
            txtAccno = itemView.findViewById(ViewIds.mt_bank_ac_mode);
            txtMode = itemView.findViewById(ViewIds.mt_transfertype);
            txtRefno = itemView.findViewById(ViewIds.mt_refno);
            lb_download = itemView.findViewById(ViewIds.download_btn);
        }
    }

    /**
     * Stores both arguments as given, with no null check; a null list fails on the first
     * getItemCount call.
     */
    public ScanpayReportAdapter(ArrayList<ScanpayRecord> espay, Context context) {
        this.scanlist = espay;
        this.context = context;
    }

    @Override
    public Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the item XML are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.scan_pay_report_item, parent, false);
        Myviewholder myviewholder = new Myviewholder(view);
        return myviewholder;
    }

    @Override
    public void onBindViewHolder(final Myviewholder holder, int position) {
        // RecyclerView only passes positions from 0 to getItemCount() - 1, so the list is indexed
        // directly with no bounds check.
        final ScanpayRecord item = scanlist.get(position);

        // Each record field is copied straight into its TextView with no formatting, so text shows
        // exactly as stored in ScanpayRecord, including amounts and dates.
        holder.txtTrnNo.setText(item.transactionId);
        holder.txtTrnDate.setText(item.transactionDate);
        holder.txtCustname.setText(item.customerName);
        holder.txtCustno.setText(item.customerMobile);
        holder.txtAccno.setText(item.accountNumber);
        holder.txtMode.setText(item.charge);
        holder.txtAmount.setText(item.amount);
        holder.txtRecname.setText(item.retailerName);
        holder.txtBank.setText(item.bankName);
        holder.txtStatus.setText(item.status);
        holder.txtRefno.setText(item.utr);
        holder.txtTrnFee.setText(item.fee);
        holder.txtRemark.setText(item.statusCode);

        // Matching ignores case, so PENDING, Pending and pending all turn blue; a status that
        // matches none of these branches leaves the current text color unchanged.
        if(item.status.equalsIgnoreCase("PENDING")) {
            holder.txtStatus.setTextColor(Color.BLUE);
        }
        else if (item.status.equalsIgnoreCase("Success")) {
            holder.txtStatus.setTextColor(Color.rgb(0, 100, 0));
        }
        else if (item.status.equalsIgnoreCase("Failed")) {
            holder.txtStatus.setTextColor(Color.RED);
        }
        else if (item.status.equalsIgnoreCase("Hold")) {
            holder.txtStatus.setTextColor(Color.rgb(204, 204, 0));
        }else if (item.status.equalsIgnoreCase("Refunded")) {
            holder.txtStatus.setTextColor(Color.MAGENTA);
        }
        else if (item.status.equalsIgnoreCase("Under Queue")) {
            holder.txtStatus.setTextColor(Color.CYAN);
        }
        else if (item.status.equalsIgnoreCase("Initiated")) {
            holder.txtStatus.setTextColor(Color.rgb(200, 51, 2));
        }
        // A new listener is set on every bind and replaces the one from the holder's previous
        // record, so a click always prints the item captured for the current position.
        holder.lb_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The print only starts when l.l() returns true; otherwise the click returns
                // without doing anything.
                if (!l.l()) {
                    return;
                }

                // The arguments are positional and all are Strings, so their order must match
                // doWebViewPrint's parameter list exactly; item.charge goes last as spayTran and
                // fills the Trn Mode cell, and item.customerMobile becomes the Sender Mobile cell.
                doWebViewPrint(context, item.utr, item.transactionId, item.customerName, item.customerMobile, item.retailerName, item.retailerMobile, item.bankName, item.accountNumber, item.amount, item.transactionDate, item.status, item.charge);
            }
        });

    }

    @Override
    public int getItemCount()
    {
        // Reads the shared list's size on every call; after the caller changes the list, a notify
        // call is needed before RecyclerView uses the new size.
        return scanlist.size();
    }

    /**
     * Makes any value safe to place as HTML text. String.valueOf runs first, so a null prints as
     * the word null. TextUtils.htmlEncode then escapes <, >, & and both quote characters, so Tom &
     * "Jo" becomes Tom &amp; &quot;Jo&quot;.
     */
    private static String html(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Builds a single-quoted JavaScript string literal for the inline script. HTML-encoding first
     * turns ' into &#39;, so no character can end the literal early, and turns < into &lt;, so no
     * value can close the script element. The loop then escapes only what would still break a
     * literal: backslash and the line terminators. Example: O'Neil, a newline, then X becomes
     * 'O&#39;Neil\nX', with the backslash and n as two characters. The encoded text is later
     * inserted as markup, so the browser shows the apostrophe again.
     */
    private static String jsText(String value) {
        String encoded = html(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < encoded.length(); i++) {
            char c = encoded.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // U+2028 and U+2029 count as line terminators in JavaScript source, so left raw
                // they would split the literal just as a raw newline would.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        // The closing quote is added after the loop to match the opening one the StringBuilder was
        // created with.
        return sb.append('\'').toString();
    }

    /**
     * Must be called only after the WebView has finished loading, because the print adapter
     * renders the WebView's current content. The system print UI then opens with default
     * PrintAttributes, and the user picks the printer and paper.
     */
    private void createWebPrintJob(Context context, WebView webView) {

        PrintManager printManager = (PrintManager) context
                .getSystemService(Context.PRINT_SERVICE);
        // The same name labels the print job and is passed to the adapter as the document name.
        String jobName = "Document";

        PrintDocumentAdapter printAdapter = webView
                .createPrintDocumentAdapter(jobName);

        // Create a print job with name and adapter instance
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());

    }

    /**
     * Returns as soon as loading has started; the printing itself happens later, in
     * onPageFinished. Creating and driving a WebView must happen on the main thread, and the click
     * handler that calls this already runs there. receiversno is accepted in the parameter list
     * but does not appear in the page built here.
     */
    public void doWebViewPrint(final Context context, String UtrNo, String TrnID, String sendername, String sendermobile, String recpname, String receiversno, String bankname, String aacno, String amount, String trndate, String txtstatus, String spayTran) {


        // The progress display opened here is closed in onPageFinished, right after the print job
        // is created.
        BasePage.showProgress(context);

        // The WebView is never added to a layout; it exists only to render the receipt for the
        // print adapter.
        WebView wv = new WebView(context);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The job is created here and not right after loadDataWithBaseURL, because loading
                // is asynchronous and the adapter needs the finished page. Clearing mWebView
                // afterwards releases the reference once PrintManager holds the print adapter.
                createWebPrintJob(context, view);
                BasePage.dismissProgress();
                mWebView = null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps any navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }
        });
        // The printed timestamp uses the Asia/Calcutta zone whatever zone the device is set to.
        Calendar calobj = Calendar.getInstance();
        calobj.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));

        int yy = calobj.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the usual month number, with the third
        // month read as 2 plus 1.
        int mm = calobj.get(Calendar.MONTH) + 1;
        int dd = calobj.get(Calendar.DATE);
        int hrs = calobj.get(Calendar.HOUR_OF_DAY);
        int min = calobj.get(Calendar.MINUTE);
        int sec = calobj.get(Calendar.SECOND);

        // Nothing is zero-padded and the year is joined to the time with a slash, so 9 hours 5
        // minutes 7 seconds appear as 9:5:7 after day/month/year/. These parts are all integers,
        // which is why dtfmt is concatenated into the footer without html().
        String dtfmt = dd + "/" + mm + "/" + yy + "/" + hrs + ":" + min + ":" + sec;



        // Values known in Java are HTML-encoded with html() and concatenated into fixed cells: the
        // d values in the header, then sender, beneficiary and transaction details. The same
        // transaction values are also embedded in the gotoHtml script, which runs on body load,
        // through jsText. The logo is read from images/icon.png in the app's assets.
        String HTML_STR = "<!DOCTYPE html>\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "    <title></title>\n" +
                "    <style type=\"text/css\">\n" +
                "        .auto-style2 {\n" +
                "            text-align: justify;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style4 {\n" +
                "            text-align: right;\n" +
                "            height: 2px;\n" +
                "            /*margin-top: -71px;*/\n" +
                "            font-size: 20px;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style5 {\n" +
                "            text-align: right;\n" +
                "            height: 4px;\n" +
                "            /*margin-top: 50px;*/\n" +
                "            font-size: 15px;\n" +
                "        }\n" +
                "\n" +
                "        tr {\n" +
                "            border-bottom: 1px solid black;\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "\n" +
                "        \u200b.newStyle1 {\n" +
                "            font-family: Georgia, \"Times New Roman\", Times, serif;\n" +
                "        }\n" +
                "\n" +
                "        .newStyle2 {\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "\n" +
                "        @media only screen and (min-width: 400px) {\n" +
                "            imageLogo {\n" +
                "                margin-left: 165px;\n" +
                "            }\n" +
                "        }\n" +
                "    </style>\n" +
                "    <script src=\"https://cdnjs.cloudflare.com/ajax/libs/jquery/3.5.1/jquery.js\"></script>\n" +
                "    <script type=\"text/javascript\">\n" +
                "        function gotoHtml() {\n" +
                "            var queryString = new Array();\n" +
                "            if (queryString.length == 0) {\n" +
                "                if (window.location.search.split('?').length > 1) {\n" +
                "                    var params = window.location.search.split('?')[1].split('&');\n" +
                "                    for (var i = 0; i < params.length; i++) {\n" +
                "                        var key = params[i].split('=')[0];\n" +
                "                        var value = decodeURIComponent(params[i].split('=')[1]);\n" +
                "                        queryString[key] = value;\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            var IsTwo = queryString[\"TrnID\"].split(\",\");\n" +
                "            $.each(IsTwo, function (index, TrnID) {\n" +
                "                if (TrnID != \"\" && TrnID != 0) {\n" +
                "                    var newtd = '<tr><td style=\"text-align:center;width:13%;font-weight:bold;\">' + " +
                jsText(TrnID) + " + '</td>';\n" +
                "                    newtd += '<td style=\"text-align:center;width:27%;font-weight:bold;\">' + " +
                jsText(trndate) + " + '</td>';\n" +
                "                    newtd += '<td id=\"Amount\" style=\"text-align:center;width:20%;font-weight:bold;\">' + " +
                jsText(amount) + " + '</td>';\n" +
                "                    newtd += '<td id=\"UTRNo\" style=\"text-align:center;width:20%;font-weight:bold;\">' + " +
                jsText(UtrNo) + " + '</td>';\n" +
                "                    newtd += '<td id=\"txtStatus\" style=\"text-align:center;width:20%;font-weight:bold;\">' + " +
                jsText(txtstatus) + " + '</td></tr>';\n" +
                "                    $('#tbltrn tr:last').after(newtd);\n" +
                "                }\n" +
                "            });\n" +
                "\n" +
                "            window.print();\n" +
                "        };\n" +
                "    </script>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                "        <tr>\n" +
                "            <td style=\"width:29%\">\n" +
                "                <h5><span id=\"txtURL\"></span></h5>\n" +
                "                <h5>Customer Care : <span id=\"txtCCare\">"+html(d.L)+"</span></h5>\n" +
                "            </td>\n" +
                "            <td>\n" +
                "                <div style=\"width:40%;\"><img id=\"imageLogo\" alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:150px; height:100px; style=\"padding:30px\" /></div>\n" +
                "            </td>\n" +
                "            <td>\n" +
                "                <h5><span id=\"txtFirmName\">"+html(d.g_2)+"</span></h5>\n" +
                "                <h5><i>Mobile No : </i><span id=\"txtMobileNo\">"+html(d.e_2)+"</span></h5>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table style=\"width: 100%;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:30px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"text-align:center;font-size:20px;font-weight:bold;\">\n" +
                "                Sender Details\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; align:center;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Sender Name</td>\n" +
                "            <td id=\"SenderName\" style=\"width:25%;font-weight:bold;\">"+html(sendername)+"</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Sender Mobile</td>\n" +
                "            <td id=\"SenderMobie\" style=\"width:25%;font-weight:bold;\">"+html(sendermobile)+"</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table style=\"width: 100%;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"text-align:center;font-weight:bold;font-size:20px;\">\n" +
                "                Beneficiary Details\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; align:center;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Beneficiary Name </td>\n" +
                "            <td colspan=\"3\" id=\"RecipientName\" style=\"width:25%;font-weight:bold;\">"+html(recpname)+"</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Bank Name </td>\n" +
                "            <td id=\"BankName\" style=\"width:25%;font-weight:bold;\">"+html(bankname)+"</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Account No </td>\n" +
                "            <td id=\"Account\" style=\"width:25%;font-weight:bold;\">"+html(aacno)+"</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Trn Mode</td>\n" +
                "            <td id=\"txtChannel\" style=\"width:25%;font-weight:bold;\">"+html(spayTran)+"</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Trn Amount </td>\n" +
                "            <td id=\"txtBatchAmt\" style=\"width:25%;font-weight:bold;\">"+html(amount)+"</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "\n" +
                "    <table style=\"width: 100%;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"text-align:center;font-weight:bold;font-size:20px;\">\n" +
                "                Transaction Details\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table id=\"tbltrn\" rules=\"all\" style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; align:center;\">\n" +
                "        <tr>\n" +
                "            <td style=\"width:13%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;Trn ID</td>\n" +
                "            <td style=\"width:27%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;Date and Time</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;Amount</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;UTR No</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;Status</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:13%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;"+html(TrnID)+"</td>\n" +
                "            <td style=\"width:27%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;"+html(trndate)+"</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;"+html(amount)+"</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;"+html(UtrNo)+"</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;"+html(txtstatus)+"</td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table style=\"width: 100%;height:50px;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"text-align: right;font-weight:bold;\" id=\"txtFooter\">Printed By "+html(d.g_2)+"at "+dtfmt+"<font name=\"Times new Roman\"> " +
                "<span class=\"newStyle1\"></span> </font></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>";

        // A null base URL gives the page an about:blank origin. The markup is passed as a Java
        // string with UTF-8 as its encoding, so non-ASCII names keep their characters.
        wv.loadDataWithBaseURL(null, HTML_STR, "text/HTML", "UTF-8", null);
        // Holds the WebView strongly until onPageFinished sets the field back to null. Only one
        // WebView is held, so starting a second print before the first page finishes replaces this
        // reference.
        mWebView = wv;

    }
}
