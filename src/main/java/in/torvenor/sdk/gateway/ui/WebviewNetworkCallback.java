package in.torvenor.sdk.gateway.ui;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.D;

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
    kotlinx.coroutines.scheduling.f dispatcher = D.a;
    // When a network comes back, a coroutine resets the web view.
    kotlinx.coroutines.x.j(coroutineScope, kotlinx.coroutines.internal.n.a, new WebviewResetCoroutine(webviewFragment, null), 2);
  }

  @Override
  public final void onLost(Network network) {
    super.onLost(network);
    WebviewFragment webviewFragment = this.fragment;
    LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(webviewFragment.getLifecycle());
    kotlinx.coroutines.scheduling.f dispatcher = D.a;
    // When the network is lost, a coroutine checks the connection again.
    kotlinx.coroutines.x.j(coroutineScope, kotlinx.coroutines.internal.n.a, new ConnectionCheckCoroutine(webviewFragment, null), 2);
  }
}
