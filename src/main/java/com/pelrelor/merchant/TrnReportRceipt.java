/*
 * Shows a receipt page in a WebView. It runs ReceiptLoadTask, waits for the path it returns, and
 * when that path is non-empty appends it to the portal base to form the static receiptUrl. It then
 * shows a progress dialog and loads the page through SwitchableWebViewClient with mode 7.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.webkit.WebView;

import com.norvalia.BasePage;
import com.nornenix.SwitchableWebViewClient;

public class TrnReportRceipt extends BaseActivity {
    /**
     * Built once at class load from the static value it appends.
     */
    public static final String RECEIPT_URL = "https://merchant-portal.example/fronttest/CommonTrnRep.aspx?Call=SETR&TID=197&MID=" + okhttp3.internal.platform.d.t;
    public static String receiptUrl;
    public static WebView webView;
    public String receiptPath = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(LayoutRes.activity_aepsreport_rceipt);

        getIntent();

        webView = findViewById(ViewIds.web_viewfaq);

        // The path is waited for, so it is the one of this opening.
        try {
            // Any exception while running or waiting for the task sets the path to empty, so no
            // page is loaded.
            receiptPath = new ReceiptLoadTask(1).execute().get();
        } catch (Exception e) {
            receiptPath = "";
        }

        // An empty path leaves the WebView blank and shows no progress dialog.
        if (!receiptPath.equals("")) {
            receiptUrl = "https://merchant-portal.example/fronttest/" + receiptPath;
            BasePage.showProgress(this);
            webView.setWebViewClient(new SwitchableWebViewClient(this, 7));
            // The URL is passed through AndroidNetworking.target before loading.
            webView.loadUrl(com.androidnetworking.AndroidNetworking.target(receiptUrl));
        }


    }
}
