package `in`.torvenor.sdk.gateway.ui

import android.view.View
import android.webkit.WebViewClient
import kotlinx.coroutines.delay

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
        fragment.binding?.refreshLayout?.isRefreshing = false
        // The error is shown only while a page is loading and no error layout is up, so an error
        // already on screen is not replaced.
        if (fragment.viewModel.loading.get() &&
            fragment.binding?.loader?.errorLayout?.visibility == View.GONE
        ) {
            fragment.showWebViewError(
                WebViewClient.ERROR_HOST_LOOKUP,
                "net::ERR_INTERNET_DISCONNECTED"
            )
        }
        fragment.binding?.refreshLayout?.isEnabled = false
    }
}
