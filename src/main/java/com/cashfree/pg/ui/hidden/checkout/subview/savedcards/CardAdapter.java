/*
 * Feeds saved payment cards into a RecyclerView: each row is inflated from the saved-card item
 * layout, wrapped in a CardViewHolder, and bound to the card at its position, showing the bank
 * name, the masked number and a card network icon. The card list is the same ArrayList the owning
 * SavedCardsView holds, so the adapter reads whatever that list contains at bind time. The host
 * link lets the row's click handlers reach back to the view's listener, and each holder reads the
 * theme when it is built.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.LayoutIds;

import java.util.ArrayList;

public final class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {

    /**
     * Shared by reference with SavedCardsView.cardList; getItemCount and binding both index into
     * this list.
     */
    public final ArrayList<SavedCardsResponse.SavedCards> cards;

    public final SavedCardsHost host;

    public final CFTheme theme;

    public CardAdapter(
            ArrayList<SavedCardsResponse.SavedCards> cards,
            SavedCardsHost host,
            CFTheme theme
    ) {
        this.cards = cards;
        this.host = host;
        this.theme = theme;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Uses the passed position rather than the holder's adapter position; the two differ while
        // an update is pending.
        int itemPosition = position;
        SavedCardsResponse.SavedCards card = (cards).get(itemPosition);

        String bankName = card.getInstrumentMeta().getCardBankName();
        holder.bankName.setText(bankName);

        holder.maskedNumber.setText(card.getInstrumentDisplay());
        CardType cardType = CardUtil.getCardTypeByName(card.getInstrumentMeta().getCardNetwork());
        Integer resourceId = cardType.getFrontResource();
        // A card type with no front image hides the icon with INVISIBLE rather than GONE, so the
        // row keeps the icon's space. The else branch must set VISIBLE again because a recycled
        // holder may still be hidden from an earlier card.
        if (resourceId == null) {
            holder.cardNetworkIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.cardNetworkIcon.setImageResource(cardType.getFrontResource());
            holder.cardNetworkIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches rows itself; passing the parent
        // still lets the row's layout params resolve.
        View view = inflater.inflate(LayoutIds.cf_saved_card_item, parent, false);

        return new CardViewHolder(this, view);
    }

    @Override
    public void onViewAttachedToWindow(CardViewHolder holder) {
        // The CVV watcher is registered only while the row is attached and removed on detach, so a
        // holder that is detached and attached again does not gain a second registration.
        holder.cvvInput.addTextChangedListener(holder.cvvWatcher);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(CardViewHolder holder) {
        holder.cvvInput.removeTextChangedListener(holder.cvvWatcher);
        super.onViewDetachedFromWindow(holder);
    }

}
