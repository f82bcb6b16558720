/*
 * Routes a view click to the cancel or the confirm callback of an EmiTenureHandler, chosen by the
 * selector fixed at construction.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final EmiTenureHandler target;

    // Picks which handler callback receives the click.
    public final int selector;

    public DialogClickListener(EmiTenureHandler emiTenureHandler, int selector_) {
        this.selector = selector_;
        this.target = emiTenureHandler;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                EmiTenureHandler.onCancelClick(this.target, view);
                return;
            default:
                EmiTenureHandler.onConfirmClick(this.target, view);
                return;
        }
    }
}
