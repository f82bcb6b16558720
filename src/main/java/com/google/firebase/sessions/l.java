/*
 * Keeps a transport factory provider and, on each call to a, wraps it in a new EventGDTLogger and
 * logs the given SessionEvent; no logger is kept between calls.
 */
package com.google.firebase.sessions;

public final class l {
    public final com.google.firebase.inject.Provider a;

    public l(com.google.firebase.inject.Provider transportFactoryProvider) {
        this.a = transportFactoryProvider;
    }

    public final void a(SessionEvent sessionEvent) {
        new EventGDTLogger(this.a).log(sessionEvent);
    }
}
