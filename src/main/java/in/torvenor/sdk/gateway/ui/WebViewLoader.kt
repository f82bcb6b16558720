package `in`.torvenor.sdk.gateway.ui

import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.torvenor.sdk.gateway.model.JSInterface
import `in`.torvenor.sdk.gateway.viewmodel.WebViewModel
import kotlinx.coroutines.CoroutineScope

class WebViewLoader(

                        val fragment: WebviewFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val fragment = this.fragment
        val viewModel: WebViewModel = fragment.viewModel

        // The timed-out flag is cleared before loading, so a previous timeout does not carry over.
        viewModel.setTimedOut(false)

        val progressBar = fragment.getBinding()?.loader?.errorLayout

        (progressBar as ConstraintLayout?)?.setVisibility(
                        View.GONE)

        val url = fragment.viewModel.url.get()

        Log.d(WebviewFragment.TAG, "loadWebviewWithGivenUrl: " + url)

        fragment.getBinding()?.webView?.setVisibility(View.VISIBLE)

        fragment.getBinding()?.refreshLayout?.setVisibility(View.VISIBLE)

        val webView = fragment.getBinding()?.webView
        if (webView != null) {

            val jsInterfaces = fragment.viewModel.jsInterfaces
            WebView.setWebContentsDebuggingEnabled(false)
            // Form data, history and cache left from earlier sessions are cleared before every
            // load.
            webView.clearFormData()
            webView.clearHistory()
            webView.clearCache(true)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            val webSettings: WebSettings = webView.getSettings()
            webSettings.setSaveFormData(false)
            webSettings.setJavaScriptEnabled(true)
            webSettings.setDomStorageEnabled(true)
            webSettings.setMediaPlaybackRequiresUserGesture(false)
            webSettings.setLoadWithOverviewMode(true)
            webSettings.setUseWideViewPort(true)
            webView.requestFocus(View.FOCUS_DOWN)
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)

            webSettings.setMixedContentMode(
                            0)

            webSettings.setSupportMultipleWindows(true)
            webSettings.setGeolocationEnabled(true)
            // Geolocation data is kept under the app's private files directory.
            webSettings.setGeolocationDatabasePath(webView.getContext().getFilesDir().getPath())
            val str = url
            // A null or empty URL skips loading, but the WebView is still configured and shown.
            if (!(str == null || str.length == 0)) {

                // the gateway's address goes where the setting backend.url sends the app's hosts
                webView.loadUrl(com.androidnetworking.AndroidNetworking.target(str))
            }

            // A null list adds no interfaces. Each interface object is exposed to page scripts
            // under its given name.
            if (jsInterfaces != null)

                for (jsi: JSInterface in jsInterfaces) {

                    webView.addJavascriptInterface(jsi.interfaceObject, jsi.name)
                }

        }
    }


}
