/*
 * Shows a list of TransactionBean2 records in a RecyclerView, one row per list element, using a
 * row layout id supplied by the caller. onCreateViewHolder inflates that layout and the holder
 * looks up its five text views once, then onBindViewHolder copies four bean fields into them and
 * clears the fifth. The list is stored as given, so changes to it show only after the caller
 * notifies the adapter.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.TransactionBean2;
import com.pelrelor.merchant.ViewIds;

import java.util.List;

public class Adaptersettacc extends RecyclerView.Adapter<Adaptersettacc.MyViewHolder> {

    private final Context context;
    private final List<TransactionBean2> serviceArray;
    /**
     * Inflated for every row; it must contain every view id the holder looks up, or those fields
     * are null and the first setText on them throws.
     */
    private final int resourceLay;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtBankaname,txtaccnm,txtaccno,txtifsc;
        TextView txtrecid;

        public MyViewHolder(View view) {
            super(view);
            // Lookups run once per inflated row, so recycled rows reuse these references instead
            // of searching the view tree on each bind.
            txtrecid = view.findViewById(ViewIds.recid);
            txtBankaname = view.findViewById(ViewIds.bankname);
            txtaccnm = view.findViewById(ViewIds.ac_name);
            txtaccno = view.findViewById(ViewIds.accountno);
            txtifsc =  view.findViewById(ViewIds.ifsc);

        }
    }

    public Adaptersettacc(Context context, List<TransactionBean2> serviceArray,int resourceLay) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(resourceLay, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Reads by the position argument, which is always valid during binding.
        TransactionBean2 mystate = serviceArray.get(position);
        // Field mapping: status goes to txtBankaname, number to txtaccnm, id to txtaccno and
        // message to txtifsc.
        holder.txtBankaname.setText(mystate.status);
        holder.txtaccnm.setText(mystate.number);
        holder.txtaccno.setText(mystate.id);
        holder.txtifsc.setText(mystate.message);
        // Cleared on every bind, so a recycled row never keeps record-id text from an earlier
        // item.
        holder.txtrecid.setText(null);
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

}
