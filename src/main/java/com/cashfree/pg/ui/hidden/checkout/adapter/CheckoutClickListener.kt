/*
 * Handles a click by running one of several unrelated actions, chosen by actionType, and casts the
 * three untyped constructor values to whatever that action needs. Action 0 reads an EMI card form
 * and starts an EMI card payment. Action 1 either opens a sheet of more UPI apps or starts a UPI
 * intent payment. Action 2 builds a settlement report request from two date views and a status
 * spinner. Actions 3 and 4 check wallet mobile, amount and OTP fields before sending an OTP or
 * asking for confirmation, and action 5 and every other value pass the values to helper methods.
 * If a value has the wrong type for the chosen action, its cast throws ClassCastException.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.cashfree.pg.core.api.emicard.CFEMICard
import com.cashfree.pg.core.api.emicard.CFEMICardPayment
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme
import com.cashfree.pg.core.hidden.utils.CardUtil
import com.cashfree.pg.image_caching.ImageCachingDispatcher
import com.cashfree.pg.image_caching.WalletRequestCallback
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.CheckoutActivityCallback
import com.cashfree.pg.ui.hidden.checkout.EventParams
import com.cashfree.pg.ui.hidden.checkout.dialog.UpiBottomSheetDialog
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView
import com.nornenix.ColorResources
import com.nornenix.DrawableIds
import com.nornenix.NPSettlementReport
import com.nornenix.NPWallet
import com.nornenix.ResponseDispatcher
import com.nornenix.StringIds
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder

/**
 * What primary, secondary and tertiary hold depends only on actionType, and the order is not
 * fixed: for action 0, tertiary is a Scheme, while for action 4 it is a URL string and primary is
 * the OTP field.
 */
class CheckoutClickListener(
    val primary: Any,
    val secondary: Any,
    val tertiary: Any,
    val actionType: Int
) : View.OnClickListener {

    /**
     * Nothing is returned; each branch reports its result through the objects it was given, such
     * as field errors, a loader, a toast, a dialog or a payment call.
     */
    override fun onClick(view: View) {
        when (actionType) {

            0 -> {
                // The activity comes from the option holder's callback, and it supplies both the
                // loader and the view model whose session and payment handler make the payment.
                val emiOptionHolder = primary as EmiOptionHolder
                val nativeCheckoutActivity =
                    emiOptionHolder.callback.b_3 as CashfreeNativeCheckoutActivity
                val scheme = tertiary as Scheme
                val tenure: Int = scheme.months
                val emiCardViewHolder = secondary as EmiCardViewHolder

                val expiry: String = emiCardViewHolder.dateInput.text.toString()
                // Trailing empty pieces are dropped, so "12/" yields one part; the click is ignored
                // unless the expiry contains text on both sides of the slash.
                val parts =
                    expiry.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.size < 2) {
                    emiCardViewHolder.dateInput.requestFocus()
                    return
                }
                // For "12/27", month is "12" and year is "27". Text after a second slash is
                // dropped, so "12/27/1" gives the same two parts.
                val month = parts[0]
                val year = parts[1]
                val cardNumber =
                    CardUtil.getCardNumberSanitised(emiCardViewHolder.cardNumberInput.text.toString())
                val cardHolder: String = emiCardViewHolder.cardHolderInput.text.toString()
                val cvv: String = emiCardViewHolder.cvvInput.text.toString()
                val bankName = emiOptionHolder.emiOption.nick
                // The loader is shown before any builder runs. The catch below is the only path
                // here that hides it again.
                nativeCheckoutActivity.showLoader()
                val viewModel = nativeCheckoutActivity.viewModel

                //For Analytics events
                val params = EventParams()
                params["payment_mode"] = PaymentMode.EMI_CARD.name
                // For a bank nick "ABC" and a 6-month scheme, payment_method is "ABC-6".
                params["payment_method"] = "$bankName-$tenure"
                // The pay event is logged before the card is checked, so a rejected argument logs
                // this event but not the started event below.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, params)

                // Only CFInvalidArgumentException from the builders or doPayment is caught; then the
                // loader shown above goes and the reason is shown.
                try {
                    val card = CFEMICard.CFEMICardBuilder()
                        .setCardHolderName(cardHolder)
                        .setCardNumber(cardNumber)
                        .setCardExpiryMonth(month)
                        .setCardExpiryYear(year)
                        .setCVV(cvv)
                        .setBankName(bankName)
                        .setEMITenure(tenure)
                        .build()
                    val payment = CFEMICardPayment.CFEMICardPaymentBuilder()
                        .setSession(viewModel.paymentSession)
                        .setCard(card)
                        .build()

                    //For Analytics events
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, params)

                    // This is reached only after both builders accept their arguments. The
                    // EMI_CARD initiation data tells the handler which mode is being paid.
                    viewModel.paymentHandler.doPayment(
                        payment,
                        PaymentInitiationData(PaymentMode.EMI_CARD)
                    )
                } catch (e: CFInvalidArgumentException) {
                    e.printStackTrace()
                    nativeCheckoutActivity.hideLoader()
                    Toast.makeText(nativeCheckoutActivity, e.message, Toast.LENGTH_LONG).show()
                }
            }

            1 -> {
                // In this branch, secondary is the chosen app and tertiary is the full list of app
                // entries shown with it.
                val upiPaymentModeView = primary as UpiPaymentModeView

                //For Analytics events
                val cfUPIApp = secondary as CFUPIApp
                val params = EventParams()
                params["payment_mode"] = PaymentMode.UPI_INTENT.name
                params["payment_method"] = cfUPIApp.appId
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, params)

                // The "More" tile opens a bottom sheet of the other apps instead of paying.
                if (cfUPIApp.appId.contentEquals("More")) {
                    val upiApps = tertiary as ArrayList<*>
                    val list = ArrayList(upiApps)
                    // The list is copied first, so removing index 5 leaves tertiary unchanged. The
                    // copy must hold at least six entries, or removeAt throws.
                    list.removeAt(5)
                    // A dialog that is already showing is dismissed before it is replaced, so the
                    // activity keeps one active dialog.
                    if (upiPaymentModeView.checkoutActivity.activeDialog?.isShowing == true) {
                        upiPaymentModeView.checkoutActivity.activeDialog.dismiss()
                    }
                    upiPaymentModeView.checkoutActivity.activeDialog = UpiBottomSheetDialog(
                        upiPaymentModeView.checkoutActivity,
                        list,
                        upiPaymentModeView.orderDetails,
                        upiPaymentModeView.checkoutActivity.cfTheme,
                        CheckoutActivityCallback(upiPaymentModeView.checkoutActivity, 2)
                    )
                    // Showing is skipped while the activity is finishing or destroyed, but the new
                    // dialog is still stored as the active one.
                    if (!upiPaymentModeView.checkoutActivity.isFinishing && !upiPaymentModeView.checkoutActivity.isDestroyed) {
                        upiPaymentModeView.checkoutActivity.activeDialog.show()
                    }
                } else {
                    // A direct app choice passes the app's id, icon data, display name and the
                    // view's save flag to the view model, which starts the payment.
                    val paymentInitiationData =
                        PaymentInitiationData(PaymentMode.UPI_INTENT)
                    paymentInitiationData.id = cfUPIApp.appId
                    paymentInitiationData.setImageRawData(cfUPIApp.base64Icon)
                    paymentInitiationData.name = cfUPIApp.displayName
                    paymentInitiationData.setSaveMethod(upiPaymentModeView.saveMethod)
                    upiPaymentModeView.checkoutActivity.viewModel.initiatePayment(paymentInitiationData)
                }
            }

            2 -> {
                val toDateView =  tertiary as TextView
                val mSettlemn =  primary as NPSettlementReport
                val fromDateView =  secondary  as TextView
                // Both date strings are stored on the report before the status is checked, even if
                // the check fails.
                mSettlemn.selectedFromDateString = fromDateView.text.toString()
                mSettlemn.selectedToDateString = toDateView.text.toString()
                // A negative position means the spinner has no selection. The error is then shown
                // on the spinner's first child view.
                if (mSettlemn.statusSpinner.selectedItemPosition < 0) {
                    val errorText = mSettlemn.statusSpinner.getChildAt(0) as TextView
                    errorText.error = mSettlemn.getResources().getString(StringIds.plsselectstatusoption)
                    mSettlemn.statusSpinner.requestFocus()
                } else {
                    // The shown label is turned into a status id through statusIdMap.
                    mSettlemn.selectedStatus = mSettlemn.statusIdMap[mSettlemn.statusSpinner.selectedItem.toString()] as String?
                    val upirequest = "<REQTYPE>NPWAAEPSFSR</REQTYPE>" +
                            "<FDT>" + mSettlemn.selectedFromDateString + "</FDT>" +
                            "<TDT>" + mSettlemn.selectedToDateString + "</TDT>" +
                            "<ST>" + mSettlemn.selectedStatus + "</ST>"

                    // The report serves as the caller and also wraps the ResponseDispatcher that
                    // receives the reply.
                    mSettlemn.callSoapService(
                        upirequest,
                        "NPWA_AEPSFundSettlementRep",
                        mSettlemn,
                        ResponseDispatcher(mSettlemn, 5)
                    )
                }
            }







            3 -> {
                val mobileNoEditText =  primary as EditText
                val amountEditText =  tertiary as EditText
                // If the mobile field's text cannot be read, the click is ignored.
                val length = try {
                    mobileNoEditText.text.length
                } catch (e : Exception) {
                    e.printStackTrace()
                    return
                }
                val context = secondary as NPWallet
                try {
                    // The checks run in this order, and the first one that fails sets an error,
                    // takes focus and returns: empty mobile, an amount of exactly "0", a mobile
                    // that is not 10 characters, then an empty amount. For example, mobile "12345"
                    // with amount "100" fails the length check.
                    if (length == 0) {
                        mobileNoEditText.setError(context.resources.getString(StringIds.nppls_mobileno))
                        mobileNoEditText.requestFocus(0)
                        return
                    } else if (amountEditText.text.toString() == "0") {
                        amountEditText.error = context.resources.getString(StringIds.nppls_validamt)
                        amountEditText.requestFocus(0)
                        return
                    } else if (mobileNoEditText.text.length != 10) {
                        mobileNoEditText.error = context.resources.getString(StringIds.nppls_validmobileno)
                        mobileNoEditText.requestFocus(0)
                        return
                    } else if (amountEditText.text.length == 0) {
                        amountEditText.error = context.resources.getString(StringIds.nppls_amt)
                        amountEditText.requestFocus(0)
                        return
                    }
                    // sendOtp runs only after every check passes. Any exception from the checks or
                    // the send is printed and not rethrown.
                    context.sendOtp()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }







            4 -> {
                val otpEditText = primary as EditText
                val otp = otpEditText.text.toString()
                val context = secondary as NPWallet
                // An empty OTP only marks the field, and no dialog opens.
                if (otp == "") {
                    otpEditText.error = context.resources.getString(StringIds.nppls_otp)
                    otpEditText.requestFocus(0)
                } else {
                    val status = "Transaction Confirmation"
                    // trimIndent removes the shared indent, so the message is three lines: the
                    // status, the mobile number and the amount.
                    val msg = """
            $status
            Mobile No. : ${context.mobileNumber}
            Amount : ${context.amount}
            """.trimIndent()
                    val url = tertiary as String

                    val builder = AwesomeDialogBuilder(context)
                    builder.setTitle(builder.contentView.context.getString(StringIds.app_name))
                    builder.setMessage(msg)
                    builder.setColoredCircle(ColorResources.dialogInfoBackgroundColor)
                    builder.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorResources.white)
                    // The dialog can be cancelled, and a cancel runs neither button's callback.
                    builder.dialog.setCancelable(true)
                    builder.setPositiveButtonText(context.getString(StringIds.dialog_yes_button))
                    builder.setPositiveButtonBackgroundColor(ColorResources.dialogInfoBackgroundColor)
                    builder.setPositiveButtonTextColor(ColorResources.white)
                    builder.setNegativeButtonText(context.getString(StringIds.dialog_no_button))
                    builder.setNegativeButtonBackgroundColor(ColorResources.dialogInfoBackgroundColor)
                    builder.setNegativeButtonTextColor(ColorResources.white)
                    // Only the Yes button goes on with the OTP and the URL held in tertiary,
                    // through WalletRequestCallback with 22 and false. The No button gets
                    // ImageCachingDispatcher(13).
                    builder.setPositiveButtonClick(WalletRequestCallback(context, otp, url, 22, false))
                    builder.setNegativeButtonClick(ImageCachingDispatcher(13))
                    builder.show()
                }
            }

            5 -> {
                val transactionListener = tertiary as BaseTransactionListener
                val closedLoopWalletHelper = secondary as com.payu.checkoutpro.utils.i
                val payUCheckoutProConfig = primary as PayUCheckoutProConfig

                // Nothing is done here apart from passing the config, the helper, the listener and
                // the clicked view on.
                com.payu.checkoutpro.utils.i.a(
                    payUCheckoutProConfig,
                    closedLoopWalletHelper,
                    transactionListener,
                    view
                )
            }

            else -> {
                // Every actionType not matched above ends here. The option, holder, payment mode
                // and clicked view are passed on as they are.
                val holder = secondary as ClosedLoopWalletViewHolder
                val paymentMode = tertiary as com.payu.base.models.PaymentMode
                val closedLoopWalletOption = primary as SodexoCardOption

                ClosedLoopWalletViewHolder.b(
                    closedLoopWalletOption,
                    holder,
                    paymentMode,
                    view
                )
            }
        }
    }
}
