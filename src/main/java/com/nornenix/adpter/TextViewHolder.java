/*
 * RecyclerView holder whose descText field stays null until its creator assigns it.
 */
package com.nornenix.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView descText;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
