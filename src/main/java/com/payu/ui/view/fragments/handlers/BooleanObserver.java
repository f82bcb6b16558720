/*
 * Feeds Boolean LiveData values into one of three ExpiryCvvHandler callbacks, picked by a selector
 * fixed at construction.
 */
package com.payu.ui.view.fragments.handlers;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
    public final ExpiryCvvHandler target;

    // Picks which handler callback receives the observed value.
    public final int selector;

    public BooleanObserver(ExpiryCvvHandler expiryCvvHandler, int selector_) {
        this.selector = selector_;
        this.target = expiryCvvHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every branch casts to Boolean, so the observed stream must emit Booleans whatever the
        // selector is.
        switch (this.selector) {
            case 0:
                ExpiryCvvHandler.setInputsEnabled(this.target, (Boolean) obj);
                return;
            case 1:
                ExpiryCvvHandler.focusCvv(this.target, (Boolean) obj);
                return;
            default:
                ExpiryCvvHandler.clearCvvFocus(this.target, (Boolean) obj);
                return;
        }
    }
}
