/*
 * Routes clicks from report rows, dialogs, home-grid tiles and payment-option rows through one
 * View.OnClickListener. The integer a_4 is fixed at construction and picks the branch that runs,
 * and that branch decides what the untyped b and c must be. Report branches build an HTML receipt
 * and load it into a WebView made on the spot, or open a transaction or complaint dialog whose
 * views are stored on the adapter so its other listeners can reach them. Grid and service branches
 * compare the tapped label with string resources, start the matching activity and finish the
 * current one; a few labels send a SOAP request instead. The remaining codes pass the click, with
 * b and c, to static helpers of the payment UI adapters.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.norvalia.AdapterLib.ReportRecyclerAdapter
import com.norvalia.BeansLib.GroupBean
import com.norvalia.ClickDispatcher2
import com.cashfree.pg.core.api.base.CFPayment
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.persistence.CFPersistence
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.upi.CFUPI
import com.cashfree.pg.core.api.upi.CFUPIPayment
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.core.api.utils.ThreadUtil
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import com.example.commonutils.DialogDismissListener
import com.google.android.material.snackbar.Snackbar
import com.nornenix.AnimationRes
import com.nornenix.ColorResources
import com.nornenix.ComplaintClickListener
import com.nornenix.DatabaseHelper
import com.nornenix.DrawableIds
import com.nornenix.LayoutIds
import com.nornenix.MainActivity
import com.nornenix.NPAEPSReport
import com.nornenix.NPAdharPayReport
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPEditeProfile
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherSerreport
import com.nornenix.NPOtherUtilityService
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPReportList
import com.nornenix.NPSelfBank
import com.nornenix.NPSerreport
import com.nornenix.NPSettingsList
import com.nornenix.NPSettlementReport
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPUtilityService
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWallet
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport
import com.nornenix.NP_PaytmUPIActivity
import com.nornenix.OptionItem
import com.nornenix.RadioToggleListener
import com.nornenix.ReportAdapter
import com.nornenix.ResponseDispatcher
import com.nornenix.ResponseDispatcher2
import com.nornenix.ServiceReportHolder
import com.nornenix.StringIds
import com.nornenix.SwitchableWebViewClient
import com.nornenix.ViewIdResources
import com.nornenix.BeansLib.PayoutRecord
import com.nornenix.BeansLib.GridItem
import com.nornenix.BeansLib.ServiceBean
import com.nornenix.BeansLib.AadharPayReportItem
import com.nornenix.adpter.PrintPageClient
import com.nornenix.adpter.RecordAdapter
import com.nornenix.adpter.ResultCallback
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.pelrelor.merchant.DailyRegistration_Activity
import com.pelrelor.merchant.adapter.TRLExpandListAdapter
import com.payu.base.models.PaymentOption
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.adapters.LoadMoneyAdapter
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.RecommendationRecyclerViewHolder
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.adapters.SavedOptionsListAdapter
import com.payu.ui.model.adapters.TopBankAdapter
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder
import com.payu.ui.model.adapters.viewholders.QuickPayBNPLViewHolder
import com.payu.ui.model.adapters.viewholders.QuickPayCardsViewHolder
import com.payu.ui.model.adapters.viewholders.QuickPayNBViewHolder
import com.payu.ui.model.adapters.viewholders.SavedOptionViewHolder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random

// Shared click listener: a_4 selects the action, b and c are the objects bound to it.
class r(actionIndex: Int, target: Any?, payload: Any?) : View.OnClickListener {

    /**
     * Set once in init and read on each click. Codes 0 to 28 have their own branch, and any other
     * value, negative ones included, reaches the final else branch.
     */
    @JvmField
    val a_4: Int
    /**
     * b and c are typed Any?, so the constructor accepts any pair. Each branch casts them to the
     * types it needs, so a pair that does not fit the action code throws ClassCastException only
     * when the view is clicked.
     */
    @JvmField
    val b: Any?
    @JvmField
    val c: Any?

    init{
        // Nothing is checked here. An action code and objects that do not match are only found out
        // when the view is clicked.
        this.a_4 = actionIndex
        this.b = target
        c = payload
    }

    /**
     * Dispatch runs in three stages: a when that handles only 0, then separate ifs for 1 to 8 that
     * each end in return, then one else-if chain for 9 to 28 with a final else. Each click runs
     * exactly one branch.
     */
    override fun onClick(view: View) {

        // Every code other than 0 passes through this when unchanged and goes on to the if tests
        // below.
        when (a_4) {
            // With this body commented out, action 0 returns at once and reads neither the view
            // nor b and c.
            0 -> {
                // Cashfree checkout code (the UPI section toggle / the UPI app sheet) that nothing in the app constructs; it names
                // Cashfree classes the stand-in SDK does not have.
                // val paymentModeView = b as t
                // // K("") and hiding n_2 run on both branches, before the toggle.
                // paymentModeView.K("")
                // paymentModeView.n_2.setVisibility(View.GONE)

                // // q tracks whether the UPI section is expanded, so each click toggles it.
                // // Collapsing hides c_3 and calls back into the activity. Expanding shows c_3 and
                // // selects PaymentMode.UPI_INTENT.
                // if (paymentModeView.q) {
                    // paymentModeView.q = false
                    // paymentModeView.c_3.setVisibility(View.GONE)
                    // paymentModeView.h.animateUpToDown()
                    // val activity = c as CashfreeNativeCheckoutActivity
                    // activity.p()
                // } else {
                    // paymentModeView.q = true
                    // paymentModeView.c_3.setVisibility(View.VISIBLE)
                    // paymentModeView.p.r(PaymentMode.UPI_INTENT)
                    // paymentModeView.h.animateDownToUp()
                // }

                return
            }
        }

        // Action 1 also returns without casting b or c, so any objects, null included, can be
        // bound to it.
        if (a_4 == 1) {
            // Cashfree checkout code (the UPI section toggle / the UPI app sheet) that nothing in the app constructs; it names
            // Cashfree classes the stand-in SDK does not have.
            // val holderAdapter = b as com.cashfree.pg.ui.hidden.seamless.adapter.d
            // val upiApp = c as CFUPIApp
            // val appId = upiApp.appId
            // val base64Icon = upiApp.base64Icon
            // val displayName = upiApp.displayName
            // val bottomSheetDialog: com.cashfree.pg.ui.hidden.seamless.dialog.f =
                // (holderAdapter.f as com.cashfree.pg.ui.hidden.seamless.dialog.b).a
            // val paymentInitiationData =
                // PaymentInitiationData(PaymentMode.UPI_INTENT)
            // paymentInitiationData.setName(displayName)
            // paymentInitiationData.setId(appId)
            // paymentInitiationData.setImageRawData(base64Icon)
            // val viewModel: com.cashfree.pg.ui.hidden.viewModel.b = bottomSheetDialog.b.k0
            // val paymentSession: CFPayment = viewModel.i
            // // The chosen app's name, id and icon are saved in CFPersistence before the payment is
            // // built. They stay saved even if building the payment fails.
            // CFPersistence.getInstance().setPaymentInitiationData(paymentInitiationData)
            // try {
                // // The UPI "id" passed here is the app's appId from CFUPIApp, used in INTENT mode.
                // val cfUPI = CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.INTENT)
                    // .setUPIID(paymentInitiationData.id)
                    // .build()
                // val cfUPIPayment: CFPayment = CFUPIPayment.CFUPIPaymentBuilder()
                    // .setSession(paymentSession.cfSession)
                    // .setCfUPI(cfUPI).build()
                // // The framework and flavour are copied from the existing session payment, so the
                // // new UPI payment reports the same origin.
                // cfUPIPayment.setCfsdkFramework(paymentSession.cfsdkFramework)
                // cfUPIPayment.setCfSDKFlavour(paymentSession.cfSDKFlavour)
                // val seamlessActivity: CFDropSeamlessActivity = viewModel.h
                // // The payment is started through ThreadUtil.runOnUIThread, so it reaches the
                // // seamless activity on the main thread.
                // ThreadUtil.runOnUIThread(androidx.activity.r(22, seamlessActivity, cfUPIPayment))
            // } catch (cFInvalidArgumentException: CFInvalidArgumentException) {
                // // An invalid-argument failure is only logged under the view-model tag. No payment
                // // starts and the user sees no message.
                // com.cashfree.pg.base.logger.a.c().b("CFDropSeamlessViewModel", cFInvalidArgumentException.message)
            // }
            // // The sheet is dismissed whether or not the payment could be built.
            // bottomSheetDialog.dismiss()

            return
        }

        // Snackbar action: b is the bar, and c is the listener the caller wants to run when its
        // action is tapped.
        if (a_4 == 2) {
            val snackbar = b as Snackbar
            // The nullable cast accepts a null c, but the !! below then throws
            // NullPointerException before dismiss is reached, so the bar stays on screen.
            val onClickListener = c as View.OnClickListener?
            // The action click: the listener runs, then the bar is dismissed.
            onClickListener!!.onClick(view)
            snackbar.dismiss()
            return
        }

        // Receipt for a service report row: the bean's fields are put into an HTML template and
        // loaded into a new WebView.
        if (a_4 == 3) {
            // c must be a ServiceBean. Each value is read once here into a local, so the page
            // shows the bean as it was at the moment of the click.
            val serviceBeanSerreport = c as ServiceBean
            val amount: String? = serviceBeanSerreport.amount
            val tranid: String? = serviceBeanSerreport.transactionId
            val status: String? = serviceBeanSerreport.status
            val transdate: String? = serviceBeanSerreport.transactionDate
            val mobileno: String? = serviceBeanSerreport.customerNo
            val servicename: String? = serviceBeanSerreport.serviceName
            val reportRecyclerAdapterSerreport = b as ReportRecyclerAdapter
            // The adapter's context must be an NPOtherSerreport activity, or this cast throws
            // before any WebView is made.
            val mContext = reportRecyclerAdapterSerreport.context as NPOtherSerreport
            // This WebView is not added to any layout in this branch. What happens once the page
            // loads is left to the client set on the next line.
            val webview = WebView(mContext)
            // The client gets the adapter and mode 0. Action 3 reaches a page only through this
            // client, because the branch returns right after starting the load.
            webview.setWebViewClient(SwitchableWebViewClient(reportRecyclerAdapterSerreport, 0))
            // Values are joined into the markup as they are, with no escaping. A null field prints
            // as the text null, because String plus a null value gives "null". A character such as
            // < in a value is read as markup. For example, amount "250" makes the Amount cell read
            // 250.
            val text = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\" media=\"print\">\n        @page {\n            size: auto; /* auto is the initial value */\n            margin: 0mm; /* this affects the margin in the printer settings */\n        }\n\n        html {\n            background-color: #FFFFFF;\n            margin: 0px; /* this affects the margin on the html before sending to printer */\n        }\n    </style>\n    <style type=\"text/css\">\n        .auto-style2 {\n            text-align: justify;\n        }\n\n        .auto-style4 {\n            text-align: right;\n            height: 2px;\n            margin-top: 0px;\n        }\n\n        tr {\n            border-bottom: 1px solid black;\n            border-collapse: collapse;\n        }\n\n        \u200b.newStyle1 {\n            font-family: Georgia, \"Times New Roman\", Times, serif;\n        }\n\n        .newStyle2 {\n            border-collapse: collapse;\n        }\n    </style>\n</head>\n<body onload=\"gotoHtml()\">\n    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n        <tr style=\"border: none;\">\n            <td class=\"auto-style2\" style=\"text-align:center;\">\n                <div style=\"height: 15px; width:100%;\">\n                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n                    </h4>\n                </div>\n            </td>\n        </tr>\n        <tr>\n            <td>\n                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n                    <tr style=\"border: none;padding:0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn No.</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 12px;\">" +
                    tranid +
                    "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn Date</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtTxDate\" style=\"font-size: 12px;\">" +
                    transdate +
                    "</td>\n                    </tr>\n                    <tr style=\"border: none;padding:0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Service</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtSN\" style=\"font-size: 12px;\">" +
                    servicename +
                    "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Cust ID/No </td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtCustMob\" style=\"font-size: 12px;\">" +
                    mobileno +
                    "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Status</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtStatus\" style=\"font-size: 12px;\">" +
                    status +
                    "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Amount</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtAmt\" style=\"font-size: 12px;\">" +
                    amount +
                    "</td>\n                    </tr>\n                </table>\n            </td>\n        </tr>\n        <tr>\n            <td style=\"text-align: center\" id=\"txtFooter\">\n                <font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font>\n            </td>\n        </tr>\n    </table>\n</body>\n</html>"
            // The base URL is null and the page is loaded from the string itself. This template
            // points to no images or other files, so nothing needs resolving.
            webview.loadDataWithBaseURL(null, text, "text/HTML", "UTF-8", null)
            return
        }

        // Transaction-charge dialog: b is the report adapter, whose serviceReport activity owns
        // the dialog, and c is the row's ServiceBean.
        if (a_4 == 4) {
            val reportRecyclerAdapterSerreport = b as ReportAdapter
            val mContext: NPSerreport = reportRecyclerAdapterSerreport.serviceReport
            // The dialog is built with the NPDialogAnimation style from the app's resources and
            // the NPSerreport activity as its context.
            val dialog = Dialog(
                mContext,
                com.nornenix.R.style.NPDialogAnimation
            )
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With cancelable off, Back and taps outside do not close the dialog. Only the
            // listeners set on its two buttons can end it.
            dialog.setCancelable(false)
            // The np_trncharge layout must contain every id looked up below. A missing id gives
            // null, and the non-null cast that follows throws.
            dialog.setContentView(LayoutIds.np_trncharge)
            val tranid: TextView = dialog.findViewById(ViewIdResources.txttrnid) as TextView
            val servicename: TextView = dialog.findViewById(ViewIdResources.txtsername) as TextView
            val mobileno: TextView = dialog.findViewById(ViewIdResources.txtcid) as TextView
            val transdate: TextView = dialog.findViewById(ViewIdResources.txttrndate) as TextView
            val status: TextView = dialog.findViewById(ViewIdResources.txtstatus) as TextView
            val amount: TextView = dialog.findViewById(ViewIdResources.txtamt) as TextView
            val trnChrgEdt: EditText = dialog.findViewById(ViewIdResources.et_amt) as EditText
            val trncharge: Button = dialog.findViewById(ViewIdResources.downlaod_btn) as Button
            val btnclose: Button = dialog.findViewById(ViewIdResources.cancle_btn) as Button
            // c must be a ServiceBean. Its fields are copied into the dialog text once; later
            // changes to the bean do not update the views.
            val serviceBeanTrncharge = c as ServiceBean
            amount.setText(serviceBeanTrncharge.amount)
            servicename.setText(serviceBeanTrncharge.serviceName)
            // This dialog shows transactionNo, while the receipt in action 3 shows transactionId.
            // They are separate fields of ServiceBean.
            tranid.setText(serviceBeanTrncharge.transactionNo)
            mobileno.setText(serviceBeanTrncharge.customerNo)
            transdate.setText(serviceBeanTrncharge.transactionDate)
            // The status line uses statusDescription. The action 3 receipt uses status instead.
            status.setText(serviceBeanTrncharge.statusDescription)
            trncharge.setOnClickListener(
                k(
                    trnChrgEdt,
                    serviceBeanTrncharge,
                    reportRecyclerAdapterSerreport,
                    mContext,
                    1
                )
            )
            // The close button dismisses through DialogDismissListener with mode 1.
            btnclose.setOnClickListener(DialogDismissListener(dialog, 1))
            // The dialog is shown only after both button listeners are set, so no tap can reach a
            // button that has no listener.
            dialog.show()
            return
        }

        // Complaint dialog for a service report row: b is the row holder, c the adapter, and the
        // dialog and its inputs are kept on that adapter.
        if (a_4 == 5) {
            // The transaction id is taken from the text the row's view shows at click time, not
            // from a bean, so it is whatever string that TextView displays.
            val resid = (b as ServiceReportHolder).transactionIdText.text.toString()
            val reportRecyclerAdapterNpserreport = c as ReportAdapter
            val mContext: NPSerreport = reportRecyclerAdapterNpserreport.serviceReport
            // Each click builds a new dialog and replaces complaintDialog. A dialog from an
            // earlier click is no longer reachable through the adapter.
            reportRecyclerAdapterNpserreport.complaintDialog = Dialog(mContext)
            reportRecyclerAdapterNpserreport.complaintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            reportRecyclerAdapterNpserreport.complaintDialog.setCancelable(false)
            reportRecyclerAdapterNpserreport.complaintDialog.setContentView(LayoutIds.np_utlity_reciept_dialog)
            // rg and complaintTrack are the two sections the radio buttons switch between. They
            // are local here and reach the toggling code only through the listener arguments.
            val rg: LinearLayout =
                reportRecyclerAdapterNpserreport.complaintDialog.findViewById(ViewIdResources.layout_register) as LinearLayout
            val rrb: RadioButton =
                reportRecyclerAdapterNpserreport.complaintDialog.findViewById(ViewIdResources.register_rb) as RadioButton
            val crb: RadioButton =
                reportRecyclerAdapterNpserreport.complaintDialog.findViewById(ViewIdResources.complaint_rb) as RadioButton
            // These inputs are stored on adapter fields rather than kept as locals, so the
            // register, status and close listeners can read them through the adapter. They must be
            // set before the dialog is shown.
            reportRecyclerAdapterNpserreport.searchEditText =
                reportRecyclerAdapterNpserreport.complaintDialog.findViewById(ViewIdResources.et_tranrefid) as EditText
            reportRecyclerAdapterNpserreport.descriptionSpinner =
                reportRecyclerAdapterNpserreport.complaintDialog.findViewById(ViewIdResources.spiiner_desc) as Spinner
            reportRecyclerAdapterNpserreport.fromDateEditText =
                reportRecyclerAdapterNpserreport.complaintDialog.findViewById(ViewIdResources.et_details) as EditText
            val btnregisterComplaint: Button =
                reportRecyclerAdapterNpserreport.complaintDialog.findViewById(ViewIdResources.btn_register) as Button
            val btncloseRegister: ImageView =
                reportRecyclerAdapterNpserreport.complaintDialog.findViewById(ViewIdResources.img_close) as ImageView
            val complaintTrack: LinearLayout =
                reportRecyclerAdapterNpserreport.complaintDialog.findViewById(ViewIdResources.layout_complaintrack) as LinearLayout
            reportRecyclerAdapterNpserreport.complaintIdEditText =
                reportRecyclerAdapterNpserreport.complaintDialog.findViewById(ViewIdResources.et_complaintid) as EditText
            val btnchkComplaintstatus: Button =
                reportRecyclerAdapterNpserreport.complaintDialog.findViewById(ViewIdResources.btn_checkstatus) as Button
            // This callback is made with the adapter and the spinner that was just stored, and is
            // handed to the description request below.
            val descriptionCallback = com.google.android.play.integrity.internal.ja(
                4,
                reportRecyclerAdapterNpserreport,
                reportRecyclerAdapterNpserreport.descriptionSpinner
            )
            // The description request goes out before the dialog is shown. Its reply comes back
            // later through descriptionCallback, so the spinner can stay empty until that reply
            // arrives.
            reportRecyclerAdapterNpserreport.mainActivity.callSoapService(
                "<REQTYPE>NPWAUBGCD</REQTYPE>",
                "NPWA_UBGetComplaintDespBA",
                reportRecyclerAdapterNpserreport.serviceReport,
                descriptionCallback
            )
            // The close image goes through ClickDispatcher2 with the adapter and mode 7. The
            // dialog is reached only through the adapter, since no reference to it is passed.
            btncloseRegister.setOnClickListener(ClickDispatcher2(reportRecyclerAdapterNpserreport, 7))
            // Both radio buttons get a RadioToggleListener with the same four views and adapter.
            // Only the last argument differs: 0 for register and 1 for complaint tracking.
            rrb.setOnClickListener(
                RadioToggleListener(
                    rg,
                    complaintTrack,
                    rrb,
                    crb,
                    reportRecyclerAdapterNpserreport,
                    0
                )
            )
            crb.setOnClickListener(
                RadioToggleListener(
                    rg,
                    complaintTrack,
                    rrb,
                    crb,
                    reportRecyclerAdapterNpserreport,
                    1
                )
            )
            // Registering needs the row's transaction id, so resid is passed in. The status check
            // below uses the constructor without it and works from the adapter's stored fields.
            btnregisterComplaint.setOnClickListener(
                ComplaintClickListener(
                    reportRecyclerAdapterNpserreport,
                    mContext,
                    resid
                )
            )
            btnchkComplaintstatus.setOnClickListener(
                ComplaintClickListener(
                    reportRecyclerAdapterNpserreport,
                    mContext
                )
            )
            // The dialog is shown last, once every field and listener is in place.
            reportRecyclerAdapterNpserreport.complaintDialog.show()
            return
        }

        // Biometric capture for the profile screen: b holds a reference to a view, and c is the
        // NPEditeProfile activity that receives the results.
        if (a_4 == 6) {
            // The ObjectRef is read when the click happens, so it gives whatever view was stored
            // in element at that moment, not at the time the listener was built.
            val tagpidData = b as kotlin.jvm.internal.Ref.ObjectRef<*>
            val spnDevice: Spinner
            val mActivity = c as NPEditeProfile
            // The visibility of the view held in tagpidData.element chooses the capture path. If it is
            // visible, that view must be the device Spinner and fingerprint capture is requested.
            // If it is hidden, face capture is requested.
            if ((tagpidData.element as View).getVisibility() == View.VISIBLE) {
                spnDevice = tagpidData.element as Spinner
                // Position 0 counts as no device chosen. The user gets an error alert, focus moves
                // to the spinner, and no intent is sent.
                if (spnDevice.getSelectedItemPosition() == 0) {
                    MainActivity.showAlertDialog(
                        DrawableIds.nperror,
                        mActivity,
                        "Please Select Device Type"
                    )
                    spnDevice.requestFocus()
                } else {
                    // The device-info intent is wrapped in a chooser and started for a result.
                    // NPEditeProfile gets the answer in onActivityResult under
                    // SERVICE_DISCOVERY_REQUEST_CODE.
                    val intent = Intent("in.gov.uidai.rdservice.fp.INFO")
                    // The chooser is limited to the package named by rdServicePackage. Its result
                    // comes back in onActivityResult under SERVICE_DISCOVERY_REQUEST_CODE, which
                    // starts the capture.
                    intent.setPackage(mActivity.rdServicePackage)
                    val infointent = Intent.createChooser(
                        intent,
                        "Select app for fingerprint capture"
                    )
                    mActivity.startActivityForResult(infointent, mActivity.SERVICE_DISCOVERY_REQUEST_CODE)
                }

            } else {
                // Face branch: the capture intent is limited to one fixed package, so only that
                // app can take the request.
                val intent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
                intent.setPackage("in.gov.uidai.facerd")
                // The random number and the digest below are computed but not used in the request.
                val rand: Random
                // The seed is System.nanoTime(). nextInt(90000000) + 10000000 lies between
                // 10000000 and 99999999, so it is always an eight-digit number.
                rand = Random(System.nanoTime())
                (rand.nextInt(90000000) + 10000000).toString()
                // If MessageDigest has no algorithm under this name, NoSuchAlgorithmException is
                // wrapped in a RuntimeException. The click then fails before the capture intent is
                // started.
                try {
                    val xmlByte: ByteArray = "1000PYNNN".toByteArray()
                    val md: MessageDigest = MessageDigest.getInstance("SHA256")
                    val digest: ByteArray = md.digest(xmlByte)
                    Base64.encodeToString(digest, Base64.NO_WRAP)
                } catch (nsae: NoSuchAlgorithmException) {
                    throw RuntimeException(nsae)
                }

                // The PidOptions XML is built by appending strings. wadhValue is inserted with no
                // escaping, and a null value appears as the text null inside the wadh attribute.
                var pidData = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"2\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\""
                pidData += mActivity.wadhValue
                pidData += "\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\""
                // The txnId, purpose and language values are fixed literals. Across clicks, only
                // the wadh attribute can change.
                pidData += "76435891"
                pidData += "\"/><Param name=\"purpose\" value=\""
                pidData += "auth"
                pidData += "\"/><Param name=\"language\" value=\""
                pidData += "en"
                pidData += "\"/></CustOpts></PidOptions>"
                // The XML is passed in the "request" extra, the only extra put on this intent.
                intent.putExtra("request", pidData)
                val infoIntent = Intent.createChooser(intent, "Select app for fingerprint capture")
                // The face result comes back under faceRequestCode, so NPEditeProfile can tell it
                // apart from the device-info reply in the fingerprint branch.
                mActivity.startActivityForResult(infoIntent, mActivity.faceRequestCode)
            }

            return
        }

        // Bill confirmation: b is the NPUtilityDetails activity, and c is a string passed to the
        // Yes action. A summary of the entered fields is built and shown in a Yes/No dialog.
        if (a_4 == 7) {
            val passwordDialogNpupilitynp = b as NPUtilityDetails
            val sb = StringBuilder()
            try {
                // All the field views are searched inside detail_container by tag. A view outside
                // that container is not found.
                val field_LL: LinearLayout =
                    passwordDialogNpupilitynp.findCachedViewById(ViewIdResources.detail_container) as LinearLayout
                // The amount typed in totalAmountEdit is copied into the tagged amount field first, so
                // the summary and any later submission see the same value.
                val amount_et = field_LL.findViewWithTag<EditText>(passwordDialogNpupilitynp.amountFieldTag)
                // If amountFieldTag matches no EditText, amount_et is null and this call throws.
                // The catch below then shows the error alert, and no summary lines are added.
                amount_et.setText(passwordDialogNpupilitynp.totalAmountEdit.getText().toString())
                sb.append("Please conform bill payment details")
                sb.append("\n")

                // Fields are read in fieldList order, which sets the line order of the summary.
                for (i in 0 until passwordDialogNpupilitynp.fieldList.size) {

                    val fieldBean = passwordDialogNpupilitynp.fieldList.get(i) as PayoutRecord

                    // A mobile value of "master" or "choice", in any case, marks a spinner field
                    // and anything else an EditText. status gives the tag suffix and ackNo gives
                    // the label.
                    if (!fieldBean.mobile.equals("master", true) && !fieldBean.mobile.equals("choice", true)) {
                        // The view tag is "FIELD" plus the status value. If no view has that tag,
                        // field_ET is null, the next read throws, and the catch ends the loop.
                        val field_ET = field_LL.findViewWithTag<EditText>("FIELD" + fieldBean.status)
                        sb.append(fieldBean.ackNo)
                        sb.append(":")
                        sb.append(field_ET.text.toString())
                        sb.append("\n")

                    } else {
                        // Spinner fields are tagged "spinner" plus the status value. A missing
                        // spinner stops the loop the same way the EditText case does.
                        val field_ET = field_LL.findViewWithTag<Spinner>("spinner" + fieldBean.status)
                        sb.append(fieldBean.ackNo)
                        sb.append(":")
                        // The label comes from spinnerAdapter.items at the spinner's selected
                        // position. This assumes every spinner shares that single adapter list;
                        // otherwise the index can pick the wrong item or go out of range.
                        sb.append(
                            ((passwordDialogNpupilitynp.spinnerAdapter.items as ArrayList<*>).get(
                                field_ET.selectedItemPosition
                            ) as OptionItem).label
                        )
                        sb.append("\n")

                    }
                    // confirmMessage is recomputed on every pass, dropping the final newline each
                    // time, so it holds the lines built so far. For example, the header, then A:5,
                    // then B:X, gives three lines without a trailing newline. If fieldList is
                    // empty, the loop does not run and the previous confirmMessage stays.
                    passwordDialogNpupilitynp.confirmMessage = sb.toString()
                        .substring(0, sb.length - 1)
                }
            } catch (e: Exception) {
                // An error while reading fields shows an alert but does not stop this branch. The
                // dialog below is still built and shows the confirmMessage as it stood before the
                // failure.
                e.printStackTrace()
                MainActivity.showAlertDialog(
                    DrawableIds.nperror,
                    passwordDialogNpupilitynp,
                    "Error Occured - Get Field Data"
                )
            }

            // The dialog is always built and shown, whether or not field reading failed, so the
            // user can confirm a partly built or older message.
            val awesomeDialog = AwesomeDialogBuilder(passwordDialogNpupilitynp)
            awesomeDialog.setTitle(kotlin.jvm.a.m)
            awesomeDialog.setMessage(passwordDialogNpupilitynp.confirmMessage)
            awesomeDialog.setColoredCircle(ColorResources.dialogInfoBackgroundColor)
            awesomeDialog.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorResources.white)
            // Unlike the report dialogs, this one can be cancelled with Back or an outside tap,
            // and neither button action runs then.
            awesomeDialog.dialog.setCancelable(true)
            awesomeDialog.setPositiveButtonText(passwordDialogNpupilitynp.getString(StringIds.dialog_yes_button))
            awesomeDialog.setPositiveButtonBackgroundColor(ColorResources.dialogInfoBackgroundColor)
            awesomeDialog.setPositiveButtonTextColor(ColorResources.white)
            awesomeDialog.setNegativeButtonText(passwordDialogNpupilitynp.getString(StringIds.dialog_no_button))
            awesomeDialog.setNegativeButtonBackgroundColor(ColorResources.dialogInfoBackgroundColor)
            awesomeDialog.setNegativeButtonTextColor(ColorResources.white)
            // c is cast to String? and passed with the activity to the Yes handler. Any other type
            // for c throws only when this branch runs.
            awesomeDialog.setPositiveButtonClick(
                com.google.android.play.integrity.internal.ja(5, passwordDialogNpupilitynp, c as String?)
            )
            // No gets ImageCachingDispatcher with code 11. The dialog itself is not passed to it.
            awesomeDialog.setNegativeButtonClick(com.cashfree.pg.image_caching.ImageCachingDispatcher(11))
            awesomeDialog.show()
            return
        }

        // Aadhaar-pay style receipt: b is the report item, c is the RecordAdapter, and the total
        // is computed before the template is chosen.
        if (a_4 == 8) {
            val transactionRecord = b as AadharPayReportItem
            // An empty charge string ends the click with no receipt. The amounts are parsed only
            // when charge has text.
            if (transactionRecord.charge.length > 0) {
                // cashamt holds the parsed charge and chargeamt the parsed amount. Text that is
                // not a number throws NumberFormatException. For example, charge "10" and amount
                // "1000" give a total of 1010.0.
                val cashamt: Double = java.lang.Double.parseDouble(transactionRecord.charge)
                val chargeamt: Double = java.lang.Double.parseDouble(transactionRecord.amount)
                val totalamount: Double = chargeamt + cashamt
                // contextHolder on this adapter must be a String. Actions 9 and 11 cast the same
                // field differently, so one adapter instance suits only the actions that match
                // what it holds.
                val checkforstatus = c as RecordAdapter
                // This is an exact, case-sensitive match on "matm". Any other contextHolder value,
                // including "MATM", gets the second receipt layout with Bank Name and Available
                // Balance rows. contextHolder must be a String, or the cast throws.
                if ((checkforstatus.contextHolder as String).equals("matm")) {
                    // contextRef must be a MainActivity in both templates. The WebView is built
                    // with it and is not attached to a layout here.
                    val mContext = checkforstatus.contextRef as MainActivity
                    val webview = WebView(mContext)
                    // The matm template uses PrintPageClient mode 1, and the other template uses
                    // mode 0.
                    webview.setWebViewClient(PrintPageClient(checkforstatus, 1))
                    // Fields are joined in as they are, and a null prints as null. The total is
                    // written with Double.toString, so 1010 shows as 1010.0. The logo is loaded
                    // from an absolute android_asset URL, not from the null base URL.
                    val text1 = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>MATM</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/AEPS_Logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" +
                            transactionRecord.firmName +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">" +
                            transactionRecord.transactionId +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" +
                            transactionRecord.transactionType +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">" +
                            transactionRecord.transactionDate +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">" +
                            transactionRecord.customerMobile +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Card No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">" +
                            transactionRecord.aadhaarNo +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                            transactionRecord.bankRefNo +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" +
                            transactionRecord.statusDescription +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" +
                            transactionRecord.amount +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" +
                            transactionRecord.charge +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" +
                            totalamount.toString() +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>"
                    // The HTML string is loaded with a null base URL. The page is not shown in
                    // this branch; what happens after loading is left to the client set above.
                    webview.loadDataWithBaseURL(null, text1, "text/HTML", "UTF-8", null)
                } else {
                    val mContext = checkforstatus.contextRef as MainActivity
                    val webview = WebView(mContext)
                    // Same WebView setup as the matm branch, but the client gets mode 0.
                    webview.setWebViewClient(PrintPageClient(checkforstatus, 0))

                    // This layout adds Bank Name and Available Balance rows and labels the card
                    // number as Aadhaar No. The other fields and the total match the matm receipt.
                    webview.loadDataWithBaseURL(
                        null,
                        "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" +
                                transactionRecord.firmName +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">" +
                                transactionRecord.transactionId +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" +
                                transactionRecord.transactionType +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">" +
                                transactionRecord.transactionDate +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">" +
                                transactionRecord.bankName +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">" +
                                transactionRecord.customerMobile +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">" +
                                transactionRecord.aadhaarNo +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                                transactionRecord.bankRefNo +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                                transactionRecord.availableBalance +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" +
                                transactionRecord.statusDescription +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" +
                                transactionRecord.amount +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" +
                                transactionRecord.charge +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" +
                                totalamount.toString() +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>",
                        "text/HTML",
                        "UTF-8",
                        null
                    )
                }
            } else {
                // No receipt is made when charge is empty; the click ends here.
                return
            }
            return
        }

        // Home-grid tile: the tapped GridItem's text is matched against string resources, and the
        // match decides which screen opens or which request is sent.
        if (a_4 == 9) {
            val photodetail = (b as GridItem).text
            val reportRecyclerAdapter = c as RecordAdapter
            // contextRef must be a MainActivity. Resource strings are read through it, and
            // navigation starts from it.
            val mContext = reportRecyclerAdapter.contextRef as MainActivity

            // Kotlin == on String compares content, so a tile opens a screen only if its text
            // exactly equals the resource string.
            if (photodetail == mContext.getResources().getString(StringIds.utility)) {

                val I = Intent(mContext, NPUtilityCategory::class.java)
                // The utility tile passes pagenm "Home" and isFinish false, while the otherutility
                // tile passes that label itself as pagenm.
                I.putExtra("pagenm", "Home")
                I.putExtra("isFinish", false)
                mContext.startActivity(I)
                mContext.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                // The current activity is finished after the new one starts, so Back from the new
                // screen does not return to this one.
                mContext.finish()

                return
            }

            if (photodetail == mContext.getResources().getString(StringIds.otherutility)) {
                val I = Intent(mContext, NPUtilityCategory::class.java)
                I.putExtra("pagenm", mContext.getResources().getString(StringIds.otherutility))
                I.putExtra("isFinish", false)
                mContext.startActivity(I)
                mContext.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext.finish()
            } else {
                // contextHolder is cast as nullable, but the aeps and aadharpay branches force it with !!.
                // A null contextHolder throws there only.
                val mContext1 = reportRecyclerAdapter.contextHolder as MainActivity?
                if (photodetail == mContext.getResources().getString(StringIds.aeps)) {
                    // The aeps reply is handled by ResponseDispatcher with code 9. aadharpay sends
                    // the same request with ResponseDispatcher2 and code 11, so only the reply
                    // handling differs.
                    val responseDispatcherHomenp = ResponseDispatcher(reportRecyclerAdapter, 9)
                    val xmlInput = "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>"
                    // The request is sent through mContext1, the contextHolder activity, while
                    // mContext from contextRef is passed as the context argument. The current
                    // screen is not finished on this path.
                    mContext1!!.callSoapService(
                        xmlInput,
                        "NPWA_AEPSAgent2FAStatus",
                        mContext,
                        responseDispatcherHomenp
                    )

                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.txt_npkyc)
                ) {

                    // Each navigation branch below follows the same order: build an explicit
                    // intent, start it, set the slide animation, then finish this activity and
                    // return.
                    val K =
                        Intent(mContext, NPEditeProfile::class.java)
                    mContext.startActivity(K)
                    mContext.overridePendingTransition(
                        AnimationRes.pull_in_right,
                        AnimationRes.push_out_left
                    )
                    mContext.finish()

                    return
                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.txt_npmybank)
                ) {

                    val O = Intent(mContext, NPSelfBank::class.java)
                    mContext.startActivity(O)
                    mContext.overridePendingTransition(
                        AnimationRes.pull_in_right,
                        AnimationRes.push_out_left
                    )
                    mContext.finish()
                    return
                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.txt_npsettlemnet)
                ) {

                    val N = Intent(mContext, NPAepsFundsettlemnt::class.java)
                    mContext.startActivity(N)
                    mContext.overridePendingTransition(
                        AnimationRes.pull_in_right,
                        AnimationRes.push_out_left
                    )
                    mContext.finish()

                    return
                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.wallet)
                ) {

                    val J = Intent(mContext, NPWallet::class.java)
                    mContext.startActivity(J)
                    mContext.overridePendingTransition(
                        AnimationRes.pull_in_right,
                        AnimationRes.push_out_left
                    )
                    mContext.finish()
                    return
                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.report)
                ) {

                    val K = Intent(mContext, NPReportList::class.java)
                    mContext.startActivity(K)
                    mContext.overridePendingTransition(
                        AnimationRes.pull_in_right,
                        AnimationRes.push_out_left
                    )
                    mContext.finish()
                    return
                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.walletreport)
                ) {

                    val L = Intent(mContext, NPWalletReport::class.java)
                    mContext.startActivity(L)
                    mContext.overridePendingTransition(
                        AnimationRes.pull_in_right,
                        AnimationRes.push_out_left
                    )
                    mContext.finish()

                    return
                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.utilityreport)
                ) {

                    // Both report tiles open NPUtilitytransactionReport. They differ only in the
                    // pagenm extra, which carries the tile's own resource label.
                    val M = Intent(mContext, NPUtilitytransactionReport::class.java)
                    M.putExtra("pagenm", mContext.getResources().getString(StringIds.utilityreport))
                    mContext.startActivity(M)
                    mContext.overridePendingTransition(
                        AnimationRes.pull_in_right,
                        AnimationRes.push_out_left
                    )
                    mContext.finish()

                    return
                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.npotherutilityreport)
                ) {

                    val M = Intent(mContext, NPUtilitytransactionReport::class.java)
                    M.putExtra(
                        "pagenm",
                        mContext.getResources().getString(StringIds.npotherutilityreport)
                    )
                    mContext.startActivity(M)
                    mContext.overridePendingTransition(
                        AnimationRes.pull_in_right,
                        AnimationRes.push_out_left
                    )
                    mContext.finish()

                    return
                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.npsettings)
                ) {

                    val Q = Intent(mContext, NPSettingsList::class.java)
                    mContext.startActivity(Q)
                    mContext.overridePendingTransition(
                        AnimationRes.pull_in_right,
                        AnimationRes.push_out_left
                    )
                    mContext.finish()
                    return
                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.txt_npipcreditcard)
                ) {

                    val intent =
                        Intent(mContext, NPIPCreditCardActivity::class.java)
                    // isSerType false is the only extra given to the credit card screen.
                    intent.putExtra("isSerType", false)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(
                        AnimationRes.pull_in_right,
                        AnimationRes.push_out_left
                    )
                    mContext.finish()
                    return
                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.paytmupi)
                ) {

                    val Q = Intent(mContext, NP_PaytmUPIActivity::class.java)
                    mContext.startActivity(Q)
                    mContext.overridePendingTransition(
                        AnimationRes.pull_in_right,
                        AnimationRes.push_out_left
                    )
                    mContext.finish()
                    return
                } else if (photodetail == mContext.getResources()
                        .getString(StringIds.aadharpay)
                ) {
                    // Same status request as the aeps tile, but with ResponseDispatcher2 and code
                    // 11. The current screen stays open.
                    val xmlInput2 = "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>"
                    mContext1!!.callSoapService(
                        xmlInput2,
                        "NPWA_AEPSAgent2FAStatus",
                        mContext,
                        ResponseDispatcher2(reportRecyclerAdapter, 11)
                    )
                } else {


                    // Any label not matched above shows a toast and changes nothing else.
                    Toast.makeText(mContext, "Coming Soon", Toast.LENGTH_LONG).show()
                }
            }

        } else if (a_4 == 10) {

            val paymentOptionAdapter = b as com.cashfree.pg.ui.hidden.checkout.adapter.l

            // The category comes from the adapter's theme field, cast to String?. A null is
            // allowed and goes to the details screen as pagenm.
            val billerCategoryValue = paymentOptionAdapter.theme as String?
            val serviceBean = c as ServiceBean
            // contextOrEmiDetails must be a Context. Later it is also cast to ResultCallback or to
            // Activity, depending on the category.
            val mContext = paymentOptionAdapter.contextOrEmiDetails as Context
            // Only the exact category "Report" opens a report in place, and then the context must implement
            // ResultCallback. Any other value, including null, opens the details screen with that
            // value as pagenm.
            if (billerCategoryValue == "Report") {
                val activity10 = mContext as ResultCallback
                // The report path passes the serviceCode and serviceName to the host's onResult.
                // It starts no activity and does not finish the screen.
                activity10.onResult(serviceBean.serviceCode, serviceBean.serviceName)
            } else {
                // The details screen gets the service id, name and type id, plus the category as
                // pagenm.
                val I_Data = Intent(mContext, NPUtilityDetails::class.java)
                I_Data.putExtra("serid", serviceBean.serviceId)
                I_Data.putExtra("sernm", serviceBean.serviceName)
                I_Data.putExtra("sertpid", serviceBean.serviceTypeId)
                I_Data.putExtra("pagenm", billerCategoryValue)
                mContext.startActivity(I_Data)
                // startActivity works with any Context, but the transition and finish need an
                // Activity, so this cast throws for a context that is not one.
                val activity = mContext as Activity
                activity.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                activity.finish()
            }

        } else if (a_4 == 11) {

            // Service list item: b is the RecordAdapter, c the chosen ServiceBean, and the
            // adapter's title decides which service screen opens.
            val recordAdapter = b as RecordAdapter

            // contextRef supplies both the resource string compared below and the context used to
            // start the activity.
            val mContext8: Context = recordAdapter.contextRef
            val otherServices =
                mContext8.resources.getString(StringIds.otherutility)

            // contextHolder must be a non-null String here, or the cast throws.
            val titletxt = recordAdapter.contextHolder as String
            val showBlockServiceBean = c as ServiceBean
            // Both targets get the same sertype and pagenm extras. Only the activity class differs
            // between the branches.
            if (titletxt.equals(otherServices)) {
                val intent =
                    Intent(mContext8, NPOtherUtilityService::class.java)
                intent.putExtra("sertype", showBlockServiceBean.serviceTypeId)
                intent.putExtra("pagenm", titletxt)
                mContext8.startActivity(intent)
                val activity = mContext8 as Activity
                activity.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                activity.finish()
            } else {
                // Every other title, whatever its text, opens NPUtilityService.
                val intent = Intent(mContext8, NPUtilityService::class.java)
                intent.putExtra("sertype", showBlockServiceBean.serviceTypeId)
                intent.putExtra("pagenm", titletxt)
                mContext8.startActivity(intent)
                val activity = mContext8 as Activity
                activity.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                activity.finish()
            }

        } else if (a_4 == 12) {
            // Tile on the report or settings grid: the label is matched against resources as in
            // action 9, but through a ReportRecyclerAdapter.
            val photodetail = (b as GridItem).text

            val reportrecyclerAdppaternp = c as ReportRecyclerAdapter

            // The adapter's context must be a MainActivity, since the branches below call finish
            // and overridePendingTransition on it.
            val mContext8 = reportrecyclerAdppaternp.context as MainActivity
            // This chain has no final else, so a tile that matches no resource does nothing when
            // clicked.
            if (photodetail == mContext8.getResources().getString(StringIds.utility)) {

                val I = Intent(mContext8, NPUtilityCategory::class.java)
                I.putExtra("pagenm", "Home")
                mContext8.startActivity(I)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            } else if (photodetail == mContext8.getResources()
                    .getString(StringIds.wallet)
            ) {

                val J = Intent(mContext8, NPWallet::class.java)
                mContext8.startActivity(J)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            } else if (photodetail == mContext8.getResources().getString(StringIds.report)) {

                val K = Intent(mContext8, NPReportList::class.java)
                mContext8.startActivity(K)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            } else if (photodetail == mContext8.getResources()
                    .getString(StringIds.npsettings)
            ) {

                val Q = Intent(mContext8, NPSettingsList::class.java)
                mContext8.startActivity(Q)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            } else if (photodetail == mContext8.getResources()
                    .getString(StringIds.walletreport)
            ) {

                val L = Intent(mContext8, NPWalletReport::class.java)
                mContext8.startActivity(L)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            } else if (photodetail == mContext8.getResources()
                    .getString(StringIds.utilityreport)
            ) {

                val M = Intent(mContext8, NPUtilitytransactionReport::class.java)
                M.putExtra("pagenm", mContext8.getResources().getString(StringIds.utilityreport))
                mContext8.startActivity(M)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            } else if (photodetail == mContext8.getResources().getString(StringIds.np_settlemntrpt)) {

                // The settlement report tile opens NPSettlementReport with no extras.
                val R = Intent(mContext8, NPSettlementReport::class.java)
                mContext8.startActivity(R)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            } else if (photodetail == mContext8.getResources()
                    .getString(StringIds.npotherutilityreport)
            ) {

                val M = Intent(mContext8, NPOtherUtilitytransactionReport::class.java)
                M.putExtra(
                    "pagenm",
                    mContext8.getResources().getString(StringIds.npotherutilityreport)
                )
                mContext8.startActivity(M)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            } else if (photodetail == mContext8.getResources().getString(StringIds.nprefresh)) {
                // Refresh clears the cached lists locally. It starts no activity and leaves the
                // current screen open.
                try {

                    // The helper is opened under a name made from the prefix NP and a shared
                    // value, with a version from the same source. It must match the database the
                    // lists were saved to.
                    val mNPdbh = DatabaseHelper(
                        mContext8,
                        "NP" + kotlin.jvm.a.m,
                        kotlin.jvm.a.i_3
                    )

                    // Four tables are cleared one after another. If one fails, the tables before
                    // it stay cleared, the rest are left as they are, and the catch shows the
                    // error.
                    mNPdbh.clearTable(mNPdbh.NPOperatorList)
                    mNPdbh.clearTable(mNPdbh.NPNpserType)
                    mNPdbh.clearTable(mNPdbh.NPOtherserType)
                    mNPdbh.clearTable(mNPdbh.NPOtherserList)
                    // The success text joins the refresh label and "Successfully" with no space
                    // between them.
                    Toast.makeText(
                        mContext8,
                        mContext8.getResources()
                            .getString(StringIds.nprefresh) + "Successfully",
                        Toast.LENGTH_LONG
                    )
                        .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On failure, the exception message is shown in a long toast after the stack
                    // trace is printed.
                    Toast.makeText(mContext8, e.message, Toast.LENGTH_LONG).show()
                }
            } else if (photodetail == mContext8.getResources().getString(StringIds.aepsreport)) {
                val J = Intent(mContext8, NPAEPSReport::class.java)
                mContext8.startActivity(J)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            } else if (photodetail == mContext8.getResources()
                    .getString(StringIds.np_aadharpayrpt)
            ) {
                val J = Intent(mContext8, NPAdharPayReport::class.java)
                mContext8.startActivity(J)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            } else if (photodetail == mContext8.getResources()
                    .getString(StringIds.np_creditippayrpt)

            ) {
                val J = Intent(mContext8, NP_IPCreditcardReport::class.java)
                mContext8.startActivity(J)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            } else if (photodetail == mContext8.getResources()
                    .getString(StringIds.np_paytmupirpt)
            ) {
                val J = Intent(mContext8, NPPaytmUPIReport::class.java)
                mContext8.startActivity(J)
                mContext8.overridePendingTransition(
                    AnimationRes.pull_in_right,
                    AnimationRes.push_out_left
                )
                mContext8.finish()
            }

        } else if (a_4 == 13) {
            // The dialog is dismissed before submitDailyRegistration runs.
            val registrationDialogRef = b as kotlin.jvm.internal.Ref.ObjectRef<*>
            (registrationDialogRef.element as Dialog).dismiss()
            // c must be the DailyRegistration_Activity. The dialog is closed first, then the
            // activity submits the registration.
            val activity: DailyRegistration_Activity = c as DailyRegistration_Activity
            activity.submitDailyRegistration()
            return
        } else if (a_4 == 14) {
            // Actions 14 to 28 and the final else only cast b and c and pass them, with the
            // clicked view, to a static helper of the matching adapter or view holder.
            val holderAdapter = b as TRLExpandListAdapter.ViewHolder
            val serviceItem = c as GroupBean
            TRLExpandListAdapter.toggleChildVisibility(holderAdapter, serviceItem, view)
            return
        } else if (a_4 == 15) {
            // The EMI tenure adapter comes first, then its ViewHolder, then the clicked view.
            val holderAdapter = b as EmiTenuresAdapter
            val view12 = c as EmiTenuresAdapter.ViewHolder
            EmiTenuresAdapter.ViewHolder.a(holderAdapter, view12, view)
            return
        } else if (a_4 == 16) {

            // Same pattern for LoadMoneyAdapter: the adapter comes first and its holder second.
            val loadMoneyAdapter = b as LoadMoneyAdapter
            val viewHolder16 = c as LoadMoneyAdapter.ViewHolder
            LoadMoneyAdapter.ViewHolder.a(loadMoneyAdapter, viewHolder16, view)

        } else if (a_4 == 17) {

            // Here the order is reversed: b is the holder and c the adapter, the opposite of
            // actions 15 and 16.
            val onClickListener = b as OtherPaymentOptionsAdapter.ViewHolder
            val onClickListenerData = c as OtherPaymentOptionsAdapter
            OtherPaymentOptionsAdapter.ViewHolder.a(onClickListener, onClickListenerData, view)

        } else if (a_4 == 18) {
            // Non-verified and verified recommendation rows (18 and 19) both take a holder and the
            // PayU PaymentMode, each through its own holder class.
            val onClickListener = b as RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder
            val onClickListenerData = c as com.payu.base.models.PaymentMode
            RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder.a(onClickListener, onClickListenerData, view)
        } else if (a_4 == 19) {
            val onClickListener = b as RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder
            val onClickListenerData = c as com.payu.base.models.PaymentMode
            RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder.a(onClickListener, onClickListenerData, view)
        } else if (a_4 == 20) {
            // Saved card rows pass the adapter, then the holder.
            val paymentOptionAdpter = b as SavedCardsListAdapter
            val paymentMode = c as SavedCardsListAdapter.ViewHolder
            SavedCardsListAdapter.ViewHolder.a(paymentOptionAdpter, paymentMode, view)
        } else if (a_4 == 21) {
            // Saved option rows use the same order as saved cards, through
            // SavedOptionsListAdapter.
            val paymentOptionAdapter = b as SavedOptionsListAdapter
            val paymentModeUi = c as SavedOptionsListAdapter.ViewHolder
            SavedOptionsListAdapter.ViewHolder.a(paymentOptionAdapter, paymentModeUi, view)
        } else if (a_4 == 22) {
            val onClickListenerData = b as TopBankAdapter.ViewHolder
            val onClickListenerData2 = c as TopBankAdapter
            // Action 22 goes to helper c and action 23 to helper b of the same TopBankAdapter
            // holder. 22 passes the adapter; 23 passes a View from c instead.
            TopBankAdapter.ViewHolder.c(onClickListenerData, onClickListenerData2, view)
        } else if (a_4 == 23) {
            val onClickListener = b as TopBankAdapter.ViewHolder
            val view1 = c as View
            TopBankAdapter.ViewHolder.b(onClickListener, view1, view)
        } else if (a_4 == 24) {
            val closedLoopWalletViewHolder = c as ClosedLoopWalletViewHolder
            // From here on, the option is cast from b and the view holder from c.
            ClosedLoopWalletViewHolder.a(b as SodexoCardOption, closedLoopWalletViewHolder, view)
        } else if (a_4 == 25) {
            val sodexoCardsViewHolder = b as QuickPayBNPLViewHolder
            val sodexoCards = c as com.payu.base.models.PaymentMode
            // Action 25 passes a PaymentMode to QuickPayBNPLViewHolder.a, while action 26 passes a
            // PaymentOption to its helper b.
            QuickPayBNPLViewHolder.a(sodexoCardsViewHolder, sodexoCards, view)
        } else if (a_4 == 26) {
            val quickPayBNPLViewHolder = c as QuickPayBNPLViewHolder
            QuickPayBNPLViewHolder.b(b as PaymentOption, quickPayBNPLViewHolder, view)
        } else if (a_4 == 27) {
            val quickPayCardsViewHolder = c as QuickPayCardsViewHolder
            // Saved card quick-pay rows cast b to SavedCardOption, not to the PaymentOption used
            // by the other quick-pay actions.
            QuickPayCardsViewHolder.c(b as SavedCardOption, quickPayCardsViewHolder, view)
        } else if (a_4 == 28) {
            val quickPayNBViewHolder = c as QuickPayNBViewHolder
            QuickPayNBViewHolder.c(b as PaymentOption, quickPayNBViewHolder, view)
        } else {
            // Every code outside 0 to 28 ends here. For those codes, b must be a PaymentOption and
            // c a SavedOptionViewHolder, or the casts throw.
            val savedOptionViewHolder = c as SavedOptionViewHolder
            SavedOptionViewHolder.a(b as PaymentOption, savedOptionViewHolder, view)
        }
    }

}
