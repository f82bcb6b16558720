/*
 * Shows groups as expandable RecyclerView rows, each with a header for the group's id and amount
 * and a hidden detail panel for the group's first transaction. onBindViewHolder fills the header
 * from the GroupBean and passes the first member to ViewHolder.bindData. It also wires the header
 * click to toggleChildVisibility, which flips the panel and records the state in the bean's
 * selected flag, so a rebind restores it. The panel's buttons open a top-up dialog or, when
 * online, fetch the transaction's receipt image through ImageSaveActivity.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.ImageSaveActivity;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.GroupBean;
import com.norvalia.BeansLib.TransactionBean;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.TopupDialog;
import com.pelrelor.merchant.ViewIds;

import java.io.File;
import java.util.ArrayList;

import okhttp3.internal.platform.d;

public class TRLExpandListAdapter
        extends RecyclerView.Adapter<TRLExpandListAdapter.ViewHolder> {

    Context context;
    private ArrayList<GroupBean> items;
    private static final int VIEW_TYPE_PARENT = 0;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView trlFirm,trlAmount,trlTopup,trlAmountChild,trlOid,trlMcode,trlBankValue,trlPmode,trlWallet,trlDate,trlDiscrs,trlDiscper;
        LinearLayout parentLayout, childLayout;
        ImageView ivExpand;
        Button btnTopup, downloadReceipt;
        /**
         * Looks up every view once per holder; trl_default_item must contain each of these ids, or
         * the field is null and the first setText on it throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);





            parentLayout = itemView.findViewById(ViewIds.parent_layout);

            trlFirm = (TextView) itemView.findViewById(ViewIds.trl_firm);
            trlAmount = (TextView) itemView.findViewById(ViewIds.trl_amount);
            ivExpand = itemView.findViewById(ViewIds.iv_expand);
            childLayout = itemView.findViewById(ViewIds.child_layout);



            trlOid = (TextView) itemView.findViewById(ViewIds.trl_oid);
            trlMcode = (TextView) itemView.findViewById(ViewIds.trl_mcode);
            trlAmountChild = (TextView) itemView.findViewById(ViewIds.trl_amount_child);
            trlTopup = (TextView) itemView.findViewById(ViewIds.trl_topup);
            trlBankValue = (TextView) itemView.findViewById(ViewIds.trl_bankValue);
            trlPmode = (TextView) itemView.findViewById(ViewIds.trl_pmode);
            trlWallet = (TextView) itemView.findViewById(ViewIds.trl_wallet);
            trlDate = (TextView) itemView.findViewById(ViewIds.trl_date);
            trlDiscrs = (TextView) itemView.findViewById(ViewIds.trl_discrs);
            trlDiscper = (TextView) itemView.findViewById(ViewIds.trl_discper);
            btnTopup = (Button) itemView.findViewById(ViewIds.btntopup);
            downloadReceipt  = itemView.findViewById(ViewIds.download_receipt);


        }

        // Bind data to the ViewHolder
        public void bindData(TransactionBean data) {
            // Each text falls back to "N/A" when its field is null, so a partly filled transaction
            // still binds.
            trlOid.setText(data.oid != null ? data.oid : "N/A");
            trlMcode.setText(data.mcode != null ? data.mcode : "N/A");
            // The child amount gets a "Rs.:" prefix, so "250" shows as "Rs.:250", while null shows
            // "Rs. : 0" with its own spacing.
            trlAmountChild.setText(data.amountChild  != null ? "Rs.:" + data.amountChild : "Rs. : 0");
            trlTopup.setText(data.amount != null ? data.amount : "N/A");
            trlBankValue.setText(data.bankValue != null ? data.bankValue : "N/A");
            trlPmode.setText(data.pmode != null ? data.pmode : "N/A");
            trlWallet.setText(data.wallet != null ? data.wallet : "N/A");
            trlDate.setText(data.date != null ? data.date : "N/A");
            trlDiscrs.setText(data.discountRs != null ? data.discountRs : "N/A");
            trlDiscper.setText(data.discountPercent != null ? data.discountPercent : "N/A");
            // The lambdas capture this row's transaction, and binding a recycled holder replaces
            // them, so a click acts on the transaction the row shows.
            btnTopup.setOnClickListener(view -> handleTopup(data, view));
            downloadReceipt.setOnClickListener(view -> handleDownloadReceipt(data, view));
        }

        // Click entry points for ExpandClickListener: action 0 is the top-up button, any other
        // value the receipt download, as the listeners set in bindData.
        public static void onTopupClick(ViewHolder holder, TransactionBean data, View value) {
            holder.handleTopup(data, value);
        }

        public static void onDownloadReceiptClick(ViewHolder holder, TransactionBean data, View value) {
            holder.handleDownloadReceipt(data, value);
        }

        private void handleTopup(TransactionBean data, View value){
            // Passes the transaction's amount, oid and wt to the dialog; context is the adapter's
            // field, shared by all holders.
            new TopupDialog(context, data.amount, data.oid, data.wt).show();
        }

        private void handleDownloadReceipt(TransactionBean data, View value){
            // Without a connection no request is made, and an error dialog with the checkinternet
            // string is shown instead.
            if (BasePage.isNetworkConnected(context)) {
                // The receipt is requested for this transaction's oid; the callback shows a
                // success dialog with d.f_2 unless d.o_2 equals "0".
                ImageSaveActivity imgThread = new ImageSaveActivity(context, (File file) -> {
                    if (!d.o_2.equals("0")) {

                        BasePage.showToastDialog(DrawableIds.success,context,d.f_2);

                    }
                }, data.oid);
                imgThread.getImage("GetTopupRequestReceipt");
            } else {
                String message = context.getResources().getString(StringResourceIds.checkinternet);

                BasePage.showToastDialog(DrawableIds.error, context, message);
            }
        }
    }




    public TRLExpandListAdapter(Context context, ArrayList<GroupBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // viewType is not consulted: every row uses this one layout, and expanding only toggles
        // child_layout inside it.
        view = LayoutInflater.from(context).inflate(LayoutRes.trl_default_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Retrieve the item at the given position
        GroupBean item = items.get(position);

        // groupId fills the firm field, and groupName, prefixed like the child amount, fills the
        // amount field: "1200" shows as "Rs.:1200".
        holder.trlFirm.setText(item.groupId != null ? item.groupId : "N/A");
        holder.trlAmount.setText(item.groupName != null ? "Rs.:" + item.groupName : "Rs. : 0");
        // A group with no members shows "N/A" in the child fields and its buttons do nothing.
        // members must not be null.
        if (!item.members.isEmpty()){

            // Only the first member is shown, and it must be a TransactionBean or the cast throws.
            TransactionBean data = (TransactionBean) item.members.get(0);
            holder.bindData(data);

        } else {
            // Holders are recycled, so every field and both listeners are reset here; otherwise an
            // empty group would show the previous row's transaction, and its buttons would act on
            // it.
            holder.trlOid.setText("N/A");
            holder.trlMcode.setText("N/A");
            holder.trlAmountChild.setText("Rs. : 0");
            holder.trlTopup.setText("N/A");
            holder.trlBankValue.setText("N/A");
            holder.trlPmode.setText("N/A");
            holder.trlWallet.setText("N/A");
            holder.trlDate.setText("N/A");
            holder.trlDiscrs.setText("N/A");
            holder.trlDiscper.setText("N/A");
            holder.btnTopup.setOnClickListener(null);
            holder.downloadReceipt.setOnClickListener(null);
        }

        // Set on each bind, so the click refers to this position's holder and item.
        holder.parentLayout.setOnClickListener(view -> toggleChildVisibility(holder, item, view));


        // Set the visibility of the child layout based on the selection state
        holder.childLayout.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }

    // replaces the items on updates from outside
    public void refreshData(ArrayList<GroupBean> items) {
        // Keeps the caller's list without copying; expanded state lives in each GroupBean, so it
        // survives only if the same bean objects are passed back.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Decides from the panel's current visibility, not from item.selected, then sets the flag to
     * match so onBindViewHolder shows the same state after recycling.
     */
    public static void toggleChildVisibility(ViewHolder holder, GroupBean item, View value) {
        if (holder.childLayout.getVisibility() == View.GONE) {
            // Expand the layout
            holder.childLayout.setVisibility(View.VISIBLE);
            holder.ivExpand.setRotation(-180f); // Flip the arrow
            item.selected = true;
        } else {
            // Collapse the layout
            holder.childLayout.setVisibility(View.GONE);
            item.selected = false;
            holder.ivExpand.setRotation(0f); // Reset rotation
        }
    }

}
