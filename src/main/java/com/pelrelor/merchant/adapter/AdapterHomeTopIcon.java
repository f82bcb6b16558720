/*
 * Supplies a RecyclerView with service tiles, each showing the name and icon of one CountedItem,
 * and sends a tap on a tile to the matching screen. The click handler compares the tapped tile's
 * name with localized string resources, so routing only works when a name matches resource text
 * exactly. Most matches start an Activity with extras and a slide transition, some hand the tap to
 * the hosting context through callback interfaces, and some only show a toast. For the aeps, matm
 * and adharpay tiles, Get2FaAepsStatus first posts a SOAP request through Volley and picks the
 * next screen from the status codes in the reply. Every path uses the one Context given to the
 * constructor, which must be an Activity, and for some tiles must also implement
 * novitypaysdkControl or clearControl.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.AsyncLib.MerchantRequestHelper;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CountedItem;
import com.norvalia.BeansLib.GroupBean;
import com.norvalia.InterfaceLib.ListLoadCallback;
import com.norvalia.InterfaceLib.ListUpdateCallback;
import com.norvalia.OSerDynamicDetail;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.AEPSSettlement;
import com.pelrelor.merchant.AllMenuActivity;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.ComplaintRegister;
import com.pelrelor.merchant.ComplaintStatus;
import com.pelrelor.merchant.DTH;
import com.pelrelor.merchant.DTHActivation_connection;
import com.pelrelor.merchant.DailyRegistration_Activity;
import com.pelrelor.merchant.FNAadharPay;
import com.pelrelor.merchant.FNAeps;
import com.pelrelor.merchant.Insurance;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.Interfaces.novitypaysdkControl;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.MemberOutstanding;
import com.pelrelor.merchant.MoneyTransferHome;
import com.pelrelor.merchant.NPPMoneyTransferHome;
import com.pelrelor.merchant.OperatorGrid;
import com.pelrelor.merchant.Postpaid;
import com.pelrelor.merchant.Prepaid;
import com.pelrelor.merchant.RPPGActivity;
import com.pelrelor.merchant.ScanQRBarcodeActivity;
import com.pelrelor.merchant.SelfBankMaster;
import com.pelrelor.merchant.TopupRequestList;
import com.pelrelor.merchant.ViewIds;
import com.pelrelor.merchant.settingList;

import java.util.ArrayList;

import okhttp3.internal.platform.d;

import org.json.JSONObject;

/**
 * Binds through AdapterHomeIcon.ViewHolder and reads its txtTitle, imgIcon and item views. Routing
 * is done by label text rather than by position or id, so reordering or filtering the list does
 * not change where a tile leads.
 */
public class AdapterHomeTopIcon extends RecyclerView.Adapter<AdapterHomeIcon.ViewHolder> {


    /**
     * Passed as the "isPg" extra by the prepaid and OperatorGrid branches. Nothing in this class
     * assigns it after its initial false, so those extras are false, while the bill payment and
     * bbps_pg branches pass literal values instead.
     */
    boolean isPg = false;
    /**
     * Holds the TFAS code from the most recent successful status reply; Get2FaAepsStatus sets it
     * before it branches on the value.
     */
    String tfas;
    AlertDialog.Builder builder;

    private final Context context;
    /**
     * The empty list is only a starting value, because both constructors replace it with the
     * caller's list.
     */
    private ArrayList<CountedItem> data = new ArrayList<CountedItem>();
    BaseActivity baseActivity;
    /**
     * Chooses between the two row layouts in onCreateViewHolder; it is true unless the
     * three-argument constructor says otherwise.
     */
    boolean isGrid = true;


    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * show up here only after a notify call; the grid layout is used by default.
     */
    public AdapterHomeTopIcon(Context context, ArrayList<CountedItem> data) {
        this.context = context;
        this.data = data;
        baseActivity = new BaseActivity();
    }

    /**
     * Same as the two-argument constructor, except that isGrid picks the layout: false selects
     * gridview_row_top instead of gridview_row.
     */
    public AdapterHomeTopIcon(Context context, ArrayList<CountedItem> data, boolean isGrid) {
        this.context = context;
        this.data = data;
        baseActivity = new BaseActivity();
        this.isGrid = isGrid;
    }

    /**
     * Inflates against the parent with attachToRoot false, so the parent's layout params apply
     * while RecyclerView itself adds the view; isGrid decides which row layout is used.
     */
    @Override
    public AdapterHomeIcon.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(isGrid ? LayoutRes.gridview_row : LayoutRes.gridview_row_top, viewGroup, false);
        // The holder looks up the title, icon and clickable views once, so onBindViewHolder only
        // sets values on them.
        AdapterHomeIcon.ViewHolder holder = new AdapterHomeIcon.ViewHolder(v);
        return holder;
    }


    /**
     * Fills the tile's title and icon and installs a click listener that routes by title; a new
     * listener replaces the old one each time a holder is rebound.
     */
    @Override
    public void onBindViewHolder(final AdapterHomeIcon.ViewHolder holder, int i) {

        // The name field is shown as the label, and the count field is used as a drawable resource
        // id, so count must hold a valid drawable id or setImageResource fails.
        CountedItem int_position = data.get(i);
        holder.txtTitle.setText(int_position.name);
        holder.imgIcon.setImageResource(int_position.count);

        // Every branch below needs getContext() to be an Activity, because each transition call
        // casts it to Activity; a non-Activity context throws ClassCastException after the screen
        // has already started.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                baseActivity = new BaseActivity();
                // Reads the position when the tap happens instead of capturing i, so after
                // searchFilterData swaps the list the title is looked up in the current data.
                int position = holder.getAdapterPosition();
                String title = data.get(position).name;

                // The else-if chain stops at the first resource label equal to the title. Titles
                // that match none of its labels fall through to the separate checks for matm,
                // adharpay, mpos and contactus further down.
                if (title.equals(getContext().getResources().getString(StringResourceIds.lbl_prepaid))) {
                    // Prepaid receives a fixed TAG, a service id read from string resources, and
                    // the isPg flag.
                    Intent changeIntent = new Intent(getContext(), Prepaid.class);
                    changeIntent.putExtra("TAG", "prepaid");
                    changeIntent.putExtra("serid", getContext().getString(StringResourceIds.prepaidserviceid));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //prepaid
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.lbl_dth))) {
                    // DTH gets a TAG and its own resource service id, but no isPg extra.
                    Intent changeIntent = new Intent(getContext(), DTH.class);
                    changeIntent.putExtra("TAG", "DTH");
                    changeIntent.putExtra("serid", getContext().getString(StringResourceIds.dthserviceid));
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //DTH
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.lbl_postpaid))) {
                    // Postpaid receives the same two kinds of extras as prepaid, without isPg.
                    Intent changeIntent = new Intent(getContext(), Postpaid.class);
                    changeIntent.putExtra("serid", getContext().getString(StringResourceIds.postpaidserviceid));
                    changeIntent.putExtra("TAG", "postpaid");
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //postpaid
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.billpayment))) {
                    // The bill payment tile and the bbps_pg tile below both open AllMenuActivity
                    // and differ only in the isPg extra: false here, true there.
                    Intent changeIntent = new Intent(getContext(), AllMenuActivity.class);
                    changeIntent.putExtra("isPg", false);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.bbps_pg))) {
                    Intent changeIntent = new Intent(getContext(), AllMenuActivity.class);
                    changeIntent.putExtra("isPg", true);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.electricity))) {
                    // Each OperatorGrid branch sends the tile's own localized label as TAG, so the
                    // receiving screen is given locale-dependent text rather than a fixed key.
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.electricity));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //electricity
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.creditcard2))) {
                    // The creditcard2 tile sends the creditcard label as TAG, so tapping it
                    // produces the same intent as the later creditcard branch.
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.creditcard));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //creditcard
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.lic))) {
                    // LIC goes to OSerDynamicDetail with a fixed service id, service name and
                    // opcode, and passes the lic label as both "pre" and "backpage".
                    Intent changeIntent = new Intent(getContext(), OSerDynamicDetail.class);
                    changeIntent.putExtra("pre", getContext().getResources().getString(StringResourceIds.lic));
                    changeIntent.putExtra("serid", "1000264");
                    changeIntent.putExtra("serName", "LIC PREMIUM");
                    changeIntent.putExtra("opcode", "LIC");
                    changeIntent.putExtra("backpage", getContext().getResources().getString(StringResourceIds.lic));
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //lic
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.internet))) {
                    // Internet, landline, gas, education fees, cable TV and housing society follow
                    // the same OperatorGrid pattern: TAG is the label and isPg is the field.
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.internet));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);

                    //Internet
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.lbl_landline))) {
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.lbl_landline));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    // landline

                } else if (title.equals(getContext().getResources().getString(StringResourceIds.gas))) {
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.gas));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //gas
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.eductionfess))) {
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.eductionfess));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //eductionfess
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.cabletv))) {
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.cabletv));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //cabletv
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.housingsociety))) {
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.housingsociety));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //housingsociety
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.aepsn))) {
                    // No Activity is started here; the label string is passed as productId to the
                    // host's onPageControl, so the context must implement novitypaysdkControl or
                    // the cast throws ClassCastException.
                    novitypaysdkControl paysdkControl = (novitypaysdkControl) getContext();
                    String productId = getContext().getResources().getString(StringResourceIds.aepsn);
                    paysdkControl.onPageControl(productId);
                    //aepsn
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.etrav))) {
                    // Handled the same way as the aepsn tile: the etrav label is the productId and
                    // the host decides what to open.
                    novitypaysdkControl paysdkControl = (novitypaysdkControl) getContext();
                    String productId = getContext().getResources().getString(StringResourceIds.etrav);
                    paysdkControl.onPageControl(productId);

                    //etrav
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.live_services))) {
                    // The live_services label is also passed straight to the host through
                    // onPageControl.
                    novitypaysdkControl paysdkControl = (novitypaysdkControl) getContext();
                    String productId = getContext().getResources().getString(StringResourceIds.live_services);
                    paysdkControl.onPageControl(productId);

                    //live_services
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.municipaltaxes))) {
                    // Municipal taxes, hospital and municipal services use the OperatorGrid
                    // pattern with their own labels as TAG.
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.municipaltaxes));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //municipaltaxes
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.hospital))) {
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.hospital));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //hospital
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.municipalservices))) {
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.municipalservices));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //municipalservices
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.txt_complaint_status))) {
                    // The complaint status and complaint register screens start with no extras.
                    Intent changeIntent = new Intent(getContext(), ComplaintStatus.class);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //complaintstatus
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.txt_complaint))) {
                    Intent changeIntent = new Intent(getContext(), ComplaintRegister.class);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //complaint
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.subscriptionservices))) {
                    // Subscription, broadband, entertainment and loan repayment tiles again pass
                    // their label as TAG and the isPg field.
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.subscriptionservices));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //subscriptionservices
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.broadbandbill))) {
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.broadbandbill));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //broadbandbill
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.entertainment))) {
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.entertainment));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //entertainment
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.loanrepayment))) {
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.loanrepayment));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //loanrepayment
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.creditcard))) {
                    // Also reached in effect by the creditcard2 tile above, which builds an
                    // identical intent.
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.creditcard));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //creditcard
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.insurancepayment))) {
                    // Insurance payment and water bill use the OperatorGrid pattern, while the
                    // insurance tile just below opens its own Insurance screen and carries only
                    // isPg.
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.insurancepayment));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.lbl_waterbill))) {
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.lbl_waterbill));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //waterbill
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.insurance))) {
                    Intent changeIntent = new Intent(getContext(), Insurance.class);
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.emi))) {
                    // EMI uses the OperatorGrid pattern with its label as TAG.
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.emi));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.dth_activation))) {
                    // DTH activation opens its own screen with no extras.
                    Intent changeIntent = new Intent(getContext(), DTHActivation_connection.class);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.mtransfer))) {
                    // The mtransfer and comman_cpay tiles both open MoneyTransferHome with
                    // isPayout true. They differ only in the SPTP string ("16" here, "48" below)
                    // and in the title extra, which is the tile's own label.
                    Intent changeIntent = new Intent(getContext(), MoneyTransferHome.class);
                    changeIntent.putExtra("SPTP", "16");
                    changeIntent.putExtra("isPayout", true);
                    changeIntent.putExtra("title", getContext().getResources().getString(StringResourceIds.mtransfer));
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.comman_cpay))) {
                    Intent changeIntent = new Intent(getContext(), MoneyTransferHome.class);
                    changeIntent.putExtra("SPTP", "48");
                    changeIntent.putExtra("isPayout", true);
                    changeIntent.putExtra("title", getContext().getResources().getString(StringResourceIds.comman_cpay));
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.mtransfer2))) {
                    // The mtransfer2 tile opens NPPMoneyTransferHome with no extras, unlike the
                    // other money transfer branch.
                    Intent changeIntent = new Intent(getContext(), NPPMoneyTransferHome.class);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.cms))) {
                    // Tiles whose service is not offered in the app only show a long toast and
                    // open nothing.
                    Toast.makeText(getContext(), "Services Available On The Website.", Toast.LENGTH_LONG).show();
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.PANCard))) {
                    Toast.makeText(getContext(), "Services Available On The Website.", Toast.LENGTH_LONG).show();
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.scanpay))) {
                    // Scan and pay opens the QR/barcode scanner screen.
                    Intent changeIntent = new Intent(getContext(), ScanQRBarcodeActivity.class);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.bus_st))) {
                    Toast.makeText(getContext(), "Services Available On The Website", Toast.LENGTH_LONG).show();
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.flightbooking))) {
                    Toast.makeText(getContext(), "Services Available On The Website", Toast.LENGTH_LONG).show();
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.train))) {
                    Toast.makeText(getContext(), "Services Available On The Website", Toast.LENGTH_LONG).show();
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.hotelbooking))) {
                    Toast.makeText(getContext(), "Services Available On The Website", Toast.LENGTH_LONG).show();
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.aeps2))) {
                    // Handing control to the host's onClearControl requires the context to
                    // implement clearControl; the slide transition is then applied to whatever the
                    // host started.
                    clearControl transaction1 = (clearControl) getContext();
                    transaction1.onClearControl();
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.aeps))) {
                    // The aeps tile does not navigate at once: Get2FaAepsStatus picks the screen
                    // after the server replies, so a tap with no network or a bad reply opens
                    // nothing.
                    Get2FaAepsStatus(getContext().getResources().getString(StringResourceIds.aeps));
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.ecommerce))) {
                    Toast.makeText(getContext(), "Coming Soon", Toast.LENGTH_LONG).show();
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.fasttag))) {
                    // FASTag uses the OperatorGrid pattern with its label as TAG.
                    Intent changeIntent = new Intent(getContext(), OperatorGrid.class);
                    changeIntent.putExtra("TAG", getContext().getResources().getString(StringResourceIds.fasttag));
                    changeIntent.putExtra("isPg", isPg);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    //fasttag
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.aeps_settelment))) {
                    // AEPS settlement and settings both open their screens with no extras.
                    Intent intent = new Intent(getContext(), AEPSSettlement.class);
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.setting))) {
                    Intent intent = new Intent(getContext(), settingList.class);
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.selfbamklist))) {
                    // The self bank list opens SelfBankMaster with pagetype set to "support".
                    Intent intent = new Intent(getContext(), SelfBankMaster.class);
                    intent.putExtra("pagetype", "support");
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                } else if (title.equals(getContext().getResources().getString(StringResourceIds.txt_addmoney_app))) {
                    // The add money tile opens RPPGActivity with no extras.
                    Intent changeIntent = new Intent(getContext(), RPPGActivity.class);
                    getContext().startActivity(changeIntent);
                    ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                }

                // This check and the ones after it are separate ifs, not part of the chain, so
                // they run even when a chain branch has already handled the tap. For matm,
                // Get2FaAepsStatus only opens a screen when TFAS is "1" or "2", because its TFAS
                // "0" branch checks for aeps and adharpay only.
                if (title.equals(getContext().getResources().getString(StringResourceIds.matm))) {
                    Get2FaAepsStatus(getContext().getResources().getString(StringResourceIds.matm));
                }

                // adharpay also goes through the status check. With TFAS "0" it opens FNAadharPay,
                // and with "1" or "2" it opens the registration screen.
                if (title.equals(getContext().getResources().getString(StringResourceIds.adharpay))) {
                    Get2FaAepsStatus(getContext().getResources().getString(StringResourceIds.adharpay));
                }
                // The return ends the handler here, so the contactus check below is skipped for
                // this tile.
                if (title.equals(getContext().getResources().getString(StringResourceIds.mpos))) {
                    Toast.makeText(getContext(), "Coming Soon", Toast.LENGTH_LONG).show();
                    return;
                }
                // Shows the contact dialog instead of opening a screen.
                if (title.equals(getContext().getResources().getString(StringResourceIds.contactus))) {
                    String contactInfo = "";
                    // If building the text throws NullPointerException, the exception is logged
                    // and reported to Crashlytics, and the dialog still opens with contactInfo at
                    // its initial value.
                    try {
                        contactInfo = "Number : " + d.L + "\nEmail For Account Related - account@support.example" + "\nFor Other  : " + d.F;
                    } catch (NullPointerException exp) {
                        exp.printStackTrace();
                        Crashlytics.logException(exp);
                    }

                    // Uses the adapter's stored context to show the dialog with the contact icon.
                    BasePage.showToastDialog(DrawableIds.contactus, context, contactInfo);
                }
            }
        });
    }

    /**
     * Asks the server for the two-factor status before opening aeps, matm or adharpay, then routes
     * on the reply. The request runs asynchronously: this method returns once the request is
     * queued, and all navigation happens in the listeners. Any exception while building or queuing
     * the request is printed and swallowed, so the tap then does nothing.
     */
    private void Get2FaAepsStatus(String pagename) {
        try {
            // Wraps an MRREQ block with request type FNAG2FAS and two values read from d into a
            // SOAP envelope for the FNAEPS_Get2FAStatus action.
            String envelope = BasePage.buildSoapEnvelope("<MRREQ>"
                    + "<REQTYPE>FNAG2FAS</REQTYPE>"
                    + "<MOBILENO>" + d.e_2 + "</MOBILENO>"
                    + "<SMSPWD>" + d.h + "</SMSPWD>"
                    + "</MRREQ>", "FNAEPS_Get2FAStatus");

            // The endpoint is built by appending "DMRService.asmx" to c_3.
            String url = kotlin.jvm.a.c_3.concat("DMRService.asmx");
            // An anonymous StringRequest subclass supplies the SOAP body and content type, which
            // plain StringRequest does not send.
            StringRequest sr = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // A null or empty reply is ignored without a message.
                            if (response != null && !response.isEmpty()) {
                                try {
                                    // Takes the text from the first "{" through the last "}" so
                                    // the JSON inside the SOAP wrapper can be parsed. For example,
                                    // "<r>{\"MRRESP\":{\"STCODE\":\"0\"}}</r>" yields the whole
                                    // object. A reply with no brace makes substring throw, and the
                                    // catch below swallows it.
                                    JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                    Log.d("jsonObject  group2", "" + jsonObject);
                                    // Every field used below is read from the MRRESP object; if it
                                    // is missing, getJSONObject throws and the tap ends silently.
                                    JSONObject jObj = jsonObject.getJSONObject("MRRESP");

                                    // STCODE is read once and stored both in the local status and
                                    // in d.o_2.
                                    String status = d.o_2 = jObj.getString("STCODE");
                                    // The result is discarded, but get throws when STMSG is
                                    // absent, so the success path also needs that key.
                                    jObj.get("STMSG");
                                    // Any code other than "0" is treated as a failure: STMSG is
                                    // stored in d.f_2 and shown in a toast prefixed with "571 ".
                                    if (!status.equals("0")) {
                                        d.f_2 = jObj.getString("STMSG");
                                        Toast.makeText(context,  "571 " + d.f_2, Toast.LENGTH_LONG).show();
                                    } else {
                                        // TFAS and AANO are read only on success; a missing key
                                        // throws before any screen opens.
                                        tfas = jObj.getString("TFAS");
                                        String aadharno = jObj.getString("AANO");

                                        // TFAS "0" opens the transaction screen straight away,
                                        // chosen by the pagename this method was called with.
                                        if (tfas.equals("0")) {

                                            // pagename is compared with the same resource labels
                                            // the click handler used, so it must be one of the
                                            // labels passed in from onBindViewHolder.
                                            if (pagename.equals(getContext().getResources().getString(StringResourceIds.aeps))) {
                                                Intent changeIntent = new Intent(getContext(), FNAeps.class);
                                                changeIntent.putExtra("pagename", getContext().getResources().getString(StringResourceIds.aeps));
                                                getContext().startActivity(changeIntent);
                                                ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                                            }
                                            // adharpay opens FNAadharPay; this is a separate if
                                            // rather than an else-if, which leaves the result
                                            // unchanged because pagename can equal only one label.
                                            if (pagename.equals(getContext().getResources().getString(StringResourceIds.adharpay))) {
                                                Intent changeIntent = new Intent(getContext(), FNAadharPay.class);
                                                changeIntent.putExtra("pagename", getContext().getResources().getString(StringResourceIds.adharpay));
                                                getContext().startActivity(changeIntent);
                                                ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                                            }
                                        }
                                        // TFAS "1" and "2" both open DailyRegistration_Activity
                                        // with the Aadhaar number, the TFAS value and the original
                                        // pagename, so that screen receives the code and can tell
                                        // the two cases apart. Any other TFAS value opens nothing.
                                        if (tfas.equals("1")) {
                                            Intent changeIntent = new Intent(getContext(), DailyRegistration_Activity.class);
                                            changeIntent.putExtra("aadharno", aadharno);
                                            changeIntent.putExtra("tfas", tfas);
                                            changeIntent.putExtra("pagename", pagename);
                                            getContext().startActivity(changeIntent);
                                            ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                                        }
                                        if (tfas.equals("2")) {
                                            Intent changeIntent = new Intent(getContext(), DailyRegistration_Activity.class);
                                            changeIntent.putExtra("aadharno", aadharno);
                                            changeIntent.putExtra("tfas", tfas);
                                            changeIntent.putExtra("pagename", pagename);
                                            getContext().startActivity(changeIntent);
                                            ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or HTTP failure the error is logged, reported to
                            // Crashlytics and shown as a toast; a null message shows as "571 null"
                            // because Java string concatenation turns null into "null".
                            VolleyLog.d("571", "Error: " + error.getMessage());
                            Crashlytics.logException(error);
                            Toast.makeText(context,  "571 " + error.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }) {

                // The envelope is copied into a field of the anonymous subclass so getBody can
                // return it each time Volley asks for the body.
                final String requestBody = envelope;

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // getBytes uses the platform default charset, so non-ASCII text in the
                    // envelope is encoded with whatever charset the device uses by default.
                    return requestBody.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as SOAP 1.2 XML so the service reads it as a SOAP call
                    // rather than form data.
                    return "application/soap+xml";
                }
            };
            // Waits up to 60000 ms per attempt and keeps Volley's default retry count and backoff
            // multiplier.
            sr.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Hands the request to AppController's queue under the tag "CircleList_Req"; the
            // response arrives later through the listeners above.
            AppController.getInstance().addToRequestQueue(sr, "CircleList_Req");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void TRLcallwebService(final Context homePage) {
        try {

            if (BasePage.isNetworkConnected(homePage)) {
                new MerchantRequestHelper(homePage, new ListUpdateCallback() {

                    @Override
                    public void run(ArrayList data) {

                        if (d.o_2.equals("0")) {
                            Intent changeIntent = new Intent(homePage, TopupRequestList.class);
                            getContext().startActivity(changeIntent);


                        } else {
                            BasePage.showToastDialog(DrawableIds.error, homePage, d.f_2);
                        }

                    }
                }).requestTopupList();
            } else {
                String text = homePage.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, homePage, text);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }


    private void webServiceCalling(final Context reportList, int position) {
        if (BasePage.isNetworkConnected(reportList)) {
            new MemberLedgerTask(reportList, new ListLoadCallback() {

                @Override
                public void run(ArrayList data1) {

                    if (d.o_2.equals("0")) {
                        Intent changeIntent = new Intent(reportList, MemberOutstanding.class);
                        getContext().startActivity(changeIntent);
                        ((Activity) getContext()).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);

                    } else {
                        BasePage.showToastDialog(DrawableIds.error, reportList, d.f_2);
                    }

                }
            }, "", position).fetchMemberOutstanding();
        } else {
            String text = context.getResources().getString(StringResourceIds.checkinternet);
            BasePage.showToastDialog(DrawableIds.error, reportList, text);
        }
    }

    /**
     * The count always follows the current data list, so it changes when searchFilterData swaps
     * the list.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the shown list with the given one (by reference, not a copy) and redraws every row.
     * Clicks afterwards look titles up in this new list through getAdapterPosition.
     */
    public void searchFilterData(ArrayList<CountedItem> arrname) {
        this.data = arrname;
        notifyDataSetChanged();
    }

    /**
     * Returns the constructor's context, which every routing branch uses to start screens and read
     * labels.
     */
    private Context getContext() {
        return context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imgIcon;
        View item;

        public ViewHolder(View item) {
            super(item);
            txtTitle = item.findViewById(ViewIds.item_text);
            imgIcon = item.findViewById(ViewIds.item_image);
            this.item = item;
        }
    }
}
