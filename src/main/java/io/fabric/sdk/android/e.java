/*
 * Initialization callback: c takes an InitializationException, d takes nothing; X3 is the default.
 */
package io.fabric.sdk.android;

import com.pelrelor.merchant.ChoiceListener;

public interface e {

    e X3 = new ChoiceListener(12);


    void c(InitializationException exception);

    void d();
}
