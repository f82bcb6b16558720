/*
 * Routes a click to one of many screens, picking the branch by an integer kind fixed when the
 * listener is built and casting the target to the type that branch expects. A kind paired with the
 * wrong target therefore fails only when the click happens, with a ClassCastException. Most
 * branches do one of four things: hand a chosen payment option to a checkout view model and close
 * its dialog; check form fields in order and show the first failing message; build a JSON or XML
 * request body and pass it to the screen's request method; or open an operator or report picker
 * dialog. Each validation chain stops at its first failure, and a request or confirmation goes out
 * only when every check passes. escapeXml guards typed text placed into XML bodies, and
 * submitTopupRequest holds the topup form's checks for kind 22.
 */
package com.norvalia

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.nornenix.LayoutIds
import com.nornenix.ViewIdResources

/**
 * Both constructor values are public JvmFields that never change after construction. kind selects
 * the branch, and any value not matched by 0 through 28 falls into the else branch, which expects
 * a RoundedCornerBottomSheet target.
 */
class ClickDispatcher2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * The clicked view is used in three ways: as the source of a tag in kinds 1 and 3, as a value
     * passed on in kinds 22 through 28 and else, and for nothing in the other branches.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Complaint submission joins the remark and the transaction number into one
                // string. For example, remark "Amount not credited" with number 12345 becomes
                // "Amount not credited Trn No.: 12345".
                val dialog = target as ComplaintDialog
                val type = dialog.transactionNumber
                val details = dialog.remark
                try {
                    val ctx = dialog.context
                    // Connectivity is checked before anything is built. Without a connection the
                    // user sees the check-internet message, and no request object is created.
                    if (BasePage.isNetworkConnected(ctx)) {
                        // The joined text is passed as a single argument, together with "1", the
                        // context and a ResponseHandler built on this same dialog with kind 1.
                        com.cashfree.pg.image_caching.b(
                            ctx,
                            com.norvalia.ResponseHandler(dialog, 1),
                            "1",
                            "$details Trn No.: $type",
                        ).m("ComplaintRegister")
                    } else {
                        BasePage.showToastDialog(
                            com.example.commonutils.DrawableIds.error,
                            ctx,
                            ctx.getString(com.example.commonutils.StringResourceIds.checkinternet),
                        )
                    }
                } catch (ex: Exception) {
                    // Any exception from building or sending is printed and reported to
                    // Crashlytics. The dialog is not dismissed here in either outcome.
                    ex.printStackTrace()
                    com.crashlytics.android.Crashlytics.logException(ex)
                }
            }
            1 -> {
                // The clicked bank row must carry a PaymentTag as its tag. A row with a missing or
                // different tag fails the cast, and payment does not start.
                val dialog = target as com.cashfree.pg.ui.hidden.checkout.dialog.BankSelectionDialog
                val bank = view.tag as com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentTag
                // Net-banking initiation data copies the bank's name, code and image URL from the
                // tag into a NET_BANKING request.
                val paymentData =
                    com.cashfree.pg.core.api.ui.PaymentInitiationData(com.cashfree.pg.core.api.state.PaymentMode.NET_BANKING).apply {
                        name = bank.name
                        code = bank.code
                        imageURL = bank.imageUrl
                    }
                // Payment is requested through the dialog's activity view model before the dialog
                // closes. The dialog is still attached when its activity is read.
                dialog.activity.viewModel.payWithNetBanking(paymentData)
                dialog.dismiss()
            }
            2 -> {
                // Cancelling the QR dialog first tells its listener through onPVCancelled and then
                // dismisses the dialog.
                val dialog = target as com.cashfree.pg.ui.hidden.checkout.dialog.QrPaymentDialog
                dialog.listener.onPVCancelled()
                dialog.dismiss()
            }
            3 -> {
                // This branch mirrors kind 1 for UPI apps. The tag must be a UpiAppPaymentData,
                // and its name, id and raw image bytes go into a UPI_INTENT request.
                val dialog = target as com.cashfree.pg.ui.hidden.checkout.dialog.UpiBottomSheetDialog
                val appData = view.tag as com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiAppPaymentData
                val paymentData =
                    com.cashfree.pg.core.api.ui.PaymentInitiationData(com.cashfree.pg.core.api.state.PaymentMode.UPI_INTENT).apply {
                        name = appData.name
                        id = appData.id
                        imageRawData = appData.imageRawData
                    }
                // Here the view model is reached through the dialog's callback activity rather
                // than a direct activity field.
                dialog.callback.activity.viewModel.payWithUpi(paymentData)
                dialog.dismiss()
            }
            4 -> {
                val holder = target as com.cashfree.pg.ui.hidden.checkout.subview.payment.EmiPaymentHolder
                val activity = holder.activity
                // `dismissActiveDialog()` is called before the EMI dialog is built.
                activity.dismissActiveDialog()
                val theme = activity.cfTheme
                val emiPlans = holder.emiPlans
                val orderDetails = holder.orderDetails
                // A new EMI sheet is built from the holder's plans and order details with the
                // activity's theme, and it is stored on the activity even if it is never shown.
                activity.y0 = com.cashfree.pg.ui.hidden.checkout.dialog.EmiBottomSheetFragment(
                    emiPlans, orderDetails, theme, activity
                )
                // Showing a fragment on an activity that is finishing or destroyed can fail. In
                // that case the sheet is built and stored but silently not shown.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.y0.show(activity.supportFragmentManager, "EmiInfoBottomSheetDialog")
                }
            }
            5 -> {
                val dispatcher = target as com.cashfree.pg.ui.hidden.seamless.adapter.d
                (dispatcher.f as androidx.core.view.inputmethod.a).d(true)
            }
            6 -> {
                // Library code (the date picker's header toggle) that the app never constructs; its method is private
                // in the served material.
                // com.google.android.material.datepicker.MaterialDatePicker.S(target as MaterialDatePicker<*>, view)
            }
            7 -> {
                // Dismisses the main activity's progress dialog first, then closes the complaint
                // dialog held by the same adapter.
                val adapter = target as com.nornenix.ReportAdapter
                adapter.mainActivity.dismissProgressDialog()
                adapter.complaintDialog.dismiss()
            }
            8 -> {
                val nactivity = target as com.nornenix.NPAepsFAAuthentication
                // The Aadhaar field is checked first. An empty value shows the error alert and
                // moves focus to the npet_uid field.
                if (nactivity.aadhaarNumber.isEmpty()) {
                    val message = nactivity.resources.getString(com.nornenix.StringIds.plsenteraaharno)
                    com.nornenix.MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, nactivity, message)
                    nactivity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.npet_uid)!!.requestFocus()
                } else if (nactivity.mobileNumber.isEmpty() || nactivity.mobileNumber.length != 10) {
                    val message = nactivity.resources.getString(com.nornenix.StringIds.plsentermobileno)
                    com.nornenix.MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, nactivity, message)
                    nactivity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.npet_uid)!!.requestFocus()
                } else {
                    try {
                        // Spinner position 0 takes the fingerprint path, and every other position
                        // takes the face-capture path. If kycTypeSpinner is null, the !! throws
                        // and the catch below ends the click.
                        val kycSelected = nactivity.kycTypeSpinner!!.selectedItemPosition == 0
                        if (kycSelected) {
                            // On the fingerprint path, position 0 of the device-type spinner
                            // counts as no device chosen.
                            if (nactivity.findViewById<android.widget.Spinner>(ViewIdResources.npserviceOption)!!.selectedItemPosition == 0) {
                                com.nornenix.MainActivity.showAlertDialog(
                                    com.nornenix.DrawableIds.nperror, nactivity, "Please Select Device Type"
                                )
                                nactivity.findViewById<android.widget.Spinner>(ViewIdResources.npserviceOption)!!.requestFocus()
                            } else {
                                // The fingerprint path first discovers the RD service through the
                                // INFO action, limited to rdServicePackage. Its result returns to
                                // the activity's onActivityResult with
                                // serviceDiscoveryRequestCode.
                                val discoveryIntent = android.content.Intent("in.gov.uidai.rdservice.fp.INFO")
                                discoveryIntent.setPackage(nactivity.rdServicePackage)
                                nactivity.startActivityForResult(
                                    android.content.Intent.createChooser(discoveryIntent, "Select app for fingerprint capture"),
                                    nactivity.serviceDiscoveryRequestCode
                                )
                            }
                        } else {
                            // Face capture uses the CAPTURE action and is limited to the
                            // in.gov.uidai.facerd package. No capture intent is built on the
                            // fingerprint path.
                            val captureIntent = android.content.Intent("in.gov.uidai.rdservice.face.CAPTURE")
                            captureIntent.setPackage("in.gov.uidai.facerd")
                            val seedTimeNs = System.nanoTime()
                            val random = java.util.Random(seedTimeNs)
                            (random.nextInt(90_000_000) + 10_000_000).toString()
                            try {
                                val sha256 = java.security.MessageDigest.getInstance("SHA256")
                                val hash = sha256.digest("1000PYNNN".toByteArray(Charsets.UTF_8))
                                android.util.Base64.encodeToString(hash, android.util.Base64.NO_WRAP)
                            } catch (nsae: java.security.NoSuchAlgorithmException) {
                                // If the digest algorithm is unavailable, this RuntimeException is
                                // caught by the outer handler, so no capture activity starts.
                                throw RuntimeException(nsae)
                            }
                            // The capture options go in the request extra as a fixed PidOptions
                            // XML string, built the same way on every click.
                            captureIntent.putExtra(
                                "request",
                                "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"2\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
                            )
                            // The face result comes back through onActivityResult with
                            // faceCaptureRequestCode, which keeps it apart from the discovery
                            // result.
                            nactivity.startActivityForResult(
                                android.content.Intent.createChooser(captureIntent, "Select app for fingerprint capture"),
                                nactivity.faceCaptureRequestCode
                            )
                        }
                    } catch (npe: Exception) {
                        // Any failure in either path, such as a missing view or a null spinner, is
                        // printed, and the click ends with no message to the user.
                        npe.printStackTrace()
                    }
                }
            }
            9 -> {
                val activity = target as com.nornenix.NPAepsFundsettlemnt
                run {
                    // accountNumber is filled from the edt_npsettamt field, and that same value is
                    // later sent as SAMT.
                    activity.accountNumber = activity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.edt_npsettamt)!!.text.toString()
                    val bankNameSelected = activity.findViewById<android.widget.Spinner>(ViewIdResources.sp_nppaymentmode)!!.selectedItem.toString()
                    activity.bankName = bankNameSelected
                    // bankId is looked up in paymentModeMap by the spinner's selected text. A text
                    // with no matching key leaves bankId null, and that null goes out as TRMD.
                    activity.bankId = activity.paymentModeMap[activity.bankName] as String?
                    try {
                        // The checks run in this order, and only the first failing one shows its
                        // message and takes focus. A paymentModeIndex of 0 counts as no bank
                        // chosen.
                        if (activity.paymentModeIndex == 0) {
                            com.nornenix.MainActivity.showAlertDialog(
                                com.nornenix.DrawableIds.nperror, activity, "Please Select Bank"
                            )
                            activity.findViewById<android.widget.AutoCompleteTextView>(ViewIdResources.bankList)!!.requestFocus()
                        } else if (activity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.edt_npsettamt)!!.text.toString() == "") {
                            com.nornenix.MainActivity.showAlertDialog(
                                com.nornenix.DrawableIds.nperror, activity, "Please Enter Settlement Amount"
                            )
                            activity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.edt_npsettamt)!!.requestFocus()
                        } else if (activity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.edt_npaccountno)!!.text.toString() == "") {
                            com.nornenix.MainActivity.showAlertDialog(
                                com.nornenix.DrawableIds.nperror, activity, "Please Enter Account No"
                            )
                            activity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.edt_npaccountno)!!.requestFocus()
                        } else if (activity.findViewById<android.widget.Spinner>(ViewIdResources.sp_nppaymentmode)!!.selectedItem == 0) {
                            com.nornenix.MainActivity.showAlertDialog(
                                com.nornenix.DrawableIds.nperror, activity, "Please Select Payment Mode"
                            )
                            activity.findViewById<android.widget.Spinner>(ViewIdResources.sp_nppaymentmode)!!.requestFocus()
                        } else {
                            // The request carries session and key values along with the method id,
                            // bank index, amount and payment mode. Each value comes from the
                            // activity's fields at the moment of the click.
                            val irequestObject = org.json.JSONObject()
                            try {
                                irequestObject.put("SSNID", kotlin.jvm.a.k)
                                irequestObject.put("ASKEY", kotlin.jvm.a.l_2)
                                irequestObject.put("Method", activity.defaultPaymentId)
                                irequestObject.put("BKID", activity.paymentModeIndex)
                                irequestObject.put("SAMT", activity.accountNumber)
                                irequestObject.put("TRMD", activity.bankId)
                            } catch (ex: Exception) {
                                // A failed put is only printed. The request is still encoded and
                                // sent with whatever keys were already added.
                                ex.printStackTrace()
                            }
                            // Base64.DEFAULT wraps its output at 76 characters and ends each line
                            // with a newline. For example, a 100-byte JSON encodes to 136
                            // characters, split into lines of 76 and 60.
                            val cDataRequest = android.util.Base64.encodeToString(
                                irequestObject.toString().toByteArray(Charsets.UTF_8),
                                android.util.Base64.DEFAULT
                            )
                            // The same encoded text is embedded after "&CData=" in the parameter
                            // string and is also passed on its own as the second argument.
                            run { activity.postRequest("&Method=" + activity.defaultPaymentId + "&CData=" + cDataRequest, cDataRequest) }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            10 -> {
                val nactivity = target as com.nornenix.NPIPCreditCardActivity
                // A non-empty amount is parsed into retryCount before any other check runs. Text
                // that is not an integer throws NumberFormatException, which nothing in this
                // branch catches.
                if (LogHelper.editTextLength(nactivity.amountField) > 0) {
                    nactivity.retryCount = nactivity.amountField.text.toString().toInt()
                }
                if (nactivity.getCardNumber().length == 0) {
                    val message = nactivity.resources.getString(com.nornenix.StringIds.npplsentercradno)
                    com.nornenix.MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, nactivity, message)
                } else if (nactivity.getCardNumber().length <= 15) {
                    val message = nactivity.resources.getString(com.nornenix.StringIds.npplsentercradnolength)
                    com.nornenix.MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, nactivity, message)
                } else if (LogHelper.editTextLength(nactivity.nameField) == 0) {
                    val message = nactivity.resources.getString(com.nornenix.StringIds.np_plsentercradholdername)
                    com.nornenix.MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, nactivity, message)
                } else if (LogHelper.editTextLength(nactivity.nameField) < 3) {
                    val message = nactivity.resources.getString(com.nornenix.StringIds.np_plsentercradholdername)
                    com.nornenix.MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, nactivity, message)
                } else if (LogHelper.editTextLength(nactivity.mobileField) == 0) {
                    val message = nactivity.resources.getString(com.nornenix.StringIds.plsentermobileno)
                    com.nornenix.MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, nactivity, message)
                } else if (LogHelper.editTextLength(nactivity.amountField) == 0) {
                    val message = nactivity.resources.getString(com.nornenix.StringIds.nppls_amt)
                    com.nornenix.MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, nactivity, message)
                } else if (nactivity.retryCount <= 0) {
                    val message = nactivity.resources.getString(com.nornenix.StringIds.np_plsentercrectamnt)
                    com.nornenix.MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, nactivity, message)
                } else {
                    // Every typed value goes through escapeXml, so a name like O'Neil is sent as
                    // O&apos;Neil. LAT and LNG are inserted as they stand. The reply goes to an
                    // AgentBankListCallback with kind 5.
                    nactivity.callSoapService(
                        "<REQTYPE>NPWAIPCCBR</REQTYPE><CCN>${escapeXml(nactivity.getCardNumber())}</CCN><CCNM>${escapeXml(nactivity.nameField.text)}</CCNM><CMOBNO>${escapeXml(nactivity.mobileField.text)}</CMOBNO><AMT>${escapeXml(nactivity.amountField.text)}</AMT><LAT>${kotlin.jvm.a.n_2}</LAT><LNG>${kotlin.jvm.a.o_2}</LNG>",
                        "NPWA_IPCCBillRequest", nactivity, com.nornenix.AgentBankListCallback(nactivity, 5)
                    )
                }
            }
            11 -> {
                val activity = target as com.nornenix.NPOtherUtilitytransactionReport
                run {
                    // Every click builds a new picker dialog and replaces the activity's
                    // progressDialog6 reference. The layout and views are looked up inside this
                    // dialog, not in the activity.
                    activity.progressDialog6 = android.app.Dialog(activity, com.nornenix.R.style.NPDialogSlideAnim)
                    activity.progressDialog6.window!!.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
                    activity.progressDialog6.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
                    activity.progressDialog6.setContentView(LayoutIds.select_opertor)
                    activity.progressDialog6.setCancelable(true)
                    val editText = activity.progressDialog6.findViewById<android.widget.EditText>(ViewIdResources.dialog_et_operator)!!
                    activity.recyclerView = activity.progressDialog6.findViewById(ViewIdResources.dialog_operator)
                    val textView = activity.progressDialog6.findViewById<android.widget.TextView>(ViewIdResources.dialog_et_nooperator)!!
                    // Typing in the search field is handled by an InputTextWatcher with kind 2,
                    // built on the field and this activity.
                    editText.addTextChangedListener(com.cashfree.pg.ui.hidden.checkout.adapter.InputTextWatcher(editText, activity, 2))
                    // Keeps the soft keyboard hidden when the dialog opens, even though the dialog
                    // contains an EditText.
                    activity.progressDialog6.window!!.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    // With records present, a list adapter labelled "Report" fills the recycler.
                    // With no records, the search field is hidden and the no-operator text is
                    // shown instead, and the dialog still opens.
                    if (activity.records.size > 0) {
                        activity.reportAdapter = com.cashfree.pg.ui.hidden.checkout.adapter.l(activity, activity.records, "Report")
                        activity.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
                        LogHelper.applyDefaultAnimator(activity.recyclerView)
                        activity.recyclerView.adapter = activity.reportAdapter
                    } else {
                        editText.visibility = android.view.View.GONE
                        textView.visibility = android.view.View.VISIBLE
                    }
                    activity.progressDialog6.show()
                }
            }
            12 -> {
                val activity = target as com.nornenix.NPSelfBank
                run {
                    try {
                        // Both the typed bank text and the selected bank value must be set. Either
                        // one missing shows the same Please Select Bank message and focuses
                        // bankInput.
                        if (activity.lastInput == "") {
                            com.nornenix.MainActivity.showAlertDialog(
                                com.nornenix.DrawableIds.nperror, activity, "Please Select Bank"
                            )
                            activity.bankInput.requestFocus()
                        } else if (activity.lastValue == "") {
                            com.nornenix.MainActivity.showAlertDialog(
                                com.nornenix.DrawableIds.nperror, activity, "Please Select Bank"
                            )
                            activity.bankInput.requestFocus()
                        } else if (activity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.edt_npaccountno)!!.text.toString() == "") {
                            com.nornenix.MainActivity.showAlertDialog(
                                com.nornenix.DrawableIds.nperror, activity, "Please Enter Account Number"
                            )
                            activity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.edt_npaccountno)!!.requestFocus()
                        } else if (activity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.edt_npifsc)!!.text.toString() == "") {
                            com.nornenix.MainActivity.showAlertDialog(
                                com.nornenix.DrawableIds.nperror, activity, "Please Enter IFSC Code"
                            )
                            activity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.edt_npifsc)!!.requestFocus()
                        } else {
                            // Built and encoded the same way as the settlement request in kind 9.
                            // BKID comes from lastValue, and the account number and IFSC are read
                            // fresh from their fields.
                            val irequestObject = org.json.JSONObject()
                            try {
                                irequestObject.put("SSNID", kotlin.jvm.a.k)
                                irequestObject.put("ASKEY", kotlin.jvm.a.l_2)
                                irequestObject.put("Method", activity.serviceCode)
                                irequestObject.put("BKID", activity.lastValue)
                                irequestObject.put("ACNO", activity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.edt_npaccountno)!!.text.toString())
                                irequestObject.put("IFSC", activity.findViewById<com.nornenix.customEditTextView.NPCustomEditText>(ViewIdResources.edt_npifsc)!!.text.toString())
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            val cDataRequest = android.util.Base64.encodeToString(
                                irequestObject.toString().toByteArray(Charsets.UTF_8),
                                android.util.Base64.DEFAULT
                            )
                            // As in kind 9, the encoded body is passed both inside the parameter
                            // string and as a separate argument.
                            run { activity.postRequest("&Method=" + activity.serviceCode + "&CData=" + cDataRequest, cDataRequest) }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            13 -> {
                val activity = target as com.nornenix.NPUtilitytransactionReport
                run {
                    // This branch matches kind 11, but it stores the dialog in operatorDialog,
                    // uses reportRecycler and reportList, and filters with an InputTextWatcher of
                    // kind 3.
                    activity.operatorDialog = android.app.Dialog(activity, com.nornenix.R.style.NPDialogSlideAnim)
                    activity.operatorDialog.window!!.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
                    activity.operatorDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
                    activity.operatorDialog.setContentView(LayoutIds.select_opertor)
                    activity.operatorDialog.setCancelable(true)
                    val editText = activity.operatorDialog.findViewById<android.widget.EditText>(ViewIdResources.dialog_et_operator)!!
                    activity.reportRecycler = activity.operatorDialog.findViewById(ViewIdResources.dialog_operator)
                    val textView = activity.operatorDialog.findViewById<android.widget.TextView>(ViewIdResources.dialog_et_nooperator)!!
                    editText.addTextChangedListener(com.cashfree.pg.ui.hidden.checkout.adapter.InputTextWatcher(editText, activity, 3))
                    activity.operatorDialog.window!!.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    if (activity.reportList.size > 0) {
                        activity.reportAdapter = com.cashfree.pg.ui.hidden.checkout.adapter.l(activity, activity.reportList, "Report")
                        activity.reportRecycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
                        LogHelper.applyDefaultAnimator(activity.reportRecycler)
                        activity.reportRecycler.adapter = activity.reportAdapter
                    } else {
                        editText.visibility = android.view.View.GONE
                        textView.visibility = android.view.View.VISIBLE
                    }
                    activity.operatorDialog.show()
                }
            }
            14 -> {
                val activity = target as com.nornenix.NPWallet
                run {
                    // Closes the wallet activity's current dialog. A dialog field that was never
                    // set would fail here.
                    activity.dialog.dismiss()
                }
            }
            15 -> {
                val activity = target as com.nornenix.NP_PaytmUPIActivity
                run {
                    // The customer name must be non-empty, and the mobile number must be exactly
                    // 10 characters.
                    if (LogHelper.editTextLength(activity.customerNameET) == 0) {
                        val message = activity.resources.getString(com.nornenix.StringIds.np_plsentercustname)
                        com.nornenix.MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, activity, message)
                    } else if (LogHelper.editTextLength(activity.customerMobileET) == 0 || LogHelper.editTextLength(activity.customerMobileET) != 10) {
                        val message = activity.resources.getString(com.nornenix.StringIds.np_plsentercustmob)
                        com.nornenix.MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, activity, message)
                    } else {
                        // The body is wrapped in a WAREQ element with an always-empty CSEM. The
                        // reply goes to an AgentBankListCallback with kind 12.
                        activity.callSoapService(
                            "<WAREQ><REQTYPE>NPWAPTUA</REQTYPE><CSNM>${escapeXml(activity.customerNameET.text)}</CSNM><CSMN>${escapeXml(activity.customerMobileET.text)}</CSMN><CSEM></CSEM></WAREQ>",
                            "NPWA_PayTMUPIACT", activity, com.nornenix.AgentBankListCallback(activity, 12)
                        )
                    }
                }
            }
            16 -> {
                val activity = target as com.pelrelor.merchant.CreditCardActivity
                run {
                    // A bank counts as chosen only when the selector text is non-empty and
                    // selectedBankIndex is not 0.
                    if (activity.bankSelector.text.toString().isEmpty()) {
                        val message = activity.resources.getString(com.example.commonutils.StringResourceIds.plsselectbank)
                        BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
                        activity.bankSelector.requestFocus()
                    } else if (activity.selectedBankIndex == 0) {
                        val message = activity.resources.getString(com.example.commonutils.StringResourceIds.plsselectbank)
                        BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
                        activity.bankSelector.requestFocus()
                    } else if (activity.cardNumberInput.text.toString().isEmpty()) {
                        BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Please Enter Card Number")
                    } else if (activity.cardNameInput.text.toString().isEmpty()) {
                        BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Please Enter Card Holder Name")
                    } else if (activity.cardNameInput.text.toString().isEmpty()) {
                        BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Please Enter Card Holder Name")
                    } else if (activity.mobileInput.text.toString().isEmpty()) {
                        BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Please Enter Customer Mobile No.")
                    } else if (activity.amountInput.text.toString().isEmpty()) {
                        BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Please Enter Amount")
                    } else {
                        // Connectivity is checked only after every field passes, so a user offline
                        // sees field errors first.
                        if (!BasePage.isNetworkConnected(activity)) {
                            val message = activity.resources.getString(com.example.commonutils.StringResourceIds.checkinternet)
                            BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
                        } else {
                            // The confirmation text lists the card number, holder name, mobile
                            // number and amount exactly as typed, each on its own line.
                            val message = "Are you sure you want to credit card bill payment? \nCard Number :" + activity.cardNumberInput.text.toString() +
                                "\nCard Holder Name : " + activity.cardNameInput.text.toString() +
                                "\nMobile No : " + activity.mobileInput.text.toString() +
                                "\nAmount : " + activity.amountInput.text.toString()
                            // The message and a CreditCardClickListener bound to this activity are
                            // passed on together. No payment request is built in this branch.
                            okhttp3.internal.platform.d.T(activity, message, com.pelrelor.merchant.CreditCardClickListener(activity))
                        }
                    }
                }
            }
            17 -> {
                val activity = target as com.pelrelor.merchant.DTH
                // Kinds 17, 20 and 21 open the same operator sheet. Each passes its own list, a
                // short tag ("d", "po" or "pr") and a selection listener bound to the activity.
                activity.showOperatorSheet(activity, activity.operatorList2, "d", com.pelrelor.merchant.DthOperatorSelectListener(activity))
            }
            18 -> {
                val holder = target as kotlin.jvm.internal.Ref.ObjectRef<*>
                // element is read when the click happens, not when the listener is built. A dialog
                // stored in the ref later is therefore the one dismissed, and a null element fails
                // the cast.
                run { (holder.element as android.app.Dialog).dismiss() }
            }
            19 -> {
                val activity = target as com.pelrelor.merchant.OneTimeRegistration_Activity
                // Routes the click through onBackPressed, so it behaves like the system back
                // action.
                run { activity.onBackPressed() }
            }
            20 -> {
                val activity = target as com.pelrelor.merchant.Postpaid
                activity.showOperatorSheet(activity, activity.operators, "po", com.pelrelor.merchant.OprSelectHandler(activity))
            }
            21 -> {
                val activity = target as com.pelrelor.merchant.Prepaid
                activity.showOperatorSheet(activity, activity.plans, "pr", com.pelrelor.merchant.OperatorSelectListener(activity))
            }
            22 -> submitTopupRequest(view)
            23 -> {
                // Kinds 23 through 28 and else each pass the target and the clicked view to a
                // static helper on the PayU class. No logic runs in this dispatcher for these
                // kinds.
                val adapter = target as com.payu.ui.model.adapters.TopBankAdapter
                com.payu.ui.model.adapters.TopBankAdapter.ViewHolder.a(adapter, view)
            }
            24 -> {
                val holder = target as com.payu.ui.model.adapters.viewholders.BankItemViewHolder
                com.payu.ui.model.adapters.viewholders.BankItemViewHolder.a(holder, view)
            }
            25 -> {
                val holder = target as com.payu.ui.model.adapters.viewholders.SearchViewHolder
                com.payu.ui.model.adapters.viewholders.SearchViewHolder.a(holder, view)
            }
            26 -> {
                val dialog = target as com.payu.ui.model.widgets.ViewToolTip.Companion.TooltipView
                com.payu.ui.model.widgets.ViewToolTip.Companion.TooltipView.b(dialog, view)
            }
            27 -> {
                // Library code (PayU UI 2's checkout screen) that the app never constructs; the served PayU has no
                // such screen.
                // val v = target as androidx.constraintlayout.widget.ConstraintLayout
                // com.payu.ui.view.activities.CheckoutActivity.a(v, view)
            }
            28 -> {
                val sheet = target as com.payu.ui.view.customViews.a.a_2
                com.payu.ui.view.customViews.a.a_2.a(sheet, view)
            }
            else -> {
                // Any kind outside 0 through 28 lands here, so the target must then be a
                // RoundedCornerBottomSheet.
                val dialog = target as com.payu.ui.model.widgets.RoundedCornerBottomSheet
                com.payu.ui.view.customViews.b.a.a(dialog, view)
            }
        }
    }

    /**
     * Escapes the five XML special characters so user-typed text cannot close or open tags in the
     * SOAP request bodies built below. Null gives an empty string, so the element is still emitted
     * but empty. Example: `A&B <x>` becomes `A&amp;B &lt;x&gt;`. The builder is sized to the input
     * length and grows when entities are added.
     */
    private fun escapeXml(value: CharSequence?): String {
        if (value == null) return ""
        val sb = StringBuilder(value.length)
        for (c in value) {
            // Characters are handled one at a time. Both halves of a surrogate pair fall through
            // to the else branch, so emoji and other supplementary characters are copied
            // unchanged.
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&apos;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * The topup checks run in a fixed order, and only the first failure shows a toast.
     * Payment-option position 0 means no mode is chosen, positions above 1 need a bank, and
     * position 2 has extra branch and receipt checks.
     */
    private fun submitTopupRequest(view: View) {
        val activity = target as com.pelrelor.merchant.TopupRequest
        run {
            // Position 0 is the spinner's no-selection entry, so nothing else is checked until a
            // mode is picked.
            if (activity.paymentOptionSpinner.selectedItemPosition == 0) {
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Select Payment Mode")
            } else if (activity.paymentOptionSpinner.selectedItemPosition > 1 &&
                activity.bankOptionSpinner.selectedItemPosition == 0
            ) {
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Select Bank")
            } else if (activity.dateView.visibility == android.view.View.VISIBLE &&
                LogHelper.textViewLength(activity.dateView) == 0
            ) {
                // The date message mentions a cheque only for payment position 3. The date is
                // required only while dateView is visible.
                if (activity.paymentOptionSpinner.selectedItemPosition != 3) {
                    val message = "Please select " + activity.resources.getString(com.example.commonutils.StringResourceIds.date)
                    BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
                } else {
                    val message = "Please select Cheque " + activity.resources.getString(com.example.commonutils.StringResourceIds.date)
                    BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
                }
            } else if (activity.paymentOptionSpinner.selectedItemPosition == 2 &&
                LogHelper.editTextLength(activity.referenceField) == 0
            ) {
                // For position 2 the reference field is checked here under the Branch Name
                // message. An empty reference at position 2 is therefore stopped before the later
                // Enter Refrence No check can run.
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Enter Branch Name")
            } else if (activity.paymentOptionSpinner.selectedItemPosition == 2 &&
                activity.bankCode.isEmpty()
            ) {
                // Position 2 also needs a non-empty bankCode before the amount is checked, and
                // this case shows the Please Upload Receipt message.
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Please Upload Receipt")
            } else if (LogHelper.editTextLength(activity.amountField) == 0) {
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Enter Amount")
            } else if (activity.paymentOptionSpinner.selectedItemPosition > 1 &&
                LogHelper.editTextLength(activity.referenceField) == 0
            ) {
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Enter Refrence No")
            } else if (activity.paymentOptionSpinner.selectedItemPosition > 1 &&
                LogHelper.editTextLength(activity.remarksField) == 0
            ) {
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Enter Remarks")
            } else if (LogHelper.editTextLength(activity.smsPinField) == 0) {
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, "Enter Pin")
            } else if (okhttp3.internal.platform.d.S &&
                !BasePage.validateSmsPin(activity, activity.smsPinField.text.toString())
            ) {
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, BasePage.errorMessage)
                activity.smsPinField.requestFocus()
            } else if (!BasePage.isNetworkConnected(activity)) {
                val message = activity.resources.getString(com.example.commonutils.StringResourceIds.checkinternet)
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
            } else {
                // All checks have passed at this point. minModeIndex is set to 1 on every
                // successful submit, whichever recipient is chosen.
                activity.minModeIndex = 1
                val mode: String
                // With rd_parent checked, the recipient label depends on how M compares to N. For
                // example, if N were 5, an M of 3 gives Distributor, 4 gives Super Distributor,
                // and any other value gives Parent. With rd_parent unchecked, the label is Admin.
                if (activity.rd_parent.isChecked) {
                    activity.defaultModeIndex = 1
                    val userLevel = okhttp3.internal.platform.l.M
                    mode = when (userLevel) {
                        okhttp3.internal.platform.l.N - 2 -> "Distributor"
                        okhttp3.internal.platform.l.N - 1 -> "Super Distributor"
                        else -> "Parent"
                    }
                } else {
                    activity.defaultModeIndex = 2
                    mode = "Admin"
                }

                var bankName = ""
                // bankList is indexed by the spinner position, so the list and the spinner items
                // must stay in the same order. Position 0 skips this block and leaves bankName
                // empty.
                if (activity.bankOptionSpinner.selectedItemPosition > 0) {
                    // paymentModeIndex comes from the item's position field, falling back to its
                    // id when that position is 0.
                    activity.paymentModeIndex = (activity.bankList[activity.bankOptionSpinner.selectedItemPosition] as com.norvalia.BeansLib.SpinnerItem).position.toInt()
                    if (activity.paymentModeIndex == 0) {
                        activity.paymentModeIndex = (activity.bankList[activity.bankOptionSpinner.selectedItemPosition] as com.norvalia.BeansLib.SpinnerItem).id.toInt()
                    }
                    activity.selectedMode = (activity.bankList[activity.bankOptionSpinner.selectedItemPosition] as com.norvalia.BeansLib.SpinnerItem).name

                    bankName = (activity.bankList[activity.bankOptionSpinner.selectedItemPosition] as com.norvalia.BeansLib.SpinnerItem).label
                }
                val bankNo = activity.referenceField.text.toString()
                val remarks = activity.remarksField.text.toString()
                val message: String
                // Modes above position 1 add the Bank No line (from selectedMode) and the Bank
                // Name line. Lower modes show only the recipient, amount, reference and remarks.
                message = if (activity.paymentOptionSpinner.selectedItemPosition > 1) {
                    ("Are you sure you want to send topup request? \nWallet Type : " + "Regular" +
                        "\nRequest To : " + mode +
                        "\nTopup Amount :" + activity.amountField.text.toString() +
                        "\nBank No : " + activity.selectedMode +
                        "\nBank Name : " + bankName +
                        "\nReference No : " + bankNo +
                        "\nRemarks : " + remarks)
                } else {
                    ("Are you sure you want to send topup request? \nWallet Type : " + "Regular" +
                        "\nRequest To : " + mode +
                        "\nTopup Amount :" +
                        activity.amountField.text.toString() +
                        "\nReference No : " + bankNo +
                        "\nRemarks : " + remarks)
                }
                // The confirmation is handed on together with a TopupSubmitListener that carries
                // the reference text read above. The reference is captured at this moment, so
                // later edits to the field do not change it.
                okhttp3.internal.platform.d.T(activity, message,
                    com.pelrelor.merchant.TopupSubmitListener(activity, bankNo))
            }
        }
    }
}
