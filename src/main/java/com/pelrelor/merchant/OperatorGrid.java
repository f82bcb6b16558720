/*
 * Shows the operators for one service, which is chosen by the "TAG" string extra. onCreate maps
 * that tag, through a chain of case-insensitive comparisons, to a toolbar title, a heading, a
 * service id from string resources and a short service code, and falls back to DTH when nothing
 * matches. If BasePage.hasPermissions approves the storage or media permissions, a one-time
 * cleanup deletes each cached operator image and records in SessionManage preferences that it ran.
 * The id and code then feed getOperatorList. An empty result shows only the empty view, while a
 * non-empty one is sorted, bound to an OprGridViewAdapter in a RecyclerView and wired to the
 * search field.
 */
package com.pelrelor.merchant;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.ResourceIds;
import com.norvalia.LogHelper;
import com.norvalia.ViewTextWatcher;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.adapter.OprGridViewAdapter;

import java.io.File;
import java.util.ArrayList;

public class OperatorGrid extends BaseActivity {
    /**
     * Created only when operators is non-empty, so it stays null for an empty list.
     */
    public OprGridViewAdapter adapter;
    /**
     * Raw list of OperatorBean items. During the cleanup it holds the loadUbServices result, then
     * it is replaced by the getOperatorList result that the adapter shows.
     */
    public ArrayList operators;
    public RecyclerView recyclerView;
    /**
     * serviceId and serviceCode start empty and are always overwritten in onCreate, because the
     * tag chain ends in an else. serviceTag is the raw extra and reaches the adapter unchanged.
     */
    public String serviceId = "", serviceCode = "", serviceTag;
    /**
     * Assigned only inside the cleanup loop, so it stays null when the cleanup does not run or
     * loadUbServices returns an empty list.
     */
    public File cacheDir;
    public DatabaseHelper helper;
    public SmartInputField searchField;
    public TextView titleView, emptyView;
    /**
     * Created only when the permission check passes.
     */
    public SessionManage sessionManager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.operator_list);
        ImageView backBtn = (ImageView) findViewById(ResourceIds.back);
        searchField = findViewById(ViewIds.dialog_et_operator);
        backBtn.setOnClickListener(new ActionClickListener2(this, 4));
        emptyView = findViewById(ViewIds.none);
        titleView = findViewById(ViewIds.tv_lbl);
        recyclerView = findViewById(ViewIds.recycler_view);
        // Read before any comparison. Every branch below calls equalsIgnoreCase on it, so this
        // activity needs the extra to be present.
        serviceTag = getIntent().getStringExtra("TAG");

        // Prepaid and postpaid are matched against fixed literals and set the heading text
        // directly. For example, a tag of "PREPAID" matches here and yields service code "pr".
        if (serviceTag.equalsIgnoreCase("prepaid")) {
            showTitleWithIcon("Mobile Recharge");
            titleView.setText("Select Your Mobile Recharge Service");
            this.serviceId = getResources().getString(StringResourceIds.prepaidserviceid);
            this.serviceCode = "pr";

        } else if (serviceTag.equalsIgnoreCase("postpaid")) {
            showTitleWithIcon("Postpaid");
            titleView.setText("Select Your Postpaid Service");
            this.serviceId = getResources().getString(StringResourceIds.postpaidserviceid);
            this.serviceCode = "po";

        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.electricity))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.electricity));
            // The heading is set by LogHelper.setTextFromResource from the prefix "Select Your ",
            // the same resource id, the suffix " Services" and titleView. Each later resource
            // branch repeats this shape.
            LogHelper.setTextFromResource(getResources(), StringResourceIds.electricity, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.electricityserviceid);
            this.serviceCode = "ele";

        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.gas))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.gas));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.gas, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.gasserviceid);
            this.serviceCode = "gas";

        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.emi))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.emi));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.emi, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.emiserviceid);
            this.serviceCode = "emi";

        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.lbl_landline))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.lbl_landline));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.lbl_landline, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.landserviceid);
            this.serviceCode = "land";

        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.internet))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.internet));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.internet, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.internetserviceid);
            this.serviceCode = "int";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.lbl_waterbill))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.lbl_waterbill));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.lbl_waterbill, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.waterserviceid);
            this.serviceCode = "water";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.fasttag))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.fasttag));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.fasttag, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.fasttagid);
            this.serviceCode = "fasttag";

        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.housingsociety))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.housingsociety));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.housingsociety, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.housingsocietysid);
            this.serviceCode = "hsociety";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.hospital))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.hospital));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.hospital, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.hospitalsid);
            this.serviceCode = "hospital";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.municipalservice))) {
            // Municipal services and municipal taxes are separate branches, each with its own
            // resource, service id and code ("munisrc" versus "municipaltaxes").
            showTitleWithIcon(getResources().getString(StringResourceIds.municipalservice));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.municipalservice, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.municipalservicesid);
            this.serviceCode = "munisrc";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.loan))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.loan));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.loan, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.loansid);
            this.serviceCode = "loan";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.entertainment))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.entertainment));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.entertainment, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.entertainmentsid);
            this.serviceCode = "entertainment";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.otherutility))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.otherutility));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.otherutility, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.otherutilitysid);
            this.serviceCode = "otheruti";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.otherservice))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.otherservice));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.otherservice, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.otherservicesid);
            this.serviceCode = "othersrc";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.travelsub))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.travelsub));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.travelsub, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.travelsubsid);
            this.serviceCode = "travelsub";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.eductionfess))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.eductionfess));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.eductionfess, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.educationfeesid);
            this.serviceCode = "edu";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.cabletv))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.cabletv));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.cabletv, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.cabletvid);
            this.serviceCode = "cable";

        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.municipaltaxes))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.municipaltaxes));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.municipaltaxes, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.municipaltaxesid);
            this.serviceCode = "municipaltaxes";

        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.subscriptionservices))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.subscriptionservices));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.subscriptionservices, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.subscriptiobfeessid);
            this.serviceCode = "subfees";

        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.broadbandbill))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.broadbandbill));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.broadbandbill, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.broadbandbillid);
            this.serviceCode = "broadband";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.loanrepayment))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.loanrepayment));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.loanrepayment, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.loanrepaymentid);
            this.serviceCode = "loanrepay";
        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.creditcard))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.creditcard));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.creditcard, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.creditcardid);
            this.serviceCode = "credit";

        } else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResourceIds.insurancepayment))) {
            showTitleWithIcon(getResources().getString(StringResourceIds.insurancepayment));
            LogHelper.setTextFromResource(getResources(), StringResourceIds.insurancepayment, new StringBuilder().append("Select Your "), " Services", titleView);
            this.serviceId = getResources().getString(StringResourceIds.insurancepaymentid);
            this.serviceCode = "insurancepay";

        } else {
            // Any tag that matches none of the branches above, including an empty one, ends here
            // and is treated as DTH with service code "d".
            showTitleWithIcon("DTH Recharge");
            titleView.setText("Select Your DTH Recharge Services");
            this.serviceId = getResources().getString(StringResourceIds.dthserviceid);
            this.serviceCode = "d";
        }

        String[] PERMISSIONS;
        // From API level 33 the array holds only READ_MEDIA_IMAGES; below it, the array holds the
        // two external storage permissions.
        if (Build.VERSION.SDK_INT < 33) {
            PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        } else {
            PERMISSIONS = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        }

        if (BasePage.hasPermissions(this, PERMISSIONS)) {
            this.sessionManager = new SessionManage(this);
            // Delete the cached operator images once, then mark it done in the session
            if (this.sessionManager.preferences.getString("0", "0").equals("0")) {
                // The flag under key "0" stays "0" until the loop finishes. An IndexOutOfBounds or
                // NullPointer exception caught below leaves it unset, so the cleanup is tried
                // again on the next launch.
                try {
                    // This list is used here only for each operator's serviceId, which names the
                    // image file to delete.
                    this.operators = loadUbServices(this);
                    String[] arrayOfDbOperatorList = new String[this.operators.size()];
                    for (int i = 0; i < this.operators.size(); i++) {
                        OperatorBean oprObj = (OperatorBean) this.operators.get(i);

                        // getStorageDirectory is called again on every pass, and cacheDir keeps
                        // the last result.
                        this.cacheDir = getStorageDirectory();

                        // The per-operator path is cacheDir/<a_4>/<serviceId>.jpg. For serviceId
                        // "abc" the file is "<cacheDir>/<a_4>/abc.jpg". The folder check comes
                        // first, so a missing folder deletes nothing.
                        if (new File(this.cacheDir.getAbsoluteFile() + "/" + kotlin.jvm.a.a_4).exists()) {
                            File imageFile = new File(this.cacheDir.getAbsoluteFile() + "/" + kotlin.jvm.a.a_4 + "/" + oprObj.serviceId + ".jpg");
                            if (imageFile.exists())
                                imageFile.delete();
                        }
                    }

                    // Writing "1" under key "0" is what makes this block run once; apply saves it
                    // without waiting.
                    SessionManage sessionManage = this.sessionManager;
                    sessionManage.editor = sessionManage.preferences.edit();
                    sessionManage.editor.putString("0", "1");
                    sessionManage.editor.apply();
                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Request code 1 marks this request in the permission callback. The cleanup is skipped
            // for this launch, and because the flag is still "0" it can run on a later launch once
            // the permissions are held.
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        this.operators = new ArrayList();
        // The shown list depends only on the serviceId and serviceCode chosen above, not on which
        // permission branch ran.
        this.operators = getOperatorList(this, this.serviceId, this.serviceCode);
        // With an empty list only the empty view shows, and no adapter, layout manager or search
        // watcher is set up.
        if (this.operators.isEmpty()) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.titleView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.VISIBLE);
            // The list is sorted in place before the adapter receives it, so the rows appear in
            // this sorted order.
            this.operators.sort(new androidx.constraintlayout.core.f(11));

            // The adapter gets the row layout, the sorted list, the service code, the raw tag and
            // false.
            this.adapter = new OprGridViewAdapter(this, LayoutRes.gridview_operator_row, this.operators,
                    this.serviceCode, this.serviceTag, false);
            this.recyclerView.setHasFixedSize(false);
            // A LinearLayoutManager built from only a context lays the rows out in one vertical
            // column.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(OperatorGrid.this));
            this.recyclerView.setAdapter(this.adapter);

            SmartInputField inputField = this.searchField;
            // The watcher, built from this activity and 16, is attached only in the non-empty
            // branch, so the search field does nothing when no operators were found.
            ViewTextWatcher watcher = new ViewTextWatcher(this, 16);
            // The watcher is added to the field's own textChangeListeners list, not through
            // addTextChangedListener.
            inputField.textChangeListeners.add(watcher);
        }
    }


}
