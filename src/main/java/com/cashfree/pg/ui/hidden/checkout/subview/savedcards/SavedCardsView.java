/*
 * Builds the saved-cards section. It inflates the section's layout, inserts it as the first child
 * of the given parent, and connects a RecyclerView to a CardAdapter over a copy of the supplied
 * card array. This class owns the card list and shares it by reference with the adapter, so edits
 * to cardList change what the adapter shows once it is notified.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;

public final class SavedCardsView {
    public final ArrayList<SavedCardsResponse.SavedCards> cardList;
    public RecyclerView recyclerView;
    public final AppCompatTextView tokenizeCardsLabel;
    public SavedCardsListener listener;
    public CardAdapter adapter;

    public SavedCardsView(
            ViewGroup parent,
            SavedCardsResponse.SavedCards[] cards,
            SavedCardsListener listener,
            CFTheme theme
    ) {
        // Arrays.asList wraps the array, and the ArrayList copy makes the list resizable and
        // separate from the caller's array. A null array throws NullPointerException, and an empty
        // one gives zero rows.
        this.cardList = new ArrayList<>(Arrays.asList(cards));
        this.listener = listener;

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.cf_saved_card_layout, parent, false);

        // Index 0 places the section before any children the parent already has.
        parent.addView(view, 0);
        this.recyclerView = view.findViewById(ViewIds.rv_saved_cards);
        this.tokenizeCardsLabel = view.findViewById(ViewIds.tv_tokenize_cards);

        SavedCardsHost uiHost = new SavedCardsHost(this);
        this.adapter = new CardAdapter(this.cardList, uiHost, theme);
        this.recyclerView.setAdapter(this.adapter);
    }
}
