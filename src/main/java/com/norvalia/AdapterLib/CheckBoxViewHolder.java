/*
 * Pairs a RecyclerView row with a check box reference, which the creating adapter assigns after
 * inflation.
 */
package com.norvalia.AdapterLib;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {

    public AppCompatCheckBox checkBox;

    public CheckBoxViewHolder(View itemView) {
        super(itemView);
    }

}
