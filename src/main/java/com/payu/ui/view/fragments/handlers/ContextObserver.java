/*
 * Forwards LiveData values, together with a Context, to CardNumberHandler, where the selector
 * chooses between the offer text, the stroke update and the card number error.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;

import androidx.lifecycle.Observer;

public final class ContextObserver implements Observer {
    public final Context context;
    public final CardNumberHandler owner;

    // Picks which handler callback receives the observed value.
    public final int selector;

    /**
     * Fixes the selector at 1, the stroke branch, so the observed stream must emit Booleans.
     */
    public ContextObserver(Context context, CardNumberHandler target) {
        this.selector = 1;
        this.context = context;
        this.owner = target;
    }

    /**
     * Takes the selector directly: 0 shows the offer text, and any value other than 0 or 1 shows
     * the card number error, with both branches expecting Strings.
     */
    public ContextObserver(CardNumberHandler target, Context context, int selector_) {
        this.selector = selector_;
        this.owner = target;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                CardNumberHandler.showOfferText(this.owner, this.context, (String) obj);
                return;
            case 1:
                CardNumberHandler.updateStroke(this.context, this.owner, (Boolean) obj);
                return;
            default:
                CardNumberHandler.showCardNumberError(this.owner, this.context, (String) obj);
                return;
        }
    }
}
