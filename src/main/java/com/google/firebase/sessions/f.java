package com.google.firebase.sessions;

import java.io.IOException;

/**
 * Writes the four fields of a C under named keys. The name strings are the output keys, so
 * renaming one changes the encoded data.
 */
public final class f implements com.google.firebase.encoders.e {
    public static final f a = new f();
    public static final com.google.firebase.encoders.d b = com.google.firebase.encoders.d.a("processName");
    public static final com.google.firebase.encoders.d c = com.google.firebase.encoders.d.a("pid");
    public static final com.google.firebase.encoders.d d_3 = com.google.firebase.encoders.d.a("importance");
    public static final com.google.firebase.encoders.d e = com.google.firebase.encoders.d.a("defaultProcess");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        C details = (C) value;
        com.google.firebase.encoders.f context = (com.google.firebase.encoders.f) encoderContext;
        context.g(b, details.a);
        context.c(c, details.b);
        context.c(d_3, details.c);
        context.a(e, details.d);
    }
}
