/*
 * Carries a SavedCardsView so the adapter and click listeners can reach it.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

public final class SavedCardsHost {
    public final SavedCardsView view;
    public SavedCardsHost(SavedCardsView view) {
        this.view = view;
    }
}
