/*
 * Shows bank, UPI and EMI payment options in a RecyclerView through NetBankingAdapter, and passes
 * the adapter's user actions on to two view models. onCreate reads the fragment arguments into
 * fields. onViewCreated builds the adapter, the activity-scoped PaymentViewModel2 and the
 * fragment-scoped PaymentOptionViewModel, then subscribes to their LiveData. Each observer handler
 * adds, replaces or removes adapter sections, or pushes data into the adapter. The `sections` list
 * tracks what was added so it can be removed later, while offer state is read from and written to
 * the global InternalConfig.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.NetBankingAdapter
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.models.TilesData
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.OfferAppliedDialog
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentOptionViewModel
import com.payu.ui.viewmodel.PaymentViewModel2
import com.payu.ui.viewmodel.PaymentViewModelFactory
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the listener for all four interfaces. It is handed to NetBankingAdapter three times and
 * to the TopBanks section twice, so adapter rows call back into the methods below.
 */
class NetBankingFragment : Fragment(), OnBankAdapterListener, OnOfferDetailsListener,
    OfferApplyListener, OnNetBankingAdapterListener {

    /**
     * Filled only from the arguments in onCreate. With no arguments these keep their defaults:
     * null, 0.0 and false.
     */
    private var paymentOptions: ArrayList<PaymentOption>? = null
    private var offers: ArrayList<OfferInfo>? = null
    private var paymentType: PaymentType? = null
    private var paymentState: PaymentState? = null
    private var sdkViewModel: PaymentViewModel2? = null
    private var paymentViewModel: PaymentOptionViewModel? = null
    private var additionalCharge: Double = 0.0
    private var skuOffer: Boolean = false

    /**
     * Stored by validateOffer and told of success in showOfferAppliedDialog, so a later validation
     * replaces the earlier listener.
     */
    private var offerValidationListener: ValidateOfferResultListener? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned in onViewCreated before observeViewModels runs, because every observer handler
     * touches it. Any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var netBankingAdapter: NetBankingAdapter

    /**
     * Mirrors the sections given to the adapter. Most handlers find the existing section of a kind
     * here, remove it from both places, then add a new one.
     */
    private val sections: ArrayList<AdapterViewSections> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getDouble and getBoolean return 0.0 and false for missing keys, so an absent key
        // and an explicit zero or false look the same.
        arguments?.let { bundle ->
            bundle.getParcelableArrayList<Parcelable>("savedBanksList")
            paymentOptions = bundle.getParcelableArrayList("allBanksList")
            offers = bundle.getParcelableArrayList("offersList")

            // The safe cast yields null instead of throwing when the key is missing or holds
            // another type.
            paymentType = bundle["paymentType"] as? PaymentType
            paymentState = bundle["paymentState"] as? PaymentState
            additionalCharge = bundle.getDouble("additionalCharge")
            skuOffer = bundle.getBoolean("isSkuOffer")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_net_banking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.nbRecyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        netBankingAdapter =
            NetBankingAdapter(paymentState, this, this, this)
        recyclerView?.adapter = netBankingAdapter
        // Scoped to the activity, so this instance is the one other fragments of the same activity
        // get from ViewModelProvider(activity).
        sdkViewModel =
            requireActivity().let { ViewModelProvider(it).get(PaymentViewModel2::class.java) }
                ?: throw Exception("Invalid Activity")
        // The factory receives either the offer data or the payment data, never both. With a
        // non-empty offers list, only offersList and isSkuOffer are passed.
        val bundleData: HashMap<String, Any?> = HashMap()
        if (offers?.isNotEmpty() == true) {
            offers?.let {
                bundleData["offersList"] = it
                bundleData["isSkuOffer"] = skuOffer
            }
        } else {
            paymentState?.let { bundleData["paymentState"] = it }
            paymentType?.let { bundleData["paymentType"] = it }
            paymentOptions?.let { bundleData["allBanksList"] = it }
        }
        // ViewModelProvider calls the factory only when no instance exists yet for this fragment.
        // A retained view model keeps the bundleData from its first creation.
        paymentViewModel =
            ViewModelProvider(
                this, PaymentViewModelFactory(
                    requireActivity().application, bundleData
                )
            )[PaymentOptionViewModel::class.java]
        // The level is the enum name plus a suffix. For example, NB with auto-suggestion off gives
        // "NBL2 ".
        if (paymentViewModel?.isUpiAutoSuggestionEnabled == true) {
            sdkViewModel?.updateScreenLevel("${paymentType?.name}L3 ")
        } else {
            sdkViewModel?.updateScreenLevel("${paymentType?.name}L2 ")
        }

        observeViewModels()
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed. LiveData
     * delivers any current value on subscribe, so handlers may run right here inside
     * onViewCreated.
     */
    private fun observeViewModels() {
        paymentViewModel?.updateBankListLiveData?.observe(viewLifecycleOwner) {
            updateBankList(it)
        }
        paymentViewModel?.updateSearchSectionLiveData?.observe(viewLifecycleOwner) {
            updateSearchSection(it)
        }
        paymentViewModel?.addUPINewCardLiveData?.observe(viewLifecycleOwner) {
            addUpiNewCard(it)
        }
        // setting tez omni flag
        paymentViewModel?.showTezOmniLiveData?.observe(viewLifecycleOwner) {
            setTezOmniVisibility(it)
        }
        paymentViewModel?.removeOfferLiveData?.observe(viewLifecycleOwner) {
            removeOffersIfRequired(it)
        }
        paymentViewModel?.handlePaymentTypeLiveData?.observe(viewLifecycleOwner) {
            handlePaymentTypeChange(it)
        }
        paymentViewModel?.updateOfferSectionLiveData?.observe(viewLifecycleOwner) {
            updateOfferSection(it)
        }
        paymentViewModel?.showOffersInUpiCollect?.observe(viewLifecycleOwner) {
            setOfferViewInUpiCollect(it)
        }
        paymentViewModel?.offerDataLiveData?.observe(viewLifecycleOwner) {
            applyOfferListData(it)
        }
        paymentViewModel?.createTpvFragment?.observe(viewLifecycleOwner) {
            updateTpvAccountView(it)
        }
        paymentViewModel?.displayTopPaymentOptionsLiveData?.observe(viewLifecycleOwner) {
            applyDisplayTopBanks(it)
        }
        paymentViewModel?.showProgressDialogLiveData?.observe(viewLifecycleOwner) {
            toggleProgressDialog(it)
        }
        // Events from the activity-scoped model, which other screens sharing it can trigger.
        sdkViewModel?.refreshDefaultEmiInfo?.observe(viewLifecycleOwner) {
            refreshEmiList(it)
        }
        sdkViewModel?.resetBankSelectionLiveData?.observe(viewLifecycleOwner) {
            resetBankSelection(it)
        }
        paymentViewModel?.updateSukOfferListLiveData?.observe(viewLifecycleOwner) {
            applySkuOfferListData(it)
        }
        paymentViewModel?.hideSearchViewLiveData?.observe(viewLifecycleOwner) {
            applyHideSearchView(it)
        }
        paymentViewModel?.updateSummarySectionLiveData?.observe(viewLifecycleOwner) {
            updateSummarySection(it)
        }
        paymentViewModel?.showAddNewCardForPayUCreditLiveData?.observe(viewLifecycleOwner) {
            updateCurrencyCard(it)
        }
        paymentViewModel?.allBankListText?.observe(viewLifecycleOwner) {
            applyAllBanksText(it)
        }
        paymentViewModel?.statusOfferLiveData?.observe(viewLifecycleOwner) {
            showOfferStatusSnackBar(it)
        }
        paymentViewModel?.offerAppliedLiveData?.observe(viewLifecycleOwner) {
            showOfferAppliedDialog(it)
        }
        sdkViewModel?.showFetchingEmiBanksPbLiveData?.observe(viewLifecycleOwner) {
            updateProgressDialog(it)
        }
        sdkViewModel?.updateSelectedOffer?.observe(viewLifecycleOwner) {
            handleOfferRemovalEvent(it)
        }
    }

    // callback from adapter
    override fun showSnackBar(
        message: String?, drawable: Int?, color: Int?
    ) {
        ViewUtils.showSnackBar(
            message, drawable, requireActivity()
        )
    }

    // callback from adapter
    override fun isActivityAlive(): Boolean {
        // requireActivity throws IllegalStateException when the fragment is detached, so that case
        // raises an exception rather than returning false.
        return (!requireActivity().isFinishing && !requireActivity().isDestroyed)
    }

    // callback from adapter
    override fun hideBottomSheet() {
        // Setting value requires the main thread, which holds for adapter callbacks.
        sdkViewModel?.hideBottomSheetLiveData?.value = true
    }

    // offer validation
    override fun validateOffer(option: PaymentOption, listener: ValidateOfferResultListener?) {
        // Both view models get the option before validateSelectedOffer is called, so validation
        // runs against this option.
        offerValidationListener = listener
        paymentViewModel?.selectedPaymentOption = option
        sdkViewModel?.selectedPaymentOptionLiveData?.value = option
        sdkViewModel?.selectedPaymentOption = option
        paymentViewModel?.validateSelectedOffer()
    }

    // Emi Option Selected
    override fun emiSelected(item: PaymentOption, showBottomSheet: Boolean) {
        // Returns early when the item has no nested options or is not an EMIOption. Bank-level
        // options update the payment state through the API layer. Any other EMIOption opens its
        // nested list as a new EMI options screen.
        if (item.optionList == null) {
            return
        }
        val emiOption = item as? EMIOption ?: return
        if (emiOption.isBankOption) {
            val activity = requireActivity()
            if (showBottomSheet) {
                sdkViewModel?.showBottomSheetLiveData?.value = true
            }
            SdkUiInitializer.apiLayer?.updatePaymentState(
                Utils.getPaymentModel(item, PaymentFlowState().apply {
                    // Copies the fragment's argument-supplied paymentState into the new flow
                    // state.
                    this.paymentState = this@NetBankingFragment.paymentState
                }), ViewUtils.getToolbar(
                    activity.applicationContext, item.additionalCharge
                )
            )
        } else {
            sdkViewModel?.showEmiOptions(item.optionList, PaymentType.EMI)
        }
    }

    // callback from adapter
    override fun addNewCard() {
        // Shows a snackbar when no UPI collect option of type UPIOption can be found in
        // paymentOptions.
        val option = Utils.getUpiCollectPaymentOption(paymentOptions)
        if (option != null && option is UPIOption) {
            val state = PaymentFlowState()
            paymentOptions?.let { options ->
                val upiAvailable = Utils.isPaymentOptionAvailable(options, "UPI")
                val tezOmniAvailable = Utils.isPaymentOptionAvailable(options, "TEZOMNI")
                // With UPI and TEZOMNI both available the state is VpaAndMobileEligibility, and
                // with only UPI it is VPAEligibility. Every other case, including TEZOMNI alone,
                // gives MobileEligibility.
                state.paymentState = when {
                    upiAvailable && tezOmniAvailable -> PaymentState.VpaAndMobileEligibility
                    upiAvailable -> PaymentState.VPAEligibility
                    else -> PaymentState.MobileEligibility
                }
                val paymentModel = Utils.getPaymentModel(option, state)
                val walletFragment = WalletFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("paymentModel", paymentModel)
                    }
                }
                // Opens the UPI collect flow as a WalletFragment carrying the payment model. When
                // paymentOptions is null nothing opens, but the click is still logged below.
                sdkViewModel?.loadFragment(walletFragment, "WalletFragment", PaymentType.UPI)
            }
            AnalyticsUtils.logL2ClickEvents(requireContext(), PaymentType.UPI, "Other")
        } else {
            ViewUtils.showSnackBar(
                context?.getString(R.string.payu_please_try_another_payment),
                R.drawable.payu_upi, requireActivity()
            )
        }
    }

    // callback from adapter
    override fun clearFocus(function: () -> Unit) {
        // Looks the search field up in the whole activity layout. When it is missing or not
        // focused, the callback is not run.
        val view = requireActivity().findViewById<EditText>(R.id.search_src_text)
        if (view?.hasFocus() == true) {
            view.clearFocus()
            function()
        }
    }

    // callback from adapter
    override fun getCurrentFocus(): View? {
        return requireActivity().currentFocus
    }

    // offer callback from adapter
    override fun updateOffer() {
        sdkViewModel?.updateOffer()
    }

    // offer callback from adapter
    override fun updateSelectedOfferForUserSelected() {
        sdkViewModel?.updateUserSelectedOffer()
    }

    // offer callback from adapter
    override fun showChangeOfferView(show: Boolean, calculationFailed: Boolean) {
        sdkViewModel?.showChangeOfferView(show, calculationFailed)
    }

    /**
     * This overload only forwards the flag. The no-argument removeOffer below decides whether to
     * reapply or refetch.
     */
    override fun removeOffer(source: Boolean) {
        paymentViewModel?.removeOffer(source)
    }

    // callback from adapter
    override fun removeOffer() {
        // Acts only when the current offer was auto-applied and no payment option is chosen yet. A
        // user-selected offer is then reapplied and the method returns without a refetch.
        // Otherwise the change-offer view is hidden and options are fetched again.
        if (InternalConfig.selectedOfferInfo?.isAutoApply == true && !InternalConfig.isPaymentOptionSelected) {
            InternalConfig.userSelectedOfferInfo?.let {
                sdkViewModel?.updateUserSelectedOffer()
                sdkViewModel?.showChangeOfferView(true)
                return
            } ?: kotlin.run {
                sdkViewModel?.showChangeOfferView(false)
            }
            paymentType?.let { paymentViewModel?.fetchPaymentOptions(it) }
        }
    }

    // callback from adapter
    override fun itemSelected(
        item: PaymentOption, showBottomSheet: Boolean, isUpiCollect: Boolean
    ) {
        // Two independent flags record what is selected. itemUnSelected clears the matching one
        // and resets the selection only when both are false.
        when (isUpiCollect) {
            true -> paymentViewModel?.isUpiCollectSelected = true
            else -> paymentViewModel?.isOtherOptionSelected = true
        }
        // The amount sent is the payment amount minus any instant discount. For example, 500 with
        // a discount of 50.0 gives 450.0, and with no selected offer nothing is subtracted. A
        // missing additional charge or GST value counts as 0.0.
        sdkViewModel?.updateAmountDetails(
            amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(
                InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0
            ),
            additionalCharge = item.additionalCharge ?: 0.0,
            gstPercentageValue = item.gstPercentageValue ?: 0.0,
            isEnachPayment = Utils.isEnachPayment(item.paymentType),
            isRefreshRequired = true
        )
        // The value is compared as text, so only these two exact codes open the SKU bottom sheet.
        val bankCode =
            Utils.getValueFromPaymentOption("bankCode", item.otherParams as? HashMap<String, Any?>)
                .toString()
        if (bankCode == "TWID" || bankCode == "OLAM") {
            sdkViewModel?.showSkuBottomSheet(showBottomSheet)
        }
    }

    // callback from adapter
    override fun itemUnSelected(isUpiCollect: Boolean) {
        when (isUpiCollect) {
            true -> paymentViewModel?.isUpiCollectSelected = false
            else -> paymentViewModel?.isOtherOptionSelected = false
        }
        // Clears the selection in both view models and resets the amount. The second argument is
        // true when a selected offer carries an instant discount.
        if (paymentViewModel?.isUpiCollectSelected == false && paymentViewModel?.isOtherOptionSelected == false) {
            paymentViewModel?.selectedPaymentOption = null
            sdkViewModel?.updateSelectedPaymentOption(null)
            sdkViewModel?.resetAmountDetails(
                Utils.isEnachPayment(paymentType),
                InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
            )
        }
    }

    // callback from adapter
    override fun showSkuBottomSheet(isApply: Boolean) {
        sdkViewModel?.showSkuBottomSheet(isApply)
    }

    /**
     * Accounts are present in InternalConfig.userAccountInfoList, so the received list is shown
     * as-is, with no top-banks section and no type-specific list.
     */
    private fun updateBankList(list: ArrayList<PaymentOption>?) {
        if (!list.isNullOrEmpty() && !InternalConfig.userAccountInfoList.isNullOrEmpty()) {
            netBankingAdapter.setBankListData(list)
            return
        }
        // An empty result resets the view model and removes the offer instead of showing an empty
        // list.
        if (list.isNullOrEmpty()) {
            paymentViewModel?.resetState()
            paymentViewModel?.removeOffer(true)
            return
        }

        // Top banks apply only to NB. For NB, the received list is then replaced by
        // Utils.getOtherBanksList, and a TopBanks section is built only when there are top banks.
        val topBanks: ArrayList<PaymentOption> =
            if (paymentType == PaymentType.NB) Utils.getTopBankList() else arrayListOf()
        var topPaymentOptions: AdapterViewSections.TopBanks? = null
        var paymentOptionList: ArrayList<PaymentOption> = list
        if (paymentType == PaymentType.NB) {
            paymentOptionList = Utils.getOtherBanksList()
            paymentType?.let { topPaymentType ->
                when {
                    topBanks.isNotEmpty() -> AdapterViewSections.TopBanks(
                        topPaymentType,
                        topBanks,
                        paymentState,
                        childFragmentManager,
                        this,
                        this
                    )

                    else -> null
                }
            }?.also { topPaymentOptions = it }
        }

        // For UPI, the list shown is the intent-app list from Utils, not the received list.
        if (paymentType == PaymentType.UPI) paymentOptionList = Utils.getUpiIntentList()
        // with UPI collect or tez omni shown and no intent apps, open UPI collect directly
        if (
            paymentViewModel?.addUPINewCardLiveData?.value == true || paymentViewModel?.showTezOmniLiveData?.value == true
        ) {
            // When UPI collect or Tez Omni is offered but no intent apps exist, the collect flow
            // opens at once and the list is never set.
            if (paymentType == PaymentType.UPI && paymentOptionList.isEmpty()) {
                addNewCard()
                return
            }
        }
        // Resets only when there are neither top banks nor other options. A non-empty top-banks
        // list alone still lets the list be set.
        if (topBanks.isEmpty() && paymentOptionList.isEmpty()) {
            paymentViewModel?.resetState()
            paymentViewModel?.removeOffer(true)
        } else netBankingAdapter.setBankListData(paymentOptionList)
        // The top-banks section goes to the adapter after the main list has been set.
        topPaymentOptions?.let {
            sections.add(it)
            netBankingAdapter.updateTopBanks(it)
        }
    }

    /**
     * updateCurrencyCard uses the same AddNewCard kind. Whichever handler runs last replaces the
     * other's card.
     */
    private fun addUpiNewCard(show: Boolean) {
        if (!show) return
        sections.firstOrNull { it is AdapterViewSections.AddNewCard }?.let {
            sections.remove(it)
            netBankingAdapter.removeSections(it)
        }
        val addNewCardEntry = AdapterViewSections.AddNewCard(
            context?.getString(R.string.payu_pay_by_upi_id),
            context?.getString(R.string.payu_or_phone_number),
            true, true, null, true, false, false
        )
        sections.add(addNewCardEntry)
        netBankingAdapter.addSection(addNewCardEntry)
    }

    /**
     * Both flags passed to the adapter are true only for UPI and false for every other type.
     */
    private fun updateTpvAccountView(show: Boolean) {
        if (!show) return
        val accountList: ArrayList<TilesData> = sdkViewModel?.getTpvAccountList() ?: arrayListOf()
        AdapterViewSections.TpvAccountView(accountList).also {
            netBankingAdapter.setTpvAccountInfoView(
                it, paymentType == PaymentType.UPI, paymentType == PaymentType.UPI
            )
        }
    }

    private fun removeOffersIfRequired(shouldRemove: Boolean) {
        if (!shouldRemove) return
        removeOffers()
    }

    private fun setTezOmniVisibility(isTezOmniEnabled: Boolean?) {
        netBankingAdapter.setShowTezOmniView(isTezOmniEnabled)
    }

    private fun setOfferViewInUpiCollect(showOfferViewInUPICollect: Boolean?) {
        netBankingAdapter.setShowOfferViewInUPICollect(showOfferViewInUPICollect)
    }

    /**
     * EMI refetches options whatever the value is. For other types, a refetch happens only when
     * value is true.
     */
    private fun handlePaymentTypeChange(value: Boolean) {
        if (paymentType == PaymentType.EMI) {
            paymentType?.let { paymentViewModel?.fetchPaymentOptions(it) }
            return
        }
        if (value) {
            paymentType?.let { type ->
                if (InternalConfig.selectedOfferInfo == null || InternalConfig.selectedOfferInfo?.isAutoApply == true) Unit
                else {
                    netBankingAdapter.setClearBankAdapter()
                    netBankingAdapter.setOfferUpdated(true)
                }
                paymentViewModel?.fetchPaymentOptions(type)
            }
        }
    }

    /**
     * Any old offer section is always removed. A new one is added only when show is true and no
     * offers came in the arguments.
     */
    private fun updateOfferSection(show: Boolean?) {
        sections.firstOrNull { it is AdapterViewSections.Offer }?.let {
            sections.remove(it)
            netBankingAdapter.removeSections(it)
        }
        if (show == true && offers.isNullOrEmpty()) {
            val offerSection = AdapterViewSections.Offer()
            sections.add(offerSection)
            netBankingAdapter.addSection(offerSection)
        }
    }

    /**
     * A search section is added only when show is false. When it is true, the search section is
     * just removed.
     */
    private fun updateSearchSection(show: Boolean) {
        sections.firstOrNull { it is AdapterViewSections.SearchSection }?.let {
            sections.remove(it)
            netBankingAdapter.removeSections(it)
        }
        if (!show) {
            val searchSection = AdapterViewSections.SearchSection()
            sections.add(searchSection)
            netBankingAdapter.addSection(searchSection)
        }
    }

    /**
     * A null or empty message leaves any existing summary section in place.
     */
    private fun updateSummarySection(message: String?) {
        if (!message.isNullOrEmpty()) {
            sections.firstOrNull { it is AdapterViewSections.Summary }?.let {
                sections.remove(it)
                netBankingAdapter.removeSections(it)
            }
            val addNewCardEntry = AdapterViewSections.Summary(message);
            sections.add(addNewCardEntry)
            netBankingAdapter.addSection(addNewCardEntry)
        }
    }

    /**
     * False only removes the AddNewCard section. True rebuilds it as a currency-choice card.
     */
    private fun updateCurrencyCard(shouldUpdate: Boolean) {
        if (!shouldUpdate) {
            sections.firstOrNull { it is AdapterViewSections.AddNewCard }?.let {
                sections.remove(it)
                netBankingAdapter.removeSections(it)
            }
            return
        }
        // The amount is the payment amount plus the argument's additional charge. For example,
        // "1000" plus 20.0 gives 1020.0. An amount that is missing or not a number gives null, and
        // null is then passed to formatAmount.
        val finalAmount =
            SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()
                ?.let {
                    it + additionalCharge
                }
        sections.firstOrNull { it is AdapterViewSections.AddNewCard }?.let {
            sections.remove(it)
            netBankingAdapter.removeSections(it)
        }
        val currencyCard = AdapterViewSections.AddNewCard(
            context?.getString(R.string.payu_choose_currency_to_pay),
            context?.getString(
                R.string.payu_equivalent_to_amount,
                Utils.formatAmount(finalAmount?.toString())
            ),
            true, false, R.drawable.payu_all_currencies, true, true, false
        )
        sections.add(currencyCard)
        netBankingAdapter.addSection(currencyCard)
    }

    private fun applyAllBanksText(allBanksText: String?) {
        allBanksText ?: return
        netBankingAdapter.setAllBanksText(allBanksText)
    }

    /**
     * The whole elvis expression runs only when the event's content comes back true. The selected
     * offer's failure reason, or a default text, is shown first. The pair's second value is used
     * only when that branch yields null, as when no offer is selected.
     */
    private fun showOfferStatusSnackBar(status: Pair<Event<Boolean>, String?>) {
        if (
            status.first.getContentIfNotHandled() == true
        ) InternalConfig.selectedOfferInfo?.let {
            ViewUtils.showSnackBar(
                it.failureReason ?: requireContext().getString(R.string.payu_offer_not_applicable_on_this),
                R.drawable.verification, requireActivity(), R.color.payu_color_FCE9E9
            )
        } ?: status.second?.let {
            ViewUtils.showSnackBar(
                it, R.drawable.verification, requireActivity(), R.color.payu_color_FCE9E9
            )
        }
    }

    /**
     * The validation listener is notified and the dialog shown only when the event reads true and
     * InternalConfig says a payment option is selected.
     */
    private fun showOfferAppliedDialog(appliedEvent: Event<Boolean>) {
        if (
            appliedEvent.getContentIfNotHandled() == true && InternalConfig.isPaymentOptionSelected
        ) {
            offerValidationListener?.onValidateOfferResponse(true)
            OfferAppliedDialog(requireContext()).showDialog()
        }
    }

    /**
     * Any result other than true, including null, hides the progress dialog.
     */
    private fun updateProgressDialog(bool: Event<Boolean>) {
        if (bool.getContentIfNotHandled() == true) ViewUtils.showProgressDialog(context)
        else ViewUtils.hideProgressDialog()
    }

    private fun applyOfferListData(offerListData: ArrayList<Any?>?) {
        offerListData?.let {
            netBankingAdapter.setOfferListData(it)
        }
    }

    private fun applySkuOfferListData(offerListData: ArrayList<Any>?) {
        offerListData?.let { list ->
            netBankingAdapter.setSkuOfferListData(list)
        }
    }

    private fun applyHideSearchView(hideSearchView: Boolean?) {
        netBankingAdapter.setHideSearchView(hideSearchView)
    }

    private fun resetBankSelection(isOfferApplied: Boolean) {
        if (isOfferApplied) {
            netBankingAdapter.setResetBankSelection()
        }
    }

    private fun applyDisplayTopBanks(displayTopPaymentOptions: Boolean?) {
        netBankingAdapter.setDisplayTopBanks(displayTopPaymentOptions)
    }

    /**
     * Reached from removeOffersIfRequired and as an OfferApplyListener callback. It clears only
     * the user-selected offer, not InternalConfig.selectedOfferInfo.
     */
    override fun removeOffers() {
        netBankingAdapter.setOfferUpdated(true)
        InternalConfig.userSelectedOfferInfo = null
        sdkViewModel?.showChangeOfferView(false, false)
    }

    private fun toggleProgressDialog(showProgress: Boolean) {
        if (showProgress) {
            ViewUtils.showProgressDialog(context)
        } else {
            ViewUtils.hideProgressDialog()
        }
    }

    /**
     * Runs only for EMI screens when a default EMI is available. It rewrites the view model's
     * option list with default EMI entries, re-shows the options, then redraws the whole adapter.
     */
    private fun refreshEmiList(isDefaultEmiAvailable: Boolean) {
        if (!isDefaultEmiAvailable || paymentType != PaymentType.EMI) return
        paymentViewModel?.let { option ->
            paymentType?.let {
                if (it == PaymentType.EMI) {
                    option.paymentOptionList?.let { list ->
                        option.paymentOptionList = option.updateDefaultEmiOptions(list)
                    }
                    option.showPaymentOptions(it)
                }
            }
        }
        netBankingAdapter.notifyDataSetChanged()
    }

    /**
     * A null read does nothing. False with a user-selected offer reapplies it and shows the
     * change-offer view. Otherwise the flag is passed straight to showChangeOfferView.
     */
    private fun handleOfferRemovalEvent(eventResult: Event<Boolean>) {
        (eventResult.getContentIfNotHandled())?.let { shouldRemove ->
            if (!shouldRemove && InternalConfig.userSelectedOfferInfo != null) {
                sdkViewModel?.updateUserSelectedOffer()
                sdkViewModel?.showChangeOfferView(true)
            } else sdkViewModel?.showChangeOfferView(shouldRemove)
        }
    }

    companion object
}
