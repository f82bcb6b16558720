// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the SDK's persistence interface, a key-value store
// of strings that the app's encrypted preference store implements.
package com.cashfree.pg.base.persistence;

public interface b {
    /** Removes the given keys. */
    void a(String[] keys);

    /** Removes the stored transaction id. */
    void c();

    /** The value of key, or null when there is none. */
    String d(String key);

    void putString(String key, String value);
}
