/*
 * Single-method callback that is handed a Bitmap through run.
 */
package com.pelrelor.merchant.Interfaces;

import android.graphics.Bitmap;

public interface ImageloadCallback
{
    public void run(Bitmap bitmap);
}
