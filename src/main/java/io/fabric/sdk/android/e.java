package io.fabric.sdk.android;

import androidx.fragment.app.G;

import com.pelrelor.merchant.ChoiceListener;

/**
 * Callback told when initialisation succeeds or is cancelled.
 */
public interface e {

    /**
     * Shared default instance.
     */
    e X3 = new ChoiceListener(12);


    void c(G exception);

    void d();
}
