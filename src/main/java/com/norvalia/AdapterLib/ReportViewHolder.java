/*
 * Caches the four text views of a report row. ReportListAdapter assigns them when it creates the
 * holder and writes them on each bind.
 */
package com.norvalia.AdapterLib;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

 public final class ReportViewHolder extends RecyclerView.ViewHolder {

     public TextView operatorText;
     public TextView mobileText;
     public TextView amountText;
     public TextView statusText;
     public ReportViewHolder(View itemView) {

         super(itemView);


     }
}
