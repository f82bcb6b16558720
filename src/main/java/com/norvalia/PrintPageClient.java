/*
 * WebViewClient that prints the loaded page. Once loading finishes, the WebView is handed to the
 * system print service as a job named "Document" with default attributes, and the shared progress
 * dialog is closed. Both type branches do the same thing, and the BasePage argument is not stored.
 */
package com.norvalia;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PrintPageClient extends WebViewClient {

    public final int type;
    public final Context context;

    public PrintPageClient(BasePage basePage, Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, String urlLink) {

        switch (type) {
            case 0:

                // Returning false lets the WebView load every link itself.
                return false;
            default:
                return false;

        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {

        switch (type) {
            case 0:
                PrintManager printManager;
                printManager = (PrintManager) this.context.getSystemService(Context.PRINT_SERVICE);
                // Printing waits for onPageFinished so that the adapter is made from the loaded
                // content.
                printManager.print("Document", webView.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                BasePage.dismissProgress();
                return;
            default:
                printManager = (PrintManager) this.context.getSystemService(Context.PRINT_SERVICE);
                printManager.print("Document", webView.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                BasePage.dismissProgress();
                return;
        }
    }
}
