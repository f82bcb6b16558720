package `in`.torvenor.sdk.gateway.ui

import android.view.View
import android.webkit.WebViewClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

/**
 * Checks if connection is still not getting established for 2 seconds and shows no internet
 * connection screen
 */
internal suspend fun checkConnection(fragment: WebviewFragment) {
    delay(2000)
    // This runs only after the 2000 ms wait, so a connection that comes back within that time
    // shows no error.
    if (!fragment.isConnected()) {
        fragment.viewModel.internet.set(false)
        fragment.getBinding()?.refreshLayout?.isRefreshing = false
        // The error is shown only while a page is loading and no error layout is up, so an error
        // already on screen is not replaced.
        if (fragment.viewModel.loading.get() &&
            fragment.getBinding()?.loader?.errorLayout?.visibility == View.GONE
        ) {
            fragment.showWebViewError(
                WebViewClient.ERROR_HOST_LOOKUP,
                "net::ERR_INTERNET_DISCONNECTED"
            )
        }
        fragment.getBinding()?.refreshLayout?.isEnabled = false
    }
}

/**
 * Coroutine body started by WebviewNetworkCallback when the network is lost.
 */
class ConnectionCheckCoroutine(val fragment: WebviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        checkConnection(fragment)
    }
}
