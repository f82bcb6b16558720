package in.torvenor.sdk.gateway.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Observer for the loading flag; the UI update runs as a coroutine in the fragment's lifecycle
 * scope, so it is dropped once the lifecycle is destroyed.
 */
public final class WebviewLoadingObserver extends androidx.databinding.Observable.OnPropertyChangedCallback {
  public final WebviewFragment fragment;

  public WebviewLoadingObserver(WebviewFragment webviewFragment) {
    this.fragment = webviewFragment;
  }

  @Override
  public final void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
    WebviewFragment webviewFragment = this.fragment;
    LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(webviewFragment.getLifecycle());
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadingStateUpdate(sender, webviewFragment));
  }
}
