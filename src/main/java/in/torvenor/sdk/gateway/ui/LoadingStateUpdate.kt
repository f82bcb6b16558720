package `in`.torvenor.sdk.gateway.ui

import android.view.View
import androidx.core.content.ContextCompat
import `in`.torvenor.sdk.gateway.R
import kotlinx.coroutines.CoroutineScope

class LoadingStateUpdate(

    val isConnected: androidx.databinding.a,
    val fragment: WebviewFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Disconnected shows the red, visible banner with the offline message. Connected sets the
     * back-online text and green colour, then hides the banner. Nothing changes while binding is
     * null.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        val isConnected = (this.isConnected as androidx.databinding.i).b
        val fragment = this.fragment
        fragment.binding?.titleText?.setText(fragment.getString(
                            if (isConnected) R.string.back_online else R.string.no_internet_connection))

        val colorId = if (isConnected) R.color.green else R.color.red

        fragment.binding?.rootLayout?.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), colorId))

        val visibility = if (isConnected) View.GONE else View.VISIBLE

        fragment.binding?.rootLayout?.setVisibility(visibility)
    }


}
