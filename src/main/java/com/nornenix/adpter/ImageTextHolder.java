/*
 * RecyclerView holder with image, text and row view fields. They stay null until the creator
 * assigns them after construction.
 */
package com.nornenix.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View      rowView;
    public TextView  textView;

    public ImageTextHolder(View itemView) {
        super(itemView);
    }
}
