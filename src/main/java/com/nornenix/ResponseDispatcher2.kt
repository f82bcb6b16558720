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
import com.norvalia.ClickDispatcher3
import com.norvalia.AsyncLib.ServiceTask
import com.norvalia.BasePage
import com.norvalia.BeansLib.AEPSReportBean
import com.norvalia.BeansLib.AccountBean
import com.norvalia.BeansLib.AEPSSettlementBean
import com.norvalia.BeansLib.SpinnerItem
import com.norvalia.HelperLib.SessionManage
import com.norvalia.InterfaceLib.ActionCallback
import com.norvalia.InterfaceLib.ListChangeCallback
import com.norvalia.ResponseHandler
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
import com.nornenix.adpter.RecordAdapter
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.nornenix.interface_.JsonResponseListener
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipientClickListener
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetails
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientProfile
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage
import com.pelrelor.merchant.AepsReportClickListener
import com.pelrelor.merchant.AEPSRpt
import com.pelrelor.merchant.AEPSSettlementReport
import com.pelrelor.merchant.AEPSSettlementRpt
import com.pelrelor.merchant.BaseActivity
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
import com.pelrelor.merchant.MultiResponseHandler
import com.pelrelor.merchant.New_KYCUpload
import com.pelrelor.merchant.PGSettlement
import com.pelrelor.merchant.PPPG_CashfreePG
import com.pelrelor.merchant.SettlementRequestListener
import com.pelrelor.merchant.SettlementReportSearchListener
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
    c, OnCompleteListener<String>,
    ActionCallback, DialogClickCallback {

    constructor() : this(ArrayList<Any>(), 8)

    override fun run() {
        when (kind) {
            19 -> {
                val isSuccess = okhttp3.internal.platform.d.o_2.equals("0", ignoreCase = true)
                val ins = target as DTHActivation_connection
                if (isSuccess) {
                    okhttp3.internal.platform.l.I = ServiceTask.boxTypeList as ArrayList<AccountBean>?
                    okhttp3.internal.platform.l.J = ServiceTask.connectionTypeList as ArrayList<AccountBean>?
                    okhttp3.internal.platform.l.K = ServiceTask.languageList as ArrayList<AccountBean>?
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
                    ins.clearSpinners()
                    ins.resetForm()
                    BasePage.showToastDialog(
                        com.example.commonutils.R.drawable.error, ins, okhttp3.internal.platform.d.f_2
                    )
                }
            }
            else -> {
                val isSuccess = okhttp3.internal.platform.d.o_2 == "0"
                val ins = target as MemberLedger
                if (isSuccess) {
                    BaseActivity.selectedWallet = 1
                    ins.startActivity(Intent(ins, MemberLedgerReport::class.java))
                    ins.overridePendingTransition(
                        com.example.commonutils.R.anim.pull_in_right,
                        com.example.commonutils.R.anim.push_out_left
                    )
                    ins.finish()
                } else {
                    BasePage.showToastDialog(
                        com.example.commonutils.R.drawable.error, ins, okhttp3.internal.platform.d.f_2
                    )
                }
                BaseActivity.selectedWallet = 1
            }
        }
    }

    override fun run(list: ArrayList<*>) {
        val ins = target as DiscountMatrix
        ins.patternList = list
        ins.showMatrix()
        BasePage.dismissProgress()
    }

    private fun handleSettlementReport(response: String) {
        val callback = target as SettlementReportSearchListener
        if (response.isNotEmpty()) {
            try {
                val jsonObject =
                    JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        .getJSONObject("MRRESP")
                val statusCode = jsonObject.getInt("STCODE")
                BasePage.dismissProgress()
                Log.d("", jsonObject.toString())
                if (statusCode == 0) {
                    AEPSSettlementReport.reportList = ArrayList<Any>()
                    val stmsg = jsonObject.get("STMSG")
                    if (stmsg is JSONArray) {
                        val jsonArray = jsonObject.getJSONArray("STMSG")
                        for (i in 0 until jsonArray.length()) {
                            val innerJObj = jsonArray.getJSONObject(i)
                            val bean = AEPSSettlementBean()
                            bean.trnId = innerJObj.getString("TID")
                            bean.trnDate = innerJObj.getString("TD")
                            bean.trnType = innerJObj.getString("TT")
                            bean.bankName = innerJObj.getString("BN")
                            bean.accountNo = innerJObj.getString("ACNO")
                            bean.remarks = innerJObj.getString("REM")
                            bean.actionDate = innerJObj.getString("ACD")
                            bean.actionRemarks = innerJObj.getString("ACR")
                            bean.discPer = innerJObj.getString("DPER")
                            bean.discRs = innerJObj.getString("DRS")
                            bean.amount = innerJObj.getString("TAMT")
                            bean.status = innerJObj.getString("STT")
                            innerJObj.getString("STC")
                            bean.mode = innerJObj.getString("MODE")
                            bean.charge = innerJObj.getString("CHARGE")
                            bean.utr = innerJObj.getString("UTR")
                            AEPSSettlementReport.reportList.add(bean)
                        }
                    } else if (stmsg is JSONObject) {
                        val innerJObj = jsonObject.getJSONObject("STMSG")
                        val bean = AEPSSettlementBean()
                        bean.trnId = innerJObj.getString("TID")
                        bean.trnDate = innerJObj.getString("TD")
                        bean.trnType = innerJObj.getString("TT")
                        bean.bankName = innerJObj.getString("BN")
                        bean.accountNo = innerJObj.getString("ACNO")
                        bean.remarks = innerJObj.getString("REM")
                        bean.actionDate = innerJObj.getString("ACD")
                        bean.actionRemarks = innerJObj.getString("ACR")
                        bean.discPer = innerJObj.getString("DPER")
                        bean.discRs = innerJObj.getString("DRS")
                        bean.amount = innerJObj.getString("TAMT")
                        bean.status = innerJObj.getString("STT")
                        innerJObj.getString("STC")
                        bean.mode = innerJObj.getString("MODE")
                        bean.charge = innerJObj.getString("CHARGE")
                        bean.utr = innerJObj.getString("UTR")
                        AEPSSettlementReport.reportList.add(bean)
                    }
                    val intent = Intent(callback.report, AEPSSettlementRpt::class.java)
                    callback.report.startActivity(intent)
                    callback.report.overridePendingTransition(
                        com.example.commonutils.R.anim.pull_in_right,
                        com.example.commonutils.R.anim.push_out_left
                    )
                    return
                }
                val activity = callback.report
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, activity, jsonObject.getString("STMSG"))
            } catch (e: Exception) {
                e.printStackTrace()
                val activity = callback.report
                BasePage.showToastDialog(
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
                BasePage.dismissProgress()
                if (statusCode == 0) {
                    val innerJObj = jsonObject.getJSONObject("STMSG")
                    ins.textValueOne = innerJObj.getString("UPI")
                    Intent()
                    if (ins.textValueOne != "") {
                        ins.textValueOne = ins.textValueOne.replace("\$\$", "&")
                    }
                    ins.textValueTwo = innerJObj.getString("QRC")
                    if (ins.textValueTwo != "") {
                        val bytes = Base64.decode(ins.textValueTwo.toByteArray(), Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        if (bitmap != null) {
                            ins.qrCodeView.setImageBitmap(bitmap)
                        } else {
                            ins.qrCodeView.setImageResource(com.example.commonutils.R.drawable.imagenotavailable)
                        }
                    }
                } else {
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ins, jsonObject.getString("STMSG"))
                }
                BasePage.dismissProgress()
            } catch (e: Exception) {
                e.printStackTrace()
                BasePage.showToastDialog(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.error_occured)
                )
                BasePage.dismissProgress()
            }
        }
    }

    private fun handleKycUploadResponse(response: String) {
        val ins = target as New_KYCUpload
        BasePage.dismissProgress()
        if (response.isNotEmpty()) {
            BasePage.dismissProgress()
            try {
                val mainJsonObject =
                    JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                Log.d("AppLog", "" + mainJsonObject)
                val jsonObject = mainJsonObject.getJSONObject("MRRESP")
                if (jsonObject.getInt("STCODE") == 0) {
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.success, ins, jsonObject.getString("STMSG"))
                    ins.panCardImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.aadhaarImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.drivingImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.aadhaarBackImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.electionImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.gstImage.setImageDrawable(ins.resources.getDrawable(android.R.drawable.ic_menu_gallery, null))
                    ins.panCardNo.setText("")
                    ins.aadhaarNo.setText("")
                    ins.gstNo.setText("")
                    ins.drivingNo.setText("")
                    ins.electionNo.setText("")
                    return
                }
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ins, jsonObject.getString("STMSG"))
            } catch (e: Exception) {
                e.printStackTrace()
                BasePage.showToastDialog(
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

    override fun onConfirm() {
        val holder = target as SettlementRequestListener
        val ins = holder.activity as PGSettlement
        val amount = holder.amount
        val accountNo = holder.accountNo
        try {
            if (!BasePage.isNetworkConnected(ins)) {
                BasePage.showToastDialog(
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
                            "<BID>" + ins.selectedWalletIndex + "</BID>" +
                            "<ACNO>" + accountNo + "</ACNO>" +
                            "<REMARKS>" + TextUtils.htmlEncode(ins.remarksField.getText().toString()) + "</REMARKS>" +
                            "<PAYMODE>" + ins.selectedBankIndex + "</PAYMODE>" +
                            "</MRREQ>"
                    )
            val soapRequest = BasePage.buildSoapEnvelope(trnRequest, "PG_SettlementConfirmRequest")
            BasePage.showProgress(ins)
            AndroidNetworking.post("https://www.merchant-portal.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(soapRequest.toByteArray())
                .setTag("PG_SettlementConfirmRequest")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(MultiResponseHandler(ins, 0))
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
                    if (ins.isBack) {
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
                val ins = target as NPHomePage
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
                                ins.statusText = innerJObj.getString("NEWS")
                                ins.newsBuilder.append(ins.statusText)
                                ins.newsBuilder.append("..")
                                okhttp3.internal.platform.d.e0.add(ins.statusText)
                            }
                        } else if (stmsg is JSONObject) {
                            val innerJObj = obj.getJSONObject("STMSG")
                            innerJObj.getString("NEWSID")
                            ins.statusText = innerJObj.getString("NEWS")
                            ins.newsBuilder.append(ins.statusText)
                            ins.newsBuilder.append("..")
                            okhttp3.internal.platform.l.g0.add(ins.statusText)
                        }
                        okhttp3.internal.platform.l.f0 = ins.newsBuilder.toString()
                        ins.newsTicker.visibility = View.VISIBLE
                        ins.newsTicker.isSelected = true
                        ins.newsTicker.setSingleLine(true)
                        ins.newsTicker.text = okhttp3.internal.platform.l.f0
                    } else {
                        ins.dismissProgressDialog()
                        ins.newsTicker.visibility = View.GONE
                        okhttp3.internal.platform.l.f0 = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MainActivity.showAlertDialog(DrawableIds.nperror, ins, "Something goes wrong")
                }
            }
            4 -> {
                val ins = target as NPUtilityService
                val serviceType = ins.serType
                val database = ins.dbHelper
                val list: ArrayList<*>? = if (ins.loadCategories(serviceType).size > 0) {
                    ins.loadCategories(serviceType)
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
                            ins.loadCategories(serviceType)
                        } else {
                            MainActivity.showAlertDialog(DrawableIds.nperror, ins, obj.getString("STMSG"))
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                ins.categories = list
                if (list != null) {
                    ins.showCategories(list)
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
                val list = report.selectedItems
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
            6 -> NPSelfBank.parseBankList(target as NPSelfBank, obj)
            7 -> {
                val details = target as NPUtilityDetails
                try {
                    if (obj.getInt("STCODE") == 0) {
                        val stmsg = obj.getJSONObject("STMSG")
                        if (stmsg.has("BILLRESP")) {
                            val billResponse = stmsg.getJSONObject("BILLRESP")
                            if (stmsg.has("AMTOPT")) {
                                JSONArray()
                                details.showBillDialog(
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
                                    .findViewWithTag<EditText>(details.amountFieldTag)
                                    .setText(billResponse.getString("BAMT"))
                                val infoDialog = AwesomeDialogBuilder(details)
                                infoDialog.setTitle(kotlin.jvm.a.m)
                                infoDialog.setMessage(builder.toString())
                                infoDialog.setColoredCircle(R.color.dialogInfoBackgroundColor)
                                infoDialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                infoDialog.dialog.setCancelable(true)
                                infoDialog.setPositiveButtonText(details.getString(StringIds.dialog_ok_button))
                                infoDialog.setPositiveButtonClick(com.google.firebase.messaging.p(5))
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
                                .findViewWithTag<EditText>(details.amountFieldTag)
                                .setText(stmsg.getString("BAMT"))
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
                        details.extraEditText?.visibility = View.VISIBLE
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
                val database = ins.dbHelper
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
                        ins.loadOperators()
                    } else {
                        MainActivity.showAlertDialog(DrawableIds.nperror, ins, obj.getString("STMSG"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (ins.operators == null) {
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
                val list = report.statusArray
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
                val adapter = target as RecordAdapter
                RecordAdapter.handleResponse(
                    adapter, obj,
                    adapter.contextRef.resources.getString(StringIds.aadharpay)
                )
            }
        }
    }

    override fun onComplete(task: Task<String>) {
        val holder = target as ResponseHandler
        if (task.isSuccessful) (holder.target as LoginActivity).sessionManager.saveTokenKey(task.result as String)
        val loginActivity = holder.target as LoginActivity
        val sessionManage = loginActivity.sessionManager
        if (!sessionManage.preferences.getString(SessionManage.CUSTOMER_NUMBER_KEY, "").isNullOrEmpty()) {
            try {
                BasePage().fetchSessionData(loginActivity, loginActivity.sessionManager, false, false)
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
                BasePage.showToastDialog(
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
                    Log.d(bmtSend.logTag, "onError errorCode : " + anError.errorCode)
                    Log.d(bmtSend.logTag, "onError errorBody : " + anError.errorBody)
                    Log.d(bmtSend.logTag, "onError errorDetail : " + anError.errorDetail)
                } else {
                    Log.d(bmtSend.logTag, "onError errorDetail : " + anError.errorDetail)
                }
                BasePage.dismissProgress()
                DMRCMNBasePage.showErrorDialog(
                    bmtSend,
                    bmtSend.resources.getString(com.example.commonutils.StringResourceIds.common_error)
                )
            }
            13 -> {
                val errorCode = anError.errorCode
                val addRecipient = target as DMRCMNAddRecipient
                if (errorCode != 0) {
                    Log.d(addRecipient.screenTag, "onError errorCode : " + anError.errorCode)
                    Log.d(addRecipient.screenTag, "onError errorBody : " + anError.errorBody)
                    Log.d(addRecipient.screenTag, "onError errorDetail : " + anError.errorDetail)
                } else {
                    Log.d(addRecipient.screenTag, "onError errorDetail : " + anError.errorDetail)
                }
                BasePage.dismissProgress()
                DMRCMNBasePage.showErrorDialog(
                    addRecipient,
                    addRecipient.resources.getString(com.example.commonutils.StringResourceIds.common_error)
                )
            }
            14 -> {
                val errorCode = anError.errorCode
                val request = target as DMRCMNAddRecipientClickListener
                if (errorCode != 0) {
                    Log.d(request.recipient.screenTag, "onError errorCode : " + anError.errorCode)
                    Log.d(request.recipient.screenTag, "onError errorBody : " + anError.errorBody)
                    Log.d(request.recipient.screenTag, "onError errorDetail : " + anError.errorDetail)
                } else {
                    Log.d(request.recipient.screenTag, "onError errorDetail : " + anError.errorDetail)
                }
                BasePage.dismissProgress()
                val activity = request.recipient
                DMRCMNBasePage.showErrorDialog(
                    activity,
                    activity.resources.getString(com.example.commonutils.StringResourceIds.common_error)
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
                BasePage.dismissProgress()
                val activity = (target as AepsReportClickListener).screen
                BasePage.showToastDialog(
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
                BasePage.dismissProgress()
                val activity = (target as SettlementReportSearchListener).report
                BasePage.showToastDialog(
                    com.example.commonutils.R.drawable.error, activity,
                    activity.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
            18 -> {
                val ins = target as CreditCardActivity
                BasePage.showToastDialog(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.StringResourceIds.common_error)
                )
                BasePage.dismissProgress()
            }
            21 -> {
                if (anError.errorCode != 0) {
                    Log.d(
                        "PayUMoneySDK Sample",
                        anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                    )
                }
                BasePage.dismissProgress()
                val ins = target as FNAadharPay
                BasePage.showToastDialog(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
            24 -> {
                BasePage.dismissProgress()
                val ins = target as IcIcIUPI
                BasePage.showToastDialog(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
            27 -> {
                BasePage.dismissProgress()
                if (anError.errorCode != 0) {
                    Log.d("AppLog", "onError errorCode : " + anError.errorCode)
                    Log.d("AppLog", "onError errorBody : " + anError.errorBody)
                    Log.d("AppLog", "onError errorDetail : " + anError.errorDetail)
                } else {
                    Log.d("AppLog", "onError errorDetail : " + anError.errorDetail)
                }
                val ins = target as New_KYCUpload
                BasePage.showToastDialog(
                    com.example.commonutils.R.drawable.error, ins,
                    ins.resources.getString(com.example.commonutils.R.string.error_occured)
                )
            }
            else -> {
                BasePage.dismissProgress()
                if (anError.errorCode != 0) {
                    Log.d(
                        "PayUMoneySDK Sample",
                        anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                    )
                } else {
                    Log.d("PayUMoneySDK Sample", anError.errorDetail)
                }
                val ins = target as PPPG_CashfreePG
                BasePage.showToastDialog(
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
                        if (ins.defaultPaymentId == "8" && jsonObject.getString("Success") != "null") {
                            val message = """
             Transaction Confirmation
            Transaction Mode : ${ins.bankName}
            Bank Name : ${ins.paymentMode}
             Amount : ${ins.accountNumber}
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
                            // Yes sends the settlement again as method "9", the transfer itself
                            infoDialog.setPositiveButtonClick(object : com.nornenix.awesomedialoglibrary.interfaces.ActionCallback {
                                override fun onConfirm() {
                                    ins.defaultPaymentId = "9"
                                    (ins.findCachedView(ViewIdResources.btn_fundnpsettsumbit) as Button).performClick()
                                }
                            })
                            infoDialog.setNegativeButtonClick(com.google.firebase.messaging.p(5))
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
                    Log.d(bmtSend.logTag, "" + mainJsonObject)
                    mainJsonObject.getJSONObject("MRRESP").let {
                        val statusCode = it.getInt("STCODE")
                        BasePage.dismissProgress()
                        if (statusCode == 0) {
                            bmtSend.trnConfirmDialog?.dismiss()
                            bmtSend.otpReference = ""
                            DMRCMNBasePage.showSuccessDialog(bmtSend, it.getString("STMSG"))

                            // update the cached balance and limit
                            okhttp3.internal.platform.d.i_3 = it.getString("BALANCE")
                            okhttp3.internal.platform.d.A = it.getString("DISCOUNT")
                            okhttp3.internal.platform.d.M = it.getString("OS")
                            bmtSend.senderLimitView.setText(it.getString("LIMIT"))
                            BasePage.sendBalanceUpdate(bmtSend)
                        } else {
                            DMRCMNBasePage.showErrorDialog(bmtSend, it.getString("STMSG"))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    BasePage.dismissProgress()
                    DMRCMNBasePage.showErrorDialog(
                        bmtSend,
                        bmtSend.resources.getString(com.example.commonutils.StringResourceIds.common_error)
                    )
                }
            }
            13 -> {
                val addRecipient = target as DMRCMNAddRecipient
                val tag = addRecipient.screenTag
                Log.d(tag, response)
                if (response.isEmpty()) {
                    return
                }
                try {
                    BasePage.dismissProgress()
                    val mainJsonObject =
                        JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    Log.d(tag, "" + mainJsonObject)
                    val jsonObject = mainJsonObject.getJSONObject("MRRESP")
                    if (jsonObject.getInt("STCODE") == 0) {
                        addRecipient.oldBeneficiaries = ArrayList<Any>()
                        val stmsg: Any = jsonObject.get("STMSG")
                        if (stmsg is JSONArray) {
                            val mJsonArray = jsonObject.getJSONArray("STMSG")
                            for (i in 0 until mJsonArray.length()) {
                                val innerJObj = mJsonArray.getJSONObject(i)
                                val bean = RecipientDetails()
                                bean.recipientName = innerJObj.getString("BN")
                                bean.bankName = innerJObj.getString("BKN")
                                bean.ifsc = innerJObj.getString("IFS")
                                bean.accountNumber = innerJObj.getString("ACN")
                                bean.verified = innerJObj.getString("VER")
                                bean.transferLimit = innerJObj.getString("LTD")
                                addRecipient.oldBeneficiaries.add(bean)
                            }
                        } else if (stmsg is JSONObject) {
                            val innerJObj = jsonObject.getJSONObject("STMSG")
                            val bean = RecipientDetails()
                            bean.recipientName = innerJObj.getString("BN")
                            bean.bankName = innerJObj.getString("BKN")
                            bean.ifsc = innerJObj.getString("IFS")
                            bean.accountNumber = innerJObj.getString("ACN")
                            bean.verified = innerJObj.getString("VER")
                            bean.transferLimit = innerJObj.getString("LTD")
                            addRecipient.oldBeneficiaries.add(bean)
                        }
                        if (addRecipient.oldBeneficiaries.size > 0) {
                            DMRCMNAddRecipient.showOldBeneficiaryDialog(addRecipient, addRecipient.oldBeneficiaries)
                        }
                    } else {
                        DMRCMNBasePage.showErrorDialog(addRecipient, jsonObject.getString("STMSG"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DMRCMNBasePage.showErrorDialog(
                        addRecipient,
                        addRecipient.resources.getString(com.example.commonutils.StringResourceIds.common_error)
                    )
                }
            }
            14 -> {
                val addRecipient = (target as DMRCMNAddRecipientClickListener).recipient
                Log.d(addRecipient.screenTag, response)
                if (response.isEmpty()) {
                    return
                }
                try {
                    BasePage.dismissProgress()
                    val mainJsonObject =
                        JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    Log.d(addRecipient.screenTag, "" + mainJsonObject)
                    val jsonObject = mainJsonObject.getJSONObject("MRRESP")
                    if (jsonObject.getInt("STCODE") == 0) {
                        DMRCMNBMTSend.beneficiaries.clear()
                        val stmsg: Any = jsonObject.get("STMSG")
                        if (stmsg is JSONArray) {
                            val mJsonArray = jsonObject.getJSONArray("STMSG")
                            for (i in 0 until mJsonArray.length()) {
                                val innerJObj = mJsonArray.getJSONObject(i)
                                val bean = RecipientProfile()
                                bean.recipientNo = innerJObj.getString("RNO")
                                bean.recipientId = innerJObj.getString("RID")
                                bean.recipientName = innerJObj.getString("RNM")
                                bean.mobile = innerJObj.getString("RMNO")
                                bean.bankName = innerJObj.getString("RBNM")
                                bean.ifsc = innerJObj.getString("RIFSC")
                                bean.accountNumber = innerJObj.getString("RACNO")
                                innerJObj.getInt("ASTATUS")
                                DMRCMNBMTSend.beneficiaries.add(bean)
                            }
                        } else if (stmsg is JSONObject) {
                            val innerJObj = jsonObject.getJSONObject("STMSG")
                            val bean = RecipientProfile()
                            bean.recipientNo = innerJObj.getString("RNO")
                            bean.recipientId = innerJObj.getString("RID")
                            bean.recipientName = innerJObj.getString("RNM")
                            bean.mobile = innerJObj.getString("RMNO")
                            bean.bankName = innerJObj.getString("RBNM")
                            bean.ifsc = innerJObj.getString("RIFSC")
                            bean.accountNumber = innerJObj.getString("RACNO")
                            innerJObj.getInt("ASTATUS")
                            DMRCMNBMTSend.beneficiaries.add(bean)
                        }
                        addRecipient.recipientNameField.setText("")
                        addRecipient.recipientMobileField.setText("")
                        addRecipient.accountNoField.setText("")
                        addRecipient.ifscField.setText("")
                        addRecipient.otpInputField.setText("")
                        addRecipient.bankAutoComplete.setText("")
                        addRecipient.otpBottomDialog.dismiss()
                        DMRCMNBasePage.showMessageDialog(
                            addRecipient,
                            "Beneficiary Added Successfully",
                            com.example.commonutils.R.drawable.success,
                            ClickDispatcher3(this, 7)
                        )
                    } else {
                        DMRCMNBasePage.showErrorDialog(addRecipient, jsonObject.getString("STMSG"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DMRCMNBasePage.showErrorDialog(
                        addRecipient,
                        addRecipient.resources.getString(com.example.commonutils.StringResourceIds.common_error)
                    )
                }
            }
            15 -> {
                val callback = target as AepsReportClickListener
                if (response.isNotEmpty()) {
                    try {
                        val jsonObject =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                                .getJSONObject("MRRESP")
                        val statusCode = jsonObject.getInt("STCODE")
                        BasePage.dismissProgress()
                        Log.d("AppLog", jsonObject.toString())
                        if (statusCode == 0) {
                            val list = ArrayList<AEPSReportBean>()
                            val stmsg = jsonObject.get("STMSG")
                            if (stmsg is JSONArray) {
                                val mJsonArray = jsonObject.getJSONArray("STMSG")
                                for (i in 0 until mJsonArray.length()) {
                                    val innerJObj = mJsonArray.getJSONObject(i)
                                    val bean = AEPSReportBean()
                                    bean.trnId = innerJObj.getString("TRNNO")
                                    bean.trnDate = innerJObj.getString("TRNDATE")
                                    bean.customerNo = innerJObj.getString("CID")
                                    bean.amount = innerJObj.getString("AMT")
                                    bean.serviceType = innerJObj.getString("STATUSTEXT")
                                    bean.remarks = innerJObj.getString("STATUSMSG")
                                    bean.status = innerJObj.getString("ST")
                                    bean.bankRefNo = innerJObj.getString("BREF")
                                    bean.bankCode = innerJObj.getString("BC")
                                    bean.aadhaarNo = innerJObj.getString("AADHANO")
                                    list.add(bean)
                                }
                            } else if (stmsg is JSONObject) {
                                val innerJObj = jsonObject.getJSONObject("STMSG")
                                val bean = AEPSReportBean()
                                bean.trnId = innerJObj.getString("TRNNO")
                                bean.trnDate = innerJObj.getString("TRNDATE")
                                bean.customerNo = innerJObj.getString("CID")
                                bean.amount = innerJObj.getString("AMT")
                                bean.serviceType = innerJObj.getString("STATUSTEXT")
                                bean.remarks = innerJObj.getString("STATUSMSG")
                                bean.status = innerJObj.getString("ST")
                                bean.bankRefNo = innerJObj.getString("BREF")
                                bean.bankCode = innerJObj.getString("BC")
                                bean.aadhaarNo = innerJObj.getString("AADHANO")
                                list.add(bean)
                            }
                            val intent = Intent(callback.screen, AEPSRpt::class.java)
                            intent.putParcelableArrayListExtra("data", list)
                            callback.screen.overridePendingTransition(
                                com.example.commonutils.R.anim.pull_in_right,
                                com.example.commonutils.R.anim.push_out_left
                            )
                            callback.screen.startActivity(intent)
                        } else {
                            val activity = callback.screen
                            BasePage.showToastDialog(
                                com.example.commonutils.R.drawable.error, activity, jsonObject.getString("STMSG")
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val activity = callback.screen
                        BasePage.showToastDialog(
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
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (responseObject != null) {
                    try {
                        val jsonObject = responseObject.getJSONObject("MRRESP")
                        val statusCode = jsonObject.getInt("STCODE")
                        BasePage.dismissProgress()
                        val ins = target as CreditCardActivity
                        if (statusCode == 0) {
                            ins.bankList.clear()
                            if (jsonObject.get("STMSG") is JSONArray) {
                                val bankArray = jsonObject.getJSONArray("STMSG")
                                for (i in 0 until bankArray.length()) {
                                    if (i == 0) {
                                        val selectBean = SpinnerItem()
                                        selectBean.id = "0"
                                        selectBean.label = "Select"
                                        selectBean.logo = ""
                                        ins.bankList.add(selectBean)
                                    }
                                    val innerJObj = bankArray.getJSONObject(i)
                                    val bankBean = SpinnerItem()
                                    bankBean.id = innerJObj.getString("BANKID")
                                    bankBean.label = innerJObj.getString("BANKNAME")
                                    bankBean.logo = innerJObj.getString("BANKLOGO")
                                    ins.bankList.add(bankBean)
                                }
                            } else {
                                val selectBean = SpinnerItem()
                                selectBean.id = "0"
                                selectBean.label = "Select"
                                selectBean.logo = ""
                                ins.bankList.add(selectBean)
                                val innerJObj = jsonObject.getJSONObject("STMSG")
                                val bankBean = SpinnerItem()
                                bankBean.id = innerJObj.getString("BANKID")
                                bankBean.label = innerJObj.getString("BANKNAME")
                                bankBean.logo = innerJObj.getString("BANKLOGO")
                                ins.bankList.add(bankBean)
                            }
                            if (ins.bankList != null) {
                                ins.bankAdapter =
                                    CCBankAdapter(ins, com.pelrelor.merchant.LayoutRes.cclist_raw, ins.bankList as ArrayList<SpinnerItem>)
                                ins.bankSelector.setAdapter(ins.bankAdapter)
                            }
                            return
                        }
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ins, jsonObject.getString("STMSG"))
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
                        FNAadharPay.handleBankListResponse(aadharPay, statusM.getJSONObject("MRRESP"))
                        BasePage.dismissProgress()
                    } catch (ex: Exception) {
                        BasePage.dismissProgress()
                        ex.printStackTrace()
                        BasePage.showToastDialog(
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
                BasePage.dismissProgress()
                if (response.isNotEmpty()) {
                    try {
                        val statusM =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        val mainObject = statusM.getJSONObject("MRRESP")
                        val statusCode = mainObject.getInt("STCODE")
                        val message = mainObject.getString("STMSG")
                        if (statusCode == 0) {
                            BasePage.dismissProgress()
                            BasePage.showToastDialog(com.example.commonutils.R.drawable.success, act, message)
                            act.amountField.setText("")
                            act.customerMobileField.setText("")
                        } else {
                            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, act, message)
                            BasePage.dismissProgress()
                        }
                        BasePage.dismissProgress()
                    } catch (ex: Exception) {
                        BasePage.dismissProgress()
                        ex.printStackTrace()
                        BasePage.showToastDialog(
                            com.example.commonutils.R.drawable.error, act,
                            act.resources.getString(com.example.commonutils.R.string.error_occured)
                        )
                    }
                }
            }
        }
    }
}
