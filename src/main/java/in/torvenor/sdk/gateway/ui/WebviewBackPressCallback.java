package in.torvenor.sdk.gateway.ui;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import in.torvenor.sdk.gateway.databinding.TorvenorLayoutBinding;

/**
 * Back-press handling, enabled from construction: it closes an open overlay first, then steps back
 * through web history, and otherwise asks to cancel.
 */
public final class WebviewBackPressCallback extends OnBackPressedCallback {
  public final WebviewFragment fragment;

  public WebviewBackPressCallback(WebviewFragment webviewFragment) {
    super(true);
    this.fragment = webviewFragment;
  }

  @Override
  public final void handleOnBackPressed() {
      boolean canGoBack = false;
      WebviewFragment webviewFragment = this.fragment;

      TorvenorLayoutBinding binding = webviewFragment.getBinding();
      // The overlay path runs only when an overlay exists and has child views; otherwise back goes
      // to navigation.
      if ((binding != null ? binding.overlayLayout : null) == null || webviewFragment.getBinding().overlayLayout.getChildCount() <= 0) {
          // On a page that is the SDK's own, web history is skipped and the cancel prompt is shown
          // at once.
          if (!webviewFragment.isTorvenorPage()) {
              TorvenorLayoutBinding binding2 = webviewFragment.getBinding();
              if (binding2 != null && binding2.webView.canGoBack()) {
                  canGoBack = true;
              }
              if (canGoBack) {
                  TorvenorLayoutBinding binding3 = webviewFragment.getBinding();
                  if (binding3 != null) {
                      binding3.webView.goBack();
                  }
                  return;
              }
          }
          webviewFragment.showCancel();
          return;
      }

      TorvenorLayoutBinding overlayBinding = webviewFragment.getBinding();
      if (overlayBinding != null) {
          overlayBinding.overlayLayout.removeAllViews();
      }
      // Closing the overlay also clears loading and forces progress to 100 so no indicator stays
      // visible.
      webviewFragment.getViewModel().getLoading().set(false);

      androidx.databinding.ObservableInt progress = webviewFragment.getViewModel().getProgress();
      // Notifying only when the value changes avoids extra observer callbacks.
      progress.set(100);
      WebView webViewPopup = webviewFragment.getWebViewPopup();
      if (webViewPopup != null) {
          // Closing the overlay also destroys the popup web view.
          webViewPopup.destroy();
      }
  }
}
