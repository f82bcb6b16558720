package `in`.torvenor.sdk.gateway.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/**
 * Replaces the web view with the error layout for the given error code, stops loading and
 * tints the action button with the configured theme color.
 */
internal fun showErrorState(fragment: WebviewFragment, errorCode: Int, errorMessage: String?) {
    fragment.getBinding()?.refreshLayout?.isRefreshing = false
    fragment.getBinding()?.webView?.visibility = View.GONE
    fragment.getBinding()?.footerLayout?.visibility = View.GONE
    fragment.getBinding()?.progressBar?.visibility = View.GONE
    fragment.getBinding()?.loader?.errorLayout?.visibility = View.VISIBLE
    // This drops the "net::" prefix, so "net::ERR_INTERNET_DISCONNECTED" becomes
    // "ERR_INTERNET_DISCONNECTED". A null message sets null text.
    fragment.getBinding()?.loader?.messageText?.text = errorMessage?.replace("net::", "")
    // A code with no map entry gives a null heading.
    fragment.getBinding()?.loader?.headingText?.text =
        fragment.viewModel.errorHeadingTextMap[errorCode]
    // A code with no icon entry leaves the current icon unchanged.
    fragment.viewModel.errorIconMap[errorCode]?.let {
        fragment.getBinding()?.loader?.iconView?.setImageDrawable(
            ContextCompat.getDrawable(fragment.requireContext(), it)
        )
    }
    // A code outside both lists leaves the detail text as it was.
    when (errorCode) {
        WebViewClient.ERROR_UNSAFE_RESOURCE,
        WebViewClient.ERROR_TOO_MANY_REQUESTS,
        WebViewClient.ERROR_FILE_NOT_FOUND,
        WebViewClient.ERROR_FILE,
        WebViewClient.ERROR_BAD_URL,
        WebViewClient.ERROR_UNSUPPORTED_SCHEME,
        WebViewClient.ERROR_REDIRECT_LOOP,
        WebViewClient.ERROR_PROXY_AUTHENTICATION,
        WebViewClient.ERROR_AUTHENTICATION,
        WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME -> {
            fragment.getBinding()?.loader?.detailText?.text =
                "Please check your internet connection and try again"
        }
        WebViewClient.ERROR_FAILED_SSL_HANDSHAKE,
        WebViewClient.ERROR_TIMEOUT,
        WebViewClient.ERROR_IO,
        WebViewClient.ERROR_CONNECT,
        WebViewClient.ERROR_HOST_LOOKUP,
        WebViewClient.ERROR_UNKNOWN -> {
            fragment.getBinding()?.loader?.detailText?.text = "Try\n" +
                    "   1. Please check your internet connectivity.\n" +
                    "   2. Turn on/off airplane mode.\n" +
                    "   3. Reload the page and try again."
        }
    }

    // The timeout is cancelled so it cannot fire while the error is shown.
    fragment.timeout?.cancel()
    fragment.getBinding()?.webView?.stopLoading()
    fragment.torvenorViewModel.config?.theme?.primaryColor?.let {
        // Only a positive resource id is applied. Zero or a negative value leaves the tint
        // unchanged.
        if (it > 0) {
            val csl = ContextCompat.getColorStateList(fragment.requireContext(), it)
            fragment.getBinding()?.loader?.reloadButton?.let { button ->
                ViewCompat.setBackgroundTintList(button, csl)
            }
        }
    }
    // This runs after the resource color, so a non-empty hex value wins when both are set.
    // Color.parseColor throws IllegalArgumentException on a malformed value.
    fragment.torvenorViewModel.config?.theme?.primaryColorHex?.let {
        if (!TextUtils.isEmpty(it)) {
            val csl = ColorStateList.valueOf(Color.parseColor(it))
            fragment.getBinding()?.loader?.reloadButton?.let { button ->
                ViewCompat.setBackgroundTintList(button, csl)
            }
        }
    }
}
