package in.torvenor.sdk.gateway.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Callbacks forwarded from the web view and chrome clients, so the hosting screen can react to
 * navigation, windows, permissions, file choosing and errors.
 */
public interface WebViewEventListener {
  /**
   * Returning true means the listener handled the navigation and the web view should not load it.
   */
  boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);
  void shouldInterceptRequest(WebResourceRequest request, WebResourceResponse response);
  void onPageStarted(WebView view, String url, Bitmap favicon);
  void onPageFinished(String url);
  void onCloseWindow();
  void onCreateWindow(Uri requestedUrl, Message resultMsg);
  void onSafeBrowsingHit(WebResourceRequest request, int threatType, SafeBrowsingResponse callback);
  void onRequestPermission(PermissionRequest request);
  void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);
  void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
  void onRenderProcessGone(WebView view, RenderProcessGoneDetail detail);
  /**
   * Error reports carry only the code, description and URL, not the web view itself.
   */
  void onReceivedError(int errorCode, String description, String failingUrl);
}
