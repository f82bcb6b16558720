/*
 * Caches a row's TextView, stored as that view's tag for reuse.
 */
package com.norvalia.kmpautotextview;

import android.widget.TextView;

public final class ViewHolder {
    public TextView textView;

    public ViewHolder() {
    }
}
