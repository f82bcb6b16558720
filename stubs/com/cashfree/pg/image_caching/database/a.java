// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the task, run on the image
// cache's executor, that stores one image (its key, its bytes, the time in seconds it was stored).
// The SDK's cache database is not here: the images are kept in memory, newest per key.
package com.cashfree.pg.image_caching.database;

import java.util.HashMap;
import java.util.Map;

public final class a implements Runnable {
    /** The images stored so far, by key. */
    public static final Map<String, byte[]> images = new HashMap<>();
    /** When each image was stored, in seconds, by key. */
    public static final Map<String, Long> times = new HashMap<>();

    public final com.cashfree.pg.api.a store;
    public final String key;
    public final byte[] data;
    public final long time;

    public a(com.cashfree.pg.api.a store, String key, byte[] data, long time) {
        this.store = store;
        this.key = key;
        this.data = data;
        this.time = time;
    }

    @Override
    public void run() {
        synchronized (images) {
            images.put(key, data);
            times.put(key, time);
        }
    }
}
