/*
 * WebViewClient that prints a page through RecordAdapter.print once the page finishes loading.
 * Every variant behaves the same way: links load inside the WebView, and the finished page is sent
 * to print.
 */
package com.nornenix.adpter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PrintPageClient extends WebViewClient {
    public final int variant;
    public final RecordAdapter adapter;

    public PrintPageClient(RecordAdapter recordAdapter, int i) {
        this.variant = i;
        this.adapter = recordAdapter;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.variant) {
            case 0:
                // Returning false lets the WebView load the URL itself.
                return false;
            default:
                return false;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        RecordAdapter recordAdapter = this.adapter;
        switch (this.variant) {
            case 0:
                // Printing waits for onPageFinished, so the print adapter sees fully loaded
                // content.
                RecordAdapter.print(recordAdapter, webView);
                return;
            default:
                RecordAdapter.print(recordAdapter, webView);
                return;
        }
    }
}
