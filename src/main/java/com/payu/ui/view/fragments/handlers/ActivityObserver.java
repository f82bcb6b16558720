/*
 * Forwards LiveData values to one of six static ExpiryCvvHandler callbacks, together with the
 * activity and handler this observer was built with. One instance observes one stream, and its
 * selector decides both the callback and the value type that stream must emit.
 */
package com.payu.ui.view.fragments.handlers;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.payu.ui.model.models.ToolTipModel;

public final class ActivityObserver implements Observer {
    public final Activity activity;
    public final ExpiryCvvHandler target;

    // Picks which handler callback receives the observed value.
    public final int selector;

    public ActivityObserver(Activity activity, ExpiryCvvHandler target, int selector_) {
        this.selector = selector_;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // The error branches cast to String, the tooltip branches to ToolTipModel and the stroke
        // branches to Boolean, so a value of another type throws ClassCastException here.
        switch (this.selector) {
            case 0:
                ExpiryCvvHandler.showCvvError(this.activity, this.target, (String) obj);
                return;
            case 1:
                ExpiryCvvHandler.showExpiryTooltip(this.activity, this.target, (ToolTipModel) obj);
                return;
            case 2:
                ExpiryCvvHandler.showExpiryError(this.activity, this.target, (String) obj);
                return;
            case 3:
                ExpiryCvvHandler.updateCvvStroke(this.activity, this.target, (Boolean) obj);
                return;
            case 4:
                ExpiryCvvHandler.updateExpiryStroke(this.activity, this.target, (Boolean) obj);
                return;
            default:
                ExpiryCvvHandler.showCvvTooltip(this.activity, this.target, (ToolTipModel) obj);
                return;
        }
    }
}
