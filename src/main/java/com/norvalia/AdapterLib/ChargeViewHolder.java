/*
 * Holds the five views of a charge row. They stay null until ChargeListAdapter assigns them right
 * after constructing the holder.
 */
package com.norvalia.AdapterLib;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChargeViewHolder extends RecyclerView.ViewHolder {

    public TextView typeText;
    public TextView subtypeText;
    public TextView maxAmountText;
    public TextView chargeAmountText;
    public LinearLayout rootLayout;
    public ChargeViewHolder(View itemView) {

        super(itemView);


    }



}
