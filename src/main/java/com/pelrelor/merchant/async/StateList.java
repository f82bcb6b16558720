/*
 * Keeps the Context given at construction and does nothing else.
 */
package com.pelrelor.merchant.async;

import android.content.Context;

public class StateList {

    private final Context context;

    public StateList(Context context) {
        this.context = context;

    }

}
