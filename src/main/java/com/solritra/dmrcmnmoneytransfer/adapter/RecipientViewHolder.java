/*
 * Holds one recipient row's views, all looked up once when MultiViewAdapter creates the holder for
 * kind 0. The root view is kept so each bind can replay the item animation on it. The send and
 * delete buttons and the name and account texts are also kept for binding.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritra.dmrcmnmoneytransfer.IdResources;

public final class RecipientViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public final Button sendButton;
    public final Button deleteButton;
    public final TextView recipientName;
    public final TextView recipientAccount;

    public RecipientViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
        this.sendButton = (Button) itemView.findViewById(IdResources.sendButton);
        this.deleteButton = (Button) itemView.findViewById(IdResources.deleteButton);
        this.recipientName = (TextView) itemView.findViewById(IdResources.recepient_name);
        this.recipientAccount = (TextView) itemView.findViewById(IdResources.recepient_acno);
    }
}
