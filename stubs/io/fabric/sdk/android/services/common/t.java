// Stand-in for Fabric's id manager (io.fabric.sdk.android.services.common, not served here): the app's
// context and identifier and the kits that Fabric was set up with.
package io.fabric.sdk.android.services.common;

import android.content.Context;

import java.util.Collection;

public final class t {
    public final Context context;
    public final String appIdentifier;
    public final Collection kits;

    public t(Context context, String appIdentifier, Collection kits) {
        this.context = context;
        this.appIdentifier = appIdentifier;
        this.kits = kits;
    }
}
