package com.pelrelor.merchant.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelrelor.merchant.LayoutRes;

/**
 * Holds the root of layout daily_registration (DailyRegistration_Activity), written by hand in
 * place of the class the data-binding tool generates. The activity looks its views up itself.
 */
public final class DailyRegistrationBinding {
    private final LinearLayout rootView;

    private DailyRegistrationBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static DailyRegistrationBinding inflate(LayoutInflater inflater) {
        return new DailyRegistrationBinding((LinearLayout) inflater.inflate(LayoutRes.daily_registration, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
