/*
 * Linear layout manager that reports it can never scroll vertically, so a RecyclerView using it
 * does no vertical scrolling of its own.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLinearLayoutManager extends LinearLayoutManager {

    public NonScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
