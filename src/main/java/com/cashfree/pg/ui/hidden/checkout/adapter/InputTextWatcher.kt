/*
 * Serves several text fields through one TextWatcher whose behaviour is chosen by kind. Kinds 0
 * and 1 handle an expiry field: before each change the old text is saved into slot 0 of a shared
 * string array, and during the change the form's date error is cleared. After the change, a slash
 * is appended when the text has just grown to two characters; otherwise the form's button state is
 * refreshed. The after step relies on the text saved by the before step, so that order matters.
 * Kind 2 and every other kind search a local operator table once the text reaches three
 * characters, show the matches, and restore the full list when the field is emptied.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter

import android.database.Cursor
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentHolder
import com.nornenix.BeansLib.ServiceBean
import com.nornenix.DrawableIds
import com.nornenix.MainActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPUtilitytransactionReport

class InputTextWatcher : TextWatcher {

    /**
     * Only kinds 0 and 1 act in beforeTextChanged, and 2 and any higher value share the search
     * logic below.
     */
    val kind: Int
    /**
     * For kinds 0 and 1 this holds the String array that carries the previous text. For the search
     * kinds it holds the watched EditText.
     */
    val first: Any
    /**
     * This holds either the card form holder or the report screen, cast by kind wherever it is
     * used.
     */
    val second: Any

    /**
     * Used for the search kinds: text is the field checked in afterTextChanged, and activity is
     * later cast to the report class that matches kind.
     */
    constructor(text: EditText, activity: MainActivity, kind: Int) {
        this.kind = kind
        this.first = text
        this.second = activity
    }

    /**
     * Used for kinds 0 and 1: ss must have at least one slot, because slot 0 is overwritten before
     * every change.
     */
    constructor(o: Any, ss: Array<String>, kind: Int) {
        this.kind = kind
        this.first = ss
        this.second = o
    }

    //text input before text changed
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Both kinds store the text as it was before the edit, which after and after2 compare
        // against.
        when (kind) {
            0 -> this.before(s)
            1 -> this.ignoreChangeAlt(s, start, count, after)
        }
    }

    //text input when text changes
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> this.on(s)
            1 -> this.ignoreChange(s, start, before, count)
            2 -> {
                val text = s.toString()
                Log.d("text", "" + text)
                if (first != null) {
                    val strlength = text.length
                    val report = second as NPOtherUtilitytransactionReport
                    val helper = report.cacheDb
                    // Text of one or two characters leaves the list as it is. For example, "ab"
                    // runs no query, while "abc" does.
                    if (strlength >= 3) {
                        var cursor: Cursor? = null
                        // The % on both sides matches any service name that contains the typed
                        // text. For example, o'x is sent as o''x.
                        try {
                            // single quotes are doubled so the typed text stays inside the LIKE literal
                            cursor = helper.rawQuery2("Select * From " + helper.NPOtherserList + " Where " + helper.NPServiceName + " like '%" + text.replace("'", "''") + "%'")
                            val records = ArrayList<ServiceBean>()
                            // The do/while reads the first row before calling moveToNext, which is
                            // why the count is checked first. An empty result shows an alert
                            // instead of changing the list.
                            if (cursor != null && cursor.count > 0) {
                                cursor.moveToFirst()
                                do {
                                    val ar = cursor.getString(cursor.getColumnIndex(helper.NPOperatorID))
                                    val reports = cursor.getString(cursor.getColumnIndex(helper.NPServiceName))
                                    val reportime = cursor.getString(cursor.getColumnIndex(helper.NPServiceType))
                                    val npuni = ServiceBean()
                                    npuni.operatorId = ar
                                    npuni.serviceName = reports
                                    npuni.serviceType = reportime
                                    npuni.serviceCode = cursor.getString(cursor.getColumnIndex(helper.NPSMSCode))
                                    npuni.serviceStatus = cursor.getInt(cursor.getColumnIndex(helper.NPUBServices))
                                    records.add(npuni)
                                } while (cursor.moveToNext())
                                if (records.size > 0) {
                                    NPOtherUtilitytransactionReport.populateReportList(report, records)
                                }
                            } else {
                                MainActivity.showAlertDialog(
                                    DrawableIds.nperror,
                                    report,
                                    "Operator Not Found,Please try after sometime or Invalid Operator Character"
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Both the cursor and the helper are closed after every search,
                            // including after a failed one.
                            cursor?.close()
                            helper.close()
                        }
                    } else if (text.isEmpty()) {
                        NPOtherUtilitytransactionReport.populateReportList(report, report.records)
                    }
                }
            }
            else -> {
                // This works like kind 2 but uses the other report type, its operator table and
                // its own list update.
                val text = s.toString()
                Log.d("text", "" + text)
                if (first != null) {
                    val strlength = text.length
                    val report = second as NPUtilitytransactionReport
                    val helper = report.dbHelper
                    if (strlength >= 3) {
                        var cursor: Cursor? = null
                        try {
                            // single quotes are doubled so the typed text stays inside the LIKE literal
                            cursor = helper.rawQuery2(
                                "Select * From " + helper.NPOperatorList + " Where " + helper.NPServiceName + " like '%" + text.replace("'", "''") + "%'"
                            )
                            val records = ArrayList<ServiceBean>()
                            if (cursor != null && cursor.count > 0) {
                                cursor.moveToFirst()
                                do {
                                    val ar = cursor.getString(cursor.getColumnIndex(helper.NPOperatorID))
                                    val reports = cursor.getString(cursor.getColumnIndex(helper.NPServiceName))
                                    val reportime = cursor.getString(cursor.getColumnIndex(helper.NPServiceType))
                                    val npuni = ServiceBean()
                                    npuni.operatorId = ar
                                    npuni.serviceName = reports
                                    npuni.serviceType = reportime
                                    npuni.serviceCode = cursor.getString(cursor.getColumnIndex(helper.NPSMSCode))
                                    npuni.serviceStatus = cursor.getInt(cursor.getColumnIndex(helper.NPUBServices))
                                    records.add(npuni)
                                } while (cursor.moveToNext())
                                if (records.size > 0) {
                                    NPUtilitytransactionReport.updateReportList(report, records)
                                }
                            } else {
                                MainActivity.showAlertDialog(
                                    DrawableIds.nperror,
                                    report,
                                    "Operator Not Found,Please try after sometime or Invalid Operator Character"
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            cursor?.close()
                            helper.close()
                        }
                    } else if (text.isEmpty()) {
                        NPUtilitytransactionReport.updateReportList(report, report.reportList)
                    }
                }
            }

        }

    }

    //text input after text changed
    override fun afterTextChanged(s: Editable) {
        when (kind) {
            0 -> this.after(s)
            1 -> this.after2(s)
            2 -> {
                // The emptiness check reads the EditText in first, not s, and restores the full
                // list when it is blank.
                if ((first as EditText).text.toString() == "") {
                    try {
                        val report = second as NPOtherUtilitytransactionReport
                        NPOtherUtilitytransactionReport.populateReportList(report, report.records)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                if ((first as EditText).text.toString() == "") {
                    try {
                        val report = second as NPUtilitytransactionReport
                        NPUtilitytransactionReport.updateReportList(report, report.reportList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * For example, with the saved text "1" and new text "12", the field becomes "12/" and the
     * cursor moves to index 3, its end. That setText runs the watcher again with length 3, so the
     * else branch refreshes the button. Deleting from "12/" to "12" adds no slash, because the
     * saved length 3 is not less than 2.
     */
    private fun after(s: Editable) {
        if (((first as Array<String>)[0].length < s.length) && (s.length == 2)) {
            (second as EmiCardViewHolder).dateInput.setText(s.toString() + "/")
            second.dateInput.setSelection(3)
        } else {
            EmiCardViewHolder.updateButtonState(second as EmiCardViewHolder)
        }
    }

    /**
     * This is the same slash rule as after, applied to the card payment form's cardDate field.
     */
    private fun after2(s: Editable) {
        if (((first as Array<String>)[0].length < s.length) && (s.length == 2)) {
            (second as CardPaymentHolder).cardDate.setText(s.toString() + "/")
            second.cardDate.setSelection(3)
        } else {
            CardPaymentHolder.updateButtonState(second as CardPaymentHolder)
        }
    }

    /**
     * The date error is hidden as soon as the user edits the field.
     */
    private fun on(s: CharSequence) {
        (second as EmiCardViewHolder).dateLayout.isErrorEnabled = false
    }

    /**
     * Saves the text as it was before the edit, for after to compare against.
     */
    private fun before(s: CharSequence) {
        val str = s.toString()
        (first as Array<String>)[0] = str
    }

    /**
     * This clears the error display on the card payment form's date wrapper during each change.
     */
    private fun ignoreChange(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        (second as CardPaymentHolder).cardDateWrapper.isErrorEnabled = false
    }

    /**
     * Saves the text as it was before the edit, for after2 to compare against.
     */
    private fun ignoreChangeAlt(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        val str = s.toString()
        (first as Array<String>)[0] = str
    }
}
