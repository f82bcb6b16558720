/*
 * Styles an edit text in code with dp-based padding and height, a drawable background, and 16sp
 * medium sans-serif text in fixed text and hint colours. It also attaches a ViewTextWatcher with
 * the argument 10. A measure override keeps the left and right padding at 8dp or more.
 */
package com.nornenix.customEditTextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.norvalia.ViewTextWatcher;
import com.nornenix.ColorResources;
import com.nornenix.DrawableIds;

// File: NPCustomEditText.java
public class NPCustomEditText extends AppCompatEditText {

    public String storedValue = "";

    public NPCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setPaddingRelative(dpToPx(8), dpToPx(10), dpToPx(8), dpToPx(10));

        // UI styling
        setBackground(ContextCompat.getDrawable(context, DrawableIds.np_edittext_background));
        setHeight(dpToPx(50));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(ContextCompat.getColor(context, ColorResources.black));
        setHintTextColor(ContextCompat.getColor(context, ColorResources.npgray));
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        addTextChangedListener(new ViewTextWatcher(this, 10));
    }

    // 🔢 Convert dp to px
    public final int dpToPx(float dp) {
        // Multiplies by the display density and truncates, so at density 1.5, 10dp gives 15px and
        // 8.5dp gives 12px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public String getStoredValue() {
        return storedValue;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int padding = dpToPx(8);
        // Restores the 8dp minimum if a layout or style reduced the horizontal padding. At density
        // 2, a left padding of 10px becomes 16px, while top and bottom stay as they were.
        if (getPaddingLeft() < padding || getPaddingRight() < padding) {
            setPadding(Math.max(getPaddingLeft(), padding), getPaddingTop(),
                    Math.max(getPaddingRight(), padding), getPaddingBottom());
        }
    }
}
