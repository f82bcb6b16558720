package com.nornenix

import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.norvalia.ActionDispatcher
import com.norvalia.AsyncLib.DTHActivationTask
import com.norvalia.BasePage
import com.norvalia.BeansLib.AEPSReportBean
import com.norvalia.BeansLib.BankBean
import com.norvalia.BeansLib.SettlementReportBean
import com.norvalia.HelperLib.SessionManage
import com.norvalia.InterfaceLib.ActionCallback
import com.norvalia.InterfaceLib.ListChangeCallback
import com.norvalia.LoginTokenHolder
import com.norvalia.awesomedialoglibrary.interfaces.DialogClickCallback
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.crashlytics.android.Crashlytics
import com.dmgdesignuk.locationutils.easylocationutility.c
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.nornenix.BeansLib.PaytmUPIReportBean
import com.nornenix.BeansLib.ServiceBean
import com.nornenix.BeansLib.WalletReportBean
import com.nornenix.adpter.ServiceListAdapter
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.nornenix.interface_.JsonResponseListener
import com.solritra.dmrcmnmoneytransfer.AddRecipientRequest
import com.solritra.dmrcmnmoneytransfer.Beans.BankAccountBean
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientBean
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage
import com.pelrelor.merchant.AEPSReportCallback
import com.pelrelor.merchant.AEPSRpt
import com.pelrelor.merchant.AEPSSettlementReport
import com.pelrelor.merchant.AEPSSettlementRpt
import com.pelrelor.merchant.BaseActivity
import com.pelrelor.merchant.CallbackDispatcher
import com.pelrelor.merchant.CreditCardActivity
import com.pelrelor.merchant.DTHActivation_connection
import com.pelrelor.merchant.DiscountMatrix
import com.pelrelor.merchant.FNAadharPay
import com.pelrelor.merchant.FNAeps
import com.pelrelor.merchant.HomePage
import com.pelrelor.merchant.IcIcIUPI
import com.pelrelor.merchant.LoginActivity
import com.pelrelor.merchant.MemberLedger
import com.pelrelor.merchant.MemberLedgerReport
import com.pelrelor.merchant.New_KYCUpload
import com.pelrelor.merchant.PGSettlement
import com.pelrelor.merchant.PPPG_CashfreePG
import com.pelrelor.merchant.SettlementConfirmHolder
import com.pelrelor.merchant.SettlementReportCallback
import com.pelrelor.merchant.adapter.CCBankAdapter
import com.pelrelor.merchant.adapter.SpinnerAdapterDTHBox_Type
import com.pelrelor.merchant.adapter.SpinnerAdapterDTHConnection_Type
import com.pelrelor.merchant.adapter.SpinnerAdapterDTHLanguange
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One listener object shared by many screens: [kind] selects the branch and [target]
 * holds the screen or request object that branch works on.
 */
class ResponseDispatcher2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : JsonResponseListener, StringRequestListener, ListChangeCallback,
    c, OnCompleteListener<Any>,
    ActionCallback, DialogClickCallback {

    constructor() : this(ArrayList<Any>(), 8)

    override fun run() {
        when (kind) {
            19 -> {
                val isSuccess = okhttp3.internal.platform.d.o_2.equals("0", ignoreCase = true)
                val ins = target as DTHActivation_connection
                if (isSuccess) {
                    okhttp3.internal.platform.l.I = DTHActivationTask.boxTypeList
                    okhttp3.internal.platform.l.J = DTHActivationTask.connectionTypeList
                    okhttp3.internal.platform.l.K = DTHActivationTask.languageList
                    if (okhttp3.internal.platform.l.I != null) {
                        ins.boxTypeAdapter = SpinnerAdapterDTHBox_Type(
                            ins, com.norvalia.R.layout.listview_raw, okhttp3.internal.platform.l.I
                        )
                        ins.boxTypeAdapter.notifyDataSetChanged()
                        ins.boxTypeSpinner.setAdapter(ins.boxTypeAdapter)
                    }
                    if (okhttp3.internal.platform.l.J != null) {
                        ins.connectionTypeAdapter = SpinnerAdapterDTHConnection_Type(
                            ins, com.norvalia.R.layout.listview_raw, okhttp3.internal.platform.l.J
                        )
                        ins.connectionTypeAdapter.notifyDataSetChanged()
                        ins.connectionTypeSpinner.setAdapter(ins.connectionTypeAdapter)
                    }
                    if (okhttp3.internal.platform.l.K != null) {
                        ins.languageAdapter = SpinnerAdapterDTHLanguange(
                            ins, com.norvalia.R.layout.listview_raw, okhttp3.internal.platform.l.K
                        )
                        ins.languageAdapter.notifyDataSetChanged()
                        ins.languageSpinner.setAdapter(ins.languageAdapter)
                    }
                } else {
                    ins.resetSpinners()
                    ins.resetFields()
                    BasePage.showAlert(
                        com.example.commonutils.R.drawable.error, ins, okhttp3.internal.platform.d.f_2
                    )
                }
            }
            else -> {
                val isSuccess = okhttp3.internal.platform.d.o_2 == "0"
                val ins = target as MemberLedger
                if (isSuccess) {
                    BaseActivity.reportMode = 1
                    ins.startActivity(Intent(ins, MemberLedgerReport::class.java))
                    ins.overridePendingTransition(
                        com.example.commonutils.R.anim.pull_in_right,
                        com.example.commonutils.R.anim.push_out_left
                    )
                    ins.finish()
                } else {
                    BasePage.showAlert(
                        com.example.commonutils.R.drawable.error, ins, okhttp3.internal.platform.d.f_2
                    )
                }
                BaseActivity.reportMode = 1
            }
        }
    }

    override fun run(list: ArrayList<*>) {
        val ins = target as DiscountMatrix
        ins.discountList = list
        ins.bindDiscountList()
        BasePage.closeProgressDialog()
    }

    private fun handleSettlementReport(response: String) {
        val callback = target as SettlementReportCallback
        if (response.isNotEmpty()) {
            try {
                val jsonObject =
                    JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        .getJSONObject("MRRESP")
                val statusCode = jsonObject.getInt("STCODE")
                BasePage.closeProgressDialog()
                Log.d("", jsonObject.toString())
                if (statusCode == 0) {
                    AEPSSettlementReport.settlementList = ArrayList()
                    val stmsg = jsonObject.get("STMSG")
                    if (stmsg is JSONArray) {
                        val jsonArray = jsonObject.getJSONArray("STMSG")
                        for (i in 0 until jsonArray.length()) {
                            val innerJObj = jsonArray.getJSONObject(i)
                            val bean = SettlementReportBean()
                            bean.transactionId = innerJObj.getString("TID")
                            bean.transactionDate = innerJObj.getString("TD")
                            bean.transactionType = innerJObj.getString("TT")
                            bean.bankName = innerJObj.getString("BN")
                            bean.accountNo = innerJObj.getString("ACNO")
                            bean.remarks = innerJObj.getString("REM")
                            bean.acd = innerJObj.getString("ACD")
                            bean.acr = innerJObj.getString("ACR")
                            bean.discountPercent = innerJObj.getString("DPER")
                            bean.discountAmount = innerJObj.getString("DRS")
                            bean.totalAmount = innerJObj.getString("TAMT")
                            bean.status = innerJObj.getString("STT")
                            innerJObj.getString("STC")
                            bean.mode = innerJObj.getString("MODE")
                            bean.charge = innerJObj.getString("CHARGE")
                            bean.utr = innerJObj.getString("UTR")
                            AEPSSettlementReport.settlementList.add(bean)
                        }
                    } else if (stmsg is JSONObject) {
                        val innerJObj = jsonObject.getJSONObject("STMSG")
                        val bean = SettlementReportBean()
                        bean.transactionId = innerJObj.getString("TID")
                        bean.transactionDate = innerJObj.getString("TD")
                        bean.transactionType = innerJObj.getString("TT")
                        bean.bankName = innerJObj.getString("BN")
                        bean.accountNo = innerJObj.getString("ACNO")
                        bean.remarks = innerJObj.getString("REM")
                        bean.acd = innerJObj.getString("ACD")
                        bean.acr = innerJObj.getString("ACR")
                        bean.discountPercent = innerJObj.getString("DPER")
                        bean.discountAmount = innerJObj.getString("DRS")
                        bean.totalAmount = innerJObj.getString("TAMT")
                        bean.status = innerJObj.getString("STT")
                        innerJObj.getString("STC")
                        bean.mode = innerJObj.getString("MODE")
                        bean.charge = innerJObj.getString("CHARGE")
                        bean.utr = innerJObj.getString("UTR")
                        AEPSSettlementReport.settlementList.add(bean)
                    }
                    val intent = Intent(callback.activity, AEPSSettlementRpt::class.java)
                    callback.activity.startActivity(intent)
                    callback.activity.overridePendingTransition(
                        com.example.commonutils.R.anim.pull_in_right,
                        com.example.commonutils.R.anim.push_out_left
                    )
                    return
                }
                val activity = callback.activity
                BasePage.showAlert(com.example.commonutils.R.drawable.error, activity, jsonObject.getString("STMSG"))
            } catch (e: Exception) {
                e.printStackTrace()
                val activity = callback.activity
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, activity,
                    activity.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
        }
    }

    private fun handleUpiQrResponse(response: String) {
        val ins = target as IcIcIUPI
        if (response.isNotEmpty()) {
            try {
                val jsonObject =
                    JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        .getJSONObject("MRRESP")
                val statusCode = jsonObject.getInt("STCODE")
                BasePage.closeProgressDialog()
                if (statusCode == 0) {
                    val innerJObj = jsonObject.getJSONObject("STMSG")
                    ins.upiString = innerJObj.getString("UPI")
                    Intent()
                    if (ins.upiString != "") {
                        ins.upiString = ins.upiString.replace("\$\$", "&")
                    }
                    ins.qrCodeString = innerJObj.getString("QRC")
                    if (ins.qrCodeString != "") {
                        val bytes = Base64.decode(ins.qrCodeString.toByteArray(), Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        if (bitmap != null) {
                            ins.qrImage.setImageBitmap(bitmap)
                        } else {
                            ins.qrImage.setImageResource(com.example.commonutils.R.drawable.imagenotavailable)
                        }
                    }
                } else {
                    BasePage.showAlert(com.example.commonutils.R.drawable.error, ins, jsonObject.getString("STMSG"))
                }
                BasePage.closeProgressDialog()
            } catch (e: Exception) {
                e.printStackTrace()
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.error_occured)
                )
                BasePage.closeProgressDialog()
            }
        }
    }

    private fun handleKycUploadResponse(response: String) {
        val ins = target as New_KYCUpload
        BasePage.closeProgressDialog()
        if (response.isNotEmpty()) {
            BasePage.closeProgressDialog()
            try {
                val mainJsonObject =
                    JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                Log.d("AppLog", "" + mainJsonObject)
                val jsonObject = mainJsonObject.getJSONObject("MRRESP")
                if (jsonObject.getInt("STCODE") == 0) {
                    BasePage.showAlert(com.example.commonutils.R.drawable.success, ins, jsonObject.getString("STMSG"))
                    ins.panImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.aadharFrontImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.chequeImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.aadharBackImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.photoImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.shopImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.panNoText.setText("")
                    ins.aadharNoText.setText("")
                    ins.gstNoText.setText("")
                    ins.accountNoText.setText("")
                    ins.ifscText.setText("")
                    return
                }
                BasePage.showAlert(com.example.commonutils.R.drawable.error, ins, jsonObject.getString("STMSG"))
            } catch (e: Exception) {
                e.printStackTrace()
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
        }
    }

    override fun a(location: Location) {
        when (kind) {
            22 -> {
                val longitude = location.longitude.toString()
                val ins = target as FNAeps
                ins.longitude = longitude
                ins.latitude = location.latitude.toString()
                ins.locationUtility.d()
            }
            else -> {
                val longitude = location.longitude.toString()
                val ins = target as HomePage
                ins.longitude = longitude
                ins.latitude = location.latitude.toString()
                ins.accuracy = location.accuracy.toString()
                okhttp3.internal.platform.d.V = ins.latitude
                okhttp3.internal.platform.d.W = ins.longitude
                okhttp3.internal.platform.d.X_2 = ins.accuracy
                ins.locationUtility.d()
            }
        }
    }

    override fun onClick() {
        val holder = target as SettlementConfirmHolder
        val ins = holder.activity as PGSettlement
        val amount = holder.amount
        val accountNo = holder.accountNo
        try {
            if (!BasePage.isInternetConnected(ins)) {
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.checkinternet)
                )
                return
            }
            val settlementType = if (ins.bankRadio.isChecked()) 1 else 2
            val trnRequest = (
                    "<MRREQ>" +
                            "<REQTYPE>PGSCR</REQTYPE>" +
                            "<MOBILENO>" + okhttp3.internal.platform.d.e_2.trim { it <= ' ' } + "</MOBILENO>" +
                            "<SMSPWD>" + okhttp3.internal.platform.d.h.trim { it <= ' ' } + "</SMSPWD>" +
                            "<STYPE>" + settlementType + "</STYPE>" +
                            "<SAMOUNT>" + amount + "</SAMOUNT>" +
                            "<BID>" + ins.bankId + "</BID>" +
                            "<ACNO>" + accountNo + "</ACNO>" +
                            "<REMARKS>" + TextUtils.htmlEncode(ins.remarksText.getText().toString()) + "</REMARKS>" +
                            "<PAYMODE>" + ins.payMode + "</PAYMODE>" +
                            "</MRREQ>"
                    )
            val soapRequest = BasePage.buildSoapRequest(trnRequest, "PG_SettlementConfirmRequest")
            BasePage.showProgressDialog(ins)
            AndroidNetworking.post("https://www.merchant-portal.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(soapRequest.toByteArray())
                .setTag("PG_SettlementConfirmRequest")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(CallbackDispatcher(ins, 0))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onJsonResponse(obj: JSONObject) {
        when (kind) {
            0 -> {
                val ins = target as NPAeps
                if (kotlin.jvm.a.j_2 == "6") {
                    ins.finish()
                } else {
                    val intent = Intent(ins, NPHomePage::class.java)
                    intent.putExtra("msg", ins.message)
                    if (ins.resetServiceType) {
                        kotlin.jvm.a.j_2 = ""
                        intent.putExtra("Sertype", "")
                    } else {
                        intent.putExtra("Sertype", kotlin.jvm.a.j_2)
                    }
                    ins.startActivity(intent)
                }
                ins.finish()
            }
            2 -> NPEditeProfile.finishWithResult(target as NPEditeProfile)
            3 -> {
                val ins = target as NPHomePage_test
                try {
                    if (obj.getInt("STCODE") == 0) {
                        ins.dismissProgressDialog()
                        val stmsg = obj.get("STMSG")
                        if (stmsg is JSONArray) {
                            val mJsonArray = obj.getJSONArray("STMSG")
                            val length = mJsonArray.length()
                            for (i in 0 until length) {
                                val innerJObj = mJsonArray.getJSONObject(i)
                                innerJObj.getString("NEWSID")
                                ins.News = innerJObj.getString("NEWS")
                                ins.newsBuilder.append(ins.News)
                                ins.newsBuilder.append("..")
                                okhttp3.internal.platform.d.e0.add(ins.News)
                            }
                        } else if (stmsg is JSONObject) {
                            val innerJObj = obj.getJSONObject("STMSG")
                            innerJObj.getString("NEWSID")
                            ins.News = innerJObj.getString("NEWS")
                            ins.newsBuilder.append(ins.News)
                            ins.newsBuilder.append("..")
                            okhttp3.internal.platform.l.g0.add(ins.News)
                        }
                        okhttp3.internal.platform.l.f0 = ins.newsBuilder.toString()
                        ins.newsMarquee.visibility = View.VISIBLE
                        ins.newsMarquee.isSelected = true
                        ins.newsMarquee.setSingleLine(true)
                        ins.newsMarquee.text = okhttp3.internal.platform.l.f0
                    } else {
                        ins.dismissProgressDialog()
                        ins.newsMarquee.visibility = View.GONE
                        okhttp3.internal.platform.l.f0 = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MainActivity.showAlertDialog(DrawableIds.nperror, ins, "Something goes wrong")
                }
            }
            4 -> {
                val ins = target as NPOtherUtilityService
                val serviceType = ins.serviceType
                val database = ins.database
                val list: ArrayList<ServiceBean>? = if (ins.getServiceList(serviceType).size > 0) {
                    ins.getServiceList(serviceType)
                } else {
                    val serviceBeans = ArrayList<ServiceBean>()
                    try {
                        if (obj.getInt("STCODE") == 0) {
                            if (obj.get("STMSG") is JSONArray) {
                                val mJsonArray = obj.getJSONArray("STMSG")
                                val length = mJsonArray.length()
                                for (i in 0 until length) {
                                    val innerJObj = mJsonArray.getJSONObject(i)
                                    val serviceBean = ServiceBean()
                                    serviceBean.serviceId = innerJObj.getString("SERID")
                                    serviceBean.operatorId = innerJObj.getString("OPRID")
                                    serviceBean.serviceMode = innerJObj.getString("SERMODE")
                                    serviceBean.serviceName = innerJObj.getString("SERNAME")
                                    serviceBean.serviceType = innerJObj.getString("SERTYPE")
                                    serviceBean.serviceCode = innerJObj.getString("SERCODE")
                                    serviceBean.remarks = innerJObj.getString("REM")
                                    serviceBean.ub = innerJObj.getInt("UB")
                                    serviceBeans.add(serviceBean)
                                }
                            } else {
                                val innerJObj = obj.getJSONObject("STMSG")
                                val serviceBean = ServiceBean()
                                serviceBean.serviceId = innerJObj.getString("SERID")
                                serviceBean.operatorId = innerJObj.getString("OPRID")
                                serviceBean.serviceMode = innerJObj.getString("SERMODE")
                                serviceBean.serviceName = innerJObj.getString("SERNAME")
                                serviceBean.serviceType = innerJObj.getString("SERTYPE")
                                serviceBean.serviceCode = innerJObj.getString("SERCODE")
                                serviceBean.remarks = innerJObj.getString("REM")
                                serviceBean.ub = innerJObj.getInt("UB")
                                serviceBeans.add(serviceBean)
                            }
                            if (serviceBeans.size > 0) {
                                database.clearTable(database.NPOtherserList)
                                database.insertServices(database.NPOtherserList, serviceBeans)
                            }
                            ins.getServiceList(serviceType)
                        } else {
                            MainActivity.showAlertDialog(DrawableIds.nperror, ins, obj.getString("STMSG"))
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                ins.serviceList = list
                if (list != null) {
                    ins.showServices(list)
                } else {
                    MainActivity.showAlertDialog(DrawableIds.nperror, ins, "Empty Data")
                }
            }
            5 -> {
                val report = target as NPPaytmUPIReport
                val isArray = try {
                    if (obj.getInt("STCODE") != 0) {
                        MainActivity.showAlertDialog(DrawableIds.nperror, report, obj.getString("STMSG"))
                        return
                    }
                    obj.get("STMSG") is JSONArray
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val list = report.reportList
                try {
                    if (isArray) {
                        val mJsonArray = obj.getJSONArray("STMSG")
                        val length = mJsonArray.length()
                        for (i in 0 until length) {
                            val innerJObj = mJsonArray.getJSONObject(i)
                            val bean = PaytmUPIReportBean()
                            bean.transactionId = innerJObj.getString("TRNID")
                            bean.transactionDate = innerJObj.getString("TRNDATE")
                            bean.customerName = innerJObj.getString("CNM")
                            bean.customerMobileNo = innerJObj.getString("CMOBNO")
                            bean.customerEmail = innerJObj.getString("CEML")
                            bean.discount = innerJObj.getString("DISC")
                            bean.status = innerJObj.getString("STATUS")
                            list.add(bean)
                        }
                    } else {
                        val innerJObj = obj.getJSONObject("STMSG")
                        val bean = PaytmUPIReportBean()
                        bean.transactionId = innerJObj.getString("TRNID")
                        bean.transactionDate = innerJObj.getString("TRNDATE")
                        bean.customerName = innerJObj.getString("CNM")
                        bean.customerMobileNo = innerJObj.getString("CMOBNO")
                        bean.customerEmail = innerJObj.getString("CEML")
                        bean.discount = innerJObj.getString("DISC")
                        bean.status = innerJObj.getString("STATUS")
                        list.add(bean)
                    }
                    if (list.size > 0) {
                        kotlin.jvm.a.w = list
                        report.startActivity(Intent(report, NPUPIPaytm_rptlist::class.java))
                        report.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        report.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            6 -> NPSelfBank.onBankListResponse(target as NPSelfBank, obj)
            7 -> {
                val details = target as NPUtilityDetails
                try {
                    if (obj.getInt("STCODE") == 0) {
                        val stmsg = obj.getJSONObject("STMSG")
                        if (stmsg.has("BILLRESP")) {
                            val billResponse = stmsg.getJSONObject("BILLRESP")
                            if (stmsg.has("AMTOPT")) {
                                JSONArray()
                                details.showAmountOptions(
                                    billResponse,
                                    if (stmsg.get("AMTOPT") is JSONObject) stmsg.getJSONObject("AMTOPT")
                                    else stmsg.getJSONArray("AMTOPT"),
                                    stmsg.getString("REQID"), stmsg
                                )
                            } else {
                                val builder = StringBuilder()
                                val iterator = billResponse.keys()
                                while (iterator.hasNext()) {
                                    val key = iterator.next()
                                    val value = billResponse.getString(key)
                                    builder.append(key.replace("-", " ", false))
                                    builder.append(" : ")
                                    builder.append(value)
                                    builder.append("\n")
                                }
                                (details.findCachedViewById(ViewIdResources.detail_container) as LinearLayout)
                                    .findViewWithTag<EditText>(details.amountTag)
                                    .setText(billResponse.getString("BAMT"))
                                val infoDialog = AwesomeDialogBuilder(details)
                                infoDialog.setTitle(kotlin.jvm.a.m)
                                infoDialog.setMessage(builder.toString())
                                infoDialog.setColoredCircle(R.color.dialogInfoBackgroundColor)
                                infoDialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                infoDialog.dialog.setCancelable(true)
                                infoDialog.setPositiveButtonText(details.getString(StringIds.dialog_ok_button))
                                infoDialog.setPositiveButtonClick(com.cashfree.pg.image_caching.d(12))
                                infoDialog.setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                                infoDialog.setPositiveButtonTextColor(R.color.white)
                                infoDialog.show()
                            }
                        } else {
                            val builder = StringBuilder()
                            val iterator = stmsg.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                val value = stmsg.getString(key)
                                builder.append(key.replace("-", " ", false))
                                builder.append(" : ")
                                builder.append(value)
                                builder.append("\n")
                            }
                            (details.findCachedViewById(ViewIdResources.detail_container) as LinearLayout)
                                .findViewWithTag<EditText>(details.amountTag)
                                .setText(obj.getString("BAMT"))
                            val infoDialog = AwesomeDialogBuilder(details)
                            infoDialog.setTitle(kotlin.jvm.a.m)
                            infoDialog.setMessage(builder.toString())
                            infoDialog.setColoredCircle(R.color.dialogInfoBackgroundColor)
                            infoDialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                            infoDialog.dialog.setCancelable(true)
                            infoDialog.setPositiveButtonText(details.getString(StringIds.dialog_ok_button))
                            infoDialog.setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                            infoDialog.setPositiveButtonTextColor(R.color.white)
                            infoDialog.show()
                        }
                        (details.findCachedViewById(ViewIdResources.nprecharge_btn) as Button).visibility = View.VISIBLE
                        details.detailView.visibility = View.VISIBLE
                    } else {
                        MainActivity.showAlertDialog(DrawableIds.nperror, details, obj.getString("STMSG"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MainActivity.showAlertDialog(DrawableIds.nperror, details, "Data Parsing Error")
                }
            }
            9 -> {
                val ins = target as NPUtilitytransactionReport
                val database = ins.database
                val serviceBeans = ArrayList<ServiceBean>()
                try {
                    if (obj.getInt("STCODE") == 0) {
                        if (obj.get("STMSG") is JSONArray) {
                            val mJsonArray = obj.getJSONArray("STMSG")
                            val length = mJsonArray.length()
                            for (i in 0 until length) {
                                val innerJObj = mJsonArray.getJSONObject(i)
                                val serviceBean = ServiceBean()
                                serviceBean.serviceId = innerJObj.getString("SERID")
                                serviceBean.operatorId = innerJObj.getString("OPRID")
                                serviceBean.serviceMode = innerJObj.getString("SERMODE")
                                serviceBean.serviceName = innerJObj.getString("SERNAME")
                                serviceBean.serviceType = innerJObj.getString("SERTYPE")
                                serviceBean.serviceCode = innerJObj.getString("SERCODE")
                                serviceBean.remarks = innerJObj.getString("REM")
                                serviceBean.ub = innerJObj.getInt("UB")
                                serviceBeans.add(serviceBean)
                            }
                        } else {
                            val innerJObj = obj.getJSONObject("STMSG")
                            val serviceBean = ServiceBean()
                            serviceBean.serviceId = innerJObj.getString("SERID")
                            serviceBean.operatorId = innerJObj.getString("OPRID")
                            serviceBean.serviceMode = innerJObj.getString("SERMODE")
                            serviceBean.serviceName = innerJObj.getString("SERNAME")
                            serviceBean.serviceType = innerJObj.getString("SERTYPE")
                            serviceBean.serviceCode = innerJObj.getString("SERCODE")
                            serviceBean.remarks = innerJObj.getString("REM")
                            serviceBean.ub = innerJObj.getInt("UB")
                            serviceBeans.add(serviceBean)
                        }
                        if (serviceBeans.size > 0) {
                            database.clearTable(database.NPOperatorList)
                            database.insertServices(database.NPOperatorList, serviceBeans)
                        }
                        ins.loadServices()
                    } else {
                        MainActivity.showAlertDialog(DrawableIds.nperror, ins, obj.getString("STMSG"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (ins.serviceList == null) {
                    MainActivity.showAlertDialog(DrawableIds.nperror, ins, "Empty Data")
                }
            }
            10 -> {
                val report = target as NPWalletReport
                val isArray = try {
                    if (obj.getInt("STCODE") != 0) {
                        MainActivity.showAlertDialog(DrawableIds.nperror, report, obj.getString("STMSG"))
                        return
                    }
                    obj.get("STMSG") is JSONArray
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val list = report.reportList
                try {
                    if (isArray) {
                        val mJsonArray = obj.getJSONArray("STMSG")
                        val length = mJsonArray.length()
                        for (i in 0 until length) {
                            val innerJObj = mJsonArray.getJSONObject(i)
                            val bean = WalletReportBean()
                            bean.transactionId = innerJObj.getString("TRNID")
                            bean.transactionDate = innerJObj.getString("TRNDATE")
                            bean.customerMobileNo = innerJObj.getString("CMOBNO")
                            bean.amount = innerJObj.getString("AMT")
                            bean.bankReferenceNo = innerJObj.getString("BRNO")
                            bean.status = innerJObj.getString("STATUS")
                            bean.statusMessage = innerJObj.getString("STATUSMSG")
                            list.add(bean)
                        }
                    } else {
                        val innerJObj = obj.getJSONObject("STMSG")
                        val bean = WalletReportBean()
                        bean.transactionId = innerJObj.getString("TRNID")
                        bean.transactionDate = innerJObj.getString("TRNDATE")
                        bean.customerMobileNo = innerJObj.getString("CMOBNO")
                        bean.amount = innerJObj.getString("AMT")
                        bean.bankReferenceNo = innerJObj.getString("BRNO")
                        bean.status = innerJObj.getString("STATUS")
                        bean.statusMessage = innerJObj.getString("STATUSMSG")
                        list.add(bean)
                    }
                    if (list.size > 0) {
                        kotlin.jvm.a.t_2 = list
                        report.startActivity(Intent(report, NPWalletrptlist::class.java))
                        report.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        report.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val adapter = target as ServiceListAdapter
                ServiceListAdapter.handleResponse(
                    adapter, obj,
                    (adapter.context as MainActivity).resources.getString(StringIds.aadharpay)
                )
            }
        }
    }

    override fun onComplete(task: Task<Any>) {
        val holder = target as LoginTokenHolder
        (holder.activity as LoginActivity).sessionManage.saveToken(task.result as String)
        val loginActivity = holder.activity as LoginActivity
        val sessionManage = loginActivity.sessionManage
        if (!sessionManage.preferences.getString(SessionManage.loginKey, "").isNullOrEmpty()) {
            try {
                BasePage().doLogin(loginActivity, loginActivity.sessionManage, false, false)
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, loginActivity,
                    loginActivity.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
        }
    }

    override fun onError(anError: ANError) {
        when (kind) {
            1 -> {
                val ins = target as NPAepsFundsettlemnt
                ins.dismissProgressDialog()
                MainActivity.showAlertDialog(DrawableIds.nperror, ins, "Anerror" + anError.errorDetail)
            }
            12 -> {
                val errorCode = anError.errorCode
                val bmtSend = target as DMRCMNBMTSend
                if (errorCode != 0) {
                    Log.d(bmtSend.tag, "onError errorCode : " + anError.errorCode)
                    Log.d(bmtSend.tag, "onError errorBody : " + anError.errorBody)
                    Log.d(bmtSend.tag, "onError errorDetail : " + anError.errorDetail)
                } else {
                    Log.d(bmtSend.tag, "onError errorDetail : " + anError.errorDetail)
                }
                BasePage.closeProgressDialog()
                DMRCMNBasePage.showErrorDialog(
                    bmtSend,
                    bmtSend.resources.getString(com.example.commonutils.R.string.common_error)
                )
            }
            13 -> {
                val errorCode = anError.errorCode
                val addRecipient = target as DMRCMNAddRecipient
                if (errorCode != 0) {
                    Log.d(addRecipient.tag, "onError errorCode : " + anError.errorCode)
                    Log.d(addRecipient.tag, "onError errorBody : " + anError.errorBody)
                    Log.d(addRecipient.tag, "onError errorDetail : " + anError.errorDetail)
                } else {
                    Log.d(addRecipient.tag, "onError errorDetail : " + anError.errorDetail)
                }
                BasePage.closeProgressDialog()
                DMRCMNBasePage.showErrorDialog(
                    addRecipient,
                    addRecipient.resources.getString(com.example.commonutils.R.string.common_error)
                )
            }
            14 -> {
                val errorCode = anError.errorCode
                val request = target as AddRecipientRequest
                if (errorCode != 0) {
                    Log.d(request.activity.tag, "onError errorCode : " + anError.errorCode)
                    Log.d(request.activity.tag, "onError errorBody : " + anError.errorBody)
                    Log.d(request.activity.tag, "onError errorDetail : " + anError.errorDetail)
                } else {
                    Log.d(request.activity.tag, "onError errorDetail : " + anError.errorDetail)
                }
                BasePage.closeProgressDialog()
                val activity = request.activity
                DMRCMNBasePage.showErrorDialog(
                    activity,
                    activity.resources.getString(com.example.commonutils.R.string.common_error)
                )
            }
            15 -> {
                if (anError.errorCode != 0) {
                    Log.d("AppLog", "onError errorCode : " + anError.errorCode)
                    Log.d("AppLog", "onError errorBody : " + anError.errorBody)
                    Log.d("AppLog", "onError errorDetail : " + anError.errorDetail)
                } else {
                    Log.d("AppLog", "onError errorDetail : " + anError.errorDetail)
                }
                val activity = (target as AEPSReportCallback).activity
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, activity,
                    activity.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
            16 -> {
                if (anError.errorCode != 0) {
                    Log.d("AppLog", "onError errorCode : " + anError.errorCode)
                    Log.d("AppLog", "onError errorBody : " + anError.errorBody)
                    Log.d("AppLog", "onError errorDetail : " + anError.errorDetail)
                } else {
                    Log.d("AppLog", "onError errorDetail : " + anError.errorDetail)
                }
                val activity = (target as SettlementReportCallback).activity
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, activity,
                    activity.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
            18 -> {
                val ins = target as CreditCardActivity
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.common_error)
                )
                BasePage.closeProgressDialog()
            }
            21 -> {
                if (anError.errorCode != 0) {
                    Log.d(
                        "PayUMoneySDK Sample",
                        anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                    )
                }
                BasePage.closeProgressDialog()
                val ins = target as FNAadharPay
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
            24 -> {
                BasePage.closeProgressDialog()
                val ins = target as IcIcIUPI
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
            27 -> {
                BasePage.closeProgressDialog()
                if (anError.errorCode != 0) {
                    Log.d("AppLog", "onError errorCode : " + anError.errorCode)
                    Log.d("AppLog", "onError errorBody : " + anError.errorBody)
                    Log.d("AppLog", "onError errorDetail : " + anError.errorDetail)
                } else {
                    Log.d("AppLog", "onError errorDetail : " + anError.errorDetail)
                }
                val ins = target as New_KYCUpload
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
            else -> {
                BasePage.closeProgressDialog()
                if (anError.errorCode != 0) {
                    Log.d(
                        "PayUMoneySDK Sample",
                        anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                    )
                } else {
                    Log.d("PayUMoneySDK Sample", anError.errorDetail)
                }
                val ins = target as PPPG_CashfreePG
                BasePage.showAlert(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
        }
    }

    override fun onResponse(response: String) {
        when (kind) {
            1 -> {
                if (response.startsWith("{", false)) {
                    val ins = target as NPAepsFundsettlemnt
                    ins.dismissProgressDialog()
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("Success")) {
                        if (ins.modeId == "8" && jsonObject.getString("Success") != "null") {
                            val message = """
             Transaction Confirmation
            Transaction Mode : ${ins.transactionMode}
            Bank Name : ${ins.bankName}
             Amount : ${ins.amount}
              Charge : ${jsonObject.getString("Success")}
            """.trimIndent()
                            val infoDialog = AwesomeDialogBuilder(ins)
                            infoDialog.setTitle(infoDialog.contentView.context.getString(R.string.app_name))
                            infoDialog.setMessage(message)
                            infoDialog.setColoredCircle(R.color.dialogInfoBackgroundColor)
                            infoDialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                            infoDialog.dialog.setCancelable(true)
                            infoDialog.setPositiveButtonText(ins.getString(R.string.dialog_yes_button))
                            infoDialog.setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                            infoDialog.setPositiveButtonTextColor(R.color.white)
                            infoDialog.setNegativeButtonText(ins.getString(R.string.dialog_no_button))
                            infoDialog.setNegativeButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                            infoDialog.setNegativeButtonTextColor(R.color.white)
                            infoDialog.setPositiveButtonClick(jmjou.e(ins, 29))
                            infoDialog.setNegativeButtonClick(com.cashfree.pg.image_caching.d(10))
                            infoDialog.show()
                        } else if (jsonObject.getString("Error") != "null") {
                            MainActivity.showAlertDialog(DrawableIds.nperror, ins, jsonObject.getString("Error"))
                        }
                    }
                }
            }
            12 -> {
                val bmtSend = target as DMRCMNBMTSend
                if (response.isEmpty()) {
                    return
                }
                try {
                    val mainJsonObject =
                        JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    Log.d(bmtSend.tag, "" + mainJsonObject)
                    mainJsonObject.getJSONObject("MRRESP").let {
                        val statusCode = it.getInt("STCODE")
                        BasePage.closeProgressDialog()
                        if (statusCode == 0) {
                            bmtSend.confirmDialog.dismiss()
                            bmtSend.otpValue = ""
                            DMRCMNBasePage.showSuccessDialog(bmtSend, it.getString("STMSG"))

                            // update the cached balance and limit
                            okhttp3.internal.platform.d.i_3 = it.getString("BALANCE")
                            okhttp3.internal.platform.d.A = it.getString("DISCOUNT")
                            okhttp3.internal.platform.d.M = it.getString("OS")
                            bmtSend.limitText.setText(it.getString("LIMIT"))
                            BasePage.refreshBalance(bmtSend)
                        } else {
                            DMRCMNBasePage.showErrorDialog(bmtSend, it.getString("STMSG"))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    BasePage.closeProgressDialog()
                    DMRCMNBasePage.showErrorDialog(
                        bmtSend,
                        bmtSend.resources.getString(com.example.commonutils.R.string.common_error)
                    )
                }
            }
            13 -> {
                val addRecipient = target as DMRCMNAddRecipient
                val tag = addRecipient.tag
                Log.d(tag, response)
                if (response.isEmpty()) {
                    return
                }
                try {
                    BasePage.closeProgressDialog()
                    val mainJsonObject =
                        JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    Log.d(tag, "" + mainJsonObject)
                    val jsonObject = mainJsonObject.getJSONObject("MRRESP")
                    if (jsonObject.getInt("STCODE") == 0) {
                        addRecipient.bankList = ArrayList()
                        val stmsg: Any = jsonObject.get("STMSG")
                        if (stmsg is JSONArray) {
                            val mJsonArray = jsonObject.getJSONArray("STMSG")
                            for (i in 0 until mJsonArray.length()) {
                                val innerJObj = mJsonArray.getJSONObject(i)
                                val bean = BankAccountBean()
                                bean.name = innerJObj.getString("BN")
                                bean.bankName = innerJObj.getString("BKN")
                                bean.ifsc = innerJObj.getString("IFS")
                                bean.accountNo = innerJObj.getString("ACN")
                                bean.verified = innerJObj.getString("VER")
                                bean.ltd = innerJObj.getString("LTD")
                                addRecipient.bankList.add(bean)
                            }
                        } else if (stmsg is JSONObject) {
                            val innerJObj = jsonObject.getJSONObject("STMSG")
                            val bean = BankAccountBean()
                            bean.name = innerJObj.getString("BN")
                            bean.bankName = innerJObj.getString("BKN")
                            bean.ifsc = innerJObj.getString("IFS")
                            bean.accountNo = innerJObj.getString("ACN")
                            bean.verified = innerJObj.getString("VER")
                            bean.ltd = innerJObj.getString("LTD")
                            addRecipient.bankList.add(bean)
                        }
                        if (addRecipient.bankList.size > 0) {
                            DMRCMNAddRecipient.showBankList(addRecipient, addRecipient.bankList)
                        }
                    } else {
                        DMRCMNBasePage.showErrorDialog(addRecipient, jsonObject.getString("STMSG"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DMRCMNBasePage.showErrorDialog(
                        addRecipient,
                        addRecipient.resources.getString(com.example.commonutils.R.string.common_error)
                    )
                }
            }
            14 -> {
                val addRecipient = (target as AddRecipientRequest).activity
                Log.d(addRecipient.tag, response)
                if (response.isEmpty()) {
                    return
                }
                try {
                    BasePage.closeProgressDialog()
                    val mainJsonObject =
                        JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    Log.d(addRecipient.tag, "" + mainJsonObject)
                    val jsonObject = mainJsonObject.getJSONObject("MRRESP")
                    if (jsonObject.getInt("STCODE") == 0) {
                        DMRCMNBMTSend.recipientList.clear()
                        val stmsg: Any = jsonObject.get("STMSG")
                        if (stmsg is JSONArray) {
                            val mJsonArray = jsonObject.getJSONArray("STMSG")
                            for (i in 0 until mJsonArray.length()) {
                                val innerJObj = mJsonArray.getJSONObject(i)
                                val bean = RecipientBean()
                                bean.recipientNo = innerJObj.getString("RNO")
                                bean.recipientId = innerJObj.getString("RID")
                                bean.recipientName = innerJObj.getString("RNM")
                                bean.recipientMobile = innerJObj.getString("RMNO")
                                bean.bankName = innerJObj.getString("RBNM")
                                bean.ifsc = innerJObj.getString("RIFSC")
                                bean.accountNo = innerJObj.getString("RACNO")
                                innerJObj.getInt("ASTATUS")
                                DMRCMNBMTSend.recipientList.add(bean)
                            }
                        } else if (stmsg is JSONObject) {
                            val innerJObj = jsonObject.getJSONObject("STMSG")
                            val bean = RecipientBean()
                            bean.recipientNo = innerJObj.getString("RNO")
                            bean.recipientId = innerJObj.getString("RID")
                            bean.recipientName = innerJObj.getString("RNM")
                            bean.recipientMobile = innerJObj.getString("RMNO")
                            bean.bankName = innerJObj.getString("RBNM")
                            bean.ifsc = innerJObj.getString("RIFSC")
                            bean.accountNo = innerJObj.getString("RACNO")
                            innerJObj.getInt("ASTATUS")
                            DMRCMNBMTSend.recipientList.add(bean)
                        }
                        addRecipient.nameText.setText("")
                        addRecipient.mobileText.setText("")
                        addRecipient.accountNoText.setText("")
                        addRecipient.ifscText.setText("")
                        addRecipient.confirmAccountNoText.setText("")
                        addRecipient.bankNameText.setText("")
                        addRecipient.addDialog.close()
                        DMRCMNBasePage.showDialogWithAction(
                            addRecipient,
                            "Beneficiary Added Successfully",
                            com.example.commonutils.R.drawable.success,
                            ActionDispatcher(this, 7)
                        )
                    } else {
                        DMRCMNBasePage.showErrorDialog(addRecipient, jsonObject.getString("STMSG"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DMRCMNBasePage.showErrorDialog(
                        addRecipient,
                        addRecipient.resources.getString(com.example.commonutils.R.string.common_error)
                    )
                }
            }
            15 -> {
                val callback = target as AEPSReportCallback
                if (response.isNotEmpty()) {
                    try {
                        val jsonObject =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                                .getJSONObject("MRRESP")
                        val statusCode = jsonObject.getInt("STCODE")
                        BasePage.closeProgressDialog()
                        Log.d("AppLog", jsonObject.toString())
                        if (statusCode == 0) {
                            val list = ArrayList<AEPSReportBean>()
                            val stmsg = jsonObject.get("STMSG")
                            if (stmsg is JSONArray) {
                                val mJsonArray = jsonObject.getJSONArray("STMSG")
                                for (i in 0 until mJsonArray.length()) {
                                    val innerJObj = mJsonArray.getJSONObject(i)
                                    val bean = AEPSReportBean()
                                    bean.transactionNo = innerJObj.getString("TRNNO")
                                    bean.transactionDate = innerJObj.getString("TRNDATE")
                                    bean.customerId = innerJObj.getString("CID")
                                    bean.amount = innerJObj.getString("AMT")
                                    bean.statusText = innerJObj.getString("STATUSTEXT")
                                    bean.statusMessage = innerJObj.getString("STATUSMSG")
                                    bean.status = innerJObj.getString("ST")
                                    bean.bankReference = innerJObj.getString("BREF")
                                    bean.bankCode = innerJObj.getString("BC")
                                    bean.aadharNo = innerJObj.getString("AADHANO")
                                    list.add(bean)
                                }
                            } else if (stmsg is JSONObject) {
                                val innerJObj = jsonObject.getJSONObject("STMSG")
                                val bean = AEPSReportBean()
                                bean.transactionNo = innerJObj.getString("TRNNO")
                                bean.transactionDate = innerJObj.getString("TRNDATE")
                                bean.customerId = innerJObj.getString("CID")
                                bean.amount = innerJObj.getString("AMT")
                                bean.statusText = innerJObj.getString("STATUSTEXT")
                                bean.statusMessage = innerJObj.getString("STATUSMSG")
                                bean.status = innerJObj.getString("ST")
                                bean.bankReference = innerJObj.getString("BREF")
                                bean.bankCode = innerJObj.getString("BC")
                                bean.aadharNo = innerJObj.getString("AADHANO")
                                list.add(bean)
                            }
                            val intent = Intent(callback.activity, AEPSRpt::class.java)
                            intent.putParcelableArrayListExtra("data", list)
                            callback.activity.overridePendingTransition(
                                com.example.commonutils.R.anim.pull_in_right,
                                com.example.commonutils.R.anim.push_out_left
                            )
                            callback.activity.startActivity(intent)
                        } else {
                            val activity = callback.activity
                            BasePage.showAlert(
                                com.example.commonutils.R.drawable.error, activity, jsonObject.getString("STMSG")
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val activity = callback.activity
                        BasePage.showAlert(
                            com.example.commonutils.R.drawable.error, activity,
                            activity.resources.getString(com.example.commonutils.R.string.error_occured)
                        )
                    }
                }
            }
            16 -> handleSettlementReport(response)
            18 -> {
                val responseObject = try {
                    JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
                if (responseObject != null) {
                    try {
                        val jsonObject = responseObject.getJSONObject("MRRESP")
                        val statusCode = jsonObject.getInt("STCODE")
                        BasePage.closeProgressDialog()
                        val ins = target as CreditCardActivity
                        if (statusCode == 0) {
                            ins.bankList.clear()
                            if (jsonObject.get("STMSG") is JSONArray) {
                                val bankArray = jsonObject.getJSONArray("STMSG")
                                for (i in 0 until bankArray.length()) {
                                    if (i == 0) {
                                        val selectBean = BankBean()
                                        selectBean.bankId = "0"
                                        selectBean.bankName = "Select"
                                        selectBean.bankLogo = ""
                                        ins.bankList.add(selectBean)
                                    }
                                    val innerJObj = bankArray.getJSONObject(i)
                                    val bankBean = BankBean()
                                    bankBean.bankId = innerJObj.getString("BANKID")
                                    bankBean.bankName = innerJObj.getString("BANKNAME")
                                    bankBean.bankLogo = innerJObj.getString("BANKLOGO")
                                    ins.bankList.add(bankBean)
                                }
                            } else {
                                val selectBean = BankBean()
                                selectBean.bankId = "0"
                                selectBean.bankName = "Select"
                                selectBean.bankLogo = ""
                                ins.bankList.add(selectBean)
                                val innerJObj = jsonObject.getJSONObject("STMSG")
                                val bankBean = BankBean()
                                bankBean.bankId = innerJObj.getString("BANKID")
                                bankBean.bankName = innerJObj.getString("BANKNAME")
                                bankBean.bankLogo = innerJObj.getString("BANKLOGO")
                                ins.bankList.add(bankBean)
                            }
                            if (ins.bankList != null) {
                                ins.bankAdapter =
                                    CCBankAdapter(ins, com.pelrelor.merchant.R.layout.cclist_raw, ins.bankList)
                                ins.bankSpinner.setAdapter(ins.bankAdapter)
                            }
                            return
                        }
                        BasePage.showAlert(com.example.commonutils.R.drawable.error, ins, jsonObject.getString("STMSG"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            21 -> {
                val aadharPay = target as FNAadharPay
                if (response.isNotEmpty()) {
                    try {
                        val statusM =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        FNAadharPay.handleResponse(aadharPay, statusM.getJSONObject("MRRESP"))
                        BasePage.closeProgressDialog()
                    } catch (ex: Exception) {
                        BasePage.closeProgressDialog()
                        ex.printStackTrace()
                        BasePage.showAlert(
                            com.example.commonutils.R.drawable.error, aadharPay,
                            aadharPay.resources.getString(com.example.commonutils.R.string.error_occured)
                        )
                    }
                }
            }
            24 -> handleUpiQrResponse(response)
            27 -> handleKycUploadResponse(response)
            else -> {
                val act = target as PPPG_CashfreePG
                BasePage.closeProgressDialog()
                if (response.isNotEmpty()) {
                    try {
                        val statusM =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        val mainObject = statusM.getJSONObject("MRRESP")
                        val statusCode = mainObject.getInt("STCODE")
                        val message = mainObject.getString("STMSG")
                        if (statusCode == 0) {
                            BasePage.closeProgressDialog()
                            BasePage.showAlert(com.example.commonutils.R.drawable.success, act, message)
                            act.amountText.setText("")
                            act.remarkText.setText("")
                        } else {
                            BasePage.showAlert(com.example.commonutils.R.drawable.error, act, message)
                            BasePage.closeProgressDialog()
                        }
                        BasePage.closeProgressDialog()
                    } catch (ex: Exception) {
                        BasePage.closeProgressDialog()
                        ex.printStackTrace()
                        BasePage.showAlert(
                            com.example.commonutils.R.drawable.error, act,
                            act.resources.getString(com.example.commonutils.R.string.error_occured)
                        )
                    }
                }
            }
        }
    }
}
