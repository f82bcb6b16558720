/*
 * Forwards WebView client events to the listener held by the view model, reading it again on each
 * event so it can be set or cleared at any time, and skipping the forward when it is null. A
 * finished page also clears the model's loading flag before the listener is told. Return values
 * stay with the adapter: intercepted requests pass the superclass response through, URL overrides
 * default to false, and a lost render process is always reported as handled.
 */
package in.torvenor.sdk.gateway.viewmodel;

import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.torvenor.sdk.gateway.ui.WebViewEventListener;

public final class WebViewClientAdapter extends WebViewClient {

    /**
     * Source of both the loading flag and the event listener; the adapter keeps no other state.
     */
    public final WebViewModel viewModel;

    public WebViewClientAdapter(WebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Cleared even when no listener is set, so loading state does not depend on a listener
        // being present.
        viewModel.getLoading().set(false);

        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        if (webViewCallback != null) {
            webViewCallback.onPageFinished(url);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        if (webViewCallback != null) {
            webViewCallback.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The listener sees this response but cannot change it; its return value, if any, is
        // ignored and the superclass response is returned.
        WebResourceResponse response = super.shouldInterceptRequest(view, request);

        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        if (webViewCallback != null) {
            webViewCallback.shouldInterceptRequest(request, response);
        }

        return response;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        if (webViewCallback != null) {
            // A null request reaches the listener as the text "null", because String.valueOf turns
            // the null Uri into that string.
            webViewCallback.onReceivedError(error.getErrorCode(), error.getDescription().toString(), String.valueOf(request == null ? null : request.getUrl()));
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        // Without a listener the WebView handles the URL itself.
        return webViewCallback != null
                ? webViewCallback.shouldOverrideUrlLoading(view, request)
                : false;
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        if (webViewCallback != null) {
            webViewCallback.onRenderProcessGone(view, detail);
        }
        // Returning true tells the WebView the crash was handled, so the app process is not
        // killed; this holds even without a listener.
        return true;
    }

    @Override
    public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        super.onSafeBrowsingHit(view, request, threatType, callback);

        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        if (webViewCallback != null) {
            webViewCallback.onSafeBrowsingHit(request, threatType, callback);
        }
    }
}
