package com.pelrelor.merchant;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid of spanCount columns for the home icons. Items up to lastGridPosition take one cell each;
 * any item after it takes a whole row.
 */
public class SpanLayoutManager extends GridLayoutManager {

    public final int lastGridPosition;

    public SpanLayoutManager(Context context, final int spanCount, final int lastGridPosition) {
        super(context, spanCount);
        this.lastGridPosition = lastGridPosition;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position > lastGridPosition ? spanCount : 1;
            }
        });
    }
}
