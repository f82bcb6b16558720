package okio.internal;

import okio.Path;

/**
 * App code that the obfuscator merged into a class of okio's internal package: the root path "/"
 * that class-path entries are resolved against.
 */
public final class e {

    /** The root path "/". */
    public static final Path c_3 = Path.Companion.get("/", false);

    private e() {
    }
}
