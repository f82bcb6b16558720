/*
 * Binds transaction report rows to a RecyclerView, filling each inflated row from the
 * TrnReportBean at its position. Each row gets its texts, an operator icon, a status colour and
 * two buttons. The icon comes from the first source that exists: a packaged drawable named from
 * the service type and operator code, then a .jpg under the BasePage storage directory, and
 * otherwise a download request through BasePage. The receipt button builds an HTML receipt from
 * the row's fields, escaped by htmlText, and loads it into a new WebView that is never added to a
 * layout, with a PrintPageClient as its client. The complaint button opens a ComplaintDialog for
 * the row's transaction and mobile numbers.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.TrnReportBean;
import com.norvalia.ComplaintDialog;
import com.norvalia.PrintPageClient;
import com.norvalia.ResourceIds;
import com.example.commonutils.DrawableIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.a;
import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

public class AdapterTrnReport extends RecyclerView.Adapter<AdapterTrnReport.MyViewHolder> {

    private final Context context;
    /**
     * Reassigned on every bind and read only later in that same bind, so it holds no state between
     * rows.
     */
    File tempfile;
    private final List<TrnReportBean> serviceArray;
    /**
     * Read again from baseP on every bind rather than once in the constructor.
     */
    private File extBaseDir;
    private final int resourceLay;
    /**
     * The one BasePage for this adapter. It supplies the storage directory and the logo download,
     * and it is handed to each PrintPageClient.
     */
    private final BasePage baseP = new BasePage();

    /**
     * Looks up each row view once per holder, so a recycled row skips findViewById. The layout
     * given to the adapter must contain every ResourceIds view used here, or binding fails on a
     * null view.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTrnNo;
        TextView txtTrnDate, txtMobNo, txtsername, stMsg, txtDiscR, txtDiscP, txtAmount, txtStatus, txtoprid;
        Button imgdownload, imgComplaint;
        ImageView imgIcon;

        public MyViewHolder(View view) {
            super(view);
            imgComplaint = view.findViewById(ResourceIds.cmplnt_image);
            imgIcon = view.findViewById(ResourceIds.opr_image);
            txtTrnNo = view.findViewById(ResourceIds.trnNo);
            txtMobNo = view.findViewById(ResourceIds.mobNo);
            txtTrnDate = view.findViewById(ResourceIds.trndate);
            txtAmount = view.findViewById(ResourceIds.trnamount);
            imgdownload = view.findViewById(ResourceIds.downloadrecip);
            txtStatus = view.findViewById(ResourceIds.trnstatus);
            txtoprid = view.findViewById(ResourceIds.oprid);
            txtDiscR = view.findViewById(ResourceIds.disc_R);
            txtDiscP = view.findViewById(ResourceIds.disc_P);
            txtsername = view.findViewById(ResourceIds.txtsername);
            stMsg = view.findViewById(ResourceIds.statusmsg);

        }
    }

    @NonNull
    @Override
    public AdapterTrnReport.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the row gets its layout params, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
        return new AdapterTrnReport.MyViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference, so later changes to it must be followed by a notify
     * call. The layout id is inflated for every row.
     */
    public AdapterTrnReport(Context context, List<TrnReportBean> LibList, int resource_layout_id) {
        super();
        this.serviceArray = LibList;
        this.context = context;
        this.resourceLay = resource_layout_id;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTrnReport.MyViewHolder holder, final int position) {
        // The row is read at the `position` argument, which the complaint listener below also
        // captures at bind time.
        final TrnReportBean data = serviceArray.get(position);
        String opr_Img = null;
        holder.txtTrnNo.setText(data.trnNo);
        holder.txtTrnDate.setText(data.trnDate);
        holder.txtMobNo.setText(data.mobileNo);
        holder.txtsername.setText(data.serviceName);
        holder.txtAmount.setText(data.amount);
        holder.txtoprid.setText(data.operatorId);
        holder.txtDiscR.setText(data.discAmount);
        // The percent sign is appended to the raw text, so a discPercent of "2.5" shows as "2.5%".
        holder.txtDiscP.setText(data.discPercent + "%");
        String statusMsg = data.statusMsg;
        // Both branches are needed because holders are reused: GONE collapses the view when there
        // is no message, and a reused row would otherwise keep the previous row's message.
        if ((statusMsg != null) && (!(statusMsg.isEmpty()))) {
            holder.stMsg.setVisibility(View.VISIBLE);
            holder.stMsg.setText(data.statusMsg);
        }
        else {
            holder.stMsg.setVisibility(View.GONE);
        }

        extBaseDir = baseP.getStorageDirectory();
        // Builds the drawable name and cache file from the service type. For example, type "2"
        // with operator code "15" gives opr_Img "d15" and the file <storage>/<a.a_4>/d15.jpg,
        // while type "1" would give "pr15".
        switch (data.serviceType) {

            case "1":
                opr_Img = "pr" + data.operatorCode;
                tempfile = new File(extBaseDir + "/" + a.a_4 + "/" + opr_Img + ".jpg");
                break;

            case "2":
                opr_Img = "d" + data.operatorCode;
                tempfile = new File(extBaseDir + "/" + a.a_4 + "/" + opr_Img + ".jpg");
                break;

            case "3":
                opr_Img = "po" + data.operatorCode;
                tempfile = new File(extBaseDir + "/" + a.a_4 + "/" + opr_Img + ".jpg");
                break;

            // An unknown type looks for a drawable named "0" and names the cache file by serviceId
            // instead of by operator code.
            default:
                opr_Img = "0";
                tempfile = new File(extBaseDir + "/" + a.a_4 + "/" + data.serviceId + ".jpg");
        }
        // getIdentifier returns 0 when no drawable has that name, which moves the lookup on to the
        // cached file.
        int resId = context.getResources().getIdentifier(opr_Img, "drawable", context.getPackageName());
        if (resId != 0) {
            // fit() scales the image to the ImageView's measured size. The not-available drawable
            // is shown while loading and on error.
            Picasso.get().load(resId).fit().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.imgIcon);

        } else if (tempfile.exists()) {
            Picasso.get().load(tempfile).fit().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.imgIcon);
        } else {
            // With no drawable and no cached file, BasePage is asked to download the logo under
            // the opr_Img name. Any exception is only printed, and the icon is left as it was.
            try {
                if (!(opr_Img.equalsIgnoreCase("imagenotavailable"))) {
                    baseP.downloadServiceLogo(data.serviceId, opr_Img, "269");
                } else {
                    Picasso.get().load(DrawableIds.imagenotavailable)
                            .fit()
                            .placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable)
                            .into(holder.imgIcon);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        holder.txtStatus.setText(data.status);

        // The comparisons ignore case, so "success" and "SUCCESS" both turn green. A status
        // outside these six sets no colour here. status is dereferenced, so every row needs a
        // non-null status.
        if (data.status.equalsIgnoreCase("PENDING")) {
            holder.txtStatus.setTextColor(ColorStateList.valueOf(Color.BLUE));
        } else if (data.status.equalsIgnoreCase("Success")) {
            holder.txtStatus.setTextColor(ColorStateList.valueOf(Color.GREEN));
        } else if (data.status.equalsIgnoreCase("Failed")) {
            holder.txtStatus.setTextColor(ColorStateList.valueOf(Color.RED));
        } else if (data.status.equalsIgnoreCase("Hold")) {
            holder.txtStatus.setTextColor(ColorStateList.valueOf(Color.YELLOW));
        } else if (data.status.equalsIgnoreCase("Refunded")) {
            holder.txtStatus.setTextColor(ColorStateList.valueOf(Color.MAGENTA));
        } else if (data.status.equalsIgnoreCase("Under Queue")) {
            holder.txtStatus.setTextColor(ColorStateList.valueOf(Color.CYAN));
        }

        holder.imgdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing when l.l() returns false.
                if (!l.l()) {
                    return;
                }

                // The progress indicator is shown before the WebView is created and the page is
                // loaded.
                BasePage.showProgress(context);
                WebView webView = new WebView(context);
                webView.setWebViewClient(new PrintPageClient(baseP, context, 0));
                Calendar calendar = Calendar.getInstance();
                // The zone is set before any field is read, so the day, hour and other values are
                // computed for Asia/Calcutta rather than the device zone.
                calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0 for January, hence the +1.
                int month = calendar.get(Calendar.MONTH) + 1;
                // Gives unpadded day/month/year/hour:minute:second. A time of seven minutes past
                // nine shows as 9:7, not 09:07.
                String printTime = calendar.get(Calendar.DAY_OF_MONTH) + "/" + month + "/" + year + "/"
                        + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":"
                        + calendar.get(Calendar.SECOND);
                // The receipt page calls window.print() once it has loaded.
                String html = "<!DOCTYPE html>\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n    <title></title>\n    <style type=\"text/css\">\n        .auto-style2 {\n            text-align: justify;\n        }\n\n        .auto-style4 {\n            text-align: right;\n            height: 2px;\n            /*margin-top: -71px;*/\n            font-size: 20px;\n        }\n\n        .auto-style5 {\n            text-align: right;\n            height: 4px;\n            margin-top: 50px;\n            font-size: 15px;\n        }\n\n        tr {\n            border-bottom: 1px solid black;\n            border-collapse: collapse;\n        }\n\n        \u200b.newStyle1 {\n            font-family: Georgia, \"Times New Roman\", Times, serif;\n        }\n\n        .newStyle2 {\n            border-collapse: collapse;\n        }\n    </style>\n    <script>\n        function gotoHtml() {\n            var queryString = new Array();\n            if (queryString.length == 0) {\n                if (window.location.search.split('?').length > 1) {\n                    var params = window.location.search.split('?')[1].split('&');\n                    for (var i = 0; i < params.length; i++) {\n                        var key = params[i].split('=')[0];\n                        var value = decodeURIComponent(params[i].split('=')[1]);\n                        queryString[key] = value;\n                    }\n                }\n            }\n            window.print();\n        };\n    </script>\n</head>\n<body onload=\"gotoHtml()\">\n    <table style=\"width: 100%; background-color:#FFFFFF; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n        <tr>\n            <td>\n                <div style=\"width:40%;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:250px; height:100px;  /></div>\n                <div style=\"width:60%\"><h5 id=\"txtFooter\"></h5></div>\n            </td>\n            <td>\n                <h5 class=\"auto-style4\" style=\"color:#007DFE;\"><i>PAYMENT RECEIPT</i></h5>\n                <h5 class=\"auto-style5\" style=\"color:#007DFE;\">Customer Care : <span id=\"txtCCare\">"
                        + d.L
                        + "</span></h5>\n                <h5 class=\"auto-style5\" style=\"color:#007DFE;\"><span id=\"txtURL\">"
                        + d.G_2
                        + "</span></h5>\n            </td>\n        </tr>\n    </table>\n\n    <table style=\"width: 100%;\">\n        <tr>\n            <td>\n                <div style=\"height:12px\"></div>\n            </td>\n        </tr>\n        <tr>\n            <td style=\"width:25%;font-size:20px;font-weight:500;\">Transaction ID</td>\n            <td id=\"txtTID\" style=\"width:25%;font-weight:bold;\">"
                        + htmlText(data.trnNo)
                        + "</td>\n\n            <td style=\"width:25%;font-size:20px;font-weight:500;\">Service Name</td>\n            <td id=\"txtSN\" style=\"width:25%;font-weight:bold;\">"
                        + htmlText(data.serviceName)
                        + "</td>\n        </tr>\n        <tr>\n            <td>\n                <div style=\"height:12px\"></div>\n            </td>\n        </tr>\n        <tr>\n            <td style=\"width:25%;font-size:20px;font-weight:500;\">Customer No/ID</td>\n            <td id=\"txtCustMob\" style=\"width:25%;font-weight:bold;\">"
                        + htmlText(data.mobileNo)
                        + "</td>\n\n            <td style=\"width:25%;font-size:20px;font-weight:500;\">Transaction Date</td>\n            <td id=\"txtTxDate\" style=\"width:25%;font-weight:bold;\">"
                        + htmlText(data.trnDate)
                        + "</td>\n        </tr>\n        <tr>\n            <td>\n                <div style=\"height:12px\"></div>\n            </td>\n        </tr>\n        <tr>\n            <td style=\"width:25%;font-size:20px;font-weight:500;\">Status</td>\n            <td id=\"txtStatus\" style=\"width:25%;font-weight:bold;\">"
                        + htmlText(data.status)
                        + "</td>\n\n            <td style=\"width:25%;font-size:20px;font-weight:500;\">Amount</td>\n            <td id=\"txtAmt\" style=\"width:25%;font-weight:bold;\">"
                        + htmlText(data.amount)
                        + "</td>\n        </tr>\n        <tr>\n            <td>\n                <div style=\"height:12px\"></div>\n            </td>\n        </tr>\n        <tr>\n        <tr>\n                <div style=\"text-align: right;font-weight:bold;\" id=\"txtFooter\">Printed By "
                        + d.g_2
                        + "at "
                        + printTime
                        + "<font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font></div>\n        </tr>\n    </table>\n</body>\n</html>";
                // Loads with a null base URL and UTF-8 encoding, so the receipt is rendered from
                // the string alone.
                webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);
            }
        });

        // Every status leads to both buttons being visible. They are still set on each bind
        // because holders are reused.
        if (data.status.equalsIgnoreCase("Success")) {

            holder.imgComplaint.setVisibility(View.VISIBLE);
            holder.imgdownload.setVisibility(View.VISIBLE);

        } else {
            holder.imgComplaint.setVisibility(View.VISIBLE);
            holder.imgdownload.setVisibility(View.VISIBLE);
        }

        // Reads serviceArray.get(position) when clicked, not when bound. Any exception from
        // building or showing the dialog is only printed.
        holder.imgComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final ComplaintDialog cd = new ComplaintDialog(context,
                            serviceArray.get(position).trnNo,
                            serviceArray.get(position).mobileNo);
                    cd.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * String.valueOf turns a null field into the text "null" before encoding. htmlEncode then
     * escapes markup characters, so "A&B" becomes "A&amp;B" and cannot break the receipt's HTML.
     */
    private static String htmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public int getItemCount() {
        // Reads the list size at call time, so it reflects any change the caller made to the
        // shared list.
        return serviceArray.size();
    }
}
