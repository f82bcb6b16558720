package in.torvenor.sdk.gateway.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.D;

/**
 * Reads the integer progress when it changes and hands it to the fragment on a lifecycle-scoped
 * coroutine.
 */
public final class WebviewProgressObserver extends androidx.databinding.g {
  public final WebviewFragment fragment;

  public WebviewProgressObserver(WebviewFragment webviewFragment) {
    this.fragment = webviewFragment;
  }

  @Override
  public final void a(androidx.databinding.a sender) {
    // The sender must be an integer observable field, or this cast throws.
    int progress = ((androidx.databinding.k) sender).b;
    WebviewFragment webviewFragment = this.fragment;
    LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(webviewFragment.getLifecycle());
    kotlinx.coroutines.scheduling.f dispatcher = D.a;
    kotlinx.coroutines.x.j(coroutineScope, kotlinx.coroutines.internal.n.a, new ProgressUpdateCoroutine(webviewFragment, progress, null), 2);
  }
}
