package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.BnplOption
import com.payu.base.models.BottomSheetType
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.BottomSheetVerificationListener
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.BottomSheetHost.PhoneUpiBottomSheet

/**
 * Click listener for handling tile interactions within the payment UI.
 * Manages clicks on different payment tiles, initializes their respective bottom sheets,
 * and handles their specific logic and analytics logging.
 *
 * @param fragment The [PaymentOptionFragment] instance, used to access context,
 * ViewModel, and FragmentManager functionalities.
 */
internal class TileClickListener(private val fragment: PaymentOptionFragment) :
    (View, PaymentMode, Int) -> Unit {

    /**
     * Invokes the main tile click logic. This allows the class instance to be called
     * as a function directly.
     *
     * @param view The view that was clicked.
     * @param paymentMode The [PaymentMode] data associated with the clicked tile.
     * @param adapterPosition The position of the clicked item in the RecyclerView.
     */
    override fun invoke(view: View, paymentMode: PaymentMode, adapterPosition: Int) =
        onTileClick(view, paymentMode, adapterPosition)

    /**
     * Handles clicks on various payment tiles. Based on the [PaymentType] of the
     * selected [paymentMode], it initializes and displays the appropriate bottom sheet
     * for further user interaction (e.g., entering VPA for UPI, phone for BNPL).
     * Also logs analytics events for the tile selection.
     *
     * @param view The [View] that was clicked.
     * @param paymentMode The [PaymentMode] data object associated with the clicked tile.
     * @param adapterPosition The position of the tile in the RecyclerView adapter, for analytics.
     */
    private fun onTileClick(view: View, paymentMode: PaymentMode, adapterPosition: Int) {
        // Nothing happens when the fragment is detached and has no activity.
        fragment.activity?.let {
            // With no network the click ends here, so no sheet is built and no analytics are
            // logged.
            if (!ViewUtils.isInternetAvailable(it)) {
                ViewUtils.showNetworkError(it)
                return
            }
            // Initialize the L1BottomSheet
            val bottomSheet =
                PhoneUpiBottomSheet(fragment.childFragmentManager, fragment.logTag).apply {
                    title = paymentMode.name
                    sheetType = BottomSheetType.L1_BOTTOM_SHEET
                    setOfferApplyListener(fragment)
                }

            // Log analytics event based on the payment type
            val paymentType = paymentMode.type
            // A null type is logged under the fixed name "Unlock Saved Options". The when below
            // then routes it to the else branch.
            if (paymentType != null) {
                // A type with no CTA name mapping logs nothing, and the tile still opens.
                AnalyticsUtils.getCTANameValueForPaymentType(paymentType)?.let {
                    AnalyticsUtils.logTilesData(
                        fragment.requireContext(),
                        it,
                        "Tiles View Clicked",
                        fragment.isGvTokenShown,
                        adapterPosition
                    )
                }
                // The CTA name is looked up a second time for the Kibana log. Both loggers receive
                // the same name, but note that their argument order for position and token flag
                // differs.
                AnalyticsUtils.getCTANameValueForPaymentType(paymentType)?.let {
                    AnalyticsUtils.logTilesDataForKibana(
                        fragment.requireContext(),
                        it,
                        "Tiles View Clicked",
                        adapterPosition,
                        fragment.isGvTokenShown
                    )
                }
            } else {
                AnalyticsUtils.logTilesData(
                    fragment.requireContext(),
                    "Unlock Saved Options",
                    "Tiles View Clicked",
                    fragment.isGvTokenShown,
                    adapterPosition
                )
                AnalyticsUtils.logTilesDataForKibana(
                    fragment.requireContext(),
                    "Unlock Saved Options",
                    "Tiles View Clicked",
                    adapterPosition,
                    fragment.isGvTokenShown
                )
            }

            // Handle different payment types
            when (paymentMode.type) {
                PaymentType.BNPL -> {
                    // This is an unchecked cast of the first option. A null or empty optionDetail,
                    // or a first entry of another type, throws before any sheet is shown.
                    val bnplOption = paymentMode.optionDetail?.get(0) as BnplOption

                    val bnplInputValue = fragment.viewModel?.bnplPhone
                    // The phone, image and verification settings apply only when both bnplPhone
                    // and imageURL are non-null. Otherwise the sheet is still built and shown
                    // below, with only the payment option and listeners set.
                    bnplInputValue?.let { phoneNumber ->
                        val bnplImgUrl = bnplOption.imageURL
                        bnplImgUrl?.let { imageUrl ->
                            val isUserEligible = bnplOption.isEligible
                            bottomSheet.apply {
                                this.phoneNumber = phoneNumber
                                isPhoneMode = true
                                // Verification starts as passed only when isEligible is exactly
                                // true. Null and false both start the sheet unverified.
                                verificationStatus.value = isUserEligible == true
                                showEditIcon = (bnplOption.isEligible == true)
                                this.imageUrl = imageUrl
                                verificationListener =
                                    BnplVerifyClickListener(
                                        fragment,
                                        bnplOption
                                    )
                                setProceedClickListener { view ->
                                    onBnplProceedClick(fragment, paymentMode, adapterPosition, view)
                                }
                            }
                        }
                    }
                    bottomSheet.paymentOption = bnplOption
                    bottomSheet.setValidateListener(fragment)
                        .setOfferApplyListener(fragment)
                        .buildSheet(true)
                        .showRewardsConsent()
                }

                PaymentType.UPI -> {
                    // This is the same first-entry cast as the BNPL branch and fails the same way
                    // on a null, empty or differently typed list.
                    val upiOption = paymentMode.optionDetail?.get(0) as UPIOption
                    // Prepare data for UPI flow
                    val imageDrawable =
                        fragment.context?.resources?.getDrawable(R.drawable.powered_by_upi, null)
                    // The UPI sheet always opens with an empty VPA and no name, so the user must
                    // enter and verify an ID first.
                    val stringVPA = ""

                    // Configure the bottom sheet with UPI specific details
                    bottomSheet.apply {
                        upiId = stringVPA
                        upiName = null
                        // UPI always starts unverified, unlike BNPL, which can start verified from
                        // isEligible.
                        verificationStatus.value = false
                        showEditIcon = true
                        hintText = fragment.context?.getString(R.string.payu_enter_vpa_id)
                        verificationListener = UpiVerifyClickListener(fragment, upiOption)
                        setProceedClickListener { view ->
                            onUpiProceedClick(fragment, upiOption, adapterPosition, view)
                        }
                        this.imageDrawable = imageDrawable
                        this.paymentOption = upiOption
                        setValidateListener(fragment)
                            .buildSheet(true)
                            .showRewardsConsent()
                    }
                }

                PaymentType.WALLET, PaymentType.NB -> { // Combined handling for Wallet and Net Banking
                    // Wallet and NB use the first entry without a cast, so a null or
                    // empty-but-non-null list only gives a null image and option. However, get(0)
                    // on an empty list still throws.
                    val walletOrNbOption = paymentMode.optionDetail?.get(0)

                    bottomSheet.apply {
                        // The info message comes from the tile's l1OptionSubText, which may be
                        // null.
                        setInfoMessage(paymentMode.l1OptionSubText)
                        imageUrl = walletOrNbOption?.imageURL
                        setProceedClickListener { view ->
                            onOptionProceedClick(
                                fragment,
                                walletOrNbOption,
                                paymentMode,
                                adapterPosition,
                                view
                            )
                        }
                        paymentOption = walletOrNbOption
                        setValidateListener(fragment)
                            .buildSheet(true)
                            .showRewardsConsent()
                    }
                }

                PaymentType.CARD -> {
                    val cardsFragment = CardsFragment()
                    // The "initiated_from" argument tells CardsFragment that it was opened from
                    // the Cards tile.
                    cardsFragment.arguments = Bundle().apply {
                        putSerializable(
                            "initiated_from",
                            "Cards"
                        )
                    }
                    fragment.viewModel?.openFragment(
                        cardsFragment,
                        null,
                        null
                    )
                }

                else -> {
                    // Unlock section and any other type
                    fragment.viewModel?.openPayment(fragment.requireActivity())
                    // The else branch covers a null type and any type not listed above. It opens
                    // the payment and proceeds straight away, with no sheet.
                    fragment.viewModel?.proceed()
                }
            }
        }
    }

    companion object {
        private fun onUpiProceedClick(
            fragment: PaymentOptionFragment,
            upiOption: UPIOption,
            adapterPosition: Int,
            view: View
        ) {
            // The keyboard is hidden before the state update so it does not stay over the next
            // screen.
            ViewUtils.hideSoftKeyboard(fragment.requireActivity())

            // The payment model is built from the verified UPIOption, which holds the VPA set by
            // UpiVerifyClickListener.
            SdkUiInitializer.apiLayer?.updatePaymentState(
                Utils.getPaymentModel(upiOption, null),
                ViewUtils.getToolbar(fragment.requireContext(), upiOption.additionalCharge)
            )
            AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.UPI)?.let {
                AnalyticsUtils.logTilesData(
                    fragment.requireContext(), it, "Tiles Proceed Clicked",
                    fragment.isGvTokenShown, adapterPosition
                )
                AnalyticsUtils.logTilesDataForKibana(
                    fragment.requireContext(), it, "Tiles Proceed Clicked", adapterPosition,
                    fragment.isGvTokenShown
                )
            }
        }

        private fun onOptionProceedClick(
            fragment: PaymentOptionFragment,
            optionDetail: PaymentOption?,
            paymentMode: PaymentMode,
            adapterPosition: Int,
            view: View
        ) {
            ViewUtils.hideSoftKeyboard(fragment.requireActivity())

            if (optionDetail != null) {
                // When optionDetail is null, or no payment model can be built from it, the payment
                // state is left unchanged, and only analytics are logged.
                Utils.getPaymentModel(optionDetail, null)?.let {
                    SdkUiInitializer.apiLayer?.updatePaymentState(
                        it, ViewUtils.getToolbar(fragment.requireContext(), optionDetail.additionalCharge)
                    )
                }
            }

            paymentMode.type?.let {
                AnalyticsUtils.getCTANameValueForPaymentType(it)?.let { ctaName ->
                    AnalyticsUtils.logTilesData(
                        fragment.requireContext(), ctaName, "Tiles Proceed Clicked",
                        fragment.isGvTokenShown, adapterPosition
                    )
                    AnalyticsUtils.logTilesDataForKibana(
                        fragment.requireContext(), ctaName, "Tiles Proceed Clicked",
                        adapterPosition, fragment.isGvTokenShown
                    )
                }
            }
        }

        private fun onBnplProceedClick(
            fragment: PaymentOptionFragment,
            paymentMode: PaymentMode,
            adapterPosition: Int,
            view: View
        ) {
            ViewUtils.hideSoftKeyboard(fragment.requireActivity())

            // The option is re-read from paymentMode here, not from the cast BnplOption. This is
            // the same first entry that BnplVerifyClickListener updated with the phone number.
            val optionDetail = paymentMode.optionDetail?.get(0)

            // Category is cleared on the shared option object before the payment model is built
            // from it. The change persists on paymentMode for any later use of it.
            optionDetail?.category = null

            if (optionDetail != null) {
                Utils.getPaymentModel(optionDetail, null)?.let {
                    SdkUiInitializer.apiLayer?.updatePaymentState(
                        it, ViewUtils.getToolbar(fragment.requireContext(), optionDetail.additionalCharge)
                    )
                }
            }

            AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.BNPL)?.let {
                AnalyticsUtils.logTilesData(
                    fragment.requireContext(), it, "Tiles Proceed Clicked",
                    fragment.isGvTokenShown, adapterPosition
                )
                AnalyticsUtils.logTilesDataForKibana(
                    fragment.requireContext(), it, "Tiles Proceed Clicked",
                    adapterPosition, fragment.isGvTokenShown
                )
            }
        }
    }

    /**
     * Listens for the "Verify" button click in the Phone and UPI bottom sheet.
     * This nested class is responsible for handling the verification of a UPI VPA.
     * It hides the keyboard, retrieves the VPA from the view, updates the [UPIOption],
     * calls the API to check eligibility, and notifies the [VerificationResultListener]
     * of the outcome.
     *
     * @param fragment The [PaymentOptionFragment] instance to access context, activity, and fragment manager.
     * @param upiOptionDetail The [UPIOption] data model that will be updated with the VPA and category.
     */
    internal class UpiVerifyClickListener(
        val fragment: PaymentOptionFragment,
        private val upiOptionDetail: UPIOption
    ) : BottomSheetVerificationListener {

        override fun onClick(
            view: View?,
            verificationResultListener: VerificationResultListener
        ) {

            // This listener hides the keyboard using the token from the clicked view, while the
            // BNPL listener uses the activity only.
            ViewUtils.hideSoftKeyboardFromToken(fragment.requireActivity(), view)
            val phoneAndUPIEditText = view?.findViewById<EditText>(R.id.etPhoneAndUPI)
            (phoneAndUPIEditText?.text).toString().let { vpa ->
                upiOptionDetail.vpa = vpa
                // Category is cleared here too before the eligibility call, and the change stays
                // on the shared UPIOption.
                upiOptionDetail.category = null
                val verifyServiceListener =
                    UpiEligibilityCallback(verificationResultListener)

                // The result arrives through UpiEligibilityCallback. When apiLayer is null no
                // request is made, and the sheet gets no result.
                SdkUiInitializer.apiLayer?.verifyEligibilityAPI(
                    upiOptionDetail,
                    verifyServiceListener
                )
            }
        }

        class UpiEligibilityCallback(
            private val verificationResultListener: VerificationResultListener,
        ) : VerifyServiceListener {
            override fun eligibilityDetails(apiResponse: ApiResponse) {
                // No result is delivered when status is null, so the sheet gets no callback at all
                // in that case. It must not depend on onResult always arriving.
                apiResponse.status?.let {
                    VerificationResult(
                        it, apiResponse.errorMessage, apiResponse.successMessage
                    )
                }?.let {
                    verificationResultListener.onResult(it)
                }
            }
        }
    }

    /**
     * This listens for the Verify click on the BNPL sheet. It stores the entered phone number on
     * the BnplOption and asks the API whether that number is eligible.
     */
    internal class BnplVerifyClickListener(
        val fragment: PaymentOptionFragment,
        private val bnplOptionDetail: BnplOption,
    ) : BottomSheetVerificationListener {
        override fun onClick(
            view: View?,
            verificationResultListener: VerificationResultListener
        ) {

            ViewUtils.hideSoftKeyboard(fragment.requireActivity())
            val phoneAndUPIEditText = view?.findViewById<EditText>(R.id.etPhoneAndUPI)
            val phoneNumber =
                (phoneAndUPIEditText?.text).toString()

            bnplOptionDetail.apply {
                // This mutates the BnplOption that the sheet also holds as paymentOption, so the
                // entered number carries over to the later proceed step.
                this.phoneNumber = phoneNumber
            }

            val verifyServiceListener =
                BnplEligibilityCallback(fragment, verificationResultListener)

            // When apiLayer is null no request is made and no result is delivered.
            SdkUiInitializer.apiLayer?.verifyEligibilityAPI(
                bnplOptionDetail,
                verifyServiceListener
            )

        }

        class BnplEligibilityCallback(
            private val fragment: PaymentOptionFragment,
            private val verificationResultListener: VerificationResultListener,

            ) : VerifyServiceListener {
            override fun eligibilityDetails(apiResponse: ApiResponse) {

                // Only the first entry of paymentOptionList is read. A null or empty list, or a
                // non-BnplOption first entry, is reported as a failed verification.
                // Eligibility is taken to be true only when isEligible is exactly true, so null
                // counts as not eligible.
                val bnplOptionData = apiResponse.paymentOptionList?.firstOrNull() as? BnplOption
                if (bnplOptionData?.isEligible != true) {
                    // The server's error message is replaced by a local one whenever the number is
                    // not eligible, even if the server sent its own. A success message that came
                    // with the response is still passed through unchanged.
                    apiResponse.errorMessage =
                        fragment.context?.getString(R.string.payu_mobile_not_eligible_error)
                            ?: apiResponse.errorMessage
                }
                val verificationResult = VerificationResult(
                    bnplOptionData?.isEligible == true, apiResponse.errorMessage,
                    apiResponse.successMessage
                )
                verificationResultListener.onResult(verificationResult)
            }
        }
    }
}
