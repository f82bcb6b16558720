// Stand-in for Fabric's settings (io.fabric.sdk.android.services.settings, not served here): the parts and f,
// the time (ms since the epoch) they expire.
package io.fabric.sdk.android.services.settings;

public class k {
    public final c a;
    public final h b;
    public final g c;
    public final f d;
    public final a e;
    public final long f;

    public k(long expiresAt, c app, h session, g prompt, f features, a analytics) {
        this.f = expiresAt;
        this.a = app;
        this.b = session;
        this.c = prompt;
        this.d = features;
        this.e = analytics;
    }
}
