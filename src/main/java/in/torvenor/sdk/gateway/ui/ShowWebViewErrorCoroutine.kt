package `in`.torvenor.sdk.gateway.ui

import kotlinx.coroutines.delay

/**
 * Shows error after 2 seconds.
 */
internal suspend fun showErrorDelayed(fragment: WebviewFragment, errorCode: Int, errorMessage: String?) {
    // Cancelling the coroutine during this wait means the error is never shown.
    delay(2000)
    fragment.showWebViewError(errorCode, errorMessage)
}
