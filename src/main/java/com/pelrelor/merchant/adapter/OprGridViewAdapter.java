/*
 * Shows operators or services as grid tiles with a name and a logo, and turns a tap on a tile into
 * either a callback or the launch of the matching payment screen. Binding fills each tile from an
 * OperatorBean and picks the logo in this order: a bundled drawable, then a cached JPEG under the
 * storage directory, and otherwise a placeholder while a download is requested. The category code
 * in TAG and the operator type given to the constructor decide which screen a tap opens. When
 * isSelect is true, taps go to OnOprSelectListener instead. filterData can swap the shown list,
 * and both binding and clicks read whichever list is current.
 */
package com.pelrelor.merchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.OSerDynamicDetail;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.DTH;
import com.pelrelor.merchant.Postpaid;
import com.pelrelor.merchant.Prepaid;
import com.pelrelor.merchant.ViewIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import okhttp3.internal.platform.l;

/**
 * RecyclerView adapter whose behaviour on tap is set once at construction by TAG, Operatortype and
 * isSelect; none of these fields change afterwards.
 */
public class OprGridViewAdapter extends RecyclerView.Adapter<OprGridViewAdapter.MyViewHolder> {
    /**
     * The list currently displayed; filterData replaces this reference, and getItemCount,
     * onBindViewHolder and the click handler all read from it.
     */
    ArrayList<OperatorBean> data = null;
    Context context;
    int layoutResourceId;
    int imageid;
    /**
     * Root folder for cached logo files, taken from BasePage once per adapter and combined with a
     * subfolder and a file name in onBindViewHolder.
     */
    private final File extBaseDir;
    private final BasePage baseP;
    BaseActivity baseActivity;
    /**
     * Set on every bind and read only within that same bind call, so each tile computes its own
     * logo file before using it.
     */
    File tempfile;
    /**
     * ServiceID is overwritten on each click; edited_oprid is overwritten on each bind and serves
     * as both the drawable name and the name passed to the logo download.
     */
    String ServiceID, edited_oprid;
    private final ArrayList<OperatorBean> filteredoper = new ArrayList<>();
    OnOprSelectListener listener;
    boolean isSelect = false;
    private String TAG;
    /**
     * Stays empty when the third constructor is used, so in non-select mode any branch that also
     * requires an operator type cannot match.
     */
    private String Operatortype = "";

    /**
     * Navigation constructor: isSelect stays false and no listener is set, so every tap launches a
     * screen.
     */
    public OprGridViewAdapter(Context context, int layoutResourceId, ArrayList<OperatorBean> data, String TAG, String Operatortype) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.TAG = TAG;
        this.Operatortype = Operatortype;
        baseP = new BasePage();
        baseActivity = new BaseActivity();
        extBaseDir = baseP.getStorageDirectory();
    }

    /**
     * Like the first constructor, but isSelect may be true; no listener is set, so a true value
     * here makes onClick call a null listener.
     */
    public OprGridViewAdapter(Context context, int layoutResourceId, ArrayList<OperatorBean> data, String TAG, String Operatortype, boolean isSelect) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.isSelect = isSelect;
        this.TAG = TAG;
        this.Operatortype = Operatortype;
        baseP = new BasePage();
        baseActivity = new BaseActivity();
        extBaseDir = baseP.getStorageDirectory();
    }

    /**
     * Selection constructor: sets the listener but leaves Operatortype empty, so with isSelect
     * false only the branches that check the category code alone (ele, gas, insurancepay, land,
     * water, fasttag, loanrepay, credit, edu) or the final DTH branch can run.
     */
    public OprGridViewAdapter(Context context, int layoutResourceId, ArrayList<OperatorBean> data, String TAG, boolean isSelect, OnOprSelectListener listener) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.isSelect = isSelect;
        this.listener = listener;
        this.TAG = TAG;
        baseP = new BasePage();
        baseActivity = new BaseActivity();
        extBaseDir = baseP.getStorageDirectory();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the tile itself; the parent is
        // passed only so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Replaces the list by reference with the one the caller filtered and redraws every tile;
     * later changes the caller makes to that list show up at the next bind.
     */
    public void filterData(ArrayList<OperatorBean> filteredoper) {
        this.data = filteredoper;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The bind position is used here only; the click handler looks items up again through
        // getAdapterPosition because the tile may have moved since binding.
        OperatorBean opr = data.get(position);
        holder.txtTitle.setText(opr.serviceName);

        // The image is made visible for pr, po and d only and is never hidden again, so a recycled
        // tile keeps whatever visibility it had before.
        if (TAG.equalsIgnoreCase("pr") || TAG.equalsIgnoreCase("po") || TAG.equalsIgnoreCase("d"))
        {
            holder.imageItem.setVisibility(View.VISIBLE);
        }

        // For pr, po and d the logo key is TAG plus operatorId, for example TAG "pr" and
        // operatorId "12" give "pr12", a cache file named pr12.jpg and edited_oprid "pr12"; every
        // other category keys the file on serviceId and uses "0" as edited_oprid.
        if (TAG.equalsIgnoreCase("pr") || TAG.equalsIgnoreCase("po") ||
                TAG.equalsIgnoreCase("d") )
        {
            final String CHECK_FILENAME1 = extBaseDir + "/" + kotlin.jvm.a.a_4 + "/" + TAG + opr.operatorId + ".jpg";
            tempfile = new File(CHECK_FILENAME1);
            edited_oprid = TAG + opr.operatorId;
        }
        else
        {
            // Files for these categories are named by service, so operators that share a serviceId
            // share one logo.
            final String CHECK_FILENAME1 = extBaseDir + "/" + kotlin.jvm.a.a_4 + "/" + opr.serviceId + ".jpg";
            tempfile = new File(CHECK_FILENAME1);
            edited_oprid  = "0";
        }

        // A drawable bundled with the app under the name edited_oprid wins over any cached file;
        // getIdentifier returns 0 when no such resource exists, and in that case the file cache is
        // tried next.
        int identifier = context.getResources().getIdentifier(edited_oprid, "drawable", context.getPackageName());
        if (identifier != 0) {
            holder.imageItem.setImageDrawable(ContextCompat.getDrawable(context, identifier));
        } else {
            // A cached file is decoded by Picasso and fitted inside 80 by 80 pixels; if that fails
            // the placeholder drawable is shown instead.
            if (tempfile.exists()) {
                Picasso.get().load(tempfile).resize(80, 80).centerInside().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.imageItem);

            } else {
                try
                {
                    // The placeholder is shown first so the tile is not empty, then a logo
                    // download for this service is requested; a tile bound after that file has
                    // been written will find it through the exists check above.
                    Picasso.get().load(DrawableIds.imagenotavailable).resize(80, 80).centerInside().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(holder.imageItem);
                    // Any exception from the image load or the download request is caught and
                    // printed so that a failure does not stop the tile from binding.
                    baseP.downloadServiceLogo(opr.serviceId, edited_oprid, "960");
                }catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
        // A new listener is set on every bind, replacing the one left by an earlier item on this
        // recycled holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap is ignored entirely whenever this check returns false.
                if (!l.l())
                    return;

                // Despite its name, position holds the operatorId; it becomes the opCode argument
                // of onSelect and the "opcode" extra for Prepaid, Postpaid and DTH.
                String position = data.get(holder.getAdapterPosition()).operatorId;
                ServiceID = data.get(holder.getAdapterPosition()).serviceId;
                String opcode = data.get(holder.getAdapterPosition()).smsCode;
                String serName = data.get(holder.getAdapterPosition()).serviceName;
                String planLink = data.get(holder.getAdapterPosition()).plansLink;

                // In select mode the four values are handed to the listener and no screen is
                // started; the listener has to be non-null, which only the third constructor
                // ensures.
                if (isSelect) {
                    listener.onSelect(position, ServiceID,opcode,serName);
                } else {
                    // Branches are tried in this order and the first match wins; category codes
                    // are compared without regard to case, and a code that matches none of them,
                    // including "d" or "pr" with a non-prepaid type, reaches the DTH branch at the
                    // end.
                    if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("pr") && getOperatorType(OprGridViewAdapter.this).equalsIgnoreCase("prepaid")) {
                        Intent i = new Intent(context, Prepaid.class);
                        i.putExtra("opcode", position);
                        i.putExtra("serid", ServiceID);
                        i.putExtra("oprCode", opcode);
                        i.putExtra("serName", serName);
                        i.putExtra("planLink", planLink);
                        i.putExtra("position",holder.getAdapterPosition());
                        // Prepaid, Postpaid and DTH are started and then this Activity is
                        // finished, so context must be an Activity here or the cast throws
                        // ClassCastException; the OSerDynamicDetail branches do not finish, so
                        // back navigation returns to this grid.
                        context.startActivity(i);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                        ((Activity) context).finish();
                    } else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("po") && getOperatorType(OprGridViewAdapter.this).equalsIgnoreCase("postpaid")) {
                        // Postpaid gets the same extras as Prepaid: operatorId under "opcode" and
                        // smsCode under "oprCode".
                        Intent i = new Intent(context, Postpaid.class);
                        i.putExtra("opcode", position);
                        i.putExtra("serid", ServiceID);
                        i.putExtra("serName", serName);
                        i.putExtra("oprCode", opcode);
                        i.putExtra("planLink", planLink);
                        i.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(i);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                        ((Activity) context).finish();
                    }
                    //For elecricity
                    else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("ele")) {
                        // OSerDynamicDetail branches use a different key set: "opcode" carries
                        // smsCode instead of operatorId, the plan link is under lowercase
                        // "planlink", and "pre" and "back" carry the same localized category
                        // label.
                        Intent InsClick = new Intent(context, OSerDynamicDetail.class);
                        // This code runs only when isSelect is false, so "isPg" is always sent as
                        // false from these branches.
                        InsClick.putExtra("isPg", isSelect);
                        InsClick.putExtra("pre", context.getResources().getString(StringResourceIds.electricity));
                        InsClick.putExtra("back", context.getResources().getString(StringResourceIds.electricity));
                        InsClick.putExtra("serid", ServiceID);
                        InsClick.putExtra("serName", serName);
                        InsClick.putExtra("planlink", planLink);
                        InsClick.putExtra("opcode", opcode);
                        InsClick.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(InsClick);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    }
                    //For gas
                    else if ((getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("gas"))) {
                        Intent Gasclick = new Intent(context, OSerDynamicDetail.class);
                        Gasclick.putExtra("isPg", isSelect);
                        Gasclick.putExtra("pre", context.getResources().getString(StringResourceIds.gas));
                        Gasclick.putExtra("back", context.getResources().getString(StringResourceIds.gas));
                        Gasclick.putExtra("serid", ServiceID);
                        Gasclick.putExtra("serName", serName);
                        Gasclick.putExtra("planlink", planLink);
                        Gasclick.putExtra("opcode", opcode);
                        Gasclick.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(Gasclick);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    }
                    //For Insurance Payment
                    else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("insurancepay")) {
                        Intent InsClick = new Intent(context, OSerDynamicDetail.class);
                        InsClick.putExtra("isPg", isSelect);
                        InsClick.putExtra("pre", context.getResources().getString(StringResourceIds.insurancepayment));
                        InsClick.putExtra("back", context.getResources().getString(StringResourceIds.insurancepayment));
                        InsClick.putExtra("serid", ServiceID);
                        InsClick.putExtra("serName", serName);
                        InsClick.putExtra("planlink", planLink);
                        InsClick.putExtra("opcode", opcode);
                        InsClick.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(InsClick);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    }
                    //For EMI
                    else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("emi") && getOperatorType(OprGridViewAdapter.this).equalsIgnoreCase("EMI Collection")) {
                        // The EMI screen opens only when the operator type exactly matches "EMI
                        // Collection", ignoring case; an emi code with another type falls through
                        // to the later branches and finally to DTH.
                        Intent EMIClick = new Intent(context, OSerDynamicDetail.class);
                        EMIClick.putExtra("isPg", isSelect);
                        EMIClick.putExtra("pre", context.getResources().getString(StringResourceIds.emi));
                        EMIClick.putExtra("back", context.getResources().getString(StringResourceIds.emi));
                        EMIClick.putExtra("serid", ServiceID);
                        EMIClick.putExtra("serName", serName);
                        EMIClick.putExtra("planlink", planLink);
                        EMIClick.putExtra("opcode", opcode);
                        EMIClick.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(EMIClick);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    }
                    //For Internet
                    else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("int") && getOperatorType(OprGridViewAdapter.this).equalsIgnoreCase(context.getResources().getString(StringResourceIds.internet))) {
                        // Here the operator type is compared with the localized internet string,
                        // so the match depends on the device locale, unlike the literal
                        // comparisons in the prepaid, postpaid, EMI and insurance branches.
                        Intent InternetClick = new Intent(context, OSerDynamicDetail.class);
                        InternetClick.putExtra("isPg", isSelect);
                        InternetClick.putExtra("pre", context.getResources().getString(StringResourceIds.internet));
                        InternetClick.putExtra("back", context.getResources().getString(StringResourceIds.internet));
                        InternetClick.putExtra("serid", ServiceID);
                        InternetClick.putExtra("serName", serName);
                        InternetClick.putExtra("planlink", planLink);
                        InternetClick.putExtra("opcode", opcode);
                        InternetClick.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(InternetClick);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    }
                    //For Insurance
                    else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("ins") && getOperatorType(OprGridViewAdapter.this).equalsIgnoreCase("Insurance")) {
                        // Plain "ins" needs the operator type "Insurance"; the "insurancepay" code
                        // was already handled earlier by its own category-only check.
                        Intent InsInsurance = new Intent(context, OSerDynamicDetail.class);
                        InsInsurance.putExtra("isPg", isSelect);
                        InsInsurance.putExtra("pre", context.getResources().getString(StringResourceIds.insurance));
                        InsInsurance.putExtra("back", context.getResources().getString(StringResourceIds.insurance));
                        InsInsurance.putExtra("serid", ServiceID);
                        InsInsurance.putExtra("serName", serName);
                        InsInsurance.putExtra("planlink", planLink);
                        InsInsurance.putExtra("opcode", opcode);
                        InsInsurance.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(InsInsurance);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    }
                    //For Landline
                    else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("land")) {
                        Intent Landclick = new Intent(context, OSerDynamicDetail.class);
                        Landclick.putExtra("isPg", isSelect);
                        Landclick.putExtra("pre", context.getResources().getString(StringResourceIds.lbl_landline));
                        Landclick.putExtra("back", context.getResources().getString(StringResourceIds.lbl_landline));
                        Landclick.putExtra("serid", ServiceID);
                        Landclick.putExtra("serName", serName);
                        Landclick.putExtra("planlink", planLink);
                        Landclick.putExtra("opcode", opcode);
                        Landclick.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(Landclick);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    }
                    //For Waterbill
                    else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("water")) {
                        Intent Waterclick = new Intent(context, OSerDynamicDetail.class);
                        Waterclick.putExtra("isPg", isSelect);
                        Waterclick.putExtra("pre", context.getResources().getString(StringResourceIds.lbl_waterbill));
                        Waterclick.putExtra("back", context.getResources().getString(StringResourceIds.lbl_waterbill));
                        Waterclick.putExtra("serid", ServiceID);
                        Waterclick.putExtra("serName", serName);
                        Waterclick.putExtra("planlink", planLink);
                        Waterclick.putExtra("opcode", opcode);
                        Waterclick.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(Waterclick);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    }
                    //For FasTag
                    else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("fasttag")) {
                        Intent FastagClick = new Intent(context, OSerDynamicDetail.class);
                        FastagClick.putExtra("isPg", isSelect);
                        FastagClick.putExtra("pre", context.getResources().getString(StringResourceIds.fasttag));
                        FastagClick.putExtra("back", context.getResources().getString(StringResourceIds.fasttag));
                        FastagClick.putExtra("serid", ServiceID);
                        FastagClick.putExtra("serName", serName);
                        FastagClick.putExtra("planlink", planLink);
                        FastagClick.putExtra("opcode", opcode);
                        FastagClick.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(FastagClick);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    }
                    //For Loan Repayment
                    else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("loanrepay")) {
                        Intent FastagClick = new Intent(context, OSerDynamicDetail.class);
                        FastagClick.putExtra("isPg", isSelect);
                        FastagClick.putExtra("pre", context.getResources().getString(StringResourceIds.loanrepayment));
                        FastagClick.putExtra("back", context.getResources().getString(StringResourceIds.loanrepayment));
                        FastagClick.putExtra("serid", ServiceID);
                        FastagClick.putExtra("serName", serName);
                        FastagClick.putExtra("planlink", planLink);
                        FastagClick.putExtra("opcode", opcode);
                        FastagClick.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(FastagClick);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    }
                    //For CreditCard
                    else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("credit")) {
                        Intent CreditClick = new Intent(context, OSerDynamicDetail.class);
                        CreditClick.putExtra("isPg", isSelect);
                        CreditClick.putExtra("pre", context.getResources().getString(StringResourceIds.creditcard));
                        CreditClick.putExtra("back", context.getResources().getString(StringResourceIds.creditcard));
                        CreditClick.putExtra("serid", ServiceID);
                        CreditClick.putExtra("serName", serName);
                        CreditClick.putExtra("planlink", planLink);
                        CreditClick.putExtra("opcode", opcode);
                        CreditClick.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(CreditClick);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    }
                    //For Education Fees
                    else if (getCategoryCode(OprGridViewAdapter.this).equalsIgnoreCase("edu")) {
                        Intent EducationClick = new Intent(context, OSerDynamicDetail.class);
                        EducationClick.putExtra("isPg", isSelect);
                        EducationClick.putExtra("pre", context.getResources().getString(StringResourceIds.eductionfess));
                        EducationClick.putExtra("back", context.getResources().getString(StringResourceIds.eductionfess));
                        EducationClick.putExtra("serid", ServiceID);
                        EducationClick.putExtra("serName", serName);
                        EducationClick.putExtra("planlink", planLink);
                        EducationClick.putExtra("opcode", opcode);
                        EducationClick.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(EducationClick);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    } else {
                        // Fallback for every unmatched category and type; it sends the same extras
                        // as Prepaid and finishes the current Activity.
                        Intent i = new Intent(context, DTH.class);
                        i.putExtra("opcode", position);
                        i.putExtra("serid", ServiceID);
                        i.putExtra("oprCode", opcode);
                        i.putExtra("serName", serName);
                        i.putExtra("planLink", planLink);
                        i.putExtra("position",holder.getAdapterPosition());
                        context.startActivity(i);
                        ((Activity) context).overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                        ((Activity) context).finish();
                    }
                }
            }
        });
    }

    /**
     * Counts the current list, so after filterData the grid shows only the filtered items.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static accessor for the operator type given to the constructor; it is "" for adapters made
     * with the third constructor.
     */
    public static String getOperatorType(OprGridViewAdapter oprGridViewAdapter) {
        return oprGridViewAdapter.Operatortype;
    }

    /**
     * Static accessor for TAG, which acts as the category code that both the logo lookup and the
     * click routing are based on.
     */
    public static String getCategoryCode(OprGridViewAdapter oprGridViewAdapter) {
        return oprGridViewAdapter.TAG;
    }

    /**
     * Looks the tile views up once per holder so binding does not repeat findViewById; all three
     * ids must exist in the layout passed as layoutResourceId.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageItem;
        TextView txtTitle;
        LinearLayout rootLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtTitle = (TextView) itemView.findViewById(ViewIds.item_text);
            this.imageItem = (ImageView) itemView.findViewById(ViewIds.item_image);
            this.rootLayout = (LinearLayout) itemView.findViewById(ViewIds.rootLayout);
        }
    }

    /**
     * Callback for select mode; it receives operatorId, serviceId, smsCode and serviceName, in
     * that order.
     */
    public interface OnOprSelectListener {
        void onSelect(String opCode, String serId, String opcode,String serviceName);
    }
}
