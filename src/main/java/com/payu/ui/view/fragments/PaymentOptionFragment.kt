/*
 * Drives a checkout screen that lists payment modes in three groups: saved quick options, a row of
 * recommended tiles and the other options, along with a banner for an applied offer. onCreateView
 * inflates the layout, binds the widgets, gets the activity-scoped PaymentViewModel2 and
 * subscribes to its LiveData streams. After that, most updates arrive as observer callbacks that
 * toggle visibility or swap RecyclerView adapters. The fragment is passed to its adapters as their
 * listener, so item taps, offer validation and header amount changes come back through its
 * override methods and go on to the view model. Offer state is shared through InternalConfig
 * statics, which several methods both read and write.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.HorizontalTilesAdapter
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.QuickOptionsAdapter
import com.payu.ui.model.adapters.RecommendedOptionAdapter
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.BottomSheetValidateResultListener
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnOtherPaymentOptionsAdapterListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.managers.ClwBottomSheetHandler
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.BottomSheetHost
import com.payu.ui.view.customViews.OfferAppliedDialog
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.PaymentViewModel2
import java.util.HashMap

/**
 * Serves as the click listener for its own widgets. It is also the callback target for the
 * quick-option adapter, the other-options adapter, offer application and bottom-sheet offer
 * validation, and nearly every callback delegates to viewModel.
 */
class PaymentOptionFragment : Fragment(), View.OnClickListener, QuickOptionsAdapter.OnQuickOptionAdapterListener, OnOtherPaymentOptionsAdapterListener, OfferApplyListener, BottomSheetValidateApiListener {

    private val logTag = "PaymentOptionFragment"
    /**
     * Set only by validate(option, ValidateOfferResultListener). It receives true from
     * onOfferApplySuccess and false from refreshOfferValidity, and stays null until that validate
     * call runs, so earlier outcomes are not reported.
     */
    private var offerValidateListener: ValidateOfferResultListener? = null
    /**
     * Set only by validate(option, BottomSheetValidateResultListener). Only onOfferApplySuccess
     * reports to it, and only with true.
     */
    private var bottomSheetValidateListener: BottomSheetValidateResultListener? = null
    /**
     * Holds the last saved-modes list given to applyOfferListData; it is cleared at the start of
     * every delivery, so an empty or null list leaves it empty.
     */
    private var quickPaymentModes: ArrayList<PaymentMode> = arrayListOf()
    private var unlockSavedOptionsLayout: ConstraintLayout? = null
    private var quickOptionsLayout: ConstraintLayout? = null
    private var quickOptionsAdapter: QuickOptionsAdapter? = null
    private var quickOptionsRecycler: RecyclerView? = null
    private var otherOptionsRecycler: RecyclerView? = null
    private var gvUnlockInfoIcon: ImageView? = null
    private var gvSavedOptionsResultLayout: ConstraintLayout? = null
    private var otherOptionsLayout: ConstraintLayout? = null
    private var viewModel: PaymentViewModel2? = null
    private var gvTitleLayout: RelativeLayout? = null
    private var gvUnlockResultText: TextView? = null
    private var checkoutOptionsLayout: ConstraintLayout? = null
    private var viewAllText: TextView? = null
    private var offerDetailsText: TextView? = null
    /**
     * True when the quick-options list shows every saved mode rather than the first two. onClick
     * derives it from the current label, and applyOfferListData reuses it so that a refresh keeps
     * the user's choice.
     */
    private var isViewAllExpanded: Boolean = false
    private var recommendedRecycler: RecyclerView? = null
    private var gvPhoneNumberText: TextView? = null
    private var recommendedOptionLayout: ConstraintLayout? = null
    /**
     * The full, unfiltered mode list from allPaymentModesData. handleOfferState filters it against
     * the user's offer, or shows all of it when no valid offer remains.
     */
    private var allPaymentModes: ArrayList<PaymentMode> = arrayListOf()
    /**
     * Holds the same PaymentMode objects that were handed to the other-options adapter, so
     * updatePaymentTypeCount sets their offerValid flags in place.
     */
    private var otherPaymentModes: ArrayList<PaymentMode> = arrayListOf()
    private var phoneSettingLayout: ConstraintLayout? = null
    private var siSummaryTitle: TextView? = null
    private var siSummaryLayout: ConstraintLayout? = null
    private var offerTitle: TextView? = null
    private var offerDiscText: TextView? = null
    private var removeOfferButton: TextView? = null
    private var changeOfferLayout: ConstraintLayout? = null
    private var gvSettingsIcon: ImageView? = null
    /**
     * Filled from checkoutLoadTime and passed to the checkout-loaded analytics event in
     * updateOtherOptions; it is still null if the other-options data arrives first.
     */
    private var checkoutLoadTimestamp: Long? = null
    private var manageOptionIcon: ImageView? = null
    private var tpvInfoText: TextView? = null
    private var tpvSummaryLayout: ConstraintLayout? = null
    /**
     * Set in updateRecommendedOptions to the tile count minus one, and reported in the GV
     * analytics logs.
     */
    private var recommendedCount = 0
    /**
     * Size of the saved list, recorded only while a GV user token is stored; an empty list leaves
     * the previous count in place.
     */
    private var gvDataCount = 0
    /**
     * Becomes true once a stored GV token has been found, and is never reset in this class.
     */
    private var isGvTokenShown = false
    /**
     * Becomes true when savedOptionsUnlocked delivers true; it feeds the analytics logged on the
     * next saved-list delivery.
     */
    private var isSavedOptionsUnlocked = false


    private fun setCheckoutLoadTimestamp(timeStamp: Long?)
    {
        this.checkoutLoadTimestamp = timeStamp
    }

    /**
     * Subscribes with viewLifecycleOwner, so the callbacks stop when the view is destroyed and are
     * registered again on each onCreateView. It must run after viewModel is assigned, because
     * every line is a no-op while viewModel is null.
     */
    private fun observeViewModel() {
        viewModel?.savedPaymentModes?.observe(viewLifecycleOwner) { applyOfferListData(it) }
        viewModel?.manageCardsEvent?.observe(viewLifecycleOwner) { openManageCards(it) }
        viewModel?.savedOptionsResult?.observe(viewLifecycleOwner) { updateSavedOptionsVisibility(it) }
        viewModel?.recommendedPaymentModes?.observe(viewLifecycleOwner) { updateRecommendedOptions(it) }
        viewModel?.savedOptionsUnlocked?.observe(viewLifecycleOwner) { setSiSummaryVisibility(it) }
        viewModel?.tpvEnabled?.observe(viewLifecycleOwner) { updateTPVVisibility(it) }
        viewModel?.paymentOptionSelected?.observe(viewLifecycleOwner) { resetPaymentOptionSelected(it) }
        viewModel?.phoneSettingVisible?.observe(viewLifecycleOwner) { isVisible ->
            toggleHiddenView(isVisible)
        }
        viewModel?.otherPaymentModesData?.observe(viewLifecycleOwner) { updateOtherOptions(it) }
        viewModel?.gvResultVisible?.observe(viewLifecycleOwner) { updateGvResultVisibility(it) }
        // Recomputes only the offerValid flags. Redrawing the list depends on otherOptionsRefresh,
        // which calls notifyDataSetChanged.
        viewModel?.offerValidityRefresh?.observe(viewLifecycleOwner) { event ->
            this.updatePaymentTypeCount(event)
        }
        viewModel?.gvLogoutEvent?.observe(viewLifecycleOwner) { updateGvVisibility(it) }
        viewModel?.allPaymentModesData?.observe(viewLifecycleOwner) { setAllPaymentModes(it) }
        viewModel?.loadAndPayEvent?.observe(viewLifecycleOwner) { showLoadAndPaySheet(it) }
        viewModel?.otherOptionsRefresh?.observe(viewLifecycleOwner) { refreshOtherOptions(it) }
        viewModel?.checkoutLoadTime?.observe(viewLifecycleOwner) {
            this@PaymentOptionFragment.setCheckoutLoadTimestamp(it)
        }
        viewModel?.removeOfferEvent?.observe(viewLifecycleOwner) { event ->
            this.onChangeOfferEvent(event)
        }
        viewModel?.offerAppliedEvent?.observe(viewLifecycleOwner) { event ->
            this.onOfferApplySuccess(event)
        }
        viewModel?.offerViewState?.observe(viewLifecycleOwner) {
            this.handleOfferState(it)
        }
        viewModel?.offerNotApplicableEvent?.observe(viewLifecycleOwner) { pair ->
            this.refreshOfferValidity(pair)
        }
        viewModel?.siSummaryText?.observe(viewLifecycleOwner) { showSiSummaryTitle(it) }
        viewModel?.paymentErrorEvent?.observe(viewLifecycleOwner) { pair ->
            this.showPaymentErrorSnackBar(pair)
        }
        viewModel?.userConsentEvent?.observe(viewLifecycleOwner) { event ->
            this@PaymentOptionFragment.onShowConsentEvent(event)
        }

    }

    /**
     * An expression-bodied if that returns Unit; the result text and its layout are always shown
     * or hidden together.
     */
    private fun updateGvResultVisibility(isPositive: Boolean) =
        if (isPositive) {
            gvUnlockResultText?.visibility = View.VISIBLE
            gvSavedOptionsResultLayout?.visibility = View.VISIBLE
        }
        else {
            gvUnlockResultText?.visibility = View.GONE
            gvSavedOptionsResultLayout?.visibility = View.GONE
        }
    /**
     * true shows the no-saved-options message in the result area. false hides that message and
     * reveals the quick-options section and its list instead.
     */
    private fun updateSavedOptionsVisibility(grantSuccess: Boolean) {
        if (grantSuccess) {
            gvUnlockResultText?.visibility = View.VISIBLE
            gvUnlockResultText?.text = context?.getString(R.string.payu_no_saved_options)
            gvSavedOptionsResultLayout?.visibility = View.VISIBLE
        } else {
            gvSavedOptionsResultLayout?.visibility = View.GONE
            quickOptionsLayout?.visibility = View.VISIBLE
            quickOptionsRecycler?.visibility = View.VISIBLE
            gvUnlockResultText?.visibility = View.GONE
        }
    }
    /**
     * Makes the layout visible whatever the value; a null summary leaves the title empty but
     * shown.
     */
    private fun showSiSummaryTitle(summary: String?) {
        siSummaryLayout?.visibility = View.VISIBLE
        siSummaryTitle?.visibility = View.VISIBLE
        siSummaryTitle?.text = summary
    }
    /**
     * Rebuilds the saved quick-options section from the latest list. The manage icon follows a
     * Utils check on the list, even when the list is empty or null.
     */
    private fun applyOfferListData(list: ArrayList<PaymentMode>?) {
        quickPaymentModes.clear()
        manageOptionIcon?.visibility = if (Utils.isListHasItemsWithoutSodexoAndClw(list)) View.VISIBLE else View.GONE
        if (!list.isNullOrEmpty()) {
            quickOptionsLayout?.visibility = View.VISIBLE
            quickOptionsRecycler?.visibility = View.VISIBLE
            quickPaymentModes.addAll(list)
            gvTitleLayout?.visibility = View.VISIBLE
            // When the user has picked an offer, the adapter is dropped so that setupQuickOptions
            // builds a new one instead of reusing the old instance through setQuickOptionList.
            if(InternalConfig.userSelectedOfferInfo != null) {
                quickOptionsAdapter = null
            }
            setupQuickOptionsWithExpand(isViewAllExpanded, list)
            // Both logs use the counters as they stand now. isGvTokenShown and gvDataCount are
            // updated only further down, so the first delivery logs their earlier values, false
            // and 0.
            val utils = AnalyticsUtils
            utils.logGvDataShown(
                requireContext(),
                "GV Data Shown",
               recommendedCount, isGvTokenShown, isSavedOptionsUnlocked,gvDataCount
            )
            utils.logGVDataForKibana(
                requireContext(), "GV Data Shown",
                recommendedCount, gvDataCount, isSavedOptionsUnlocked, isGvTokenShown)
        } else {
            quickOptionsLayout?.visibility = View.GONE
            quickOptionsRecycler?.visibility = View.GONE
            viewAllText?.visibility = View.GONE
            gvTitleLayout?.visibility = View.GONE
        }
        // A non-empty first part of the stored token pair means a GV user is registered; the
        // second part becomes the phone-number text. This runs whether or not the list was empty.
        if (!Utils.getGlobalVaultStoredUserToken(requireContext()).first.isNullOrEmpty()) {
            gvPhoneNumberText?.text = Utils.getGlobalVaultStoredUserToken(requireContext()).second
            isGvTokenShown = true
            if(!list.isNullOrEmpty()){
                gvDataCount = list.size
            }
        }
    }
    /**
     * A null list hides the other-options section. An empty list still shows the section, with an
     * empty adapter. Each non-null delivery builds a new adapter, with this fragment passed in
     * three listener roles, and logs a checkout-loaded event.
     */
    private fun updateOtherOptions(list: ArrayList<PaymentMode>?) {
        if (list == null) {
            otherOptionsLayout?.visibility = View.GONE
            return
        }
        otherOptionsLayout?.visibility = View.VISIBLE
        otherPaymentModes.clear()
        otherPaymentModes.addAll(list)
        checkoutOptionsLayout?.visibility = View.VISIBLE
        otherOptionsRecycler?.apply {
            adapter = OtherPaymentOptionsAdapter(
                this@PaymentOptionFragment,
                this@PaymentOptionFragment,
                list,
                childFragmentManager,
                this@PaymentOptionFragment
            )
        }
        // Skips the analytics event when the fragment has no context, for example after it is
        // detached.
        context?.let {
            AnalyticsUtils.logCheckoutScreenLoadedEvent(
                it,
                checkoutLoadTimestamp
            )
        }
    }
    /**
     * Shows the consent sheet only for a true payload that has not yet been handled; false, null
     * or a repeated delivery does nothing.
     */
    private fun onShowConsentEvent(event: Event<Boolean?>) {
        if (event.getContentIfNotHandled() == true) {
            showPersonalisedRewardsConsent()
        }
    }
    /**
     * Prompts only when offers are enabled, personalised offers are available,
     * Utils.getUserConsent returns null, and both parts of the stored GV token are non-empty.
     */
    private fun showPersonalisedRewardsConsent() {
        viewModel?.run {

            if (InternalConfig.isOfferEnabled && InternalConfig.isUserPersonalizedOffersAvailable &&
                Utils.getUserConsent(appContext)==null && !Utils.getGlobalVaultStoredUserToken(appContext).first.isNullOrEmpty()
                &&  !Utils.getGlobalVaultStoredUserToken(appContext).second.isNullOrEmpty()) {

                // Captured by the close callback and read only when the callback runs; by then
                // build() has assigned it, so the callback dismisses the sheet that was actually
                // shown.
                var sheet: BottomSheetHost? = null
                BottomSheetHost.PhoneUpiBottomSheet(childFragmentManager, logTag)
                    .setTitle(getString(R.string.payu_unlock_your_personalised_rewards)).run {
                    showCancelButton = true
                    proceedText = getString(R.string.payu_confirm)
                    cancelText = getString(R.string.payu_skip)
                    showRewardsConsent = true
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.payu_rewards
                    )?.run {
                        imageDrawable = this
                    }
                    // Skipping stores false as the user's consent, through onConsentDeclined.
                    cancelClickListener = View.OnClickListener { onConsentDeclined(it) }
                    setCloseCallback { sheet?.sheet?.dismissAllowingStateLoss() }
                    // Only a Boolean true leads to onConsentGranted. The received value is stored
                    // as the consent either way.
                    saveCardCallback = {
                        val consent = (it as? Boolean) ?: false
                        Utils.storeUserConsent(requireContext(),it as Boolean?)
                        if(consent){
                            viewModel?.onConsentGranted(true)
                        }
                    }
                    build(false).also { sheet = it }.show()
                }
            }
        }
    }
    private fun toggleHiddenView(enableView: Boolean) {
        phoneSettingLayout?.visibility = if (enableView) View.VISIBLE else View.GONE
    }
    /**
     * For an unhandled true payload, tells offerValidateListener the offer failed. A snackbar
     * appears only while selectedOfferInfo exists, showing its failureReason or a generic
     * not-applicable message.
     */
    private fun refreshOfferValidity(pair: Pair<Event<Boolean?>, Any?>) {
        if (pair.first.getContentIfNotHandled() == true) {
            offerValidateListener?.onValidateOfferResponse(false)
            if (InternalConfig.selectedOfferInfo != null) {
                val failureReason = InternalConfig.selectedOfferInfo?.failureReason
                ViewUtils.showSnackBar(
                    failureReason ?: requireContext().getString(R.string.payu_offer_not_applicable_on_this),
                    R.drawable.verification,
                    requireActivity(),
                    R.color.payu_color_FCE9E9
                )
            }
        }
    }
    /**
     * Keeps the given list reference; handleOfferState reads it later.
     */
    private fun setAllPaymentModes(value: ArrayList<PaymentMode>) {
        allPaymentModes  = value
    }
    /**
     * Opens the load-and-pay sheet only when the event is unhandled true, the card option is
     * non-null, its balance is non-null and the payment amount parses as a Double. For example, an
     * amount of "500" becomes 500.0 and is passed as "500.0".
     */
    private fun showLoadAndPaySheet(pair:Pair<Event<Boolean?>, SodexoCardOption?>)
    {
        if (pair.first.getContentIfNotHandled() == true) {
            val sodexoCard = pair.second
            // The chosen amount is written to loadAmount through toString, so 250.0 becomes
            // "250.0", and the card is then sent to loadAndPay. Nothing happens unless
            // MultipleClickHandler.isSafeOnClickListener() returns true.
            val clickListener = { selectedAmount : Double ->
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    if (sodexoCard != null) {
                        val clickedView = viewModel
                        sodexoCard.loadAmount = selectedAmount.toString()
                        clickedView?.loadAndPay(sodexoCard)
                    }
                }
            }
            if (sodexoCard != null) {
                sodexoCard.balance?.let {
                    val maxAmount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()
                    if (maxAmount != null) {
                        ClwBottomSheetHandler(context, clickListener, sodexoCard.bankName, it, maxAmount.toString()).let {
                            RoundedCornerBottomSheet.newInstance(R.layout.load_and_pay_bottom_sheet ,
                                it
                            )
                        }
                            .also {
                                if ((childFragmentManager != null) && (it != null))
                                {
                                    it.show(childFragmentManager, "bottomSheetFragment")
                                }

                            }
                    }
                }
            }
        }
    }
    // Marks which of the other payment modes can take the offer the user picked
    private fun updatePaymentTypeCount(event: Event<*>) {
        // Modes with a null type keep their old flag. When no user offer is set, every typed mode
        // becomes false, whatever Utils would return.
        otherPaymentModes.forEach {
            it.type?.let { type ->
                it.offerValid =
                    InternalConfig.userSelectedOfferInfo != null && Utils.isOfferAvailableInPaymentType(
                        type
                    )
            }
        }
    }
    /**
     * Shows the given message, or a generic try-another-payment text when the message is null, and
     * only for an unhandled true event.
     */
    private fun showPaymentErrorSnackBar(message: Pair<Event<Boolean?>, String?>) {
        if (message.first.getContentIfNotHandled() == true) {
            ViewUtils.showSnackBar(
                message.second ?: requireContext().getString(R.string.payu_please_try_another_payment),
                R.drawable.verification,
                requireActivity(),
                R.color.payu_color_FCE9E9
            )
        }
    }
    /**
     * Only true clears the global selection flag; false leaves it as it is.
     */
    private fun resetPaymentOptionSelected(isPaymentOptionSelected: Boolean) {
        if (isPaymentOptionSelected)
            InternalConfig.isPaymentOptionSelected = false
    }
    private fun onConsentDeclined(view: View) {
        Utils.storeUserConsent(requireContext(),false)
    }
    /**
     * On an unhandled true event, reports success to both stored listeners and then shows the
     * offer-applied dialog.
     */
    private fun onOfferApplySuccess(event: Event<Boolean?>) {
        if (event.getContentIfNotHandled() == true) {
            offerValidateListener?.onValidateOfferResponse(true)
            bottomSheetValidateListener?.onValidateResultListener(true)
            OfferAppliedDialog(requireContext()).showDialog()
        }
    }
    /**
     * Unlike the other event handlers, this one forwards any non-null payload, false included;
     * showOfferNotAvailableSnackBar depends on that.
     */
    private fun onChangeOfferEvent(event: Event<Boolean?>) {
        event.getContentIfNotHandled()?.let {
            viewModel?.showChangeOfferView(it)
        }
    }
    /**
     * Hands the current saved list, which may be null, to a new saved-cards screen under the same
     * bundle key that openManageCards uses.
     */
    private fun openSavedCards(view: View) {
        val savedCards = viewModel?.savedPaymentModes?.value
        val fragment = SavedCardsFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("PayUSavedCards", savedCards)
        fragment.arguments = bundle
        viewModel?.replaceFragment(fragment, null, null)
    }
    /**
     * Does nothing unless the event is true and the activity exists and is neither finishing nor
     * destroyed. It hides the add-card entry and records the view-all label as the screen it was
     * opened from.
     */
    private fun openManageCards(isClicked: Boolean) {
        if (isClicked && activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            val savedCards = viewModel?.savedPaymentModes?.value
            val initiatedFrom = context?.getString(R.string.payu_view_all)
            val fragment = ManageSavedCardsFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("PayUSavedCards", savedCards)
            bundle.putBoolean("should_hide_add_card", true)
            bundle.putString("initiated_from", initiatedFrom)
            fragment.arguments = bundle
            viewModel?.replaceFragment(fragment, null, null)
            AnalyticsUtils.logCheckoutL1CTAClickEvent(
                requireActivity().applicationContext,
                "Manage Cards",
                "Quick Options"
            )
        }
    }

    /**
     * A null option resets the header amount; otherwise the header shows the option's additional
     * charge and GST percentage.
     */
    override fun updateHeaderAmount(option: PaymentOption?) {
        if(option != null)
        {
            viewModel?.updateAmountView(additionalCharge = option.additionalCharge, gstPercentage = option.gstPercentageValue)
        }
        else
        {
            viewModel?.resetHeaderAmount()
        }
    }
    /**
     * The flag works the other way round from the null check above: true resets the header, and
     * false applies the option's charges, so false needs a non-null option.
     */
    override fun updateHeaderAmount(option: PaymentOption?, shouldUpdateHeaderAmount: Boolean) {
        if (shouldUpdateHeaderAmount) {
            viewModel?.resetHeaderAmount()
        } else {
            viewModel?.updateAmountView(
                additionalCharge = option!!.additionalCharge,
                gstPercentage = option.gstPercentageValue
            )
        }
    }
    /**
     * Stores the listener even when option is null, although nothing is validated in that case.
     * The pg value picks the offer category, and the bank code passes through with it.
     */
    override fun validate(option: PaymentOption?, listener: BottomSheetValidateResultListener?) {
        bottomSheetValidateListener = listener
        if (option != null) {
            val pg = Utils.getValueFromPaymentOption("pg", option.otherParams as HashMap<String, Any?>) as String?
            var bankCode = Utils.getValueFromPaymentOption("bankCode", option.otherParams as HashMap<String, Any?>) as String?
            if (option is UPIOption) {
                if (option.category.equals("INTENT", false)) {
                    bankCode = option.appName
                }
            }
            val category = Utils.getCategoryForOffer(pg)
            viewModel?.validateOfferFor(category, bankCode)
        }
    }

    /**
     * Same lookup as the bottom-sheet overload, but it reads otherParams with a safe cast and has
     * no UPI intent special case.
     */
    override fun validate(option: PaymentOption, listener: ValidateOfferResultListener?) {
        offerValidateListener = listener

        val pg = Utils.getValueFromPaymentOption("pg", option.otherParams as? HashMap<String, Any?>) as String?
        val bankCode = Utils.getValueFromPaymentOption("bankCode", option.otherParams as? HashMap<String, Any?>) as String?

        val category = Utils.getCategoryForOffer(pg)

        viewModel?.validateOfferFor(category, bankCode)
    }
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvViewAll -> {
                if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    // Expands when the label currently reads view-all and collapses otherwise.
                    // With five saved modes, pressing view-all shows all five, and pressing again
                    // shows the first two.
                    isViewAllExpanded =
                        viewAllText?.text.toString() == context?.getString(R.string.payu_view_all)
                    viewModel?.savedPaymentModes?.value?.let {
                        setupQuickOptionsWithExpand(
                            isViewAllExpanded,
                            it
                        )
                    }
                    AnalyticsUtils.logCheckoutL1CTAClickEvent(
                        requireActivity().applicationContext,
                        "View All",
                        "Quick Options"
                    )
                }
                // Runs even when the activity check above fails.
                viewModel?.showChangeOfferView(false)
            }
            R.id.tvRemoveOfferButton -> {
                // The user's offer is cleared before the view model is told, so its handlers
                // already see no offer.
                InternalConfig.userSelectedOfferInfo = null
                viewModel?.run {
                    showChangeOfferView(false)
                }
                viewModel?.onOfferRemoved()
            }
            R.id.tvGvUnlockSavedOptionsResultInfo -> {
                // Opens the GV info bottom sheet by setting bottomSheetLayout to that layout
                // paired with null.
                viewModel?.bottomSheetLayout?.value = R.layout.global_vault_info_bottomsheet to null
            }
            R.id.tvGlobalVaultPhoneNumber, R.id.ivGvSettings -> {
                viewModel?.run {
                    // Starts the phone lookup in logout mode before the logout bottom sheet is
                    // requested.
                    obsUserBasePhoneResponse(getLogoutInProgress = true)
                    bottomSheetLayout.value = R.layout.global_vault_logout_bottomsheet to null
                }
            }
            R.id.tvOfferDetails -> viewModel?.showOfferDetails(true)
        }
    }
    /**
     * Binds the widgets, sets the layout managers and click listeners, then gets the view model
     * and subscribes. The order matters because observeViewModel needs viewModel.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.checkout_payment_options, container, false)

        val checkoutOptionsScroll = view.findViewById<ScrollView>(R.id.svCheckoutOptions)
        val quickOptions = view.findViewById<ConstraintLayout>(R.id.ll_quick_options)
        quickOptionsLayout = view.findViewById(R.id.rlQuickOptionLayout)
        gvSavedOptionsResultLayout = view.findViewById(R.id.llSavedOptionsGlobalVaultResult)
        otherOptionsLayout = view.findViewById(R.id.ll_other_options)
        unlockSavedOptionsLayout = view.findViewById(R.id.clUnlockSavedOptions)
        quickOptionsRecycler = view.findViewById(R.id.rv_quick_options)
        quickOptionsRecycler?.apply {
            // Horizontal here, but setupQuickOptions replaces it with a vertical manager each time
            // the list is filled.
            layoutManager = LinearLayoutManager(this@PaymentOptionFragment.context, LinearLayoutManager.HORIZONTAL, false)
        }

        otherOptionsRecycler = view.findViewById(R.id.rv_other_options)
        otherOptionsRecycler?.apply {
            layoutManager = LinearLayoutManager(this@PaymentOptionFragment.context)
        }

        gvUnlockInfoIcon = view.findViewById(R.id.tvGvUnlockSavedOptionsResultInfo)
        gvUnlockInfoIcon?.setOnClickListener(this)
        gvSettingsIcon = view.findViewById(R.id.ivGvSettings)
        gvSettingsIcon?.setOnClickListener(this)
        gvTitleLayout = view.findViewById(R.id.rlGlobalVaultTitle)
        gvUnlockResultText = view.findViewById(R.id.tvUnlockSavedOptionsResult)
        checkoutOptionsLayout = view.findViewById(R.id.rlCheckoutOptions)
        viewAllText = view.findViewById(R.id.tvViewAll)
        viewAllText?.setOnClickListener(this)
        // Stays hidden until updateOtherOptions receives a non-null list.
        checkoutOptionsLayout?.visibility = View.GONE
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        offerTitle=view.findViewById(R.id.tvOfferTitle)
        offerDetailsText=view.findViewById(R.id.tvOfferDetails)
        offerDiscText=view.findViewById(R.id.tvOfferDisc)
        removeOfferButton=view.findViewById(R.id.tvRemoveOfferButton)
        changeOfferLayout=view.findViewById(R.id.changeOfferOption)
        removeOfferButton?.setOnClickListener(this)
        recommendedRecycler = view.findViewById(R.id.rvrecommendedoptions)
        gvPhoneNumberText = view.findViewById(R.id.tvGlobalVaultPhoneNumber)
        gvPhoneNumberText?.setOnClickListener(this)
        recommendedOptionLayout=view.findViewById(R.id.inrecommendedoption)
        recommendedOptionLayout?.setOnClickListener(this)
        offerDetailsText?.setOnClickListener(this)
        recommendedRecycler?.apply {
            layoutManager =
                LinearLayoutManager(this@PaymentOptionFragment.context, LinearLayoutManager.HORIZONTAL, false)
        }
        phoneSettingLayout=view.findViewById(R.id.phonesettinglayout)
        manageOptionIcon=view.findViewById(R.id.ivManageOption)
        tpvInfoText = view.findViewById(R.id.tvTpvInfo)
        tpvSummaryLayout = view.findViewById(R.id.tpv_summary_layout)
        siSummaryLayout = view.findViewById(R.id.siSummary)
        manageOptionIcon?.setOnClickListener { openSavedCards(it) }

        // Scoped to the host activity, so the same instance is shared with anything else that asks
        // the activity's provider. It throws when the fragment has no activity.
        viewModel = activity?.run {
            ViewModelProvider(this)[PaymentViewModel2::class.java]
        } ?: throw Exception("Invalid Activity")

        viewModel?.setScreenName("L1 Checkout Screen")
        // Runs last so that every bound view and viewModel exist when the first LiveData values
        // are delivered.
        observeViewModel()
        return view
    }
    /**
     * Hides the unlock tile layout and shows the section. It reuses an existing adapter through
     * setQuickOptionList, and creates one only when none is kept.
     */
    private fun setupQuickOptions(options: ArrayList<PaymentMode>) {
        unlockSavedOptionsLayout?.visibility = View.GONE
        quickOptionsLayout?.visibility = View.VISIBLE
        quickOptionsRecycler?.apply {
            layoutManager =  LinearLayoutManager(this@PaymentOptionFragment.context, RecyclerView.VERTICAL, false)
        }
        quickOptionsAdapter = if (quickOptionsAdapter == null) {
            QuickOptionsAdapter(options, this)
        } else {
            quickOptionsAdapter?.apply {
                setQuickOptionList(options)
            }
        }

        quickOptionsRecycler?.adapter = quickOptionsAdapter
    }
    /**
     * Two or fewer modes are shown in full with the toggle hidden. More than two show either all
     * of them with view-less, or the first two with view-all; for example, five modes collapsed
     * show two.
     */
    internal fun setupQuickOptionsWithExpand(isExpanded: Boolean, options: ArrayList<PaymentMode>) {
        if (options.size <= 2) {
            setupQuickOptions(options)
            viewAllText?.visibility = View.GONE
        }
        else if (isExpanded){
            setupQuickOptions(options)
            viewAllText?.text = context?.getString(R.string.payu_view_less)
            viewAllText?.visibility = View.VISIBLE
        }
        else{
            setupQuickOptions(options.take(2) as ArrayList<PaymentMode>)
            viewAllText?.text = context?.getString(R.string.payu_view_all)
            viewAllText?.visibility = View.VISIBLE
        }
    }
    /**
     * Writes both the observable selection and the plain field, so observers and direct readers
     * see the same option.
     */
    override fun updateSelectedPaymentOption(paymentOption: PaymentOption?) {
        viewModel?.run {
            selectedPaymentOptionData.value = paymentOption
            selectedPaymentOption = paymentOption
        }
    }
    override fun otherOptionSelected(paymentMode: PaymentMode) {
       viewModel?.selectOtherOption(paymentMode)
    }
    override fun showOfferView(isRetry:Boolean) { viewModel?.showChangeOfferView(isRetry) }
    override fun onItemClick(paymentMode: PaymentMode) {viewModel?.onQuickOptionClicked(paymentMode)}
    override fun setSelectedPaymentMode(paymentMode: PaymentMode)
    {
        viewModel?.run {
            selectedPaymentMode = paymentMode
        }
    }
    override fun validateOffer() {
        viewModel?.validateOffer()
    }
    /**
     * Runs only when an offer is selected. It posts three events: applied false, which does
     * nothing here; not-applicable true, which reports false and shows the snackbar; and remove
     * false, which asks for the change-offer view with false.
     */
    override fun showOfferNotAvailableSnackBar() {
        val offerViewModel: OfferViewModel = viewModel ?: return
        if (InternalConfig.selectedOfferInfo == null) return
        offerViewModel.run {
            offerAppliedEvent.value = Event(false)
            offerNotApplicableEvent.value = Event(true) to null
            removeOfferEvent.value = Event(false)
        }
    }
    /**
     * Posts the inverse of isRetry, so a normal removal (false) leads to showChangeOfferView(true)
     * through onChangeOfferEvent.
     */
    override fun removeOffer(isRetry:Boolean) {
        val offerViewModel: OfferViewModel = viewModel ?: return
        offerViewModel.removeOfferEvent.value = Event(!isRetry)
    }
    /**
     * Redraws rows after updatePaymentTypeCount has changed their offerValid flags.
     */
    private fun refreshOtherOptions(isRefreshed: Boolean) {
        otherOptionsRecycler?.adapter?.notifyDataSetChanged()
    }
    /**
     * Without a retry and without a valid selected offer, it resets the offer state and hides the
     * banner. It also shows the full mode list, unless InternalConfig.isRetryTxn is set, which is
     * a separate flag from this parameter.
     */
    private fun handleOfferState(isRetryTxn: Boolean) {
        if (!isRetryTxn && (InternalConfig.selectedOfferInfo == null || InternalConfig.selectedOfferInfo?.isValid==false))
        {
            viewModel?.resetOfferState()
            changeOfferLayout?.visibility= View.GONE
            if(!InternalConfig.isRetryTxn){
                viewModel?.showPaymentModes(allPaymentModes)
            }
            return
        }
        // When the user's offer matches no modes, the visible list is left unchanged and the view
        // model is told that filtering failed.
        InternalConfig.userSelectedOfferInfo?.let {
            OfferFilterManager.filterPaymentMode(it,allPaymentModes)
                .let {filtered ->
                    if(filtered.isNotEmpty()){
                        viewModel?.showPaymentModes(filtered)
                    }
                    else{
                        viewModel?.updateOfferFilterState(false)
                    }
                }
        }
        changeOfferLayout?.visibility= View.VISIBLE

        // Counts distinct offerKey values. For example, three entries with two distinct keys give
        // a count of 2, which is formatted into the offer-applied title and hides the description.
        val distinctOffers = mutableSetOf<String>()
        InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach { offerInfo ->
            offerInfo.offerKey?.let { distinctOffers.add(it) }
        }
        val count = distinctOffers.size
        if (count > 1) {
            offerTitle?.text = requireContext().getString(R.string.payu_offer_applied_text,count.toString())
            offerDiscText?.visibility = View.GONE
        } else if (count == 1) {
            // With a single distinct key, the title and description come from the map's first
            // entry. A count of 0 hides the banner that was just shown.
            val distinctOfferKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first() // Access the single element
            offerTitle?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(distinctOfferKey)?.title
            offerDiscText?.visibility = View.VISIBLE
            offerDiscText?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(distinctOfferKey)?.description
        }
        else {
            changeOfferLayout?.visibility = View.GONE
        }

        val selectedOfferInfo = InternalConfig.selectedOfferInfo
        // Shows the details link, which calls showOfferDetails through onClick, only for SKU
        // offers.
        if (selectedOfferInfo != null && selectedOfferInfo.isSkuOffer) {
            offerDetailsText?.visibility = View.VISIBLE
        } else {
            offerDetailsText?.visibility = View.GONE
        }
    }
    /**
     * Builds the recommended tiles: an optional unlock tile first, then the given modes. It
     * returns early for a null list, an SI transaction, or when RE options are off and neither
     * quick pay nor personalised offers are available.
     */
    private fun updateRecommendedOptions(list: ArrayList<PaymentMode>?) {
        // Check if list is null or if this is an SI transaction
        if (list == null || Utils.isSiTxn())
            return

        if (SdkUiInitializer.apiLayer?.config?.enableREOptions == false && !InternalConfig.isQuickPayEnabled && !InternalConfig.isUserPersonalizedOffersAvailable)
            return
        val finalList = ArrayList<PaymentMode>()

        // Determine the texts
        val  texts = viewModel?.run {
            // Chooses the unlock tile's title and subtext. Quick pay, offers and personalised
            // offers together give the combined title with no subtext; quick pay alone gives the
            // saved-options title and subtext; any other case gives no tile.
            when {
                InternalConfig.isQuickPayEnabled && InternalConfig.isOfferEnabled && InternalConfig.isUserPersonalizedOffersAvailable -> Pair(
                    appContext.getString(R.string.payu_unlock_your_saved_options_and_more_offers),
                    null
                )
                !InternalConfig.isQuickPayEnabled && InternalConfig.isOfferEnabled && InternalConfig.isUserPersonalizedOffersAvailable -> Pair(
                    appContext.getString(R.string.payu_unlock_more_offers_for_you),
                    null
                )
                InternalConfig.isQuickPayEnabled -> Pair(
                    appContext.getString(R.string.payu_unlock_saved_options),
                    appContext.getString(R.string.payu_view_your_saved)
                )
                else -> null
            }
        }

        // Check if user has already registered on global vault.
        if (Utils.getGlobalVaultStoredUserToken(requireContext()).first.isNullOrEmpty() &&
            (InternalConfig.isQuickPayEnabled || InternalConfig.isUserPersonalizedOffersAvailable) && texts != null) {
            // Builds a placeholder mode that carries one blank PaymentOption and is flagged as
            // both GV and the unlock tile, which marks it as the unlock entry rather than a
            // payable mode.
            val paymentMode = PaymentMode()
            paymentMode.name = texts.first
            paymentMode.l1OptionSubText= texts.second
            paymentMode.optionDetail = ArrayList<PaymentOption>().apply {
                add(PaymentOption())
            }
            paymentMode.isGlobalVaultPaymentMode = true
            paymentMode.isUnlockOptionsTile = true
            finalList.add(paymentMode)
        }

        // The real recommendations are appended only when the config flag is true; a missing
        // config counts as off.
        if (SdkUiInitializer.apiLayer?.config?.enableREOptions == true) {
           finalList.addAll(list)
        }


        if (finalList.isNullOrEmpty()) {
            recommendedOptionLayout?.visibility = View.GONE
        } else {
            recommendedOptionLayout?.visibility = View.VISIBLE
            // Always subtracts one, so four tiles are logged as 3.
            recommendedCount = finalList.size - 1
        }
        val recommendedListAdapter =
            if (viewModel != null) RecommendedOptionAdapter(finalList) else null
        recommendedRecycler?.adapter = recommendedListAdapter
        // Tile taps go to a TileClickListener built with this fragment.
        recommendedListAdapter?.setOnItemClickListener(TileClickListener(this))
    }

    /**
     * Acts only on true: it hides the GV title and the result area, and marks the saved options as
     * unlocked for later analytics.
     */
    private fun setSiSummaryVisibility(grantSuccess:Boolean)
    {
        if(grantSuccess)
        {
            gvTitleLayout?.visibility = View.GONE
            gvSavedOptionsResultLayout?.visibility= View.GONE
            isSavedOptionsUnlocked = true
        }
    }

    /**
     * Logs out of GV, hides the result views and the info icon, then logs the logout event with an
     * empty data map.
     */
    private fun updateGvVisibility(isLogout: Boolean) {
        viewModel?.logoutGlobalVault()
        gvSavedOptionsResultLayout?.visibility = View.GONE
        gvUnlockResultText?.visibility = View.GONE
        gvUnlockInfoIcon?.visibility = View.GONE
        val analytics = HashMap<String, Any>()
        AnalyticsUtils.logData(requireContext(),"GV Logout Clicked",analytics)
    }
    /**
     * Reuses the recommended row for TPV tiles and replaces any recommended adapter already there;
     * false leaves everything unchanged.
     */
    private fun updateTPVVisibility(isTpvEnabled: Boolean){
        if (isTpvEnabled) {
            recommendedOptionLayout?.visibility= View.VISIBLE
            tpvSummaryLayout?.visibility = View.VISIBLE
            tpvInfoText?.text = requireContext().getString(R.string.payu_tpv_info_summary)
            val options = viewModel?.getTpvTiles() ?: arrayListOf()
            recommendedRecycler?.adapter =
                HorizontalTilesAdapter(options)
        }
    }

}
