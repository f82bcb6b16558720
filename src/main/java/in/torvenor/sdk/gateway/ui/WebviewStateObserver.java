package in.torvenor.sdk.gateway.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Observer whose changes drive progress visibility; the work runs as a lifecycle-scoped coroutine
 * and stops when the fragment is destroyed.
 */
public final class WebviewStateObserver extends androidx.databinding.Observable.OnPropertyChangedCallback {
  public final WebviewFragment fragment;

  public WebviewStateObserver(WebviewFragment webviewFragment) {
    this.fragment = webviewFragment;
  }

  @Override
  public final void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
    WebviewFragment webviewFragment = this.fragment;
    LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(webviewFragment.getLifecycle());
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressVisibilityCoroutine(sender, webviewFragment));
  }
}
