package com.google.firebase.sessions;

public final class l {
    public final com.google.firebase.inject.c a;

    public l(com.google.firebase.inject.c transportFactoryProvider) {
        this.a = transportFactoryProvider;
    }

    /**
     * Sends one event per call through the FIREBASE_APPQUALITY_SESSION transport, encoded as JSON.
     * The factory is taken from the provider on every call, not cached.
     */
    public final void a(N sessionEvent) {
        com.google.android.datatransport.g transportFactory = (com.google.android.datatransport.g) this.a.get();
        com.google.android.datatransport.c encoding = new com.google.android.datatransport.c("json");
        com.google.firebase.messaging.n transformer = new com.google.firebase.messaging.n(this, 4);
        ((com.google.android.datatransport.runtime.o) transportFactory).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer).a(new com.google.android.datatransport.a(sessionEvent, com.google.android.datatransport.d.DEFAULT, null), new androidx.core.view.k(8));
    }
}
