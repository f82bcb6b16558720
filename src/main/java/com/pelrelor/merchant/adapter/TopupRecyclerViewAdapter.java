/*
 * Shows top-up responses as an expandable list by keeping one flat list of rows, where type 0 rows
 * hold a ServiceResponse and type 1 rows hold one of its TransactionReport items. The item type
 * feeds getItemViewType, which RecyclerView passes to onCreateViewHolder to pick the group or
 * child layout, and onBindViewHolder casts the holder by that same type. Tapping a group row
 * splices its children into the flat list right after it, or removes them again, and posts the
 * matching range change.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ServiceResponse;
import com.norvalia.BeansLib.TransactionReport;
import com.pelrelor.merchant.Beans.TopupItem;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class TopupRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TopupItem> itemList;

    public TopupRecyclerViewAdapter(Context context, List<ServiceResponse>  modelParents) {
        this.context = context;
        // Only group rows are created here; child rows enter the list only when a group is tapped.
        itemList = new ArrayList<>();
        for (ServiceResponse parent : modelParents) {
            itemList.add(new TopupItem(0, parent));
        }
    }





    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the type checks in onCreateViewHolder and onBindViewHolder, or the
        // holder cast there fails.
        return itemList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final TopupItem recyclerViewItem = itemList.get(position);
        if (recyclerViewItem.getType() == 0) {
            final GroupViewHolder viewHolder = (GroupViewHolder) holder;
            final ServiceResponse groups = recyclerViewItem.getGroupData();
            // The firm label always reads "N/A", and the date view gets the status but is then
            // hidden.
            viewHolder.txtFirm.setText("N/A");
            viewHolder.trnDate.setText(groups.status);
            viewHolder.trnDate.setVisibility(View.GONE);
            // A response titled "PG Credit", in any case, shows its type in the amount field;
            // every other response shows its code.
            if("PG Credit".equalsIgnoreCase(groups.title))
                viewHolder.balance.setText(groups.type);
            else
                viewHolder.balance.setText(groups.code);
            // Tapping a group row shows or hides its child rows right below it.
            viewHolder.itemView.setOnClickListener(view -> {

                // Read at tap time, not taken from the bind, because expanding or collapsing
                // earlier groups shifts this row: with groups at 0 and 1, expanding group 0 with 3
                // items moves group 1 to position 4.
                int position1 = holder.getAdapterPosition();
                if (!recyclerViewItem.isExpanded()) {
                    List<TransactionReport> childList = groups.items;
                    // Children go in order right after the group, so with the group at 2 and 3
                    // items they fill positions 3, 4 and 5.
                    int nextPosition = position1 + 1;
                    for (TransactionReport child : childList) {
                        itemList.add(nextPosition++, new TopupItem(1, child));
                    }

                    recyclerViewItem.setExpanded(true);
                    notifyItemRangeInserted(position1 + 1, childList.size());

                    viewHolder.ivExpand.animate().rotation(180f).setDuration(200).start();
                } else {
                    // Removes as many rows as groups.items holds now, each at position1 + 1, so
                    // that list must keep the size it had when the group was expanded.
                    int count = groups.items.size();
                    for (int i = 0; i < count; i++) {
                        itemList.remove(position1 + 1);
                    }

                    recyclerViewItem.setExpanded(false);
                    notifyItemRangeRemoved(position1 + 1, count);

                    viewHolder.ivExpand.animate().rotation(0f).setDuration(200).start();
                }

            });
        } else {

            final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            // Each child row copies ten text fields from its report, one per TextView.
            final TransactionReport commentForum = recyclerViewItem.getChildData();
            childViewHolder.trnDate.setText(commentForum.date);
            childViewHolder.particulars.setText(commentForum.chargedamt);
            childViewHolder.credit.setText(commentForum.openBal);
            childViewHolder.dabit.setText(commentForum.transamt);
            childViewHolder.balance.setText(commentForum.closeBal);
            childViewHolder.tby.setText(commentForum.franchName);
            childViewHolder.twallet.setText(commentForum.agentcomm);
            childViewHolder.tstatus.setText(commentForum.remark);
            childViewHolder.tremarks.setText(commentForum.product);
            childViewHolder.tpayer.setText(commentForum.state);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType 0 gets the group layout; any other value gets the child layout.
        if (viewType == 0) {
            View row = LayoutInflater.from(context).inflate(LayoutRes.default_receive_list, parent, false);
            return new GroupViewHolder(row);
        } else {
            View row = LayoutInflater.from(context).inflate(LayoutRes.card_item_topupreceivelist, parent, false);
            return new ChildViewHolder(row);

        }

    }

    /**
     * Holds the four views a group row binds; ivExpand turns to 180 degrees on expand and back to
     * 0 on collapse.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView txtFirm;
        TextView balance;
        ImageView ivExpand;
        TextView trnDate;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);

            txtFirm = itemView.findViewById(ViewIds.trl_firm);
            trnDate = itemView.findViewById(ViewIds.o_date);
            balance = itemView.findViewById(ViewIds.trl_amount);
            ivExpand = itemView.findViewById(ViewIds.iv_expand);
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView trnDate,particulars,credit,dabit,balance,tby,twallet,tstatus,tremarks,tpayer;
        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            trnDate=(TextView) itemView.findViewById(ViewIds.o_date);
            particulars=(TextView) itemView.findViewById(ViewIds.o_amount);
            credit=(TextView) itemView.findViewById(ViewIds.pmode);
            dabit=(TextView) itemView.findViewById(ViewIds.tdate);
            balance=(TextView) itemView.findViewById(ViewIds.tamount);
            tby=(TextView) itemView.findViewById(ViewIds.tby);
            twallet=(TextView) itemView.findViewById(ViewIds.twallet);
            tstatus=(TextView) itemView.findViewById(ViewIds.tstatus);
            tremarks=(TextView) itemView.findViewById(ViewIds.et_remarks);
            tpayer=(TextView) itemView.findViewById(ViewIds.tpayer);


        }
    }
}
