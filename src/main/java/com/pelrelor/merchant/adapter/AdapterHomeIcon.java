/*
 * Backs the home screen's grid of menu tiles: each row from the data list shows a name and an
 * icon, and a click compares the tile's name with localized string resources to pick what to open.
 * Most matches start an activity directly with a slide transition. The outstanding and top-up
 * request list tiles first make a network request and open their screen only if d.o_2 equals "0"
 * in the callback, otherwise showing d.f_2 in an error dialog. Both request paths check
 * connectivity first and show a check-internet message when offline. The context is cast to
 * Activity in many branches, so it must be one.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.MerchantRequestHelper;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.GroupBean;
import com.norvalia.InterfaceLib.ListLoadCallback;
import com.norvalia.InterfaceLib.ListUpdateCallback;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.AEPSSettlement;
import com.pelrelor.merchant.Beans.listview_data;
import com.pelrelor.merchant.MemberList;
import com.pelrelor.merchant.MemberOutstanding;
import com.pelrelor.merchant.MoneyTransferHome;
import com.pelrelor.merchant.RPPGActivity;
import com.pelrelor.merchant.Registration;
import com.pelrelor.merchant.TopupRequestList;
import com.pelrelor.merchant.TopupTransfer;
import com.pelrelor.merchant.TransactionStatus;
import com.pelrelor.merchant.Virtualdetail;
import com.pelrelor.merchant.VoucherEntry;
import com.pelrelor.merchant.VoucherReportsInput;
import com.pelrelor.merchant.ViewIds;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.memberdebit;

import java.util.ArrayList;

import okhttp3.internal.platform.d;

public class AdapterHomeIcon extends RecyclerView.Adapter<AdapterHomeIcon.ViewHolder> {


    /**
     * Tile list read both at bind time and again at click time; the adapter keeps the caller's
     * list by reference, so changes to it need a RecyclerView notify call to show.
     */
    private final ArrayList<listview_data> data;
    private final Context context;

    public AdapterHomeIcon(Context context, ArrayList<listview_data> data) {
        this.context = context;
        this.data = data;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.gridview_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final listview_data listData = data.get(position);

        holder.txtTitle.setText(listData.getName());
        // getPhoto must return a drawable resource id, since it goes to setImageResource.
        holder.imgIcon.setImageResource(listData.getPhoto());
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up again from the holder's current adapter position rather
                // than the bound position, so a tile that moved after binding still opens its own
                // target.
                final listview_data listData = data.get(holder.getAdapterPosition());
                String TITLE = listData.getName();

                // Tiles are told apart only by their displayed name, so names in the data list
                // must equal these resource strings in the current locale; a name matching no
                // branch makes the click do nothing. All branches use exact equals except the
                // top-up request list, which ignores case.
                if (TITLE.equals(context.getResources().getString(StringResourceIds.vcaccount))) {

                    Intent i = new Intent(context, Virtualdetail.class);
                    context.startActivity(i);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                else if (TITLE.equals(context.getResources().getString(StringResourceIds.moutstanding))) {

                    // Failures in starting the request are printed and logged to Crashlytics
                    // instead of escaping the click handler.
                    try {
                        // Requests page 1 of member outstanding; MemberOutstanding is opened from
                        // the callback, not here.
                        webServiceCalling(context, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                } else if (TITLE.equals(context.getResources().getString(StringResourceIds.txt_addmoney_app))) {

                    Intent i = new Intent(context, RPPGActivity.class);
                    context.startActivity(i);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (TITLE.equals(context.getResources().getString(StringResourceIds.txt_Registration))) {

                    Intent i = new Intent(context, Registration.class);
                    context.startActivity(i);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (TITLE.equals(context.getResources().getString(StringResourceIds.txt_topup))) {

                    Intent i = new Intent(context, TopupTransfer.class);
                    context.startActivity(i);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (TITLE.equals(context.getResources().getString(StringResourceIds.trnstatus))) {

                    Intent i = new Intent(context, TransactionStatus.class);
                    // TransactionStatus receives activity_name "Homepage" as an extra; the
                    // VoucherReportsInput branch passes the same pair.
                    i.putExtra("activity_name", "Homepage");
                    context.startActivity(i);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (TITLE.equals(context.getResources().getString(StringResourceIds.txt_mdebit))) {

                    Intent i = new Intent(context, memberdebit.class);
                    context.startActivity(i);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (TITLE.equals(context.getResources().getString(StringResourceIds.txt_voucher))) {

                    Intent i = new Intent(context, VoucherEntry.class);
                    context.startActivity(i);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (TITLE.equals(context.getResources().getString(StringResourceIds.txt_vouchersummary))) {

                    Intent i = new Intent(context, VoucherReportsInput.class);
                    i.putExtra("activity_name", "Homepage");
                    context.startActivity(i);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (TITLE.equals(context.getResources().getString(StringResourceIds.lbl_memberlst))) {

                    Intent i = new Intent(context, MemberList.class);
                    context.startActivity(i);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (TITLE.equalsIgnoreCase(context.getResources().getString(StringResourceIds.topuprequestlist))) {

                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    // Unlike the other branches, the transition above is set before any activity
                    // starts, and TopupRequestList itself is opened later from the request
                    // callback.
                    TRLcallwebService(context);
                }
                else if (TITLE.equals(context.getResources().getString(StringResourceIds.aeps_settelment))) {

                    Intent i = new Intent(context, AEPSSettlement.class);
                    context.startActivity(i);
                    ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                else if (TITLE.equals(context.getResources().getString(StringResourceIds.mtransfer))) {

                    Intent i = new Intent(context, MoneyTransferHome.class);
                    // Money transfer passes SPTP "16" and its title string as extras and sets no
                    // custom transition.
                    i.putExtra("SPTP", "16");
                    i.putExtra("title", context.getResources().getString(StringResourceIds.mtransfer));
                    context.startActivity(i);
                }

            }
        });


    }

    /**
     * Checks connectivity, then sends the top-up list request through MerchantRequestHelper with a
     * callback; the callback ignores its result list and judges the outcome by d.o_2 alone.
     */
    private void TRLcallwebService(final Context context) {
        try {

            if (BasePage.isNetworkConnected(context)) {
                ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
                    @Override
                    public void run(ArrayList result) {

                        if (d.o_2.equals("0")) {
                            Intent i = new Intent(context, TopupRequestList.class);
                            // The Intent is built from the parameter but started from the
                            // adapter's own context; the click handler passes that same context,
                            // so they match.
                            AdapterHomeIcon.this.context.startActivity(i);
                            ((Activity) AdapterHomeIcon.this.context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);

                        } else {

                            // Any value of d.o_2 other than "0" shows d.f_2 as an error dialog and
                            // opens nothing.
                            BasePage.showToastDialog(DrawableIds.error, context, d.f_2);

                        }
                    }
                };

                new MerchantRequestHelper(context, listUpdateCallback)
                        .requestTopupList();

            } else {
                String message = context.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, context, message);

            }
        } catch (Exception e) {
            // Exceptions are printed and logged to Crashlytics, not rethrown, so a failed request
            // leaves the user on the home screen.
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Same pattern for member outstanding: reportList is the context for the request and dialogs,
     * pageIndex is forwarded to MemberLedgerTask, and success means d.o_2 equals "0".
     */
    private void webServiceCalling(final Context reportList, int pageIndex) {

        if (BasePage.isNetworkConnected(reportList)) {
            ListLoadCallback listLoadCallback = new ListLoadCallback() {
                @Override
                public void run(ArrayList result) {
                    if (d.o_2.equals("0")) {
                        Intent i = new Intent(reportList, MemberOutstanding.class);
                        // Started through the adapter's context field while the Intent uses
                        // reportList; the only caller passes the field, so they are the same
                        // object.
                        context.startActivity(i);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, reportList, d.f_2);
                    }
                }
            };

            String key = "";
            new MemberLedgerTask(reportList, listLoadCallback, key, pageIndex).fetchMemberOutstanding();

        } else {
            // The offline message is read through the adapter's context but shown on reportList.
            String message = context.getResources().getString(StringResourceIds.checkinternet);
            BasePage.showToastDialog(DrawableIds.error, reportList, message);
        }
    }


    /**
     * Caches the title and icon views and keeps the root view as the click target for the whole
     * tile.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView txtTitle;
        ImageView imgIcon;
        View item;
        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(ViewIds.item_text);
            imgIcon = itemView.findViewById(ViewIds.item_image);
            item = itemView;
        }
    }
}
