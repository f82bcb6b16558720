/*
 * Shows a list of ServiceResponse objects in a RecyclerView, using a row layout chosen by the
 * caller. MyViewHolder looks up seven text views once per row. Binding fills three of them from
 * the response's status, message and code, and clears the other four.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ServiceResponse;
import com.pelrelor.merchant.ViewIds;

import java.util.List;

public class AdapterTopupList
        extends RecyclerView.Adapter<AdapterTopupList.MyViewHolder> {
    /**
     * Held by reference, so the rows show whatever the list contains at bind time; changes need a
     * notify call.
     */
    private final List<ServiceResponse> serviceArray;
    private final Context context;
    private final int resourceLay;

    public AdapterTopupList(Context context, List<ServiceResponse> serviceArray, int resourceLay) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout id comes from the constructor, so any layout with all seven ids works. A
        // missing id leaves that field null, and its setText would throw.
        View view = LayoutInflater.from((Context)viewGroup.getContext()).inflate(this.resourceLay, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Uses position rather than getAdapterPosition, which can return NO_POSITION (-1) during a
        // pending update.
        ServiceResponse serviceResponse = this.serviceArray.get(position);
        // status goes into trndate, found by the o_date id. message goes into particulars
        // (o_amount), and code into balance (tamount).
        myViewHolder.trndate.setText((CharSequence)serviceResponse.status);
        myViewHolder.particulars.setText((CharSequence)serviceResponse.message);
        // Setting null clears text left over from a recycled row; a TextView shows null as empty.
        myViewHolder.credit.setText(null);
        myViewHolder.dabit.setText(null);
        myViewHolder.balance.setText((CharSequence)serviceResponse.code);
        myViewHolder.firm.setText(null);
        myViewHolder.twallet.setText(null);
    }

    @Override
    public int getItemCount() {
        return this.serviceArray.size();
    }

    public static class MyViewHolder
    extends RecyclerView.ViewHolder {
        TextView trndate;
        TextView particulars;
        TextView credit;
        TextView dabit;
        TextView balance;
        TextView firm;
        TextView twallet;

        public MyViewHolder(View view) {
            super(view);
            this.trndate = (TextView)view.findViewById(ViewIds.o_date);
            this.particulars = (TextView)view.findViewById(ViewIds.o_amount);
            this.credit = (TextView)view.findViewById(ViewIds.pmode);
            this.dabit = (TextView)view.findViewById(ViewIds.tdate);
            this.balance = (TextView)view.findViewById(ViewIds.tamount);
            this.firm = (TextView)view.findViewById(ViewIds.fname);
            this.twallet = (TextView)view.findViewById(ViewIds.twallet);
        }
    }

}
