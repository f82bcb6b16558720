package `in`.torvenor.sdk.gateway.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the top progress bar. Once progress reaches 100, stops refreshing, hides the footer
 * and cancels the timeout.
 */
internal fun updateProgress(fragment: WebviewFragment, progress: Int) {
    fragment.getBinding()?.progressBar?.setProgress(progress.toFloat())
    fragment.getBinding()?.progressBar?.reset()
    fragment.getBinding()?.progressBar?.show()
    // The bar is hidden at 100 or above, and shown for any lower value.
    fragment.getBinding()?.progressBar?.visibility = if (progress < 100) View.VISIBLE else View.GONE

    if (progress >= 100) {
        fragment.getBinding()?.refreshLayout?.isRefreshing = false
        fragment.getBinding()?.refreshLayout?.isEnabled = false
        fragment.getBinding()?.footerLayout?.visibility = View.GONE
        fragment.getBinding()?.subtitleText?.text = ""
        // The timeout is cancelled at full progress, so a page that has finished loading does not
        // time out.
        fragment.timeout?.cancel()
    } else {
        // While loading, the footer is shown only for pages that isTorvenorPage accepts.
        fragment.getBinding()?.footerLayout?.visibility =
            if (fragment.isTorvenorPage()) View.VISIBLE else View.GONE
    }
}

/**
 * Coroutine body started by WebviewProgressObserver with the new progress value.
 */
class ProgressUpdateCoroutine(val fragment: WebviewFragment, val progress: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateProgress(fragment, progress)
    }
}
