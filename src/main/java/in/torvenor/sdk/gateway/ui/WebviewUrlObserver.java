package in.torvenor.sdk.gateway.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.D;

/**
 * Passes a changed URL value to the fragment through a coroutine tied to the fragment's lifecycle.
 */
public final class WebviewUrlObserver extends androidx.databinding.g {
  public final WebviewFragment fragment;

  public WebviewUrlObserver(WebviewFragment webviewFragment) {
    this.fragment = webviewFragment;
  }

  @Override
  public final void a(androidx.databinding.a sender) {
    // The sender is assumed to be a string observable field; any other type throws
    // ClassCastException.
    String url = (String) ((androidx.databinding.j) sender).b;
    WebviewFragment webviewFragment = this.fragment;
    LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(webviewFragment.getLifecycle());
    kotlinx.coroutines.scheduling.f dispatcher = D.a;
    kotlinx.coroutines.x.j(coroutineScope, kotlinx.coroutines.internal.n.a, new UrlChangeUpdate(webviewFragment, url, null), 2);
  }
}
