/*
 * Fans LiveData values out to ten EmiTenureHandler2 callbacks. These set the title, subtitle,
 * label, hint, placeholder and error text, toggle the loading and enabled states, and deliver the
 * loaded installment list. One instance observes one stream, and the selector given at
 * construction fixes both the callback and the value type that stream must emit.
 */
package com.payu.ui.view.fragments.handlers;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class FormStateObserver implements Observer {
    public final EmiTenureHandler2 target;

    // Picks which handler callback receives the observed value.
    public final int selector;

    public FormStateObserver(EmiTenureHandler2 emiTenureHandler2, int selector_) {
        this.selector = selector_;
        this.target = emiTenureHandler2;
    }

    @Override
    public final void onChanged(Object obj) {
        // Booleans are expected for 0, 2 and 8, an ArrayList for 7 and Strings for all the rest,
        // and a value of another type throws ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                EmiTenureHandler2.setTitleVisible(this.target, (Boolean) obj);
                return;
            case 1:
                EmiTenureHandler2.setInstallmentLabel(this.target, (String) obj);
                return;
            case 2:
                EmiTenureHandler2.toggleFieldsLoading(this.target, (Boolean) obj);
                return;
            case 3:
                EmiTenureHandler2.setErrorMessage(this.target, (String) obj);
                return;
            case 4:
                EmiTenureHandler2.onPlaceholderUpdate(this.target, (String) obj);
                return;
            case 5:
                EmiTenureHandler2.setTitleText(this.target, (String) obj);
                return;
            case 6:
                EmiTenureHandler2.setSubtitleText(this.target, (String) obj);
                return;
            case 7:
                // The raw ArrayList cast checks only that the value is a list, not what its
                // elements are.
                EmiTenureHandler2.onInstallmentsLoaded(this.target, (ArrayList) obj);
                return;
            case 8:
                EmiTenureHandler2.setFieldsEnabled(this.target, (Boolean) obj);
                return;
            default:
                EmiTenureHandler2.setHintText(this.target, (String) obj);
                return;
        }
    }
}
