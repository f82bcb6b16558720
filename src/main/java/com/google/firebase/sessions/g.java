/*
 * Writes a SessionEvent's event type, session data and application info into the encoder context,
 * in that order, under the three descriptors below; the instance a is shared by all callers.
 */
package com.google.firebase.sessions;

import java.io.IOException;

/**
 * Encodes a SessionEvent under three output keys. Changing a name string changes the encoded data that
 * readers see.
 */
public final class g implements com.google.firebase.encoders.ObjectEncoder {
    public static final g a = new g();
    public static final com.google.firebase.encoders.FieldDescriptor b = com.google.firebase.encoders.FieldDescriptor.of("eventType");
    public static final com.google.firebase.encoders.FieldDescriptor c = com.google.firebase.encoders.FieldDescriptor.of("sessionData");
    public static final com.google.firebase.encoders.FieldDescriptor d_3 = com.google.firebase.encoders.FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The cast throws ClassCastException when the encoder is handed anything other than a
        // SessionEvent.
        SessionEvent sessionEvent = (SessionEvent) value;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        context.add(b, sessionEvent.getEventType());
        // Nested values are added as objects, so the context encodes them with whatever encoders
        // are registered for their types.
        context.add(c, sessionEvent.getSessionData());
        context.add(d_3, sessionEvent.getApplicationInfo());
    }
}
