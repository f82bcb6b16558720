package com.norvalia.kmpautotextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.norvalia.ViewTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-complete field that matches the typed text anywhere inside each suggestion (KMP search in
 * ViewTextWatcher mode 3) and highlights the matched part in the dropdown.
 */
public class KMPAutoComplTextView extends AppCompatAutoCompleteTextView {
    public static int defaultTextColor = Color.parseColor("#80000000");
    public static int defaultHighlightColor = Color.parseColor("#FF4081");

    public ColorStateList textColor;
    public ColorStateList highlightColor;
    public float textSize;
    public boolean ignoreCase = true;
    // every suggestion, as set by setDatas
    public ArrayList dataItems;
    // the suggestions that match the typed text, with their match range
    public ArrayList<SuggestionItem> suggestions = new ArrayList<>();
    public SuggestionAdapter adapter;
    public SuggestionListener listener;

    public KMPAutoComplTextView(Context context) {
        this(context, null);
    }

    public KMPAutoComplTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public KMPAutoComplTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new ViewTextWatcher(this, 3));
        setOnItemClickListener(new ItemClickHandler(this, 0));
    }

    public void setDatas(List<String> list) {
        dataItems = new ArrayList();
        ArrayList<SuggestionItem> items = new ArrayList<>();
        if (list != null) {
            for (String text : list) {
                SuggestionItem item = new SuggestionItem();
                item.text = text;
                item.start = -1;
                items.add(item);
            }
        }
        dataItems.addAll(items);
        suggestions = new ArrayList<>(items);
        adapter = new SuggestionAdapter(this, getContext(), list == null ? new ArrayList<>() : new ArrayList<>(items));
        adapter.items.clear();
        if (list != null) {
            adapter.items.addAll(list);
        }
        setAdapter(adapter);
    }

    public void setOnPopupItemClickListener(SuggestionListener listener) {
        this.listener = listener;
    }
}
