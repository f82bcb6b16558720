// Stand-in for a Fabric callback interface (io.fabric.sdk.android.services.common, not served here). It holds
// the members that its one implementor, com.pelrelor.merchant.ChoiceListener, overrides.
package io.fabric.sdk.android.services.common;

public interface m {
    void a(String s);

    void b();
}
