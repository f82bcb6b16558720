package `in`.torvenor.sdk.gateway.ui

import kotlinx.coroutines.CoroutineScope

public class UrlChangeUpdate(
    val fragment: WebviewFragment,

    val text: String?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val fragment = this.fragment
        // A null text clears the subtitle. Nothing happens while binding is null.
        fragment.getBinding()?.subtitleText?.setText(this.text)
    }


}
