/*
 * Handles taps on the edit-profile screen, and the action code given at construction decides what
 * each click does. Code 0 opens a KYC document dialog and gives its four image views listeners
 * with codes 1 to 4. Those set the activity's documentType and open the image source choice. Code
 * 5 copies the form into activity fields and shows a colored summary dialog whose cancel button
 * uses code 8. Code 6 opens a date picker, and code 7 validates the form and sends an XML update
 * request. All state is shared through the activity, and code 8 or any unknown code dismisses the
 * dialog that code 5 last stored in progressDialog5.
 */
package com.nornenix

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norvalia.SpinnerSelectionListener
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r
import com.example.commonutils.DialogDismissListener
import com.nornenix.adpter.AutoCompleteAdapter
import com.nornenix.customEditTextView.NPCustomEditText
import kotlin.jvm.internal.Ref

/**
 * One class serves every button, with one instance per view carrying its code, so a new screen
 * action needs a new branch here and an instance wired with that code.
 */
class EditProfileClickListener(
    val activity: NPEditeProfile,
    val action: Int
) : View.OnClickListener {

    // Escapes characters that would break the XML request
    private fun escapeXml(value: String?): String? = value
        ?.replace("&", "&amp;")
        ?.replace("<", "&lt;")
        ?.replace(">", "&gt;")

    override fun onClick(v: View) {
            when (action) {
                1 -> {
                    // Branches 1 to 4 differ only in the documentType string they leave on the
                    // activity before the image source dialog opens.
                    activity.requestCameraPermissions()
                    activity.documentType = "pancard"
                    activity.showImageSourceDialog()
                }

                2 -> {
                    activity.requestCameraPermissions()
                    activity.documentType = "aadhar"
                    activity.showImageSourceDialog()
                }

                3 -> {
                    activity.requestCameraPermissions()
                    activity.documentType = "aadharback"
                    activity.showImageSourceDialog()
                }

                4 -> {
                    activity.requestCameraPermissions()
                    activity.documentType = "shop"
                    activity.showImageSourceDialog()
                }

                5 -> {
                    // A new Dialog replaces any earlier one in progressDialog5, so code 8 only
                    // ever dismisses the most recently built summary.
                    activity.progressDialog5 = Dialog(activity)
                    activity.progressDialog5.setContentView(LayoutIds.npdialog_ekyc)
                    val kyctype: Spinner =
                        activity.progressDialog5.findViewById(ViewIdResources.sp_np_kyc_type)
                    // The service spinner sits in a Ref.ObjectRef so the KYC type listener, the
                    // service listener and the submit listener all share one holder for the same
                    // view.
                    val servicetype = Ref.ObjectRef<View>()
                    servicetype.element =
                        activity.progressDialog5.findViewById(ViewIdResources.npserviceOption)
                    val editpro: Button =
                        activity.progressDialog5.findViewById(ViewIdResources.btn_npeditpro)
                    val dismiss: Button =
                        activity.progressDialog5.findViewById(R.id.btn_cancel)
                    val tv_data: TextView =
                        activity.progressDialog5.findViewById(ViewIdResources.tv_data)

                    val keyColor = ContextCompat.getColor(activity, ColorResources.black)
                    val valueColor = ContextCompat.getColor(activity, ColorResources.colorPrimary)

                    // Each field's current text is copied into the activity before the summary is
                    // built, and code 7 repeats the same reads, so these fields reflect the screen
                    // at the last click of either.
                    activity.firmName = activity.findViewById<NPCustomEditText>(ViewIdResources.npeditpro_fname).text.toString()
                    activity.agentName = activity.findViewById<NPCustomEditText>(ViewIdResources.npeditpro_agentname).text.toString()
                    activity.pendingTextK = activity.findViewById<NPCustomEditText>(ViewIdResources.npeditpro_lname).text.toString()
                    activity.pendingTextL = activity.findViewById<NPCustomEditText>(ViewIdResources.npeditpro_address1).text.toString()
                    activity.aadharNumber = activity.findViewById<NPCustomEditText>(ViewIdResources.edt_npaadharno)
                        .text.toString()
                    activity.panNumber = activity.findViewById<NPCustomEditText>(ViewIdResources.edt_nppancard)
                        .text.toString()
                    activity.pinCode = activity.findViewById<NPCustomEditText>(ViewIdResources.edt_nppincode)
                        .text.toString()
                    activity.emailId = activity.findViewById<NPCustomEditText>(ViewIdResources.npedt_emailiD)
                        .text.toString()
                    activity.panName = activity.findViewById<NPCustomEditText>(ViewIdResources.npedt_pancardname)
                        .text.toString()
                    activity.panDob = activity.findViewById<TextView>(ViewIdResources.npedt_dobpan).text.toString()

                    // Prepare both labels & values in a Map
                    val spanMap: LinkedHashMap<String, String?> = LinkedHashMap()
                    spanMap.put("Firm", activity.firmName)
                    spanMap.put("First Name", activity.agentName)
                    spanMap.put("Last Name", activity.pendingTextK)
                    spanMap.put("Email ID", activity.emailId)
                    spanMap.put("Aadhaar No.", activity.aadharNumber)
                    spanMap.put("PAN No.", activity.panNumber)
                    spanMap.put("PAN Card Name", activity.panName)
                    spanMap.put("DOB", activity.panDob)
                    spanMap.put("Firm Add.", activity.pendingTextL)
                    spanMap.put("Pin code", activity.pinCode)
                    spanMap.put("Latitude", kotlin.jvm.a.n_2)
                    spanMap.put("Longitude", kotlin.jvm.a.o_2)

                    // Calculate max length in a single loop
                    var maxLen = 0
                    for (entry in spanMap.entries) {
                        if (entry.key.length > maxLen) maxLen = entry.key.length
                    }

                    // Create span text and apply colors
                    val spannableBuilder = SpannableStringBuilder()

                    for (entry in spanMap.entries) {
                        // Each entry becomes one line with no space after the colon, for example
                        // "Pin code:" followed by "560001\n". The key is colored with keyColor and
                        // the value with valueColor.
                        var key = entry.key + ":"
                        // A null value becomes the text "null" through toString.
                        val value = entry.value.toString()
                        val keySpan = SpannableString(key)
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text
                        // inserted at either edge of the span.
                        keySpan.setSpan(
                            ForegroundColorSpan(keyColor),
                            0,
                            key.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val valueLine = value + "\n"
                        val valueSpan = SpannableString(valueLine)
                        valueSpan.setSpan(
                            ForegroundColorSpan(valueColor),
                            0,
                            value.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableBuilder.append(keySpan)
                        spannableBuilder.append(valueSpan)
                    }
                    // Single setText call
                    tv_data.setText(spannableBuilder)
                    // The cancel button gets a listener with code 8, which dismisses
                    // progressDialog5.
                    dismiss.setOnClickListener(EditProfileClickListener(activity, 8))

                    val servicepack: HashMap<String, String> = HashMap<String, String>()
                    val sertype: Array<String> =
                        activity.getResources().getStringArray(NpResourceIds.NPRDserviceType)
                    val serpack: Array<String> =
                        activity.getResources().getStringArray(NpResourceIds.NPRDservicePackage)
                    val listservicetype: ArrayList<String?> = ArrayList<String?>(
                        listOf<String?>(*sertype)
                    )
                    val statusOptions: Array<String?> =
                        activity.getResources().getStringArray(NpResourceIds.np_statusttOption)
                    ArrayList<String?>(listOf<String?>(*statusOptions)).remove("All Type")
                    // Names and packages are paired by index. With types ["A","B"] and packages
                    // ["p1","p2"], the map holds A to p1 and B to p2. A shorter package array
                    // throws ArrayIndexOutOfBoundsException, and a repeated type name keeps the
                    // later package.
                    for (i in sertype.indices) {
                        servicepack.put(sertype[i], serpack[i])
                    }

                    val kyctype1: Array<String?> =
                        activity.getResources().getStringArray(NpResourceIds.npkyctypeoption)
                    val kyctypelist: java.util.ArrayList<String?> = java.util.ArrayList<String?>(
                        java.util.Arrays.asList<String?>(*kyctype1)
                    )
                    val kyctype2: Array<String?> =
                        activity.getResources().getStringArray(NpResourceIds.npkyctypeid)
                    val kyctypeid: MutableList<String?> = java.util.ArrayList<String?>(
                        java.util.Arrays.asList<String?>(*kyctype2)
                    )
                    // Both spinners use the same row layout and text view id and differ only in
                    // the list they show.
                    val kycadpter: AutoCompleteAdapter = AutoCompleteAdapter(
                        activity,
                        LayoutIds.np_listview_raw, R.id.desc,
                        kyctypelist
                    )
                    kyctype.setAdapter(kycadpter)
                    // The KYC type listener receives the shared holder, so it can reach the
                    // service spinner rather than only the KYC spinner.
                    kyctype.setOnItemSelectedListener(
                        SpinnerSelectionListener(
                            servicetype,
                            4
                        )
                    )

                    // The service spinner's listener gets servicepack, which maps each displayed
                    // service name to its package code.
                    val adapterService: AutoCompleteAdapter = AutoCompleteAdapter(
                        activity,
                        LayoutIds.np_listview_raw, R.id.desc,
                        listservicetype
                    )
                    (servicetype.element as Spinner).setAdapter(adapterService)
                    (servicetype.element as Spinner).setOnItemSelectedListener(
                        StateSpinnerListener(
                            servicetype, activity,
                            servicepack
                        )
                    )

                    editpro.setOnClickListener(r(6, servicetype, activity))

                    // The dialog is shown only after every view in it has its adapter or listener.
                    activity.progressDialog5.show()
                }

                6 -> {
                    // DatePickerDialog takes a zero-based month, so calendarMonth is treated as
                    // one-based and reduced by one: a calendarMonth of 3 opens the picker on
                    // March. DobDateSetListener receives the chosen date.
                    DatePickerDialog(
                        activity, DobDateSetListener(
                            activity
                        ), activity.calendarYear, activity.calendarMonth - 1, activity.calendarDayOfMonth
                    ).show()
                }

                7 -> {
                    // These are the same reads as in code 5, repeated so validation and the
                    // request use what is on screen at this click.
                    activity.firmName = activity.findViewById<NPCustomEditText>(ViewIdResources.npeditpro_fname).text.toString()
                    activity.agentName = activity.findViewById<NPCustomEditText>(ViewIdResources.npeditpro_agentname).text.toString()
                    activity.pendingTextK = activity.findViewById<NPCustomEditText>(ViewIdResources.npeditpro_lname).text.toString()
                    activity.pendingTextL = activity.findViewById<NPCustomEditText>(ViewIdResources.npeditpro_address1).text.toString()
                    activity.aadharNumber = activity.findViewById<NPCustomEditText>(ViewIdResources.edt_npaadharno)
                        .text.toString()
                    activity.panNumber = activity.findViewById<NPCustomEditText>(ViewIdResources.edt_nppancard)
                        .text.toString()
                    activity.pinCode = activity.findViewById<NPCustomEditText>(ViewIdResources.edt_nppincode)
                        .text.toString()
                    activity.emailId = activity.findViewById<NPCustomEditText>(ViewIdResources.npedt_emailiD)
                        .text.toString()
                    activity.panName = activity.findViewById<NPCustomEditText>(ViewIdResources.npedt_pancardname)
                        .text.toString()
                    activity.panDob = activity.findViewById<TextView>(ViewIdResources.npedt_dobpan).text.toString()

                    // Checks run in this order and stop at the first empty field, showing one
                    // error alert and moving focus. Agent name, last name, Aadhaar number, PAN
                    // number and pin code are not checked for emptiness here.
                    if (activity.firmName.length == 0) {
                        val message = activity.getResources().getString(StringIds.plsenterfname)
                        MainActivity.showAlertDialog(DrawableIds.nperror, activity, message)
                        activity.findViewById<NPCustomEditText>(ViewIdResources.npeditpro_fname).requestFocus()
                    } else if (activity.pendingTextL.length == 0) {
                        val message = activity.getResources().getString(StringIds.plsenteradres)
                        MainActivity.showAlertDialog(DrawableIds.nperror, activity, message)
                        activity.findViewById<NPCustomEditText>(ViewIdResources.npeditpro_address1)
                            .requestFocus()
                    } else if (activity.emailId.length == 0) {
                        val message = activity.getResources().getString(StringIds.plsenteremaild)
                        MainActivity.showAlertDialog(DrawableIds.nperror, activity, message)
                        activity.findViewById<NPCustomEditText>(ViewIdResources.npedt_emailiD)
                            .requestFocus()
                    } else if (activity.panName.length == 0) {
                        val message = activity.getResources().getString(StringIds.plsenterpancardnm)
                        MainActivity.showAlertDialog(DrawableIds.nperror, activity, message)
                        activity.findViewById<NPCustomEditText>(ViewIdResources.npedt_pancardname)
                            .requestFocus()
                    } else if (activity.panDob.length == 0) {
                        val message = activity.getResources().getString(StringIds.plsenterdobpancard)
                        MainActivity.showAlertDialog(DrawableIds.nperror, activity, message)
                        activity.findViewById<NPCustomEditText>(ViewIdResources.npeditpro_address1)
                            .requestFocus()
                    } else {
                        // The selected state name is turned into an id through stateIdByName, and
                        // a name missing from that map yields a null sttId.
                        val stateName =
                            activity.findViewById<Spinner>(ViewIdResources.sp_npState).getSelectedItem()
                                .toString()
                        val sttId = activity.stateIdByName.get(stateName)

                        try {
                            // Text values pass through escapeXml, which replaces & before < and >,
                            // so "a<b&c" becomes "a&lt;b&amp;c" without turning the new &lt; into
                            // &amp;lt;. The Base64 image strings are added as they are, since the
                            // Base64 alphabet has none of these three characters. The request goes
                            // to NPWA_UpdateAgentInfo with an AgentBankListCallback built with
                            // code 2.
                            activity.callSoapService(
                                ("<WAREQ><REQTYPE>NPWAUAI</REQTYPE><AGTNM>" + escapeXml(activity.agentName) + "</AGTNM>"
                                        + "<ADD>" + escapeXml(activity.address) + "</ADD>"
                                        + "<STTID>" + escapeXml(sttId) + "</STTID>"
                                        + "<CITY>" + escapeXml(activity.city) + "</CITY>"
                                        + "<PINCD>" + escapeXml(activity.pinCode) + "</PINCD>"
                                        + "<PANNO>" + escapeXml(activity.panNumber) + "</PANNO>"
                                        + "<ADRNO>" + escapeXml(activity.aadharNumber) + "</ADRNO>"
                                        + "<PANIF>" + activity.panImageBase64 + "</PANIF>"
                                        + "<ADRFRTIF>" + activity.aadharImageBase64 + "</ADRFRTIF>"
                                        + "<ADRBCKIF>" + activity.aadharBackImageBase64 + "</ADRBCKIF>"
                                        + "<SHPIF>" + activity.shopImageBase64 + "</SHPIF>"
                                        + "<EMLID>" + escapeXml(activity.emailId) + "</EMLID>"
                                        + "<PANNM>" + escapeXml(activity.panName) + "</PANNM>"
                                        + "<PANDOB>" + escapeXml(activity.panDob) + "</PANDOB>"
                                        + "</WAREQ>"),
                                "NPWA_UpdateAgentInfo", activity, AgentBankListCallback(activity, 2)
                            )
                        } catch (e: Exception) {
                            // Any exception from building or sending the request is only printed,
                            // and the user sees no alert.
                            e.printStackTrace()
                        }
                    }
                }

                // Code 8 is the cancel action that code 5 wires onto its dialog.
                8 -> activity.progressDialog5.dismiss()
                // Code 0 builds a separate dialog with its own animation style and no title bar.
                // It stays local to this branch, so code 8 and the default branch do not dismiss
                // it.
                0 -> {
                    val progressDialog =
                        Dialog(activity, R.style.NPDialogAnimation)
                    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    progressDialog.setContentView(LayoutIds.np_kycupadte)
                    // The image views and size labels are stored on the activity rather than in
                    // locals, so they stay reachable from the activity after this method returns.
                    // Each cast throws if the layout lacks that id.
                    activity.panImageView =
                        progressDialog.findViewById<View?>(ViewIdResources.proof_nppancard_image) as ImageView
                    activity.aadharBackImageView =
                        progressDialog.findViewById<View?>(ViewIdResources.proof_npaadhaarcardback_image) as ImageView
                    activity.aadharImageView =
                        progressDialog.findViewById<View?>(ViewIdResources.proof_npaadhaarcard_image) as ImageView
                    activity.shopImageView =
                        progressDialog.findViewById<View?>(ViewIdResources.proof_npshop2_image) as ImageView
                    activity.firstTextView =
                        progressDialog.findViewById<View?>(ViewIdResources.tv_panSize) as TextView
                    activity.secondTextView =
                        progressDialog.findViewById<View?>(ViewIdResources.tv_aadharSize) as TextView
                    activity.thirdTextView =
                        progressDialog.findViewById<View?>(ViewIdResources.tv_aadharBackSize) as TextView
                    activity.fourthTextView =
                        progressDialog.findViewById<View?>(ViewIdResources.tv_shopSize) as TextView

                    val btn_request = progressDialog.findViewById<View?>(ViewIdResources.btn_sumbit) as Button?
                    val permissions: Array<String>
                    // From API 33 only the camera permission is requested. Below that, both
                    // storage permissions are requested along with it.
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissions =
                            arrayOf<String>(Manifest.permission.CAMERA)
                    } else {
                        permissions = arrayOf<String>(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                    }

                    // The request uses request code 1 and is made only when hasPermissions returns
                    // false. The dialog is still shown without waiting for the result.
                    if (!activity.hasPermissions(permissions)) {
                        ActivityCompat.requestPermissions(
                            activity,
                            permissions,
                            1
                        )
                    }

                    // btn_request comes from a nullable cast, so the !! throws if the layout has
                    // no submit button.
                    btn_request!!.setOnClickListener(DialogDismissListener(progressDialog, 2))
                    // Each image view gets its own instance with the matching code: 1 for PAN
                    // card, 2 for Aadhaar front, 3 for Aadhaar back and 4 for shop.
                    activity.panImageView!!.setOnClickListener(EditProfileClickListener(activity, 1))
                    activity.aadharImageView!!.setOnClickListener(
                        EditProfileClickListener(
                            activity,
                            2
                        )
                    )
                    activity.aadharBackImageView!!.setOnClickListener(
                        EditProfileClickListener(
                            activity,
                            3
                        )
                    )
                    activity.shopImageView!!.setOnClickListener(EditProfileClickListener(activity, 4))

                    progressDialog.show()
                }

                else -> activity.progressDialog5.dismiss()
            }
    }
}
