/*
 * Callbacks through which an image fetch reports its bytes or its failure.
 */
package com.cashfree.pg.image_caching;

public interface ImageFetchListener {
    void onImageFetchFailure();
    void onImageFetchSuccess(byte[] sourceBytes);
}
