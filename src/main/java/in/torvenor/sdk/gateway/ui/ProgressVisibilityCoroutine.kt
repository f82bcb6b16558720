package `in`.torvenor.sdk.gateway.ui

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Shows or hides footer layout based on the value of the observed boolean field.
 */
internal fun updateProgressVisibility(fragment: WebviewFragment, visibleField: Observable) {
    // This throws ClassCastException unless the observed field is an ObservableBoolean.
    val visible = (visibleField as ObservableBoolean).get()
    fragment.getBinding()?.footerLayout?.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Coroutine body started by WebviewStateObserver with the changed loading field.
 */
class ProgressVisibilityCoroutine(val visibleField: Observable, val fragment: WebviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateProgressVisibility(fragment, visibleField)
    }
}
