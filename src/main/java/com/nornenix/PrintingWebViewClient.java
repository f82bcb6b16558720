/*
 * Prints each page the WebView finishes loading. onPageFinished asks the system print service to
 * print the WebView's content as a job named "Document" with default attributes, and
 * shouldOverrideUrlLoading keeps navigation inside the WebView. Both callbacks branch on classId,
 * but every branch does the same thing.
 */
package com.nornenix;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PrintingWebViewClient extends WebViewClient {
    public final int classId;
    public final NPAeps aeps;

    public PrintingWebViewClient(NPAeps aeps, int i) {
        super();
        this.classId = i;
        this.aeps = aeps;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        // The NPAeps instance serves as the Context for looking up the print service.
        Context context = this.aeps;
        switch (this.classId) {
            case 0: {
                int i = NPAeps.DEFAULT_FLAG;
                PrintManager printManager = (PrintManager) context.getSystemService("print");
                // This runs on every page finish, so each load or reload in this WebView starts
                // another print job.
                printManager.print("Document", webView.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                return;
            }
            default: {
                int i2 = NPAeps.DEFAULT_FLAG;
                PrintManager printManager2 = (PrintManager) context.getSystemService("print");
                printManager2.print("Document", webView.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                return;
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning false lets the WebView load the URL itself instead of passing it to another
        // app.
        switch (this.classId) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
