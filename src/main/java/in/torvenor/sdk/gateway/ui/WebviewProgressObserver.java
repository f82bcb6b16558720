package in.torvenor.sdk.gateway.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Reads the integer progress when it changes and hands it to the fragment on a lifecycle-scoped
 * coroutine.
 */
public final class WebviewProgressObserver extends androidx.databinding.Observable.OnPropertyChangedCallback {
  public final WebviewFragment fragment;

  public WebviewProgressObserver(WebviewFragment webviewFragment) {
    this.fragment = webviewFragment;
  }

  @Override
  public final void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
    // The sender must be an integer observable field, or this cast throws.
    int progress = ((androidx.databinding.ObservableInt) sender).get();
    WebviewFragment webviewFragment = this.fragment;
    LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(webviewFragment.getLifecycle());
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressUpdateCoroutine(webviewFragment, progress));
  }
}
