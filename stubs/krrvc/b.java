// Stand-in for PhonePe's intent SDK analytics (obfuscated package krrvc, not served here). Events are sent
// nowhere: each is written to the log.
package krrvc;

import android.util.Log;

import rmqfk.o;

public class b {
    public b() {
    }

    /** A new event of the name. */
    public o b(String name) {
        return new o(name);
    }

    /** Records the event. */
    public void a(o event) {
        Log.d("EventDebug", "event " + event);
    }
}
