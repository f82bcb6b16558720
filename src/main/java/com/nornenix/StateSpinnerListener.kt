/*
 * Reacts to a choice in the spinner kept in spinnerHolder. It maps the chosen text through
 * stateCodeMap, stores the code in activity.rdServicePackage and saves it in the activity's
 * private preferences.
 */
package com.nornenix

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import kotlin.jvm.internal.Ref

class StateSpinnerListener(
    val spinnerHolder: Ref.ObjectRef<View>,
    val activity: NPEditeProfile,
    val stateCodeMap: HashMap<String, String>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Position 0 is ignored, so picking the first entry never changes the stored code.
        if (position > 0) {
            val spinner = spinnerHolder.element as Spinner
            val selectedItem = spinner.selectedItem.toString()
            // A name missing from the map gives null, and putString with a null value removes the
            // key from preferences.
            val code = stateCodeMap[selectedItem]

            activity.rdServicePackage = code

            activity.getPreferences(Context.MODE_PRIVATE)?.let { sp ->
                with(sp.edit()) {
                    putString(activity.getString(StringIds.np_selectedservies), activity.rdServicePackage)
                    apply()
                }
            }
        }
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {
        // no-op
    }
}
