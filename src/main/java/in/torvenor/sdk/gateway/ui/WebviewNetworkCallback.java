package in.torvenor.sdk.gateway.ui;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Reacts to connectivity changes by starting lifecycle-scoped coroutines on the fragment, so
 * callbacks that arrive after the fragment is destroyed do nothing.
 */
public final class WebviewNetworkCallback extends ConnectivityManager.NetworkCallback {
  public final WebviewFragment fragment;

  public WebviewNetworkCallback(WebviewFragment webviewFragment) {
    this.fragment = webviewFragment;
  }

  @Override
  public final void onAvailable(Network network) {
    // The superclass is called first so the framework callback chain stays intact.
    super.onAvailable(network);
    WebviewFragment webviewFragment = this.fragment;
    LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(webviewFragment.getLifecycle());
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    // When a network comes back, a coroutine resets the web view.
    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new WebviewResetCoroutine(webviewFragment));
  }

  @Override
  public final void onLost(Network network) {
    super.onLost(network);
    WebviewFragment webviewFragment = this.fragment;
    LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(webviewFragment.getLifecycle());
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    // When the network is lost, a coroutine checks the connection again.
    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ConnectionCheckCoroutine(webviewFragment));
  }
}
