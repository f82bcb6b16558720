// Stand-in for PhonePe's intent SDK set-up (obfuscated package jmjou, not served here). The app never sets the
// SDK up, so c() throws PhonePeInitException; only a test's own call to a(context) sets it up.
package jmjou;

import android.content.Context;

import com.phonepe.intent.sdk.api.PhonePeInitException;

public final class i {
    private static volatile g locator;

    private i() {
    }

    /** Sets the SDK up for the application of the context. */
    public static synchronized void a(Context context) {
        if (locator == null) {
            Context applicationContext = context.getApplicationContext();
            locator = new g(applicationContext != null ? applicationContext : context);
        }
    }

    /** The SDK's service locator. */
    public static g c() throws PhonePeInitException {
        g current = locator;
        if (current == null) {
            throw new PhonePeInitException("PhonePe SDK is not initialized");
        }
        return current;
    }
}
