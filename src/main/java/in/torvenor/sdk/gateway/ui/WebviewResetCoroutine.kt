package `in`.torvenor.sdk.gateway.ui

import android.view.View

/**
 * Marks internet as available again. If the error layout is shown, loads a blank page and shows
 * the web view instead. Pull to refresh is enabled only while no overlay child is shown.
 */
internal fun resetWebview(fragment: WebviewFragment) {
    // The blank page and the web view are restored only when an error is showing, so a working
    // page is left as it is.
    if (fragment.binding?.loader?.errorLayout?.visibility == View.VISIBLE) {
        fragment.viewModel.url.set("about:blank")
        fragment.binding?.webView?.visibility = View.VISIBLE
        fragment.binding?.loader?.errorLayout?.visibility = View.GONE
    }
    fragment.viewModel.internet.set(true)
    fragment.binding?.refreshLayout?.apply {
        // A missing overlay counts as empty, so refresh is enabled unless the overlay holds at
        // least one child.
        isEnabled = fragment.binding?.overlayLayout == null ||
                fragment.binding?.overlayLayout?.childCount == 0
    }
}
