package com.airbnb.lottie;

import android.content.Context;

/**
 * App code, not part of Lottie: the context handed to the checkout's request helpers (kind 5 for
 * payment verification, 6 for the API client) and to the network cache, which keeps its files in
 * b's cache directory.
 */
public final class d {
    public final int kind;
    public final Context b;

    public d(Context context, int kind) {
        this.kind = kind;
        this.b = context;
    }
}
