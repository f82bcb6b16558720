package `in`.torvenor.sdk.gateway.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Marks internet as available again. If the error layout is shown, loads a blank page and shows
 * the web view instead. Pull to refresh is enabled only while no overlay child is shown.
 */
internal fun resetWebview(fragment: WebviewFragment) {
    // The blank page and the web view are restored only when an error is showing, so a working
    // page is left as it is.
    if (fragment.getBinding()?.loader?.errorLayout?.visibility == View.VISIBLE) {
        fragment.viewModel.url.set("about:blank")
        fragment.getBinding()?.webView?.visibility = View.VISIBLE
        fragment.getBinding()?.loader?.errorLayout?.visibility = View.GONE
    }
    fragment.viewModel.internet.set(true)
    fragment.getBinding()?.refreshLayout?.apply {
        // A missing overlay counts as empty, so refresh is enabled unless the overlay holds at
        // least one child.
        isEnabled = fragment.getBinding()?.overlayLayout == null ||
                fragment.getBinding()?.overlayLayout?.childCount == 0
    }
}

/**
 * Coroutine body started by WebviewNetworkCallback when a network is available again.
 */
class WebviewResetCoroutine(val fragment: WebviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resetWebview(fragment)
    }
}
