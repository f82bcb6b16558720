package `in`.torvenor.sdk.gateway.ui

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

/**
 * Shows or hides footer layout based on the value of the observed boolean field.
 */
internal fun updateProgressVisibility(fragment: WebviewFragment, visibleField: Observable) {
    // This throws ClassCastException unless the observed field is an ObservableBoolean.
    val visible = (visibleField as ObservableBoolean).get()
    fragment.binding?.footerLayout?.visibility = if (visible) View.VISIBLE else View.GONE
}
