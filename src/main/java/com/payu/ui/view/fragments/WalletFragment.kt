/*
 * Drives the wallet payment screen: a phone-number field with verification, an offer summary, an
 * optional save switch, TPV account tiles and a pay button. onCreate reads the PaymentModel
 * argument, and onCreateView binds the views, gets the activity-scoped PaymentViewModel2 and a
 * fragment-scoped WalletViewModel built from that model, then subscribes to their LiveData so
 * view-model state reaches the screen through small setter methods. User actions travel the other
 * way: clicks, focus changes and edits seen by PhoneTextWatcher call into the view models. The
 * Play services phone-number hint picker reports back through onActivityResult. Offer and
 * selection state is shared with other screens through the global InternalConfig.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentModel
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.HorizontalAdapter
import com.payu.ui.model.adapters.HorizontalTilesAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.OfferAppliedDialog
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentViewModel2
import com.payu.ui.viewmodel.PaymentViewModelFactory
import com.payu.ui.viewmodel.WalletViewModel

/**
 * Acts as its own click and focus listener, so onClick and onFocusChange branch on the view id of
 * the widget that fired.
 */
class WalletFragment : Fragment(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Created in onCreateView only while the host activity is neither finishing nor destroyed, so
     * every use goes through a safe call.
     */
    private var walletViewModel: WalletViewModel? = null
    /**
     * Shared with the host activity and anything else scoped to it, so amounts, payment type and
     * offer views set here are seen outside this fragment.
     */
    private var activityViewModel: PaymentViewModel2? = null
    /**
     * Read from the "paymentModel" argument in onCreate and handed to WalletViewModel through the
     * factory map; stays null when no arguments were supplied.
     */
    private var paymentModel: PaymentModel? = null

    private var walletNameText: TextView? = null
    private var phoneNumberLabel: TextView? = null
    private var verifyNumberButton: TextView? = null
    private var verifiedText: TextView? = null
    private var offerAppliedView: TextView? = null
    private var footerWalletNameText: TextView? = null
    private var payButton: Button? = null
    private var walletFooterLayout: LinearLayout? = null
    private var walletIcon: ImageView? = null
    private var phoneEditText: EditText? = null
    private var verifyProgressBar: ProgressBar? = null
    private var verifiedIcon: ImageView? = null
    private var phoneNumberLayout: View? = null
    private var siSummaryTitleLayout: ConstraintLayout? = null
    private var siSummaryTitleText: TextView? = null
    private var offerTitleText: TextView? = null
    private var offerDiscountText: TextView? = null
    private var offerDetailsText: TextView? = null
    private var removeOfferButton: TextView? = null
    private var changeOfferLayout: ConstraintLayout? = null
    private var consentText: TextView? = null
    private var gpayMessageLayout: RelativeLayout? = null

    // TPV options
    private var tpvInfoText: TextView? = null
    private var accountOptionsLayout: ConstraintLayout? = null
    private var recommendedOptionLayout: ConstraintLayout? = null
    private var recommendedOptionsList: RecyclerView? = null
    private var switchSaveCardLayout: RelativeLayout? = null
    private var saveCardCheckBox: CheckBox? = null

    /**
     * Identifies the hint-picker launch so onActivityResult can ignore results meant for other
     * requests.
     */
    private val requestCode = 1000
    private var offersList: RecyclerView? = null
    /**
     * Replaced in onCreateView by the view model's list, which backs the first HorizontalAdapter
     * before setOffersVisibility rebuilds it.
     */
    private var offerKeys: ArrayList<String> = ArrayList()

    private var placeholderText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key leaves paymentModel null; the later null-safe reads then pass
        // null payment-option values to the view models.
        arguments?.let {
            paymentModel = it.getParcelable("paymentModel")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views must be bound before the button colour, text watcher and observers touch them,
        // which is why initView runs first.
        val view = inflater.inflate(R.layout.fragment_wallet, container, false)

        initView(view)
        updateButtonColor()
        phoneEditText?.addTextChangedListener(PhoneTextWatcher(this))
        consentText = view.findViewById(R.id.tv_consent_text)
        val activity = activity

        // A fragment that is not attached has no activity, and the check below then stops view
        // creation with an exception.
        activityViewModel = if (null == activity) {
            null
        } else {
            ViewModelProvider(activity).get(PaymentViewModel2::class.java)
        }
        if (null == activityViewModel) {
            throw Exception("Invalid Activity")
        }

        // When an offer has already fixed a discounted total, that total is sent with
        // isOfferApplied set; otherwise only the charge and GST values go, and the amount keeps
        // updateAmounts' default.
        if (null != InternalConfig.selectedOfferInfo?.totalDiscountedAmount) {
            activityViewModel?.updateAmounts(InternalConfig.selectedOfferInfo?.totalDiscountedAmount,
                paymentModel?.paymentOption?.additionalCharge,
                isOfferApplied = true,
                gstPercentageValue = paymentModel?.paymentOption?.gstPercentageValue)
        } else {
            activityViewModel?.updateAmounts(
                additionalCharge = paymentModel?.paymentOption?.additionalCharge,
                gstPercentageValue = paymentModel?.paymentOption?.gstPercentageValue)
        }

        // The factory receives this map and, when a PaymentModel exists, finds it under the
        // "paymentModel" key; otherwise the map is empty.
        val map: HashMap<String, Any?> = HashMap()
        paymentModel?.let { map["paymentModel"] = it }

        if (!(requireActivity().isFinishing || requireActivity().isDestroyed)) {
            val application = requireActivity().application
            walletViewModel =
                ViewModelProvider(this, PaymentViewModelFactory(application, map)).get(
                    WalletViewModel::class.java)
        }
        activityViewModel?.updatePaymentType(paymentModel?.paymentOption?.paymentType)
        // Focus goes to the phone field and the view model is also told directly that it has
        // focus, so its phone-focus state does not rely only on the listener callback.
        phoneEditText?.requestFocus()
        walletViewModel?.onPhoneFocusChanged(true)
        observeViewModel()

        // The offer strip starts hidden with the initial keys; tapping a key calls selectOffer on
        // the same view model instance captured here.
        walletViewModel?.let {
            offerKeys = it.offerKeys
            offersList = view.findViewById(R.id.list)
            offersList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            offersList?.adapter = (HorizontalAdapter(offerKeys) { s ->
                it.selectOffer(s)
            })
            offersList?.visibility = View.GONE
        }

        return view
    }

    /**
     * Looks up every widget by id and wires listeners. The save-wallet switch lookup keeps no
     * reference, and the recommended-options list is searched inside its own layout rather than
     * the whole view.
     */
    private fun initView(view: View) {
        walletNameText = view.findViewById(R.id.tvWalletName)
        phoneNumberLabel = view.findViewById(R.id.tvPhoneNumberLabel)
        verifyNumberButton = view.findViewById(R.id.tvVerifyNumber)
        verifiedText = view.findViewById(R.id.tvVerifiedText)
        offerAppliedView = view.findViewById(R.id.tvOfferAppliedView)
        footerWalletNameText = view.findViewById(R.id.tvFooterWalletName)
        payButton = view.findViewById(R.id.btnPay)
        walletFooterLayout = view.findViewById(R.id.llWalletFooter)
        walletIcon = view.findViewById(R.id.ivWallet)
        view.findViewById<SwitchCompat>(R.id.switchSaveWallet)
        verifyProgressBar = view.findViewById(R.id.pbVerify)
        verifiedIcon = view.findViewById(R.id.ivVerified)
        phoneNumberLayout = view.findViewById(R.id.rlPhoneNumber)
        phoneEditText = view.findViewById(R.id.etPhone)
        siSummaryTitleText = view.findViewById(R.id.tv_si_summary_title)
        siSummaryTitleLayout = view.findViewById(R.id.tv_si_summary_title_layout)
        offerTitleText = view.findViewById(R.id.tvOfferTitle)
        offerDiscountText = view.findViewById(R.id.tvOfferDisc)
        offerDetailsText = view.findViewById(R.id.tvOfferDetails)
        removeOfferButton = view.findViewById(R.id.tvRemoveOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        switchSaveCardLayout = view.findViewById(R.id.rlSwitchSaveCard)
        saveCardCheckBox = view.findViewById(R.id.switchSaveCard)
        removeOfferButton?.setOnClickListener(this)
        offerDetailsText?.setOnClickListener(this)
        phoneEditText?.onFocusChangeListener = this
        verifyNumberButton?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        gpayMessageLayout = view.findViewById(R.id.rlGpayMessage)

        //TPV views
        accountOptionsLayout = view.findViewById(R.id.tpvAccountOptions)
        tpvInfoText = view.findViewById(R.id.tvTpvInfo)
        recommendedOptionLayout = view.findViewById(R.id.recommendedOption)
        recommendedOptionsList =
            recommendedOptionLayout?.findViewById(R.id.rvrecommendedoptions)
    }

    /**
     * Uses the configured primary and text colours when the SDK config supplies them, with
     * R.color.one_payu_colorPrimary as the background fallback.
     */
    private fun updateButtonColor() {
        ViewUtils.updateBackgroundColor(requireContext(),
            payButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary)
        ViewUtils.updateButtonTextColor(payButton,
            SdkUiInitializer.apiLayer?.config?.baseTextColor)
    }

    /**
     * Each LiveData is tied to viewLifecycleOwner, so updates stop when the fragment's view is
     * destroyed and resume on a new view. Most handlers below take a nullable value and
     * force-unwrap it, so those streams must never emit null.
     */
    private fun observeViewModel() {
        walletViewModel?.verifyState?.observe(viewLifecycleOwner, Observer { setVerifyNumberVisibility(it) })
        walletViewModel?.phoneNumber?.observe(viewLifecycleOwner, Observer { setPhoneNumber(it) })
        walletViewModel?.phoneLabel?.observe(viewLifecycleOwner, Observer { setPhoneLabel(it) })
        walletViewModel?.keyboardRequest?.observe(viewLifecycleOwner, Observer { toggleKeyboard(it) })
        walletViewModel?.offerFailure?.observe(viewLifecycleOwner, Observer { showOfferFailure(it) })
        walletViewModel?.paymentOptionError?.observe(viewLifecycleOwner, Observer { showPaymentOptionError(it) })
        walletViewModel?.offerApplied?.observe(viewLifecycleOwner, Observer { updateOfferAppliedView(it) })
        walletViewModel?.phoneHint?.observe(viewLifecycleOwner, Observer { handleHintRequest(it) })
        walletViewModel?.verifyEnabled?.observe(viewLifecycleOwner, Observer { updateVerifyButtonState(it) })
        walletViewModel?.noInternet?.observe(viewLifecycleOwner, Observer { showNoInternetDialog(it) })
        walletViewModel?.saveCardVisible?.observe(viewLifecycleOwner, Observer { setWalletFooterVisibility(it) })
        walletViewModel?.consentVisible?.observe(viewLifecycleOwner, Observer { setConsentVisibility(it) })
        walletViewModel?.gpayVisible?.observe(viewLifecycleOwner, Observer { setGpayMessageVisibility(it) })
        walletViewModel?.verifiedTextState?.observe(viewLifecycleOwner, Observer { setVerifiedTextVisibility(it) })
        walletViewModel?.verifiedTextColor?.observe(viewLifecycleOwner, Observer { setVerifiedTextColor(it) })
        walletViewModel?.consentTextState?.observe(viewLifecycleOwner, Observer { setConsentText(it) })
        walletViewModel?.phoneMaxLength?.observe(viewLifecycleOwner, Observer { setPhoneMaxLength(it) })
        walletViewModel?.verifyProgress?.observe(viewLifecycleOwner, Observer { updateProgressBar(it) })
        walletViewModel?.strokeColor?.observe(viewLifecycleOwner, Observer { updatePhoneStrokeColor(it) })
        walletViewModel?.phoneCursor?.observe(viewLifecycleOwner, Observer { setPhoneCursor(it) })
        walletViewModel?.tpvVisible?.observe(viewLifecycleOwner, Observer { updatePayButtonState(it) })
        walletViewModel?.walletImage?.observe(viewLifecycleOwner, Observer { setWalletImage(it) })
        walletViewModel?.phoneTextPrefill?.observe(viewLifecycleOwner,
            Observer { setPhoneNumberAndSelect(it) })
        walletViewModel?.consentColor?.observe(viewLifecycleOwner, Observer { setConsentTextColor(it) })
        walletViewModel?.phoneVisibility?.observe(viewLifecycleOwner, Observer { setVerifiedIconVisibility(it) })
        walletViewModel?.offerVisibility?.observe(viewLifecycleOwner, Observer { setOffersVisibility(it) })
        walletViewModel?.offerKeyUpdates?.observe(viewLifecycleOwner, Observer { shakeVerifiedText(it) })
        walletViewModel?.quickPayState?.observe(viewLifecycleOwner, Observer { onPaymentOptionToggled(it) })
        walletViewModel?.tpvSummary?.observe(viewLifecycleOwner,
            Observer { setVerifiedText(it) })
        activityViewModel?.tpvSummaryVisible?.observe(viewLifecycleOwner, Observer { setSiSummaryTitle(it) })
        activityViewModel?.tpvOptionsVisible?.observe(viewLifecycleOwner, Observer { showTpvOptions(it) })
        walletViewModel?.paymentTypeChange?.observe(viewLifecycleOwner, Observer { updatePaymentInputType(it) })
        walletViewModel?.offerSelected?.observe(viewLifecycleOwner, Observer { setWalletName(it) })
        walletViewModel?.offerRemoved?.observe(viewLifecycleOwner, Observer { setFooterWalletName(it) })
        walletViewModel?.offerValidity?.observe(viewLifecycleOwner, Observer { refreshOfferUi(it) })
        activityViewModel?.changeOfferEvent?.observe(viewLifecycleOwner, Observer { showChangeOfferView(it) })

        // The save switch is shown and pre-checked only when both quick-pay flags are on and the
        // transaction is not SI; in every other case it is hidden and unchecked, and payWithWallet
        // then receives false.
        if (InternalConfig.isQuickPayEnabled && InternalConfig.isQuickPayBottomSheetEnabled && !Utils.isSiTxn()) {
            switchSaveCardLayout?.visibility = View.VISIBLE
            saveCardCheckBox?.isChecked = true
        } else {
            switchSaveCardLayout?.visibility = View.GONE
            saveCardCheckBox?.isChecked = false
        }
    }

    /**
     * A null or empty title leaves the SI summary layout as it was; it is never hidden again here.
     */
    private fun setSiSummaryTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            siSummaryTitleLayout?.visibility = View.VISIBLE
            siSummaryTitleText?.text = title
        }
    }

    /**
     * Passing true swaps in a fresh adapter over visibleOfferKeys, which may differ from the
     * initial offerKeys list; false only hides the list and keeps the last adapter.
     */
    private fun setOffersVisibility(show: Boolean?) {
        if (show!!) {
            // The adapter is rebuilt from the view model's current list each time the list is shown
            offersList?.adapter = HorizontalAdapter(walletViewModel!!.visibleOfferKeys) { s ->
                walletViewModel?.selectOffer(s)
            }
            offersList?.visibility = View.VISIBLE
        } else offersList?.visibility = View.GONE
    }

    private fun setWalletName(name: String?) {
        walletNameText?.text = name
    }

    private fun setWalletImage(imageDetails: ImageDetails?) {
        ImageViewUtils.setImage(walletIcon, imageDetails)
    }

    /**
     * The value is used directly as an android.text.InputType mask, so switching payment type can
     * change the keyboard the phone field shows.
     */
    private fun updatePaymentInputType(inputType: Int) {
        phoneEditText?.inputType = inputType
    }

    private fun setFooterWalletName(name: String?) {
        footerWalletNameText?.text = name
    }

    private fun setPhoneLabel(label: String?) {
        phoneNumberLabel?.text = label
    }

    private fun setPhoneNumber(phone: String?) {
        phoneEditText?.setText(phone)
    }

    /**
     * Fed by tpvVisible. Disabling also hides the offer-applied label, but enabling does not bring
     * it back; updateOfferAppliedView controls that.
     */
    private fun updatePayButtonState(enable: Boolean) {
        if (enable) {
            ViewUtils.enableView(payButton)
        } else {
            ViewUtils.disableView(payButton)
            offerAppliedView?.visibility = View.GONE
        }
    }

    /**
     * Counts distinct offerKey values in the selected offer map. Two entries with keys "A" and "B"
     * give 2, so the title becomes the formatted "offers applied" string and the discount line is
     * hidden. Two entries sharing key "A" give 1, so the title and description come from the map's
     * first entry. An empty or missing map hides the change-offer layout.
     */
    private fun refreshOfferUi(validity: Boolean?) {
        if (validity == true) {
            changeOfferLayout?.visibility = View.VISIBLE
            val offers = mutableSetOf<String>()
            if (InternalConfig.selectedOfferInfo?.offerMap != null) {
                InternalConfig.selectedOfferInfo?.offerMap?.forEach { offer ->
                    offer.value.offerKey?.let {
                        offers.add(it)
                    }
                }
            }
            when {
                (offers.size > 1) -> {
                    offerTitleText?.text =
                        requireContext().getString(R.string.payu_offer_applied_text,
                            offers.size.toString())
                    offerDiscountText?.visibility = View.GONE
                }
                (offers.size == 1) -> {
                    val key = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()
                    if (offerTitleText != null) {
                        offerTitleText?.text =
                            InternalConfig.selectedOfferInfo?.offerMap?.get(key)?.title
                    }
                    offerDiscountText?.visibility = View.VISIBLE
                    if (offerDiscountText != null) {
                        offerDiscountText?.text =
                            InternalConfig.selectedOfferInfo?.offerMap?.get(key)?.description
                    }
                }
                else -> {
                    changeOfferLayout?.visibility = View.GONE
                }
            }
            if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                offerDetailsText?.visibility = View.VISIBLE
            } else {
                offerDetailsText?.visibility = View.GONE
            }


            // For a manual offer that is not yet validated, the current payment option and phone
            // number are resubmitted, but only once the user has selected a payment option; this
            // matches what onPaymentOptionToggled does.
            if (InternalConfig.selectedOfferInfo?.isAutoApply == false && InternalConfig.selectedOfferInfo?.isValidated == false) {
                if (InternalConfig.isPaymentOptionSelected) {
                    activityViewModel?.updatePaymentOption(walletViewModel?.paymentOption)
                    walletViewModel?.submitPhoneNumber(phoneEditText?.text.toString())
                } else {
                    return
                }
            }
        } else {
            changeOfferLayout?.visibility = View.GONE
        }
    }

    /**
     * The label is shown only when all of these hold: the flag is true, Utils reports an offer
     * selected, that offer is valid or auto-applied, and a payment option is selected; any other
     * combination hides it.
     */
    private fun updateOfferAppliedView(flag: Boolean) {
        if (flag) {
            val selectedOption = paymentModel?.paymentOption
            val hashMap = selectedOption?.otherParams as? HashMap<*, *>
            val bankCode = Utils.getValueFromPaymentOption("bankCode", hashMap).toString()
            if (Utils.isOfferSelected()) {
                val selectedOfferInfo = InternalConfig.selectedOfferInfo
                val selectedOfferInfo1 = InternalConfig.selectedOfferInfo
                if ((selectedOfferInfo?.isValid == true || selectedOfferInfo1?.isAutoApply == true) && InternalConfig.isPaymentOptionSelected
                ) {
                    offerAppliedView?.visibility = View.VISIBLE
                } else {
                    offerAppliedView?.visibility = View.GONE
                }
            } else {
                offerAppliedView?.visibility = View.GONE
            }
        } else {
            offerAppliedView?.visibility = View.GONE
        }
    }

    /**
     * Acts only when the event content has not been consumed yet, so a re-delivered pair after a
     * configuration change does not clear the offer or show the snackbar again. The selected offer
     * is cleared before the message is chosen.
     */
    private fun showOfferFailure(it: Pair<Event<Boolean>, String?>) {
        it.first.getContentIfNotHandled()?.let {
            InternalConfig.selectedOfferInfo = null

            ViewUtils.showSnackBar(
                InternalConfig.selectedOfferInfo?.failureReason
                    ?: requireContext().getString(R.string.payu_offer_not_applicable_on_this),
                R.drawable.verification,
                requireActivity(),
                R.color.payu_color_FCE9E9
            )
        }
    }

    /**
     * The snackbar is skipped while the activity is missing, finishing or destroyed, because it
     * needs a live activity to attach to.
     */
    private fun showPaymentOptionError(show: Boolean?) {
        if (activity?.isDestroyed == false && activity?.isFinishing == false) {
            ViewUtils.showSnackBar(getString(R.string.payu_payment_option_error_message),
                R.drawable.payu_emi,
                activity)
        }
    }

    /**
     * Negative values leave the cursor where it is; a value of -1, for example, skips
     * setSelection. Non-negative values must not exceed the current text length.
     */
    private fun setPhoneCursor(phoneCursor: Int?) {
        if (phoneCursor!! >= 0) {
            phoneEditText?.setSelection(phoneCursor)
        }
    }

    /**
     * Assigning filters replaces any earlier filters on the field, so only this length limit stays
     * active after each emission.
     */
    private fun setPhoneMaxLength(maxLength: Int?) {
        phoneEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength!!))
    }

    /**
     * A String emission means "use the configured primary colour", with one_payu_colorPrimary as
     * fallback; any other value must be an Int and is passed through unchanged, since the cast
     * fails otherwise.
     */
    private fun updatePhoneStrokeColor(color: Any?) {
        if (color is String) {
            ViewUtils.updateStrokeColor(requireActivity(),
                phoneNumberLayout,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary)
        } else
            ViewUtils.updateStrokeColor(requireContext(), phoneNumberLayout, color as Int)
    }

    /**
     * The progress bar is tinted only when a non-empty primary colour is configured; otherwise it
     * keeps its layout colour.
     */
    private fun updateProgressBar(show: Boolean?) {
        if (show!!) {
            verifyProgressBar?.visibility = View.VISIBLE
            val apiLayer = SdkUiInitializer.apiLayer
            val baseTextColor: String? = apiLayer?.config?.primaryColor
            if (!baseTextColor.isNullOrEmpty()) {
                ViewUtils.changeProgressBarColor(verifyProgressBar,
                    SdkUiInitializer.apiLayer?.config?.primaryColor)
            }
        } else verifyProgressBar?.visibility = View.GONE
    }

    private fun setVerifiedIconVisibility(validation: Boolean?) {
        if (validation!!) {
            verifiedIcon?.visibility = View.VISIBLE
        } else {
            verifiedIcon?.visibility = View.GONE
        }
    }

    private fun setVerifyNumberVisibility(validation: Boolean?) {
        if (validation!!) {
            verifyNumberButton?.visibility = View.VISIBLE
        } else {
            verifyNumberButton?.visibility = View.GONE
        }
    }

    private fun setVerifiedText(text: String?) {
        verifiedText?.text = text
    }

    private fun setVerifiedTextVisibility(show: Boolean?) {
        if (show!!) {
            verifiedText?.visibility = View.VISIBLE
        } else {
            verifiedText?.visibility = View.GONE
        }
    }

    private fun setVerifiedTextColor(color: Int?) {
        verifiedText?.setTextColor(ContextCompat.getColor(requireContext(), color!!))
    }

    /**
     * Only true triggers the shake; false does nothing, so there is no animation to stop.
     */
    private fun shakeVerifiedText(shake: Boolean?) {
        if (shake!!) ViewUtils.shakeAnimationInView(verifiedText)
    }

    /**
     * Enabled state uses the configured primary colour, falling back to one_payu_colorPrimary;
     * disabled state always uses the fixed payu_color_8f9dbd resource.
     */
    private fun updateVerifyButtonState(enable: Boolean?) {
        if (enable!!) {
            verifyNumberButton?.isEnabled = true
            val primaryColor =
                SdkUiInitializer.apiLayer?.config?.primaryColor
            ViewUtils.updateTextColor(requireContext(),
                verifyNumberButton,
                primaryColor,
                R.color.one_payu_colorPrimary)
        } else {
            verifyNumberButton?.isEnabled = false
            verifyNumberButton?.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.payu_color_8f9dbd))
        }
    }

    /**
     * Both this observer and setConsentVisibility set the consent view's visibility, so whichever
     * LiveData emits last decides what is shown.
     */
    private fun setConsentText(consentText: String?) {
        if (!consentText.isNullOrEmpty()) {
            this.consentText?.visibility = View.VISIBLE
            this.consentText?.text = consentText
        } else {
            this.consentText?.visibility = View.GONE
        }
    }

    private fun setGpayMessageVisibility(show: Boolean?) {
        if (show!!) gpayMessageLayout?.visibility = View.VISIBLE
        else gpayMessageLayout?.visibility = View.GONE
    }

    private fun setConsentVisibility(show: Boolean?) {
        if (show!!) consentText?.visibility = View.VISIBLE
        else consentText?.visibility = View.GONE
    }

    private fun setConsentTextColor(it: Int?) {
        consentText?.setTextColor(ContextCompat.getColor(requireContext(), it!!))
    }

    private fun setWalletFooterVisibility(show: Boolean?) {
        if (show!!) walletFooterLayout?.visibility = View.VISIBLE
        else walletFooterLayout?.visibility = View.GONE
    }

    /**
     * Returns early when no view model exists, a hint is already pending, or the fragment has no
     * context. The picker asks Google's Credentials API for phone-number identifiers, and its
     * result arrives in onActivityResult under requestCode. A SendIntentException is only printed,
     * so the flow simply stops.
     */
    private fun requestPhoneHintStart() {
        if (walletViewModel == null || walletViewModel?.hintRequested == true) return
        val context = context ?: return
        val hintRequest = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
        val options = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()
        val intent =
            Credentials.getClient(context, options).getHintPickerIntent(hintRequest)
        try {
            startIntentSenderForResult(
                intent.intentSender, requestCode,
                null, 0, 0, 0, null
            )
            walletViewModel?.hintRequested = false
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }

    }

    private fun handleHintRequest(request: Boolean) {
        if (request) {
            requestPhoneHintStart()
        }
    }

    /**
     * A consumed event yields null, which is sent as false so a repeated delivery cannot reopen
     * the change-offer view.
     */
    private fun showChangeOfferView(event: Event<Boolean>) {
        if (null == activityViewModel) return
        activityViewModel?.showChangeOfferView(event.getContentIfNotHandled() ?: false, false)
    }

    /**
     * True hides the keyboard using the phone field's window token; false asks ViewUtils to show
     * it for the activity.
     */
    private fun toggleKeyboard(hide: Boolean) {
        if (hide) {
            ViewUtils.hideSoftKeyboardFromToken(
                requireActivity(), phoneEditText
            )
        } else ViewUtils.showSoftKeyboard(requireActivity())
    }

    /**
     * The dialog opens only for unconsumed true content, so re-observing after rotation does not
     * show it twice.
     */
    private fun showNoInternetDialog(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() == true) {
            OfferAppliedDialog(requireContext()).showDialog()
        }
    }



    /**
     * Results for other request codes are only passed to super. For the hint picker the pending
     * flag is always cleared. An OK result with a non-empty credential id forwards that id. Cancel
     * or missing data ends verification and hides the progress bar through the verifyProgress
     * LiveData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            walletViewModel?.let { it.hintRequested = false }
            if (Activity.RESULT_OK == resultCode && data != null) {
                val credential =
                    data.getParcelableExtra<Credential?>(Credential.EXTRA_KEY)
                credential?.let {
                    if (it.id.isNotEmpty()) walletViewModel?.onCredentialReceived(it.id)
                }
            } else walletViewModel?.let {
                it.isVerifying = false
                it.verifyProgress.value = false
            }
        }
    }

    /**
     * Verify and pay both check connectivity first; when offline they register the network
     * receiver and show a snackbar instead of calling the view model. Remove-offer goes through
     * the MultipleClickHandler guard, and offer details open the offer list on the activity view
     * model.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvVerifyNumber -> {
                phoneNumberLayout?.requestFocus()
                if (!ViewUtils.isInternetAvailable(requireContext())) {
                    showNoInternetSnackBar()
                } else {
                    ViewUtils.dismissSnackBar()
                    walletViewModel?.verifyPhoneNumber(phoneEditText?.text.toString())
                }
            }
            R.id.btnPay -> {
                if (!ViewUtils.isInternetAvailable(requireContext())) {
                    showNoInternetSnackBar()
                } else {
                    ViewUtils.dismissSnackBar()
                    // The analytics event is logged under the label "New VPA" only when the view
                    // model has a payment option and the activity is present and not finishing;
                    // the payment itself is attempted either way.
                    val paymentOption = walletViewModel?.paymentOption
                    if (paymentOption != null) {
                        if (activity != null && !requireActivity().isFinishing) {
                            AnalyticsUtils.logMakePaymentEvent(requireActivity().applicationContext,
                                paymentOption,
                                paymentOption.paymentType,
                                "New VPA")
                        }
                    }
                    walletViewModel?.payWithWallet(phoneEditText?.text.toString(),
                        saveCardCheckBox?.isChecked == true)
                    // Disabling the tapped button blocks repeat pay taps; it becomes enabled again
                    // only when updatePayButtonState receives true.
                    v?.isEnabled = false
                }
            }
            R.id.tvRemoveOfferButton -> {
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    activityViewModel?.showChangeOfferView(false)
                }
            }
            R.id.tvOfferDetails -> {
                activityViewModel?.toggleOffers(true)
            }
        }
    }

    /**
     * Only the phone field is registered, but filtering by id keeps other views from changing the
     * view model's focus state.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            R.id.etPhone -> walletViewModel?.onPhoneFocusChanged(hasFocus)
        }
    }

    /**
     * Only true emissions act. The global selection flag is set before the activity view model is
     * updated, and refreshOfferUi later reads that flag when deciding whether to resubmit.
     */
    private fun onPaymentOptionToggled(status: Boolean) {
        if (status) {
            InternalConfig.isPaymentOptionSelected = true
            activityViewModel?.updatePaymentOption(walletViewModel?.paymentOption)
            walletViewModel?.submitPhoneNumber(phoneEditText?.text.toString())
        }
    }

    /**
     * Puts the cursor after the last character, so prefilling "12345" leaves it at position 5.
     */
    private fun setPhoneNumberAndSelect(phoneNumber: String) {
        phoneEditText?.setText(phoneNumber)
        phoneEditText?.setSelection(phoneNumber.length)
    }

    /**
     * Registers the network receiver with the application context so it is not tied to this
     * fragment's activity, then shows the offline message.
     */
    private fun showNoInternetSnackBar() {
        NetworkManager.registerReceiver(requireContext().applicationContext)
        ViewUtils.showSnackBar(requireContext().resources.getString(R.string.payu_no_internet_connection),
            R.drawable.payu_no_internet,
            requireActivity())
    }

    /**
     * True loads tiles from the activity view model, or an empty list when it has none, and
     * installs a new horizontal adapter. False leaves the TPV layout as it is.
     */
    private fun showTpvOptions(enable: Boolean?) {
        if (enable!!) {
            val dataList = activityViewModel?.loadTiles() ?: ArrayList()
            accountOptionsLayout?.visibility = View.VISIBLE
            tpvInfoText?.text = requireContext().getString(R.string.payu_tpv_info_summary)

            recommendedOptionsList?.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            val adapter = HorizontalTilesAdapter(dataList)
            recommendedOptionsList?.adapter = adapter
        }
    }

    companion object
}
