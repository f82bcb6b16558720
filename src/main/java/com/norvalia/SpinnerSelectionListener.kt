/*
 * Routes spinner selections from many different screens through one
 * AdapterView.OnItemSelectedListener. The caseId given at construction picks the branch, and each
 * branch casts target to the type that branch expects. The branches show or hide widgets, copy
 * values from the chosen row into the target's fields, or start a submit or a bank-list fetch on
 * the target. If caseId and the type of target do not match, the cast throws ClassCastException on
 * the first selection. When the selection is cleared, nothing is changed.
 */
package com.norvalia

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import com.norvalia.BeansLib.TransactionBean2
import com.example.commonutils.StringResourceIds
import com.nornenix.BeansLib.CodeMessage
import com.nornenix.NPAdharpay
import com.nornenix.NPAepsFAAuthentication
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.ViewIdResources
import com.nornenix.StringIds
import com.pelrelor.merchant.AEPSSettlement
import com.pelrelor.merchant.BaseActivity
import com.pelrelor.merchant.FNAeps
import com.pelrelor.merchant.NewCashFreePG
import com.pelrelor.merchant.PGSettlement
import com.pelrelor.merchant.PayUPGActivity
import com.pelrelor.merchant.Postpaid
import com.pelrelor.merchant.TopupRequest
import kotlin.jvm.internal.Ref

/**
 * target is stored untyped and is only cast inside onItemSelected, so one instance is bound to
 * exactly one screen type, chosen by caseId. Any caseId outside 0 to 10 falls into the final
 * branch, which expects a TopupRequest.
 */
class SpinnerSelectionListener(
    val target: Any?,
    val caseId: Int
) : AdapterView.OnItemSelectedListener {

    private fun onNothingSelectedRemark(view: AdapterView<*>?) {
        // No-op
    }

    private fun onNothingSelectedAdharpay(view: AdapterView<*>?) {
        // No-op
    }

    private fun onNothingSelectedAuthentication(view: AdapterView<*>?) {
        // No-op
    }

    private fun onNothingSelectedFundSettlement(view: AdapterView<*>?) {
        // No-op
    }

    private fun onNothingSelectedServiceOption(view: AdapterView<*>?) {
        // No-op
    }

    private fun onNothingSelectedAepsSettlement(view: AdapterView<*>?) {
        // No-op
    }

    private fun onNothingSelectedFnAeps(view: AdapterView<*>?) {
        // No-op
    }

    private fun onNothingSelectedCashFree(view: AdapterView<*>?) {
        // No-op
    }

    private fun onNothingSelectedPgSettlement(view: AdapterView<*>?) {
        // No-op
    }

    private fun onNothingSelectedPayU(view: AdapterView<*>?) {
        // No-op
    }

    private fun onNothingSelectedPostpaid(view: AdapterView<*>?) {
        // No-op
    }

    private fun onNothingSelectedTopup(view: AdapterView<*>?) {
        // No-op
    }

    /**
     * position is the zero-based row index. Cases 5, 7, 8 and 9 treat row 0 as a prompt and ignore
     * it, so the target keeps whatever the previous real selection set. Android can also call this
     * for a spinner's initial selection, so the row-0 branches may run before the user touches
     * anything.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (caseId) {
            0 -> {
                // parent!! throws if the framework passes a null parent. The selected item's
                // toString() is the text that gets stored.
                val remark = parent!!.selectedItem.toString()
                // Choosing the placeholder row leaves remark at its previous value instead of
                // storing the prompt text.
                if (!remark.equals("--- Select Remark ---")) {
                    (target as ComplaintDialog).remark = remark
                }
            }
            1 -> {
                val activity = target as NPAdharpay
                // Row 0 shows the service-option spinner and sets the npbtn_cust caption. Every
                // other row hides that spinner and switches the caption to npbtn_cust_face.
                if (position == 0) {
                    (activity.findViewCached(ViewIdResources.npserviceOption) as Spinner).visibility = View.VISIBLE
                    (activity.findViewCached(ViewIdResources.buttoncustcap) as TextView).text =
                        activity.resources.getString(StringIds.npbtn_cust)
                } else {
                    (activity.findViewCached(ViewIdResources.npserviceOption) as Spinner).visibility = View.GONE
                    (activity.findViewCached(ViewIdResources.buttoncustcap) as TextView).text =
                        activity.resources.getString(StringIds.npbtn_cust_face)
                }
            }
            2 -> {
                val activity = target as NPAepsFAAuthentication
                if (position == 0) {
                    // serviceSpinner!! throws if the activity has not assigned its spinner before
                    // the first selection.
                    activity.serviceSpinner!!.visibility = View.VISIBLE
                } else {
                    activity.serviceSpinner!!.visibility = View.GONE
                }
            }
            3 -> {
                val activity = target as NPAepsFundsettlemnt
                // The adapter row at this position must be a CodeMessage; its code goes to
                // paymentModeIndex and its message to paymentMode.
                val bank = activity.bankListAdapter.getItem(position) as CodeMessage
                activity.paymentMode = bank.message
                activity.paymentModeIndex = bank.code
            }
            4 -> {
                // The spinner is read through a Kotlin Ref.ObjectRef, the holder used for a
                // captured var. element is read only when a selection happens, so it can be
                // assigned after this listener is created, but it must hold a Spinner by then.
                val binding = target as Ref.ObjectRef<*>
                if (position == 0) {
                    (binding.element as Spinner).visibility = View.VISIBLE
                } else {
                    (binding.element as Spinner).visibility = View.GONE
                }
            }
            5 -> {
                // The prompt row at position 0 is skipped, so fromIndex and the account field keep
                // their last values.
                if (position > 0) {
                    val activity = target as AEPSSettlement
                    // processList is indexed by the spinner position, so its entry 0 has to line up
                    // with the prompt row.
                    val wallet = activity.processList.get(position) as TransactionBean2
                    activity.fromIndex = wallet.count
                    activity.accountInput.setText(wallet.number)
                    // The field is locked after being filled, so the account number stays tied to
                    // the chosen wallet's count stored in fromIndex.
                    activity.accountInput.isEnabled = false
                }
            }
            6 -> {
                val activity = target as FNAeps
                // Row 0 selects transactionType "15", shows the amount input and both amount rows,
                // and moves focus to the bank list.
                if (position == 0) {
                    activity.binding.txnaction.text = "Cash Withdraw"
                    activity.walletAmountInput!!.visibility = View.VISIBLE
                    activity.binding.trbankdetails.visibility = View.VISIBLE
                    activity.binding.bankList.visibility = View.VISIBLE
                    activity.transactionType = "15"
                    activity.binding.lltvamtref1.visibility = View.VISIBLE
                    activity.binding.lltvamtref2.visibility = View.VISIBLE
                    activity.binding.bankList.requestFocus()
                } else if (position == activity.locationRequestCode) {
                    activity.binding.txnaction.text = "Balance Inquiry"
                    activity.walletAmountInput!!.visibility = View.GONE
                    activity.binding.trbankdetails.visibility = View.VISIBLE
                    activity.binding.bankList.visibility = View.VISIBLE
                    activity.transactionType = "16"
                    activity.binding.lltvamtref1.visibility = View.GONE
                    activity.binding.lltvamtref2.visibility = View.GONE
                    activity.walletAmountInput!!.setText("")
                    activity.selectedAmount = 0
                    activity.binding.bankList.requestFocus()
                } else if (position == activity.retryLimit) {
                    activity.binding.txnaction.text = "Mini Statement"
                    activity.walletAmountInput!!.visibility = View.GONE
                    activity.binding.trbankdetails.visibility = View.VISIBLE
                    activity.binding.bankList.visibility = View.VISIBLE
                    activity.transactionType = "4"
                    activity.binding.lltvamtref1.visibility = View.GONE
                    activity.binding.lltvamtref2.visibility = View.GONE
                    activity.walletAmountInput!!.setText("")
                    activity.selectedAmount = 0
                    activity.binding.bankList.requestFocus()
                } else if (position == 0) {
                    activity.transactionType = "15"
                    activity.walletAmountInput!!.setText("")
                    activity.binding.spTrntype.setSelection(0)
                    activity.binding.npaepsaddmoneyBtn.visibility = View.VISIBLE
                    activity.binding.buttonConfirm.visibility = View.GONE
                    activity.binding.etUid.setText("")
                    activity.binding.etMobile.setText("")
                    activity.binding.bankList.setText("")
                    activity.bankName = ""
                    activity.clientId = 0L
                    activity.selectedAmount = 0
                    activity.pidData = ""
                    activity.binding.etMobile.setText("")
                    activity.binding.serviceOption.setSelection(0)
                    activity.binding.llbank.visibility = View.GONE
                    activity.binding.etUid.requestFocus()
                    activity.isFirstServiceCheck = true
                }
            }
            7 -> {
                if (position > 0) {
                    val activity = target as NewCashFreePG
                    // The visible text of the selected row is used as the key into paymentModeIds.
                    // A missing key gives a null lastResponse, and a non-String value throws on
                    // the cast.
                    activity.pendingOrderId = activity.paymentModeSpinner.selectedItem.toString()
                    activity.lastResponse = activity.paymentModeIds.get(activity.pendingOrderId) as String?
                    activity.chargeMode = 2
                    activity.submitTransaction()
                }
            }
            8 -> {
                if (position > 0) {
                    val activity = target as PGSettlement
                    // Same wallet lookup as case 5; dataList must line up with the spinner rows
                    // position for position.
                    val wallet = activity.dataList.get(position) as TransactionBean2
                    activity.selectedWalletIndex = wallet.count
                    // This follows the same lookup as case 5, but the field is filled from
                    // wallet.id instead of wallet.number.
                    activity.accountNumberField.setText(wallet.id)
                    activity.accountNumberField.isEnabled = false
                }
            }
            9 -> {
                if (position > 0) {
                    val activity = target as PayUPGActivity
                    // This does the same text-keyed lookup as case 7, but only stores the result
                    // and triggers no submit.
                    activity.payUStatus = activity.paymentModeSpinner.selectedItem.toString()
                    activity.lastResponse = activity.paymentModeMap.get(activity.payUStatus) as String?
                }
            }
            10 -> {
                val activity = target as Postpaid
                // getItem(position)!! throws if the adapter has no operator at that row. mainTitle
                // is a static on BaseActivity, so the chosen service name is visible to every
                // screen that reads it.
                val operator = activity.adapter.getItem(position)!!
                BaseActivity.mainTitle = operator.serviceName
                activity.serId = operator.serviceId
            }
            else -> {
                // The four if-blocks below run one after another, and each sets its own widgets
                // for every position. For example, position 3 gives the "Reference No" label, the
                // "Cheque Date" hint, a visible admin radio, visible bank and date controls, and a
                // bank-list fetch.
                val activity = target as TopupRequest
                if (position == 2) {
                    activity.txt_lbl_ref.text = "Branch Name"
                    activity.dateView.visibility = View.GONE
                    activity.lbl_date.visibility = View.GONE
                } else {
                    activity.txt_lbl_ref.text = "Reference No"
                }

                if (position == 3) {
                    activity.lbl_date.hint = "Cheque Date"
                } else {
                    activity.lbl_date.hint = activity.resources.getString(StringResourceIds.date)
                }

                // Position 1 hides the admin radio and checks rd_parent, so the type computed
                // further down cannot come from the admin choice on this row.
                if (position == 1) {
                    activity.adminRadio.visibility = View.GONE
                    activity.rd_parent.isChecked = true
                } else {
                    activity.adminRadio.visibility = View.VISIBLE
                }

                // Position 7 hides all bank and date controls and empties the chosen bank fields
                // and the fetched bankList. It still leaves uploadLayout as it was.
                if (position == 7) {
                    activity.bankOptionSpinner.visibility = View.GONE
                    activity.txt_banklbl.visibility = View.GONE
                    activity.paymentModeName = ""
                    activity.bankCode = ""
                    activity.bankName = ""
                    activity.bankList.clear()
                    activity.dateView.visibility = View.GONE
                    activity.lbl_date.visibility = View.GONE
                } else if (position > 1) {
                    activity.bankOptionSpinner.visibility = View.VISIBLE
                    activity.txt_banklbl.visibility = View.VISIBLE

                    // Position 2 was already relabelled "Branch Name" above and stays without a
                    // date here, even though it takes the bank path.
                    if (position == 2) {
                        activity.dateView.visibility = View.GONE
                        activity.lbl_date.visibility = View.GONE
                    } else {
                        activity.dateView.visibility = View.VISIBLE
                        activity.lbl_date.visibility = View.VISIBLE
                    }

                    // The fetch type is 3 while the admin radio is checked and 2 otherwise. For
                    // example, position 4 with admin checked calls fetchBankList(activity, 3).
                    val type = if (activity.adminRadio.isChecked) 3 else 2
                    TopupRequest.fetchBankList(activity, type)

                    activity.uploadLayout.visibility = View.VISIBLE
                    // The previously chosen bank is cleared each time the mode changes, so a stale
                    // bank is not submitted with the new mode.
                    activity.paymentModeName = ""
                    activity.bankCode = ""
                    activity.bankName = ""
                } else {
                    activity.bankOptionSpinner.visibility = View.GONE
                    activity.txt_banklbl.visibility = View.GONE
                    activity.dateView.visibility = View.GONE
                    activity.lbl_date.visibility = View.GONE
                    activity.uploadLayout.visibility = View.GONE
                    activity.paymentModeName = ""
                    activity.bankCode = ""
                    activity.bankName = ""
                    activity.bankList.clear()
                }
            }
        }
    }

    /**
     * Every case is empty, so clearing the selection leaves each target's fields and widgets
     * exactly as the last onItemSelected set them.
     */
    override fun onNothingSelected(view: AdapterView<*>?) {
        when (caseId) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
            10 -> {}
            else -> {}
        }
    }
}
