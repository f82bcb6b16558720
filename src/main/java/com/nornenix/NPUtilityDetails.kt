/*
 * Builds and runs a dynamic bill form for one utility service. On creation it requests the
 * service's field list. addInputField and addSpinnerField append views to detail_container, tagged
 * "FIELD"+id or "spinner"+id. Three payload builders walk fieldList in order, find each view by
 * that tag, and join "id|value" pairs with "$" into fieldPayload, which the click listener sends.
 * showBillDialog shows a fetched bill with optional extra amounts, updateTotalAmount recomputes
 * its totals, and handlePaymentResponse reports a payment result and resets the form.
 */
package com.nornenix

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.AdapterLib.MixedRecyclerAdapter
import com.norvalia.AdapterLib.MultiLayoutAdapter
import com.norvalia.ViewTextWatcher
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r
import com.google.android.material.textfield.TextInputEditText
import com.nornenix.BeansLib.KeyValue
import com.nornenix.BeansLib.PayoutRecord
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NPUtilityDetails : MainActivity() {
    /**
     * For each PayoutRecord, the code uses the fields as follows. status is the id used in view
     * tags and in the payload. mobile equal to "master" or "choice" (ignoring case) marks a
     * spinner. success marks a field required for collect and clear. typeId 1 marks a field
     * required for verify. ackNo is the label in error texts. position 1 makes verify send "1".
     * The list must be assigned before any builder runs; otherwise the access throws, and the
     * builder's catch shows the error alert.
     */
    lateinit var fieldList: ArrayList<PayoutRecord>
    /**
     * Replaced by a new dialog on every showBillDialog call.
     */
    var billDialog: Dialog? = null
    /**
     * Replaced on every addSpinnerField call; its target list is handed to that spinner's adapter.
     */
    lateinit var spinnerData: ResponseDispatcher2
    /**
     * Holds only the most recent spinner's adapter; the builders read each spinner's own adapter
     * instead.
     */
    lateinit var spinnerAdapter: MultiLayoutAdapter

    /**
     * Null until a builder finishes; afterwards it looks like "A|123$B|X", with no trailing "$".
     */
    var fieldPayload: String? = null
    var serviceName = ""
    var serviceId = ""
    var pageName = ""

    var billAmount = ""
    /**
     * Rebuilt by showBillDialog from the AMTOPT entries, each holding an AMTNM key and an AMTVAL
     * value.
     */
    var amountOptions: ArrayList<KeyValue>? = null
    /**
     * Overwritten at the end of updateTotalAmount with the list it was given.
     */
    var selectedAmounts: ArrayList<String> = ArrayList()

    /**
     * These three views are assigned only in showBillDialog, so calling updateTotalAmount earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var totalAmountEdit: EditText
    lateinit var amountAfterCcfView: TextView
    lateinit var ccfAmountEdit: EditText
    var extraEditText: EditText? = null
    var amountFieldTag: String = ""
    var confirmMessage: String = ""

    init {
        // Created for its side effects; the instance is not kept
        DatabaseHelper(this, "NP" + kotlin.jvm.a.m, kotlin.jvm.a.i_3)
    }

    /**
     * After the default back handling, it reopens NPUtilityCategory and passes along the same
     * pagenm this screen received, or an empty string if none was given.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val i = Intent(this@NPUtilityDetails, NPUtilityCategory::class.java)
        i.putExtra("pagenm", pageName)
        startActivity(i)
    }

    /**
     * Maps a view id to the view first found for it; entries stay for the activity's lifetime.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.np_utility_details)

        // kotlin.jvm.a.r must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // IllegalArgumentException escapes onCreate.
        val colorpref = Color.parseColor(kotlin.jvm.a.r)
        val colorDrawable = ColorDrawable(colorpref)
        val actionBar = supportActionBar
        // The action bar must exist for this theme, or the !! throws before any field is
        // requested.
        actionBar!!.setBackgroundDrawable(colorDrawable)

        val intent = intent
        // Each extra is optional; a missing one leaves the property at its empty-string default.
        if (intent.hasExtra("serid")) {
            serviceId = intent.getStringExtra("serid")!!
        }
        if (intent.hasExtra("pagenm")) {
            pageName = intent.getStringExtra("pagenm").toString()
        }
        if (intent.hasExtra("sernm")) {
            serviceName = intent.getStringExtra("sernm")!!
        }

        // With serviceId "42", this gives "<REQTYPE>NPWAUGFL</REQTYPE><SID>42</SID>".
        val requestStr = "<REQTYPE>NPWAUGFL</REQTYPE><SID>$serviceId</SID>" // NPWA_UBGetFieldList

        try {
            // UtilityFieldsResponseHandler with code 0 receives the field-list reply; a failure to
            // send is only printed.
            callSoapService(requestStr, "NPWA_UBGetFieldList", this, UtilityFieldsResponseHandler(this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        actionBar.setTitle(serviceName)

        // The bbpslogo image is hidden only when pageName exactly equals the otherutility string
        // resource.
        if (pageName == resources.getString(StringIds.otherutility)) {
            (findCachedViewById(ViewIdResources.bbpslogo) as ImageView).visibility = View.GONE
        }

        // Verify Button
        (findCachedViewById(ViewIdResources.npverify_btn) as Button).setOnClickListener(
            NPUtilityClickListener(this, defaultCode2))

        // verify && pay Button
        (findCachedViewById(ViewIdResources.nprecharge_btn) as Button).setOnClickListener(
            NPUtilityClickListener(this, 1))

    }

    // Add Single Input Field
    fun addInputField(inpHint: String, inpType: Int, inpLen: Int, inpTag: String) {
        // Adds one single-line text field. Each call appends a new wrapper below the earlier ones,
        // so fields appear in call order.
        try {
            val npTextPadding = resources.getDimensionPixelOffset(R.dimen.npactivity_horizontal_margin)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            val fieldInput =
                TextInputEditText(this@NPUtilityDetails).apply {
                    // The tag is "FIELD" plus inpTag, except that "FIELDPIN" is kept as is. Both
                    // "PIN" and "FIELDPIN" therefore end up as tag "FIELDPIN", which is what a
                    // builder looks up for status "PIN".
                    tag = if (inpTag != "FIELDPIN") "FIELD$inpTag" else inpTag; this.inputType = inpType
                    // LengthFilter stops input at inpLen characters; for example, 10 blocks an
                    // eleventh character. The array replaces any filters the view already had.
                    textSize = 14f; filters = arrayOf<InputFilter>(InputFilter.LengthFilter(inpLen)) // limit input length
                    hint = inpHint; setHintTextColor(resources.getColor(ColorResources.npblack))
                    maxLines = 1; setPadding(npTextPadding, npTextPadding, npTextPadding, npTextPadding); layoutParams = params
                    background = resources.getDrawable(DrawableIds.np_edittext_background, null)
                    // the background resets the padding, so it is applied again
                    setPadding(npTextPadding, npTextPadding, npTextPadding, npTextPadding); layoutParams = params
                }

            val inputLayout =
                LinearLayout(this@NPUtilityDetails).apply {
                    // The wrapper adds top padding only, spacing each field below the previous
                    // one.
                    setPadding(0, npTextPadding, 0, 0)
                    addView(fieldInput)
                }

            val detailContainer = findCachedViewById(ViewIdResources.detail_container) as LinearLayout
            detailContainer.addView(inputLayout)
        } catch (e: Exception) {
            // If building fails, the field is missing, so the builders' tag lookup later finds no
            // view for it.
            e.printStackTrace()
        }
    }

    // Add a labelled spinner field and load its options
    fun addSpinnerField(options: String, tag: String) {
        try {
            // A fresh ResponseDispatcher2 is made for each spinner; its target, cast to
            // ArrayList<OptionItem>, becomes that spinner's item list.
            spinnerData = ResponseDispatcher2()
            // Text View Label for Spinner
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The label shows the options argument and is added before the spinner, so it sits
            // above it in the container.
            TextView(this).apply {
                text = options; layoutParams = params
                (findCachedViewById(ViewIdResources.detail_container) as LinearLayout)
                    .addView(this, params)
            }
            // Define Spinner Type
            val detailSpinner = Spinner(this).apply { this.tag = "spinner$tag" }
            val layout_selectable = LayoutIds.np_listview_raw
            // The same row layout id is passed to the constructor and again through layoutResId.
            spinnerAdapter = MultiLayoutAdapter(this, layout_selectable, 3)
            spinnerAdapter.layoutResId = layout_selectable
            (spinnerData.target as ArrayList<OptionItem>)
                .also { spinnerAdapter.items = it }
            detailSpinner.adapter = spinnerAdapter

            // Spinner Params
            detailSpinner.background =
                resources.getDrawable(DrawableIds.npwhite_background_border, null)
            // Converts 35 dp to pixels for the current density; at density 2.0 this gives 70 px,
            // and toInt truncates any fraction.
            var levelSpinnerHeight =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    35f,
                    resources.displayMetrics
                ).toInt()
            detailSpinner.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                levelSpinnerHeight
            )

            // Add Spinner To Layout View
            (findCachedViewById(ViewIdResources.detail_container) as LinearLayout).addView(detailSpinner)

            // call master list backend service for find spinner item
            try {
                // The master-list request carries the spinner's tag as FID; for example, tag "5"
                // gives "<FID>5</FID>". UtilityDetailsCallback with code 0 receives the reply.
                val requestStr = "<REQTYPE>NPWAUGML</REQTYPE><FID>$tag</FID>" // NPWA_UBGetMasterList
                callSoapService(requestStr, "NPWA_UBGetMasterList", this, UtilityDetailsCallback(this, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Collect Field Value
    fun collectFieldData() : Boolean {
        // define variables
        val payLoad = StringBuilder()
        // Builds the payment payload. With field "A" typed as "123" and spinner "B" on an option
        // whose value is "X", fieldPayload becomes "A|123$B|X". A required spinner still at
        // position 0 is treated as having no choice.
        try {
            // To get Linear Layout Container
            val detailContainer = findCachedViewById(ViewIdResources.detail_container) as LinearLayout

            // loop and found edit text errors
            for (i in 0 until fieldList.size) {
                // Validate Only DropDown
                if (
                    fieldList[i].mobile.equals("master",true) ||
                    fieldList[i].mobile.equals("choice",true)
                ) {
                    // spinner item
                    val detailSpinner1 = detailContainer.findViewWithTag<Spinner>("spinner" + fieldList[i].status)
                    // The error is set on the spinner's first child view, which must be a TextView
                    // for this cast; otherwise the cast throws and the catch below shows the
                    // alert.
                    if (fieldList[i].success && detailSpinner1.selectedItemPosition == 0) {
                        val errorText = detailSpinner1.getChildAt(0) as TextView
                        errorText.error = "Message"
                        detailSpinner1.requestFocus()
                        // Returning at the first invalid field leaves fieldPayload as the previous
                        // build set it.
                        return false
                    }

                    // append to payload
                    payLoad.append(fieldList[i].status); payLoad.append("|")
                    // spinner get selectable item
                    payLoad.append(((detailSpinner1.adapter as MultiLayoutAdapter).items as ArrayList<OptionItem>)[detailSpinner1.selectedItemPosition].value)
                    payLoad.append("$")
                } else {
                    // payload data object
                    val availableEditText = detailContainer.findViewWithTag<EditText>("FIELD" + fieldList[i].status)
                    // Fields without success may stay empty and are sent as "id|".
                    if (fieldList[i].success && availableEditText.text.toString().isEmpty()) {
                        availableEditText.error = "Enter " + fieldList[i].ackNo
                        availableEditText.requestFocus()
                        return false
                    }

                    // append to payload
                    payLoad.append(fieldList[i].status); payLoad.append("|")
                    payLoad.append(availableEditText.text.toString()); payLoad.append("$")
                }
            }

            // Drops the trailing "$". With an empty fieldList the builder is empty, so
            // substring(0, -1) throws and the catch returns false with the alert.
            payLoad.let{ it.substring(0, it.length-1).also { it2 -> fieldPayload = it2 } }

            return true

        } catch (e: Exception) {
            e.printStackTrace()
            // This alert is shown for any failure in the loop, including a view not found by its
            // tag.
            showAlertDialog(DrawableIds.nperror, this@NPUtilityDetails, "Error Occured - Get Field Data")
            return false
        }
    }

    /**
     * Resets only required fields: spinners go back to position 0 and text is cleared, while
     * optional fields keep their values. It then rebuilds fieldPayload from the reset views, so a
     * required text field "A" afterwards appears as "A|".
     */
    fun clearFieldData()  {
        val payLoad = StringBuilder()
        try {
            val detailContainer = findCachedViewById(ViewIdResources.detail_container) as LinearLayout
            for (i in 0 until fieldList.size) {
                // Validate Only DropDown
                if (
                    fieldList[i].mobile.equals("master",true) ||
                    fieldList[i].mobile.equals("choice",true)
                ) {
                    val detailSpinner1 = detailContainer.findViewWithTag<Spinner>("spinner" + fieldList[i].status)
                    // Only spinners past position 0 are reset; optional spinners keep their
                    // choice.
                    if (fieldList[i].success && detailSpinner1.selectedItemPosition > 0)
                        detailSpinner1.setSelection(0)

                    // append to payload
                    payLoad.append(fieldList[i].status); payLoad.append("|")
                    payLoad.append(((detailSpinner1.adapter as MultiLayoutAdapter).items as ArrayList<OptionItem>)[detailSpinner1.selectedItemPosition].value)
                    payLoad.append("$")
                } else {

                    val availableEditText = detailContainer.findViewWithTag<EditText>("FIELD" + fieldList[i].status)
                    if (fieldList[i].success && availableEditText.text.toString().isNotEmpty())
                        availableEditText.setText("")

                    payLoad.append(fieldList[i].status); payLoad.append("|")
                    payLoad.append(availableEditText.text.toString()); payLoad.append("$")
                }
            }

            // As in collectFieldData, an empty fieldList makes substring throw, and the catch
            // shows the alert.
            payLoad.let{ it.substring(0, it.length-1).also { it2 -> fieldPayload = it2 } }

        } catch (e: Exception) {
            e.printStackTrace()
            showAlertDialog(DrawableIds.nperror, this@NPUtilityDetails, "Error Occured - Get Field Data")
        }
    }

    /**
     * Builds the verification payload with looser rules than collectFieldData. Text fields are
     * required only when typeId is 1, a spinner blocks only when it has no selection at all, and
     * fields with position 1 send "1" instead of their text.
     */
    fun buildVerifyData() : Boolean {
        // define variables
        val payLoad = StringBuilder()
        try {
            // To get Linear Layout Container
            val detailContainer = findCachedViewById(ViewIdResources.detail_container) as LinearLayout

            // loop and found edit text errors
            for (i in 0 until fieldList.size) {

                // This lookup runs for spinner fields too, where it finds nothing; the result is
                // read only in the text branches.
                val availableEditText = detailContainer.findViewWithTag<EditText>("FIELD" + fieldList[i].status)
                // Validate Only DropDown
                if (
                    fieldList[i].mobile.equals("master",true) ||
                    fieldList[i].mobile.equals("choice",true)
                ) {
                    // spinner item
                    val detailSpinner1 = detailContainer.findViewWithTag<Spinner>("spinner" + fieldList[i].status)
                    // A position below 0 means nothing is selected, for example when the spinner
                    // has no items; position 0 passes here, unlike in collectFieldData.
                    if (fieldList[i].success && detailSpinner1.selectedItemPosition < 0) {
                        // as? gives null for a missing or non-TextView child, so the message is
                        // skipped but false is still returned.
                        val errorText = detailSpinner1.getChildAt(0) as? TextView
                        errorText?.error = "Please Select " + fieldList[i].ackNo
                        detailSpinner1.requestFocus()
                        return false
                    }
                } else {
                    // payload data object
                    if (fieldList[i].typeId == 1 && availableEditText.text.toString().isEmpty()) {
                        availableEditText.error = "Enter " + fieldList[i].ackNo
                        availableEditText.requestFocus()
                        return false
                    }
                }

                // Validate Only DropDown
                if (
                    fieldList[i].mobile.equals("master",true) ||
                    fieldList[i].mobile.equals("choice",true)
                ) {
                    // spinner item
                    val detailSpinner1 = detailContainer.findViewWithTag<Spinner>("spinner" + fieldList[i].status)

                    // append to payload
                    payLoad.append(fieldList[i].status); payLoad.append("|")
                    // spinner get selectable item
                    payLoad.append(((detailSpinner1.adapter as MultiLayoutAdapter).items as ArrayList<OptionItem>)[detailSpinner1.selectedItemPosition].value)
                    payLoad.append("$")
                } else {

                    // append to payload
                    if (fieldList[i].position == 1) {
                        // For field "C" with position 1, this appends "C|1" whatever was typed.
                        payLoad.append(fieldList[i].status); payLoad.append("|")
                        payLoad.append("1"); payLoad.append("$")
                    } else {
                        payLoad.append(fieldList[i].status); payLoad.append("|")
                        payLoad.append(availableEditText.text.toString()); payLoad.append("$")
                    }
                }
            }

            // Drops the trailing "$"; an empty fieldList makes substring throw, and the catch
            // returns false.
            payLoad.let { it.substring(0, it.length-1).also { it2 -> fieldPayload = it2 } }

            return true

        } catch (e: Exception) {
            e.printStackTrace()
            showAlertDialog(DrawableIds.nperror, this@NPUtilityDetails, "Error Occurred - Get Field Data")
            return false
        }
    }

    // Caches views looked up by id
    fun findCachedViewById(id: Int): View? {
        // On a miss, findViewById runs and its result is stored.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // Null results are not cached, so a view added later under that id can still be found.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    // Avenue Bill
    fun showBillDialog(responseData: JSONObject, jsonArray: Any?, pdfById: String, amountData: JSONObject) {
        // initializing dialog
        billDialog = Dialog(this, R.style.NPDialogSlideAnim).apply {
            requestWindowFeature(1) // Window.FEATURE_NO_TITLE
        }

        // set presets for dialog
        billDialog?.setContentView(LayoutIds.np_billavnue_layout)
        // A tap outside or a back press can dismiss the dialog.
        billDialog?.setCancelable(true)

        // textview
        val billerName = billDialog?.findViewById<TextView>(ViewIdResources.billername)
        val userName = billDialog?.findViewById<TextView>(ViewIdResources.customername)
        val billDate = billDialog?.findViewById<TextView>(ViewIdResources.billdate)
        val billPeriod = billDialog?.findViewById<TextView>(ViewIdResources.billperiod)
        val billNo = billDialog?.findViewById<TextView>(ViewIdResources.billnumber)
        val dueDate = billDialog?.findViewById<TextView>(ViewIdResources.duedate)
        // The !! throws if the layout lacks this id. Setting these three views here is what makes
        // updateTotalAmount usable afterwards.
        totalAmountEdit = billDialog?.findViewById(ViewIdResources.tvtotalamount)!!
        val rvamountOptions = billDialog?.findViewById<RecyclerView>(ViewIdResources.rvchekbox)
        amountAfterCcfView = billDialog?.findViewById(ViewIdResources.tvamountafterccf)!!
        ccfAmountEdit = billDialog?.findViewById(ViewIdResources.etamountccf)!!
        val payBtn = billDialog?.findViewById<Button>(R.id.button4)

        // set response value to the fildes
        try {
            // getString throws JSONException for a missing key, which skips the rest of the block,
            // including the pay button listener, though the dialog is still shown.
            billerName!!.text = responseData.getString("Biller-Name")
            userName!!.text = responseData.getString("Customer-Name")
            billDate!!.text = responseData.getString("Bill-Date")
            billPeriod!!.text = responseData.getString("Bill-Period")
            billNo!!.text = responseData.getString("Bill-Number")
            dueDate!!.text = responseData.getString("DueDate")
            totalAmountEdit.setText(responseData.getString("BAMT"))
            // The unparsed BAMT text is kept as the base amount for updateTotalAmount.
            billAmount = responseData.getString("BAMT")

            amountOptions = ArrayList()

            // The runtime type of jsonArray picks the branch, but values are always read again
            // from amountData's AMTOPT. If AMTOPT's type differs, getJSONArray or getJSONObject
            // throws JSONException; any other jsonArray type, null included, adds no options.
            if (amountData.has("AMTOPT")) {
                when (jsonArray) {
                    is JSONArray -> {
                        val arraydata: JSONArray = amountData.getJSONArray("AMTOPT")
                        // An empty array attaches no adapter, so the list shows nothing.
                        if (arraydata.length() > 0) {
                            for (i in 0 until arraydata.length()) {
                                val jsonObject = arraydata.getJSONObject(i)
                                val pojo = KeyValue().apply {
                                    // For example, {"AMTNM":"Late fee","AMTVAL":"20"} gives key
                                    // "Late fee" and value "20"; a missing key throws
                                    // JSONException.
                                    key = jsonObject.getString("AMTNM"); value = jsonObject.getString("AMTVAL")
                                }
                                amountOptions!!.add(pojo)
                            }
                            val adapter = MixedRecyclerAdapter(this@NPUtilityDetails, amountOptions, LayoutIds.npbillavenue_row)
                            rvamountOptions!!.layoutManager = LinearLayoutManager(this@NPUtilityDetails)
                            rvamountOptions.itemAnimator = DefaultItemAnimator()  // to enable animations
                            rvamountOptions.adapter = adapter
                        }
                    }
                    is JSONObject -> {
                        // A single object yields a one-entry options list.
                        val jsonObject: JSONObject = amountData.getJSONObject("AMTOPT")

                        val pojo = KeyValue().apply {
                            key = jsonObject.getString("AMTNM"); value = jsonObject.getString("AMTVAL")
                        }
                        amountOptions!!.add(pojo)
                        val adapter = MixedRecyclerAdapter(this@NPUtilityDetails, amountOptions, LayoutIds.npbillavenue_row)
                        rvamountOptions!!.layoutManager = LinearLayoutManager(this@NPUtilityDetails)
                        rvamountOptions.itemAnimator = DefaultItemAnimator()  // to enable animations
                        rvamountOptions.adapter = adapter
                    }
                }
            }

            // The watcher is attached only when every bill field parsed.
            ccfAmountEdit.addTextChangedListener(ViewTextWatcher(this, 9))

            val amount = totalAmountEdit.text.toString()
            // A non-numeric BAMT throws NumberFormatException, which the JSONException catch does
            // not handle, so it leaves this method before show().
            val totalAmount = amount.toDouble()
            // Shows the amount in Double form; for example, "250" appears as "250.0".
            amountAfterCcfView.text = totalAmount.toString()

            // The pay button gets its listener only after all parsing above has succeeded.
            payBtn!!.setOnClickListener(r(7, this, pdfById))

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // show dialog to the user interface
        billDialog?.show()
    }

    /**
     * Recomputes both totals from billAmount each time. With billAmount "100", selected ["20",
     * "5.5"] and a ccf of "2", totalAmountEdit ends at "125.5" and amountAfterCcfView at "127.5".
     * Non-numeric text in any of these throws NumberFormatException to the caller.
     */
    fun updateTotalAmount(selectedAmounts: ArrayList<String>) {
        val amount = billAmount
        val totalAmount = amount.toDouble()
        // Starting again from the base amount keeps repeated calls from adding selections twice.
        totalAmountEdit.setText(totalAmount.toString())

        if (selectedAmounts.size > 0) {
                // Calculate total amount from selected amounts
            var totalSelectedAmount = totalAmount
            for (i in selectedAmounts.indices) {
                totalSelectedAmount += selectedAmounts[i].toDouble()
                // This inner totalAmount shadows the outer one, which stays the base amount.
                val totalAmount = totalSelectedAmount
                totalAmountEdit.setText(totalAmount.toString())

                // The ccf sum is recalculated on every pass, but only the last pass, with the full
                // total, remains shown; an empty ccf counts as 0.
                if (ccfAmountEdit.text.toString().isNotEmpty()) {
                    val mul = ccfAmountEdit.text.toString().toDouble() +
                            (totalAmountEdit.text.toString().toDouble())
                    amountAfterCcfView.text = mul.toString()
                } else if (ccfAmountEdit.text.toString().isEmpty()) {
                    val mul = 0 + (totalAmountEdit.text.toString().toDouble()
                    )
                    amountAfterCcfView.text = mul.toString()
                }
            }
        } else {
            // With no selections, the after-ccf value is the bill amount plus the ccf, or just the
            // bill amount when the ccf is empty.
            if (ccfAmountEdit.text.toString().isEmpty()) {
                val mul = 0 + (totalAmountEdit.text.toString().toDouble()
                )
                amountAfterCcfView.text = mul.toString()
            } else {
                val mul = ccfAmountEdit.text.toString().toDouble() +
                        (totalAmountEdit.text.toString().toDouble())
                amountAfterCcfView.text = mul.toString()
            }

        }
        // The list is stored only after the totals are written, so a parse failure above leaves
        // the old list in place.
        this.selectedAmounts = selectedAmounts

    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * defaultCode2 is the clickType that selects verification in NPUtilityClickListener; the
         * pay button uses 1.
         */
        const val defaultCode2 = 0

        // Shows the bill payment result and clears the form on success
        @JvmStatic
        fun handlePaymentResponse(details: NPUtilityDetails, responseData: JSONObject) {
            // An STCODE of 0 shows STMSG with the success icon and resets the form; any other code
            // shows STMSG with the error icon. A missing key or wrong type throws and ends in the
            // "Data Parsing Error" alert.
            try {
                if (responseData.getInt("STCODE") == 0) {
                    val message = responseData.getString("STMSG")
                    MainActivity.showAlertDialog(DrawableIds.npsuccess, details, message)
                    // Clearing runs after the alert is requested, so the required fields are
                    // emptied behind it.
                    details.clearFieldData()
                    return
                }
                val message = responseData.getString("STMSG")
                MainActivity.showAlertDialog(DrawableIds.nperror, details, message)
            } catch (e: Exception) {
                e.printStackTrace()
                MainActivity.showAlertDialog(DrawableIds.nperror, details, "Data Parsing Error")
            }
        }
    }
}
