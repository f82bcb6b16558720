/*
 * Routes network replies and failures for many unrelated screens through one listener object. The
 * constructor takes the screen or click handler as `target` and an integer `action` that picks
 * which branch of each callback runs. `onJsonResponse` serves actions 0 to 11, with a fallback
 * that casts to NP_PaytmUPIActivity. `onResponse` and `onError` serve actions 13 to 25 and fall
 * back to PGSettlement, while `onErrorResponse` serves 21 and 26 and falls back to MyLedger. Each
 * string reply in `onResponse` is cut to its outermost braces, parsed, and read through an MRRESP
 * object whose STCODE chooses success or an error message taken from STMSG. `onVolleyResponse` and
 * the PGSettlement branch store STCODE and STMSG in static fields of `d`, and
 * `handleReportInputResult` later reads those fields.
 */
package com.nornenix

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Spinner
import android.widget.Toast
import com.norvalia.AppController
import com.norvalia.BasePage
import com.norvalia.ClickDispatcher3
import com.norvalia.LogHelper
import com.norvalia.ResponseHandler
import com.norvalia.AdapterLib.DynamicSpinnerAdapter
import com.norvalia.AsyncLib.BalanceRequestTask
import com.norvalia.BeansLib.OperatorBean
import com.norvalia.BeansLib.TransactionBean2
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.crashlytics.android.Crashlytics
import com.nornenix.BeansLib.ServiceBean
import com.nornenix.BeansLib.CodeMessage
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.nornenix.customEditTextView.NPCustomEditText
import com.nornenix.interface_.JsonResponseListener
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipientClickListener
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage
import com.pelrelor.merchant.AEPSSettlement
import com.pelrelor.merchant.AllMenuActivity
import com.pelrelor.merchant.Beans.InsuranceListGeSe
import com.pelrelor.merchant.CF_AddMoney
import com.pelrelor.merchant.CheckOperator
import com.pelrelor.merchant.DTH
import com.pelrelor.merchant.DailyRegistration_Activity
import com.pelrelor.merchant.EnquiryClickListener
import com.pelrelor.merchant.FNAadharPay
import com.pelrelor.merchant.FNAeps
import com.pelrelor.merchant.ForgetPwd
import com.pelrelor.merchant.HomePage
import com.pelrelor.merchant.InsuranceReport
import com.pelrelor.merchant.InsuranceReportList
import com.pelrelor.merchant.MyLedger
import com.pelrelor.merchant.OSerReport
import com.pelrelor.merchant.OtpDialogFragment
import com.pelrelor.merchant.PGSettlement
import com.pelrelor.merchant.ReportInputClickListener
import com.squareup.picasso.Picasso
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import okhttp3.internal.platform.d
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AgentBankListCallback(
    @JvmField val target: Any,
    @JvmField val action: Int
) : JsonResponseListener, StringRequestListener, Response.Listener<String>, Response.ErrorListener {

    // JsonResponseListener
    @Throws(JSONException::class)
    override fun onJsonResponse(jsonObject: JSONObject) {
        // `action` alone selects the branch. Any value outside 0 to 11, including the numbers used
        // by the string callbacks, falls through to the NP_PaytmUPIActivity branch at the end.
        when (action) {
            0 -> {
                val screen = target as NPAepsFAAuthentication
                // The reply body is not read in this branch. When the static value `j_2` equals
                // "6", the screen closes with no result. Otherwise it closes with RESULT_OK and a
                // result intent.
                if (kotlin.jvm.a.j_2 == "6") {
                    screen.finish()
                } else {
                    // The caller reads these two extras in onActivityResult: `firstValue` under
                    // "msg" and the same `j_2` value under "Sertype".
                    val resultIntent = Intent()
                    resultIntent.putExtra("msg", screen.firstValue)
                    resultIntent.putExtra("Sertype", kotlin.jvm.a.j_2)
                    screen.setResult(Activity.RESULT_OK, resultIntent)
                    screen.finish()
                }
            }
            1 -> {
                val screen = target as NPAepsFundsettlemnt
                try {
                    // `getInt` throws a JSONException if STCODE is missing or not numeric. The
                    // catch at the end of this branch only prints it, so the spinner keeps
                    // whatever adapter it had.
                    if (jsonObject.getInt("STCODE") == 0) {
                        // A new list replaces the old one on each reply, so banks from an earlier
                        // reply never pile up with the new ones.
                        screen.bankList = ArrayList<Any?>()
                        var j1: JSONArray? = null
                        var jObj: JSONObject? = null

                        // STMSG may hold an array (several banks) or a single object. Any other
                        // type leaves both locals null, so no entries are added and the spinner
                        // gets an empty list.
                        when (jsonObject["STMSG"]) {
                            is JSONArray -> j1 = jsonObject.getJSONArray("STMSG")
                            is JSONObject -> jObj = jsonObject.getJSONObject("STMSG")
                        }

                        if (j1 != null) {
                            // Runs at least once, so an empty array raises a JSONException
                            var i = 0
                            do {
                                // The "Select" placeholder with code 0 is added only on the first
                                // pass of the array path. An array of three banks therefore yields
                                // four entries (Select plus three), while the single-object path
                                // yields one entry and no placeholder.
                                if (i == 0) {
                                    val mssgsss = CodeMessage().apply {
                                        code = 0
                                        message = "Select"
                                    }
                                    screen.bankList.add(mssgsss)
                                }
                                // Each element must have an integer BKID and a string BKNM. A
                                // missing key throws partway through the loop, and control jumps
                                // to the catch before any adapter is installed.
                                val `object` = j1.getJSONObject(i)
                                val mssgs = CodeMessage().apply {
                                    code = `object`.getInt("BKID")
                                    message = `object`.getString("BKNM")
                                }
                                screen.bankList.add(mssgs)
                                i++
                            } while (i < j1.length())
                        } else if (jObj != null) {
                            val mssgs = CodeMessage().apply {
                                code = jObj.getInt("BKID")
                                message = jObj.getString("BKNM")
                            }
                            screen.bankList.add(mssgs)
                        }

                        if (screen.bankList != null) {
                            // The adapter receives the context, list and row layout in its
                            // constructor, and the same three values are then assigned to its
                            // fields again before it is stored on the screen.
                            val adapter = DynamicSpinnerAdapter(screen, screen.bankList, LayoutIds.np_listview_raw)
                            adapter.layoutResId = LayoutIds.np_listview_raw
                            adapter.context = screen
                            adapter.items = screen.bankList
                            screen.bankListAdapter = adapter
                            // Setting a new adapter on the spinner replaces its items with the
                            // freshly built bankList.
                            val npbanklist = screen.findCachedView(ViewIdResources.sp_npbanklist) as Spinner
                            npbanklist.adapter = screen.bankListAdapter
                        }
                    } else {
                        // A nonzero STCODE means STMSG holds error text, which is shown with the
                        // error icon.
                        val mssg = jsonObject.getString("STMSG")
                        MainActivity.showAlertDialog(DrawableIds.nperror, screen, mssg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val screen = target as NPEditeProfile
                try {
                    // STCODE is compared as text here. `getString` turns a numeric 0 into "0", so
                    // a number and a string in the reply both count as success.
                    if (jsonObject.getString("STCODE") == "0") {
                        // The progress dialog is dismissed on both outcomes before any dialog
                        // appears.
                        screen.dismissProgressDialog()
                        val builder = androidx.appcompat.app.AlertDialog.Builder(screen)
                        builder.setTitle(R.string.app_name)
                        builder.setMessage(jsonObject.getString("STMSG"))
                        // The dialog cannot be cancelled, so only the OK button, handled by
                        // DialogClickListener, closes it.
                        builder.setPositiveButton("OK", DialogClickListener(screen, 0))
                        builder.setCancelable(false)
                        builder.show()
                    } else {
                        screen.dismissProgressDialog()
                        val mssg = jsonObject.getString("STMSG")
                        MainActivity.showAlertDialog(DrawableIds.nperror, screen, mssg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val screen = target as NPHomePage
                // The whole reply is passed to a static method on NPHomePage, which does all the
                // work for this action.
                NPHomePage.processServiceRights(screen, jsonObject)
            }
            4 -> {
                val screen = target as NPHomePage
                // Action 4 ignores the reply and returns the screen's `firstValue` under "msg"
                // with RESULT_OK before finishing.
                val trnlistintet = Intent()
                trnlistintet.putExtra("msg", screen.firstValue)
                screen.setResult(Activity.RESULT_OK, trnlistintet)
                screen.finish()
            }
            5 -> {
                // This read is outside any try, so a missing or non-numeric STCODE escapes
                // `onJsonResponse` as the JSONException it declares with @Throws.
                val status = jsonObject.getInt("STCODE")
                val screen = target as NPIPCreditCardActivity
                if (status == 0) {
                    screen.dismissProgressDialog()
                    // STMSG is saved on the screen before the dialog is built, and the
                    // confirmation text uses that saved value.
                    screen.message = jsonObject.getString("STMSG")
                    val dialog = AwesomeDialogBuilder(screen)
                    dialog.setTitle(kotlin.jvm.a.m)
                    // The confirmation lists the returned card info, then the card number, name,
                    // mobile and amount taken from the screen's current inputs, each on its own
                    // line.
                    dialog.setMessage("Card Info : ${screen.message}\nCard No : ${screen.getCardNumber()}\nName : ${screen.nameField.text}\nMobile No : ${screen.mobileField.text}\nAmount : ${screen.amountField.text}")
                    dialog.setColoredCircle(R.color.dialogInfoBackgroundColor)
                    dialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                    // Unlike the other dialogs in this class, this one can be cancelled, so back
                    // or an outside touch closes it without either button's handler running.
                    dialog.dialog.setCancelable(true)
                    dialog.setPositiveButtonText(screen.getString(R.string.dialog_yes_button))
                    dialog.setNegativeButtonText(screen.getString(R.string.dialog_no_button))
                    dialog.setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                    dialog.setNegativeButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                    dialog.setPositiveButtonTextColor(R.color.white)
                    dialog.setNegativeButtonTextColor(R.color.white)
                    dialog.setPositiveButtonClick(com.google.firebase.messaging.n(screen, 6))
                    dialog.setNegativeButtonClick(com.google.firebase.messaging.p(5))
                    dialog.show()
                } else {
                    screen.dismissProgressDialog()
                    val mssg = jsonObject.getString("STMSG")
                    MainActivity.showAlertDialog(DrawableIds.nperror, screen, mssg)
                }
            }
            6 -> {
                val screen = target as NPOtherUtilitytransactionReport
                // The parsed services go into the NPOtherserList table of the screen's cache
                // database, and the screen then reloads from it.
                val db = screen.cacheDb
                val mlist = ArrayList<ServiceBean>()
                try {
                    if (jsonObject.getInt("STCODE") == 0) {
                        // Each entry needs all eight keys, SERID through REM as strings and UB as
                        // an integer. One missing key sends control to the catch before the table
                        // is touched.
                        if (jsonObject.get("STMSG") is JSONArray) {
                            val j1 = jsonObject.getJSONArray("STMSG")
                            for (i in 0 until j1.length()) {
                                val `object` = j1.getJSONObject(i)
                                val mBean = ServiceBean().apply {
                                    serviceId = `object`.getString("SERID")
                                    operatorId = `object`.getString("OPRID")
                                    serviceMode = `object`.getString("SERMODE")
                                    serviceName = `object`.getString("SERNAME")
                                    serviceType = `object`.getString("SERTYPE")
                                    serviceCode = `object`.getString("SERCODE")
                                    remarks = `object`.getString("REM")
                                    ub = `object`.getInt("UB")
                                }
                                mlist.add(mBean)
                            }
                        } else {
                            val jObj = jsonObject.getJSONObject("STMSG")
                            val mBean = ServiceBean().apply {
                                serviceId = jObj.getString("SERID")
                                operatorId = jObj.getString("OPRID")
                                serviceMode = jObj.getString("SERMODE")
                                serviceName = jObj.getString("SERNAME")
                                serviceType = jObj.getString("SERTYPE")
                                serviceCode = jObj.getString("SERCODE")
                                remarks = jObj.getString("REM")
                                ub = jObj.getInt("UB")
                            }
                            mlist.add(mBean)
                        }

                        // The table is cleared and refilled only when at least one service was
                        // parsed, so older cached rows survive a reply that yields none.
                        if (mlist.size > 0) {
                            db.clearTable(db.NPOtherserList)
                            db.insertServices(db.NPOtherserList, mlist)
                        }
                        // This call runs only on the success path, after the table write.
                        screen.loadCachedRecords()
                    } else {
                        val mssg = jsonObject.getString("STMSG")
                        MainActivity.showAlertDialog(DrawableIds.nperror, screen, mssg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This check runs after the try/catch on every path. After an error reply or a
                // parse failure, an "Empty Data" alert may follow the STMSG alert.
                if (screen.records == null) MainActivity.showAlertDialog(DrawableIds.nperror, screen, "Empty Data")
            }
            7 -> {
                val screen = target as NPSelfBank
                NPSelfBank.parseBankList(screen, jsonObject)
            }
            8 -> {
                val screen = target as NPSettingsList
                NPSettingsList.finishWithResult(screen)
            }
            9 -> {
                val screen = target as NPUtilityCategory
                screen.onServiceTypesResponse(jsonObject)
            }
            10 -> {
                val screen = target as NPUtilityService
                val serType2 = screen.serType
                val db = screen.dbHelper

                // If categories for `serType` already come back from the screen (non-empty), the
                // reply is not read at all, not even an error STCODE. The reply is parsed only
                // when that first call returns nothing.
                val list = if (screen.loadCategories(serType2).size > 0) {
                    screen.loadCategories(serType2)
                } else {
                    // The value of this block becomes `list`. It is the result of `loadCategories`
                    // after the cache write, or null on an error reply or an exception.
                    val mlist = ArrayList<ServiceBean>()
                    try {
                        if (jsonObject.getInt("STCODE") == 0) {
                            if (jsonObject.get("STMSG") is JSONArray) {
                                val j1 = jsonObject.getJSONArray("STMSG")
                                for (i in 0 until j1.length()) {
                                    val `object` = j1.getJSONObject(i)
                                    val mBean = ServiceBean().apply {
                                        serviceId = `object`.getString("SERID")
                                        operatorId = `object`.getString("OPRID")
                                        serviceMode = `object`.getString("SERMODE")
                                        serviceName = `object`.getString("SERNAME")
                                        serviceType = `object`.getString("SERTYPE")
                                        serviceCode = `object`.getString("SERCODE")
                                        remarks = `object`.getString("REM")
                                        ub = `object`.getInt("UB")
                                    }
                                    mlist.add(mBean)
                                }
                            } else {
                                val jObj = jsonObject.getJSONObject("STMSG")
                                val mBean = ServiceBean().apply {
                                    serviceId = jObj.getString("SERID")
                                    operatorId = jObj.getString("OPRID")
                                    serviceMode = jObj.getString("SERMODE")
                                    serviceName = jObj.getString("SERNAME")
                                    serviceType = jObj.getString("SERTYPE")
                                    serviceCode = jObj.getString("SERCODE")
                                    remarks = jObj.getString("REM")
                                    ub = jObj.getInt("UB")
                                }
                                mlist.add(mBean)
                            }

                            // A successful parse replaces the whole NPOperatorList table, not just
                            // the rows for this `serType`.
                            if (mlist.size > 0) {
                                db.clearTable(db.NPOperatorList)
                                db.insertServices(db.NPOperatorList, mlist)
                            }
                            screen.loadCategories(serType2)
                        } else {
                            val mssg = jsonObject.getString("STMSG")
                            MainActivity.showAlertDialog(DrawableIds.nperror, screen, mssg)
                            // Returning null here makes the code below show "Empty Data" right
                            // after the STMSG alert.
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

                // `categories` is assigned before the null check, so a failed reply leaves it null
                // on the screen.
                screen.categories = list
                if (list != null) {
                    screen.showCategories(list)
                } else {
                    MainActivity.showAlertDialog(DrawableIds.nperror, screen, "Empty Data")
                }
            }
            11 -> {
                val screen = target as NPWallet
                // As in action 5, STCODE is read outside a try, so a bad reply escapes as a
                // JSONException.
                if (jsonObject.getInt("STCODE") == 0) {
                    val mssg = jsonObject.getString("STMSG")
                    MainActivity.showAlertDialog(DrawableIds.npsuccess, screen, mssg)
                    // On success, both wallet inputs are cleared and the screen's dialog is
                    // dismissed, after the success alert has been shown.
                    val walletmobile = screen.findCachedView(ViewIdResources.npet_walletmobile) as NPCustomEditText
                    walletmobile.setText("")
                    val walletamount = screen.findCachedView(ViewIdResources.npet_walletamount) as NPCustomEditText
                    walletamount.setText("")
                    val dialog = screen.dialog
                    dialog.dismiss()
                } else {
                    val mssg = jsonObject.getString("STMSG")
                    MainActivity.showAlertDialog(DrawableIds.nperror, screen, mssg)
                }
            }
            else -> {
                // This fallback also receives any `onJsonResponse` call whose action is not 0 to
                // 11, and it always casts to NP_PaytmUPIActivity.
                val status: Int = jsonObject.getInt("STCODE")
                val screen = target as NP_PaytmUPIActivity

                if (status == 0) {
                    screen.dismissProgressDialog()
                    val mssg = jsonObject.getString("STMSG")
                    // The link sits in a Ref.ObjectRef so the Share button's listener can hold it.
                    // For example, STMSG "Created" and LNK "abc" give the message "Created\nabc".
                    val lnk = Ref.ObjectRef<String>()
                    lnk.element = jsonObject.getString("LNK")
                    val alert = mssg + "\n" + lnk.element

                    val builder = AlertDialog.Builder(screen)
                    builder.setMessage(alert)
                        .setTitle(kotlin.jvm.a.m)
                        .setIcon(DrawableIds.npsuccess)
                        .setCancelable(false)
                        .setPositiveButton("Ok", DialogButtonListener(3))
                        .setNegativeButton("Share", DialogActionClickListener(lnk, screen, 0))
                    // The dialog returned by `create()` is not kept. The `show()` call below
                    // builds and shows its own dialog from the same builder.
                    builder.create()
                    builder.setCancelable(false)
                    builder.show()

                    // The customer inputs are cleared only on success, so after a failure the user
                    // can correct them and resend.
                    screen.customerNameET.setText("")
                    screen.customerMobileET.setText("")
                    screen.customerEmailET.setText("")
                } else {
                    screen.dismissProgressDialog()
                    val mssg = jsonObject.getString("STMSG")
                    MainActivity.showAlertDialog(DrawableIds.nperror, screen, mssg)
                }
            }
        }
    }

    /**
     * Android Networking failures arrive here. Most branches log, dismiss the shared progress
     * dialog and show an error, but the exact steps vary by action.
     */
    override fun onError(error: ANError) {
        when (action) {
            13 -> {
                val errorCode = error.errorCode
                val screen = target as DMRCMNAddRecipient
                // A nonzero `errorCode` logs the code, body and detail. Zero logs only the detail.
                // In both cases the screen's `screenTag` is the log tag.
                if (errorCode != 0) {
                    LogHelper.logErrorCode("onError errorCode : ", error, screen.screenTag)
                    LogHelper.logErrorBodyTo("onError errorBody : ", error, screen.screenTag)
                    LogHelper.logErrorTo("onError errorDetail : ", error, screen.screenTag)
                } else LogHelper.logErrorTo("onError errorDetail : ", error, screen.screenTag)

                BasePage.dismissProgress()
                // The user sees the generic common_error text, never the network detail.
                DMRCMNBasePage.showErrorDialog(screen, screen.getResources().getString(com.example.commonutils.StringResourceIds.common_error))
            }
            14 -> {
                val errorCode = error.errorCode
                // Here the target is the click listener, not a screen. The screen is reached
                // through its `recipient` for both logging and the dialog.
                val dmrcmnAddRecipientClickListener = target as DMRCMNAddRecipientClickListener
                if (errorCode != 0) {
                    LogHelper.logErrorCode("onError errorCode : ", error, dmrcmnAddRecipientClickListener.recipient.screenTag)
                    LogHelper.logErrorBodyTo("onError errorBody : ", error, dmrcmnAddRecipientClickListener.recipient.screenTag)
                    LogHelper.logErrorTo("onError errorDetail : ", error, dmrcmnAddRecipientClickListener.recipient.screenTag)
                } else LogHelper.logErrorTo("onError errorDetail : ", error, dmrcmnAddRecipientClickListener.recipient.screenTag)

                BasePage.dismissProgress()
                val recipient = dmrcmnAddRecipientClickListener.recipient
                DMRCMNBasePage.showErrorDialog(recipient, recipient.getResources().getString(com.example.commonutils.StringResourceIds.common_error))
            }
            15 -> {
                // The three helpers are chained: each call's return value is the builder argument
                // of the next. Each call also gets the label text for its part.
                if (error.errorCode != 0) {
                    LogHelper.logErrorDetail(
                        error,
                        LogHelper.logErrorBody(
                            error,
                            LogHelper.logErrorCodeAndReset(error, StringBuilder("onError errorCode : "), "Aarav", "onError errorBody : "),
                            "Aarav",
                            "onError errorDetail : "
                        ),
                        "Aarav"
                    )
                } else {
                    // With a zero `errorCode`, only the detail helper runs, on a new builder.
                    LogHelper.logErrorDetail(error, StringBuilder("onError errorDetail : "), "Aarav")
                }
                val screen = target as AEPSSettlement
                val message = screen.getResources().getString(com.example.commonutils.StringResourceIds.common_error)
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
            }
            16 -> {
                if (error.errorCode != 0) {
                    LogHelper.logErrorDetail(
                        error,
                        LogHelper.logErrorBody(
                            error,
                            LogHelper.logErrorCodeAndReset(error, StringBuilder("onError errorCode : "), "PayUMoneySDK Sample", "onError errorBody : "),
                            "PayUMoneySDK Sample",
                            "onError errorDetail : "
                        ),
                        "PayUMoneySDK Sample"
                    )
                } else {
                    LogHelper.logErrorDetail(error, StringBuilder("onError errorDetail : "), "PayUMoneySDK Sample")
                }
                BasePage.dismissProgress()
                val screen = target as AllMenuActivity
                val message = screen.getResources().getString(com.example.commonutils.StringResourceIds.common_error)
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
            }
            17 -> {
                BasePage.dismissProgress()
                // Action 17 shows the ANError's own `toString()` text rather than a resource
                // string.
                val mssg = error.toString()
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, target as CF_AddMoney, mssg)
            }
            18 -> {
                // Nonzero codes go through `logErrorFields` with an empty builder and "-"
                // separators. Zero codes log only the detail at debug level.
                if (error.errorCode != 0) LogHelper.logErrorFields(error, StringBuilder(), "-", "-", "PayUMoneySDK Sample")
                else Log.d("PayUMoneySDK Sample", error.errorDetail)

                BasePage.dismissProgress()
                val screen = target as CheckOperator
                val mssg = screen.getResources().getString(com.example.commonutils.R.string.error_occured)
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, mssg)
            }
            19 -> {
                val screen = target as DTH
                // The fetched-details text is hidden first, so details from an earlier successful
                // fetch (action 19 in `onResponse`) are not left showing after a failure.
                screen.fetchDetailsText.visibility = View.GONE
                // For the DTH screen, the screen's `serviceCode` is used as the log tag.
                if (error.errorCode != 0) LogHelper.logErrorFields(error, StringBuilder(), "-", "-", screen.serviceCode)
                else Log.d(screen.serviceCode, error.errorDetail)

                BasePage.dismissProgress()
                val mssg = screen.getResources().getString(com.example.commonutils.R.string.error_occured)
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, mssg)
            }
            20 -> {
                // Action 20 logs only when `errorCode` is nonzero. A zero-code failure still
                // dismisses the progress dialog and shows the error.
                if (error.errorCode != 0) Log.d("PayUMoneySDK Sample", error.errorCode.toString() + "-" + error.errorBody + "-" + error.errorDetail)
                BasePage.dismissProgress()
                val screen = target as DailyRegistration_Activity
                val message = screen.getResources().getString(com.example.commonutils.R.string.error_occured)
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
            }
            22 -> {
                if (error.errorCode != 0) Log.d("PayUMoneySDK Sample", error.errorCode.toString() + "-" + error.errorBody + "-" + error.errorDetail)
                else Log.d("PayUMoneySDK Sample", error.errorDetail)

                BasePage.dismissProgress()
                val screen = target as FNAeps
                val message = screen.getResources().getString(com.example.commonutils.R.string.error_occured)
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
            }
            24 -> {
                if (error.errorCode != 0) {
                    LogHelper.logErrorDetail(
                        error,
                        LogHelper.logErrorBody(
                            error,
                            LogHelper.logErrorCodeAndReset(error, StringBuilder("onError errorCode : "), "PayUMoneySDK Sample", "onError errorBody : "),
                            "PayUMoneySDK Sample",
                            "onError errorDetail : "
                        ),
                        "PayUMoneySDK Sample"
                    )
                } else {
                    LogHelper.logErrorDetail(error, StringBuilder("onError errorDetail : "), "PayUMoneySDK Sample")
                }
                BasePage.dismissProgress()
                val screen = target as HomePage
                val message = screen.getResources().getString(com.example.commonutils.StringResourceIds.common_error)
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
            }
            // Action 25 does nothing on failure: no log, no dismissal and no message.
            25 -> {}
            else -> {
                // Any action not listed above, such as 21, 23 or 26 if one reached this method,
                // ends up here and is cast to PGSettlement.
                if (error.errorCode != 0) {
                    LogHelper.logErrorDetail(
                        error,
                        LogHelper.logErrorBody(
                            error,
                            LogHelper.logErrorCodeAndReset(error, StringBuilder("onError errorCode : "), "Aarav", "onError errorBody : "),
                            "Aarav",
                            "onError errorDetail : "
                        ),
                        "Aarav"
                    )
                } else {
                    LogHelper.logErrorDetail(error, StringBuilder("onError errorDetail : "), "Aarav")
                }
                val screen = target as PGSettlement
                val message = screen.getResources().getString(com.example.commonutils.StringResourceIds.common_error)
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
            }
        }
    }

    // Volley ErrorListener
    override fun onErrorResponse(volleyError: VolleyError) {
        // Volley failures arrive here. Each branch reports the failure to Crashlytics, the Volley
        // log or both, dismisses the progress dialog and shows an error chosen by the subclass of
        // VolleyError.
        when (action) {
            21 -> {
                com.android.volley.VolleyLog.d("Enquiry", "Error: " + volleyError.message)
                // Crashlytics records the failure as a non-fatal exception before the user sees
                // anything.
                Crashlytics.logException(volleyError)
                BasePage.dismissProgress()
                val dispatcher = target as EnquiryClickListener
                // The order of checks matters. In Volley, NoConnectionError is a subclass of
                // NetworkError, so it must be tested first or it would get the generic network
                // message.
                if (volleyError is TimeoutError) {
                    val enquiry = dispatcher.enquiry
                    // The builder holds "Enquiry  ", the reason text and a space. It is passed
                    // with the tryAgain resource id to a helper whose result becomes the toast
                    // text.
                    val builder = StringBuilder("Enquiry  ")
                        .append(dispatcher.enquiry.getResources().getString(com.example.commonutils.StringResourceIds.timeout)).append(" ")
                    val mssg = androidx.browser.trusted.a.f(dispatcher.enquiry.getResources(), com.example.commonutils.StringResourceIds.tryAgain, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, enquiry, mssg)
                } else if (volleyError is NoConnectionError) {
                    val enquiry = dispatcher.enquiry
                    // The no-connection case adds no reason text. Its helper call gets the
                    // checkinternet resource instead of tryAgain.
                    val builder = StringBuilder("Enquiry  ")
                    val mssg = androidx.browser.trusted.a.f(dispatcher.enquiry.getResources(), com.example.commonutils.R.string.checkinternet, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, enquiry, mssg)
                } else if (volleyError is AuthFailureError) {
                    val enquiry = dispatcher.enquiry
                    val builder = StringBuilder("Enquiry  ")
                        .append(dispatcher.enquiry.getResources().getString(com.example.commonutils.StringResourceIds.networkAuth)).append(" ")
                    val mssg = androidx.browser.trusted.a.f(dispatcher.enquiry.getResources(), com.example.commonutils.StringResourceIds.tryAgain, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, enquiry, mssg)
                } else if (volleyError is ServerError) {
                    val enquiry = dispatcher.enquiry
                    val builder = StringBuilder("Enquiry  ")
                        .append(dispatcher.enquiry.getResources().getString(com.example.commonutils.StringResourceIds.serverError)).append(" ")
                    val mssg = androidx.browser.trusted.a.f(dispatcher.enquiry.getResources(), com.example.commonutils.StringResourceIds.tryAgain, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, enquiry, mssg)
                } else if (volleyError is NetworkError) {
                    val enquiry = dispatcher.enquiry
                    val builder = StringBuilder("Enquiry  ")
                        .append(dispatcher.enquiry.getResources().getString(com.example.commonutils.StringResourceIds.networkError)).append(" ")
                    val mssg = androidx.browser.trusted.a.f(dispatcher.enquiry.getResources(), com.example.commonutils.StringResourceIds.tryAgain, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, enquiry, mssg)
                } else {
                    // Errors that match none of the listed subclasses use the error_occured text
                    // as the reason.
                    val enquiry = dispatcher.enquiry
                    val builder = StringBuilder("Enquiry  ")
                        .append(dispatcher.enquiry.getResources().getString(com.example.commonutils.R.string.error_occured)).append(" ")
                    val mssg = androidx.browser.trusted.a.f(dispatcher.enquiry.getResources(), com.example.commonutils.StringResourceIds.tryAgain, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, enquiry, mssg)
                }
            }
            26 -> {
                Crashlytics.logException(volleyError)
                BasePage.dismissProgress()
                val df = target as OtpDialogFragment
                // The fragment's host activity supplies both the resources and the context for the
                // toast.
                val activity = df.getActivity()
                val mssg = df.getActivity().getResources().getString(com.example.commonutils.R.string.error_occured)
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, activity, mssg)
            }
            else -> {
                // The fallback uses the same mapping from error type to message as action 21, with
                // a "MyLedger  " prefix and MyLedger as the context.
                com.android.volley.VolleyLog.d("MyLedger", "Error: " + volleyError.message)
                BasePage.dismissProgress()
                val ledger = target as MyLedger
                if (volleyError is TimeoutError) {
                    val builder = StringBuilder("MyLedger  ")
                        .append(ledger.getResources().getString(com.example.commonutils.StringResourceIds.timeout)).append(" ")
                    val mssg = androidx.browser.trusted.a.f(ledger.getResources(), com.example.commonutils.StringResourceIds.tryAgain, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ledger, mssg)
                } else if (volleyError is NoConnectionError) {
                    val builder = StringBuilder("MyLedger  ")
                    val mssg = androidx.browser.trusted.a.f(ledger.getResources(), com.example.commonutils.R.string.checkinternet, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ledger, mssg)
                } else if (volleyError is AuthFailureError) {
                    val builder = StringBuilder("MyLedger  ")
                        .append(ledger.getResources().getString(com.example.commonutils.StringResourceIds.networkAuth)).append(" ")
                    val mssg = androidx.browser.trusted.a.f(ledger.getResources(), com.example.commonutils.StringResourceIds.tryAgain, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ledger, mssg)
                } else if (volleyError is ServerError) {
                    val builder = StringBuilder("MyLedger  ")
                        .append(ledger.getResources().getString(com.example.commonutils.StringResourceIds.serverError)).append(" ")
                    val mssg = androidx.browser.trusted.a.f(ledger.getResources(), com.example.commonutils.StringResourceIds.tryAgain, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ledger, mssg)
                } else if (volleyError is NetworkError) {
                    val builder = StringBuilder("MyLedger  ")
                        .append(ledger.getResources().getString(com.example.commonutils.StringResourceIds.networkError)).append(" ")
                    val mssg = androidx.browser.trusted.a.f(ledger.getResources(), com.example.commonutils.StringResourceIds.tryAgain, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ledger, mssg)
                } else {
                    val builder = StringBuilder("MyLedger  ")
                        .append(ledger.getResources().getString(com.example.commonutils.R.string.error_occured)).append(" ")
                    val mssg = androidx.browser.trusted.a.f(ledger.getResources(), com.example.commonutils.StringResourceIds.tryAgain, builder)
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ledger, mssg)
                }
            }
        }
    }

    // No-op error handler
    private fun ignoreError(error: ANError) {
    }

    // StringRequestListener and Volley Listener
    override fun onResponse(response: String) {
        // Both Android Networking's StringRequestListener and Volley's Response.Listener deliver
        // replies here, so the same action numbers serve both libraries.
        when (action) {
            13 -> {
                val context = target as DMRCMNAddRecipient
                Log.d(context.screenTag, response)
                // An empty reply is skipped completely: the progress dialog stays up and nothing
                // is shown.
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        // The substring keeps only the first '{' through the last '}'. For
                        // example, `xx{"MRRESP":{...}}yy` becomes `{"MRRESP":{...}}`. With no '{',
                        // `indexOf` returns -1, the substring call throws, and the catch shows
                        // common_error.
                        val mainObject = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(context.screenTag, "" + mainObject)
                        val jsonObject = mainObject.getJSONObject("MRRESP")

                        if (jsonObject.getInt("STCODE") == 0) {
                            // The verify bottom sheet is null-checked before `g()` is called on
                            // it, so a success reply also works when no sheet was shown.
                            val bottomDialog = context.verifyBottomDialog
                            if (bottomDialog != null) bottomDialog.g()
                            DMRCMNBasePage.showSuccessDialog(context, jsonObject.getString("STMSG"))
                            // On success the returned RNM fills the recipient name field after the
                            // success dialog is shown.
                            context.recipientNameField.setText(jsonObject.getString("RNM"))
                        } else {
                            DMRCMNBasePage.showErrorDialog(context, jsonObject.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.dismissProgress()
                        DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(com.example.commonutils.StringResourceIds.common_error))
                    }
                }
            }
            14 -> {
                val dmrcmnAddRecipientClickListener = target as DMRCMNAddRecipientClickListener
                Log.d(
                    dmrcmnAddRecipientClickListener.recipient.screenTag,
                    response
                )
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val mainObject = JSONObject(
                            response.substring(
                                response.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )
                        )
                        Log.d(
                            dmrcmnAddRecipientClickListener.recipient.screenTag,
                            "" + mainObject
                        )
                        val jsonObject = mainObject.getJSONObject("MRRESP")

                        if (jsonObject.getInt("STCODE") == 0) {
                            // Success only disables the verify button. The toast shows STMSG
                            // whether the call succeeded or failed.
                            dmrcmnAddRecipientClickListener.recipient.verifyButton.isEnabled =
                                false
                        }
                        Toast.makeText(
                            dmrcmnAddRecipientClickListener.recipient,
                            jsonObject.getString("STMSG"),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } catch (e: Exception) {
                        // The progress dialog was already dismissed at the start of the try, so
                        // this path only shows the error dialog.
                        e.printStackTrace()
                        DMRCMNBasePage.showErrorDialog(
                            dmrcmnAddRecipientClickListener.recipient,
                            dmrcmnAddRecipientClickListener.recipient.getResources()
                                .getString(com.example.commonutils.StringResourceIds.common_error)
                        )
                    }
                }
            }
            15 -> {
                val screen = target as AEPSSettlement
                if (!response.isEmpty()) {
                    try {
                        val obj_root =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        val mainObject = obj_root.getJSONObject("MRRESP")
                        val status = mainObject.getInt("STCODE")

                        BasePage.dismissProgress()
                        Log.d("Aarav", mainObject.toString())
                        if (status == 0) {
                            val STMSG = mainObject.getString("STMSG")
                            BasePage.showToastDialog(com.example.commonutils.R.drawable.success, screen, STMSG)

                            // After a successful settlement the form is reset: the wallet radio is
                            // selected, both amount fields take the new BAL, and the spinners,
                            // index and text inputs return to their start.
                            screen.walletRadio.isSelected = true
                            screen.avAmountInput.setText(mainObject.getString("BAL"))
                            screen.sAmountInput.setText(mainObject.getString("BAL"))
                            screen.bankSpinner.setSelection(0)
                            screen.paymentModeSpinner.setSelection(0)
                            screen.toIndex = 0
                            screen.accountInput.setText("")
                            screen.remarksInput.setText("")

                            try {
                                // A balance refresh starts right after the reset. If it fails to
                                // start, the error is only printed, and the success toast already
                                // shown stays.
                                val balReq = BalanceRequestTask(
                                    screen,
                                    ResponseHandler(screen, 2),
                                    "",
                                    0.0,
                                    0,
                                    "",
                                    "",
                                    "FALSE"
                                )
                                balReq.executeOperation("GetBalance")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            val mssg = mainObject.getString("STMSG")
                            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, mssg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val message = screen.getResources().getString(com.example.commonutils.StringResourceIds.common_error)
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
                    }
                }
            }
            16 -> {
                val screen = target as AllMenuActivity
                Log.d("PayUMoneySDK Sample", response)
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val obj_root =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d("PayUMoneySDK Sample", "" + obj_root)

                        val mainObject = obj_root.getJSONObject("MRRESP")
                        if (mainObject.getInt("STCODE") == 0) {
                            // The values of STMSG and ACCESSTO are not used. The calls still throw
                            // if either key is missing, so a reply without them goes to the catch.
                            mainObject.getString("STMSG")
                            val sessionKey = mainObject.getString("SESSIONID")
                            val accessToken = mainObject.getString("ACCESSKEY")
                            mainObject.getString("ACCESSTO")

                            // An empty SESSIONID or ACCESSKEY stops the launch and shows "Empty
                            // Response".
                            if (sessionKey.isEmpty() || accessToken.isEmpty()) {
                                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, "Empty Response")
                            } else {
                                // NPHomePage opens with the session key, access key, app name,
                                // location values, base address and a colour. Request code 33 lets
                                // the caller's onActivityResult recognise its return.
                                val subActivity = Intent(screen, NPHomePage::class.java)
                                subActivity.putExtra("sesionkey", sessionKey)
                                subActivity.putExtra("app_name", screen.getResources().getString(com.example.commonutils.R.string.app_name))
                                subActivity.putExtra("accesskey", accessToken)
                                subActivity.putExtra("Latitude", d.V)
                                subActivity.putExtra("Longitude", d.W)
                                subActivity.putExtra("Accuracy", d.X_2)
                                subActivity.putExtra("URL", "https://api.rechargehub.example/NPWAPI/")
                                subActivity.putExtra("Colour", "#007DFE")
                                screen.startActivityForResult(subActivity, 33)
                            }
                        } else {
                            val mssg = mainObject.getString("STMSG")
                            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, mssg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val message = screen.getResources().getString(com.example.commonutils.StringResourceIds.common_error)
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
                    }
                }
            }
            17 -> {
                val screen = target as CF_AddMoney
                if (!response.isEmpty()) {
                    try {
                        val obj_root =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        // Only the presence of MRRESP is checked. STCODE is never read, so any
                        // parsable reply containing that key leads to HomePage and closes this
                        // screen.
                        obj_root.getJSONObject("MRRESP")
                        BasePage.dismissProgress()
                        val intent = Intent(screen, HomePage::class.java)
                        intent.putExtra("backpage", "home")
                        screen.startActivity(intent)
                        screen.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val message = screen.getResources().getString(com.example.commonutils.R.string.error_occured)
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
                        BasePage.dismissProgress()
                    }
                }
            }
            18 -> {
                val screen = target as CheckOperator
                if (!response.isEmpty()) {
                    try {
                        val obj_root =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        val mainObject = obj_root.getJSONObject("MRRESP")
                        val status = mainObject.getInt("STCODE")
                        val STMSG = mainObject.getString("STMSG")

                        if (status == 0) {
                            val mssgobj = mainObject.getJSONObject("STMSG")
                            screen.extraText = mssgobj.getString("OPER")
                            screen.operatorView.visibility = View.VISIBLE
                            screen.operatorList = ArrayList<Any?>()
                            screen.operatorList = screen.getOperatorList(screen, screen.operatorTypeCode, screen.operatorType)
                            for (i in 0 until screen.operatorList.size) {
                                // "SUN TV" is renamed "SUN DIRECT" before comparing. The match
                                // ignores case and the last matching operator wins. For example,
                                // OPER "SUN TV" with an entry whose serviceName is "Sun Direct"
                                // selects that entry's operatorId. With no match,
                                // `selectedOperator` keeps its earlier value.
                                if ((screen.extraText == "SUN TV")) {
                                    screen.extraText = "SUN DIRECT"
                                }
                                if ((screen.operatorList[i] as OperatorBean).serviceName
                                        .equals(screen.extraText, ignoreCase = true)
                                ) {
                                    screen.selectedOperator = (screen.operatorList[i] as OperatorBean).operatorId
                                }
                            }
                            // The logo address is built from `selectedOperator`. The same
                            // placeholder image shows while loading and when the load fails.
                            Picasso.get().load("https://www.logohub.example/Web/Images/companylogo/" + screen.selectedOperator + ".jpg")
                                .fit().placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                                .error(com.example.commonutils.R.drawable.imagenotavailable).into(screen.operatorImage)
                            // The operator name shows `extraText` after the rename, and the
                            // customer ID input is cleared for the next lookup.
                            screen.operatorName.text = screen.extraText
                            screen.customerIdInput.setText("")
                        } else {
                            screen.operatorView.visibility = View.GONE
                            screen.customerIdInput.setText("")
                            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, STMSG)
                        }
                        // The progress dialog is dismissed after both outcomes, once the view
                        // changes are done.
                        BasePage.dismissProgress()
                    } catch (e: Exception) {
                        BasePage.dismissProgress()
                        e.printStackTrace()
                        val message = screen.getResources().getString(com.example.commonutils.R.string.error_occured)
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
                    }
                }
            }
            19 -> {
                val screen = target as DTH
                if (!response.isEmpty()) {
                    try {
                        val obj1 = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        val mainObject = obj1.getJSONObject("MRRESP")
                        if (mainObject.getInt("STCODE") == 0) {
                            val jsonObject = mainObject.getJSONObject("STMSG")
                            // AMT fills the amount field. F1 to F6 are joined with newlines, and
                            // all six keys must exist or the catch runs.
                            screen.amountField.setText(jsonObject.getString("AMT"))
                            val msg =
                                jsonObject.getString("F1") + "\n" + jsonObject.getString("F2") + "\n" + jsonObject.getString("F3") +
                                        "\n" + jsonObject.getString("F4") + "\n" + jsonObject.getString("F5") + "\n" + jsonObject.getString("F6")
                            screen.fetchDetailsText.visibility = View.VISIBLE
                            screen.fetchDetailsText.text = "" + msg
                        } else {
                            val mssg = mainObject.getString("STMSG")
                            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, mssg)
                        }
                        BasePage.dismissProgress()
                    } catch (e: Exception) {
                        BasePage.dismissProgress()
                        e.printStackTrace()
                        val message = screen.getResources().getString(com.example.commonutils.R.string.error_occured)
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
                    }
                }
            }
            // Actions 20, 22, 23, 24 and 25 are handled by the private methods below.
            20 -> handleDailyRegistrationResponse(response)
            22 -> handleFnaepsResponse(response)
            23 -> onVolleyResponse(response)
            24 -> handleHomePageResponse(response)
            25 -> handleInsuranceResponse(response)
            else -> {
                // Every unlisted action is treated as PGSettlement.
                val screen = target as PGSettlement
                try {
                    val obj_root =
                        JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    Log.d("jsonObject", "" + obj_root)
                    val mainObject = obj_root.getJSONObject("MRRESP")
                    var bean: TransactionBean2
                    // STCODE is stored as text in the static `o_2` before branching, so
                    // `handleReportInputResult` sees this reply's code later.
                    d.o_2 = mainObject.getString("STCODE")
                    // `dataList` is replaced before the success check, so both outcomes build the
                    // spinner from a fresh list.
                    screen.dataList = ArrayList<Any?>()

                    if (d.o_2 == "0") {
                        screen.dataList = ArrayList<Any?>()
                        val obj = mainObject["STMSG"]
                        // STMSG has three accepted shapes. An array or an object yields bank rows.
                        // Anything else yields one "Select" row, and the text is stored in `f_2`.
                        if (obj is JSONArray) {
                            val jsonArray = mainObject.getJSONArray("STMSG")
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)

                                bean = TransactionBean2()
                                // BANKID goes to `count`, BANKNAME to `status` (the text shown in
                                // the spinner row) and ACNO to `id`. `number` and `message` are
                                // left blank.
                                bean.count = jsonObject.getInt("BANKID")
                                bean.status = jsonObject.getString("BANKNAME")
                                bean.number = ""
                                bean.id = jsonObject.getString("ACNO")
                                bean.message = ""
                                jsonObject.has("UPIID")
                                screen.dataList.add(bean)
                            }
                        } else if (obj is JSONObject) {
                            bean = TransactionBean2()
                            val jsonObject = mainObject.getJSONObject("STMSG")
                            bean.count = jsonObject.getInt("BANKID")
                            bean.status = jsonObject.getString("BANKNAME")
                            bean.number = ""
                            bean.id = jsonObject.getString("ACNO")
                            bean.message = ""
                            jsonObject.has("UPIID")
                            screen.dataList.add(bean)
                        } else {
                            bean = TransactionBean2()
                            bean.count = 0
                            bean.status = "Select"
                            bean.number = ""
                            bean.id = ""
                            bean.message = ""
                            screen.dataList.add(bean)
                            d.f_2 = mainObject.getString("STMSG")
                        }
                        if (screen.dataList != null) {
                            val bindAdapter = DynamicSpinnerAdapter(screen, com.norvalia.R.layout.listview_raw, screen.dataList)
                            screen.bankSpinner.adapter = bindAdapter
                        }
                        BasePage.dismissProgress()
                    } else {
                        // An error reply still gives the spinner one "Select" row, so banks from
                        // an earlier reply are removed. STMSG is saved to `f_2` without any toast.
                        bean = TransactionBean2()
                        bean.count = 0
                        bean.status = "Select"
                        bean.number = ""
                        bean.id = ""
                        bean.message = ""
                        screen.dataList.add(bean)

                        val bindAdapter = DynamicSpinnerAdapter(screen, com.norvalia.R.layout.listview_raw, screen.dataList)
                        screen.bankSpinner.adapter = bindAdapter
                        d.f_2 = mainObject.getString("STMSG")
                        BasePage.dismissProgress()
                    }
                } catch (e: Exception) {
                    BasePage.dismissProgress()
                    e.printStackTrace()
                    // Any parse or key error shows a fixed apology message rather than the reply
                    // text.
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, "AEPSSettlement  Sorry for the inconvenience. \n Please Try Later")
                }
            }
        }
    }

    /**
     * Handles action 24 like action 16, but stores the keys on the HomePage. SESSIONID goes into
     * `accessKey` and ACCESSKEY into `sessionToken`, and these are sent as "sesionkey" and
     * "accesskey". The extras therefore carry the same values as in action 16.
     */
    private fun handleHomePageResponse(response: String) {
        val screen = target as HomePage
        Log.d("PayUMoneySDK Sample", response)
        if (!response.isEmpty()) {
            try {
                BasePage.dismissProgress()
                val mainObject = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                Log.d("PayUMoneySDK Sample", "" + mainObject)
                val jsonObject = mainObject.getJSONObject("MRRESP")
                if (jsonObject.getInt("STCODE") == 0) {
                    // As in action 16, STMSG and ACCESSTO are read only so that a missing key
                    // fails the parse.
                    jsonObject.getString("STMSG")
                    screen.accessKey = jsonObject.getString("SESSIONID")
                    screen.sessionToken = jsonObject.getString("ACCESSKEY")
                    jsonObject.getString("ACCESSTO")

                    // The launch also needs the screen's `statusBarColor` to be non-null already.
                    // This method sets only the two keys.
                    if (screen.accessKey == null || screen.sessionToken == null || screen.statusBarColor == null) {
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, "Empty Response")
                    } else {
                        val subActivity = Intent(screen, NPHomePage::class.java)
                        subActivity.putExtra("sesionkey", screen.accessKey)
                        subActivity.putExtra("app_name", screen.getResources().getString(com.example.commonutils.R.string.app_name))
                        subActivity.putExtra("accesskey", screen.sessionToken)
                        subActivity.putExtra("Latitude", d.V)
                        subActivity.putExtra("Longitude", d.W)
                        subActivity.putExtra("Accuracy", d.X_2)
                        subActivity.putExtra("URL", "https://api.rechargehub.example/NPWAPI/")
                        subActivity.putExtra("Colour", "#007DFE")
                        screen.startActivityForResult(subActivity, 33)
                    }
                } else {
                    val mssg = jsonObject.getString("STMSG")
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, mssg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val message = screen.getResources().getString(com.example.commonutils.StringResourceIds.common_error)
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
            }
        }
    }

    // Volley Listener
    private fun onVolleyResponse(o: Any?) {
        // The Volley path is used only for ForgetPwd (action 23). It assumes a String reply and a
        // target of type ClickDispatcher3 whose target is ForgetPwd.
        val response = o as String
        // The target is a ClickDispatcher3, and the ForgetPwd screen is its own `target`. Both
        // casts must succeed before any handling.
        val forgetPwd = (target as ClickDispatcher3).target as ForgetPwd
        Log.d("ForgetPwd", response)

        // All requests tagged "ForgetPwd_Req" in the app's Volley queue are cancelled before the
        // reply is processed.
        AppController.getInstance().getRequestQueue().cancelAll("ForgetPwd_Req")
        try {
            val obj = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
            Log.d("jsonObject", "" + obj)
            val jsonObject = obj.getJSONObject("MRRESP")
            // STMSG and STCODE go into the static `f_2` and `o_2`, the same fields the
            // PGSettlement branch writes and `handleReportInputResult` reads.
            d.f_2 = jsonObject.getString("STMSG")
            d.o_2 = jsonObject.getString("STCODE")
            if (d.o_2 == "0") {
                BasePage.dismissProgress()
                // On success the message appears in a themed alert whose OK button gets a listener
                // built from this callback.
                val singleAlert = AlertDialog.Builder(forgetPwd, com.example.commonutils.R.style.MyAlertDialogTheme)
                singleAlert.setTitle(com.example.commonutils.R.string.app_name)
                singleAlert.setMessage(d.f_2)
                singleAlert.setPositiveButton("OK", androidx.biometric.v(this, 15))
                singleAlert.show()
            } else BasePage.showToastDialog(com.example.commonutils.R.drawable.error, forgetPwd, d.f_2)
        } catch (e: Exception) {
            BasePage.dismissProgress()
            e.printStackTrace()
            Crashlytics.logException(e)
            val builder = StringBuilder("ForgetPwd ")
            // A parse failure shows the inconvinience resource text after a "ForgetPwd " prefix,
            // and Crashlytics records the exception.
            val mssg = androidx.browser.trusted.a.f(forgetPwd.getResources(), com.example.commonutils.StringResourceIds.inconvinience, builder)
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, forgetPwd, mssg)
        }
    }

    /**
     * Not a network callback. It acts on the static `o_2` and `f_2` written by the last reply
     * handled in `onVolleyResponse` or the PGSettlement branch. "0" opens OSerReport, and any
     * other code shows `f_2` as an error.
     */
    fun handleReportInputResult() {
        val mClickListener = target as ReportInputClickListener

        if (d.o_2 == "0") {
            val intent = Intent(mClickListener.screen, OSerReport::class.java)
            mClickListener.screen.startActivity(intent)
            // The slide animation is applied right after `startActivity`, so it affects the move
            // into OSerReport.
            mClickListener.screen.overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left)
        } else {
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, mClickListener.screen, d.f_2)
        }
    }

    private fun handleDailyRegistrationResponse(response: String) {
        val context = target as DailyRegistration_Activity
        // An empty reply returns before the progress dialog is dismissed.
        if (response.length == 0) return
        BasePage.dismissProgress()
        try {
            val mainObject = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
            val jsonObject = mainObject.getJSONObject("MRRESP")
            val STCODE = jsonObject.getString("STCODE")

            // STCODE is compared as text, so a numeric 0 in the reply also matches.
            if (STCODE.equals("0")) {
                // Registration is sent twice. For example, the first success with `tfasFlag` "1"
                // sets it to "2" and calls `submitDailyRegistration` again. The next success, with
                // "2", goes to the page checks below.
                if ((context.tfasFlag == "1")) {
                    context.tfasFlag = "2"
                    context.submitDailyRegistration()
                } else {
                    // `pageName` is compared with the aeps and adharpay string resources. A match
                    // opens that screen and closes this one. With no match, the user stays here.
                    if ((context.pageName == context.getResources().getString(com.example.commonutils.R.string.aeps))) {
                        context.startActivity(Intent(context, FNAeps::class.java))
                        context.overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left)
                        context.finish()
                    }
                    if ((context.pageName == context.getResources().getString(com.example.commonutils.StringResourceIds.adharpay))) {
                        context.startActivity(Intent(context, FNAadharPay::class.java))
                        context.overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left)
                        context.finish()
                    }
                }
            } else {
                val mssg = jsonObject.getString("STMSG")
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, context, mssg)
            }
            BasePage.dismissProgress()
        } catch (e: Exception) {
            BasePage.dismissProgress()
            e.printStackTrace()
            val message = context.getResources().getString(com.example.commonutils.R.string.error_occured)
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, context, message)
        }
    }

    private fun handleFnaepsResponse(response: String) {
        val screen = target as FNAeps
        // An empty reply returns before the progress dialog is dismissed.
        if (response.length == 0) return
        try {
            val obj1 = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
            val mainObject = obj1.getJSONObject("MRRESP")
            val STCODE = mainObject.getInt("STCODE")
            // STMSG is first read as text. For transaction types "15" and "16" it is read again as
            // an object holding the receipt fields.
            val STMSG = mainObject.getString("STMSG")
            if (STCODE == 0) {
                // For types "15" and "16", a receipt is built from MSG, TRID, TRDATE, RRN and AAB
                // and shown as a success toast. Every other type passes the STMSG text to
                // `loadReceiptHtml`.
                if (screen.transactionType == "15" || screen.transactionType == "16") {
                    val stmsg = mainObject.getJSONObject("STMSG")
                    try {
                        val Msg =
                            "Message :" + stmsg.getString("MSG") + " \nTrn ID :" + stmsg.getString("TRID") + " \nTrn Date :   " + stmsg.getString("TRDATE") + "  \nRRN :  " + stmsg.getString("RRN") + "   \nAccount Bal : " + stmsg.getString("AAB") + " "
                        screen.binding.spTrntype.selectedItemPosition
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.success, screen, Msg)
                        // After the receipt, the whole form resets: inputs are cleared, consents
                        // unchecked, spinners set to 0, stored IDs and amounts zeroed and
                        // `transactionType` emptied. Only the add-money button stays visible.
                        screen.isFirstServiceCheck = true
                        screen.binding.etUid.setText("")
                        screen.binding.etMobile.setText("")
                        screen.binding.etWalletamount.setText("")
                        screen.binding.chkCustomerConsent.isChecked = false
                        screen.binding.spTrntype.setSelection(0)
                        screen.binding.serviceOption.setSelection(0)
                        screen.binding.bankList.setText("")
                        screen.binding.chkAgentConsent.isChecked = false
                        screen.clientId = 0L
                        screen.pidData = ""
                        screen.bankName = ""
                        screen.selectedAmount = 0
                        screen.transactionType = ""
                        screen.binding.npaepsaddmoneyBtn.visibility = View.VISIBLE
                        screen.binding.lltvamtref1.visibility = View.GONE
                        screen.binding.spTrntype.visibility = View.GONE
                        screen.binding.llbank.visibility = View.GONE
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                        val message = screen.getResources().getString(com.example.commonutils.R.string.error_occured)
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
                    }
                } else screen.loadReceiptHtml(STMSG)
            } else {
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, STMSG)
            }
            BasePage.dismissProgress()
        } catch (e: Exception) {
            BasePage.dismissProgress()
            e.printStackTrace()
            val message = screen.getResources().getString(com.example.commonutils.R.string.error_occured)
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, message)
        }
    }

    private fun handleInsuranceResponse(response: String) {
        // Parsing is split out so that a reply that cannot be parsed leaves `obj` null and shows
        // the trnnotfound message rather than a parse error.
        var obj: JSONObject? = null
        try {
            obj = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val screen = target as InsuranceReport

        if (obj != null) {
            try {
                val jsonObject = obj.getJSONObject("MRRESP")
                if (jsonObject.getInt("STCODE") == 0) {
                    // The list is cleared before filling so a repeated search does not append to
                    // earlier results.
                    if (screen.pKeyList.isNotEmpty())
                        screen.pKeyList.clear()
                    val jobj_ReqField = jsonObject["STMSG"]
                    if (jobj_ReqField is JSONArray) {
                        val j1 = jsonObject.getJSONArray("STMSG")
                        for (i in 0 until j1.length()) {
                            val oj1 = j1.getJSONObject(i)
                            // Each record needs all fifteen keys. One missing key ends the parse
                            // in the catch and leaves the list partly filled.
                            val mBean = InsuranceListGeSe().apply {
                                refid = oj1.getString("REFID")
                                pwrefid = oj1.getString("PWREFID")
                                policyno = oj1.getString("POLICYNO")
                                insure = oj1.getString("INSURER")
                                custname = oj1.getString("CUSNM")
                                custmono = oj1.getString("CUSMOB")
                                status = oj1.getString("STATUS")
                                remarks = oj1.getString("REMARKS")
                                trdate = oj1.getString("TRNDATE")
                                nop = oj1.getString("NOP")
                                amount = oj1.getString("AMOUNT")
                                rtdr = oj1.getString("RTDR")
                                rtdn = oj1.getString("RTDN")
                                rttds = oj1.getString("RTTDS")
                                trid = oj1.getString("TRNID")
                            }
                            screen.pKeyList.add(mBean)
                        }
                    } else {
                        val oj1 = jsonObject.getJSONObject("STMSG")
                        val mBean = InsuranceListGeSe().apply {
                            refid = oj1.getString("REFID")
                            pwrefid = oj1.getString("PWREFID")
                            policyno = oj1.getString("POLICYNO")
                            insure = oj1.getString("INSURER")
                            custname = oj1.getString("CUSNM")
                            custmono = oj1.getString("CUSMOB")
                            status = oj1.getString("STATUS")
                            remarks = oj1.getString("REMARKS")
                            trdate = oj1.getString("TRNDATE")
                            nop = oj1.getString("NOP")
                            amount = oj1.getString("AMOUNT")
                            rtdr = oj1.getString("RTDR")
                            rtdn = oj1.getString("RTDN")
                            rttds = oj1.getString("RTTDS")
                            trid = oj1.getString("TRNID")
                        }
                        screen.pKeyList.add(mBean)
                    }

                    // The report list opens only when at least one record was parsed. Records
                    // travel as a parcelable array list under "data", which needs
                    // InsuranceListGeSe to be Parcelable.
                    if (screen.pKeyList.isNotEmpty()) {
                        val intent = Intent(screen, InsuranceReportList::class.java)
                        intent.putParcelableArrayListExtra("data", screen.pKeyList as ArrayList<InsuranceListGeSe>)
                        screen.overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left)
                        screen.startActivity(intent)
                        screen.finish()
                    }
                } else {
                    BasePage.dismissProgress()
                    val mssg = jsonObject.getString("STMSG")
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, mssg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                BasePage.dismissProgress()
            }
        } else {
            BasePage.dismissProgress()
            val mssg = screen.getResources().getString(com.example.commonutils.StringResourceIds.trnnotfound)
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, screen, mssg)
        }
        // This final dismissal runs on every path, including success, where the only earlier
        // dismissal happens inside the error branches.
        BasePage.dismissProgress()
    }
}
