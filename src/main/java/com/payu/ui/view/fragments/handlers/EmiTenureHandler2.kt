/*
 * Binds a PaymentViewModel's LiveData to a group of EMI tenure views and sends clicks and focus
 * changes on those views back into a view model. The caller assigns the view fields and
 * `viewModel`, then calls observeViewModel once the views exist. Focus follows a loop:
 * onFocusChange writes `focusState`, and its observer recolours the installment field. Loading
 * follows a second path: `loading` switches the fields on or off and dims them through setDimmed,
 * and any `installments` emission brings them back to full opacity.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.PaymentViewModel

class EmiTenureHandler2(val activity: FragmentActivity) : View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Every view starts null and is reached only through safe calls, so a view the caller never
     * assigns is skipped.
     */
    var tenureHeader: TextView? = null
    var installmentContainer: ConstraintLayout? = null
    var tenureContainer: ConstraintLayout? = null
    var installmentText: TextView? = null
    var tenureLabel: TextView? = null
    var iconView: TextView? = null
    var titleText: TextView? = null
    var errorText: TextView? = null
    /**
     * Used only by onClick and onFocusChange; observeViewModel works on its own parameter, so this
     * must be assigned separately for clicks and focus to have any effect.
     */
    var viewModel: PaymentViewModel? = null

    fun observeViewModel(viewModel: PaymentViewModel, context: Context) {
        // The context must be a LifecycleOwner, or this cast throws ClassCastException; each
        // observer is tied to that owner's lifecycle.
        viewModel.loading?.observe(context as LifecycleOwner) { isLoading ->
            installmentText?.isEnabled = !isLoading
            tenureLabel?.isEnabled = !isLoading
            installmentContainer?.isEnabled = !isLoading
            setDimmed(isLoading)
        }
        // Highlights the installment field while it has focus
        viewModel.focusState?.observe(context) { hasFocus ->
            if (hasFocus) {
                ViewUtils.updateStrokeColor(
                    context, installmentContainer,
                    SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary
                )
                installmentText?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.payu_color_0d1b2e
                    )
                )
                tenureLabel?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.payu_color_0d1b2e
                    )
                )
                tenureContainer?.requestFocus()
            } else {
                // Only the stroke is reset here; the text colours set while focused stay as they
                // are.
                ViewUtils.updateStrokeColor(
                    context,
                    installmentContainer
                )
            }
        }
        viewModel.title?.observe(context) { titleText?.text = it }
        viewModel.installmentLabel?.observe(context) { installmentText?.text = it }
        // Only null hides the error; any non-null message, even an empty one, is shown.
        viewModel.errorMessage?.observe(context) { message ->
            if (message != null) {
                errorText?.text = message
                errorText?.visibility = View.VISIBLE
            } else {
                errorText?.visibility = View.GONE
            }
        }
        // This clears the dimming whatever the emitted value is, but it does not re-enable the
        // fields; only a `loading` value of false does that.
        viewModel.installments?.observe(context) { setDimmed(false) }
        viewModel.titleVisible?.observe(context) { visible ->
            if (visible) {
                titleText?.visibility = View.VISIBLE
            } else {
                titleText?.visibility = View.GONE
            }
        }
        viewModel.installmentLabel?.observe(context) { installmentText?.text = it }
        viewModel.title?.observe(context) { titleText?.text = it }
        viewModel.loading?.observe(context) { isLoading ->
            installmentText?.isEnabled = !isLoading
            tenureLabel?.isEnabled = !isLoading
            installmentContainer?.isEnabled = !isLoading
            setDimmed(isLoading)
        }
        // Each time the icon is shown, its background is tinted again with the configured primary
        // colour.
        viewModel.showIcon?.observe(context) { activated ->
            if (activated) {
                iconView?.visibility = View.VISIBLE
                ViewUtils.updateBackgroundColor(
                    context, iconView,
                    SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary
                )
            } else {
                iconView?.visibility = View.GONE
            }
        }
        viewModel.placeholder?.observe(context) { }
    }

    // Fades the tenure fields while they are disabled
    fun setDimmed(dim: Boolean) {
        if (dim) {
            tenureHeader?.alpha = 0.5f
            installmentContainer?.alpha = 0.5f
            installmentText?.alpha = 0.5f
            // The background is set only when dimming; undimming leaves this drawable in place.
            installmentContainer?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            // Dimming hides the title, but undimming does not bring it back; only the
            // `titleVisible` observer shows it again.
            titleText?.visibility = View.GONE
        } else {
            tenureHeader?.alpha = 1f
            installmentContainer?.alpha = 1f
            installmentText?.alpha = 1f
            // Skips the string and colour lookups once the activity is finishing or destroyed.
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The muted colour is applied only while the text still contains the
                // select-installment prompt, so a label for a chosen tenure keeps its current
                // colour.
                if (installmentText?.text?.contains(
                        activity.getString(R.string.payu_select_installment)
                    ) == true
                ) {
                    installmentText?.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.payu_color_8f9dbd
                        )
                    )
                }
            }
        }
    }

    override fun onClick(v: View?) {
        installmentContainer?.requestFocus()
        // The layout is set before showTenure runs, so the value is already in place when that
        // call reads it; with a null viewModel, a click only moves focus.
        viewModel?.tenureLayout?.value = R.layout.layout_emi_tenure
        viewModel?.showTenure()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        viewModel?.focusState?.value = hasFocus
    }
}
