/*
 * Builds a ja from the application context, cast to Application; other contexts throw
 * ClassCastException.
 */
package io.fabric.sdk.android;

import android.app.Application;
import android.content.Context;

public final class a {

    public final com.google.android.play.integrity.internal.ja a;

    public a(Context context) {
        final Application appContext = (Application) context.getApplicationContext();

        this.a = new com.google.android.play.integrity.internal.ja(appContext);
    }
}
