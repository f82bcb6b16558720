/*
 * Lists ChildUserBean members in a RecyclerView and lets the caller swap in a filtered list. Rows
 * are inflated from the layout id passed in, MyViewHolder caches their views, and onBindViewHolder
 * fills them from the bean at the bound position. Whether the dmr row shows depends on the static
 * value d.O, which is read again on every bind. onFilterData replaces the list and redraws
 * everything, so getItemCount and binding then work on the new list.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ChildUserBean;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.platform.d;

public class AdapterMemberList extends RecyclerView.Adapter<AdapterMemberList.MyViewHolder> {
    private final int resourceLay;
    private final Context context;
    /**
     * The empty initial list is replaced in the constructor; a null list passed there makes
     * getItemCount throw NullPointerException.
     */
    private List<ChildUserBean> serviceArray = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Reads the row by the position parameter.
        final ChildUserBean list = serviceArray.get(position);

        // the DMR balance row is shown only in mode 2
        if(d.O == 2) {
            // Visibility is set in both branches on every bind, so a reused holder never keeps the
            // visibility from an earlier bind.
            holder.dmr_row.setVisibility(View.VISIBLE);
        } else {
            holder.dmr_row.setVisibility(View.GONE);
        }

        holder.fname.setText(list.firmName);
        holder.mcode.setText(list.memberCode);
        holder.mname.setText(list.memberName);
        holder.mobno.setText(list.mobileNumber);
        holder.discount.setText(list.commission);
        holder.balance.setText(list.balance);
        if (d.O==2) {
            // In any other case the dmr text is not written, so a reused holder may still hold an
            // earlier balance; its row is GONE, so that value is not seen.
            holder.dmr.setText(list.dmrBalance);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay,parent,false);
        return new MyViewHolder(view);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView fname;
        TextView mname;
        TextView mcode;
        TextView mobno;
        TextView discount;
        TextView balance;
        TextView dmr;
        LinearLayout dmr_row;


        /**
         * Every id must exist in the row layout; a missing one leaves its field null and the next
         * bind throws NullPointerException.
         */
        public MyViewHolder(@NonNull View view) {
            super(view);
            fname = (TextView) view.findViewById(ViewIds.firmname);
            mname = (TextView) view.findViewById(ViewIds.membername);
            mcode = (TextView) view.findViewById(ViewIds.membercode);
            mobno = (TextView) view.findViewById(ViewIds.mobNo);
            discount = (TextView) view.findViewById(ViewIds.discount);
            balance = (TextView) view.findViewById(ViewIds.balance);
            dmr = (TextView) view.findViewById(ViewIds.dmr_bal);
            dmr_row = (LinearLayout) view.findViewById(ViewIds.dmr_row);
        }
    }


    public AdapterMemberList(Context context, final List<ChildUserBean> serviceArray, int resourceLay)
    {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }


    public void onFilterData(List<ChildUserBean> serviceArray) {
        // The list is stored, not copied, so later changes by the caller show up on the next bind;
        // notifyDataSetChanged rebinds every visible row because no per-item change is reported.
        this.serviceArray = serviceArray;
        notifyDataSetChanged();
    }
}
