/*
 * Binds a list of AEPSReportBean records to RecyclerView rows and prints a receipt for successful
 * ones. Each row shows the bean's fields. When the status is "Success", the row also shows a
 * button whose click calls doaepsWebViewPrint. That method shows a progress indicator, builds HTML
 * receipt markup and starts loading it into an off-screen WebView. When the WebView reports
 * onPageFinished, createWebPrintJob hands the page to the Android print framework and the
 * indicator is dismissed. mWebView holds the WebView between those two steps. Values are
 * HTML-escaped through htmlText before they enter the markup.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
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
import com.norvalia.BeansLib.AEPSReportBean;
import com.pelrelor.merchant.ViewIds;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;


public class AdapterAEPSRpt extends RecyclerView.Adapter<AdapterAEPSRpt.MyViewHolder> {
    private final BasePage baseP = new BasePage();
    /**
     * Context used to reach the print service and build the WebView when a row's button is tapped;
     * set by the constructor.
     */
    Context context;
    /**
     * Row layout inflated by onCreateViewHolder; it must contain every view MyViewHolder looks up.
     */
    int layoutResourceId;

    /**
     * Backing list, held by reference from the constructor. Binds and getItemCount read it
     * directly, so a change to it shows only after a RecyclerView notify call.
     */
    private final List<AEPSReportBean> serviceArray;

    /**
     * The receipt WebView while it loads. Assigned after loading starts and set back to null in
     * onPageFinished, it keeps the WebView referenced after doaepsWebViewPrint's local variable is
     * gone.
     */
    private WebView mWebView;



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The position argument is read at bind time; the item is captured in the click listener
        // below.
        final AEPSReportBean item = serviceArray.get(position);

        holder.txtTrnNo.setText(item.trnId);
        holder.txtTrnDate.setText(item.trnDate);
        holder.txtCustNo.setText(item.customerNo);
        holder.txtAmount.setText(item.amount);
        holder.txtServiceType.setText(item.serviceType);
        holder.txtCustNo.setText(item.customerNo);
        holder.txtStatus.setText(item.status);
        holder.txtRemark.setText(item.remarks);
        holder.txtBankRef.setText(item.bankRefNo);
        holder.txtBankCode.setText(item.bankCode);
        holder.txtadharno.setText(item.aadhaarNo);
        // The status test ignores case, so "SUCCESS" and "success" both show the button. Any other
        // status hides it with GONE, which also removes the button's space from the row.
        if(item.status.equalsIgnoreCase("Success")){
            holder.imgdownload.setVisibility(View.VISIBLE);
        }else{
            holder.imgdownload.setVisibility(View.GONE);

        }
        // Each bind sets a new listener that replaces the old one, so a recycled holder prints the
        // bean bound to it last.
        holder.imgdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Printing is skipped silently for a repeated tap within a second.
                if (!okhttp3.internal.platform.l.l()) {
                    return;
                }

                // The nine arguments follow the parameter order: id, date, service type, customer,
                // status, amount, Aadhaar, bank code and bank ref. All are Strings, so a swap
                // would still compile and would print values under the wrong labels.
                doaepsWebViewPrint(context, item.trnId,item.trnDate,item.serviceType,item.customerNo,item.status,item.amount,item.aadhaarNo,item.bankCode,item.bankRefNo);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's size parameters are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutResourceId, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Stores the list without copying it, along with the context used for printing and the row
     * layout ID.
     */
    public AdapterAEPSRpt(Context context, List<AEPSReportBean> arr, int layout) {

        this.serviceArray = arr;
        this.context = context;
        this.layoutResourceId = layout;
    }

    /**
     * Escapes HTML special characters, so "A&B" becomes "A&amp;B". A null input stays null, and
     * string concatenation then writes the word "null" into the receipt.
     */
    private static String htmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * The print adapter renders the WebView's current content, so this is called from
     * onPageFinished once loading ends. Default PrintAttributes leave paper size and orientation
     * to the system print dialog, and the job is listed as "Document".
     */
    private void createWebPrintJob(Context context,WebView webView) {

        PrintManager printManager = (PrintManager)context.getSystemService(Context.PRINT_SERVICE);

        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("Document");

        String jobName = "Document";
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());
    }


    /**
     * Starts the print flow and returns before anything prints. It shows the progress indicator,
     * builds the receipt markup from the given values and starts the load. onPageFinished later
     * starts the print job and dismisses the indicator.
     */
    public void doaepsWebViewPrint(final Context context, String trnid,String trandate,String servicetype,String customerid,String status,String amount,String adhaarnumber,String bankcode,String bankrefno)
    {

        BasePage.showProgress(context);

        WebView webView = new WebView(context);
        webView.setWebViewClient(
                new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(
                            WebView view, String url) {
                        // Returning false lets the WebView load any URL it navigates to itself,
                        // instead of handing the URL to another app.
                        return false;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // The print dialog is started first, then the progress indicator closes,
                        // then the WebView reference is released.
                        createWebPrintJob(context,view);
                        BasePage.dismissProgress();
                        mWebView = null;
                    }
                });


        Calendar currentDate = Calendar.getInstance();
        // The clock is read in Asia/Calcutta time whatever the device's own time zone is.
        currentDate.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));

        int y = currentDate.get(Calendar.YEAR);

        int m = currentDate.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so 1 is added to make January print as 1.
        m += 1;
        int d = currentDate.get(Calendar.DATE);
        int h = currentDate.get(Calendar.HOUR_OF_DAY);

        int mi = currentDate.get(Calendar.MINUTE);
        int sec = currentDate.get(Calendar.SECOND);

        // Fields are not zero-padded: 9:05:03 in the morning prints as 9:5:3 at the end of
        // day/month/year/.
        String nowFullDate = d + "/" + m + "/" + y + "/" + h + ":" + mi + ":" + sec;

        // Each bean value and the d.L, d.G_2 and d.g_2 texts pass through htmlText before
        // insertion. nowFullDate contains only digits, slashes and colons, so it is inserted as
        // is.
        String wdata = "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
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
                "            margin-top: 50px;\n" +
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
                "    </style>\n" +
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
                "        };\n" +
                "    </script>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: 100%; background-color:#330404; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"width:40%;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:150px; height:100px;  /></div>\n" +
                "                <div style=\"width:60%\"><h5 id=\"txtFooter\"></h5></div>\n" +
                "            </td>\n" +
                "            <td>\n" +
                "                <h5 class=\"auto-style4\" style=\"color:white;\"><i>PAYMENT RECEIPT</i></h5>\n" +
                "                <h5 class=\"auto-style5\" style=\"color:white;\">Customer Care : <span id=\"txtCCare\">"+htmlText(okhttp3.internal.platform.d.L)+"</span></h5>\n" +
                "                <h5 class=\"auto-style5\" style=\"color:white;\"><span id=\"txtURL\">"+htmlText(okhttp3.internal.platform.d.G_2)+"</span></h5>\n" +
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
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Transaction ID </td>\n" +
                "            <td id=\"TrnID\" style=\"width:25%;font-weight:bold;\">"+ htmlText(trnid) +"</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Service Type </td>\n" +
                "            <td id=\"ServiceType\" style=\"width:25%;font-weight:bold;\">"+ htmlText(servicetype) +"</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Customer ID </td>\n" +
                "            <td id=\"CustomerID\" style=\"width:25%;font-weight:bold;\">"+ htmlText(customerid) +"</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Bank Code </td>\n" +
                "            <td id=\"BankCode\" style=\"width:25%;font-weight:bold;\">"+ htmlText(bankcode) +"</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Bank Ref No </td>\n" +
                "            <td id=\"BankReferenceNo\" style=\"width:25%;font-weight:bold;\">"+ htmlText(bankrefno) +"</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Aadhaar No </td>\n" +
                "            <td id=\"AadhaarNo\" style=\"width:25%;font-weight:bold;\">"+ htmlText(adhaarnumber) +"</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Amount </td>\n" +
                "            <td id=\"Amount\" style=\"width:25%;font-weight:bold;\">"+ htmlText(amount) +"</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Status </td>\n" +
                "            <td id=\"txtStatus\" style=\"width:25%;font-weight:bold;\">"+ htmlText(status) +"</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Trn Date </td>\n" +
                "            <td id=\"txtTxDate\" style=\"width:25%;font-weight:bold;\">"+ htmlText(trandate) +"</td>\n" +
                "            <td></td>\n" +
                "            <td></td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "                <div style=\"text-align: right;font-weight:bold;\" id=\"txtFooter\">Printed By "+ htmlText(okhttp3.internal.platform.d.g_2) +"at "+ nowFullDate + "<font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font></div>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>";
        // With a null base URL the markup loads as a data page. Loading is asynchronous and ends
        // in the client's onPageFinished.
        webView.loadDataWithBaseURL(null, wdata, "text/HTML", "UTF-8", null);

        mWebView = webView;
    }

    @Override
    public int getItemCount() {
        // One row per bean in the list given to the constructor.
        return serviceArray.size();
    }


    /**
     * Inner holder that looks up its views once when created, so later binds only set text and
     * visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTrnNo;
        TextView txtTrnDate;
        TextView txtCustNo;
        TextView txtAmount;
        TextView txtServiceType;
        TextView txtStatus;
        TextView txtRemark;
        TextView txtBankCode;
        TextView txtBankRef;
        TextView txtadharno;
        /**
         * Receipt print button; visible only for rows whose status is Success.
         */
        Button imgdownload;


        public MyViewHolder(View view) {
            super(view);
            
            // Each ID must exist in the inflated layout with the view type it is cast to,
            // otherwise creating the holder throws ClassCastException.
            txtTrnNo    =  (TextView)view.findViewById(ViewIds.trn_id);
            txtCustNo   =  (TextView)view.findViewById(ViewIds.cust_no);
            imgdownload  =  (Button)view.findViewById(ViewIds.downloadrecip);
            txtTrnDate   =   (TextView)view.findViewById(ViewIds.trn_date);
            txtAmount   =    (TextView)view.findViewById(ViewIds.amount);
            txtStatus   =    (TextView)view.findViewById(ViewIds.status);
            txtServiceType  = (TextView)view.findViewById(ViewIds.service_type);
            txtBankCode =   (TextView)view.findViewById(ViewIds.bank_code);
            txtBankRef  =   (TextView)view.findViewById(ViewIds.bank_refno);
            txtRemark   =   (TextView)view.findViewById(ViewIds.remarks);
            txtadharno   =    (TextView)view.findViewById(ViewIds.adharno);
            
        }
    }
}
