/*
 * Holder for RecordAdapter's default mode. Its image, title and clickable row view are assigned in
 * onCreateViewHolder, not in the constructor.
 */
package com.nornenix.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearRowHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View      rowView;
    public TextView  titleView;

    public LinearRowHolder(View itemView) {
        super(itemView);
    }
}
