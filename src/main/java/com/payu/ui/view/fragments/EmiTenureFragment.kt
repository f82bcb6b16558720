/*
 * Runs an EMI checkout screen. The fragment arguments supply a PaymentState and a list of EMI
 * payment options, and the state decides which layout is inflated and which input handlers are
 * built. onCreate reads those arguments and creates the summary and navigation handlers.
 * onCreateView runs after it: it hands the list and state to the EmiTenureViewModel factory,
 * inflates one of five layouts, binds the section handlers and starts the observers. From then on
 * the view model publishes LiveData and Event values, and the observers update views, open bottom
 * sheets, request EMI calculations or forward charges to the activity-scoped CheckoutViewModel.
 * The fragment keeps its own working copy of the options, which offer selection can narrow and
 * later restore from a backup.
 */
package com.payu.ui.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.OfferAppliedDialog
import com.payu.ui.view.fragments.handlers.CardNumberHandler
import com.payu.ui.view.fragments.handlers.EmiInstallmentHandler
import com.payu.ui.view.fragments.handlers.EmiTenureHandler
import com.payu.ui.view.fragments.handlers.ExpiryCvvHandler
import com.payu.ui.view.fragments.handlers.MobilePanHandler
import com.payu.ui.view.fragments.handlers.MobileTenureHandler
import com.payu.ui.view.fragments.handlers.PanInputHandler
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.ui.viewmodel.EmiTenureViewModel
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentViewModelFactory

/**
 * The fragment is itself the click, checked-change, bottom-sheet and EMI-action listener for its
 * views. onClick and onCheckedChanged therefore dispatch on view id, and ids not named in their
 * when blocks are ignored.
 */
class EmiTenureFragment : Fragment(), View.OnClickListener, EmiTenureHandler.EmiActionListener,
    RoundedCornerBottomSheet.OnBottomSheetListener, CompoundButton.OnCheckedChangeListener {

    // Handlers for the different input sections of the layout
    private var cardHandler: CardNumberHandler? = null

    /**
     * Each section handler is created only in the onCreateView branches whose layout has that
     * section. Otherwise it stays null, and the later safe calls on it do nothing.
     */
    private var mobileHandler: MobileTenureHandler? = null

    private var mobilePanHandler: MobilePanHandler? = null

    private var panInputHandler: PanInputHandler? = null

    private var cardTenureHandler: ExpiryCvvHandler? = null

    /**
     * This handler is created in onCreate, not in onCreateView, so it exists before any layout is
     * bound. The same holds for tenureNavigationHandler.
     */
    private var emiSummaryHandler: EmiInstallmentHandler? = null

    private var tenureNavigationHandler: EmiTenureHandler? = null

    // ViewModel for controlling EMI-related logic
    private var emiViewModel: EmiTenureViewModel? = null

    // Activity-scoped ViewModel
    private var activityViewModel: CheckoutViewModel? = null

    // Global layout listener attached to the add card layout
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Working list of EMI options. It is filled from the arguments in onCreate, replaced by clones
     * whenever copyEmiOptions emits, and narrowed by syncSelectedEmiOptions when an offer is
     * chosen. The tenure bottom sheet shows this list.
     */
    private var emiOptions: ArrayList<PaymentOption>? = ArrayList()

    /**
     * Holds the list as it was before offer filtering, so that deselecting the offer can restore
     * it. It starts empty, which makes the restore branch do nothing until a filter has run.
     */
    private var backupEmiOptions: ArrayList<PaymentOption>? = ArrayList()

    /**
     * Created for the first tenure sheet and reused afterwards through setList, so later sheets
     * keep the same adapter instance.
     */
    private var emiTenuresAdapter: EmiTenuresAdapter? = null

    /**
     * Latest sheet opened by showRoundedSheet. Each new sheet replaces this reference, and every
     * dismiss path acts on it.
     */
    private var bottomSheet: RoundedCornerBottomSheet? = null

    private var paymentState: PaymentState? = null

    private var payButton: Button? = null

    private var transparentView: View? = null

    private var addCardScrollView: NestedScrollView? = null

    private var addCardLayout: ConstraintLayout? = null

    private var emiSummaryLayout: ConstraintLayout? = null

    private var emiSummaryProcessingFeeLayout: ConstraintLayout? = null

    private var emiSummaryTitle: TextView? = null

    private var processingFeeTitle: TextView? = null

    private var emiIcon: ImageView? = null

    private var footerEmiName: TextView? = null

    private var summaryTitleLayout: RelativeLayout? = null

    private var summaryTitle: TextView? = null

    /**
     * Mirrors the view model's selectedEmiOption. updateEmiCharges reads its GST and
     * additional-charge values and falls back to 0.0 while it is null.
     */
    private var selectedEmiOption: EMIOption? = null

    private var switchSaveCardLayout: ConstraintLayout? = null

    private var savedCardNudgeIcon: ImageView? = null

    private var saveCardCheckBox: CheckBox? = null

    private var saveCardPayButton: Button? = null

    private var continueWithoutSavingText: TextView? = null

    /**
     * When true, the save-card sheet's main button becomes Back. It is set from savedCardNudgeMode
     * and read only when that sheet binds its buttons, so it must be set before the sheet is
     * inflated.
     */
    private var backButtonMode: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        var fragmentView: View? = null
        // The CheckoutViewModel is scoped to the host activity, so other fragments of that
        // activity share it. A fragment without an activity throws here.
        activityViewModel = activity?.let { ViewModelProvider(it) }?.get(CheckoutViewModel::class.java) ?: throw Exception("Invalid Activity")
        // The factory receives the option list and payment state read in onCreate, and either may
        // be null if the arguments lacked it. Because the view model is scoped to this fragment,
        // an existing instance is returned after recreation and this factory map is not used
        // again.
        emiViewModel = ViewModelProvider(
            this, PaymentViewModelFactory(
                requireActivity().application, hashMapOf(
                    Pair("emiList", emiOptions), Pair(
                        "paymentState", paymentState
                    )
                )
            )
        )[EmiTenureViewModel::class.java]

        // Each eligibility state picks a layout and the handlers for its sections. Any other state
        // inflates nothing: the method then returns a null view and the common binding below is
        // skipped.
        when (paymentState) {
            PaymentState.CardTenureEligibility -> {
                fragmentView =
                    inflater.inflate(R.layout.fragment_card_tenure, container, false)?.apply {
                        // A handler is built only when the view model exists. It binds to the
                        // freshly inflated root, which is the receiver inside apply.
                        cardHandler = emiViewModel?.let { CardNumberHandler(it) }
                        cardHandler?.bindViews(this)

                        cardTenureHandler = emiViewModel?.let { ExpiryCvvHandler(it) }
                        cardTenureHandler?.bindViews(this)
                    }
            }
            PaymentState.CardnumTenureEligibility ->{
                fragmentView =
                    inflater.inflate(R.layout.fragment_cardnum_tenure, container, false)?.apply {
                        cardHandler = emiViewModel?.let { CardNumberHandler(it) }
                        // Only the card-number-only layout passes true as the second bindViews
                        // argument.
                        cardHandler?.bindViews(this, true)
                    }
            }
            PaymentState.CardMobileTenureEligibility -> {
                fragmentView =
                    inflater.inflate(R.layout.fragment_card_mobile_tenure, container, false)?.apply {
                        cardHandler = emiViewModel?.let { CardNumberHandler(it) }
                        cardHandler?.bindViews(this)

                        mobilePanHandler = emiViewModel?.let { MobilePanHandler(it) }
                        mobilePanHandler?.bindViews(this)
                        // In every branch that uses MobilePanHandler, setup runs after bindViews
                        // on the same handler, with a Context from requireContext.
                        mobilePanHandler?.setup(requireContext())
                        mobileHandler = emiViewModel?.let { MobileTenureHandler(it) }
                        mobileHandler?.bindViews(this)

                        cardTenureHandler = emiViewModel?.let { ExpiryCvvHandler(it) }
                        cardTenureHandler?.bindViews(this)
                    }
            }
            PaymentState.CardnumMobileTenureEligibility -> {
                fragmentView =
                    inflater.inflate(R.layout.fragment_cardnum_mobile_tenure, container, false)
                        ?.apply {
                            cardHandler = emiViewModel?.let { CardNumberHandler(it) }
                            cardHandler?.bindViews(this)

                            mobileHandler = emiViewModel?.let { MobileTenureHandler(it) }
                            mobileHandler?.bindViews(this)

                            mobilePanHandler = emiViewModel?.let { MobilePanHandler(it) }
                            mobilePanHandler?.bindViews(this)
                            mobilePanHandler?.setup(requireContext())
                        }
            }
            PaymentState.MobilePanTenureEligibility -> {
                fragmentView =
                    inflater.inflate(R.layout.fragment_mobile_pan_tenure, container, false)?.apply {
                        mobilePanHandler = emiViewModel?.let { MobilePanHandler(it) }
                        mobilePanHandler?.bindViews(this)
                        mobilePanHandler?.setup(requireContext())

                        mobileHandler = emiViewModel?.let { MobileTenureHandler(it) }
                        mobileHandler?.bindViews(this)

                        // Unlike the other handlers, PanInputHandler receives the nullable view
                        // model directly. It is not skipped when the view model is null.
                        panInputHandler = PanInputHandler(emiViewModel)
                        panInputHandler?.bindViews(this)

                    }
            }

            else -> {}
        }

        // A view looked up here may be missing from a given layout. findViewById then returns
        // null, so every later use goes through a safe call.
        fragmentView?.let {
            // Bind common UI views and listeners
            tenureNavigationHandler?.bindViews(it)

            // Both shared handlers were created in onCreate, so they bind to whichever layout was
            // inflated.
            emiSummaryHandler?.bindViews(it, emiViewModel)

            summaryTitleLayout = it.findViewById(R.id.tv_si_summary_title_layout)
            summaryTitle = it.findViewById(R.id.tv_si_summary_title)

            emiIcon = it.findViewById<ImageView?>(R.id.ivEmiIcon)

            footerEmiName = it.findViewById<TextView?>(R.id.tvFooterEmiName)

            emiSummaryLayout = it.findViewById<ConstraintLayout?>(R.id.emiSummary)

            emiSummaryProcessingFeeLayout =
                it.findViewById<ConstraintLayout?>(R.id.emiSummaryProcessingFee)

            // Both summary blocks use the same title id. Each title is therefore searched inside
            // its own container so that two distinct TextViews are found.
            emiSummaryTitle = emiSummaryLayout?.findViewById<TextView?>(R.id.tv_emi_summary_title)

            processingFeeTitle =
                emiSummaryProcessingFeeLayout?.findViewById<TextView?>(R.id.tv_emi_summary_title)

            val offerDetails = it.findViewById<TextView?>(R.id.tvOfferDetails)
            val offerTitle = it.findViewById<TextView?>(R.id.tvOfferTitle)

            payButton = it.findViewById<Button?>(R.id.btnPay)
            transparentView = it.findViewById<View?>(R.id.transparentView)
            addCardScrollView = it.findViewById<NestedScrollView?>(R.id.scrollViewAddCard)
            addCardLayout = it.findViewById<ConstraintLayout?>(R.id.llAddCard)
            saveCardCheckBox = it.findViewById<CheckBox?>(R.id.switchSaveCard)

            // onClick tells the click sources apart by their ids.
            payButton?.setOnClickListener(this)
            transparentView?.setOnClickListener(this)

            savedCardNudgeIcon = it.findViewById<ImageView?>(R.id.ivSavedCardNudge)
            switchSaveCardLayout = it.findViewById(R.id.rlSwitchSaveCard)

            savedCardNudgeIcon?.setOnClickListener(this)
            saveCardCheckBox?.setOnCheckedChangeListener(this)

            // The pay button is coloured from the SDK config's primary and base text colours. A
            // resource colour is passed alongside the primary colour.
            ViewUtils.updateBackgroundColor(
                requireContext(),
                payButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
            ViewUtils.updateButtonTextColor(
                payButton,
                SdkUiInitializer.apiLayer?.config?.baseTextColor
            )
        }
        // Start observing data from ViewModel
        observeViewModel()
        // Handler observers are registered after the fragment's own observers, once all views are
        // bound. A handler this layout did not create is skipped by its safe call.
        cardTenureHandler?.observeViewModel(requireActivity())
        // The card, summary and navigation observers are registered only when the view model
        // exists. The navigation observer also needs the activity view model.
        emiViewModel?.let { viewModel ->
            cardHandler?.observeViewModel(requireContext())
            emiSummaryHandler?.observeViewModel(viewModel, requireContext())

            activityViewModel?.let {
                tenureNavigationHandler?.observeViewModel(requireContext(), it)
            }
        }

        mobileHandler?.observeViewModel(requireContext())
        panInputHandler?.observeViewModel(requireContext())

        // Null when the payment state matched none of the layout branches.
        return fragmentView
    }

    /**
     * Connects the view model streams to the UI through viewLifecycleOwner. The observers stop
     * when the view is destroyed and are registered again on the next onCreateView.
     */
    private fun observeViewModel() {
        emiViewModel?.summaryTitleText?.observe(viewLifecycleOwner) { status ->
            if (!status.isNullOrEmpty()) {
                summaryTitleLayout?.visibility = View.VISIBLE
                summaryTitle?.text = status
            }
        }
        emiViewModel?.updatePayButtonState?.observe(viewLifecycleOwner) { state ->
            if (state) ViewUtils.enableView(payButton)
            else ViewUtils.disableView(payButton)
        }
        emiViewModel?.emiSummaryText?.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                emiSummaryLayout?.visibility = View.VISIBLE
                emiSummaryTitle?.text = status
            } else {
                emiSummaryLayout?.visibility = View.GONE
            }
        }
        emiViewModel?.processingFeeTitle?.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                emiSummaryProcessingFeeLayout?.visibility = View.VISIBLE
                processingFeeTitle?.text = status
            } else {
                emiSummaryProcessingFeeLayout?.visibility = View.GONE
            }
        }
        emiViewModel?.footerEmiName?.observe(viewLifecycleOwner) { name ->
            footerEmiName?.text = name
        }
        emiViewModel?.updateCharges?.observe(viewLifecycleOwner) { amount ->
            updateEmiCharges(amount)
        }
        emiViewModel?.bottomSheetLayout?.observe(viewLifecycleOwner) { layout ->
            showRoundedSheet(layout)
        }
        // Two observers are attached to dismissBottomSheet, and each dismisses the current sheet
        // when the value is true.
        emiViewModel?.dismissBottomSheet?.observe(viewLifecycleOwner) { state ->
            hideBottomSheetOnTrue(state)
        }
        emiViewModel?.dismissBottomSheet?.observe(viewLifecycleOwner) { state ->
            dismissBottomSheetOnSuccess(state)
        }
        // showLoader and loadingState drive the same progress dialog. For loadingState, anything
        // other than an unhandled true event hides the dialog.
        emiViewModel?.showLoader?.observe(viewLifecycleOwner) { state ->
            if (state) ViewUtils.showProgressDialog(context)
            else ViewUtils.hideProgressDialog()
        }
        emiViewModel?.bankIcon?.observe(viewLifecycleOwner) { bankIcon ->
            ImageViewUtils.setImage(emiIcon, bankIcon)
        }
        // Each option is cast to EMIOption and cloned, so the fragment's list holds its own
        // instances. An element that is not an EMIOption would throw a ClassCastException here.
        emiViewModel?.copyEmiOptions?.observe(viewLifecycleOwner) { originalEmiOptions ->
            val updatedEmiOptions = ArrayList<PaymentOption>()

            originalEmiOptions?.forEach {
                updatedEmiOptions.add((it as EMIOption).clone() as EMIOption)
            }
            emiOptions = updatedEmiOptions
        }
        emiViewModel?.selectedEmiOption?.observe(viewLifecycleOwner) { status ->
            selectedEmiOption = status
        }
        // An offer selection change on the shared activity view model re-filters the tenure list
        // through syncSelectedEmiOptions.
        activityViewModel?.offerSelectionChanged?.observe(viewLifecycleOwner) { changed ->
            syncSelectedEmiOptions(changed)
        }
        activityViewModel?.emiSelected?.observe(viewLifecycleOwner) { status ->
            if (status) {
                emiViewModel?.setPaymentMode("EMI")
            }
        }
        emiViewModel?.loadingState?.observe(viewLifecycleOwner) { state ->
            toggleProgressEvent(state)
        }
        emiViewModel?.selectedPaymentMode?.observe(viewLifecycleOwner) { mode ->
            emiViewModel?.setPaymentMode(mode)
        }
        // Only an unhandled true event builds and sends a calculation request.
        emiViewModel?.calculateEmiEvent?.observe(viewLifecycleOwner) { event ->
            requestEmiCalculation(event)
        }
        // A request that arrives already built goes straight to calculateEmi, without the request
        // built in requestEmiCalculation.
        emiViewModel?.calculateEmiRequest?.observe(viewLifecycleOwner) { request ->
            emiViewModel?.calculateEmi(request)
        }
        emiViewModel?.changeOfferViewEvent?.observe(viewLifecycleOwner) { event ->
            handleOfferChangeEvent(event)
        }
        emiViewModel?.offerNotApplicable?.observe(viewLifecycleOwner) { pair ->
            showOfferNotApplicable(pair)
        }
        emiViewModel?.showOfferError?.observe(viewLifecycleOwner) { event ->
            showErrorDialog(event)
        }
        emiViewModel?.saveCardLayoutVisible?.observe(viewLifecycleOwner) { state ->
            if (state) {
                switchSaveCardLayout?.visibility = View.VISIBLE
            } else {
                switchSaveCardLayout?.visibility = View.GONE
            }
        }
        // Showing the overlay blocks scrolling and lets the transparent view catch taps. Hiding it
        // removes the layout listener, hides the view and clears the scroll view's touch listener.
        emiViewModel?.addCardOverlayVisible?.observe(viewLifecycleOwner) { state ->
            if (state) attachAddCardListeners() else {
                ViewUtils.removeViewTreeListener(globalLayoutListener, addCardLayout)
                transparentView?.visibility = View.GONE
                addCardScrollView?.setOnTouchListener(null)
            }
        }
        // Any emission triggers payment, and the emitted value is ignored. The same is true of
        // hideOfferDetails below.
        emiViewModel?.triggerPayment?.observe(viewLifecycleOwner) {
            emiViewModel?.performPayment()
        }
        emiViewModel?.hideOfferDetails?.observe(viewLifecycleOwner) {
            activityViewModel?.toggleOfferDetails(false)
        }
        // This only records the mode. The save-card sheet reads it later, when its buttons are
        // bound.
        emiViewModel?.savedCardNudgeMode?.observe(viewLifecycleOwner) { state ->
            setBackButtonMode(state)
        }
        emiViewModel?.tenureRevisitMessage?.observe(viewLifecycleOwner) {
            ViewUtils.showSnackBar(
                requireContext().resources.getString(R.string.payu_tenure_revisit_message),
                R.drawable.payu_emi,
                requireActivity()
            )
        }
        emiViewModel?.hideKeyboard?.observe(viewLifecycleOwner) { state ->
            if (state) ViewUtils.hideSoftKeyboard(activity)
        }
        emiViewModel?.callEmiTenuresApi?.observe(viewLifecycleOwner) { }
    }

    /**
     * Called when the card bottom sheet is attached.
     */
    override fun bottomSheetAttach() {
    }

    /**
     * Called when the card bottom sheet is detached.
     */
    override fun bottomSheetDetach() {
    }


    /**
     * Called when the card bottom sheet is inflated, and the view is provided.
     * Binds the tenure option list and the save card buttons to the layout.
     */
    override fun getInflatedView(view: View?, bottomSheet: RoundedCornerBottomSheet?) {
        // The same callback serves every sheet layout. Each binder looks up its own ids, and the
        // safe calls let it pass over views that the inflated sheet lacks.
        setupEmiTenuresList(view)
        bindSaveCardButtons(view)
    }
    /**
     * Sets up the EMI tenure options list and close button for the bottom sheet.
     *
     * This method:
     * - Checks if [emiOptions] is not null or empty.
     * - Sets up the close icon click listener to trigger [handleBottomSheetClose].
     * - Configures the RecyclerView with a linear layout manager.
     * - Creates the [EmiTenuresAdapter] or updates its list, and assigns it to the RecyclerView.
     *
     * @param view The root view provided to the bottom sheet.
     */
    private fun setupEmiTenuresList(view: View?) {
        // With a null or empty list, the sheet gets no adapter, no layout manager and no
        // close-icon listener.
        if (!emiOptions.isNullOrEmpty()) {

            val rvEmiTenures: RecyclerView? = view?.findViewById(R.id.rvEmiTenures)
            val closeIcon: ImageView? = view?.findViewById(R.id.ivCloseIcon)
              closeIcon?.setOnClickListener {
                  handleBottomSheetClose()
              }

            rvEmiTenures?.layoutManager = LinearLayoutManager(context)

            // The adapter's callback forwards the chosen option, tenure label and monthly amount
            // to the view model. Later sheets reuse the adapter and only swap in the current list,
            // which may be offer-filtered.
            if (emiTenuresAdapter == null) {
                emiTenuresAdapter = EmiTenuresAdapter(emiOptions) { selectedOption, tenureLabel, monthlyAmount ->
                    emiViewModel?.updateSelectedTenureDetails(
                        selectedOption,
                        tenureLabel,
                        monthlyAmount
                    )
                }
            } else {
                emiTenuresAdapter?.setList(emiOptions)
            }
            rvEmiTenures?.adapter = emiTenuresAdapter
        }
    }

    override fun handleBottomSheetClose() {
        bottomSheet?.dismiss()
    }

    /**
     * Adjusts the working list when the offer selection changes. If an offer is selected and
     * either no payment option is chosen yet or the offer is validated, the list is backed up and
     * narrowed to the options the offer allows. If none qualify, the full list is kept and the
     * change-offer view is closed. If an offer is selected in any other case, only the offer state
     * is reset. If the offer is deselected and a backup exists, the backup is restored.
     */
    fun syncSelectedEmiOptions(isSelected: Boolean) {
        // For example, an offer selected while a payment option is already chosen and the offer is
        // not validated falls through to the reset-only branch.
        if (isSelected && (!InternalConfig.isPaymentOptionSelected || (InternalConfig.selectedOfferInfo?.isValidated == true))) {
            // emiOptions is reassigned below, so the backup keeps pointing at the list object from
            // before filtering.
            backupEmiOptions = emiOptions
            // If activityViewModel is null, let yields null and the working list becomes null.
            emiOptions = activityViewModel?.let { viewModel ->
                val filteredEmiOptions = OfferFilterManager.handleEMITenureOnOfferSelection(emiOptions)
                if (!filteredEmiOptions.isNullOrEmpty()) {
                    filteredEmiOptions
                } else {
                    viewModel.showChangeOfferView(false)
                    emiOptions
                }
            }

            if (emiOptions != null) {
                // Offer state is reset using the user's offer key, or an empty string when that
                // key is null.
                InternalConfig.userSelectedOfferInfo?.let {
                    emiViewModel?.resetOfferState(listOf(it.offerKey ?: ""))
                }
            }
            val voucherCodes: ArrayList<String> = ArrayList()
            InternalConfig.selectedOfferInfo?.offerMap?.keys?.forEach {
                voucherCodes.add(it)
            }
        } else if (isSelected) {
            emiOptions?.also {
                InternalConfig.userSelectedOfferInfo?.let {
                    emiViewModel?.resetOfferState(listOf(it.offerKey ?: ""))
                }
            }
        } else if (!backupEmiOptions.isNullOrEmpty()) {
            // The view model's list is replaced as well, so both the fragment and the view model
            // hold the unfiltered options again.
            backupEmiOptions?.let {
                emiOptions = it
                emiViewModel?.emiOptions = it
            }

        }
    }

    /**
     * Sets how the save card bottom sheet buttons behave:
     * - If true: shows "Back" and hides the continue without saving option.
     * - If false: shows "Save card and pay".
     */
    private fun setBackButtonMode(enabled: Boolean) {
        backButtonMode = enabled
    }

    /**
     * Binds Save Card and Continue buttons.
     * - Applies UI styling based on merchant configuration.
     * - In back button mode, updates text and sets back behavior.
     * - Otherwise, enables saving/paying and the skip path.
     */
    private fun bindSaveCardButtons(view: View?) {
        saveCardPayButton = view?.findViewById(R.id.btnSaveCardNudgePayNow)
        continueWithoutSavingText = view?.findViewById(R.id.tvContinueWithoutSaving)

        ViewUtils.updateBackgroundColor(
            requireContext(),
            saveCardPayButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(
            saveCardPayButton,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )

        // In back mode the button only calls changeLayoutState. Otherwise the button saves and
        // pays, while the skip text changes the layout and then pays without setting
        // shouldSaveCard.
        if (backButtonMode) {
            saveCardPayButton?.text = resources.getString(R.string.payu_back)
            continueWithoutSavingText?.visibility = View.GONE
            saveCardPayButton?.setOnClickListener {
                emiViewModel?.changeLayoutState()
            }
        } else {
            saveCardPayButton?.text = resources.getString(R.string.payu_save_card_and_pay)
            saveCardPayButton?.setOnClickListener {
                onSaveCardClicked()
            }
            continueWithoutSavingText?.setOnClickListener {
                emiViewModel?.changeLayoutState()
                emiViewModel?.performPayment()
            }
        }
    }
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.switchSaveCard -> {
                if (isChecked.not()) {
                    ViewUtils.showSnackBar(resources.getString(R.string.payu_this_card_will_not_be_saved),R.drawable.payu_cards_placeholder,activity)

                } else {
                    ViewUtils.showSnackBar(resources.getString(R.string.payu_this_card_will_be_saved),R.drawable.payu_cards_placeholder,activity)
                }
                // The checkbox state is copied into the card details here and again on the pay
                // click, so both paths leave the same value.
                emiViewModel?.cardDetails?.shouldSaveCard = isChecked
            }
        }
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.btnPay->{
                // isSafeOnClickListener gates the pay action against repeated taps before any
                // payment work starts.
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    ViewUtils.hideSoftKeyboard(requireActivity())

                    saveCardCheckBox?.let {
                        emiViewModel?.cardDetails?.shouldSaveCard = it.isChecked
                    }
                    // When the save-card row is visible and unchecked, payment is held back and
                    // setBottomSheetErrorMessage is called instead.
                    if (switchSaveCardLayout?.visibility == View.VISIBLE && saveCardCheckBox?.isChecked == false) {
                        emiViewModel?.setBottomSheetErrorMessage()
                    } else {
                        emiViewModel?.performPayment()
                    }
                }
            }
            R.id.tvRemoveOfferButton -> {
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    onOfferRemoved()
                }
            }
            // Tapping the overlay sets addCardOverlayVisible to false, whose observer removes the
            // listeners. The tap is also flagged to the view model.
            R.id.transparentView->{
                emiViewModel?.apply {
                    addCardOverlayVisible.value = false
                    transparentViewClicked.value = true
                }
            }

            // Order matters here. Back-button mode and the keyboard flag are set before the sheet
            // layout, so the nudge sheet binds its buttons in back mode.
            R.id.ivSavedCardNudge ->{
                emiViewModel?.apply {
                    savedCardNudgeMode.value = true
                    hideKeyboard.value = true
                    bottomSheetLayout.value = R.layout.save_card_nudge_bottomsheet
                }
            }

            R.id.tvOfferDetails -> {
                activityViewModel?.toggleOfferDetails(true)
            }
        }

    }

    private fun onSaveCardClicked() {
        // Save card and proceed with payment
        emiViewModel?.apply {
            // Marks the card for saving unless back mode is on. The sheet is then dismissed
            // through the dismissBottomSheet observers, and payment follows.
            if (!backButtonMode) {
                cardDetails?.shouldSaveCard = true
            }
            dismissBottomSheet.value = true
        }
        emiViewModel?.performPayment()
    }

    override fun onOfferDetailsClicked() {
        activityViewModel?.toggleOfferDetails(true)
    }

    /**
     * Closes the change-offer view, removes the offer in the view model and reports the offer
     * state as inactive.
     */
    override fun onOfferRemoved() {
        activityViewModel?.showChangeOfferView(false)
        emiViewModel?.removeOffer()
        emiViewModel?.onOfferStateChanged(false)
    }

    private fun handleOfferChangeEvent(event: Event<Boolean>) {
        // A handled event is skipped. Hiding the change-offer view also marks the offer state as
        // inactive.
        event.contentIfNotHandled?.let { show ->
            activityViewModel?.showChangeOfferView(show)
            if (!show) {
                emiViewModel?.onOfferStateChanged(false)
            }
        }
    }

    /**
     * Builds a calculation request from three parts: the keys of the selected offer's map as
     * voucher codes, the view model's offer keys, and the payment amount. The amount string is
     * parsed as a Double, so "1500.00" gives 1500.0, while a missing or unparseable amount gives
     * 0.0.
     */
    private fun requestEmiCalculation(event: Event<Boolean>) {
        if (event.contentIfNotHandled == true) {
            val voucherCodes: ArrayList<String> = ArrayList()
            InternalConfig.selectedOfferInfo?.offerMap?.keys?.forEach {
                voucherCodes.add(it)
            }
            val offers: List<String> = emiViewModel?.getOfferKeyList() ?: emptyList()
            val request = CalculateEmiRequest(
                offerAutoApply = false,
                offerList = offers,
                voucherCodeList = voucherCodes,
                emiAmount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
            )

            emiViewModel?.calculateEmi(request)
        }
    }

    /**
     * Forwards the charge amount and the selected option's extras to the activity view model.
     * Missing extras become 0.0, so with no selected option only the amount and the offer flag
     * carry information. An offer counts as applied when the selected offer has a total instant
     * discount or an EMI offer is set.
     */
    private fun updateEmiCharges(amount: Double?) {
        // Without the activity view model, nothing is updated.
        val viewModel = activityViewModel ?: return
        val gstFlatValue = selectedEmiOption?.cardBinInfo?.gstFlatValue ?: 0.0
        val gstPercentageValue = selectedEmiOption?.gstPercentageValue ?: 0.0
        val additionalCharge = selectedEmiOption?.additionalCharge ?: 0.0
        val isOfferApplied = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null ||
                InternalConfig.emiOfferInfo != null
        viewModel.updatePaymentCharges(
            amount,
            additionalCharge,
            gstFlatValue,
            gstPercentageValue,
            isOfferApplied = isOfferApplied
        )
    }

    /**
     * Anything other than an unhandled true event, including null, hides the dialog.
     */
    private fun toggleProgressEvent(event: Event<Boolean>?) {
        if (event?.contentIfNotHandled == true)
            ViewUtils.showProgressDialog(context)
        else
            ViewUtils.hideProgressDialog()
    }

    private fun showErrorDialog(event: Event<Boolean>?) {
        // Only an unhandled true event opens the offer dialog and marks the offer state as true.
        if (event?.contentIfNotHandled == true) {
            OfferAppliedDialog(requireContext()).showDialog()
            emiViewModel?.onOfferStateChanged(true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachAddCardListeners() {
        // The returned layout listener is kept so that the hide path in the addCardOverlayVisible
        // observer can remove it.
        globalLayoutListener = ViewUtils.attachViewTreeListener(addCardLayout, transparentView)
        transparentView?.visibility = View.VISIBLE
        // Returning true consumes every touch, so the form cannot scroll while the overlay is
        // shown.
        addCardScrollView?.setOnTouchListener { _: View?, _: MotionEvent? ->
            true
        }
    }

    private fun showOfferNotApplicable(booleanEventHolderPair: Pair<Event<Boolean>, Boolean>) {
        // The snack bar appears only when a selected offer exists, using its failure reason or a
        // default message. The offer state is marked as true in either case, and the pair's second
        // value is not read.
        if (booleanEventHolderPair.first.contentIfNotHandled == true) {
            if (InternalConfig.selectedOfferInfo != null) {
                ViewUtils.showSnackBar(
                    InternalConfig.selectedOfferInfo?.failureReason
                        ?: requireContext().getString(R.string.payu_offer_not_applicable_on_this),
                    R.drawable.verification,
                    requireActivity(),
                    R.color.payu_color_FCE9E9
                )
            }

            emiViewModel?.onOfferStateChanged(true)
        }
    }

    /**
     * Dismisses the current sheet when true. dismissBottomSheetOnSuccess below behaves the same
     * way.
     */
    fun hideBottomSheetOnTrue(isTransactionSuccessful: Boolean) {
        if (isTransactionSuccessful) {
            bottomSheet?.dismiss()
        }
    }

    fun dismissBottomSheetOnSuccess(resetState: Boolean) {
        if (resetState) {
            bottomSheet?.dismiss()
        }
    }
    /**
     * Runs before onCreateView, so the list and the state are in place when the view model factory
     * reads them. A missing or non-PaymentState value leaves paymentState null, and onCreateView
     * then inflates no layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity succeeds here because the fragment is already attached when onCreate
        // runs.
        emiSummaryHandler = EmiInstallmentHandler(requireActivity())
        tenureNavigationHandler = EmiTenureHandler(this)
        arguments?.let {

            // getParcelableArrayList returns null when the key is absent, which leaves the working
            // list null.
            emiOptions = it.getParcelableArrayList("emiList")
            paymentState = it.get("paymentState") as? PaymentState

        }
    }

    /**
     * The code is a layout resource id, as the save-card nudge click shows, and is passed to the
     * sheet factory. Nothing is shown while the activity is finishing or destroyed.
     */
    private fun showRoundedSheet(code:Int) {
        val finish= requireActivity().isFinishing
        val destroyed=requireActivity().isDestroyed
        if (!finish && !destroyed) {
            bottomSheet = RoundedCornerBottomSheet.newInstance(code)
            bottomSheet?.show(
                requireActivity().supportFragmentManager,
                bottomSheet?.tag
            )
            // setListener follows show. Because show commits a fragment transaction that runs
            // later, the listener is in place before the sheet builds its view and calls
            // getInflatedView.
            bottomSheet?.setListener(this)
        }
    }

    companion object
}
