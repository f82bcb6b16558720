/*
 * Holds a single TextView reference, null until assigned.
 */
package com.norvalia.AdapterLib;

import android.widget.TextView;

public final class TextHolder {

    public TextView textView;

}
