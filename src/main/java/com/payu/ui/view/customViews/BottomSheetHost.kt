/*
 * Builds, shows and drives a bottom sheet in which a phone number or UPI ID is entered, verified
 * and confirmed before payment goes ahead. PhoneUpiBottomSheet gathers settings through chained
 * setters, and buildSheet wraps a new RoundedCornerBottomSheet in a BottomSheetHost whose show()
 * attaches it under the given tag. Once the sheet's view is inflated, getInflatedView binds every
 * view, picks the starting state and wires the listeners. Verify taps go out to a verification
 * listener, and the answer comes back through onResult. A shared verificationStatus LiveData then
 * gates the proceed button, and offer checks go through the validate listener and come back via
 * onValidateResultListener.
 */
package com.payu.ui.view.customViews

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.BottomSheetType
import com.payu.base.models.ImageDetails
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.BottomSheetValidateResultListener
import com.payu.ui.model.listeners.BottomSheetVerificationListener
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import java.util.regex.Pattern

/**
 * Thin holder pairing a built sheet with the fragment manager and tag it is shown under; only
 * PhoneUpiBottomSheet.buildSheet can create it, since the constructor is private.
 */
internal class BottomSheetHost private constructor(
    private val fragmentManager: FragmentManager,
    private val fragmentTag: String,
    private val sheet: RoundedCornerBottomSheet
) {

    /**
     * Adds the sheet through the fragment manager using fragmentTag. The inner class later looks
     * the fragment up by this same tag to reach its lifecycle owner and activity.
     */
    fun show() {
        sheet.show(fragmentManager, fragmentTag)

    }

    /**
     * Builder and controller for one sheet instance. All lateinit view fields are assigned only in
     * getInflatedView, so calling showPhoneEntry, showVerifiedPhone, showUpiVerified or
     * showRewardsConsent before inflation throws UninitializedPropertyAccessException.
     */
    internal class PhoneUpiBottomSheet(private val fragmentManager: FragmentManager, private val fragmentTag: String) :
        RoundedCornerBottomSheet.OnBottomSheetListener, VerificationResultListener,
        View.OnFocusChangeListener,BottomSheetValidateResultListener {

        private var title: String? = null
        private var hintText: String? = null
        private var imageUrl: String? = null
        private var imageDrawable: Drawable? = null
        private var proceedClickListener: View.OnClickListener? = null
        private var cancelClickListener: View.OnClickListener? = null
        /**
         * True while the input holds a phone number and false while it holds a UPI ID.
         * afterTextChanged uses it to decide whether typed text goes into phoneNumber or upiId.
         */
        private var phoneMode = false
        private var phoneNumber: String? = null
        private var upiId: String? = null
        private var upiName: String? = null
        /**
         * Verification outcome, where true enables the proceed button through the observer set up
         * in bindListeners. showPhoneEntry resets it to false and a successful onResult or an info
         * message sets it to true.
         */
        private val verificationStatus = MutableLiveData<Boolean>()
        private var verificationListener: BottomSheetVerificationListener? = null
        /**
         * Run both when the sheet reports a close and after a cancel click.
         */
        private var closeCallback: (() -> Unit)? = null
        /**
         * Receives the save-card checkbox state after a confirmed, online proceed click.
         */
        private var saveCardCallback: ((Boolean) -> Unit)? = null
        private var infoMessage: String? = null
        private var imageParam: ImageParam? = null
        private var showEditIcon = true
        /**
         * Called by notifyValidate and validateNow with the current payment option and this sheet
         * as the result listener, so the offer answer arrives in onValidateResultListener.
         */
        private var validateListener: BottomSheetValidateApiListener? = null
        private var paymentOption: PaymentOption? =null
        private var sheetType: BottomSheetType?=null
        private var offerApplyListener: OfferApplyListener? = null
        /**
         * When true, getInflatedView switches the sheet into the rewards-consent layout after the
         * normal setup.
         */
        private var showRewardsConsent: Boolean?=null

        /**
         * The following views are looked up by id from the inflated layout in getInflatedView.
         */
        private lateinit var phoneAndUpiView: ConstraintLayout
        private lateinit var upiSuccessView: ConstraintLayout
        private lateinit var phoneEditView: ConstraintLayout
        private lateinit var progressBar: ProgressBar
        private lateinit var verifyButton: TextView
        private lateinit var phoneAndUpiText: TextView
        private lateinit var bnplTitle: TextView
        private lateinit var upiNameView: TextView
        private lateinit var offerView:TextView
        private lateinit var messageView: TextView
        private lateinit var numberLabel: TextView
        private lateinit var errorPhoneText: TextView
        private lateinit var toolTipImage: ImageView
        private lateinit var bnplImage: ImageView
        private lateinit var editImage: ImageView
        private lateinit var greenTickView: View
        private lateinit var phoneAndUpiInput: EditText
        private lateinit var proceedButton: Button
        private lateinit var cancelView: TextView
        /**
         * Matches the whole input only: 2 to 256 letters, digits, dots, hyphens or underscores,
         * then '@', then 2 to 64 letters. For example "ab.c@bank" matches, while "a@bank" (one
         * character before '@') and "ab@b1" (a digit after '@') do not.
         */
        private val upiPattern: Pattern = Pattern.compile("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}")
        /**
         * Nullable because the lookups are stored without a lateinit; every use goes through a
         * safe call.
         */
        private var saveCardLayout: RelativeLayout? = null
        private var saveCardSwitch: CheckBox? = null
        /**
         * Only an explicit true shows the cancel view, and null is treated as hidden.
         */
        private var showCancelButton: Boolean? = null
        private var proceedText: String? = null
        private var cancelText: String? = null

        /**
         * Each setter stores its value and returns this so calls can be chained before buildSheet.
         */
        fun setProceedClickListener(proceedClickListener: View.OnClickListener): PhoneUpiBottomSheet {
            this.proceedClickListener = proceedClickListener
            return this
        }

        fun setTitle(title: String?): PhoneUpiBottomSheet {
            this.title = title
            return this
        }

        fun setInfoMessage(infoMessage: String): PhoneUpiBottomSheet {
            this.infoMessage = infoMessage
            return this
        }

        /**
         * Switches the sheet to editable entry mode and sets the input rules. The phone block runs
         * first and the UPI block last, so if both phoneNumber and upiId are set the UPI settings
         * win.
         */
        fun showPhoneEntry() {
            phoneEditView.visibility = VISIBLE
            verifyButton.visibility = VISIBLE
            numberLabel.visibility = VISIBLE
            upiSuccessView.visibility = GONE
            errorPhoneText.visibility = GONE
            phoneAndUpiView.visibility = GONE
            offerView.visibility= GONE
            progressBar.visibility = GONE
            messageView.visibility = GONE
            // Clears the verified state so the proceed button is disabled until a new verification
            // succeeds.
            verificationStatus.value = false
            // Phone mode allows at most 10 digits. The verify button is enabled for any non-empty
            // number here, and the text watcher later disables it again below 10 characters.
            phoneNumber?.let {
                phoneMode = true
                numberLabel.text =
                    numberLabel.context.getString(R.string.payu_registered_mobile_number)
                phoneAndUpiInput.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                phoneAndUpiInput.inputType = InputType.TYPE_CLASS_NUMBER
                phoneAndUpiInput.setText(it)
                if (it.isEmpty()) {
                    ViewUtils.disableView(verifyButton)
                } else {
                    ViewUtils.enableView(verifyButton)
                }
            }
            // UPI mode uses an email-style keyboard and a 50-character limit.
            upiId?.let {
                phoneMode = false
                phoneAndUpiInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                numberLabel.text = numberLabel.context.getString(R.string.payu_upi_id)
                phoneAndUpiInput.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(50))
                // Reloads upiId from the text now in the input, so any edits survive. The enable
                // check below then tests that text against upiPattern.
                upiId = phoneAndUpiInput.text.toString()
                phoneAndUpiInput.setText(upiId)
                if (it.isNotEmpty()) {
                    if (upiPattern.matcher(phoneAndUpiInput.text.toString()).matches()) {
                        ViewUtils.enableView(verifyButton)
                    } else {
                        ViewUtils.disableView(verifyButton)
                    }
                } else {
                    ViewUtils.disableView(verifyButton)
                }
                ViewUtils.showSoftKeyboard(phoneAndUpiInput)
            }
        }

        fun setValidateListener(validateListener: BottomSheetValidateApiListener) : PhoneUpiBottomSheet{
            this.validateListener = validateListener
            return this
        }

        fun setSheetType(sheetType: BottomSheetType) : PhoneUpiBottomSheet{
            this.sheetType = sheetType
            return  this
        }

        fun setOfferApplyListener(offerApplyListener: OfferApplyListener) : PhoneUpiBottomSheet{
            this.offerApplyListener = offerApplyListener
            return this
        }

        fun setCloseCallback(closeCallback: () -> Unit) : PhoneUpiBottomSheet{
            this.closeCallback = closeCallback
            return  this
        }

        /**
         * Creates a new sheet from the bnpl layout and registers this object as its listener,
         * which is how getInflatedView, bottomSheetDetach and handleBottomSheetClose get called.
         * isCancellable controls whether the sheet can be dismissed by back press or by tapping
         * outside it.
         */
        fun buildSheet(isCancellable: Boolean) : BottomSheetHost{
            val newInstance: RoundedCornerBottomSheet = RoundedCornerBottomSheet.newInstance(R.layout.bnpl_bottom_sheet_layout)
            newInstance.setListener(this)
            newInstance.isCancelable = isCancellable
            return BottomSheetHost(fragmentManager, fragmentTag, newInstance)
        }

        /**
         * Asks for offer validation only when the payment option's type is not UPI. A null
         * paymentOption also passes this test, so validate is then called with null.
         */
        fun notifyValidate() {
            if (!(PaymentType.UPI == paymentOption?.paymentType)) {
                validateListener?.validate(paymentOption,this)
                return
            }
        }

        /**
         * Runs the caller's listener before closeCallback, so the caller sees the click first.
         */
        private fun onCancelClick(listener: View.OnClickListener, bottomSheet: PhoneUpiBottomSheet, v: View) {
            listener.onClick(v)
            bottomSheet.closeCallback?.invoke()
        }

        /**
         * Hides number entry and shows the cancel view. The consent row is shown only when offers
         * are enabled and no user consent is stored yet. In both cases the box starts unchecked,
         * so proceed stays disabled until the user ticks it.
         */
        fun showRewardsConsent(){
            cancelView.visibility= VISIBLE
            phoneEditView.visibility = GONE
            numberLabel.visibility= GONE
            saveCardLayout?.let { layout ->
                if( InternalConfig.isOfferEnabled && Utils.getUserConsent(layout.context)==null){
                    layout.visibility= VISIBLE
                    saveCardSwitch?.isChecked=false
                }
                else {
                    layout.visibility = GONE
                    saveCardSwitch?.isChecked = false
                }
            }
            saveCardSwitch?.let{toggle->
                toggle.text = toggle.context.getString(R.string.payu_rewards_consent_message)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the configured primary color must be a valid color string.
                val primaryColor: String? = SdkUiInitializer.apiLayer?.config?.primaryColor
                if (primaryColor != null) {
                    toggle.buttonTintList = ColorStateList.valueOf(Color.parseColor(primaryColor))
                } else {
                    toggle.buttonTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(toggle.context, R.color.payu_color_ffffff))
                }
            }
            // Ticking the box enables proceed and unticking disables it. The isInitialized guard
            // avoids a crash if this runs before inflation has bound proceedButton.
            saveCardSwitch?.setOnCheckedChangeListener { _, isChecked ->
                if (::proceedButton.isInitialized) {
                    if (isChecked){
                        ViewUtils.enableView(proceedButton)
                    }
                    else {
                        ViewUtils.disableView(proceedButton)
                    }
                }
            }

        }

        /**
         * Unlike notifyValidate, this asks for validation without any payment-type check.
         * showUpiVerified uses it once a UPI ID has been verified.
         */
        fun validateNow(bottomSheet: PhoneUpiBottomSheet) {
            bottomSheet.validateListener?.validate(bottomSheet.paymentOption,bottomSheet)
        }

        private fun updateProceedButton(bottomSheet: PhoneUpiBottomSheet, status: Boolean) {
            if (status) ViewUtils.enableView(bottomSheet.proceedButton) else ViewUtils.disableView(bottomSheet.proceedButton)
        }

        /**
         * Applies a SRC_ATOP tint, using BlendModeColorFilter on API 29 (Q) and above and the
         * PorterDuff overload on older versions.
         */
        private fun tintDrawable(drawable: Drawable, color: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            } else {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }

        /**
         * Wires the verify, edit and proceed clicks and the input watcher. It then ties
         * proceed-button enabling to verificationStatus for the lifetime of the view of the
         * fragment found by fragmentTag. If no fragment is found under that tag, no observer is
         * attached.
         */
        private fun bindListeners(view: View, bottomSheet: RoundedCornerBottomSheet) {

            verifyButton.setOnClickListener { onVerifyClick(this, view, it) }

            phoneAndUpiInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(sequence: Editable?) {
                    // A number input shorter than 10 digits disables verify, so "98765" keeps it
                    // off. A UPI input enables verify only on a full upiPattern match, and any
                    // other input enables it.
                    if((phoneAndUpiInput.inputType == InputType.TYPE_CLASS_NUMBER)&& sequence.toString().length<10) {

                        ViewUtils.disableView(verifyButton)

                    }

                    else {
                        if (phoneAndUpiInput.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                            if (upiPattern.matcher(phoneAndUpiInput.text.toString()).matches()) {
                                ViewUtils.enableView(verifyButton)
                            } else {
                                ViewUtils.disableView(verifyButton)
                            }
                        } else {
                            ViewUtils.enableView(verifyButton)
                        }
                    }

                    // Keeps the stored value in step with the text, so later calls to
                    // showPhoneEntry or showUpiVerified show what the user typed.
                    if (phoneMode) {
                        phoneNumber = phoneAndUpiInput.text.toString()
                    } else {
                        upiId = phoneAndUpiInput.text.toString()
                    }
                }
            })

            proceedButton.setOnClickListener { onConfirmClick(bottomSheet, this, it) }

            editImage.setOnClickListener { showPhoneEntry() }
            // LiveData delivers the latest value on observe, so a status set earlier in
            // getInflatedView (for example the info-message case) takes effect here right away.
            fragmentManager.findFragmentByTag(fragmentTag)?.viewLifecycleOwner?.let { lifecycleOwner ->
                verificationStatus.observe(lifecycleOwner, {
                    updateProceedButton(this, it)
                })
            }

        }

        /**
         * When online, resets to entry mode (which also sets verificationStatus to false), swaps
         * the verify button for a progress bar and hands off to verificationListener. The result
         * is expected back through onResult. When offline, only a snackbar is shown and the sheet
         * stays as it was.
         */
        private fun onVerifyClick(bottomSheet: PhoneUpiBottomSheet, view: View, vPhoneVerifyButton: View) {

            if (ViewUtils.isInternetAvailable(proceedButton.context)) {
                showPhoneEntry()
                verifyButton.visibility = GONE
                toolTipImage.visibility = GONE

                // Recolors the progress bar only when a non-empty primary color is configured.
                SdkUiInitializer.apiLayer?.config?.primaryColor?.let { color ->
                    if (color.isNotEmpty())
                        ViewUtils.changeProgressBarColor(
                            progressBar, SdkUiInitializer.apiLayer?.config?.primaryColor
                        )
                }
                progressBar.visibility = VISIBLE
                verificationListener?.onClick(view, bottomSheet)
            } else {
                ViewUtils.showSnackBar(
                    fragmentManager.findFragmentByTag(fragmentTag)?.context?.resources?.getString(R.string.payu_no_internet_connection),
                    R.drawable.payu_no_internet,
                    fragmentManager.findFragmentByTag(fragmentTag)?.activity
                )
            }

        }

        /**
         * Closes the sheet first and then, if online, records the save-card choice on the payment
         * option before calling the proceed listener and saveCardCallback. When offline the sheet
         * is still dismissed and only the snackbar appears.
         */
        private fun onConfirmClick(
            sheet: RoundedCornerBottomSheet,
            bottomSheet: PhoneUpiBottomSheet,
            proceedButton: View
        ) {
            sheet.dismissAllowingStateLoss()
                if (ViewUtils.isInternetAvailable(bottomSheet.proceedButton.context)) {
                    // An unchecked box or a missing checkbox both count as false.
                    paymentOption?.setShouldSaveCard(saveCardSwitch?.isChecked == true)
                    proceedClickListener?.onClick(proceedButton)
                    saveCardCallback?.invoke(saveCardSwitch?.isChecked ?: false)
                } else {
                    ViewUtils.showSnackBar(
                        fragmentManager.findFragmentByTag(fragmentTag)?.context?.resources?.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        fragmentManager.findFragmentByTag(fragmentTag)?.activity
                    )
                }

        }

        /**
         * Shows the number as verified when the status is unset or true and a phone number exists,
         * otherwise it falls back to entry mode. Numbers longer than 6 characters are split after
         * the fifth, so "9876543210" shows as "98765-43210", while "123456" is shown unchanged.
         */
        fun showVerifiedPhone() {
            phoneEditView.visibility = GONE
            phoneAndUpiView.visibility = VISIBLE
            numberLabel.visibility = GONE
            greenTickView.visibility = VISIBLE
            upiSuccessView.visibility = GONE
            messageView.visibility = GONE
            if (verificationStatus.value == null || verificationStatus.value!!) {
                phoneNumber?.let { raw ->
                    phoneAndUpiText.text =
                        if (raw.length > 6) "${raw.substring(
                            0,
                            5
                        )}-${  raw.substring(5, raw.length)}"  else  raw

                    return

                }
            }
            showPhoneEntry()
        }

        /**
         * Needs both upiId and upiName, and a verification status that is unset or true; if any of
         * these is missing it goes back to entry mode.
         */
        fun showUpiVerified() {
            phoneEditView.visibility = GONE
            numberLabel.visibility = GONE
            phoneAndUpiView.visibility = VISIBLE
            greenTickView.visibility = GONE
            messageView.visibility = GONE
            upiSuccessView.visibility = VISIBLE
            if (showEditIcon) {
                editImage.visibility = VISIBLE
            } else {
                editImage.visibility = GONE
            }
            if ((verificationStatus.value == null || verificationStatus.value!!)) {
                upiId?.let { id ->
                    upiName?.let { name ->
                        phoneAndUpiText.text = id
                        upiNameView.text = name
                        // When offers are enabled, runs validateNow after 300 ms on the Looper of
                        // the thread that created the Handler.
                        if(InternalConfig.isOfferEnabled)
                        Handler().postDelayed({validateNow(this)},300)

                        return
                    }
                }
            }
            this.showPhoneEntry()
        }


        /**
         * Callback from RoundedCornerBottomSheet with its inflated view. The order matters: views
         * are bound first, then images and colors are set, the starting state is chosen, the
         * save-card row is set up, and listeners are attached. Rewards consent and cancel or
         * proceed overrides are applied last so they take precedence.
         */
        override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
            phoneAndUpiView = view.findViewById(R.id.clPhoneAndUPIView)
            numberLabel = view.findViewById(R.id.tvNumberLabel)
            progressBar = view.findViewById(R.id.pbPhoneAndUPI)
            verifyButton = view.findViewById(R.id.tvVerifyBtn)
            toolTipImage = view.findViewById(R.id.ivToolTipPhoneAndUPI)
            phoneAndUpiInput = view.findViewById(R.id.etPhoneAndUPI)
            bnplImage = view.findViewById(R.id.ivBnpl)
            messageView = view.findViewById(R.id.tvMessage)
            editImage = view.findViewById(R.id.ivEditPhoneAndUPI)
            bnplTitle = view.findViewById(R.id.tvBnplTitle)
            errorPhoneText = view.findViewById(R.id.tvErrorPhoneNumber)
            upiNameView = view.findViewById(R.id.tvUpiName)
            offerView = view.findViewById(R.id.tvOfferView)
            proceedButton = view.findViewById(R.id.btnProceedToPay)
            cancelView = view.findViewById(R.id.tvCancel)
            upiSuccessView = view.findViewById(R.id.clUPISuccessView)
            phoneEditView = view.findViewById(R.id.clPhoneAndUPIEditView)
            phoneAndUpiText = view.findViewById(R.id.tvPhoneAndUPI)
            greenTickView = view.findViewById(R.id.viewGreenTickPhone)
            saveCardLayout = view.findViewById(R.id.rlSwitchSaveCard)
            saveCardSwitch = view.findViewById(R.id.switchSaveCard)

            // This object handles focus changes in onFocusChange to restyle the input border.
            phoneAndUpiInput.onFocusChangeListener = this
            title?.let { bnplTitle.text = it }
            hintText?.let { phoneAndUpiInput.hint = it }
            imageUrl?.let { url ->
                SdkUiInitializer.apiLayer?.getBitmapImageFormURL(
                    url,
                    object : OnFetchImageListener {
                        override fun onImageGenerated(imageDetails: ImageDetails) {
                            ImageViewUtils.setImage(bnplImage, imageDetails)
                        }
                    })
            }
            imageParam?.let {imageParam->
                SdkUiInitializer.apiLayer?.getImageForPaymentOption(imageParam,object  : OnFetchImageListener{
                    override fun onImageGenerated(imageDetails: ImageDetails) {
                        ImageViewUtils.setImage(bnplImage,imageDetails)
                    }

                })
            }
            imageDrawable?.let { bnplImage.setImageDrawable(it) }
            ViewUtils.updateBackgroundColor(
                proceedButton.context, proceedButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
            // Offer validation for non-UPI options is scheduled 300 ms after inflation.
            if(InternalConfig.isOfferEnabled)
            Handler().postDelayed({notifyValidate()},300)
            // Tints the progress spinner with the configured primary color, or with
            // one_payu_colorPrimary when none is configured.
            SdkUiInitializer.apiLayer?.config?.primaryColor?.let { colorStr ->

                progressBar.indeterminateDrawable.let {
                    tintDrawable(it, Color.parseColor(colorStr))
                }
            } ?: run {
                progressBar.indeterminateDrawable.let { drawable ->
                    tintDrawable(drawable, progressBar.context.resources.getColor(R.color.one_payu_colorPrimary))
                }
            }
            ViewUtils.updateButtonTextColor(proceedButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)

            // The starting state is picked in priority order: an info message hides all entry
            // views and counts as verified, then a set upiId goes to the UPI view, and otherwise
            // the phone view is used.
            if (infoMessage != null) {
                phoneEditView.visibility = GONE
                verifyButton.visibility = GONE
                phoneAndUpiView.visibility = GONE
                errorPhoneText.visibility = GONE
                upiSuccessView.visibility = GONE
                offerView.visibility = GONE
                progressBar.visibility = GONE
                numberLabel.visibility = GONE
                messageView.visibility = VISIBLE
                verificationStatus.value = true
                messageView.text = infoMessage
            } else if (upiId != null) {
                showUpiVerified()
            } else {
                showVerifiedPhone()
            }
            // The save-card row is shown pre-checked only when both quick-pay flags are on and the
            // transaction is not SI. showRewardsConsent, run later, can override its visibility
            // and checked state.
            saveCardLayout?.let { layout ->
                if (InternalConfig.isQuickPayEnabled && InternalConfig.isQuickPayBottomSheetEnabled && Utils.isSiTxn().not()) {
                    layout.visibility = VISIBLE
                    saveCardSwitch?.isChecked = true
                }
                else {
                    layout.visibility = GONE
                    saveCardSwitch?.isChecked = false
                }
            }
            bindListeners(view,bottomSheet)
            if (showRewardsConsent==true){
                this.showRewardsConsent()
            }
            if (showCancelButton == true)
                cancelView.visibility= VISIBLE
            else
                cancelView.visibility= GONE
            cancelText?.let{
                cancelView.text = it
            }
            proceedText?.let {
                proceedButton.text = it
            }
            // A cancel handler is attached only when a cancel listener was supplied.
            cancelClickListener?.let { listener ->
                cancelView.setOnClickListener { onCancelClick(listener, this, it) }
            }

        }

        override fun bottomSheetAttach() {
        }

        /**
         * Only for the L2_TOP_BANKS and L1_BOTTOM_SHEET types: drops an auto-applied selected
         * offer when removeOfferIfNeeded is set. It then resets the selection flag and re-arms
         * removeOfferIfNeeded to true for the next sheet.
         */
        override fun bottomSheetDetach() {
            if(sheetType==BottomSheetType.L2_TOP_BANKS || sheetType==BottomSheetType.L1_BOTTOM_SHEET) {
                if (InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo?.isAutoApply == true && InternalConfig.removeOfferIfNeeded)
                    offerApplyListener?.removeOffer(true)
                InternalConfig.isPaymentOptionSelected = false
                InternalConfig.removeOfferIfNeeded = true
            }
        }

        /**
         * Runs when the sheet reports its close, so closeCallback fires here as well as after a
         * cancel click.
         */
        override fun handleBottomSheetClose() {

            closeCallback?.invoke()

        }


        /**
         * Reacts only to the phone/UPI input. Gaining focus shows the primary-color border and
         * clears the error, tooltip and progress views while bringing verify back; losing focus
         * switches the border to payu_color_338f9dbd.
         */
        override fun onFocusChange(view: View?, hasFocus: Boolean) {

            if (view?.id !=null && view.id == R.id.etPhoneAndUPI) {

                if (hasFocus) {
                    ViewUtils.updateStrokeColor(
                        view.context,phoneEditView,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,R.color.one_payu_colorPrimary
                    )
                    errorPhoneText.visibility = GONE
                    toolTipImage.visibility = GONE
                    progressBar.visibility = GONE
                    verifyButton.visibility = VISIBLE
                    return
                }
                    ViewUtils.updateStrokeColor(view.context,phoneEditView,R.color.payu_color_338f9dbd)
            }

        }

        /**
         * A successful result with an empty result string counts as a phone verification. A
         * non-empty string is taken as the UPI name and shows the UPI view, which can also trigger
         * offer validation.
         */
        override fun onResult(verificationResult: VerificationResult) {
            if (verificationResult.status) {
                verificationStatus.value = true
                if (verificationResult.result.isEmpty()) {
                    showVerifiedPhone()
                    return
                }
                upiName = verificationResult.result
                showUpiVerified()
                return
            }

            // On failure the entry view is shown in an error state with the message, the
            // payu_color_de350b border and the tooltip. verificationStatus keeps its false value
            // from the earlier reset, so proceed stays disabled.
            verificationResult.errorMessage.let { errorMessage ->
                phoneAndUpiView.visibility = GONE
                upiSuccessView.visibility = GONE
                progressBar.visibility = GONE
                verifyButton.visibility = GONE
                errorPhoneText.text = errorMessage
                toolTipImage.contentDescription = errorMessage
                ViewUtils.updateStrokeColor(phoneEditView.context,phoneEditView,R.color.payu_color_de350b)
                numberLabel.visibility = VISIBLE
                phoneEditView.visibility = VISIBLE
                toolTipImage.visibility = VISIBLE
                errorPhoneText.visibility = VISIBLE
                phoneAndUpiInput.clearFocus()
                ViewUtils.hideSoftKeyboard(phoneAndUpiInput)
            }
        }

        /**
         * Only shows the offer view. A false result leaves it as it is, and showPhoneEntry is what
         * hides it again.
         */
        override fun onValidateResultListener(result: Boolean) {
            if(result)
                offerView.visibility= VISIBLE
        }


    }


}
