/*
 * Keeps every link inside the web view and, once a page finishes loading, hands the rendered page
 * to the system print service as a job named Document, then clears the progress indicator.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvalia.BasePage;

// WebViewClient that prints the page once the web view finishes loading.
public final class PrintWebViewClient extends WebViewClient {
    public final DMRCMNBasePage basePage;
    public final DMRCMNReportList reportList;

    public PrintWebViewClient(DMRCMNBasePage basePage, DMRCMNReportList reportList) {
        this.basePage = basePage;
        this.reportList = reportList;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load each URL itself rather than passing it to another
        // app.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ((PrintManager) reportList.getSystemService("print"))
                .print("Document", view.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
        BasePage.dismissProgress();
    }

}
