/*
 * Turns a C value into four named output fields, processName, pid, importance and defaultProcess,
 * read from its fields a, b, c and d in that order. One shared instance serves every call, since
 * encode keeps no state between calls.
 */
package com.google.firebase.sessions;

import java.io.IOException;

public final class f implements com.google.firebase.encoders.ObjectEncoder {
    public static final f a = new f();
    /**
     * These strings are the keys written to the output, so renaming one changes what readers of
     * the encoded data see.
     */
    public static final com.google.firebase.encoders.FieldDescriptor b = com.google.firebase.encoders.FieldDescriptor.of("processName");
    public static final com.google.firebase.encoders.FieldDescriptor c = com.google.firebase.encoders.FieldDescriptor.of("pid");
    public static final com.google.firebase.encoders.FieldDescriptor d_3 = com.google.firebase.encoders.FieldDescriptor.of("importance");
    public static final com.google.firebase.encoders.FieldDescriptor e = com.google.firebase.encoders.FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        C details = (C) value;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        context.add(b, details.a);
        context.add(c, details.b);
        context.add(d_3, details.c);
        context.add(e, details.d);
    }
}
