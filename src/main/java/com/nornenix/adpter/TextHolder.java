/*
 * Plain holder for one TextView; it is not a RecyclerView holder.
 */
package com.nornenix.adpter;

import android.widget.TextView;

public final class TextHolder {
    public TextView textView;
}
