/*
 * Lists suggestion rows for a KMPAutoComplTextView. Each row is a padded TextView styled from the
 * owning view's colours and text size, with the matched span highlighted. Count and filtering use
 * items, but getView reads each row from the view's suggestions list at the same index, so that
 * list must hold at least getCount() entries. getFilter lazily creates a single mode-0
 * AdapterFilter, which passes items through unchanged.
 */
package com.norvalia.kmpautotextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionAdapter extends BaseAdapter implements Filterable {
    public final KMPAutoComplTextView view;
    public AdapterFilter filter;
    public final Context context;
    public ArrayList items = null;

    public SuggestionAdapter(KMPAutoComplTextView autoComplete, Context context, List<SuggestionItem> list) {
        this.view = autoComplete;
        this.context = context;
        // The adapter fills its own new list from the given one, so later additions to the
        // caller's list do not appear here.
        this.items = new ArrayList();
        this.items.addAll(list);
    }


    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int i) {
        return items == null ? null : items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (view == null) {
            viewHolder = new ViewHolder();
            var textView = new TextView(context);
            // 10dp and 5dp converted to pixels
            int horizontalPadding = (int) (10.0f * this.view.getContext().getResources().getDisplayMetrics().density + 0.5f);
            int verticalPadding = (int) (5.0f * this.view.getContext().getResources().getDisplayMetrics().density + 0.5f);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            viewHolder.textView = textView;
            view = textView;
            // The holder is stored as the TextView's tag, so recycled rows reuse it without
            // creating and padding a new view.
            viewHolder.textView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        SuggestionItem item = this.view.suggestions.get(i);
        SpannableString spannableString = new SpannableString(item.text);
        var textView = viewHolder.textView;
        TextView textView2 = null;
        int colorVal;
        if (this.view.textColor == null) {
            colorVal = KMPAutoComplTextView.defaultTextColor;
        } else {
            colorVal = this.view.textColor.getDefaultColor();
        }

        textView.setTextColor(colorVal);
        textView2 = viewHolder.textView;
        // text size is kept in pixels and converted to sp here
        float textSize = this.view.textSize == (float) 0 ? 14.0f : (float) (int) (this.view.textSize / this.view.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        textView2.setTextSize(textSize);

        int inclusiveEnd = item.start;
        // A start of -1 marks no match and shows plain text. Otherwise this variable is reused to
        // hold the highlight colour.
        if (-1 != inclusiveEnd) {
            if (this.view.highlightColor == null) {
                inclusiveEnd = KMPAutoComplTextView.defaultHighlightColor;
            } else {
                inclusiveEnd = this.view.highlightColor.getDefaultColor();
            }

            // Colours the characters from start up to but not including end. The inclusive start
            // means text inserted at start also takes the colour.
            spannableString.setSpan(new ForegroundColorSpan(inclusiveEnd), item.start, item.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.textView.setText(spannableString);
        } else {
            viewHolder.textView.setText(item.text);
        }

        return view;
    }

    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new AdapterFilter(this,0);
        }
        return this.filter;
    }

}
