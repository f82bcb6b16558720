package com.norvalia.AdapterLib;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for an image row; the caller sets imageView after inflating.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {


    public ImageView imageView;


    public ImageViewHolder(View itemView) {
        super(itemView);
    }

}
