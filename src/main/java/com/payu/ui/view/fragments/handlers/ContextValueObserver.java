/*
 * Forwards LiveData values, together with a Context, to either an EmiTenureHandler or a
 * PanInputHandler, which is held as a plain Object.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;

import androidx.lifecycle.Observer;

public final class ContextValueObserver implements Observer {
    public final Context context;
    /**
     * The runtime type must match the selector, EmiTenureHandler for 0 and PanInputHandler
     * otherwise, or the cast in onChanged throws ClassCastException.
     */
    public final Object target;

    // Picks which handler callback receives the observed value.
    public final int selector;

    public ContextValueObserver(Object obj, Context context, int selector_) {
        this.selector = selector_;
        this.target = obj;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        // Selector 0 expects Boolean values, and every other selector expects Integer values.
        switch (this.selector) {
            case 0:
                EmiTenureHandler.updateState((EmiTenureHandler) this.target, this.context, (Boolean) obj);
                return;
            default:
                PanInputHandler.updateValue((PanInputHandler) this.target, this.context, (Integer) obj);
                return;
        }
    }
}
