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
            // STMSG holds the receipt data; the bill's own fields keep the names of the bill verify reply.
            val data = json.getJSONObject("STMSG")
            adapter.showReceipt(
                serviceBean, total, data.getString("FIRMNM"), data.getString("TRNDATE"), data.getString("BILLERID"),
                data.getString("TXNID"), data.getString("TRNMODE"), data.getString("Customer-Name"),
                data.getString("Bill-Period"), data.getString("Bill-Number"), data.getString("Bill-Date"),
                data.getString("DueDate"), charge.element, data.getString("Biller-Name"), data.getString("INITCH"),
                data.getString("APPNO"), data.getString("TRNSTATUS"), data.getString("MOBNO")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
