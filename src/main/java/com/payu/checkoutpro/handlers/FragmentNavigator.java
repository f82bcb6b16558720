/*
 * Resolves a fragment off the main thread and hands it to the listener on the main thread.
 * navigate lazily starts a handler thread and posts to it. resolveFragment invokes the supplier on
 * the thread that calls it and posts the fragment to mainHandler. finishNavigation passes the
 * fragment to the listener and shuts the navigation thread down. The static steps take the
 * navigator as an argument and share its two handler fields.
 */
package com.payu.checkoutpro.handlers;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.j;
import com.payu.checkoutpro.listeners.FragmentListener;

import kotlin.jvm.functions.Function0;

public final class FragmentNavigator {

    public Handler mainHandler;

    public Handler navigationHandler;

    public FragmentListener<? super Fragment> listener;

    public FragmentNavigator(FragmentListener<? super Fragment> listener) {
        this.listener = listener;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void navigate(final Function0<? extends Fragment> supplier) {
        // Reuses a live navigation thread if there is one; otherwise starts one, and getLooper
        // blocks until that thread's looper is ready.
        if (navigationHandler == null) {
            HandlerThread handlerThread = new HandlerThread("payu_navigation_handler");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            navigationHandler = new Handler(looper);
        }

        Handler handler = navigationHandler;
        if (handler == null) {
            return;
        }
        handler.post(new j(5, supplier, this));
    }

    public static final void resolveFragment(Function0 supplier, FragmentNavigator navigator) {
        Fragment resolvedFragment = (Fragment) supplier.invoke();
        navigator.mainHandler.post(new j(4, navigator, resolvedFragment));
    }

    public static final void finishNavigation(FragmentNavigator navigator, Fragment resolvedFragment) {
        FragmentListener<? super Fragment> fragmentListener = navigator.listener;
        // A null listener only skips delivery; the navigation thread is still shut down below.
        if (fragmentListener != null) {
            fragmentListener.onFragmentResolved(resolvedFragment);
        }
        Handler handler = navigator.navigationHandler;
        if (handler == null) {
            return;
        }
        Looper looper = handler.getLooper();
        if (looper == null) {
            return;
        }
        // quitSafely lets already queued messages run; the handler field is cleared so the next
        // navigate call starts a new handler thread.
        looper.quitSafely();
        navigator.navigationHandler = null;
    }
}
