/*
 * Styles an AppCompatEditText in code. The attribute constructor sets storedValue to an empty
 * string, keeps the context and calls applyAttributes. applyAttributes sets background, padding,
 * text size, colors and font, then attaches a ViewTextWatcher built with this view and 1.
 */
package com.norvalia.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.norvalia.ViewTextWatcher;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.FontIds;
import com.example.commonutils.StyleableIds;
import com.intuit.sdp.R;

/**
 * Custom EditText with the common input styling and an attached TextWatcher.
 */
public class CustomEditText extends AppCompatEditText {

    public String storedValue;
    public Context context;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.storedValue = "";
        this.context = context;
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {

        Context c = this.context;
        boolean flag = (attrs != null);
            TypedArray typedArray = null;
        if (flag) {
            typedArray = c.obtainStyledAttributes(attrs, StyleableIds.CustomEditText);
        }
// Apply the common styling

        {
            setBackground(c.getDrawable(DrawableIds.ic_bg_common_editext_bg));
            int paddingH = (int)c.getResources().getDimension(R.dimen._8sdp);
            int paddingV = (int)c.getResources().getDimension(R.dimen._6sdp);
            // The dimension is read in pixels and truncated, then divided by density and rounded,
            // and setTextSize treats the result as sp; for example, 21 px at density 1.5 gives 14.
            setTextSize(Math.round((int)c.getResources().getDimension(R.dimen._14sdp) / this.context.getResources().getDisplayMetrics().density));
            setTextColor(c.getResources().getColor(ColorResources.black));
            setHintTextColor(c.getResources().getColor(ColorResources.gray_txt));
            setPadding( paddingH, paddingV, paddingH, paddingV);
            setTypeface(ResourcesCompat.getFont(this.context, FontIds.poppins_medium));
        }

        // No array exists when attrs was null, so recycle runs only for one that was obtained.
        if (typedArray != null) {
            typedArray.recycle();
        }

        // Add text change listener
        this.addTextChangedListener(new ViewTextWatcher(this, 1));
    }
    public String getStoredValue() {
        return storedValue;
    }

    /**
     * This constructor skips applyAttributes, so there is no styling or watcher, and storedValue
     * and context stay null.
     */
    public CustomEditText(Context context) {
        super(context);
    }

}
