package `in`.torvenor.sdk.gateway.ui

import android.view.View

/**
 * Updates the top progress bar. Once progress reaches 100, stops refreshing, hides the footer
 * and cancels the timeout.
 */
internal fun updateProgress(fragment: WebviewFragment, progress: Int) {
    fragment.binding?.progressBar?.setProgress(progress)
    fragment.binding?.progressBar?.reset()
    fragment.binding?.progressBar?.show()
    // The bar is hidden at 100 or above, and shown for any lower value.
    fragment.binding?.progressBar?.visibility = if (progress < 100) View.VISIBLE else View.GONE

    if (progress >= 100) {
        fragment.binding?.refreshLayout?.isRefreshing = false
        fragment.binding?.refreshLayout?.isEnabled = false
        fragment.binding?.footerLayout?.visibility = View.GONE
        fragment.binding?.subtitleText?.text = ""
        // The timeout is cancelled at full progress, so a page that has finished loading does not
        // time out.
        fragment.timeout?.cancel()
    } else {
        // While loading, the footer is shown only for pages that isTorvenorPage accepts.
        fragment.binding?.footerLayout?.visibility =
            if (fragment.isTorvenorPage()) View.VISIBLE else View.GONE
    }
}
