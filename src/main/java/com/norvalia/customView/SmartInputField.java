/*
 * Builds a labelled text input: a vertical layout holding a label, an AutoCompleteTextView and an
 * error text, all inflated from one layout. The constructor binds the views and rejects a layout
 * whose input is not an AutoCompleteTextView. It then styles the input from CustomEditText
 * attributes or from fixed defaults, and attaches a ViewTextWatcher last. Text, input type,
 * adapter, item clicks and drawables are forwarded to the input, while setHint and setError write
 * to the label and error views.
 */
package com.norvalia.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.trusted.a;
import androidx.core.content.ContextCompat;

import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.norvalia.ViewTextWatcher;
import com.norvalia.autoCompAdapter.BaseAutoCompAdapter;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StyleableIds;

import java.util.ArrayList;

/**
 * Reusable custom input field view combining a label, input field, and error message.
 * Includes support for hint, input text, validation error, and autocomplete adapter.
 *
 */
public class SmartInputField extends LinearLayout {

    //local list
    public final ArrayList<TextWatcher> textChangeListeners = new ArrayList<>();

    // UI components
    public final TextView labelView, errorView;
    public final AutoCompleteTextView inputField;


    public SmartInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation 1 is vertical, so the inflated children stack top to bottom.
        setOrientation(1);
        // attachToRoot true adds the inflated views under this layout, which the following
        // findViewById calls rely on.
        LayoutInflater.from(context).inflate(
                LayoutIds.view_labeled_edittext, this, true);

        // Bind views
        labelView = (TextView)findViewById(ResourceIds.labelText);
        errorView = (TextView)findViewById(ResourceIds.errorText);
        View editText = findViewById(ResourceIds.inputEditText);
        // instanceof is false for null too, so a missing inputEditText also throws.
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new IllegalStateException("inputEditText must be EditText or AutoCompleteTextView");
        }
        inputField = (AutoCompleteTextView) editText;

// Defaults
        String hint = "Label";
        // Fallback size of 14 sp in pixels: scaledDensity 2 gives 14*2+0.5 = 28.5, truncated to
        // 28.
        int textSize = (int)(14 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        int intColor = ContextCompat.getColor(context, ColorResources.black_effective);
        int maxLength = 100;
        int inputType = InputType.TYPE_CLASS_TEXT;
        // 10 dp in pixels, used on all four sides; for example, density 3 gives 30.5, truncated to
        // 30.
        int padding = (int)(10 * context.getResources().getDisplayMetrics().density + 0.5f);
        Drawable background = ContextCompat.getDrawable(context, DrawableIds.ic_bg_common_editext_bg);
        boolean flag1 = attrs != null;
        if (flag1) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, StyleableIds.CustomEditText);
            hint = typedArray.getString(StyleableIds.CustomEditText_android_hint);
            // getString returns null for an unset hint, and TextUtils.isEmpty covers both null and
            // empty, falling back to "Label".
            labelView.setText(!TextUtils.isEmpty(hint) ? a.B(hint, ":") : "Label");
            // The hint text is shown only in the label, so the input's own hint is cleared.
            inputField.setHint("");
            // Unit 0 is pixels, which matches getDimension's pixel result and the pixel fallback
            // computed above.
            inputField.setTextSize(0, typedArray.getDimension( StyleableIds.CustomEditText_android_textSize, textSize));
            maxLength = typedArray.getInt(StyleableIds.CustomEditText_android_maxLength, maxLength);
            // setFilters replaces any existing filters with this single length limit, which is 100
            // characters when the attribute is unset.
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            inputField.setTextColor(intColor);
            inputField.setBackground(background);
            inputField.setInputType(typedArray.getInt(StyleableIds.CustomEditText_android_inputType, inputType));
            // The end icon (the password's show and hide) sits at the input's right.
            inputField.setCompoundDrawablesWithIntrinsicBounds(null, null, typedArray.getDrawable(StyleableIds.CustomEditText_android_drawableEnd), null);
            inputField.setPadding(padding, padding, padding, padding);
            typedArray.recycle();

        } else {
            labelView.setText("Label");
            // Without attributes, the size is 14 in the default sp unit and no length filter is
            // set.
            inputField.setTextSize(14);
            inputField.setTextColor(intColor);
            inputField.setBackground(background);
            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
            inputField.setPadding(padding, padding, padding, padding);
        }
        inputField.addTextChangedListener(new ViewTextWatcher(this, 2) );
    }



    /**
     * Returns the input's drawables as left, top, right, bottom, so index 2 holds the end icon set
     * from drawableEnd.
     */
    @NonNull
    public Drawable[] getCompoundDrawables() {
       return  inputField.getCompoundDrawables();
    }

    public AutoCompleteTextView getInputField(){
        return this.inputField;
    }
    /**
     * Writes to the label, not the input's hint, replacing the text the constructor put there.
     */
    public void setHint(String hint){
        labelView.setText(hint);
    }
    public void setAdapter(BaseAutoCompAdapter adapter){
        AutoCompleteTextView autoCompInputField = getInputField();

        if(autoCompInputField != null){
            autoCompInputField.setAdapter(adapter);
        }
    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        AutoCompleteTextView autoCompInputField = getInputField();

        if(autoCompInputField != null){
            autoCompInputField.setOnItemClickListener(listener);
        }

    }
    public void setText(String str){
        inputField.setText(str);
    }
    public void setInputType(int inputType){
        inputField.setInputType(inputType);
    }
    public String getText() {
       // Returns a trimmed copy of the input; for example, "  abc " becomes "abc".
       return  inputField.getText().toString().trim() ;
    }


    public void setError(String message) {
        // The error view is made visible even for an empty message.
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
    }



}
