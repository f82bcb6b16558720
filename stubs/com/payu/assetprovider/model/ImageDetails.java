// Stand-in for PayU's asset library (in.payu:payu-asset-library-android; the served 1.6.3 lacks this
// class): a payment option's logo, its key and the picture once fetched.
package com.payu.assetprovider.model;

import android.graphics.Bitmap;

public class ImageDetails {
    private final String key;
    private final Bitmap image;

    public ImageDetails(String key, Bitmap image) {
        this.key = key;
        this.image = image;
    }

    public String getKey() {
        return key;
    }

    public Bitmap getImage() {
        return image;
    }
}
