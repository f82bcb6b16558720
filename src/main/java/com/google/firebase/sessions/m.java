/*
 * Factory whose get picks its product by the id fixed at construction: 0 returns a new l over the
 * provider in the dependency's field a, any other id a new b0 over a Context from that same field.
 */
package com.google.firebase.sessions;

import android.content.Context;

public final class m implements com.google.firebase.sessions.dagger.internal.b {
    public final int a;
    public final com.google.firebase.sessions.dagger.internal.c b;

    public m(com.google.firebase.sessions.dagger.internal.c dependencies, int factoryId) {
        this.a = factoryId;
        this.b = dependencies;
    }

    @Override
    public final Object get() {
        switch (this.a) {
            case 0:
                // Each call builds a fresh object, and a value of the wrong type in field a throws
                // ClassCastException here.
                return new l((com.google.firebase.inject.Provider) this.b.a);
            default:
                return new b0((Context) this.b.a);
        }
    }
}
