/*
 * RecyclerView holder whose checkBox field stays null until the holder's creator assigns it.
 */
package com.nornenix.adpter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckBoxHolder extends RecyclerView.ViewHolder {
    public AppCompatCheckBox checkBox;

    public CheckBoxHolder(View itemView) {
        super(itemView);
    }
}
