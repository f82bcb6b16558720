/*
 * Runs a quick-pay bottom sheet that lists payment modes and turns PaymentViewModel events into UI
 * work: sheets, fragments, progress dialogs, offer confirmation and the hand-off to checkout. The
 * owner sets viewModel and then calls observeViewModel, because the handlers below run only
 * through the observers registered there against the activity. getInflatedView sets up either the
 * option list or, once a view-model sheet has been shown, the yes/no buttons. fragmentStack tracks
 * the fragments added to the support fragment manager and is handed to the view model for back and
 * proceed decisions.
 */
package com.payu.ui.view.customViews

import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.OnQuickOptionAdapterListener
import com.payu.ui.model.adapters.QuickPayAdapter
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.managers.BottomSheetManager
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentViewModel
import java.util.ArrayList
import java.util.HashMap
import java.util.Stack

class QuickPaySheet(val activity: FragmentActivity, val paymentModes: ArrayList<PaymentMode>) :
    RoundedCornerBottomSheet.OnBottomSheetListener, OnQuickOptionAdapterListener, ValidateOfferResultListener {

    /**
     * The fragment last added by onFragmentPushed; it is the only one onFragmentRemoved removes,
     * and both pop and remove clear it.
     */
    var currentFragment: Fragment? = null

    /**
     * Sheet built by onShowBottomSheet and closed by onBottomSheetDismiss.
     */
    var bottomSheet: RoundedCornerBottomSheet? = null
    /**
     * Never assigned in this class, so the dismiss calls on it act only if the owner sets it.
     */
    var optionsSheet: RoundedCornerBottomSheet? = null
    val instanceId: String = "e${System.currentTimeMillis()}"

    /**
     * Kept by validate so that onOfferConfirmed can report success to whoever asked for
     * validation.
     */
    var offerListener: ValidateOfferResultListener? = null
    var fragmentStack: Stack<FragmentModel> = Stack()
    var viewModel: PaymentViewModel? = null
    /**
     * Set by onShowBottomSheet and never reset here, so every later inflation takes the button
     * branch of getInflatedView.
     */
    var sheetShown = false
    var adapter: QuickPayAdapter? = null

    /**
     * Setting otherOptionsEvent reaches onProceedToCheckout through the observer registered in
     * observeViewModel.
     */
    override fun otherOptionClicked() {
        AnalyticsUtils.logOtherFromQuickPay(activity)
        viewModel?.otherOptionsEvent?.let {
            it.value = Event(true)
        }
    }

    override fun showOfferView(it: Boolean) {
        val c = viewModel ?: return
        c.showOfferViewEvent.value = Event(true)
    }

    override fun handleBottomSheetClose() {
    }

    override fun bottomSheetAttach() {
    }

    override fun bottomSheetDetach() {
    }

    /**
     * The view model is passed as the result listener, so the outcome comes back through its
     * events, and a successful one reaches onOfferConfirmed. When offers are disabled or the
     * payment type maps to no category, nothing is sent and no progress is shown.
     */
    override fun validate(option: PaymentOption, listener: ValidateOfferResultListener) {
        offerListener = listener
        val bankCode = Utils.getValueFromPaymentOption("bankCode", option.otherParams as? HashMap<String, Any?>).toString()
        val category = Utils.getCategoryForOffer(option.paymentType?.name)
        val c = viewModel
        if (c?.isOfferEnabled() == true && category != null) {
            c.showProgressEvent.value = Event(true)
            val apiLayer = SdkUiInitializer.apiLayer
            apiLayer?.validateOfferDetails(category, null,
                bankCode, null, c.getOfferParams(), c)
        }
    }

    override fun makePayment(option: PaymentOption, position: Int) {
        AnalyticsUtils.logProceedToPayFromQuickPay(
            activity, position,
            option.paymentType.toString(), option.bankName
        )
        // Only flags the option and updates payment state when a view model exists, but the
        // options sheet is dismissed either way.
        if (viewModel != null) {
            option.isQuickPayTxn = true
            val apiLayer = SdkUiInitializer.apiLayer
            apiLayer?.updatePaymentState(
                Utils.getPaymentModel(option, null),
                ViewUtils.getToolbar(activity, option.additionalCharge)
            )
        }
        optionsSheet?.dismiss()
    }

    /**
     * Each call registers another full set of observers, so it belongs after viewModel is set and
     * only once; the observers follow the activity lifecycle.
     */
    fun observeViewModel() {
        viewModel?.showOfferViewEvent?.observe(activity) { onDataChanged() }
        viewModel?.showProgressEvent?.observe(activity) { onProgressChanged(it) }
        viewModel?.offerValidatedEvent?.observe(activity) { onOfferConfirmed(it) }
        viewModel?.showBottomSheetEvent?.observe(activity) { onShowBottomSheet(it) }
        viewModel?.otherOptionsEvent?.observe(activity) { onProceedToCheckout() }
        viewModel?.addFragmentEvent?.observe(activity) { onFragmentPushed(it) }
        viewModel?.popFragmentEvent?.observe(activity) { onPopBackStack(it) }
        viewModel?.closeQuickPayEvent?.observe(activity) { onDismissOfferSheet() }
        viewModel?.removeFragmentEvent?.observe(activity) { onFragmentRemoved() }
        viewModel?.dismissBottomSheetEvent?.observe(activity) { onBottomSheetDismiss() }
    }

    override fun onValidateOfferResponse(isSuccess: Boolean) {
    }

    /**
     * List branch: the sheet is made non-cancelable so that back presses go through
     * DialogKeyListener to the view model instead of closing the sheet.
     */
    override fun getInflatedView(inflatedView: View, renderedBottomSheet: RoundedCornerBottomSheet) {
        // Sheets opened from the view model carry the yes/no buttons
        if (sheetShown) {
            setupButtons(inflatedView)
            return
        }
        val recyclerView = inflatedView.findViewById<RecyclerView>(R.id.rv_main)
        val crossBtn = inflatedView.findViewById<ImageView>(R.id.ivClose)
        renderedBottomSheet.isCancelable = false
        renderedBottomSheet.dialog?.setOnKeyListener(DialogKeyListener())
        recyclerView.adapter = QuickPayAdapter(paymentModes, this).also { adapter = it }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        crossBtn.setOnClickListener { onCloseClicked() }
    }

    inner class DialogKeyListener : DialogInterface.OnKeyListener{
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Checking ACTION_DOWN makes one press call onBack once rather than on both down and
            // up.
            if(keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN){
                viewModel?.onBack(fragmentStack)
            }
            // Returning false leaves the key event unconsumed.
            return false
        }

    }

    /**
     * The No button takes the configured primary and text colors, with
     * R.color.one_payu_colorPrimary passed as the fallback background; No maps to onBack and Yes
     * to onProceed, both with the current fragmentStack.
     */
    fun setupButtons(inflatedView: View?) {
        val noButton = inflatedView?.findViewById<Button>(R.id.btnNo)
        ViewUtils.updateBackgroundColor(activity, noButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary)
        ViewUtils.updateButtonTextColor(noButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)
        noButton?.setOnClickListener { onBackClicked() }
        val yesButton = inflatedView?.findViewById<TextView>(R.id.tvYes)
        yesButton?.setOnClickListener { onPrimaryClicked() }
    }

    private fun onProgressChanged(it: Event<Boolean>) {
        // Anything other than a not-yet-handled true hides the dialog.
        if (it.getContentIfNotHandled() == true) {
            ViewUtils.showProgressDialog(activity)
        } else {
            ViewUtils.hideProgressDialog()
        }
    }

    private fun onBackClicked() {
        viewModel?.onBack(fragmentStack)
    }

    private fun onCloseClicked() {
        // The closeQuickPayEvent observer turns this into onDismissOfferSheet.
        viewModel?.closeQuickPayEvent?.value = true
    }

    private fun onPrimaryClicked() {
        viewModel?.onProceed(fragmentStack)
    }

    private fun onBottomSheetDismiss() {
        bottomSheet?.dismiss()
    }

    private fun onPopBackStack(it: Boolean) {
        if (it) {
            activity.supportFragmentManager.popBackStack()
            // Guard so that an empty stack does not make Stack.pop throw EmptyStackException.
            if (!fragmentStack.isEmpty()) {
                fragmentStack.pop()
            }
            currentFragment = null
        }
    }

    private fun onProceedToCheckout() {
        optionsSheet?.dismiss()
        // Clears the selected offer before checkout opens; the result returns to the activity with
        // request code 102.
        InternalConfig.setSelectedOfferInfo(null)
        val intent = Intent(activity, CheckoutActivity::class.java)
        activity.startActivityForResult(intent, 102)
    }

    private fun onOfferConfirmed(it: Event<Boolean>) {
        if (it.getContentIfNotHandled() == true) {
            offerListener?.onValidateOfferResponse(true)
            OfferAppliedDialog(activity).showDialog()
        }
    }

    private fun onFragmentPushed(data: FragmentModel) {
        currentFragment = data.fragment
        val transaction = activity.supportFragmentManager.beginTransaction()
        // The back-press handler is attached before the model is stacked, so the view model finds
        // it when it walks fragmentStack.
        data.handleBackPress = FragmentBackPressHandler(data)
        fragmentStack.add(data)
        transaction.add(
            android.R.id.content,
            data.fragment, data.tag
        )
        // Adding to the back stack lets popBackStack in onPopBackStack undo this transaction.
        transaction.addToBackStack(null)
        transaction.commit()
        // Runs the commit now, so the fragment is attached before the event handler returns.
        activity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * Removes the fragment without touching fragmentStack, unlike onPopBackStack.
     */
    private fun onFragmentRemoved() {
        currentFragment?.let {
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commit()
        }
        activity.supportFragmentManager.executePendingTransactions()
        currentFragment = null
    }

    private fun onShowBottomSheet(it: Pair<Int, BottomSheetManager?>) {
        // Set before show so that getInflatedView wires the yes/no buttons for this sheet.
        sheetShown = true
        val manager = it.second
        bottomSheet = if (manager == null) null
        else RoundedCornerBottomSheet.newInstance(it.first, manager)
        // For example, the pair (layoutId, null) leaves bottomSheet null after the line above, so
        // this line builds the sheet from the layout alone.
        bottomSheet = bottomSheet ?: RoundedCornerBottomSheet.newInstance(it.first)
        bottomSheet?.setListener(this)
        bottomSheet?.show(activity.supportFragmentManager, "bottomSheetFragment")
    }

    private fun onDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun onDismissOfferSheet() {
        optionsSheet?.dismiss()
    }
}
