/*
 * Handles the expiry and CVV fields of the card form for a PaymentViewModel. bindViews attaches a
 * CardFormatWatcher to each field, sets this handler as their focus listener and wires the two
 * tooltip icons. The watchers then call onCardInputChanged, which routes text to onExpiryChanged
 * or onCvvChanged by field id, and focus changes go to the matching view-model method.
 * observeViewModel, called after bindViews with an Activity that is a LifecycleOwner, turns
 * view-model state into stroke colors, error lines, enabled state, focus moves, keyboard dismissal
 * and tooltips. Fields stay null until bindViews; every use goes through a safe call, so views
 * missing from the layout are skipped.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.CardFormatWatcher
import com.payu.ui.view.fragments.CardInputListener
import com.payu.ui.viewmodel.PaymentViewModel

internal class ExpiryCvvHandler(private val viewModel: PaymentViewModel) : CardInputListener,
    View.OnFocusChangeListener {

    private var expiryInput: EditText? = null
    private var cvvInput: EditText? = null
    private var expiryWatcher: CardFormatWatcher? = null
    private var cvvWatcher: CardFormatWatcher? = null
    private var cvvContainer: ConstraintLayout? = null
    private var expiryContainer: ConstraintLayout? = null
    private var cvvError: TextView? = null
    private var expiryError: TextView? = null
    private var cvvLabel: TextView? = null
    private var expiryLabel: TextView? = null
    private var expiryTooltipIcon: ImageView? = null
    private var cvvTooltipIcon: ImageView? = null

    /**
     * groupSize and separator are used only by the expiry watcher.
     */
    private val groupSize = 3
    private val separator = '/'

    /*---------------------- Public Methods ----------------------*/

    /**
     * Binds the view components to the handler.
     *
     * @param view The root view of the layout.
     */
    fun bindViews(view: View) {
        expiryInput = view.findViewById(R.id.etExpiry)
        cvvInput = view.findViewById(R.id.etCvv)
        cvvContainer = view.findViewById(R.id.rlCvv)
        expiryContainer = view.findViewById(R.id.rlExpiry)
        cvvError = view.findViewById(R.id.tvErrorCvv)
        expiryError = view.findViewById(R.id.tvErrorExpiry)
        cvvLabel = view.findViewById(R.id.tvCvv)
        expiryLabel = view.findViewById(R.id.tvExpiry)
        expiryTooltipIcon = view.findViewById(R.id.ivToolTipExpiry)
        cvvTooltipIcon = view.findViewById(R.id.ivToolTipCvv)

        // The CVV watcher gets its own arguments, 6 and the NUL character, rather than groupSize
        // and separator.
        cvvInput?.let { cvvWatcher = CardFormatWatcher(it, 6, '\u0000', this) }
        expiryInput?.let { expiryWatcher = CardFormatWatcher(it, groupSize, separator, this) }

        expiryInput?.addTextChangedListener(expiryWatcher)
        cvvInput?.addTextChangedListener(cvvWatcher)

        // Both fields share this listener, and onFocusChange tells them apart by view id.
        expiryInput?.onFocusChangeListener = this
        cvvInput?.onFocusChangeListener = this

        // A click only notifies the view model; a tooltip appears only when expiryToolTip or
        // cvvToolTip later emits one.
        expiryTooltipIcon?.setOnClickListener { onExpiryTooltipClick() }
        cvvTooltipIcon?.setOnClickListener { onCvvTooltipClick() }
    }

    /**
     * Observes changes in the view model and updates the UI accordingly.
     *
     * @param activity The activity hosting the view, used as its lifecycle owner.
     */
    fun observeViewModel(activity: Activity) {
        with(viewModel) {

            // The cast throws if the activity is not a LifecycleOwner; the observe calls below
            // reuse the smart-cast activity.
            cvvFocused.observe(
                activity as LifecycleOwner
            ) { focus ->
                updateCvvStroke(activity, focus)
            }

            cvvErrorText.observe(activity) { isError ->
                showCvvError(activity, isError)
            }

            // A true value disables both fields, as setInputsEnabled shows.
            disableExpiryCvv.observe(activity) { isEnabled ->
                setInputsEnabled(isEnabled)
            }

            dismissCvvKeyboard.observe(activity) { hide ->
                hideCvvKeyboard(hide)
            }

            moveFocusToCvv.observe(activity) { focus ->
                focusCvv(focus)
            }

            expiryErrorText.observe(
                activity
            ) { isError ->
                showExpiryError(activity, isError)
            }

            expiryFocused.observe(activity) { focus ->
                updateExpiryStroke(activity, focus)
            }

            // Observed with an empty body, so its emissions change nothing here.
            emiSelected.observe(activity) { }

            expiryToolTip.observe(activity) { tooltip ->
                showExpiryTooltip(activity, tooltip)
            }

            cvvToolTip.observe(
                activity
            ) { tooltip ->
                showCvvTooltip(activity, tooltip)
            }

            dismissToolTip.observe(activity) { hide ->
                onHideTooltip(hide)
            }
        }
    }

    /**
     * Despite its name, cardBin carries the text of whichever field changed; ids other than the
     * two fields are ignored.
     */
    override fun onCardInputChanged(cardBin: String, textFieldId: Int) {
        when (textFieldId) {
            R.id.etCvv -> {
                viewModel.onCvvChanged(cardBin)
            }

            R.id.etExpiry -> {
                viewModel.onExpiryChanged(cardBin)
            }
        }
    }

    /**
     * A null message restores the default stroke and hides the error line; any text turns the
     * stroke red and shows the message.
     */
    private fun showCvvError(activity: Activity, message: String?) {
        if (message == null) {
            ViewUtils.updateStrokeColor(activity, cvvContainer)
            cvvError?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(
                activity,
                cvvContainer,
                R.color.payu_color_de350b
            )
            cvvError?.visibility = View.VISIBLE
            cvvError?.text = message
        }
    }

    private fun showExpiryError(activity: Activity, message: String?) {
        if (message == null) {
            ViewUtils.updateStrokeColor(activity, expiryContainer)
            expiryError?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(
                activity,
                expiryContainer,
                R.color.payu_color_de350b
            )
            expiryError?.visibility = View.VISIBLE
            expiryError?.text = message
        }
    }

    private fun onCvvTooltipClick() {
        viewModel.onCvvToolTipClicked()
    }

    private fun onExpiryTooltipClick() {
        viewModel.onExpiryToolTipClicked()
    }

    /**
     * The flag is inverted: true disables and dims both fields and labels to 0.5 alpha. Unlike the
     * card-number handler, the entered text is kept, and the backgrounds are reset only when
     * disabling.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        cvvInput?.isEnabled = !enabled
        expiryInput?.isEnabled = !enabled

        if (enabled) {
            cvvContainer?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            expiryContainer?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            cvvInput?.alpha = 0.5F
            expiryInput?.alpha = 0.5F
            cvvLabel?.alpha = 0.5F
            expiryLabel?.alpha = 0.5F
        } else {
            cvvInput?.alpha = 1F
            expiryInput?.alpha = 1F
            cvvLabel?.alpha = 1F
            expiryLabel?.alpha = 1F
        }
    }

    /**
     * Focus hides the error line but does not clear cvvErrorText, so the message comes back only
     * if that value emits again.
     */
    private fun updateCvvStroke(activity: Activity, focus: Boolean) {
        if (focus) {
            ViewUtils.updateStrokeColor(
                activity,
                cvvContainer,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
            cvvError?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(activity, cvvContainer)
        }
    }

    private fun updateExpiryStroke(activity: Activity, focus: Boolean) {
        if (focus) {
            ViewUtils.updateStrokeColor(
                activity,
                expiryContainer,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
            expiryError?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(activity, expiryContainer)
        }
    }

    /**
     * CVV uses an image tooltip and expiry a text tooltip; a null model shows nothing.
     */
    private fun showCvvTooltip(activity: Activity, tooltip: ToolTipModel?) {
        tooltip?.let {
            ViewUtils.showImageToolTip(activity, cvvTooltipIcon, null, it)
        }
    }

    private fun showExpiryTooltip(activity: Activity, tooltip: ToolTipModel?) {
        tooltip?.let {
            ViewUtils.showTextToolTip(activity, expiryTooltipIcon, null, it)
        }
    }

    /**
     * False is ignored; focus is never taken away here.
     */
    private fun focusCvv(focus: Boolean) {
        if (focus) {
            cvvInput?.requestFocus()
        }
    }

    /**
     * The keyboard is hidden before focus is cleared. If the field had focus, clearFocus fires
     * onFocusChange, which reports hasFocus false through onCvvFocusChanged.
     */
    private fun hideCvvKeyboard(hide: Boolean) {
        if (hide) {
            cvvInput?.let { ViewUtils.hideSoftKeyboard(it) }
            cvvInput?.clearFocus()
        }
    }

    /**
     * Only true hides; false leaves any open tooltip visible.
     */
    private fun onHideTooltip(hide: Boolean) {
        if (hide) {
            ViewUtils.hideToolTip()
        }
    }

    /*---------------------- OnFocusChangeListener Interface Methods ----------------------*/

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Views other than the two fields are ignored.
        when (v.id) {
            R.id.etExpiry -> viewModel.onExpiryFocusChanged(hasFocus)
            R.id.etCvv -> viewModel.onCvvFocusChanged(hasFocus)
        }
    }

}
