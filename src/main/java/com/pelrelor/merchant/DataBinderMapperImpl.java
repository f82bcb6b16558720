package com.pelrelor.merchant;

import android.util.SparseIntArray;

import androidx.databinding.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding entry point that delegates all lookups to the mappers it returns.
 */
public class DataBinderMapperImpl extends c {
    static {
        new SparseIntArray(0);
    }

    /**
     * Registers the mapper of the data binding base adapters library.
     */
    @Override
    public final List<c> a() {
        ArrayList<c> result;
        // The capacity is 1 because exactly one dependent mapper is added.
        int initialCapacity = 1;
        result = new ArrayList<>(initialCapacity);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
