package in.torvenor.sdk.gateway.ui;

import android.os.CountDownTimer;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.torvenor.sdk.gateway.databinding.TorvenorLayoutBinding;

/**
 * Timeout for page loads: fires once after 40 seconds and ignores its ticks.
 */
public final class WebviewTimeoutTimer extends CountDownTimer {
  public final WebviewFragment fragment;

  public WebviewTimeoutTimer(WebviewFragment webviewFragment) {
    // 40000 ms total with a 10000 ms tick interval, so onTick would run about four times.
    super(40000L, 10000L);
    this.fragment = webviewFragment;
  }

  @Override
  public final void onFinish() {
    TorvenorLayoutBinding binding = this.fragment.getBinding();
    SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.refreshLayout : null;
    if (swipeRefreshLayout != null) {
      // Refresh is re-enabled so the user can retry by swiping after the timeout.
      swipeRefreshLayout.setEnabled(true);
    }
    TorvenorLayoutBinding binding2 = this.fragment.getBinding();
    if (binding2 != null) {
      WebView webView = binding2.webView;
      if (webView != null) {
        webView.stopLoading();
      }
    }
    // Reports the timeout through the normal web view error path.
    this.fragment.showWebViewError(-8, "net::ERR_CONNECTION_TIMED_OUT");
  }

  @Override
  public final void onTick(long millisUntilFinished) {
  }
}
