package com.google.firebase.sessions;

import java.io.IOException;

/**
 * Encodes an N under three output keys. Changing a name string changes the encoded data that
 * readers see.
 */
public final class g implements com.google.firebase.encoders.e {
    public static final g a = new g();
    public static final com.google.firebase.encoders.d b = com.google.firebase.encoders.d.a("eventType");
    public static final com.google.firebase.encoders.d c = com.google.firebase.encoders.d.a("sessionData");
    public static final com.google.firebase.encoders.d d_3 = com.google.firebase.encoders.d.a("applicationInfo");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        N sessionEvent = (N) value;
        com.google.firebase.encoders.f context = (com.google.firebase.encoders.f) encoderContext;
        context.g(b, sessionEvent.a);
        context.g(c, sessionEvent.b);
        context.g(d_3, sessionEvent.c);
    }
}
