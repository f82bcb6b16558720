package com.norvalia.CustomSpinners;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that keeps the adapter its screen built for it, so the screen can add entries later.
 */
public class CustomSpinner extends AppCompatSpinner {
    public SpinnerAdapter2 adapter;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
