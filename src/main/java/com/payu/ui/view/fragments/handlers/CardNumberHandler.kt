/*
 * Drives the card-number field of a payment form and keeps it in step with a PaymentViewModel.
 * bindViews looks up the views, attaches a CardFormatWatcher to both the standard and the Bajaj
 * input, and registers this handler for focus changes. Typed text comes back through
 * onCardInputChanged, which passes it to the view model or, for the Bajaj field, validates it
 * here. observeViewModel must run after bindViews, with a context that is a LifecycleOwner; its
 * observers redraw the stroke, label, error or offer line, issuer image and enabled state. The EMI
 * option last observed is kept in paymentOption and used when the issuer image is fetched.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageDetails
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.view.CardFormatWatcher
import com.payu.ui.view.fragments.CardInputListener
import com.payu.ui.viewmodel.BajajPaymentViewModel
import com.payu.ui.viewmodel.PaymentViewModel
import java.util.regex.Pattern

internal class CardNumberHandler(private val viewModel: PaymentViewModel) :
    CardInputListener,
    View.OnFocusChangeListener {

    private var cardNumberLabel: TextView? = null
    private var cardNumberInput: MonitoringEditText? = null
    private var bajajCardInput: EditText? = null
    private var cardNumberContainer: ConstraintLayout? = null
    private var issuerImage: ImageView? = null
    /**
     * Public and shared by two messages: card-number errors are shown here in red and card offers
     * in green, so whichever arrives last wins the line.
     */
    var offerText: TextView? = null
    private var cardNumberWatcher: CardFormatWatcher? = null
    private var bajajWatcher: CardFormatWatcher? = null
    private var cameraImage: ImageView? = null

    /**
     * Null until selectedEmiOption emits, and set only by setEmiOption; loadIssuerImage passes it
     * to ImageParam.
     */
    private var paymentOption: PaymentOption? = null

    /**
     * Only its first character is used, as the separator argument of each CardFormatWatcher.
     */
    private val separator = " "
    /**
     * Passed unchanged as the second argument of both CardFormatWatchers.
     */
    private val maxLength = 5

    /*---------------------- Public Methods ----------------------*/

    /**
     * Binds the view components to the handler.
     *
     * @param view The root view of the layout.
     * @param isBajaj A boolean indicating whether the layout is for Bajaj.
     */
    fun bindViews(view: View, isBajaj: Boolean = false) {
        // Any id missing from the inflated layout leaves its field null, and every later use goes
        // through a safe call, so that view is simply skipped.
        cardNumberLabel = view.findViewById(R.id.tvCardNumberLabel)
        cardNumberInput = view.findViewById(R.id.et_add_card)
        cardNumberContainer = view.findViewById(R.id.rlCardNumber)
        issuerImage = view.findViewById(R.id.iv_issuer_image)
        offerText = view.findViewById(R.id.tvOfferText)
        cameraImage = view.findViewById(R.id.iv_camera_image)
        bajajCardInput = view.findViewById(R.id.et_bajaj_card_no)

        // When isBajaj is false, visibilities are left as the layout declares them.
        if (isBajaj) {
            bajajCardInput?.visibility = View.VISIBLE
            cardNumberInput?.visibility = View.GONE
            issuerImage?.visibility = View.GONE // Hide issuer image for Bajaj
        }

        // Setup card number formatting
        cardNumberInput?.let {
            // Each watcher reports edits back to this handler through CardInputListener, with the
            // id of its own field.
            cardNumberWatcher = CardFormatWatcher(it, maxLength, separator[0], this)
        }
        bajajCardInput?.let {
            bajajWatcher = CardFormatWatcher(it, maxLength, separator[0], this)
        }
        cardNumberInput?.addTextChangedListener(cardNumberWatcher)
        bajajCardInput?.addTextChangedListener(bajajWatcher)
        // Both fields are asked for focus in turn; a GONE view cannot take focus, so in the Bajaj
        // layout the Bajaj field ends up focused.
        focusField(cardNumberInput)
        focusField(bajajCardInput)

        cardNumberInput ?: return
        // The focus listener is set only on the standard input, so focus changes of the Bajaj
        // field are never reported to the view model.
        cardNumberInput?.onFocusChangeListener = this
    }


    /**
     * Observes changes in the view model and updates the UI accordingly.
     *
     * @param context The context of the view, used as its lifecycle owner.
     */
    fun observeViewModel(context: Context) {
        // The cast throws if the context is not a LifecycleOwner; later observe calls rely on the
        // smart cast it creates.
        with(viewModel) {
            cardScheme.observe(
                (context as LifecycleOwner)
            ) { bind ->
                loadIssuerImage(bind)
            }

            cardNumberErrorText.observe(context) { isError ->
                showCardNumberError(context, isError)
            }

            cardNumberLabelText.observe(
                context
            ) { message ->
                setLabelText(message)
            }

            // A true value disables the inputs, as setInputsEnabled shows.
            disableCardNumber.observe(context) { isEnabled ->
                setInputsEnabled(isEnabled)
            }

            cardNumberFocused.observe(
                context
            ) { focus ->
                updateStroke(context, focus)
            }

            emiSelected.observe(context) { isSelected ->
                onEmiSelectedChange(isSelected)
            }

            selectedEmiOption.observe(
                context
            ) { option ->
                setEmiOption(option)
            }

            cardOfferText.observe(
                context
            ) { offerInfo ->
                showOfferText(context, offerInfo)
            }
        }
    }


    private fun setLabelText(message: String?) {
        cardNumberLabel?.text = message
    }

    /**
     * The id picks the branch; any other id is ignored.
     */
    override fun onCardInputChanged(text: String, id: Int) {
        when (id) {
            R.id.et_add_card -> {
                viewModel.onCardNumberChanged(text)
            }

            R.id.et_bajaj_card_no -> {
                // The Bajaj field is only expected alongside a BajajPaymentViewModel; the cast
                // throws for any other view model.
                val bajajViewModel = viewModel as BajajPaymentViewModel
                // Any earlier error is cleared on every edit before the text is checked again.
                bajajViewModel.cardNumberErrorText.value = null

                // Strips all whitespace, including the spaces the watcher inserts, e.g. "1234
                // 5678" becomes "12345678".
                val raw = Pattern.compile("\\s").matcher(text).replaceAll("")
                // Empty text is marked invalid without calling the validator.
                bajajViewModel.isCardLengthValid = raw.isNotEmpty() && Utils.isValidBajajcardNumber(raw)
                // Recomputes the form and button state now that the length flag is updated.
                bajajViewModel.validateFormAndToggleButton(bajajViewModel.formState)
            }

        }
    }


    /**
     * A null message means no error. The stroke then goes back to the primary color while the
     * field has focus, and to the default stroke otherwise.
     */
    private fun showCardNumberError(context: Context, message: String?) {
        if (message == null) {
            if (cardNumberInput?.hasFocus() != true) {
                ViewUtils.updateStrokeColor(context, cardNumberContainer)
            } else {
                ViewUtils.updateStrokeColor(
                    context,
                    cardNumberContainer,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            }
            // Hiding the shared line also removes any offer text shown there.
            offerText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(
                context,
                cardNumberContainer,
                R.color.payu_color_de350b
            )
            offerText?.text = message
            offerText?.visibility = View.VISIBLE
            offerText?.setTextColor(ContextCompat.getColor(context, R.color.payu_color_de350b))
        }
    }

    /**
     * Null or empty hides the line; any other text is shown in green.
     */
    private fun showOfferText(context: Context, message: String?) {
        if (message.isNullOrEmpty()) {
            offerText?.visibility = View.GONE
        } else {
            // Resets the container's background drawable before the offer is shown.
            cardNumberContainer?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            offerText?.text = message
            offerText?.visibility = View.VISIBLE
            offerText?.setTextColor(ContextCompat.getColor(context, R.color.payu_color_36b37e))
        }
    }

    /**
     * Only a true value acts; false leaves the background and payment type as they are.
     */
    private fun onEmiSelectedChange(isSelected: Boolean) {
        if (isSelected) {
            cardNumberContainer?.setBackgroundResource(
                R.drawable.payu_rounded_corner_image_for_edittext
            )
            viewModel.updatePaymentType("EMI")
        }
    }

    /**
     * A non-null scheme triggers an image fetch for the current paymentOption, with the cards
     * placeholder as fallback; the scheme value itself is not passed on.
     */
    private fun loadIssuerImage(cardBin: CardScheme?) {
        cardBin?.let {
            ImageParam(
                paymentOption,
                true,
                R.drawable.payu_cards_placeholder
            ).apply {
                SdkUiInitializer.apiLayer?.getImageForPaymentOption(this, object :
                    OnFetchImageListener {
                    override fun onImageGenerated(imageDetails: ImageDetails) {
                        // Runs whenever the image is delivered, possibly after the call above has
                        // returned.
                        ImageViewUtils.setImage(issuerImage, imageDetails)
                    }
                })
            }
        } ?: run {
            // A null scheme resets the icon to the placeholder straight away.
            issuerImage?.setImageResource(R.drawable.payu_cards_placeholder)
        }
    }

    /**
     * The flag is inverted: true disables, clears the text and dims the views to 0.5 alpha; false
     * enables them and restores full alpha but keeps the text.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        cardNumberInput?.isEnabled = !enabled
        cameraImage?.isEnabled = !enabled

        val alpha = if (enabled) {
            cardNumberContainer?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            offerText?.visibility = View.GONE
            // Clearing goes through the attached CardFormatWatcher like any other edit.
            cardNumberInput?.setText(null)
            0.5F
        } else {
            1F
        }

        cardNumberInput?.alpha = alpha
        issuerImage?.alpha = alpha
        cardNumberLabel?.alpha = alpha
        cameraImage?.alpha = alpha
    }

    /**
     * On focus, the primary color from the API config is used, with one_payu_colorPrimary as the
     * resource fallback.
     */
    private fun updateStroke(context: Context, focus: Boolean) {
        if (focus) {
            ViewUtils.updateStrokeColor(
                context,
                cardNumberContainer,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
        } else {
            ViewUtils.updateStrokeColor(context, cardNumberContainer)
        }
    }

    private fun setEmiOption(option: EMIOption?) {
        paymentOption = option
    }

    /*---------------------- OnFocusChangeListener Interface Methods ----------------------*/

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        viewModel.onCardNumberFocusChanged(hasFocus)
    }

    /*---------------------- Helper Methods ----------------------*/

    fun focusField(editText: EditText?) {
        editText?.requestFocus()
        if (editText?.id == R.id.et_add_card) {
            viewModel.onCardNumberFocusChanged(true)
        }

        editText?.let { ViewUtils.showSoftKeyboard(it) }
    }
}
