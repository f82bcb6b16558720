/*
 * Drives every button on the AEPS screen through a single listener class, where the mode given at
 * construction picks the action. Modes 0 and 7 open consent dialogs, and modes 1 to 5 plus the
 * fallback fill in preset amounts. Mode 6 checks uid, mobile and bank list, then reveals the
 * transaction section. Mode 8 starts fingerprint or face capture, and mode 9 validates everything
 * and shows a confirmation dialog. Mode 10 puts the form back to its first state. All modes share
 * state through fields on NPAeps, such as walletAmount, requestCount, pendingData, appId,
 * customerPidData and sessionToken, so mode 9 passes only after the values it checks have been
 * filled in.
 */
package com.nornenix

import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.norvalia.LogHelper
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.nornenix.customEditTextView.NPCustomEditText
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random

/**
 * mode is fixed for the life of the instance, so each view needs its own listener object; any mode
 * not matched below, including negative values, fills in the _500 amount string.
 */
class AepsClickListener(val aepsScreen: NPAeps, val mode: Int) : View.OnClickListener {
    /**
     * The clicked view v2 is never read; only mode decides what happens.
     */
    override fun onClick(v2: View) {
        when (mode) {
            0 -> {
                val DEFAULT_FLAG = NPAeps.DEFAULT_FLAG
                // Mode 0 opens the consent dialog with the agent text, and mode 7 calls the same
                // method with the customer text.
                aepsScreen.showAgentConstDialog(aepsScreen.getString(StringIds.npagent_consnt))
            }

            // Modes 1 to 5 overwrite whatever the amount field holds, and mode numbers do not
            // follow amount order: 1 sets _1500 while 2 sets _1000.
            1 -> aepsScreen.walletAmount!!.setText(aepsScreen.resources.getString(StringIds._1500))
            2 -> aepsScreen.walletAmount!!.setText(aepsScreen.resources.getString(StringIds._1000))
            3 -> aepsScreen.walletAmount!!.setText(aepsScreen.resources.getString(StringIds._2000))
            4 -> aepsScreen.walletAmount!!.setText(aepsScreen.resources.getString(StringIds._3000))
            5 -> aepsScreen.walletAmount!!.setText(aepsScreen.resources.getString(StringIds._5000))
            6 -> {
                val DEFAULT_FLAG = NPAeps.DEFAULT_FLAG
                // The checks run in order, and the first failure shows an alert, moves focus to
                // the faulty field and skips all later checks.
                if ((aepsScreen.findCachedViewById(ViewIdResources.npet_uid) as NPCustomEditText).text.toString().length == 0) {
                    val strMsg = aepsScreen.resources.getString(StringIds.plsenteraaharno)
                    MainActivity.showAlertDialog(DrawableIds.nperror, aepsScreen, strMsg)
                    (aepsScreen.findCachedViewById(ViewIdResources.npet_uid) as NPCustomEditText).requestFocus()
                } else if ((aepsScreen.findCachedViewById(ViewIdResources.npet_mobile) as NPCustomEditText).text.toString().length == 0 || (aepsScreen.findCachedViewById(
                        ViewIdResources.npet_mobile
                    ) as NPCustomEditText).text.toString().length != 10
                ) {
                    // Any mobile length other than exactly 10 characters fails, including an empty
                    // field.
                    val strMsg2 = aepsScreen.resources.getString(StringIds.plsentermobileno)
                    MainActivity.showAlertDialog(DrawableIds.nperror, aepsScreen, strMsg2)
                    (aepsScreen.findCachedViewById(ViewIdResources.npet_mobile) as NPCustomEditText).requestFocus()
                } else if (aepsScreen.bankList.size == 0) {
                    // An empty bankList blocks this step, and focus goes to the service option
                    // spinner instead of a bank field.
                    MainActivity.showAlertDialog(
                        DrawableIds.nperror,
                        aepsScreen,
                        "Bank List is Not Found Please Try After Some time"
                    )
                    (aepsScreen.findCachedViewById(ViewIdResources.npserviceOption) as Spinner).requestFocus()
                } else {
                    try {
                        // A visibility of 8 is View.GONE, so this block runs only while the bank
                        // section is hidden; once it is set to 0 (VISIBLE), later clicks in this
                        // mode change nothing.
                        if ((aepsScreen.findCachedViewById(ViewIdResources.llbank) as LinearLayout).getVisibility() == 8 && aepsScreen.bankList.size > 0) {
                            (aepsScreen.findCachedViewById(ViewIdResources.npaepsaddmoney_btn) as Button).visibility = View.GONE
                            (aepsScreen.findCachedViewById(ViewIdResources.buttonConfirm) as Button).visibility = View.VISIBLE
                            (aepsScreen.findCachedViewById(ViewIdResources.sp_trntype) as Spinner).visibility = View.VISIBLE
                            (aepsScreen.findCachedViewById(ViewIdResources.llbank) as LinearLayout).visibility = 0
                            (aepsScreen.findCachedViewById(ViewIdResources.sp_trntype) as Spinner).setSelection(0)
                            // The spinner was just set to position 0, so when it has items this
                            // branch runs, labelling the action Cash Withdraw and showing the
                            // amount field and both amount rows.
                            if ((aepsScreen.findCachedViewById(ViewIdResources.sp_trntype) as Spinner).selectedItemPosition == 0) {
                                (aepsScreen.findCachedViewById(ViewIdResources.txnaction) as TextView).text =
                                    "Cash Withdraw"
                                aepsScreen.walletAmount!!.visibility = View.VISIBLE
                                (aepsScreen.findCachedViewById(ViewIdResources.lltvamtref1) as LinearLayout).visibility =
                                    View.VISIBLE
                                (aepsScreen.findCachedViewById(ViewIdResources.lltvamtref2) as LinearLayout).visibility =
                                    View.VISIBLE
                                // sessionToken becomes "2", the same value mode 10 restores on
                                // reset.
                                aepsScreen.sessionToken = "2"
                            }
                        }
                    } catch (e: Exception) {
                        // A failed cast or lookup is only printed, and views changed before the
                        // failure keep their new visibility.
                        e.printStackTrace()
                    }
                }
            }

            7 -> {
                val DEFAULT_FLAG = NPAeps.DEFAULT_FLAG
                aepsScreen.showAgentConstDialog(aepsScreen.getString(StringIds.npcust_consnt))
            }

            8 -> {
                val DEFAULT_FLAG = NPAeps.DEFAULT_FLAG
                try {
                    (aepsScreen.findCachedViewById(ViewIdResources.buttoncustcap) as TextView).background =
                        ContextCompat.getDrawable(aepsScreen, DrawableIds.np_edittext_yellbackground)
                    // kycTypeSpinner position 0 takes the fingerprint path through the RD service;
                    // any other position takes the face capture path.
                    if (aepsScreen.kycTypeSpinner.selectedItemPosition == 0) {
                        // Device type position 0 counts as nothing selected.
                        if ((aepsScreen.findCachedViewById(ViewIdResources.npserviceOption) as Spinner).selectedItemPosition == 0) {
                            MainActivity.showAlertDialog(DrawableIds.nperror, aepsScreen, "Please Select Device Type")
                            (aepsScreen.findCachedViewById(ViewIdResources.npserviceOption) as Spinner).requestFocus()
                        } else {
                            // The INFO action is sent only to rdServicePackage, and its result
                            // returns to aepsScreen under the discoveryRequest code.
                            val intent = Intent("in.gov.uidai.rdservice.fp.INFO")
                            intent.setPackage(aepsScreen.rdServicePackage)
                            aepsScreen.startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    "Select app for fingerprint capture"
                                ), aepsScreen.discoveryRequest
                            )
                        }
                    } else {
                        val intent2 = Intent("in.gov.uidai.rdservice.face.CAPTURE")
                        intent2.setPackage("in.gov.uidai.facerd")
                        val random = Random(System.nanoTime())
                        (random.nextInt(90000000) + 10000000).toString()
                        try {
                            val digest = MessageDigest.getInstance("SHA256")
                            Base64.encodeToString(digest.digest("1000PYNNN".toByteArray(charset = Charsets.UTF_8)), 2)
                        } catch (e2: NoSuchAlgorithmException) {
                            // A missing digest algorithm is rethrown as RuntimeException, which
                            // the outer catch also handles, so the face capture intent is then
                            // never launched.
                            throw RuntimeException(e2)
                        }

                        // The face request is sent as PidOptions XML with fixed values under the
                        // "request" extra key.
                        intent2.putExtra(
                            "request",
                            "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"2\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
                        )
                        // The face result returns to aepsScreen under the faceRequest code, which
                        // keeps it apart from the fingerprint discovery result.
                        aepsScreen.startActivityForResult(
                            Intent.createChooser(
                                intent2,
                                "Select app for fingerprint capture"
                            ), aepsScreen.faceRequest
                        )
                    }
                } catch (e3: Exception) {
                    // Any exception on either capture path is only printed, and no alert is shown.
                    e3.printStackTrace()
                }
            }

            9 -> {
                // requestCount is parsed before validation; input that is not a whole number
                // gives 0, which the amount check below rejects.
                if (LogHelper.editTextLength(aepsScreen.walletAmount!!) > 0) {
                    aepsScreen.requestCount = aepsScreen.walletAmount!!.text.toString().toIntOrNull() ?: 0
                }
                // These are the same uid and mobile checks as mode 6, followed by action, agent
                // consent and customer consent checks, again stopping at the first failure.
                if ((aepsScreen.findCachedViewById(ViewIdResources.npet_uid) as NPCustomEditText).text.toString().length == 0) {
                    val strMsg3 = aepsScreen.resources.getString(StringIds.plsenteraaharno)
                    MainActivity.showAlertDialog(DrawableIds.nperror, aepsScreen, strMsg3)
                    (aepsScreen.findCachedViewById(ViewIdResources.npet_uid) as NPCustomEditText).requestFocus()
                } else if ((aepsScreen.findCachedViewById(ViewIdResources.npet_mobile) as NPCustomEditText).text.toString().length == 0 || (aepsScreen.findCachedViewById(
                        ViewIdResources.npet_mobile
                    ) as NPCustomEditText).text.toString().length != 10
                ) {
                    val strMsg4 = aepsScreen.resources.getString(StringIds.plsentermobileno)
                    MainActivity.showAlertDialog(DrawableIds.nperror, aepsScreen, strMsg4)
                    (aepsScreen.findCachedViewById(ViewIdResources.npet_mobile) as NPCustomEditText).requestFocus()
                } else if ((aepsScreen.findCachedViewById(ViewIdResources.sp_trntype) as Spinner).selectedItemPosition < 0) {
                    // selectedItemPosition is below 0 only when the spinner has no selection, for
                    // example an empty adapter.
                    MainActivity.showAlertDialog(DrawableIds.nperror, aepsScreen, "Please Select Action")
                } else if (!(aepsScreen.findCachedViewById(ViewIdResources.chkAgentConsent) as AppCompatCheckBox).isChecked) {
                    MainActivity.showAlertDialog(
                        DrawableIds.nperror,
                        aepsScreen,
                        "Please Accept Agent Consent."
                    )
                } else if (!(aepsScreen.findCachedViewById(ViewIdResources.chkCustomerConsent) as AppCompatCheckBox).isChecked) {
                    MainActivity.showAlertDialog(
                        DrawableIds.nperror,
                        aepsScreen,
                        "Please Accept Customer Consent."
                    )
                } else {
                    // Amount and bank checks apply only to position 0; other actions go straight
                    // to the captured-data check.
                    if ((aepsScreen.findCachedViewById(ViewIdResources.sp_trntype) as Spinner).selectedItemPosition == 0) {
                        // An empty amount field is reported with its own message before the value
                        // check.
                        if (LogHelper.editTextLength(aepsScreen.walletAmount!!) == 0) {
                            val strMsg5 = aepsScreen.resources.getString(StringIds.npplsenteramnt)
                            MainActivity.showAlertDialog(DrawableIds.nperror, aepsScreen, strMsg5)
                            aepsScreen.walletAmount!!.requestFocus()
                            return
                        } else if (aepsScreen.requestCount <= 0) {
                            val strMsg6 = aepsScreen.resources.getString(StringIds.npplsentercrectamnt)
                            MainActivity.showAlertDialog(DrawableIds.nperror, aepsScreen, strMsg6)
                            aepsScreen.walletAmount!!.requestFocus()
                            return
                        } else if (aepsScreen.pendingData == "" || aepsScreen.appId == 0L) {
                            MainActivity.showAlertDialog(DrawableIds.nperror, aepsScreen, "Please Select Bank")
                            (aepsScreen.findCachedViewById(ViewIdResources.bankList) as AutoCompleteTextView).requestFocus()
                            return
                        }
                    }
                    // customerPidData must hold capture data for every action type, and an empty
                    // value stops the flow with focus on the bank field.
                    if (aepsScreen.customerPidData == "") {
                        MainActivity.showAlertDialog(
                            DrawableIds.nperror,
                            aepsScreen,
                            "Invalid Captured Data, Please Try Again"
                        )
                        (aepsScreen.findCachedViewById(ViewIdResources.bankList) as AutoCompleteTextView).requestFocus()
                    } else {
                        // str starts empty, so if building the message throws, the error alert
                        // appears and the dialog below still opens with an empty message.
                        var str: String = ""
                        try {
                            // The template keeps its embedded newlines and indentation spaces, so
                            // they show up in the dialog text.
                            str =
                                "Please Confirm Transaction \n                Type : ${(aepsScreen.findCachedViewById(ViewIdResources.txnaction) as TextView).text}\n                Bank : ${aepsScreen.pendingData}\n                 "
                            if ((aepsScreen.findCachedViewById(ViewIdResources.sp_trntype) as Spinner).selectedItemPosition == 0) {
                                // Only position 0 adds the amount line, for example "Amount :
                                // 1500".
                                str += "Amount : " + aepsScreen.requestCount
                            }
                        } catch (e4: NullPointerException) {
                            e4.printStackTrace()
                            val strMsg7 = aepsScreen.resources.getString(StringIds.nperror_occured)
                            MainActivity.showAlertDialog(DrawableIds.nperror, aepsScreen, strMsg7)
                        }
                        val infoDialog = AwesomeDialogBuilder(aepsScreen)
                        infoDialog.setTitle(kotlin.jvm.a.m)
                        infoDialog.setMessage(str)
                        infoDialog.setColoredCircle(ColorResources.dialogInfoBackgroundColor)
                        infoDialog.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorResources.white)
                        // The dialog can be cancelled, and dismissing it without the positive
                        // button leaves every form value as it was.
                        infoDialog.dialog.setCancelable(true)
                        infoDialog.setPositiveButtonText(aepsScreen.getString(StringIds.dialog_ok_button))
                        infoDialog.setPositiveButtonBackgroundColor(ColorResources.dialogInfoBackgroundColor)
                        infoDialog.setPositiveButtonTextColor(ColorResources.white)
                        infoDialog.setPositiveButtonClick(com.google.firebase.messaging.n(aepsScreen, 5))
                        infoDialog.show()
                    }
                }
            }

            10 -> {
                // Mode 10 restores the initial layout: the add-money button is shown, the confirm
                // button and bank section are hidden, selections go back to 0 and both consent
                // boxes are ticked.
                aepsScreen.sessionToken = "2"
                aepsScreen.walletAmount!!.setText("")
                (aepsScreen.findCachedViewById(ViewIdResources.sp_trntype) as Spinner).setSelection(0)
                (aepsScreen.findCachedViewById(ViewIdResources.npaepsaddmoney_btn) as Button).visibility = View.VISIBLE
                (aepsScreen.findCachedViewById(ViewIdResources.buttonConfirm) as Button).visibility = View.GONE
                (aepsScreen.findCachedViewById(ViewIdResources.npet_uid) as NPCustomEditText).setText("")
                (aepsScreen.findCachedViewById(ViewIdResources.bankList) as AutoCompleteTextView).setText("")
                // These are the values mode 9 checks, so after a reset mode 9 fails until an
                // amount, a bank and a new capture are supplied.
                aepsScreen.pendingData = ""
                aepsScreen.appId = 0L
                aepsScreen.requestCount = 0
                aepsScreen.customerPidData = ""
                aepsScreen.secondCustomerPidData = ""
                (aepsScreen.findCachedViewById(ViewIdResources.buttoncustcap) as TextView).background =
                    ContextCompat.getDrawable(aepsScreen, DrawableIds.np_edittext_background)
                (aepsScreen.findCachedViewById(ViewIdResources.chkAgentConsent) as AppCompatCheckBox).isChecked = true
                (aepsScreen.findCachedViewById(ViewIdResources.chkCustomerConsent) as AppCompatCheckBox).isChecked = true
                (aepsScreen.findCachedViewById(ViewIdResources.npet_mobile) as NPCustomEditText).setText("")
                (aepsScreen.findCachedViewById(ViewIdResources.npserviceOption) as Spinner).setSelection(0)
                (aepsScreen.findCachedViewById(ViewIdResources.llbank) as LinearLayout).visibility = View.GONE
                (aepsScreen.findCachedViewById(ViewIdResources.npet_uid) as NPCustomEditText).requestFocus()
            }

            else -> aepsScreen.walletAmount!!.setText(aepsScreen.resources.getString(StringIds._500))
        }
    }
}
