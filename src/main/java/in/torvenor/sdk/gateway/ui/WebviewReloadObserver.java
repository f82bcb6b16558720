package in.torvenor.sdk.gateway.ui;

/**
 * When the observed value changes, the fragment loads its current URL again.
 */
public final class WebviewReloadObserver extends androidx.databinding.Observable.OnPropertyChangedCallback {
  public final WebviewFragment fragment;

  public WebviewReloadObserver(WebviewFragment webviewFragment) {
    this.fragment = webviewFragment;
  }

  @Override
  public final void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
    this.fragment.loadWebviewWithGivenUrl();
  }
}
