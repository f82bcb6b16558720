package com.norvalia.autoCompAdapter;

import android.widget.ArrayAdapter;

/**
 * Base adapter class for SmartInputField AutoCompleteTextView.
 */

public abstract class BaseAutoCompAdapter extends ArrayAdapter {

    /**
     * Passes a null context and resource id 0 to ArrayAdapter, so subclasses must supply their own
     * views.
     */
    protected BaseAutoCompAdapter() {
      super(null, 0);
    }
}
