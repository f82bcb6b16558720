/*
 * Passes LiveData values to MobileTenureHandler, sending a Boolean to applyFlag or a String to
 * applyText, depending on the selector.
 */
package com.payu.ui.view.fragments.handlers;

import androidx.lifecycle.Observer;

public final class CallbackObserver implements Observer {
    public final MobileTenureHandler target;

    // Picks which handler callback receives the observed value.
    public final int selector;

    public CallbackObserver(MobileTenureHandler mobileTenureHandler, int selector_) {
        this.selector = selector_;
        this.target = mobileTenureHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                MobileTenureHandler.applyFlag(this.target, (Boolean) obj);
                return;
            default:
                MobileTenureHandler.applyText(this.target, (String) obj);
                return;
        }
    }
}
