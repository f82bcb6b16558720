/*
 * Keeps link navigation inside the WebView. Every branch loads the clicked URL in the same view
 * and returns true, so the action code does not change the result.
 */
package com.pelrelor.merchant;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadWebViewClient extends WebViewClient {
    public final int action;

    public UrlLoadWebViewClient(int action) {
        this.action = action;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (action) {
            case 0:
                // Returning true tells the WebView that the URL was handled, so no other app is
                // asked to open it.
                view.loadUrl(url);
                return true;
            case 1:
                view.loadUrl(url);
                return true;
            default:
                view.loadUrl(url);
                return true;
        }
    }
}
