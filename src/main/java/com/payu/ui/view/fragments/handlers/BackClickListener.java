/*
 * Routes a view click to either the CVV or the expiry tooltip click callback of an
 * ExpiryCvvHandler, chosen by a selector fixed at construction.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final ExpiryCvvHandler target;

    // Picks which handler callback receives the click.
    public final int selector;

    public BackClickListener(ExpiryCvvHandler expiryCvvHandler, int selector_) {
        this.selector = selector_;
        this.target = expiryCvvHandler;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                ExpiryCvvHandler.onCvvTooltipClick(this.target, view);
                return;
            default:
                ExpiryCvvHandler.onExpiryTooltipClick(this.target, view);
                return;
        }
    }
}
