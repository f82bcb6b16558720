package `in`.torvenor.sdk.gateway.ui

import kotlinx.coroutines.delay

/**
 * Stops the webpage from loading and opens blank page after 2 seconds.
 */
internal suspend fun stopWebview(fragment: WebviewFragment) {
    fragment.getBinding()?.webView?.stopLoading()
    // The blank page is set 2000 ms after loading is stopped.
    delay(2000)
    fragment.viewModel.url.set("about:blank")
}
