/*
 * LRU cache of bitmaps keyed by string that measures entries in kilobytes and recycles bitmaps as
 * they leave it.
 */
package com.cashfree.pg.image_caching;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.collection.LruCache;

import com.cashfree.pg.base.logger.Logger;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        // Sizes are in KB, so maxSize is a KB budget, and integer division counts a bitmap under
        // 1024 bytes as 0.
        return value.getByteCount() / 1024;
    }

    @Override
    public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        Logger logger = Logger.getInstance();
        String message = androidx.browser.trusted.a.l("evicting : ", key);
        if (logger.logLevel < 3) {
            Log.v("ImageCachingService", message);
        }
        // A bitmap is recycled when evicted, removed or replaced by a different one, so callers
        // must not draw it afterwards. Putting the same instance again keeps it alive.
        if (oldValue != newValue) {
            oldValue.recycle();
        }
    }
}
