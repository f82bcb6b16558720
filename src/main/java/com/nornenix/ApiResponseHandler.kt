/*
 * Routes the results of many asynchronous operations back to the screen that started them: string
 * replies from AndroidNetworking and Volley, already parsed JSON objects, network errors, a
 * location fix, search-box typing and a dialog confirmation. Each handler holds a target and an
 * integer code; every callback switches on that code, casts target to the one type that code
 * expects, and updates that screen's fields, views or static lists. Many string replies are cut
 * from the first "{" to the last "}" and parsed, after which the STCODE inside the MRRESP object
 * picks either the success path or showing STMSG as an error. Success paths often fill a static
 * list or field and then start another activity, sometimes finishing the current one. A target of
 * the wrong type for its code makes the cast throw ClassCastException.
 */
package com.nornenix

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvalia.AppController
import com.norvalia.BasePage
import com.norvalia.BeansLib.ContactBean
import com.norvalia.BeansLib.OperatorBean
import com.norvalia.ClickDispatcher
import com.norvalia.HelperLib.DatabaseHelper
import com.norvalia.LogHelper
import com.norvalia.awesomedialoglibrary.interfaces.DialogClickCallback
import com.norvalia.customView.SmartInputField
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.crashlytics.android.Crashlytics
import com.dmgdesignuk.locationutils.easylocationutility.c
import com.example.commonutils.AnimResources
import com.example.commonutils.StringResourceIds
import com.nornenix.BeansLib.CreditCardReportBean
import com.nornenix.BeansLib.ServiceBean
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.nornenix.customEditTextView.NPCustomEditText
import com.nornenix.interface_.JsonResponseListener
import com.solritra.dmrcmnmoneytransfer.BmtDeleteHolder
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionCardAdapter
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientProfile
import com.solritra.dmrcmnmoneytransfer.adapter.MultiViewAdapter
import com.pelrelor.merchant.AEPSSettlement
import com.pelrelor.merchant.AepsReport
import com.pelrelor.merchant.AepsReportList
import com.pelrelor.merchant.AepsTransaction
import com.pelrelor.merchant.BaseActivity
import com.pelrelor.merchant.Beans.CreditcardGeSe
import com.pelrelor.merchant.CF_AddMoney
import com.pelrelor.merchant.CheckOperator
import com.pelrelor.merchant.CreditCardReort
import com.pelrelor.merchant.CreditCardReortInput
import com.pelrelor.merchant.DTHRefresh
import com.pelrelor.merchant.DiscountMatrix
import com.pelrelor.merchant.DthRefreshClickListener
import com.pelrelor.merchant.FNAadharPay
import com.pelrelor.merchant.FinoMATM_Rptinput
import com.pelrelor.merchant.FinoTransaction
import com.pelrelor.merchant.Fino_MatmReport
import com.pelrelor.merchant.HomePage
import com.pelrelor.merchant.Insurance
import com.pelrelor.merchant.MatmReportSearchListener
import com.pelrelor.merchant.MyLedger
import com.pelrelor.merchant.MyLedgerReport
import com.pelrelor.merchant.OtpDialogFragment
import com.pelrelor.merchant.SettlementRequestListener
import com.pelrelor.merchant.UrlLoadWebViewClient
import com.squareup.picasso.Picasso

import `in`.co.eko.ekopay.EkoPayActivity

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback for network, dialog, location and search events; [responseType]
 * selects which screen in [target] the event belongs to.
 */
class ApiResponseHandler(val target : Any, val responseType: Int) : JsonResponseListener,
    StringRequestListener, SearchView.OnQueryTextListener, DialogClickCallback, Response.Listener<String>,
    c, Response.ErrorListener {
    /**
     * Receives every string reply, whether from an AndroidNetworking StringRequestListener or a
     * Volley Response.Listener, since both interfaces declare this same method. The code picks the
     * branch: 27 and 28 are forwarded, four report codes go to the private handlers further down,
     * and any code without its own branch falls into the else branch, which expects an Insurance
     * target. Branches with a try block print a parse exception and then show an error, close the
     * progress dialog, or both.
     */
    override fun onResponse(response: String) {
        when (responseType) {
            // 27 and 28 are the Volley replies of the login OTP request and of the own ledger (MyLedger).
            27, 28 -> onVolleyResponse(response)
            // Self-bank account reply for NPSelfBank. It is read as a flat object with Success and
            // Error keys, not as the MRRESP wrapper, and only when the text starts with "{"; any
            // other reply leaves the screen unchanged, progress dialog included.
            7 -> {
                if (response.startsWith("{")) {
                    val activity = target as NPSelfBank
                    activity.dismissProgressDialog()
                    val mainObject = JSONObject(response)
                    if (mainObject.has("Success")) {
                        // Success counts only when serviceCode is "7" and the Success value is not
                        // the four-letter text "null", which is what getString returns for a JSON
                        // null. Otherwise the Error value is shown, again skipping the text
                        // "null"; for example {"Success":"null","Error":"Invalid IFSC"} shows the
                        // error alert.
                        if (activity.serviceCode.equals("7") && mainObject.getString("Success") != "null") {
                            activity.serviceCode = "7"
                            (activity.getCachedView(ViewIdResources.edt_npifsc) as NPCustomEditText).setText("")
                            (activity.getCachedView(ViewIdResources.edt_npaccountno) as NPCustomEditText).setText("")
                            (activity.getCachedView(ViewIdResources.np_edtbankList) as AutoCompleteTextView).setText(
                                ""
                            )
                            // reload the agent's bank list
                            try {
                                // The reply to this bank-list reload goes to a separate
                                // ResponseDispatcher2 with code 6, not to this handler. A failure
                                // while sending is only printed, and the success alert below is
                                // still shown.
                                activity.callSoapService(
                                    "<REQTYPE>NPWAGABL</REQTYPE>",
                                    "NPWA_GetAgentBankList",
                                    activity,
                                    ResponseDispatcher2(
                                        activity,
                                        6
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            MainActivity.showAlertDialog(
                                DrawableIds.npsuccess,
                                activity,
                                mainObject.getString("Success")
                            )
                        } else {
                            if (mainObject.getString("Error") != "null") {
                                MainActivity.showAlertDialog(
                                    DrawableIds.nperror,
                                    activity,
                                    mainObject.getString("Error")
                                )
                            }
                        }
                    }
                }
            }
            // Starts the AEPS flow for HomePage. The reply may carry text around the JSON, so only
            // the part from the first "{" to the last "}" is parsed; for example
            // xx{"MRRESP":{...}}yy keeps just the braces and what lies between them. If either
            // brace is missing, indexOf or lastIndexOf gives -1, substring throws, and the catch
            // shows the generic error toast. An empty reply does nothing at all.
            25 -> {
                val activity = target as HomePage
                if (response.isNotEmpty()) {
                    try {
                        val jObj =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))

                        val jResp = jObj.getJSONObject("MRRESP")
                        val stCode = jResp.getInt("STCODE")
                        BasePage.dismissProgress()
                        if (stCode == 0) {
                            val jData = jResp.getJSONObject("STMSG")
                            // STMSG is an object only on success; on failure the branch below
                            // reads it as a plain message string. Each bundle value is copied from
                            // one STMSG field, such as secret_key from SK and user_code from UC,
                            // so any missing field makes getString throw before the activity is
                            // started.
                            val ekoActivity = Intent(activity, EkoPayActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("environment", "production")
                            bundle.putString("product", "aeps")
                            bundle.putString("secret_key_timestamp", jData.getString("SKT"))
                            bundle.putString("secret_key", jData.getString("SK"))
                            bundle.putString(
                                "developer_key",
                                jData.getString("DK")
                            )
                            bundle.putString("initiator_id", jData.getString("IID"))
                            bundle.putString(
                                "callback_url",
                                jData.getString("ACBU")
                            )
                            bundle.putString("user_code", jData.getString("UC"))
                            bundle.putString("initiator_logo_url", jData.getString("ILU"))
                            bundle.putString(
                                "partner_name",
                                jData.getString("SN")
                            )
                            bundle.putString("language", jData.getString("LNG"))
                            ekoActivity.putExtras(bundle)
                            // The outcome comes back to HomePage's onActivityResult with
                            // activity.requestId as the request code.
                            activity.startActivityForResult(ekoActivity, activity.requestId)
                        } else {
                            BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, jResp.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.showToastDialog(
                            com.example.commonutils.DrawableIds.error,
                            activity,
                            "Error Occured, Please try again later"
                        )
                    }
                }
            }
            // Shows DTH customer details through the listener's dialog builder and its DTHRefresh
            // screen. The builder's message starts as dthRefresh.lastText and is replaced with the
            // formatted details only on STCODE 0; on any other code the dialog is not shown and
            // STMSG goes to a toast instead.
            21 -> {
                val listener = target as DthRefreshClickListener
                if (response.isNotEmpty()) {
                    try {
                        val jObj =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))

                        val jResp = jObj.getJSONObject("MRRESP")
                        val stCode = jResp.getInt("STCODE")
                        val al = listener.dialogBuilder
                        al.setTitle(StringResourceIds.app_name)
                        al.setIcon(com.example.commonutils.DrawableIds.confirmation)
                        val activity: DTHRefresh = listener.dthRefresh
                        al.setMessage(activity.lastText)
                        if (stCode == 0) {
                            val jData = jResp.getJSONObject("STMSG")
                            // CSTNO, OPR and DESC are stored in serviceTag, errorText and
                            // amountHint and read straight back to build the message. With CSTNO
                            // "12345", OPR "OPR1" and DESC "Active", the message has three lines,
                            // Customer No., Operator and Description, each label followed by a tab
                            // and its value.
                            activity.serviceTag = jData.getString("CSTNO")
                            activity.errorText = jData.getString("OPR")
                            activity.amountHint = jData.getString("DESC")
                            val message =
                                "Customer No. :\t" + activity.serviceTag + "\nOperator :\t" + activity.errorText + "\nDescription :\t" + activity.amountHint
                            al.setMessage(message)
                            al.setNegativeButton(
                                "OK", androidx.biometric.v(this, 12)
                            )
                            al.setCancelable(false)
                            al.show()
                        } else {
                            BasePage.showToastDialog(
                                com.example.commonutils.DrawableIds.error,
                                activity,
                                jResp.getString("STMSG")
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.dismissProgress()
                    }
                }

            }
            // Shows a payment QR code for CF_AddMoney. On STCODE 0 the QR text and order id are
            // stored, the image is drawn if QRCODE is not empty, and the amount input and submit
            // button are hidden in every success case; a failure code leaves the form visible and
            // shows STMSG.
            18 -> {
                val activity = target as CF_AddMoney
                if (response.isNotEmpty()) {
                    try {
                        val jObj =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        val jResp = jObj.getJSONObject("MRRESP")
                        val stCode = jResp.getInt("STCODE")

                        BasePage.dismissProgress()
                        if (stCode == 0) {
                            val jData = jResp.getJSONObject("STMSG")
                            activity.statusText = jData.getString("QRCODE")
                            activity.orderId = jData.getString("ORDERID")
                            // An empty QRCODE leaves the image view as it was. Text that is valid
                            // Base64 but not an image makes decodeByteArray return null, so the
                            // imagenotavailable drawable is shown; text that is not valid Base64
                            // makes Base64.decode throw IllegalArgumentException, which the catch
                            // reports as error_occured.
                            if (activity.statusText != "") {
                                val imageBytes =
                                    Base64.decode(activity.statusText.toByteArray(), Base64.DEFAULT)
                                val decodedImage =
                                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                                if (decodedImage != null)
                                    activity.qrImageView.setImageBitmap(decodedImage)
                                else
                                    activity.qrImageView
                                        .setImageResource(com.example.commonutils.DrawableIds.imagenotavailable)
                            }
                            activity.amountInput.visibility = View.GONE
                            activity.submitButton.visibility = View.GONE
                        } else {
                            BasePage.showToastDialog(
                                com.example.commonutils.DrawableIds.error, activity,
                                jResp.getString("STMSG")
                            )
                        }
                        BasePage.dismissProgress()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.showToastDialog(
                            com.example.commonutils.DrawableIds.error, activity,
                            activity.resources.getString(StringResourceIds.error_occured)
                        )
                        BasePage.dismissProgress()
                    }
                }
            }
            // Sender OTP request reply for DMRCMNBMTSend. The progress dialog is closed before
            // anything is parsed, so every outcome, including an empty reply, ends with it closed;
            // on STCODE 0 OTPREF is kept in otpReference and STMSG is shown as a success.
            15 -> {
                val activity = target as DMRCMNBMTSend
                BasePage.dismissProgress()
                if (response.isNotEmpty()) {
                    try {
                        val jObj =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(activity.logTag, "" + jObj)
                        val jResp = jObj.getJSONObject("MRRESP")
                        val status = jResp.getInt("STCODE")
                        if (status == 0) {
                            // The value is dropped, but the call still throws if STMSG is missing,
                            // which reaches the catch before OTPREF is read.
                            jResp.getString("STMSG")
                            activity.otpReference = jResp.getString("OTPREF")
                            DMRCMNBasePage.showSuccessDialog(
                                activity,
                                jResp.getString("STMSG")
                            )
                        } else {
                            DMRCMNBasePage.showErrorDialog(
                                activity,
                                jResp.getString("STMSG")
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DMRCMNBasePage.showErrorDialog(
                            activity,
                            activity.resources.getString(StringResourceIds.common_error)
                        )
                        // flag goes back to 0 only when parsing fails; a reply with a non-zero
                        // STCODE leaves it unchanged.
                        activity.flag = 0
                    }
                }
            }
            // OTP verification reply for the sender screen, held as second in the ClickDispatcher
            // with the OTP input field as first. STCODE 0 closes the OTP dialog: with otpMode 1 it
            // shows STMSG and calls requestCustomerLogin for the sender's mobile, with any other
            // mode it rebuilds the beneficiary list from STMSG. STCODE 4 opens the KYC dialog for
            // the sender's mobile; other codes show STMSG as an error.
            13 -> {
                val temptarget = target as ClickDispatcher
                val sendPage = temptarget.second as DMRCMNBMTSend
                Log.d(sendPage.logTag, response)
                if (response.isNotEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val jObj = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(sendPage.logTag, "" + jObj)
                        val jResp = jObj.getJSONObject("MRRESP")
                        val status = jResp.getInt("STCODE")
                        if (status == 0) {
                            sendPage.otpDialog.dismiss()
                            if (sendPage.otpMode == 1) {
                                DMRCMNBasePage.showSuccessDialog(
                                    sendPage,
                                    jResp.getString("STMSG")
                                )
                                DMRCMNBMTSend.requestCustomerLogin(
                                    sendPage,
                                    sendPage.senderMobileField.text.toString()
                                )
                            } else {
                                // The shared static list is emptied before parsing, so a reply
                                // whose STMSG is neither an array nor an object holding RNO leaves
                                // it empty and switches the screen to its no-data view.
                                DMRCMNBMTSend.beneficiaries.clear()
                                val stMsg = jResp.get("STMSG")
                                // STMSG may be an array of beneficiary objects or a single object;
                                // both are mapped field by field in the same way, from RNO to
                                // recipientNo through RACNO to accountNumber.
                                if (stMsg is JSONArray) {
                                    val beneficiaryArray = jResp.getJSONArray("STMSG")
                                    for (beneficiaryData in 0 until beneficiaryArray.length()) {
                                        val beneficiary = beneficiaryArray.getJSONObject(beneficiaryData)
                                        val recipientProfile = RecipientProfile()
                                        recipientProfile.recipientNo = beneficiary.getString("RNO")
                                        recipientProfile.recipientId = beneficiary.getString("RID")
                                        recipientProfile.recipientName = beneficiary.getString("RNM")
                                        recipientProfile.mobile = beneficiary.getString("RMNO")
                                        recipientProfile.bankName = beneficiary.getString("RBNM")
                                        recipientProfile.ifsc = beneficiary.getString("RIFSC")
                                        recipientProfile.accountNumber = beneficiary.getString("RACNO")
                                        // The number is not kept, but a missing or non-numeric
                                        // ASTATUS throws here, which stops the loop with the list
                                        // only partly rebuilt and shows the common error.
                                        beneficiary.getInt("ASTATUS")
                                        DMRCMNBMTSend.beneficiaries.add(
                                            recipientProfile
                                        )
                                    }
                                } else if (stMsg is JSONObject) {
                                    val beneficiary = jResp.getJSONObject("STMSG")
                                    // A single object without RNO adds nothing, which counts as an
                                    // empty beneficiary list below.
                                    if (beneficiary.has("RNO")) {
                                        val recipientProfile = RecipientProfile()
                                        recipientProfile.recipientNo = beneficiary.getString("RNO")
                                        recipientProfile.recipientId = beneficiary.getString("RID")
                                        recipientProfile.recipientName = beneficiary.getString("RNM")
                                        recipientProfile.mobile = beneficiary.getString("RMNO")
                                        recipientProfile.bankName = beneficiary.getString("RBNM")
                                        recipientProfile.ifsc = beneficiary.getString("RIFSC")
                                        recipientProfile.accountNumber = beneficiary.getString("RACNO")
                                        beneficiary.getInt("ASTATUS")
                                        DMRCMNBMTSend.beneficiaries.add(
                                            recipientProfile
                                        )
                                    }
                                }
                                (temptarget.first as SmartInputField).setText("")
                                // This message is shown for every STCODE 0 reply outside otpMode
                                // 1, whatever STMSG holds, before the list views are updated.
                                DMRCMNBasePage.showSuccessDialog(
                                    sendPage,
                                    "Beneficiary Deleted Successfully"
                                )
                                if (DMRCMNBMTSend.beneficiaries.isEmpty()) {
                                    sendPage.noDataView.visibility =
                                        View.VISIBLE
                                    sendPage.swipeRefreshLayout.visibility =
                                        View.GONE
                                } else {
                                    // The adapter's items receive a copy of the static list's
                                    // current elements through addAll, so later changes to
                                    // DMRCMNBMTSend.beneficiaries do not show in the list until it
                                    // is refilled. Both adapter variables read the same
                                    // beneficiaryAdapter property.
                                    val adapter: MultiViewAdapter = sendPage.beneficiaryAdapter
                                    adapter.items.clear()
                                    adapter.notifyDataSetChanged()
                                    val refreshedAdapter: MultiViewAdapter = sendPage.beneficiaryAdapter
                                    val list = DMRCMNBMTSend.beneficiaries
                                    refreshedAdapter.items.clear()
                                    refreshedAdapter.items.addAll(list)
                                    refreshedAdapter.notifyDataSetChanged()
                                    sendPage.beneficiaryAdapter.notifyDataSetChanged()
                                }
                            }
                        } else if (status == 4) {
                            DMRCMNBMTSend.showKycDialog(
                                sendPage,
                                sendPage.senderMobileField.text.toString()
                            )
                        } else {
                            DMRCMNBasePage.showErrorDialog(
                                sendPage,
                                jResp.getString("STMSG")
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DMRCMNBasePage.showErrorDialog(
                            sendPage,
                            sendPage.resources.getString(
                                StringResourceIds.common_error
                            )
                        )
                        BasePage.dismissProgress()
                    }
                }

            }
            // Sender verification reply with a BmtDeleteHolder target, whose sendScreen is the
            // DMRCMNBMTSend page. On STCODE 0 it closes the OTP dialog if one is set, shows STMSG,
            // hides the OTP input and resend views, and calls requestCustomerLogin with the
            // sender's mobile; STCODE 4 opens the KYC dialog and other codes show STMSG as an
            // error.
            14 -> {
                val temptarget = target as BmtDeleteHolder
                Log.d(
                    (temptarget.sendScreen).logTag,
                    response
                )
                if (response.isNotEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val jObj = JSONObject(
                            response.substring(
                                response.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )
                        )
                        val jResp = jObj.getJSONObject("MRRESP")
                        val status = jResp.getInt("STCODE")
                        if (status == 0) {
                            // otpDialog is checked for null here, while case 13 dismisses it
                            // without a check.
                            val dialog: AppCompatDialog? = (temptarget.sendScreen).otpDialog
                            if (dialog != null)
                                dialog.dismiss()
                            DMRCMNBasePage.showSuccessDialog(
                                temptarget.sendScreen,
                                jResp.getString("STMSG")
                            )
                            (temptarget.sendScreen).senderOtpInput.visibility = View.GONE
                            (temptarget.sendScreen).resendOtpView.visibility = View.GONE
                            DMRCMNBMTSend.requestCustomerLogin(
                                temptarget.sendScreen,
                                temptarget.sendScreen.senderMobileField.text.toString()
                            )
                        } else if (status == 4) {
                            DMRCMNBMTSend.showKycDialog(
                                temptarget.sendScreen,
                                temptarget.sendScreen.senderMobileField.text.toString()
                            )
                        } else {
                            DMRCMNBasePage.showErrorDialog(
                                temptarget.sendScreen,
                                jResp.getString("STMSG")
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DMRCMNBasePage.showErrorDialog(
                            temptarget.sendScreen,
                            (temptarget.sendScreen).resources.getString(
                                StringResourceIds.common_error
                            )
                        )
                        BasePage.dismissProgress()
                    }
                }
            }
            // Card action reply for TransactionCardAdapter. STMSG is shown as a long toast in the
            // adapter's context whatever STCODE says; the code is read but not compared, so it
            // changes the path only when it is missing or non-numeric, by throwing into the catch.
            12 -> {
                val cardAdapter = target as TransactionCardAdapter
                if (response.isNotEmpty()) {
                    try {
                        val jObj =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d("AppTrace", "" + jObj)

                        val jResp = jObj.getJSONObject("MRRESP")
                        jResp.getInt("STCODE")
                        BasePage.dismissProgress()
                        Toast.makeText(
                            cardAdapter.context,
                            jResp.getString("STMSG"),
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.dismissProgress()
                        DMRCMNBasePage()
                        val context = cardAdapter.context
                        DMRCMNBasePage.showErrorDialog(
                            context,
                            context.resources.getString(StringResourceIds.common_error)
                        )
                    }
                }
            }
            // Fund settlement reply for NPAepsFundsettlemnt, read as a flat Success/Error object
            // like case 7. With defaultPaymentId "9" and a Success other than "null", the amount
            // and account fields are emptied and the payment mode spinner goes back to position 0;
            // no success message is shown. Other replies show Error unless it is the text "null".
            2 -> {
                if (response.startsWith("{")) {
                    val activity = target as NPAepsFundsettlemnt
                    activity.dismissProgressDialog()
                    val mainObject = JSONObject(response)
                    if (mainObject.has("Success")) {
                        if (activity.defaultPaymentId.equals("9")
                            && mainObject.getString("Success") != "null"
                        ) {
                            activity.defaultPaymentId = "9"
                            (activity.findCachedView(ViewIdResources.edt_npsettamt) as NPCustomEditText).setText("")
                            (activity.findCachedView(ViewIdResources.edt_npaccountno) as NPCustomEditText).setText("")
                            (activity.findCachedView(ViewIdResources.sp_nppaymentmode) as Spinner).setSelection(
                                0
                            )
                        } else {
                            if (mainObject.getString("Error") != "null") {
                                val message = mainObject.getString("Error")
                                MainActivity.showAlertDialog(
                                    DrawableIds.nperror,
                                    activity,
                                    message
                                )
                            }
                        }
                    }
                }
            }
            11 -> {
                // Beneficiary delete (DMRDB, from the delete confirmation): STCODE 0 means the
                // customer's OTP went out, and the OTP sheet opens for the recipient number.
                val dispatcher = target as ClickDispatcher
                val send = (dispatcher.second as MultiViewAdapter).host as DMRCMNBMTSend
                // There is no empty-reply check here: progress is closed first, and an empty
                // string makes substring(-1, 0) throw, which shows the common error.
                BasePage.dismissProgress()
                try {
                    val jResp = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        .getJSONObject("MRRESP")
                    if (jResp.getInt("STCODE") == 0) {
                        send.postOrDeleteResponse(dispatcher.first as String, 1, "", ArrayList<Any>())
                    } else {
                        DMRCMNBasePage.showErrorDialog(send, jResp.getString("STMSG"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DMRCMNBasePage.showErrorDialog(send, send.resources.getString(StringResourceIds.common_error))
                }
            }
            // Four report and lookup codes read the same MRRESP layout and are handled by private
            // methods further down, each casting target to its own type.
            19 -> handleOperatorResponse(response)
            17 -> handleAepsReport(response)
            20 -> handleCreditCardReport(response)
            24 -> handleFinoMatmReport(response)
            // Authentication reply for NPAepsFAAuthentication. Replies starting with "{" are read
            // as flat Success/Error objects, other text is shown as it is in an info dialog, and
            // only a Success other than "null" finishes the activity, through the dialog's OK
            // button.
            1 -> {
                val activity = target as NPAepsFAAuthentication
                if (response.startsWith("{")) {
                    activity.dismissProgressDialog()
                    val mainObject = JSONObject(response)
                    if (mainObject.has("Success")) {
                        // Success present but equal to the text "null": the Error text is shown if
                        // the key exists and is not "null"; otherwise no dialog appears, although
                        // the progress dialog has already been closed.
                        if (mainObject.getString("Success") != "null") {
                            val aDialog = AwesomeDialogBuilder(activity)
                            aDialog.setTitle(kotlin.jvm.a.m)
                            aDialog.setMessage(mainObject.getString("Success"))
                            aDialog.setColoredCircle(ColorResources.dialogSuccessBackgroundColor)
                            aDialog.setDialogIconAndColor(DrawableIds.succes, ColorResources.white)
                            aDialog.dialog.setCancelable(true)
                            aDialog.setPositiveButtonText(activity.getString(StringIds.dialog_ok_button))
                            aDialog.setPositiveButtonBackgroundColor(ColorResources.dialogInfoBackgroundColor)
                            aDialog.setPositiveButtonTextColor(ColorResources.white)
                            // Finishing is tied to the OK click, so the screen stays open until
                            // the user confirms; with setCancelable(true), closing the dialog by
                            // back press does not finish it.
                            aDialog.setPositiveButtonClick { activity.finish() }
                            aDialog.show()
                        } else if (mainObject.has("Error") && mainObject.getString("Error") != "null") {
                            val aDialog = AwesomeDialogBuilder(activity)
                            aDialog.setTitle(kotlin.jvm.a.m)
                            aDialog.setMessage(mainObject.getString("Error"))
                            aDialog.setColoredCircle(ColorResources.dialogErrorBackgroundColor)
                            aDialog.setDialogIconAndColor(DrawableIds.ic_dialog_error, ColorResources.white)
                            aDialog.dialog.setCancelable(true)
                            aDialog.setPositiveButtonText(activity.getString(StringIds.dialog_ok_button))
                            aDialog.setPositiveButtonBackgroundColor(ColorResources.dialogErrorBackgroundColor)
                            aDialog.setPositiveButtonTextColor(ColorResources.white)
                            aDialog.setPositiveButtonClick(com.google.firebase.messaging.p(5))
                            aDialog.show()
                        }
                    } else if (mainObject.has("Error")) {
                        if (mainObject.getString("Error") != "null") {
                            val aDialog = AwesomeDialogBuilder(activity)
                            aDialog.setTitle(kotlin.jvm.a.m)
                            aDialog.setMessage(mainObject.getString("Error"))
                            aDialog.setColoredCircle(ColorResources.dialogErrorBackgroundColor)
                            aDialog.setDialogIconAndColor(DrawableIds.ic_dialog_error, ColorResources.white)
                            aDialog.dialog.setCancelable(true)
                            aDialog.setPositiveButtonText(activity.getString(StringIds.dialog_ok_button))
                            aDialog.setPositiveButtonBackgroundColor(ColorResources.dialogErrorBackgroundColor)
                            aDialog.setPositiveButtonTextColor(ColorResources.white)
                            aDialog.setPositiveButtonClick(com.google.firebase.messaging.p(5))
                            aDialog.show()
                        }
                    } else {
                        // Neither key is present: every brace is removed and the remaining JSON
                        // text is shown, so {"msg":"busy"} appears as "msg":"busy".
                        val nwerror = response.replace("{", "").replace("}", "")
                        val aDialog = AwesomeDialogBuilder(activity)
                        aDialog.setTitle(kotlin.jvm.a.m)
                        aDialog.setMessage(nwerror)
                        aDialog.setColoredCircle(ColorResources.dialogInfoBackgroundColor)
                        aDialog.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorResources.white)
                        aDialog.dialog.setCancelable(true)
                        aDialog.setPositiveButtonText(activity.getString(StringIds.dialog_ok_button))
                        aDialog.setPositiveButtonBackgroundColor(ColorResources.dialogInfoBackgroundColor)
                        aDialog.setPositiveButtonTextColor(ColorResources.white)
                        aDialog.setPositiveButtonClick(com.google.firebase.messaging.p(5))
                        aDialog.show()
                    }
                } else {
                    // Replies that do not start with "{" are shown exactly as received, in the
                    // same info style as above.
                    activity.dismissProgressDialog()
                    val aDialog = AwesomeDialogBuilder(activity)
                    aDialog.setTitle(kotlin.jvm.a.m)
                    aDialog.setMessage(response)
                    aDialog.setColoredCircle(ColorResources.dialogInfoBackgroundColor)
                    aDialog.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorResources.white)
                    aDialog.dialog.setCancelable(true)
                    aDialog.setPositiveButtonText(activity.getString(StringIds.dialog_ok_button))
                    aDialog.setPositiveButtonBackgroundColor(ColorResources.dialogInfoBackgroundColor)
                    aDialog.setPositiveButtonTextColor(ColorResources.white)
                    aDialog.setPositiveButtonClick(com.google.firebase.messaging.p(5))
                    aDialog.show()
                }
            }
            else -> {
                // Every code without its own branch arrives here, expecting an Insurance target.
                // On STCODE 0 it posts the credentials from STMSG to APIURL in the Insurance web
                // view; any other code shows STMSG as a toast. The cast sits inside the try, so a
                // wrong target type is printed and only the progress dialog is closed.
                if (response.isNotEmpty()) {
                    try {
                        val jObj =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))

                        val jResp = jObj.getJSONObject("MRRESP")
                        val stCode = jResp.getInt("STCODE")
                        val activity = target as Insurance
                        if (stCode == 0) {
                            val jData = jResp.getJSONObject("STMSG")
                            activity.w_v.isHorizontalScrollBarEnabled = true
                            activity.w_v.isVerticalScrollBarEnabled = true
                            // Scroll bars, JavaScript and the web view client are set before
                            // postUrl, so the first page load already runs with them.
                            activity.w_v.settings.javaScriptEnabled = true
                            activity.w_v.webViewClient =
                                UrlLoadWebViewClient(0)
                            val userName = jData.getString("APIUSERNAME")
                            // The body is the form string username=...&password=...&agentId=...,
                            // each value passed through the same call before joining, and
                            // toByteArray encodes it as UTF-8, Kotlin's default. postUrl sends
                            // those bytes as the body of a POST to APIURL.
                            activity.w_v.postUrl(
                                jData.getString("APIURL"), ("username=" + androidx.activity.t.p(userName) + "&"
                                        + "password=" + androidx.activity.t.p(
                                    jData.getString("APIPASSWORD")
                                ) + "&"
                                        + "agentId=" + androidx.activity.t.p(
                                    jData.getString("APIAGENTID")
                                )).toByteArray()
                            )
                            BasePage.dismissProgress()
                        } else {
                            BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity,
                                jResp.getString("STMSG")
                            )
                            BasePage.dismissProgress()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.dismissProgress()
                    }
                }
            }
        }
    }

    /**
     * Handles the two Volley replies forwarded from onResponse: code 27 completes the OTP login
     * and opens HomePage, while the other code fills the MyLedger list and opens the report. Each
     * branch first cancels still-queued Volley requests carrying its tag, Send_Login or
     * MyLedger_Req.
     */
    private fun onVolleyResponse(response: Any?) {
        when (responseType) {
            27 -> {
                val responseString = response as String?
                val fragment = target as OtpDialogFragment
                Log.d("Response", responseString!!)
                AppController.getInstance().getRequestQueue().cancelAll("Send_Login")
                if (responseString != null && responseString.isNotEmpty()) {
                    try {
                        val jObj = JSONObject(
                            responseString.substring(
                                responseString.indexOf("{"), responseString
                                    .lastIndexOf("}") + 1
                            )
                        )
                        Log.d("jsonObject", "" + jObj)
                        val jResp = jObj.getJSONObject("MRRESP")
                        okhttp3.internal.platform.d.f_2 = jResp.getString("STMSG")
                        val statusCode = jResp.getString("STCODE")
                        okhttp3.internal.platform.d.o_2 = statusCode
                        // STCODE is compared as text here, unlike the numeric checks elsewhere: a
                        // JSON 0 reads as "0" and passes, while "00" counts as a failure.
                        if (statusCode == "0") {
                            BasePage.dismissProgress()
                            val database = DatabaseHelper(fragment.activity)
                            // When the OTPStatus lookup for this MobileNumber returns an empty
                            // cursor, one row is inserted with that number and OtpStatus "0"; an
                            // existing row is left as it is, so repeated logins do not add
                            // duplicates.
                            val cursor = database.queryTable(
                                "OTPStatus",
                                "MobileNumber", okhttp3.internal.platform.d.u, ""
                            )
                            if (cursor != null && cursor.count <= 0) {
                                val mobileNumber = okhttp3.internal.platform.d.u
                                // The helper's database field is switched to the writable handle
                                // before the insert, and that handle is closed straight after it;
                                // the cursor is closed separately just below.
                                database.database = database.writableDatabase
                                val values = ContentValues()
                                values.put("MobileNumber", mobileNumber)
                                values.put("OtpStatus", "0")
                                database.database.insert("OTPStatus", null, values)
                                database.database.close()
                            }
                            cursor!!.close()
                            // HomePage is started with backpage set to "home" on every STCODE 0
                            // reply, whether or not a row was inserted.
                            val myIntent = Intent(fragment.activity, HomePage::class.java)
                            myIntent.putExtra("backpage", "home")
                            fragment.activity.startActivity(myIntent)
                        } else {
                            BasePage.dismissProgress()
                            BasePage.showToastDialog(
                                com.example.commonutils.DrawableIds.error, fragment.activity,
                                okhttp3.internal.platform.d.f_2
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Parse failures are also sent to Crashlytics as non-fatal exceptions
                        // before the inconvinience message is shown.
                        Crashlytics.logException(e)
                        BasePage.dismissProgress()
                        BasePage.showToastDialog(
                            com.example.commonutils.DrawableIds.error, fragment.activity,
                            fragment.activity.resources
                                .getString(StringResourceIds.inconvinience)
                        )
                    }
                }
            }
            else -> {
                // Ledger reply for MyLedger. On STCODE 0 the rows go into a fresh static
                // MyLedger.ledgerList and MyLedgerReport opens for result with request code 23;
                // other codes show STMSG as a toast. There is no empty-reply check, so an empty
                // string fails in substring and lands in the generic catch.
                val responseString = response as String?
                val activity = target as MyLedger
                Log.d("MyLedger", responseString!!)
                AppController.getInstance().getRequestQueue().cancelAll("MyLedger_Req")
                try {

                    val jsonObj = JSONObject(
                        responseString.substring(responseString.indexOf("{"), responseString.lastIndexOf("}")
                                + 1)
                    )
                    Log.d("jsonObject", "" + jsonObj)
                    val jResp = jsonObj.getJSONObject("MRRESP")
                    val statusCode = jResp.getString("STCODE")
                    okhttp3.internal.platform.d.o_2 = statusCode
                    if (statusCode == "0") {
                        // A new list is assigned on each success, so rows from an earlier reply
                        // never mix in. An STMSG that is neither an array nor an object adds no
                        // rows, yet MyLedgerReport still opens with the empty list.
                        MyLedger.ledgerList = ArrayList<Any?>()
                        val stMsg = jResp.get("STMSG")
                        if (stMsg is JSONArray) {
                            val jsonArray = jResp
                                .getJSONArray("STMSG")
                            for (i in 0 until jsonArray.length()) {
                                val jsonChildNode = jsonArray.getJSONObject(i)
                                val ledgerBean = ContactBean()
                                ledgerBean.trnDate = jsonChildNode.getString("TRNDATE")
                                ledgerBean.particulars = jsonChildNode.getString("PARTICULARS")
                                ledgerBean.credit = jsonChildNode.getString("CRAMT")
                                ledgerBean.debit = jsonChildNode.getString("DRAMT")
                                ledgerBean.balance = jsonChildNode.getString("BALANCE")
                                MyLedger.ledgerList.add(ledgerBean)
                            }
                        } else if (stMsg is JSONObject) {
                            val jsonChildNode = jResp
                                .getJSONObject("STMSG")
                            val ledgerBean = ContactBean()
                            ledgerBean.trnDate = jsonChildNode.getString("TRNDATE")
                            ledgerBean.particulars = jsonChildNode.getString("PARTICULARS")
                            ledgerBean.credit = jsonChildNode.getString("CRAMT")
                            ledgerBean.debit = jsonChildNode.getString("DRAMT")
                            ledgerBean.balance = jsonChildNode.getString("BALANCE")
                            MyLedger.ledgerList.add(ledgerBean)
                        } else {
                            okhttp3.internal.platform.d.f_2 = jResp.getString("STMSG")
                        }
                        BasePage.dismissProgress()
                        val myLedgerReport = Intent(activity, MyLedgerReport::class.java)
                        activity.overridePendingTransition(
                            AnimResources.pull_in_right,
                            AnimResources.push_out_left
                        )
                        activity.startActivityForResult(
                            myLedgerReport,
                            23
                        )
                    } else {
                        val message = jResp.getString("STMSG")
                        okhttp3.internal.platform.d.f_2 = message
                        BasePage.showToastDialog(
                            com.example.commonutils.DrawableIds.error, activity,
                            message
                        )
                    }
                    // selectedWallet becomes 1 after both success and failure STCODE replies, but
                    // not when parsing throws.
                    BaseActivity.selectedWallet = 1
                } catch (e: JSONException) {
                    // Both catch blocks close the progress dialog and show the same message; they
                    // differ only in the exception type they catch.
                    BasePage.dismissProgress()
                    e.printStackTrace()
                    BasePage.showToastDialog(
                        com.example.commonutils.DrawableIds.error,
                        activity,
                        "MyLedger  Sorry for the inconvenience. \n Please Try Later"
                    )
                } catch (e: Exception) {
                    BasePage.dismissProgress()
                    e.printStackTrace()
                    BasePage.showToastDialog(
                        com.example.commonutils.DrawableIds.error,
                        activity,
                        "MyLedger  Sorry for the inconvenience. \n Please Try Later"
                    )
                }
            }
        }
    }

    /**
     * Receives AndroidNetworking failures for the same codes as onResponse. Every branch closes a
     * progress dialog, either BasePage's or the screen's own, and every branch except code 21 and
     * unlisted codes then shows an error message on the target screen.
     */
    override fun onError(anError: ANError) {
        when (responseType) {
            12 -> {
                BasePage.dismissProgress()
                // A non-zero errorCode means the server answered with an HTTP status, so the code,
                // body and detail are passed through the nested logging calls; a zero code means
                // no response arrived and only the detail is logged. The user sees the common
                // error either way.
                if (anError.errorCode != 0) {
                    kotlin.jvm.a.a(
                        anError,
                        LogHelper.logErrorBody(
                            anError,
                            LogHelper.logErrorCodeAndReset(
                                anError, StringBuilder("onError errorCode : "), "AppTrace",
                                "onError errorBody : "
                            ), "AppTrace", "onError errorDetail : "
                        ), "AppTrace"
                    )
                } else {
                    LogHelper.logErrorTo("onError errorDetail : ", anError, "AppTrace")
                }
                DMRCMNBasePage()
                // The card adapter target supplies the context for the dialog, as in the matching
                // onResponse branch.
                val context = (target as TransactionCardAdapter).context
                DMRCMNBasePage.showErrorDialog(
                    context,
                    context.resources.getString(
                        StringResourceIds.common_error
                    )
                )
            }
            13 -> {
                val temptarget = target as ClickDispatcher
                if (anError.errorCode != 0) {
                    // second is cast to DMRCMNBMTSend for every log call, so a dispatcher holding
                    // another type throws ClassCastException out of onError.
                    LogHelper.logErrorCode("onError errorCode : ", anError, (temptarget.second as DMRCMNBMTSend).logTag)
                    LogHelper.logErrorBodyTo("onError errorBody : ", anError, (temptarget.second as DMRCMNBMTSend).logTag)
                    LogHelper.logErrorTo("onError errorDetail : ", anError, (temptarget.second as DMRCMNBMTSend).logTag)
                } else {
                    LogHelper.logErrorTo("onError errorDetail : ", anError, (temptarget.second as DMRCMNBMTSend).logTag)
                }
                BasePage.dismissProgress()

                val sendPage = temptarget.second as DMRCMNBMTSend
                DMRCMNBasePage.showErrorDialog(
                    sendPage,
                    sendPage.resources.getString(StringResourceIds.common_error)
                )
            }
            14 -> {
                val temptarget = target as BmtDeleteHolder
                if (anError.errorCode != 0) {
                    LogHelper.logErrorCode("onError errorCode : ", anError, (temptarget.sendScreen).logTag)
                    LogHelper.logErrorBodyTo("onError errorBody : ", anError, (temptarget.sendScreen).logTag)
                    LogHelper.logErrorTo("onError errorDetail : ", anError, (temptarget.sendScreen).logTag)
                } else {
                    LogHelper.logErrorTo(
                        "onError errorDetail : ",
                        anError,
                        (temptarget.sendScreen).logTag
                    )
                }
                BasePage.dismissProgress()

                DMRCMNBasePage.showErrorDialog(
                    temptarget.sendScreen,
                    (temptarget.sendScreen).resources.getString(StringResourceIds.common_error)
                )
            }
            // The detail is appended right after "Anerror" with no space, so a detail of
            // connectionError shows as AnerrorconnectionError.
            7 -> {
                (target as NPSelfBank).dismissProgressDialog()
                MainActivity.showAlertDialog(
                    DrawableIds.nperror,
                    target,
                    "Anerror" + anError.errorDetail
                )
            }
            15 -> {
                BasePage.dismissProgress()
                val activity = target as DMRCMNBMTSend
                if (anError.errorCode != 0) {
                    LogHelper.logErrorCode("onError errorCode : ", anError, activity.logTag)
                    LogHelper.logErrorBodyTo("onError errorBody : ", anError, activity.logTag)
                    LogHelper.logErrorTo("onError errorDetail : ", anError, activity.logTag)
                } else {
                    LogHelper.logErrorTo("onError errorDetail : ", anError, activity.logTag)
                }
                DMRCMNBasePage.showErrorDialog(
                    activity,
                    activity.resources.getString(StringResourceIds.common_error)
                )
                // flag is reset on every network failure for this code, matching the parse-failure
                // path in onResponse.
                activity.flag = 0
            }
            18 -> {
                BasePage.dismissProgress()
                // The raw toString of the ANError is shown to the user, not a resource message.
                BasePage.showToastDialog(
                    com.example.commonutils.DrawableIds.error,
                    target as CF_AddMoney,
                    anError.toString()
                )
            }
            // Logging differs by errorCode, but the user always sees error_occured on the
            // CheckOperator screen.
            19 -> {
                if (anError.errorCode != 0) {
                    LogHelper.logErrorFields(anError, StringBuilder(), "-", "-", "PayUMoneySDK Sample")
                } else {
                    Log.d("PayUMoneySDK Sample", anError.errorDetail)
                }
                BasePage.dismissProgress()
                val activity = target as CheckOperator
                BasePage.showToastDialog(
                    com.example.commonutils.DrawableIds.error, activity,
                    activity.resources.getString(StringResourceIds.error_occured)
                )
            }
            1 -> {
                (target as NPAepsFAAuthentication).dismissProgressDialog()
                MainActivity.showAlertDialog(
                    DrawableIds.nperror,
                    target,
                    "Anerror" + anError.errorDetail
                )
            }
            2 -> {
                (target as NPAepsFundsettlemnt).dismissProgressDialog()
                MainActivity.showAlertDialog(
                    DrawableIds.nperror,
                    target,
                    "Anerror" + anError.errorDetail
                )
            }
            // Network errors for the AEPS report close the progress dialog and show a generic
            // message.
            17 -> {
                BasePage.dismissProgress()
                val report = target as AepsReport
                BasePage.showToastDialog(
                    com.example.commonutils.DrawableIds.error, report,
                    report.resources.getString(StringResourceIds.error_occured)
                )
            }
            // Credit card report failure: logged under AppTrace in more or less detail depending
            // on errorCode, then error_occured is shown on the CreditCardReort screen.
            20 -> {
                if (anError.errorCode != 0) {
                    LogHelper.logErrorDetail(
                        anError,
                        LogHelper.logErrorBody(
                            anError,
                            LogHelper.logErrorCodeAndReset(
                                anError, StringBuilder("onError errorCode : "), "AppTrace",
                                "onError errorBody : "
                            ), "AppTrace", "onError errorDetail : "
                        ), "AppTrace"
                    )
                } else {
                    LogHelper.logErrorDetail(anError, StringBuilder("onError errorDetail : "), "AppTrace")
                }
                BasePage.dismissProgress()
                BasePage.showToastDialog(
                    com.example.commonutils.DrawableIds.error,
                    (target as CreditCardReort),
                    (target as CreditCardReort)
                        .resources.getString(StringResourceIds.error_occured)
                )
            }
            // For the mATM report the progress dialog is closed and a toast is shown.
            24 -> {
                // The screen for the toast comes from the listener's report property, not from
                // target itself.
                val report = (target as MatmReportSearchListener).report
                BasePage.dismissProgress()
                BasePage.showToastDialog(
                    com.example.commonutils.DrawableIds.error, report,
                    report.resources
                        .getString(StringResourceIds.error_occured)
                )
            }
            // The HomePage failure shows a fixed English message rather than a string resource,
            // the same text the onResponse catch uses for this code.
            25 -> {
                if (anError.errorCode != 0) {
                    LogHelper.logErrorDetail(
                        anError,
                        LogHelper.logErrorBody(
                            anError,
                            LogHelper.logErrorCodeAndReset(
                                anError, StringBuilder("onError errorCode : "), "AppTrace",
                                "onError errorBody : "
                            ), "AppTrace", "onError errorDetail : "
                        ), "AppTrace"
                    )
                } else {
                    LogHelper.logErrorDetail(anError, StringBuilder("onError errorDetail : "), "AppTrace")
                }
                BasePage.dismissProgress()
                BasePage.showToastDialog(
                    com.example.commonutils.DrawableIds.error,
                    (target as HomePage),
                    "Error Occured, Please try again later"
                )
            }
            // A failure for the DTH lookup only closes the progress dialog; no message is shown.
            21 -> {
                BasePage.dismissProgress()
            }
            else -> {
                BasePage.dismissProgress()
            }
        }
    }

    /**
     * Receives a location fix for the FNAadharPay screen. Longitude and latitude are stored on the
     * screen as decimal strings, for example 77.2 becomes "77.2", and copied into two static
     * fields before the screen's locationHelper is called; the !! throws NullPointerException if
     * locationHelper has not been set.
     */
    override fun a(location: Location) {
        val longitude = location.getLongitude().toString()
        val activity = target as FNAadharPay
        activity.longitude = longitude
        activity.latitude = location.getLatitude().toString()
        okhttp3.internal.platform.d.V = activity.latitude
        okhttp3.internal.platform.d.W = activity.longitude
        activity.locationHelper!!.d()
    }

    /**
     * Handles replies delivered already parsed, where STCODE and STMSG sit at the top level of
     * json rather than inside MRRESP. Codes 0, 3, 4, 6, 8, 9 and 10 have their own branches, and
     * every other code expects an NP_IPCreditcardReport target.
     */
    override fun onJsonResponse(json: JSONObject) {
        when (responseType) {
            0 -> {
                val defaultFlag = NPAeps.DEFAULT_FLAG
                val aeps = target as NPAeps
                try {
                    if (json.getInt("STCODE") == 0) {
                        // A receipt is built only when STCODE is 0 and STMSG is an object; STCODE
                        // 0 with any other STMSG shape shows STMSG as an error, like a failing
                        // code.
                        if (json.get("STMSG") is JSONObject) {

                            val jsonChildNode = json
                                .getJSONObject("STMSG")

                            val frontText =  jsonChildNode.getString("FRNM").trim()
                            // TRNID and ARNO are trimmed and joined with " | ", so " 123 " and
                            // "A9" give "123 | A9".
                            val backtext =                 jsonChildNode.getString("TRNID").trim() + " | " + (jsonChildNode.getString("ARNO").trim())
                            val middleText =  jsonChildNode.getString("TRNTYP").trim()
                            val middletext =      jsonChildNode.getString("TRNDATE").trim ()

                            val BankName = jsonChildNode.getString("BKNM").trim()
                            val CMOBNO = jsonChildNode.getString("CMOBNO").trim()
                            val UIDVID = jsonChildNode.getString("UIDVID").trim()
                            val BRNO = jsonChildNode.getString("BRNO").trim()

                            val STATUS = jsonChildNode.getString("STATUS").trim().toString()
                            val AMT = jsonChildNode.getString("AMT").trim().toString()
                            val CCF = jsonChildNode.getString("CCF").trim().toString()
                            val TCCF = (jsonChildNode.getString("AMT").toDouble() + jsonChildNode.getString("CCF").toDouble())
                            val total = TCCF.toString()
                            val ABL = jsonChildNode.getString("ABL").trim().toString()

                            aeps.showReceipt(frontText,
                                backtext, middleText, middletext, BankName, CMOBNO, UIDVID, BRNO, STATUS, AMT, CCF, total, ABL

                            )

                        } else {
                            MainActivity.showAlertDialog(
                                DrawableIds.nperror, aeps,
                                json.getString("STMSG")
                            )
                        }
                    } else {
                        MainActivity.showAlertDialog(
                            DrawableIds.nperror, aeps,
                            json.getString("STMSG")
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Profile reply for NPEditeProfile. On STCODE 0 every profile field is copied from
            // STMSG and shown in its input, and the eKYC button is hidden; kycStatus then chooses
            // the layout, and the state spinner is set last. Any exception is only printed,
            // leaving whatever fields were already filled.
            3 -> {
                val defaultFlag = NPEditeProfile.DEFAULT_FLAG
                val profile = target as NPEditeProfile
                try {
                    if (json.getString("STCODE") == "0") {
                        val jsonChildNode = json
                            .getJSONObject("STMSG")
                        profile.firmName =jsonChildNode.getString("FRNM")
                        profile.agentCode =jsonChildNode.getString("AGTCD")
                        profile.agentName =jsonChildNode.getString("AGTNM")
                        profile.mobileNumber =jsonChildNode.getString("MOBNO")
                        profile.address =jsonChildNode.getString("ADD")
                        profile.stateId =jsonChildNode.getString("STTID")
                        profile.city =jsonChildNode.getString("CITY")
                        profile.pinCode =jsonChildNode.getString("PINCD")
                        profile.panNumber =jsonChildNode.getString("PANNO")
                        profile.aadharNumber =jsonChildNode.getString("ADRNO")
                        // The STATUS value is dropped, but a missing key still throws here and
                        // stops the update half way, after the earlier fields are set.
                        jsonChildNode.getString("STATUS")
                        profile.kycStatus =jsonChildNode.getString("KYCST")

                        profile.kycStatusMessage =
                            jsonChildNode.getString("KYCSTMSG")

                        profile.emailId =
                            jsonChildNode.getString("EMLID")

                        profile.panName =
                            jsonChildNode.getString("PANNM")
                        profile.panDob =
                            jsonChildNode.getString("PANDOB")

                        ((profile.findCachedViewById(ViewIdResources.npeditpro_fname)) as NPCustomEditText).setText(
                            profile.firmName)
                        ((profile.findCachedViewById(ViewIdResources.npeditpro_agentname)) as NPCustomEditText).setText(
                            profile.agentName)
                        ((profile.findCachedViewById(ViewIdResources.npeditpro_agentcode)) as NPCustomEditText).setText(
                            profile.agentCode)
                        ((profile.findCachedViewById(ViewIdResources.npeditpro_address1)) as NPCustomEditText).setText(
                            profile.address)
                        ((profile.findCachedViewById(ViewIdResources.npet_walletmobile)) as NPCustomEditText).setText(
                            profile.mobileNumber)
                        ((profile.findCachedViewById(ViewIdResources.edt_nppancard)) as NPCustomEditText).setText(
                            profile.panNumber)
                        ((profile.findCachedViewById(ViewIdResources.edt_npaadharno)) as NPCustomEditText).setText(
                            profile.aadharNumber)
                        ((profile.findCachedViewById(ViewIdResources.edt_nppincode)) as NPCustomEditText).setText(
                            profile.pinCode)
                        ((profile.findCachedViewById(ViewIdResources.npedt_emailiD)) as NPCustomEditText).setText(
                            profile.emailId)
                        ((profile.findCachedViewById(ViewIdResources.npedt_pancardname)) as NPCustomEditText).setText(
                            profile.panName)
                        ((profile.findCachedViewById(ViewIdResources.npedt_dobpan)) as TextView).setText(
                            profile.panDob)
                        ((profile.findCachedViewById(ViewIdResources.npbtn_ekyc)) as Button).setVisibility(View.GONE)

                        // Three layouts: "1" locks the form, "6" only shows again the eKYC button
                        // hidden just above, and any other value shows the KYC and edit buttons
                        // with kycStatusMessage as an error. An empty message is never shown in
                        // either alert.
                        if (profile.kycStatus == "1") {
                            // KYC done: show the message and lock the form
                            if (profile.kycStatusMessage.length > 0) {
                                val msg = profile.kycStatusMessage
                                MainActivity.showAlertDialog(DrawableIds.npsuccess,
                                    profile, msg)
                            }

                            ((profile.findCachedViewById(ViewIdResources.npbtn_kyc)) as Button).setVisibility(View.GONE)
                            ((profile.findCachedViewById(ViewIdResources.btn_npeditpro)) as Button).setVisibility(View.GONE)

                            ((profile.findCachedViewById(ViewIdResources.npeditpro_fname)) as NPCustomEditText).setEnabled(
                                false)
                            ((profile.findCachedViewById(ViewIdResources.npeditpro_agentname)) as NPCustomEditText).setEnabled(
                                false)
                            ((profile.findCachedViewById(ViewIdResources.npeditpro_agentcode)) as NPCustomEditText).setEnabled(
                                false)
                            ((profile.findCachedViewById(ViewIdResources.npeditpro_address1)) as NPCustomEditText).setEnabled(
                                false)
                            ((profile.findCachedViewById(ViewIdResources.npet_walletmobile)) as NPCustomEditText).setEnabled(
                                false)
                            ((profile.findCachedViewById(ViewIdResources.edt_nppancard)) as NPCustomEditText).setEnabled(
                                false)
                            ((profile.findCachedViewById(ViewIdResources.edt_npaadharno)) as NPCustomEditText).setEnabled(
                                false)
                            ((profile.findCachedViewById(ViewIdResources.edt_nppincode)) as NPCustomEditText).setEnabled(
                                false)
                            // In the locked layout the email, PAN name and PAN date of birth views
                            // stay enabled; only the listed inputs and the state spinner are
                            // disabled.
                            profile.stateSpinner.setEnabled(false)
                        } else if (profile.kycStatus == "6") {
                            ((profile.findCachedViewById(ViewIdResources.npbtn_ekyc)) as Button).setVisibility(View.VISIBLE)
                        } else {
                            if (profile.kycStatusMessage.length > 0) {
                                val msg = profile.kycStatusMessage
                                MainActivity.showAlertDialog(DrawableIds.nperror,
                                    profile, msg)
                            }
                            ((profile.findCachedViewById(ViewIdResources.npbtn_kyc)) as Button).setVisibility(
                                View.VISIBLE)
                            ((profile.findCachedViewById(ViewIdResources.btn_npeditpro)) as Button).setVisibility(
                                View.VISIBLE)
                        }

                        // stateId is used directly as the spinner position, so "12" selects item
                        // 12; a non-numeric stateId throws NumberFormatException, caught below
                        // after all fields and buttons have been set.
                        profile.stateSpinner.setSelection(
                            Integer.parseInt(profile.stateId))
                    } else {
                        MainActivity.showAlertDialog(DrawableIds.nperror,
                            profile, json.getString("STMSG"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Credit card payment reply for NPIPCreditCardActivity. On STCODE 0 a success alert is
            // shown and the card number, name, amount and mobile fields are emptied; on any other
            // code the fields keep their values and STMSG is shown as an error.
            4 -> {
                val stCode = json.getInt("STCODE")
                val activity = target as NPIPCreditCardActivity
                if (stCode == 0) {
                    activity.dismissProgressDialog()
                    MainActivity.showAlertDialog(
                        DrawableIds.npsuccess,
                        activity,
                        json.getString("STMSG")
                    )
                    activity.cardNumberField.setText("")
                    activity.nameField.setText("")
                    activity.amountField.setText("")
                    activity.mobileField.setText("")
                } else {
                    activity.dismissProgressDialog()
                    MainActivity.showAlertDialog(
                        DrawableIds.nperror,
                        activity,
                        json.getString("STMSG")
                    )
                }
            }
            // The reply is not read at all: NPReportList returns RESULT_OK with a Sertype extra
            // and finishes as soon as any reply arrives.
            6 -> {
                val defaultMode = NPReportList.defaultMode
                val activity: Activity = target as NPReportList
                val resultIntent = Intent()
                resultIntent.putExtra("Sertype", kotlin.jvm.a.j_2)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            8 -> {
                (target as NPUtilityCategory).onServiceTypesResponse(json)
            }
            // The reply contents are ignored; the NPUtilityService screen is closed through its
            // finishWithResult helper.
            9 -> {
                NPUtilityService.finishWithResult(target as NPUtilityService)
            }
            // Utility transaction report for NPUtilitytransactionReport. A non-zero STCODE shows
            // STMSG and returns; a parse failure on STCODE returns silently. Otherwise the
            // operators list is refilled from STMSG and, if it holds any row, NPSerreport opens
            // with the page name and this screen finishes.
            10 -> {
                val defaultFlag = NPUtilitytransactionReport.DEFAULT_FLAG
                val report = target as NPUtilitytransactionReport
                try {
                    if (json.getInt("STCODE") != 0) {
                        MainActivity.showAlertDialog(
                            DrawableIds.nperror,
                            report,
                            json.getString("STMSG")
                        )
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val operators = report.operators
                try {
                    if (operators.size > 0) {
                        operators.clear()
                    }
                    // An STMSG that is not an array is read as one object; a plain string there
                    // makes getJSONObject throw, caught below with operators already emptied.
                    if (json.get("STMSG") is JSONArray) {
                        val serviceArray = json.getJSONArray("STMSG")
                        for (serviceData in 0 until serviceArray.length()) {
                            val service = serviceArray.getJSONObject(serviceData)
                            val bean = ServiceBean()
                            bean.transactionNo = service.getString("TRNNO")
                            bean.transactionDate = service.getString("TRNDATE")
                            bean.serviceId = service.getString("SERID")
                            bean.providerId = service.getString("PROID")
                            bean.serviceName = service.getString("SERNAME")
                            bean.serviceType = service.getString("SERTYPE")
                            bean.customerNo = service.getString("CUSTNO")
                            bean.amount = service.getString("AMT")
                            bean.operatorId = service.getString("OPRID")
                            bean.statusDescription = service.getString("STTDSC")
                            bean.statusMessage = service.getString("STTMSG")
                            operators.add(bean)
                        }
                    } else {
                        val service = json.getJSONObject("STMSG")
                        val bean = ServiceBean()
                        bean.transactionNo = service.getString("TRNNO")
                        bean.transactionDate = service.getString("TRNDATE")
                        bean.serviceId = service.getString("SERID")
                        bean.providerId = service.getString("PROID")
                        bean.serviceName = service.getString("SERNAME")
                        bean.serviceType = service.getString("SERTYPE")
                        bean.customerNo = service.getString("CUSTNO")
                        bean.amount = service.getString("AMT")
                        bean.operatorId = service.getString("OPRID")
                        bean.statusDescription = service.getString("STTDSC")
                        bean.statusMessage = service.getString("STTMSG")
                        operators.add(bean)
                    }
                    // No rows, for example from an empty STMSG array, means no navigation and no
                    // message; the screen simply stays.
                    if (operators.size > 0) {
                        kotlin.jvm.a.s = operators
                        val `in` = Intent(report, NPSerreport::class.java)
                        `in`.putExtra("page_type", report.pageName)
                        report.startActivity(`in`)
                        report.overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                        report.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
                // Credit card report for NP_IPCreditcardReport, reached by every code without its
                // own branch. The try expression yields whether STMSG is an array; a non-zero
                // STCODE shows STMSG and returns, and any exception returns silently, both before
                // any rows are read.
                val defaultFlag = NP_IPCreditcardReport.DEFAULT_FLAG
                val report = target as NP_IPCreditcardReport
                val isArray = try {
                    report.dismissProgressDialog()
                    if (json.getInt("STCODE") != 0) {
                        MainActivity.showAlertDialog(
                            DrawableIds.nperror,
                            report,
                            json.getString("STMSG")
                        )
                        return
                    }
                    report.dismissProgressDialog()
                    json.get("STMSG") is JSONArray
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Rows are appended to whatever statusArray already holds; it is not cleared
                // first.
                val creditReports = report.statusArray
                try {
                    if (isArray) {
                        val reportArray = json.getJSONArray("STMSG")
                        for (i in 0 until reportArray.length()) {
                            val item = reportArray.getJSONObject(i)
                            val bean = CreditCardReportBean()
                            bean.transactionId = item.getString("TRNID")
                            bean.transactionDate = item.getString("TRNDATE")
                            bean.customerMobile = item.getString("CMOBNO")
                            bean.cardNumber = item.getString("CCN")
                            bean.amount = item.getString("AMT")
                            bean.cardType = item.getString("IFSC")
                            bean.bankReference = item.getString("BRNO")
                            bean.bankName = item.getString("BKNM")
                            bean.status = item.getString("STATUS")
                            bean.statusMessage = item.getString("STATUSMSG")
                            creditReports.add(bean)
                        }
                    } else {
                        val item = json.getJSONObject("STMSG")
                        val bean = CreditCardReportBean()
                        bean.transactionId = item.getString("TRNID")
                        bean.transactionDate = item.getString("TRNDATE")
                        bean.customerMobile = item.getString("CMOBNO")
                        bean.cardNumber = item.getString("CCN")
                        bean.amount = item.getString("AMT")
                        bean.cardType = item.getString("IFSC")
                        bean.bankReference = item.getString("BRNO")
                        bean.bankName = item.getString("BKNM")
                        bean.status = item.getString("STATUS")
                        bean.statusMessage = item.getString("STATUSMSG")
                        creditReports.add(bean)
                    }
                    // Only a non-empty list opens NPCreditReportList, and the current screen is
                    // finished after starting it.
                    if (creditReports.size > 0) {
                        report.dismissProgressDialog()
                        kotlin.jvm.a.u = creditReports
                        report.startActivity(Intent(report, NPCreditReportList::class.java))
                        report.overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                        report.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Handles Volley failures for the DiscountMatrix screen, whatever responseType is. The error
     * is logged and sent to Crashlytics, the progress dialog is closed, and a message chosen by
     * error type is shown as a toast. NoConnectionError is a subclass of NetworkError in Volley,
     * so it must be tested before NetworkError or it would get the generic network text.
     */
    override fun onErrorResponse(error: VolleyError) {
        com.android.volley.VolleyLog.d("DiscountMatrix", "Error: " + error.message)
        Crashlytics.logException(error)
        BasePage.dismissProgress()
        val isTimeout = error is TimeoutError
        val activity = target as DiscountMatrix
        if (isTimeout) {
            val builder = StringBuilder("DiscountMatrix  ")
                .append(activity.resources.getString(StringResourceIds.timeout)).append(" ")
            // Each branch puts one resource string after the "DiscountMatrix  " prefix and passes
            // a second resource id, tryAgain in all but the no-connection branch, which passes
            // checkinternet and adds no first string.
            val message = androidx.browser.trusted.a.f(activity.resources, StringResourceIds.tryAgain, builder)
            BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
        } else if (error is NoConnectionError) {
            val builder = StringBuilder("DiscountMatrix  ")
            val message = androidx.browser.trusted.a.f(activity.resources, StringResourceIds.checkinternet, builder)
            BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
        } else if (error is AuthFailureError) {
            val builder = StringBuilder("DiscountMatrix  ")
                .append(activity.resources.getString(StringResourceIds.networkAuth)).append(" ")
            val message = androidx.browser.trusted.a.f(activity.resources, StringResourceIds.tryAgain, builder)
            BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
        } else if (error is ServerError) {
            val builder = StringBuilder("DiscountMatrix  ")
                .append(activity.resources.getString(StringResourceIds.serverError)).append(" ")
            val message = androidx.browser.trusted.a.f(activity.resources, StringResourceIds.tryAgain, builder)
            BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
        } else if (error is NetworkError) {
            val builder = StringBuilder("DiscountMatrix  ")
                .append(activity.resources.getString(StringResourceIds.networkError)).append(" ")
            val message = androidx.browser.trusted.a.f(activity.resources, StringResourceIds.tryAgain, builder)
            BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
        } else {
            val builder = StringBuilder("DiscountMatrix  ")
                .append(activity.resources.getString(StringResourceIds.error_occured)).append(" ")
            val message = androidx.browser.trusted.a.f(activity.resources, StringResourceIds.tryAgain, builder)
            BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, message)
        }
    }

    /**
     * Filters services from the local table as the user types, for the NPOtherUtilityService
     * screen. Three or more characters run a LIKE search on the service name limited to
     * activity.serType; an emptied box shows serviceList again; one or two characters change
     * nothing. For example, typing "air" matches any name containing air in any ASCII letter case,
     * since SQLite LIKE ignores ASCII case.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        val len = newText.length
        val activity = target as NPOtherUtilityService
        val dbHelper = activity.dbHelper
        if (len >= 3) {
            // c starts as null so the finally block can close it even when rawQuery2 throws before
            // assigning it.
            var c: Cursor? = null
            try {
                // quotes are doubled so the search text stays inside the SQL literal
                c = dbHelper.rawQuery2(
                    "Select * From " + dbHelper.NPOtherserList + " Where " + dbHelper.NPServiceName + " like '%" +
                            newText.replace("'", "''") + "%'AND " + dbHelper.NPServiceType + "=" + activity.serType
                )
                val frameList = ArrayList<ServiceBean>()
                // Every search of three or more characters that finds no row shows this alert
                // again, while the list keeps showing its previous contents.
                if (c != null && c.count > 0) {
                    c.moveToFirst()
                    do {
                        val pid = c.getString(c.getColumnIndex(dbHelper.NPServiceID))
                        val name = c.getString(c.getColumnIndex(dbHelper.NPServiceName))
                        val code = c.getString(c.getColumnIndex(dbHelper.NPSMSCode))
                        val bean = ServiceBean()
                        bean.serviceId = pid
                        bean.serviceName = name
                        bean.serviceCode = code
                        bean.description = c
                            .getString(c.getColumnIndex(dbHelper.NPOpeRemarks))
                        bean.active = c.getInt(c.getColumnIndex(dbHelper.NPUBServices))
                        frameList.add(bean)
                    } while (c.moveToNext())
                    if (frameList.size > 0) {
                        (activity.findCachedView(ViewIdResources.service_not_found) as TextView).setVisibility(View.GONE)
                        // A new adapter is built for each matching search, and the RecyclerView
                        // gets a fresh layout manager and item animator along with it.
                        activity.serviceAdapter = com.cashfree.pg.ui.hidden.checkout.adapter.l(
                            activity,
                            frameList as ArrayList<Any>, activity.pageName
                        )
                        (activity.findCachedView(ViewIdResources.categorylistrv) as RecyclerView).setLayoutManager(
                            LinearLayoutManager(activity)
                        )
                        (activity.findCachedView(ViewIdResources.categorylistrv) as RecyclerView).setItemAnimator(DefaultItemAnimator())
                        (activity.findCachedView(ViewIdResources.categorylistrv) as RecyclerView).setAdapter(
                            activity.serviceAdapter
                        )
                    }
                } else {
                    MainActivity.showAlertDialog(
                        DrawableIds.nperror,
                        activity,
                        "Operator Not Found,Please try after sometime or Invalid Operator Character"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Cursor and helper are both closed after every search of three or more
                // characters, whether it matched, found nothing or threw.
                c?.close()
                dbHelper.close()
            }
        } else if (newText == "") {
            // An empty box restores the full list held in serviceList without touching the
            // database.
            activity.showServices(activity.serviceList)
        }
        // Returning true tells SearchView the change has been handled here.
        return true
    }

    /**
     * Returning false leaves the submit to SearchView's default handling; results come only from
     * onQueryTextChange.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Runs when the settlement confirmation is accepted. It reads amount and account from the
     * SettlementRequestListener and the payment mode and options from the AEPSSettlement screen,
     * builds the ASCR request, wraps it in a SOAP envelope and posts it; the reply is handled by
     * an AgentBankListCallback with code 15. Without a network connection only the checkinternet
     * toast is shown.
     */
    override fun onConfirm() {
        val request = target as SettlementRequestListener
        val activity = request.activity as AEPSSettlement
        val amt = request.amount
        val accNo = request.accountNo
        val paymentMode: String =
            activity.paymentModeSpinner.getSelectedItem()
                .toString()
        // The spinner text picks the PAYMODE code: IMPS gives 5, NEFT 4 and RTGS 13. Any other
        // text leaves toIndex at its previous value.
        when (paymentMode) {
            "IMPS" -> activity.toIndex = 5
            "NEFT" -> activity.toIndex = 4
            "RTGS" -> activity.toIndex = 13
        }
        try {
            if (BasePage.isNetworkConnected(activity)) {
                val strRequest: String
                // STYPE is 1 when the wallet radio button is checked and 2 otherwise. The amount,
                // account number and remarks go through xmlText, while the MOBILENO and SMSPWD
                // values are trimmed of spaces and control characters and inserted unescaped, as
                // are the numeric BID and PAYMODE. For example, amount 500 by NEFT from the wallet
                // gives <STYPE>1</STYPE><SAMOUNT>500</SAMOUNT> and, at the end,
                // <PAYMODE>4</PAYMODE>.
                strRequest = ("<MRREQ><REQTYPE>ASCR</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim { it <= ' ' } + "</MOBILENO><SMSPWD>"
                        + okhttp3.internal.platform.d.h.trim { it <= ' ' } + "</SMSPWD><STYPE>"
                        + (if (activity.walletRadio.isChecked()) 1 else 2) + "</STYPE><SAMOUNT>" + xmlText(amt)
                        + "</SAMOUNT><BID>" + activity.fromIndex + "</BID><ACNO>" + xmlText(accNo)
                        + "</ACNO><REMARKS>" + xmlText(activity
                    .remarksInput.getText().toString()) + "</REMARKS><PAYMODE>"
                        + activity.toIndex + "</PAYMODE></MRREQ>")
                // The request XML is passed to BasePage.buildSoapEnvelope with the name
                // AEPSSettlementConfirmRequest, the same name used as the request tag below.
                val s = BasePage.buildSoapEnvelope(strRequest, "AEPSSettlementConfirmRequest")
                // The progress dialog opens only after the envelope is built, just before posting.
                BasePage.showProgress(activity)
                // Sent as application/soap+xml with HIGH priority and tagged
                // AEPSSettlementConfirmRequest, so the request can be cancelled by that tag.
                AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(s.toByteArray())
                    .setTag("AEPSSettlementConfirmRequest")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(AgentBankListCallback(activity, 15))
            } else {
                val networkError: String = activity.resources.getString(StringResourceIds.checkinternet)
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, networkError)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onErrorIgnored(anError: ANError) {}

    /**
     * This escapes text for inclusion in XML. For example, "A&B" becomes "A&amp;B". A null value
     * becomes the escaped text "null".
     */
    private fun xmlText(value: Any?): String = TextUtils.htmlEncode(value.toString())

    /**
     * Parses the AEPS report reply for the AepsReport screen. A reply without braces or with
     * invalid JSON leaves mainObject null and shows trnnotfound; a failing STCODE shows STMSG. On
     * success every row goes into a fresh static AepsReport.reportItems, and when at least one row
     * was read AepsReportList opens with the service type and page name and this screen finishes.
     */
    private fun handleAepsReport(o1: String) {
        var mainObject: JSONObject?
        try {
            // Same brace trimming as in onResponse; any failure here only sets mainObject to null.
            mainObject = JSONObject(o1.substring(o1.indexOf("{"), o1.lastIndexOf("}") + 1))
        } catch (t: Exception) {
            t.printStackTrace()
            mainObject = null
        }
        val report = target as AepsReport
        if (mainObject != null) {
            try {
                val jResp = mainObject.getJSONObject("MRRESP")
                val stCode = jResp.getInt("STCODE")
                if (stCode == 0) {
                    // A fresh list replaces the old one on each success, so rows from an earlier
                    // reply never mix in.
                    AepsReport.reportItems = ArrayList()
                    if (jResp.get("STMSG") is JSONArray) {
                        val jsonArray = jResp.getJSONArray("STMSG")
                        for (i in 0 until jsonArray.length()) {
                            val jsonChildNode = jsonArray.getJSONObject(i)
                            val transaction = AepsTransaction()
                            transaction.transactionNo = jsonChildNode.getString("TRNNO")
                            transaction.transactionDate = jsonChildNode.getString("TRNDATE")
                            transaction.customerNumber = jsonChildNode.getString("CMN")
                            transaction.referenceNumber = jsonChildNode.getString("RRN")
                            transaction.bankName = jsonChildNode.getString("BKNM")
                            transaction.cardHolderName = jsonChildNode.getString("UDF2")
                            transaction.aadhaarNo = jsonChildNode.getString("UDF1")
                            transaction.accountBalance = jsonChildNode.getString("UDF3")
                            transaction.amount = jsonChildNode.getString("AMT")
                            transaction.transactionType = jsonChildNode.getString("UDF4")
                            transaction.discountPercent = jsonChildNode.getString("DP")
                            transaction.discountAmount = jsonChildNode.getString("DR")
                            transaction.charge = jsonChildNode.getString("CHARGE")
                            transaction.referenceId = jsonChildNode.getString("REF")
                            transaction.statusText = jsonChildNode.getString("STATUSTEXT")
                            AepsReport.reportItems.add(transaction)
                        }
                    } else {
                        val jsonChildNode = jResp.getJSONObject("STMSG")
                        val transaction = AepsTransaction()
                        transaction.transactionNo = jsonChildNode.getString("TRNNO")
                        transaction.transactionDate = jsonChildNode.getString("TRNDATE")
                        transaction.customerNumber = jsonChildNode.getString("CMN")
                        transaction.referenceNumber = jsonChildNode.getString("RRN")
                        transaction.bankName = jsonChildNode.getString("BKNM")
                        transaction.cardHolderName = jsonChildNode.getString("UDF2")
                        transaction.aadhaarNo = jsonChildNode.getString("UDF1")
                        transaction.accountBalance = jsonChildNode.getString("UDF3")
                        transaction.amount = jsonChildNode.getString("AMT")
                        transaction.transactionType = jsonChildNode.getString("UDF4")
                        transaction.discountPercent = jsonChildNode.getString("DP")
                        transaction.discountAmount = jsonChildNode.getString("DR")
                        transaction.charge = jsonChildNode.getString("CHARGE")
                        transaction.referenceId = jsonChildNode.getString("REF")
                        transaction.statusText = jsonChildNode.getString("STATUSTEXT")
                        AepsReport.reportItems.add(transaction)
                    }
                    // An empty STMSG array reads no rows, so nothing opens and no message is
                    // shown; only the final dismissProgress runs.
                    if (AepsReport.reportItems.size > 0) {
                        val reportList = Intent(report, AepsReportList::class.java)
                        reportList.putExtra("sertype", report.serviceType)
                        reportList.putExtra("pagenm", report.pageName)
                        report.overridePendingTransition(
                            AnimResources.pull_in_right,
                            AnimResources.push_out_left
                        )
                        report.startActivity(reportList)
                        report.finish()
                    }
                } else {
                    BasePage.dismissProgress()
                    BasePage.showToastDialog(
                        com.example.commonutils.DrawableIds.error, report,
                        jResp.getString("STMSG")
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                BasePage.dismissProgress()
            }
        } else {
            BasePage.dismissProgress()
            BasePage.showToastDialog(
                com.example.commonutils.DrawableIds.error, report,
                report.resources.getString(StringResourceIds.trnnotfound)
            )
        }
        // Runs on every path, even after AepsReportList has been started.
        BasePage.dismissProgress()
    }

    /**
     * Operator lookup for CheckOperator. On STCODE 0 it reads OPER and CIRC, finds the matching
     * entry in the screen's operator list, loads that operator's logo and shows the two values
     * joined by a comma; any other code shows STMSG. The mobile input is cleared on both outcomes.
     */
    private fun handleOperatorResponse(o1: String) {
        val activity = target as CheckOperator
        if (o1.isNotEmpty()) {
            try {
                val jObj =
                    JSONObject(o1.substring(o1.indexOf("{"), o1.lastIndexOf("}") + 1))
                val jResp = jObj.getJSONObject("MRRESP")
                val stCode = jResp.getInt("STCODE")
                // Read before the branch: on success STMSG is an object and getString returns its
                // JSON text, so this line does not throw on either path.
                val stMsg = jResp.getString("STMSG")
                if (stCode == 0) {
                    val jData = jResp.getJSONObject("STMSG")
                    activity.extraText = jData.getString("OPER")
                    activity.extraKey = jData.getString("CIRC")
                    activity.operatorView.visibility = View.VISIBLE
                    activity.operatorList = ArrayList<Any?>()
                    activity.operatorList = activity.getOperatorList(
                        activity, activity.operatorTypeCode,
                        activity.operatorType
                    )
                    // The two renaming cases run inside the loop but change extraText only on the
                    // first pass, since the renamed values match neither case. Names are compared
                    // with serviceName ignoring case; an empty operator list skips the loop, so
                    // the name is then shown exactly as received.
                    for (i in 0 until activity.operatorList.size) {
                        when (activity.extraText) {
                            "Jio" -> activity.extraText = "RELIANCE JIO"
                            "Airtel" -> activity.extraText = "AIRTEL"
                        }
                        if ((activity.operatorList[i] as OperatorBean).serviceName
                                .equals(activity.extraText, ignoreCase = true)
                        )
                            // When several operators match, the last one wins. When none match,
                            // selectedOperator keeps its previous value.
                            activity.selectedOperator =
                                (activity.operatorList[i] as OperatorBean).operatorId
                    }
                    // The logo address ends in selectedOperator plus ".jpg"; Picasso shows
                    // imagenotavailable while loading and on failure, and fit() scales the image
                    // to the view.
                    val imgURL =
                        "https://www.logo-host.example/Web/Images/companylogo/" + activity.selectedOperator + ".jpg"
                    Picasso.get()
                        .load(imgURL)
                        .fit()
                        .placeholder(com.example.commonutils.DrawableIds.imagenotavailable)
                        .error(com.example.commonutils.DrawableIds.imagenotavailable)
                        .into(activity.operatorImage)
                    activity.operatorName.setText(activity.extraText + "," + activity.extraKey)
                    activity.mobileInput.setText("")
                } else {
                    activity.mobileInput.setText("")
                    BasePage.showToastDialog(com.example.commonutils.DrawableIds.error, activity, stMsg)
                }
                BasePage.dismissProgress()
            } catch (e: Exception) {
                BasePage.dismissProgress()
                e.printStackTrace()
                BasePage.showToastDialog(
                    com.example.commonutils.DrawableIds.error,
                    activity,
                    activity.resources.getString(StringResourceIds.error_occured)
                )
            }
        }
    }

    /**
     * Parses the credit card report reply for CreditCardReort. Missing braces or invalid JSON show
     * trnnotfound, and a failing STCODE shows STMSG. On success the static reportList is emptied
     * and refilled, and CreditCardReortInput opens only when at least one row was read, finishing
     * this screen.
     */
    private fun handleCreditCardReport(o1: String) {
        var mainObject: JSONObject?
        try {
            mainObject = JSONObject(o1.substring(o1.indexOf("{"), o1.lastIndexOf("}") + 1))
        } catch (t: Exception) {
            t.printStackTrace()
            mainObject = null
        }
        BasePage.dismissProgress()
        val activity = target as CreditCardReort
        if (mainObject != null) {
            try {
                val jResp: JSONObject = mainObject.getJSONObject("MRRESP")
                val stCode: Int = jResp.getInt("STCODE")
                if (stCode == 0) {
                    // reportList is a local alias of the static list: the array branch adds
                    // through CreditCardReort.reportList and the object branch through this alias,
                    // both reaching the same list.
                    val reportList = CreditCardReort.reportList
                    if (reportList.size > 0) {
                        reportList.clear()
                    }
                    if (jResp.get("STMSG") is JSONArray) {
                        val jsonArray = jResp.getJSONArray("STMSG")
                        for (i in 0 until jsonArray.length()) {
                            val jsonChildNode: JSONObject = jsonArray.getJSONObject(i)
                            val credit: CreditcardGeSe = CreditcardGeSe()
                            credit.settrndate(jsonChildNode.getString("TRNDATE"))
                            credit.settrnno(jsonChildNode.getString("TRNNO"))
                            credit.setbankrefno(jsonChildNode.getString("BREF"))
                            credit.setcno(jsonChildNode.getString("CNO"))
                            credit.setchname(jsonChildNode.getString("CHNAME"))
                            credit.setmno(jsonChildNode.getString("MNO"))
                            credit.setamount(jsonChildNode.getString("AMT"))
                            credit.setstatus(jsonChildNode.getString("ST"))
                            credit.setsatustmsg(jsonChildNode.getString("STATUSMSG"))
                            credit.setbname(jsonChildNode.getString("BNAME"))
                            CreditCardReort.reportList.add(credit)
                        }
                    } else {
                        val jsonChildNode: JSONObject = jResp.getJSONObject("STMSG")
                        val credit: CreditcardGeSe = CreditcardGeSe()
                        credit.settrndate(jsonChildNode.getString("TRNDATE"))
                        credit.settrnno(jsonChildNode.getString("TRNNO"))
                        credit.setbankrefno(jsonChildNode.getString("BREF"))
                        credit.setcno(jsonChildNode.getString("CNO"))
                        credit.setchname(jsonChildNode.getString("CHNAME"))
                        credit.setmno(jsonChildNode.getString("MNO"))
                        credit.setamount(jsonChildNode.getString("AMT"))
                        credit.setstatus(jsonChildNode.getString("ST"))
                        credit.setsatustmsg(jsonChildNode.getString("STATUSMSG"))
                        credit.setbname(jsonChildNode.getString("BNAME"))
                        reportList.add(credit)
                    }
                    if (!CreditCardReort.reportList.isEmpty()) {
                        val report: Intent = Intent(activity, CreditCardReortInput::class.java)
                        activity.overridePendingTransition(
                            AnimResources.pull_in_right,
                            AnimResources.push_out_left
                        )
                        activity.startActivity(report)
                        activity.finish()
                    }
                } else {
                    BasePage.dismissProgress()
                    BasePage.showToastDialog(
                        com.example.commonutils.DrawableIds.error, activity,
                        jResp.getString("STMSG")
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                BasePage.dismissProgress()
            }
        } else {
            BasePage.dismissProgress()
            BasePage.showToastDialog(
                com.example.commonutils.DrawableIds.error, activity,
                activity.resources.getString(StringResourceIds.trnnotfound)
            )
        }
        BasePage.dismissProgress()
    }

    /**
     * mATM report reply for the screen held in MatmReportSearchListener.report. Unlike the AEPS
     * and credit card handlers, every STCODE 0 opens the next screen with the trnreport string as
     * its tag and finishes the report screen, even when no row was read, because the navigation
     * sits outside the shape checks.
     */
    private fun handleFinoMatmReport(o1: String) {
        val listener = target as MatmReportSearchListener
        if (o1.isNotEmpty()) {
            try {
                val jObj =
                    JSONObject(o1.substring(o1.indexOf("{"), o1.lastIndexOf("}") + 1))
                val jResp = jObj.getJSONObject("MRRESP")
                val stCode = jResp.getInt("STCODE")
                Log.d("AppTrace", jResp.toString())
                if (stCode == 0) {
                    BasePage.dismissProgress()
                    // A fresh static list is assigned before parsing, so an STMSG that is neither
                    // an array nor an object leaves it empty and the next screen still opens.
                    Fino_MatmReport.reportRows = ArrayList<Any?>()
                    val stMsg = jResp.get("STMSG")
                    if (stMsg is JSONArray) {
                        val jsonArray = jResp.getJSONArray("STMSG")
                        for (i in 0 until jsonArray.length()) {
                            val jsonChildNode = jsonArray.getJSONObject(i)
                            val matmReportbean = FinoTransaction()
                            matmReportbean.transactionNo = jsonChildNode.getString("TRNNO")
                            matmReportbean.transactionDate = jsonChildNode.getString("TRNDATE")
                            matmReportbean.mode = jsonChildNode.getString("MODE")
                            matmReportbean.customerNumber = jsonChildNode.getString("CMN")
                            matmReportbean.referenceNumber = jsonChildNode.getString("RRN")
                            matmReportbean.terminalId = jsonChildNode.getString("TID")
                            matmReportbean.chargeDetails = jsonChildNode.getString("CHD")
                            matmReportbean.cardNumber = jsonChildNode.getString("FCN")
                            // FAC, and STATUSMSG further down, are read only to be dropped, but
                            // either missing key still throws and ends in the error_occured toast.
                            jsonChildNode.getString("FAC")
                            matmReportbean.availableBalance = jsonChildNode.getString("ABBAL")
                            matmReportbean.amount = jsonChildNode.getString("AMT")
                            matmReportbean.statusText = jsonChildNode.getString("STATUSTEXT")
                            jsonChildNode.getString("STATUSMSG")
                            matmReportbean.depositAmount = jsonChildNode.getString("DP")
                            matmReportbean.withdrawalAmount = jsonChildNode.getString("DR")
                            Fino_MatmReport.reportRows.add(matmReportbean)
                        }
                    } else if (stMsg is JSONObject) {
                        val jsonChildNode = jResp.getJSONObject("STMSG")
                        val matmReportbean = FinoTransaction()
                        matmReportbean.transactionNo = jsonChildNode.getString("TRNNO")
                        matmReportbean.transactionDate = jsonChildNode.getString("TRNDATE")
                        matmReportbean.mode = jsonChildNode.getString("MODE")
                        matmReportbean.customerNumber = jsonChildNode.getString("CMN")
                        matmReportbean.referenceNumber = jsonChildNode.getString("RRN")
                        matmReportbean.terminalId = jsonChildNode.getString("TID")
                        matmReportbean.chargeDetails = jsonChildNode.getString("CHD")
                        matmReportbean.cardNumber = jsonChildNode.getString("FCN")
                        jsonChildNode.getString("FAC")
                        matmReportbean.availableBalance = jsonChildNode.getString("ABBAL")
                        matmReportbean.amount = jsonChildNode.getString("AMT")
                        matmReportbean.statusText = jsonChildNode.getString("STATUSTEXT")
                        jsonChildNode.getString("STATUSMSG")
                        matmReportbean.depositAmount = jsonChildNode.getString("DP")
                        matmReportbean.withdrawalAmount = jsonChildNode.getString("DR")
                        Fino_MatmReport.reportRows.add(matmReportbean)
                    }
                    val matmreportList =
                        Intent(listener.report, FinoMATM_Rptinput::class.java)
                    matmreportList.putExtra(
                        "tag",
                        listener.report.resources.getString(StringResourceIds.trnreport)
                    )
                    listener.report.overridePendingTransition(
                        AnimResources.pull_in_right,
                        AnimResources.push_out_left
                    )
                    listener.report.startActivity(matmreportList)
                    listener.report.finish()
                } else {
                    BasePage.showToastDialog(
                        com.example.commonutils.DrawableIds.error, listener.report,
                        jResp.getString("STMSG")
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                BasePage.showToastDialog(
                    com.example.commonutils.DrawableIds.error, listener.report,
                    listener.report.resources.getString(StringResourceIds.error_occured)
                )
            }
        }
    }
}
