package com.norvalia;

import android.content.Context;

import com.norvalia.InterfaceLib.BaseMarker;

/**
 * The callback handed to a RequestTask started from BasePage.refresh; it keeps the screen's
 * context and which refresh asked for it.
 */
public final class ContextResponseCallback implements BaseMarker {
    public final Context context;
    public final int type;

    public ContextResponseCallback(Context context, int type) {
        this.context = context;
        this.type = type;
    }
}
