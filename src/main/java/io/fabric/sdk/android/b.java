/*
 * Lifecycle callbacks that store the latest created, started or resumed activity as a weak
 * reference in the shared c field g, so the activity can still be garbage collected.
 */
package io.fabric.sdk.android;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class b extends android.support.v4.media.session.a {

    public final c b;

    public b(c controller) {
        this.b = controller;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each callback replaces the previous reference, so g holds whichever of the three events
        // came last.
        b.g = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        b.g = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        b.g = new WeakReference<>(activity);
    }
}
