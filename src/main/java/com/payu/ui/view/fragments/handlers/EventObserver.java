/*
 * Passes LiveData values to PanInputHandler, sending a Boolean to applyFlag or a String to
 * applyMessage, depending on the selector.
 */
package com.payu.ui.view.fragments.handlers;

import androidx.lifecycle.Observer;

public final class EventObserver implements Observer {
    public final PanInputHandler target;

    // Picks which handler callback receives the observed value.
    public final int selector;

    public EventObserver(PanInputHandler panInputHandler, int selector_) {
        this.selector = selector_;
        this.target = panInputHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                PanInputHandler.applyFlag(this.target, (Boolean) obj);
                return;
            default:
                PanInputHandler.applyMessage(this.target, (String) obj);
                return;
        }
    }
}
