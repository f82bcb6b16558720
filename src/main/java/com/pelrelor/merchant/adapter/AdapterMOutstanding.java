/*
 * Shows a list of OutstandingBean records in a RecyclerView, one row per list element.
 * onCreateViewHolder inflates the layout id given at construction, MyViewHolder looks up its six
 * TextViews once per inflated row, and onBindViewHolder copies the bean's fields into them. The
 * list is kept by reference, so the caller must notify the adapter after changing it.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.OutstandingBean;
import com.pelrelor.merchant.ViewIds;

import java.util.List;

public class AdapterMOutstanding extends RecyclerView.Adapter<AdapterMOutstanding.MyViewHolder> {
    /**
     * Layout inflated for every row; it must contain all six ids that MyViewHolder looks up, or
     * findViewById returns null and the matching setText in onBindViewHolder throws
     * NullPointerException.
     */
    private final int resourceLay;
    private final List<OutstandingBean> serviceArray;
    private final Context context;


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Looks the row up by the position argument, which names the row currently being bound.
        final OutstandingBean list = serviceArray.get(position);

        // Each field is written into its view exactly as the bean holds it, with no formatting or
        // conversion.
        holder.firm.setText(list.firm);
        holder.received.setText(list.received);
        holder.refill.setText(list.refill);
        holder.debit.setText(list.debit);
        holder.outstanding.setText(list.outstanding);
        holder.mcode.setText(list.mcode);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout's own LayoutParams are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay,parent,false);
        return new MyViewHolder(view);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView firm;
        TextView received;
        TextView refill;
        TextView debit;
        TextView mcode;
        TextView outstanding;


        /**
         * Views are found once here and reused on every later bind of this holder, so binding does
         * no view lookups.
         */
        public MyViewHolder(@NonNull View view) {
            super(view);
            firm = (TextView) view.findViewById(ViewIds.firm);
            received = (TextView) view.findViewById(ViewIds.receivedValue);
            refill = (TextView) view.findViewById(ViewIds.refillValue);
            debit = (TextView) view.findViewById(ViewIds.debitvalue);
            mcode = (TextView) view.findViewById(ViewIds.mcode);
            outstanding = (TextView) view.findViewById(ViewIds.outstandingValue);
        }
    }

    public AdapterMOutstanding(Context context, final List<OutstandingBean> serviceArray, int resourceLay)
    {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so any change the caller makes to the list is
        // counted on the next layout pass.
        return serviceArray.size();
    }
}
