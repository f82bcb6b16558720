/*
 * Feeds a RecyclerView with report rows taken from the list given to the constructor, and can
 * render a bill receipt as an HTML page. onCreateViewHolder inflates the row layout and caches its
 * views in a ServiceReportHolder. onBindViewHolder casts that holder back and fills it from the
 * ServiceBean at the same position. Rows whose status description is exactly "Success" show a
 * button whose listener receives this adapter and that row's bean. showReceipt passes the receipt
 * values to getHtmlForSpecificendpoint and loads the returned page into a new WebView, which uses
 * the NPSerreport given to the constructor as its context.
 */
package com.nornenix;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import com.nornenix.BeansLib.ServiceBean;

import java.util.ArrayList;

/**
 * Items are kept in a raw ArrayList, so each element is cast to ServiceBean during binding. Any
 * other element type fails there with a ClassCastException.
 */
public final class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList reasonList;
    /**
     * This is the caller's list object itself, not a copy. Adds or removes made through it change
     * getItemCount and binding at once, but RecyclerView only notices after a notify call on this
     * adapter.
     */
    public final ArrayList items;
    public EditText searchEditText;
    public Spinner descriptionSpinner;
    public EditText fromDateEditText;
    public EditText complaintIdEditText;

    /**
     * Used as the Context both for inflating rows and for building the receipt WebView, so it must
     * stay valid for as long as this adapter is in use.
     */
    public final NPSerreport serviceReport;
    public final MainActivity mainActivity;
    public Dialog complaintDialog;

    /**
     * A null list is stored as given and only fails later, when getItemCount calls size() on it.
     */
    public ReportAdapter(ArrayList aser, NPSerreport context) {
        this.serviceReport = context;
        mainActivity= new MainActivity();
        this.items = aser;
    }

    // Builds the receipt page and loads it into a new WebView.
    public final void showReceipt(ServiceBean rdb, String totalamt, String firmname, String trndatetime, String billerid, String txnid, String trnmode, String custName, String billPeriod, String billnumber, String billdate, String duedate, String serviceCharge, String billername, String initiatingch, String approvalno, String txnstatus, String mobmodel) {
        // A WebView must be created on the UI thread, so showReceipt may only be called from
        // there. Each call builds a fresh WebView rather than reusing an earlier one.
        WebView webview = new WebView(serviceReport);
        // The client is installed before loadDataWithBaseURL, so it already handles the events of
        // this page's load.
        webview.setWebViewClient(new SwitchableWebViewClient(this, 1));

        // All receipt values go to the builder in one fixed order that matches its parameter list.
        // Passing two strings in swapped positions would silently print them under each other's
        // labels.
        String str = this.getHtmlForSpecificendpoint(rdb,totalamt, firmname, trndatetime, billerid, txnid, trnmode, custName, billPeriod, billnumber, billdate, duedate, serviceCharge, billername, initiatingch, approvalno, txnstatus, mobmodel);
        webview.loadDataWithBaseURL((String)null, str, "text/HTML", "UTF-8", (String)null);
    }

    /**
     * Builds the whole page with a single string concatenation. Each value lands verbatim in the
     * value cell of its own labelled row. For example, firmname "X" yields a Firm Name cell
     * containing X. A null argument appears as the text null. The customer number and bill amount
     * come from rdb rather than from parameters, so a null rdb throws a NullPointerException. The
     * value passed as mobmodel fills the row labelled Mobile Number.
     */
    private  String getHtmlForSpecificendpoint(ServiceBean rdb, final String totalamt, final String firmname, final String datetime, String billerid, String txnid, final String trnmode, final String custName, final String billPeriod, final String billnumber, final String billdate, final String duedate, final String serviceCharge, final String billername, final String initiatingch, final String approvalno, final String txnstatus, final String mobmodel) {
        String html =  "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\">\n body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif \n }\n.auto-style2 { text-align: justify; }\n.auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\ntr { border-bottom: 1px solid black;border-collapse: collapse; }\n\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif \n}\n.newStyle2 {\nborder-collapse: collapse;\n }\n</style><script type=\"text/javascript\"></script>\n</head>\n<body onload=\"gotoHtml()\">\n<table style=\"width: 400px; margin: 0px auto auto auto; border: none; height: 100px;\">\n<tr>\n<td style=\"border-bottom: none\">\n<table style=\"border-bottom: none;width:100%;\">\n<tr>\n<td class=\"auto-style2\">&nbsp;</td>\n<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:right;\">\n<img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/bbps.png\" style=\"width:100px; height:34px;\" />\n</td>\n</tr>\n</table>\n</td>\n</tr>\n<tr>\n<td>\n<table style=\"width: 100%; padding: 2px 2px 2px 2px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Firm Name</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtfirmname \"  style=\"font-family:7px;\">" + firmname + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px\" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Biller Name</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillerName\" style=\"font-family:7px;\">" + billername + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px\" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Biller ID</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillerId \" style=\"font-family:7px;\">" + billerid + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer No</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtcusmob\" style=\"font-family:7px;\">" + rdb.customerNo + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction ID</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txttrnId \" style=\"font-family:7px;\">" + txnid + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer Name</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" trCustName \" style=\"font-family:7px;\">" + custName + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Mobile Number</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtMobileNo \" style=\"font-family:7px;\">" + mobmodel + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<tr id=\" trBillDate \">\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Date</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillDate \" style=\"font-family:7px;\">" + billdate + "</td>\n</tr>\n<tr id=\" lineBillperiod \">\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr id=\" trBillPeriod \">\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Period</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillPeriod \" style=\"font-family:7px;\">" + billPeriod + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Number</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillNo \" style=\"font-family:7px;\">" + billnumber + "</td>\n</tr>\n<tr id=\" tdDD \">\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr id=\" trDueDate \">\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Due Date</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtDueDate \"style=\"font-family:7px;\">" + duedate + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Amount</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillAmount \"style=\"font-family:7px;\">" + rdb.amount + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Customer Convenience Fees</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtSCharge \"style=\"font-family:7px;\">" + serviceCharge + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Total amount</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtTotalAmount \" style=\"font-family:7px;\">" + totalamt + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Transaction Date And Time</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtTrnDate \" style=\"font-family:7px;\">" + datetime + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Initiating Channel</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtInitChannel \" style=\"font-family:7px;\">" + initiatingch + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Payment Mode</td>\n<td class=\" auto -style2\">:</td>\n<td id=\"txtTrnMode\" style=\"font-family:7px;\">" + trnmode + "</td>\n</tr>\n<tr>\n</td>\n<td colspan=\"4\">\n<hr style=\"height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction Status</td>\n<td class=\"auto -style2\">:</td>\n<td id=\" txtStatus\" style=\"font-family:7px;\">" + txnstatus + "</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px\"/>\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Approval Number</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtApprovalNo \" style=\"font-family:7px;\">" + approvalno + "</td>\n</tr>\n</table>\n</td>\n</tr>\n        </tr>\n<td style=\" text -align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td>\n        </tr>\n    </table>\n</body>\n</html>";
        return html;
    }

    @Override
    public final int getItemCount() {
        // The row count always equals the current size of the caller's list. An empty list gives
        // zero rows, and onBindViewHolder is then never called.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder below only ever returns a
        // ServiceReportHolder. Adding another view type would require checking the holder type
        // here.
        final ServiceReportHolder viewHolder = (ServiceReportHolder)holder;
        // The position comes from RecyclerView and lies between 0 and getItemCount() minus 1. If
        // the list shrinks without a notify call, this get can throw an IndexOutOfBoundsException.
        ServiceBean serviceBean = (ServiceBean) this.items.get(position);
        // Every cached view is overwritten on each bind, because a recycled holder still shows the
        // texts of the row it displayed before. A null bean field shows as empty text.
        viewHolder.amountText.setText(serviceBean.amount);
        viewHolder.transactionIdText.setText(serviceBean.transactionNo);
        viewHolder.transactionDateText.setText(serviceBean.transactionDate);
        viewHolder.customerNoText.setText(serviceBean.customerNo);
        viewHolder.statusText.setText(serviceBean.statusDescription);
        viewHolder.statusMessageText.setText(serviceBean.statusMessage);
        viewHolder.serviceIdText.setText(serviceBean.serviceId);
        viewHolder.providerIdText.setText(serviceBean.providerId);
        viewHolder.serviceNameText.setText(serviceBean.serviceName);
        viewHolder.serviceTypeText.setText(serviceBean.serviceType);
        viewHolder.operatorIdText.setText(serviceBean.operatorId);

        // The comparison is case-sensitive because ignoreCase is false. A description of "success"
        // or "SUCCESS" hides the button, and a null description never matches.
        if (kotlin.text.StringsKt.equals(serviceBean.statusDescription, "Success", false)) {
            // Both branches set the visibility explicitly. Without the GONE branch, a recycled
            // holder that once showed a successful row would keep its button visible on a failed
            // row.
            viewHolder.showButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.showButton.setVisibility(View.GONE);
        }
        // The listener is rebuilt on every bind so that it holds the bean for the current
        // position. A listener kept from an earlier bind would act on whatever row that recycled
        // holder showed before.
        viewHolder.showButton.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.r(4,ReportAdapter.this,serviceBean));
        // This listener receives the holder itself rather than a bean, so it reaches the row's
        // views as they are when it fires.
        viewHolder.confirmImage.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.r(5,viewHolder,ReportAdapter.this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row root's layout parameters are resolved against the
        // RecyclerView. attachToRoot is false because RecyclerView adds the view itself, and
        // adding it here as well would throw.
        View view = LayoutInflater.from(this.serviceReport).inflate(LayoutIds.serlistrpt_npcustom_row, parent, false);
        // Views are looked up once per holder and then cached, so binding never searches the view
        // tree again. If an id is missing from the inflated layout, its field stays null and
        // onBindViewHolder throws when it sets text on it.
        ServiceReportHolder viewHolder = new ServiceReportHolder(view);
        viewHolder.transactionIdText = view.findViewById(ViewIdResources.nps_tranid);
        viewHolder.transactionDateText = view.findViewById(ViewIdResources.nps_trndate);
        viewHolder.amountText = view.findViewById(ViewIdResources.nps_trn_amount);
        viewHolder.customerNoText = view.findViewById(ViewIdResources.nps_tcusno);
        viewHolder.statusText = view.findViewById(ViewIdResources.nps_trnstatus);
        viewHolder.statusMessageText = view.findViewById(ViewIdResources.nps_trnstmsg);
        viewHolder.serviceNameText = view.findViewById(ViewIdResources.nps_trnsername);
        viewHolder.serviceTypeText = view.findViewById(ViewIdResources.nps_tsertype);
        viewHolder.providerIdText = view.findViewById(ViewIdResources.nps_tproid);
        viewHolder.serviceIdText = view.findViewById(ViewIdResources.nps_tserid);
        viewHolder.operatorIdText = view.findViewById(ViewIdResources.nps_toprid);
        viewHolder.showButton = view.findViewById(ViewIdResources.nps_btn_show);
        viewHolder.confirmImage = view.findViewById(ViewIdResources.npsimg_confirm);
        return viewHolder;
    }
}
