/*
 * Shows a grid of named menu items with icons and opens a screen when one is tapped, choosing it
 * by matching the item's name against string resources. onBindViewHolder fills each cell and
 * installs a click listener that looks up the item at the holder's current position when the tap
 * happens. A separate path posts a SOAP request, extracts the JSON embedded in the reply, stores
 * gateway flags in the static onlinetopupArray and onlinetopupGese, and passes them to
 * topupdialog. topupdialog shows one option for each flag equal to "1". The context must be an
 * Activity, because branches cast it to set transitions and finish.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.AEPSSettlement;
import com.pelrelor.merchant.AEPSSettlementReport;
import com.pelrelor.merchant.BankDetailsActivity;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.Beans.OnlinetopupGese;
import com.pelrelor.merchant.Beans.listview_data;
import com.pelrelor.merchant.CF_AddMoney;
import com.pelrelor.merchant.CashfreeQRScan;
import com.pelrelor.merchant.CreditCardActivity;
import com.pelrelor.merchant.IcIcIUPI;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.MoneyTransferHome;
import com.pelrelor.merchant.NewCashFreePG;
import com.pelrelor.merchant.OnlineTopup;
import com.pelrelor.merchant.PGSettlement;
import com.pelrelor.merchant.PGSettlementReport;
import com.pelrelor.merchant.PPPG_CashfreePG;
import com.pelrelor.merchant.PayUPGActivity;
import com.pelrelor.merchant.RPPGActivity;
import com.pelrelor.merchant.SelfBanklist;
import com.pelrelor.merchant.TollFree;
import com.pelrelor.merchant.TopupReceiveList;
import com.pelrelor.merchant.TopupRequest;
import com.pelrelor.merchant.TopupTransfer;
import com.pelrelor.merchant.ViewIds;
import com.pelrelor.merchant.Virtualdetail;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.internal.platform.d;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterComplaint extends RecyclerView.Adapter<AdapterComplaint.ViewHolder>{
    private final Context context;
    private final ArrayList<listview_data> data;
    Dialog dialog;
    BaseActivity baseActivity = new BaseActivity();
    /**
     * Static, so it is shared by every adapter instance. onBindViewHolder replaces it with a new
     * empty list on every bind, so whatever it held is dropped whenever a cell binds.
     */
    static ArrayList<OnlinetopupGese> onlinetopupArray;
    /**
     * One shared object. The parser writes its three status fields, and topupdialog reads whatever
     * values were written last.
     */
    static OnlinetopupGese onlinetopupGese = new OnlinetopupGese();


    // Provide a suitable constructor (depends on the kind of dataset)
    public AdapterComplaint(Context context, ArrayList<listview_data> data) {
        this.data = data;
        this.context = context;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // Every cell uses the same grid layout, whatever the viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.gridview_operator_row_grid, parent, false);


        return new ViewHolder(view);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        onlinetopupArray = new ArrayList<>();
        final listview_data listItem = data.get(position);
        holder.txtTitle.setText(listItem.getName());
        // getPhoto must return a drawable resource id, because it is passed straight to
        // setImageResource.
        holder.imgIcon.setImageResource(listItem.getPhoto());

        holder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of using the bound position, so the
                // lookup follows items that moved after binding.
                String item_name = data.get(holder.getAdapterPosition()).getName();


                // The match is exact and case-sensitive against the current resource text, so item
                // names must come from the same resources. Only the first matching branch runs. A
                // name that matches none does nothing on tap.
                if (item_name.equals(context.getResources().getString(StringResourceIds.topuprequest))) {

                    // This branch and the virtualaccount branch finish the current activity after
                    // starting the next one, so Back skips this screen. The other branches leave
                    // it on the back stack.
                    Intent topup = new Intent(context, TopupRequest.class);
                    context.startActivity(topup);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                    ((Activity) context).finish();
                }
                else if (item_name.equals(context.getResources().getString(StringResourceIds.virtualaccount))) {

                    Intent virtualacc = new Intent(context, Virtualdetail.class);
                    context.startActivity(virtualacc);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                    ((Activity) context).finish();
                }

                else if (item_name.equals(context.getResources().getString(StringResourceIds.mtransfer))) {

                    // Starts with two extras and no transition override. The title extra repeats
                    // the same resource text the tap was matched against.
                    Intent mtransfer = new Intent(context, MoneyTransferHome.class);
                    mtransfer.putExtra("SPTP", "16");
                    mtransfer.putExtra("title",context.getResources().getString(StringResourceIds.mtransfer));
                    context.startActivity(mtransfer);

                }

                else if (item_name.equals(context.getResources().getString(StringResourceIds.txt_addmoney_app))) {

                    Intent addmoneyapp = new Intent(context, RPPGActivity.class);
                    context.startActivity(addmoneyapp);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }

                else if (item_name.equals(context.getResources().getString(StringResourceIds.txt_topup))) {

                    Intent topupt= new Intent(context, TopupTransfer.class);
                    context.startActivity(topupt);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }

                else if (item_name.equals(context.getResources().getString(StringResourceIds.scanandpay))) {

                    Intent scanandpay= new Intent(context, IcIcIUPI.class);
                    context.startActivity(scanandpay);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }


                else if (item_name.equals(context.getResources().getString(StringResourceIds.cashfereeqr))) {

                    Intent cashfereeqr= new Intent(context, CashfreeQRScan.class);
                    context.startActivity(cashfereeqr);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }
                else if (item_name.equals(context.getResources().getString(StringResourceIds.addmoney2))) {

                    // This branch and the next open the same activity. Only the next one adds the
                    // int extra PMODE set to 5.
                    Intent addmoney2= new Intent(context, PPPG_CashfreePG.class);
                    context.startActivity(addmoney2);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }
                else if (item_name.equals(context.getResources().getString(StringResourceIds.upi_phonepe))) {

                    Intent upi_phonepe= new Intent(context, PPPG_CashfreePG.class);
                    upi_phonepe.putExtra("PMODE",5);
                    context.startActivity(upi_phonepe);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }




                else if (item_name.equals(context.getResources().getString(StringResourceIds.payout))) {

                    Intent payout = new Intent(context, CreditCardActivity.class);
                    context.startActivity(payout);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }


                else if (item_name.equals(context.getResources().getString(StringResourceIds.topuprcv))) {

                    Intent topuprcv = new Intent(context, TopupReceiveList.class);
                    context.startActivity(topuprcv);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }
                else if (item_name.equals(context.getResources().getString(StringResourceIds.pgsettelment))) {

                    Intent pgsettelment = new Intent(context, PGSettlement.class);
                    context.startActivity(pgsettelment);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }

                else if (item_name.equals(context.getResources().getString(StringResourceIds.aeps_settelment))) {

                    Intent aeps_settelment = new Intent(context, AEPSSettlement.class);
                    context.startActivity(aeps_settelment);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }

                else if (item_name.equals(context.getResources().getString(StringResourceIds.aeps_settlement_report))) {

                    Intent aeps_settlement_report = new Intent(context, AEPSSettlementReport.class);
                    context.startActivity(aeps_settlement_report);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }

                else if (item_name.equals(context.getResources().getString(StringResourceIds.pgsettelmentrpt))) {

                    Intent pgsettelmentrpt = new Intent(context, PGSettlementReport.class);
                    context.startActivity(pgsettelmentrpt);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }
                else if (item_name.equals(context.getResources().getString(StringResourceIds.bankdetails))) {

                    Intent bankdetails = new Intent(context, BankDetailsActivity.class);
                    context.startActivity(bankdetails);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }

                else if (item_name.equals(context.getResources().getString(StringResourceIds.selfbamklist))) {

                    Intent selfbamklist = new Intent(context, SelfBanklist.class);
                    context.startActivity(selfbamklist);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }

                else if (item_name.equals(context.getResources().getString(StringResourceIds.tollfree))) {

                    Intent tollfree = new Intent(context, TollFree.class);
                    context.startActivity(tollfree);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right,AnimResources.push_out_left);
                }

            }
        });
    }



    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Counts the list held by reference. A caller that changes it must notify the adapter.
        return data.size();
    }

    // Asks the server which online top-up gateways are enabled and shows them in a dialog
    private void OnlineTopupwebservice() {

        // Returns before the progress indicator appears, so the no-network case has nothing to
        // dismiss.
        try {
            if (!BasePage.isNetworkConnected(context)) {
                BasePage.showToastDialog(DrawableIds.error, context, context.getResources().getString(StringResourceIds.checkinternet));
                return;
            }

            BasePage.showProgress(context);
            // Builds the MRREQ body with request type GPGS and two trimmed field values taken from
            // d. It is then wrapped by buildSoapEnvelope under the operation name GetPGstatus.
            StringBuilder sb = new StringBuilder();
            sb.append("<MRREQ>");
            sb.append("<REQTYPE>GPGS</REQTYPE>");
            sb.append("<MOBILENO>" + d.e_2.trim() + "</MOBILENO>");
            sb.append("<SMSPWD>" + d.h.trim() + "</SMSPWD>");
            sb.append("</MRREQ>");

            String envelope = BasePage.buildSoapEnvelope(sb.toString(),"GetPGstatus");

            // Posted as raw soap+xml bytes at high priority. The tag lets the networking library
            // cancel this request by name.
            AndroidNetworking.post("https://www.merchant-service.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(envelope.getBytes())
                    .setPriority(Priority.HIGH)
                    .setTag("GetPGstatus")
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String rslt) {
                            String result = rslt;
                            JSONObject jOb = null;
                            try {
                                // The reply is SOAP text with JSON embedded in it. Taking the
                                // first "{" through the last "}" keeps nested objects whole: for
                                // "<r>{"MRRESP":{"STCODE":0}}</r>" it yields the full object. When
                                // there is no "{", start is -1 and end is 0, so substring throws
                                // the StringIndexOutOfBoundsException caught below.
                                int start = result.indexOf("{");
                                int end = result.lastIndexOf("}") + 1;
                                String strresult = result.substring(start, end);
                                jOb = new JSONObject(strresult);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                                BasePage.dismissProgress();
                            }

                            // A null jOb means the JSON did not parse. Nothing further runs in
                            // that case; the progress indicator stays up unless the reply had no brace.
                            if (jOb != null) {
                                try {
                                    // Expects {"MRRESP":{"STCODE":n,"STMSG":...}}. If MRRESP or
                                    // STCODE is missing, it throws into the catch below before the
                                    // dismiss runs.
                                    JSONObject jObjt = jOb.getJSONObject("MRRESP");
                                    int nStatusCode = jObjt.getInt("STCODE");
                                    // Dismissed before branching, so both the success and the
                                    // error-message paths clear the indicator.
                                    BasePage.dismissProgress();
                                    if (nStatusCode == 0) {
                                        // Cleared first so that a repeated call does not append to
                                        // entries from an earlier reply.
                                        onlinetopupArray.clear();

                                        // STMSG may be a JSON array or a single object. Both
                                        // shapes fill the same three fields from RZPSTATUS,
                                        // CFSTATUS and PUSTAUS.
                                        if (jObjt.get("STMSG") instanceof JSONArray) {
                                            JSONArray msg = jObjt.getJSONArray("STMSG");
                                            for (int i = 0; i < msg.length(); i++) {
                                                JSONObject j = msg.getJSONObject(i);

                                                onlinetopupGese.setRZPStatus(j.getString("RZPSTATUS"));
                                                onlinetopupGese.setCFStatus(j.getString("CFSTATUS"));
                                                onlinetopupGese.setPUStatus(j.getString("PUSTAUS"));

                                                onlinetopupArray.add(onlinetopupGese);

                                            }
                                        } else {
                                            JSONObject msg = jObjt.getJSONObject("STMSG");
                                            onlinetopupGese.setRZPStatus(msg.getString("RZPSTATUS"));
                                            onlinetopupGese.setCFStatus(msg.getString("CFSTATUS"));
                                            onlinetopupGese.setPUStatus(msg.getString("PUSTAUS"));

                                            onlinetopupArray.add(onlinetopupGese);
                                        }

                                        if (onlinetopupArray != null) {
                                            // topupdialog reads the flags from the shared
                                            // onlinetopupGese, not from the list passed here.
                                            topupdialog(onlinetopupArray);

                                        }
                                    } else {
                                        // A non-zero STCODE means STMSG is read as the message
                                        // text for the error dialog.
                                        BasePage.showToastDialog(DrawableIds.error, context, jObjt.getString("STMSG"));

                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(ANError error) {

                            // Covers transport or HTTP failure. The user is told, and the progress
                            // indicator is cleared because onResponse will not run.
                            BasePage.showToastDialog(DrawableIds.error, context, context.getResources().getString(StringResourceIds.common_error));
                            BasePage.dismissProgress();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void topupdialog(ArrayList<OnlinetopupGese> onlinetopupArray) {
        // Creates a fresh Dialog on each call and overwrites the dialog field.
        dialog = new Dialog(context);

        Window window = dialog.getWindow();

        // A transparent window background lets the layout's own shape show. requireNonNull throws
        // at once if the dialog has no window.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Must come before setContentView. Android rejects window feature requests after content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(LayoutRes.online_topup_list);

        dialog.setCancelable(true);


        TextView rzpstatus = dialog.findViewById(ViewIds.rzpstatus);
        TextView cfstatus = dialog.findViewById(ViewIds.cfstatus);
        TextView pustatus = dialog.findViewById(ViewIds.pustatus);
        TextView cfqr = dialog.findViewById(ViewIds.cfqr);


        // Each option is made visible only when its flag is the string "1". Otherwise the
        // visibility set in the layout stays. setText here uses the resource id overload.
        if (onlinetopupGese.getRZPStatus().equals("1")){

            rzpstatus.setText(StringResourceIds.rzrpay);
            rzpstatus.setVisibility(View.VISIBLE);
        }

        if (onlinetopupGese.getCFStatus().equals("1")){

            cfstatus.setText(StringResourceIds.cashfree);
            cfstatus.setVisibility(View.VISIBLE);
        }

        if (onlinetopupGese.getPUStatus().equals("1")){

            pustatus.setText(StringResourceIds.payu);
            pustatus.setVisibility(View.VISIBLE);
        }


        // Each listener starts its screen without dismissing the dialog, so the dialog is still
        // open when the user comes back.
        rzpstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent rzpstatus = new Intent(context, OnlineTopup.class);
                context.startActivity(rzpstatus);
            }
        });

        cfstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent cfstatus = new Intent(context, NewCashFreePG.class);
                context.startActivity(cfstatus);
            }
        });



        // cfqr gets a listener, but its visibility is never changed here, so the layout alone
        // decides whether it shows.
        cfqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent cfqr = new Intent(context, CF_AddMoney.class);
                context.startActivity(cfqr);
            }
        });


        pustatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent pustatus = new Intent(context, PayUPGActivity.class);
                context.startActivity(pustatus);
            }
        });




        dialog.show();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the cell's root view so that a tap anywhere in the cell triggers the listener.
         */
        View item;
        ImageView imgIcon;
        TextView txtTitle;

        public ViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(ViewIds.item_image);
            txtTitle =  view.findViewById(ViewIds.item_text);
            item = view;
        }

    }

}
