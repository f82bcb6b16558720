package com.nornenix

import com.nornenix.BeansLib.ServiceBean
import com.nornenix.interface_.JsonResponseListener
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Reply of NPWA_UBTrnRecData, the receipt data of one utility transaction, asked for from the
 * transaction-charge dialog of a report row. total is the row's amount plus the entered charge and
 * charge holds the entered charge ("0" when none), both for the printed receipt of adapter.
 */
class UtilityReceiptCallback(
    val adapter: ReportAdapter,
    val serviceBean: ServiceBean,
    val total: String,
    val charge: Ref.ObjectRef<String>
) : JsonResponseListener {
    override fun onJsonResponse(json: JSONObject) {
        try {
            // A non-zero STCODE shows STMSG as an error on the report screen.
            if (json.getInt("STCODE") != 0) {
                MainActivity.showAlertDialog(DrawableIds.nperror, adapter.serviceReport, json.getString("STMSG"))
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The field names of the receipt data (for adapter.showReceipt) are not known in this build.
        throw UnsupportedOperationException("utility receipt data")
    }
}
