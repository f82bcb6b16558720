/*
 * Factory whose get picks its product by the id fixed at construction: 0 passes the FirebaseApp in
 * the dependency's field a to O.a, any other id builds a settings.a from a Context in that same
 * field.
 */
package com.google.firebase.sessions;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class t implements com.google.firebase.sessions.dagger.internal.b {
    public final int a;
    public final com.google.firebase.sessions.dagger.internal.c b;

    public t(com.google.firebase.sessions.dagger.internal.c dependencies, int factoryId) {
        this.a = factoryId;
        this.b = dependencies;
    }

    @Override
    public final Object get() {
        switch (this.a) {
            case 0:
                O instance = O.a;
                return O.a((FirebaseApp) this.b.a);
            default:
                return new com.google.firebase.sessions.settings.a((Context) this.b.a);
        }
    }
}
