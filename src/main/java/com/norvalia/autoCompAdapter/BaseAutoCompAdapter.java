package com.norvalia.autoCompAdapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Base adapter class for SmartInputField AutoCompleteTextView.
 */

public abstract class BaseAutoCompAdapter extends ArrayAdapter {

    /**
     * Passes resource id 0 to ArrayAdapter, so subclasses must supply their own views.
     */
    protected BaseAutoCompAdapter(Context context) {
      super(context, 0);
    }
}
