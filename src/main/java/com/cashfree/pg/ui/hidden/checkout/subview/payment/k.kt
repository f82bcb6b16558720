/*
 * A click listener whose action is chosen by kind, with the four untyped fields meaning different
 * things for each kind. Kind 1 works out a total from an entered extra amount and a service's
 * amount, then sends a receipt data request through the report adapter's MainActivity. Kinds 2 to
 * 5 and the default case each serve one report screen. Each of them checks that a status is
 * selected in that screen's spinner, copies the dates and the status id into the screen, and
 * builds an XML request body. It then sends that body through the screen's callSoapService, along
 * with a response handler and a number.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption
import com.google.android.material.card.MaterialCardView
import com.google.firebase.messaging.v
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPSerreport
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport
import com.nornenix.ResponseDispatcher
import com.nornenix.ResponseDispatcher2
import com.nornenix.ApiResponseHandler
import com.nornenix.ReportAdapter
import com.nornenix.StringIds
import com.nornenix.UtilityReceiptCallback
import com.nornenix.BeansLib.ServiceBean
import kotlin.jvm.internal.Ref

/**
 * In kind 1, host is the amount EditText, view1 the ServiceBean, view2 the ReportAdapter and tag
 * the NPSerreport; in the other kinds, host is the report screen, view1 and view2 are the from and
 * to date TextViews, and tag is an EditText.
 */
class k(
	val host: Any?,
	val view1: Any?,
	val view2: Any?,
	val tag: Any?,
	val kind: Int,
) : View.OnClickListener {

	/**
	 * Every cast below throws ClassCastException if the listener was built with the wrong argument
	 * types for its kind.
	 */
	override fun onClick(view: View?) {
		when (kind) {
			0 -> {
				// Cashfree checkout code (the net banking option) that nothing in the app constructs; it names Cashfree
				// classes the stand-in SDK does not have.
				// val instance = host as n
				// val option = view1 as m
				// instance.K(option.a)
				// // The selected card's stroke takes the theme's navigation bar colour. parseColor
				// // throws if that string is not a valid colour.
				// val barColor = instance.c_3.navigationBarBackgroundColor
				// val parsedColor = Color.parseColor(barColor)
				// (view2 as MaterialCardView).setStrokeColor(parsedColor)
				// AnalyticsUtil.addEvent(
					// UserEvents.cfevent_payment_method_select, com.cashfree.pg.ui.hidden.checkout.EventParams().apply {
						// val mode = PaymentMode.NET_BANKING
						// put("payment_mode", mode.name)
						// put("payment_method", (tag as PaymentOption).display)
					// }
				// )
				// val button = instance.k
				// // The chosen option is stored on the button's tag and the button is enabled only
				// // after a bank is picked.
				// button.tag = option
				// button.setEnabled(true)
			}

			1 -> {
				// Shared with the response callback, which reads the final value
				val cashback2Text = Ref.ObjectRef<String>()
				val enteredText = (host as EditText).text.toString()
				cashback2Text.element = enteredText
				val serviceBean = view1 as ServiceBean
				val total: String
				// An empty field means no extra amount is added. Otherwise the entered value is
				// added to the service amount, for example "20" with amount "100" gives "120.0".
				// Non-numeric input sends no request.
				if (enteredText != "") {
					val extraAmount = cashback2Text.element.toDoubleOrNull() ?: return
					val baseAmount = serviceBean.amount.toDouble()
					total = (extraAmount + baseAmount).toString()
				} else {
					total = serviceBean.amount
					// With an empty field, the callback sees "0" as the extra amount rather than
					// an empty string.
					cashback2Text.element = "0"
				}
				val adapter = view2 as ReportAdapter
				val mainActivity = adapter.mainActivity
				// The request body is built from the opening tags, the bean's transaction number
				// and the closing TNO tag.
				val body = androidx.browser.trusted.a.p(
					StringBuilder("<REQTYPE>NPWAUBTRD</REQTYPE><TNO>"),
					serviceBean.transactionNo,
					"</TNO>"
				)
				// The NPSerreport from tag is passed as the context argument, and the callback
				// receives the adapter, the bean, the computed total and the shared Ref.
				mainActivity.callSoapService(
					body, "NPWA_UBTrnRecData", tag as NPSerreport, UtilityReceiptCallback(adapter, serviceBean, total, cashback2Text)
				)
			}

			2 -> {
				val host = host as NPOtherUtilitytransactionReport
				// selectedItemPosition is negative when nothing is selected; the error is then
				// shown on the spinner's first child, which must be a TextView, and no request is
				// sent.
				if (host.statusSpinner.selectedItemPosition < 0) {
					val error =
						(host.statusSpinner.getChildAt(0) as TextView)
					val errorMessage = host.resources.getString(StringIds.plsselectstatusoption)
					error.setError(errorMessage)
					host.statusSpinner.requestFocus()
				} else {
					val statusName = host.statusSpinner.selectedItem.toString()
					// A label missing from statusMap gives null, which StringBuilder appends as
					// the text "null".
					host.selectedStatusId = host.statusMap[statusName] as String?
					host.fromDateDefault = (view1 as TextView).getText().toString()
					host.toDateDefault = (view2 as TextView).getText().toString()
					(tag as EditText).getText().toString()
					// FDT and TDT get the dates, ST gets the status id and SERCODE gets
					// selectedStatus; reportType and the closing OU tag follow as arguments, and
					// ResponseDispatcher gets code 3.
					host.callSoapService(
					androidx.browser.trusted.a.o(
						StringBuilder("<REQTYPE>NPWAUBTR</REQTYPE><FDT>")
							.append(host.fromDateDefault).append("</FDT><TDT>").append(host.toDateDefault)
							.append("</TDT><ST>").append(host.selectedStatusId).append("</ST><SERCODE>")
							.append(host.selectedStatus).append("</SERCODE><OU>"),
						host.reportType,
						"</OU>"
					), "NPWA_UBTransactionRep", host, ResponseDispatcher(host, 3)
				)
				}
			}

			3 -> {
				val host = host as NPPaytmUPIReport
				if (host.statusSpinner.selectedItemPosition < 0) {
					(host.statusSpinner.getChildAt(0) as TextView).error =
						host.resources.getString(StringIds.plsselectstatusoption)
					host.statusSpinner.requestFocus()
				} else {
					val statusName = host.statusSpinner.selectedItem.toString()
					host.selectedStatusId = host.statusMap[statusName] as String?
					host.fromDateDefault = (view1 as TextView).getText().toString()
					host.toDateDefault = (view2 as TextView).getText().toString()
					// The mobile number is sent exactly as typed, with no check, in CMOBNO.
					val mobileNumber = (tag as EditText).text.toString()
					val builder = StringBuilder("<REQTYPE>NPWAPTUTR</REQTYPE><FDT>")
					builder.append(host.fromDateDefault)
					builder.append("</FDT><TDT>")
					androidx.browser.trusted.a.z(host.toDateDefault, "</TDT><CMOBNO>", mobileNumber, "</CMOBNO><ST>", builder)
					// The tags run FDT, TDT, CMOBNO, ST; the builder already holds everything up
					// to the status id, which the helper's later arguments supply, and
					// ResponseDispatcher2 gets code 5.
					host.callSoapService(
						androidx.browser.trusted.a.p(builder, host.selectedStatusId, "</ST>"),
						"NPWA_PayTMUPITransactionRep",
						host,
						ResponseDispatcher2(host, 5)
					)
				}
			}

			4 -> {
				val host = host as NPUtilitytransactionReport
				if (host.statusSpinner.selectedItemPosition < 0) {
					val error =
						(host.statusSpinner.getChildAt(0) as TextView)
					val errorMessage = host.resources.getString(StringIds.plsselectstatusoption)
					error.setError(errorMessage)
					host.statusSpinner.requestFocus()
				} else {
					val statusName = host.statusSpinner.selectedItem.toString()
					// Here the looked-up id comes from statusIdMap and is stored as operatorId,
					// while selectedOperator fills SERCODE.
					host.operatorId = host.statusIdMap[statusName] as String?
					host.selectedFromDateString = (view1 as TextView).getText().toString()
					host.selectedToDateString = (view2 as TextView).getText().toString()
					(tag as EditText).getText().toString()
					// The same request type and method as kind 2, but with this screen's fields
					// and ApiResponseHandler code 10.
					host.callSoapService(
					androidx.browser.trusted.a.o(
						StringBuilder("<REQTYPE>NPWAUBTR</REQTYPE><FDT>")
							.append(host.selectedFromDateString).append("</FDT><TDT>").append(host.selectedToDateString)
							.append("</TDT><ST>").append(host.operatorId).append("</ST><SERCODE>")
							.append(host.selectedOperator).append("</SERCODE><OU>"),
						host.reportType,
						"</OU>"
					), "NPWA_UBTransactionRep", host, ApiResponseHandler(host, 10)
				)
				}
			}

			5 -> {
				val host = host as NPWalletReport
				if (host.statusSpinner.selectedItemPosition < 0) {
					(host.statusSpinner.getChildAt(0) as TextView).error =
						host.resources.getString(StringIds.plsselectstatusoption)
					host.statusSpinner.requestFocus()
				} else {
					val statusName = host.statusSpinner.selectedItem.toString()
					// The status id is stored in the field named pendingDate and is sent in ST.
					host.pendingDate = host.statusMap[statusName] as String?
					host.fromDateText = (view1 as TextView).getText().toString()
					host.toDateText = (view2 as TextView).getText().toString()
					val mobileNumber = (tag as EditText).text.toString()
					// The builder, passed last, already holds the dates; the arguments before it
					// follow the tag order of status id, closing ST and opening CMOBNO, the
					// number, then closing CMOBNO; ResponseDispatcher2 gets code 10.
					host.callSoapService(
					androidx.browser.trusted.a.n(
						host.pendingDate,
						"</ST><CMOBNO>",
						mobileNumber,
						"</CMOBNO>",
						StringBuilder("<REQTYPE>NPWAEPPWTR</REQTYPE><FDT>").append(host.fromDateText)
							.append("</FDT><TDT>").append(host.toDateText).append("</TDT><ST>")
					), "NPWA_EPPWTransactionRep", host, ResponseDispatcher2(host, 10)
				)
				}
			}

			else -> {
				val startIndex = NP_IPCreditcardReport.START_INDEX
				val fromDate = (view1 as TextView).getText().toString()
				val host = host as NP_IPCreditcardReport
				// Unlike the other kinds, the dates are copied into the host before the status
				// check, so they are stored even when no status is selected.
				host.fromDateText = fromDate
				host.toDateText = (view2 as TextView).getText().toString()
				if (host.statusSpinner.selectedItemPosition < 0) {
					(host.statusSpinner.getChildAt(0) as TextView).error =
						host.resources.getString(StringIds.plsselectstatusoption)
					host.statusSpinner.requestFocus()
				} else {
					val statusName = host.statusSpinner.selectedItem.toString()
					// The looked-up status id goes into pendingDate and fills ST; the EditText's
					// text is appended directly into CMOBNO, and ApiResponseHandler gets code 11.
					host.pendingDate = host.statusMap[statusName] as String?
					host.callSoapService(
						androidx.browser.trusted.a.p(
							StringBuilder("<REQTYPE>NPWAIPCCBPTR</REQTYPE><FDT>").append(host.fromDateText)
								.append("</FDT><TDT>").append(host.toDateText).append("</TDT><CMOBNO>")
								.append((tag as EditText).text as Any?).append("</CMOBNO><ST>"),
							host.pendingDate,
							"</ST>"
						),
						"NPWA_IPCCBPTransactionRep",
						host,
						ApiResponseHandler(host, 11)
					)
				}
			}
		}
	}
}
