// Stand-in for Fabric's initialisation failure (io.fabric.sdk.android, not served here; the code names it
// androidx.fragment.app.G, a class the obfuscator merged it into): what a kit's initialisation callback (e) is
// told when the initialisation did not finish.
package io.fabric.sdk.android;

public class InitializationException extends RuntimeException {
    public InitializationException(String message) {
        super(message);
    }
}
