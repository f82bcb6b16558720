/*
 * RecyclerView holder for a grid cell. RecordAdapter mode 1 fills its image, its title and the row
 * view used as the click target.
 */
package com.nornenix.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GridViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View      rowView;
    public TextView  titleView;

    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
