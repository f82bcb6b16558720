package in.torvenor.sdk.gateway.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.D;

/**
 * Observer whose changes drive progress visibility; the work runs as a lifecycle-scoped coroutine
 * and stops when the fragment is destroyed.
 */
public final class WebviewStateObserver extends androidx.databinding.g {
  public final WebviewFragment fragment;

  public WebviewStateObserver(WebviewFragment webviewFragment) {
    this.fragment = webviewFragment;
  }

  @Override
  public final void a(androidx.databinding.a sender) {
    WebviewFragment webviewFragment = this.fragment;
    LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(webviewFragment.getLifecycle());
    kotlinx.coroutines.scheduling.f dispatcher = D.a;
    kotlinx.coroutines.x.j(coroutineScope, kotlinx.coroutines.internal.n.a, new ProgressVisibilityCoroutine(sender, webviewFragment, null), 2);
  }
}
