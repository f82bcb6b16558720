package in.torvenor.sdk.gateway.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Passes a changed URL value to the fragment through a coroutine tied to the fragment's lifecycle.
 */
public final class WebviewUrlObserver extends androidx.databinding.Observable.OnPropertyChangedCallback {
  public final WebviewFragment fragment;

  public WebviewUrlObserver(WebviewFragment webviewFragment) {
    this.fragment = webviewFragment;
  }

  @Override
  public final void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
    // The sender is assumed to be a string observable field; any other type throws
    // ClassCastException.
    String url = (String) ((androidx.databinding.ObservableField) sender).get();
    WebviewFragment webviewFragment = this.fragment;
    LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(webviewFragment.getLifecycle());
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UrlChangeUpdate(webviewFragment, url));
  }
}
