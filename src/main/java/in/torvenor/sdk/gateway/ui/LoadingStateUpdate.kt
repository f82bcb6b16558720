package `in`.torvenor.sdk.gateway.ui

import android.view.View
import androidx.core.content.ContextCompat
import `in`.torvenor.sdk.gateway.ColorRes
import `in`.torvenor.sdk.gateway.StringRes
import kotlinx.coroutines.CoroutineScope

class LoadingStateUpdate(

    val isConnected: androidx.databinding.Observable,
    val fragment: WebviewFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Disconnected shows the red, visible banner with the offline message. Connected sets the
     * back-online text and green colour, then hides the banner. Nothing changes while binding is
     * null.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        val isConnected = (this.isConnected as androidx.databinding.ObservableBoolean).get()
        val fragment = this.fragment
        fragment.getBinding()?.titleText?.setText(fragment.getString(
                            if (isConnected) StringRes.back_online else StringRes.no_internet_connection))

        val colorId = if (isConnected) ColorRes.green else ColorRes.red

        fragment.getBinding()?.rootLayout?.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), colorId))

        val visibility = if (isConnected) View.GONE else View.VISIBLE

        fragment.getBinding()?.rootLayout?.setVisibility(visibility)
    }


}
