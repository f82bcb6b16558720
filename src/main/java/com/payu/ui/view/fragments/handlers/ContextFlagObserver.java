/*
 * Forwards Boolean LiveData values, together with a Context, to one of two EmiTenureHandler2
 * callbacks.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;

import androidx.lifecycle.Observer;

public final class ContextFlagObserver implements Observer {
    public final Context context;
    public final EmiTenureHandler2 target;

    // Picks which handler callback receives the observed value.
    public final int selector;

    /**
     * Only the argument order sets the branch: putting the handler first gives selector 0, which
     * routes to updateIconState.
     */
    public ContextFlagObserver(EmiTenureHandler2 target, Context context) {
        this.selector = 0;
        this.target = target;
        this.context = context;
    }

    /**
     * Putting the Context first gives selector 1, which routes to onSelectedChanged, so swapping
     * the arguments at a call site silently changes which callback runs.
     */
    public ContextFlagObserver(Context context, EmiTenureHandler2 target) {
        this.selector = 1;
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                EmiTenureHandler2.updateIconState(this.target, this.context, (Boolean) obj);
                return;
            default:
                EmiTenureHandler2.onSelectedChanged(this.context, this.target, (Boolean) obj);
                return;
        }
    }
}
