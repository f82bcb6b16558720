package in.torvenor.sdk.gateway.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.D;

/**
 * Observer for the loading flag; the UI update runs as a coroutine in the fragment's lifecycle
 * scope, so it is dropped once the lifecycle is destroyed.
 */
public final class WebviewLoadingObserver extends androidx.databinding.g {
  public final WebviewFragment fragment;

  public WebviewLoadingObserver(WebviewFragment webviewFragment) {
    this.fragment = webviewFragment;
  }

  @Override
  public final void a(androidx.databinding.a sender) {
    WebviewFragment webviewFragment = this.fragment;
    LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(webviewFragment.getLifecycle());
    kotlinx.coroutines.scheduling.f dispatcher = D.a;
    kotlinx.coroutines.x.j(coroutineScope, kotlinx.coroutines.internal.n.a, new LoadingStateUpdate(sender, webviewFragment, null), 2);
  }
}
