/*
 * RecyclerView holder with image, title and row view fields. They stay null until the creator
 * assigns them after construction.
 */
package com.nornenix.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageRowHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View      rowView;
    public TextView  titleView;

    public ImageRowHolder(View itemView) {
        super(itemView);
    }
}
