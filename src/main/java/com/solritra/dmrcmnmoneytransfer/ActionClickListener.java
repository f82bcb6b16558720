/*
 * Click handler that forwards every click to g() on the loader object it was built with, ignoring
 * the clicked view.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.view.View;

import com.airbnb.lottie.network.c;

public final class ActionClickListener implements View.OnClickListener {

    public final c loader;

    public ActionClickListener(c loader) {
        this.loader = loader;
    }

    @Override
    public final void onClick(View it) {
        loader.g();
    }
}
