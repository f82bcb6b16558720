/*
 * Serves as one WebViewClient for many screens, with mode choosing the behaviour and the type host
 * is cast to in each callback. On the report and receipt screens a finished page goes to the
 * Android print service. On the PhonePe TransactionActivity screen it remembers a qualifying page
 * URL, sends page-open analytics and may serve selected GET requests over its own HTTPS
 * connection. On the Eko screen links go to outside apps and k0 is shown or hidden around each
 * load. The two static fields are shared by every instance and are read only by the precache path.
 */
package com.nornenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvalia.AdapterLib.MixedRecyclerAdapter;
import com.norvalia.AdapterLib.ReportRecyclerAdapter;
import com.norvalia.BasePage;
import com.pelrelor.merchant.AepsReportList;
import com.pelrelor.merchant.FNAeps;
import com.pelrelor.merchant.FinoMATM_Rptinput;
import com.pelrelor.merchant.TrnReportRceipt;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.ui.TransactionActivity;

import in.co.eko.ekopay.EkoPayActivity;
import in.torvenor.sdk.gateway.ui.WebviewFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class SwitchableWebViewClient extends WebViewClient {

    // selects which screen or SDK flow this client serves
    public final int mode;
    /**
     * Its runtime type must match mode: for example mode 4 needs an AepsReportList and mode 8 a
     * TransactionActivity; a mismatch fails with ClassCastException in the first callback that
     * casts it.
     */
    public final Object host;

    public SwitchableWebViewClient(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Fixes mode 4 and keeps only the report list; the adapter argument is not stored, so mode 5,
     * which reaches the report list through a MultiViewAdapter host, must be built with the other
     * constructor.
     */
    public SwitchableWebViewClient(com.solritra.dmrcmnmoneytransfer.adapter.MultiViewAdapter multiViewAdapter, AepsReportList aepsReportList) {
        this.mode = 4;
        this.host = aepsReportList;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only mode 9 changes link handling; every other mode keeps the default WebView behaviour.
        switch (mode) {
            case 9 -> {
                Uri uri = Uri.parse(url);
                String line = uri.getHost();
                // In mode 9 every URL goes to whichever app handles ACTION_VIEW, and returning
                // true stops the WebView from loading it itself.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                ((EkoPayActivity) host).startActivity(i);
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Modes 0 to 7 print the finished page through the PrintManager of a Context reached from
        // host, each job named Document with default attributes; they differ only in how that
        // Context is found and whether the BasePage progress is dismissed afterwards.
        switch (mode) {
            case 0 -> {
                PrintManager printManager = (PrintManager) ((Context) ((ReportRecyclerAdapter) host).context).getSystemService(Context.PRINT_SERVICE);
                printManager.print("Document", view.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                return;

            }
            case 1 -> {
                PrintManager printManager = (PrintManager) ((ReportAdapter) host).serviceReport.getSystemService(Context.PRINT_SERVICE);
                printManager.print("Document", view.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                return;

            }
            case 2 -> {
                PrintManager printManager = (PrintManager) ((NPAdharpay) host).getSystemService(Context.PRINT_SERVICE);
                printManager.print("Document", view.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                return;

            }
            case 3 -> {
                // Here host is an adapter whose target field holds the FinoMATM_Rptinput screen
                // that supplies the print service.
                PrintManager printManager = (PrintManager) ((FinoMATM_Rptinput) ((MixedRecyclerAdapter) host).target).getSystemService(Context.PRINT_SERVICE);
                printManager.print("Document", view.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                BasePage.dismissProgress();
                return;

            }
            case 4 -> {
                PrintManager printManager = (PrintManager) ((AepsReportList) host).getSystemService(Context.PRINT_SERVICE);
                printManager.print("Document", view.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                BasePage.dismissProgress();
                return;

            }
            case 5 -> {
                // Same screen as mode 4, reached through the host field of a MultiViewAdapter
                // instead of directly.
                PrintManager printManager = (PrintManager) ((AepsReportList) ((com.solritra.dmrcmnmoneytransfer.adapter.MultiViewAdapter) host).host).getSystemService(Context.PRINT_SERVICE);
                printManager.print("Document", view.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                BasePage.dismissProgress();
                return;

            }
            case 6 -> {
                PrintManager printManager = (PrintManager) ((FNAeps) host).getSystemService(Context.PRINT_SERVICE);
                printManager.print("Document", view.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                return;

            }
            case 7 -> {
                PrintManager printManager = (PrintManager) ((TrnReportRceipt) host).getSystemService(Context.PRINT_SERVICE);
                // This prints the static TrnReportRceipt.webView rather than the view passed in.
                // The static field is then cleared, so a second page finish in this mode prints
                // nothing.
                if (TrnReportRceipt.webView == null) {
                    return;
                }
                printManager.print("Document", TrnReportRceipt.webView.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                // Progress is dismissed only when a print was started; the early return above
                // leaves it untouched.
                BasePage.dismissProgress();
                TrnReportRceipt.webView = null;
                return;

            }
            case 8 -> {
                // When host's s0 or the URL is null, all mode-8 handling is skipped.
                jmbjl.b session = ((TransactionActivity) host).s0;
                if (session != null && url != null) {
                    // An empty URL skips the remembering step but still reaches the analytics step
                    // below.
                    if (url.length() != 0) {
                        Locale locale = Locale.ROOT;
                        try {
                            // only https PhonePe pages without script in the URL are remembered
                            if (kotlin.text.StringsKt.startsWith(url.toLowerCase(locale), "https://", false)
                                    && new URL(url).getHost().endsWith(".phonepe.com")
                                    && !kotlin.text.StringsKt.contains(url.toLowerCase(locale), "javascript", false)) {
                                session.d_3 = url;
                            }
                        } catch (MalformedURLException e) {
                            // A malformed URL escapes as the original MalformedURLException,
                            // unchecked through rethrow.
                            throw rethrow(e);
                        }
                    }
                    // With session.b set, one DEBIT_WEBVIEW_OPENING_SUCCESS event carrying the url
                    // as its only parameter is built and sent; any exception while doing so is
                    // logged and swallowed so page handling continues.
                    if (session.b != null) {
                        Map<String, String> params = Collections.singletonMap("url", url);
                        try {
                            krrvc.b analytics = (krrvc.b) jmjou.i.c().e(krrvc.b.class);
                            rmqfk.o event = analytics.b("DEBIT_WEBVIEW_OPENING_SUCCESS");
                            for (Map.Entry<String, String> entry : params.entrySet()) {
                                String key = entry.getKey();
                                event.c(entry.getValue(), key);
                            }
                            analytics.a(event);
                        } catch (Exception e) {
                            _COROUTINE.CommonUtils.logException("EventDebug", "error in send event", e);
                        }
                    } else {
                        // Passes 9 here, where onPageStarted passes 8 for the same null session.b
                        // case.
                        okhttp3.internal.platform.l.v(krrvc.l.TRANSACTION_VIEW_NOT_FOUND, 9);
                    }
                }
                return;

            }
            case 9 -> {
                if (((EkoPayActivity) host).k0 != null && ((EkoPayActivity) host).k0.isShowing()) {
                    ((EkoPayActivity) host).k0.dismiss();
                }
                return;

            }
            default -> {
                ((WebviewFragment) host).getViewModel().getLoading().set(false);
                return;

            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (mode) {
            // Mirrors the mode-8 analytics in onPageFinished but sends
            // DEBIT_WEBVIEW_OPENING_STARTED and has no URL remembering step.
            case 8 -> {
                jmbjl.b session = ((TransactionActivity) host).s0;
                if (session != null && url != null) {
                    if (session.b != null) {
                        Map<String, String> params = Collections.singletonMap("url", url);
                        try {
                            krrvc.b analytics = (krrvc.b) jmjou.i.c().e(krrvc.b.class);
                            rmqfk.o event = analytics.b("DEBIT_WEBVIEW_OPENING_STARTED");
                            for (Map.Entry<String, String> entry : params.entrySet()) {
                                String key = entry.getKey();
                                event.c(entry.getValue(), key);
                            }
                            analytics.a(event);
                        } catch (Exception e) {
                            _COROUTINE.CommonUtils.logException("EventDebug", "error in send event", e);
                        }
                    } else {
                        okhttp3.internal.platform.l.v(krrvc.l.TRANSACTION_VIEW_NOT_FOUND, 8);
                    }
                }
                return;

            }
            case 9 -> {
                EkoPayActivity activity = (EkoPayActivity) host;
                // k0 is shown only when the activity was started for a result, that is
                // getCallingActivity is non-null; onPageFinished dismisses it again if it is
                // showing.
                if (activity.getCallingActivity() != null) {
                    activity.k0.show();
                }
                return;

            }
            // All other modes, including the printing modes 0 to 7, keep the default start
            // handling.
            default -> super.onPageStarted(view, url, favicon);

        }

    }

    // path suffixes of requests that may be served through the precache connection
    public static ArrayList<String> interceptPaths;
    /**
     * Gate for the whole interception path; while false, mode 8 logs that precache is disabled and
     * every request uses the default loader. Both static fields are shared by all instances, and
     * interceptPaths must be set before a mode-8 page loads with precache on, since it is read
     * without a null check.
     */
    public static boolean precacheEnabled;

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        // Only mode 8 can return its own response; every other mode and every fallback returns the
        // default so the WebView fetches the resource normally.
        switch (mode) {
            case 8 -> {
                if (!precacheEnabled) {
                    _COROUTINE.CommonUtils.logInfo("WEB_VIEW_CLIENT", "Precache has been disabled either by merchant or config");
                    break;
                }

                // extract the service locator first
                final jmjou.g serviceLocator;
                // If obtaining the service locator throws PhonePeInitException, the error is
                // logged and the request is left to the default loader.
                try {
                    serviceLocator = jmjou.i.c();
                } catch (PhonePeInitException e) {
                    _COROUTINE.CommonUtils.logException("WEB_VIEW_CLIENT", e.getMessage(), e);
                    return super.shouldInterceptRequest(view, request);
                }

                // Requests with a missing view, request or URL, any POST (matched as the exact
                // string POST), or a failed locator check are never intercepted.
                if (view == null || request == null || request.getUrl() == null
                        || request.getMethod().matches("POST") || !okhttp3.internal.platform.d.y(serviceLocator)) {
                    return super.shouldInterceptRequest(view, request);
                }
                final Uri url = request.getUrl();
                String path = url.getPath();
                boolean allow = false;
                // A request qualifies when its path ends with any listed suffix; e.g. with a
                // suffix .js, /static/app.js qualifies and /static/app.json does not. The loop
                // keeps scanning after a match, which does not change the result.
                for (int i = 0; i < interceptPaths.size(); i++) {
                    if (path.endsWith(interceptPaths.get(i))) {
                        allow = true;
                    }
                }

                if (!allow) {
                    _COROUTINE.CommonUtils.logVerbose("WEB_VIEW_CLIENT", String.format("request check 2 = {url:%s, method:%s} is not a valid candidate for interception", url, request.getMethod()));
                } else {
                    try {
                        // allow is reused: set true here so setUseCaches(true) lets the connection
                        // use the HTTP cache, then cleared below if the content type is missing.
                        allow = true;
                        final URL webResourceUrl = new URL(url.toString());
                        final HttpsURLConnection connection = (HttpsURLConnection) webResourceUrl.openConnection();
                        // The cast to HttpsURLConnection assumes an https URL; an http URL fails
                        // the cast and ends in the catch below, falling back to the default
                        // loader.
                        connection.setSSLSocketFactory(new qwsnv.c());
                        connection.setRequestMethod(request.getMethod());
                        connection.setUseCaches(allow);
                        connection.connect();

                        int responseCode = connection.getResponseCode();
                        // Only 2xx and 3xx statuses are served from this connection; any other
                        // status falls back to the default loader.
                        if (responseCode >= 200 && responseCode < 400) {
                            final String contentType = connection.getContentType();
                            if (contentType == null) {
                                allow = false;
                            }

                            if (allow) {
                                // contentType is non-null here because allow was cleared
                                // otherwise. It is split on the exact text "; charset=":
                                // text/html; charset=ISO-8859-1 gives text/html and ISO-8859-1,
                                // text/css gives text/css and UTF-8, and text/html;charset=x
                                // without the space stays whole as the mime type with UTF-8.
                                int indexOf = contentType.indexOf("; charset=");
                                String mimeType = indexOf >= 0 ? contentType.substring(0, indexOf) : contentType;
                                String encoding = indexOf < 0 ? "UTF-8" : contentType.substring(indexOf + "; charset=".length());
                                _COROUTINE.CommonUtils.logVerbose("WEB_VIEW_CLIENT", webResourceUrl.toString());
                                // The body streams straight from the open connection, which is not
                                // closed here, so the WebView reads it as it loads.
                                return new WebResourceResponse(mimeType, encoding, connection.getInputStream());
                            } else {
                                _COROUTINE.CommonUtils.logError("WEB_VIEW_CLIENT", "failed to intercept request because of either content_type is null or invalid. content_type = {" + contentType + "}");
                                return super.shouldInterceptRequest(view, request);
                            }
                        } else {
                            return super.shouldInterceptRequest(view, request);
                        }
                    } catch (Exception e) {
                        // Any exception while connecting or reading the response is logged, and
                        // the request then falls through to the default loader below.
                        _COROUTINE.CommonUtils.logError("WEB_VIEW_CLIENT", "failed to intercept the request, because of throwable = {" + e.getMessage() + "}");
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
