/*
 * The constructor stores the app and settings, logs start-up, and, when the app's context is an
 * Application, registers c0.a for activity lifecycle callbacks and then hands a new o, built from
 * this object, the coroutine context and the component, to the coroutine helper. Any other context
 * type only logs an error, so no callbacks are registered and no o task is started.
 */
package com.google.firebase.sessions;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;

public final class p {
    public final FirebaseApp a;
    public final com.google.firebase.sessions.settings.j b;

    public p(FirebaseApp firebaseApp, com.google.firebase.sessions.settings.j settings, kotlin.coroutines.k coroutineContext, b0 component) {
        this.a = firebaseApp;
        this.b = settings;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions SDK.");
        firebaseApp.a();
        Context applicationContext = firebaseApp.a.getApplicationContext();
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(c0.a);
            kotlinx.coroutines.x.j(kotlinx.coroutines.x.a(coroutineContext), null, new o(this, coroutineContext, component, null), 3);
        } else {
            Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + applicationContext.getClass() + ".");
        }
    }
}
