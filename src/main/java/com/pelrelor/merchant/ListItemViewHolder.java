package com.pelrelor.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder with a default view and a message view shown in its place when the row's item
 * carries a message.
 */
public class ListItemViewHolder extends RecyclerView.ViewHolder {

    public final View defaultView;
    public final TextView messageView;

    public ListItemViewHolder(View itemView, View defaultView, TextView messageView) {
        super(itemView);
        this.defaultView = defaultView;
        this.messageView = messageView;
    }
}
