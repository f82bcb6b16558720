package in.torvenor.sdk.gateway.ui;

/**
 * When the observed value changes, the fragment loads its current URL again.
 */
public final class WebviewReloadObserver extends androidx.databinding.g {
  public final WebviewFragment fragment;

  public WebviewReloadObserver(WebviewFragment webviewFragment) {
    this.fragment = webviewFragment;
  }

  @Override
  public final void a(androidx.databinding.a sender) {
    this.fragment.loadWebviewWithGivenUrl();
  }
}
