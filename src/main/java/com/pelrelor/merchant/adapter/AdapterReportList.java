/*
 * Backs a RecyclerView grid of menu tiles built from listview_data items, each showing a name and
 * an icon in the gridview_row_top layout. A tap reads the tile's current name and compares it, one
 * if at a time, with a series of localized string resources; each match starts the screen tied to
 * that label, usually followed by a right-to-left slide. Two labels call the network first: the
 * mini statement tile runs a BackgroundFetch, and the outstanding tile goes through
 * requestOutstanding into webServiceCalling. Both of those open their screen only from inside the
 * request callback. The static getContext and getData helpers let the click listener reach the
 * adapter's private fields.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.BackgroundFetch;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.ListLoadCallback;
import com.norvalia.InterfaceLib.ListResultCallback;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.AEPSRptInput;
import com.pelrelor.merchant.AepsReport;
import com.pelrelor.merchant.Beans.listview_data;
import com.pelrelor.merchant.ChangePwd;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.CreditCardReort;
import com.pelrelor.merchant.DiscountMatrix;
import com.pelrelor.merchant.EarningReport;
import com.pelrelor.merchant.Fino_MatmReport;
import com.pelrelor.merchant.InsuranceReport;
import com.pelrelor.merchant.LastRecharge;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.MemberDiscLedgerReportInput;
import com.pelrelor.merchant.MemberLedger;
import com.pelrelor.merchant.MemberList;
import com.pelrelor.merchant.MemberOutstanding;
import com.pelrelor.merchant.MyLedger;
import com.pelrelor.merchant.New_KYCUpload;
import com.pelrelor.merchant.OSerRptInput;
import com.pelrelor.merchant.ScanQRPayReportInput;
import com.pelrelor.merchant.SelfBankMaster;
import com.pelrelor.merchant.TopupList;
import com.pelrelor.merchant.TransactionReportInput;
import com.pelrelor.merchant.TransactionStatus;
import com.pelrelor.merchant.ViewIds;
import com.pelrelor.merchant.settingList;

import java.util.ArrayList;

import okhttp3.internal.platform.d;

/**
 * Keeps no selection state. Every navigation choice is made from the label text at tap time, so
 * the spelling of the string resources drives where a tap leads.
 */
public class AdapterReportList
        extends RecyclerView.Adapter<AdapterReportList.ViewHolder> {
    /**
     * Kept by reference, not copied, so a caller that changes this list must call a notify method
     * for the grid to refresh.
     */
    private final ArrayList<listview_data> data;
    /**
     * Used for string lookups, for starting activities, and for the Activity casts that apply
     * transitions. A context that is not an Activity makes those casts throw ClassCastException.
     */
    private final Context context;

    /**
     * Stores both arguments as given, with no null checks; a null list fails on the first
     * getItemCount call.
     */
    public AdapterReportList(Context context, ArrayList<listview_data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row root's layout params are resolved against it.
        View view = LayoutInflater.from((Context)viewGroup.getContext()).inflate(LayoutRes.gridview_row_top, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Binding sets only the label and the icon; the navigation logic lives entirely in the
        // listener set below.
        listview_data item = this.data.get(position);
        viewHolder.txtTitle.setText(item.getName());
        // getPhoto is used directly as a drawable resource id.
        viewHolder.imgIcon.setImageResource(item.getPhoto());
        // A new listener replaces the old one on each bind, so a recycled holder never acts on a
        // previous item's listener.
        viewHolder.item.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Looks up the item at tap time with getAdapterPosition instead of the captured
                // bind position. This way the name compared below comes from the list as it stands
                // when the tap happens, even after inserts or removals.
                String name = ((listview_data)AdapterReportList.getData(AdapterReportList.this).get(viewHolder.getAdapterPosition())).getName();
                // Matching uses exact, case-sensitive text of the resource in the current locale,
                // so names in the data list must come from these same resources. Every branch is a
                // plain if, so all labels are tested on each tap.
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.lbl_myledger))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), MyLedger.class);
                    // overridePendingTransition called straight after startActivity applies the
                    // slide to this launch; the context must be an Activity for the cast.
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.lbl_memberledger))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), MemberLedger.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.finomatmrpt))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), Fino_MatmReport.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                // This tile opens an input screen first, rather than a report directly.
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.lbl_memberdiscledger))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), MemberDiscLedgerReportInput.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.insurance))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), InsuranceReport.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                // The pout_report label opens CreditCardReort. Here the context is cast to
                // Activity before startActivity as well.
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.pout_report))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), CreditCardReort.class);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                // This is the only tile, apart from the outstanding tile, that needs a network
                // round trip before navigating.
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.ministatement))) {
                    try {
                        // Connectivity is checked before building the request, so when offline the
                        // checkinternet message appears instead of a fetch.
                        if (BasePage.isNetworkConnected(AdapterReportList.getContext(AdapterReportList.this))) {
                            // The callback's list argument is not read. The outcome depends only
                            // on whether the static d.o_2 equals "0".
                            BackgroundFetch backgroundFetch = new BackgroundFetch(AdapterReportList.getContext(AdapterReportList.this), new ListResultCallback(){

                                @Override
                                public void run(ArrayList list) {
                                    if (d.o_2.equals("0")) {
                                        // The returnPage extra tells LastRecharge that it was
                                        // opened from this report menu, with the value "report".
                                        Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), LastRecharge.class);
                                        intent.putExtra("returnPage", "report");
                                        AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                                        ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                                    } else {
                                        // For any d.o_2 other than "0", d.f_2 is shown in an error
                                        // dialog and the user stays on this screen.
                                        BasePage.showToastDialog(DrawableIds.error, AdapterReportList.getContext(AdapterReportList.this), d.f_2);
                                    }
                                }
                            });
                            // The fetch starts only once its callback is in place. LastRecharge
                            // opens later, from the callback, not here.
                            backgroundFetch.runRequest();
                        } else {
                            BasePage.showToastDialog(DrawableIds.error, AdapterReportList.getContext(AdapterReportList.this), AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.checkinternet));
                        }
                    }
                    catch (Exception exception) {
                        // An exception while setting up the fetch is printed, sent to Crashlytics
                        // and swallowed, so the tap itself does not crash.
                        exception.printStackTrace();
                        Crashlytics.logException((Throwable)exception);
                        // Installs a process-wide default handler that covers uncaught exceptions
                        // on every thread from then on.
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(AdapterReportList.getContext(AdapterReportList.this)));
                    }
                }
                // The transaction report also opens an input screen before any results are shown.
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.trnreport))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), TransactionReportInput.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.lbl_memberlst))) {
                    new BasePage();
                    // MemberList opens only when getChildUsers returns at least one entry. An
                    // empty result shows membernotfound instead.
                    if (BasePage.getChildUsers((Context)AdapterReportList.getContext(AdapterReportList.this)).size() > 0) {
                        Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), MemberList.class);
                        AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                        ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, AdapterReportList.getContext(AdapterReportList.this), AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.membernotfound));
                    }
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.discount_matrix))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), DiscountMatrix.class);
                    // DiscountMatrix receives type "0" as an extra.
                    intent.putExtra("type", "0");
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.topuplist))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), TopupList.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                // Goes through the static requestOutstanding, which calls webServiceCalling with
                // type 1.
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.moutstanding))) {
                    try {
                        AdapterReportList.requestOutstanding(AdapterReportList.this, AdapterReportList.getContext(AdapterReportList.this));
                    }
                    catch (Exception exception) {
                        // Exceptions raised while starting the request are logged to Crashlytics
                        // and swallowed. Unlike the mini statement branch, no default handler is
                        // installed here.
                        exception.printStackTrace();
                        Crashlytics.logException((Throwable)exception);
                    }
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.offlineservicesreport))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), OSerRptInput.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.trnstatus))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), TransactionStatus.class);
                    // TransactionStatus gets activity_name "report", marking this menu as its
                    // caller.
                    intent.putExtra("activity_name", "report");
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.earning_report))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), EarningReport.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                // AepsReport serves three tiles, told apart by the sertype extra: "25" here, "43"
                // for ccreport and "52" for aadhapayreport. In each case pagenm carries the same
                // label text that matched.
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.aepsreport_f))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), AepsReport.class);
                    intent.putExtra("sertype", "25");
                    intent.putExtra("pagenm", AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.aepsreport_f));
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                // Unlike the AEPS tile that opens AepsReport, this one opens an input screen and
                // sends only pagenm, with no sertype.
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.aepsreport_e))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), AEPSRptInput.class);
                    intent.putExtra("pagenm", AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.aepsreport_e));
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                // Same target as the tile above, but with sertype "43".
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.ccreport))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), AepsReport.class);
                    intent.putExtra("sertype", "43");
                    intent.putExtra("pagenm", AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.ccreport));
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                // Same target again, with sertype "52".
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.aadhapayreport))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), AepsReport.class);
                    intent.putExtra("sertype", "52");
                    intent.putExtra("pagenm", AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.aadhapayreport));
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.scanpayreport))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), ScanQRPayReportInput.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.kyc_upload))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), New_KYCUpload.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.changepassword))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), ChangePwd.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.rateus))) {
                    // Builds a market: URI from the runtime package name, so a build with a
                    // different application id links to its own store entry.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String)("market://details?id=" + AdapterReportList.getContext(AdapterReportList.this).getPackageName())));
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.shareapp))) {
                    new Intent();
                    Intent intent = new Intent();
                    // Unlike the rate-us branch, the share link uses a fixed package string rather
                    // than getPackageName().
                    String shareText = "https://play.google.com/store/apps/details?id=" + "com.pelrelor.merchant";
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    intent.setType("text/plain");
                    // Wraps the plain-text send intent in a system chooser with no title. No
                    // transition override follows for this branch.
                    Intent chooser = Intent.createChooser(intent, null);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(chooser);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.selfbamk))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), SelfBankMaster.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
                if (name.equals(AdapterReportList.getContext(AdapterReportList.this).getResources().getString(StringResourceIds.setting))) {
                    Intent intent = new Intent(AdapterReportList.getContext(AdapterReportList.this), settingList.class);
                    AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                    ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the size of the list passed to the constructor; RecyclerView reads it on each
        // layout pass.
        return this.data.size();
    }

    // Loads the outstanding data and opens MemberOutstanding when the request succeeds.
    private void webServiceCalling(final Context reportList, int type) {
        // When offline, the message string is read through the adapter's own context, while the
        // online path uses reportList. requestOutstanding passes that same context, so both are
        // one object.
        if (BasePage.isNetworkConnected(reportList)) {
            // Passes an empty string and the given type to the task. The callback ignores its list
            // and branches on d.o_2 against "0", as the mini statement tile does.
            MemberLedgerTask task = new MemberLedgerTask(reportList, new ListLoadCallback(){

                @Override
                public void run(ArrayList list) {
                    if (d.o_2.equals("0")) {
                        // The intent is built from reportList but started from the adapter's
                        // context; through requestOutstanding these are the same object.
                        Intent intent = new Intent(reportList, MemberOutstanding.class);
                        AdapterReportList.getContext(AdapterReportList.this).startActivity(intent);
                        ((Activity)AdapterReportList.getContext(AdapterReportList.this)).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    } else {
                        // For any d.o_2 other than "0", d.f_2 is shown as an error and no screen
                        // opens.
                        BasePage.showToastDialog(DrawableIds.error, reportList, d.f_2);
                    }
                }
            }, "", type);
            // fetchMemberOutstanding starts the request; MemberOutstanding opens only from the
            // callback above.
            task.fetchMemberOutstanding();
        } else {
            BasePage.showToastDialog(DrawableIds.error, reportList, this.context.getResources().getString(StringResourceIds.checkinternet));
        }
    }

    /**
     * Static entry point used by the click listener. It fixes the type passed to webServiceCalling
     * at 1.
     */
    public static void requestOutstanding(AdapterReportList adapterReportList, Context context) {
        adapterReportList.webServiceCalling(context, 1);
    }

    /**
     * Static accessor so the anonymous listener can reach the private context field.
     */
    public static Context getContext(AdapterReportList adapterReportList) {
        return adapterReportList.context;
    }

    /**
     * Returns the raw list type, so the listener casts each element back to listview_data.
     */
    public static ArrayList getData(AdapterReportList adapterReportList) {
        return adapterReportList.data;
    }

    /**
     * Caches the icon, the label and the whole row view. Because item is the row root, a tap
     * anywhere on the tile fires the listener.
     */
    public static class ViewHolder
    extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        View item;
        TextView txtTitle;

        public ViewHolder(View view) {
            super(view);
            // If the row layout lacks these ids, findViewById returns null and onBindViewHolder
            // would throw on setText or setImageResource.
            this.imgIcon = (ImageView)view.findViewById(ViewIds.item_image);
            this.txtTitle = (TextView)view.findViewById(ViewIds.item_text);
            this.item = view;
        }
    }

}
