package com.phonepe.intent.sdk.ui;

import android.net.Uri;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import in.torvenor.sdk.gateway.ui.WebViewEventListener;
import in.torvenor.sdk.gateway.viewmodel.WebViewModel;

/**
 * App code, not part of the PhonePe SDK: the chrome client of the gateway web view (kind 3). It
 * keeps the page progress in the view model and forwards windows, permissions and file choosing to
 * the view model's listener, looked up on every call like WebViewClientAdapter does.
 */
public final class b extends WebChromeClient {
    public final int kind;
    public final WebViewModel viewModel;

    public b(WebViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        viewModel.getProgress().set(newProgress);
    }

    @Override
    public final void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        if (webViewCallback != null) {
            webViewCallback.onCloseWindow();
        }
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        if (webViewCallback == null) {
            return false;
        }
        // The link that asked for the new window, read from the page's hit test.
        WebView.HitTestResult result = view.getHitTestResult();
        String extra = result != null ? result.getExtra() : null;
        webViewCallback.onCreateWindow(extra != null ? Uri.parse(extra) : null, resultMsg);
        return true;
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        if (webViewCallback != null) {
            viewModel.setCallbackPermissionRequest(request);
            webViewCallback.onRequestPermission(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        if (webViewCallback != null) {
            viewModel.setGeoLocationOrigin(origin);
            viewModel.setGeoLocationPermissionCallback(callback);
            webViewCallback.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        WebViewEventListener webViewCallback = viewModel.getWebViewCallback();
        if (webViewCallback == null) {
            return false;
        }
        viewModel.setFilePathCallback(filePathCallback);
        viewModel.setFileChooserParams(fileChooserParams);
        webViewCallback.onShowFileChooser(filePathCallback, fileChooserParams);
        return true;
    }
}
