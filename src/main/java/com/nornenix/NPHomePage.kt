/*
 * Runs the home screen of the service flow. onCreate copies the launching intent's extras into
 * fields of a, checks them in a fixed order and tints the header with the supplied colour. It then
 * either requests the app menu or builds the service grid from the rights already held in a.g.
 * processServiceRights turns a rights reply into a.g, may route straight to the screen that a.j_2
 * matches, then rebuilds the grid, while openNextPage picks the next AEPS or Aadhaar pay screen
 * from a status reply. Every exit hands firstValue back to the caller under "msg" through
 * finishwithResult.
 */
package com.nornenix

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.LogHelper
import com.nornenix.adpter.RecordAdapter
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlin.jvm.a
import okhttp3.internal.platform.d
import org.json.JSONObject

class NPHomePage : MainActivity() {

    /**
     * When false, back presses and failed checks send the session-close request instead of showing
     * the exit dialog or finishing. onCreate overwrites it from the IsBackDialog extra, which
     * defaults to true.
     */
    var showBackDialog = true   // default — show dialog

    /**
     * Replaces the default back handling entirely: super is never called, so neither branch
     * finishes the activity by itself. In the dialog, only Yes ends the screen through
     * finishwithResult, and No just dismisses it.
     */
    override fun onBackPressed() {
        if (!showBackDialog) {
            // The session-close reply goes to NewsTickerResponseListener in mode INITIAL_VALUE
            // (0), so what follows the request depends on that listener.
            callSoapService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this@NPHomePage, NewsTickerResponseListener(this@NPHomePage,INITIAL_VALUE))
        } else {
            AlertDialog.Builder(this@NPHomePage)
                .setTitle(R.string.app_name)
                .setMessage("Do you want to exit?")
                .setNegativeButton(android.R.string.no, null)

                .setPositiveButton(android.R.string.yes) { arg0, arg1 ->
                   finishwithResult()
                }.create().show()
        }
    }

    /**
     * Index-aligned with getMenuTitles and with the icon array in buildServiceGrid: entry i of
     * each describes the same tile, so any reorder or insertion has to be made in all three.
     * Pairing is by position, not numeric order, so 181 pairs with the cms title and 171 with the
     * paytmupi title.
     */
    fun getServiceIds(): Array<String> = arrayOf(
        "101", "111", "121", "131", "141", "151", "161", "181", "171", "901", "501", "502", "503"
    )

    /**
     * Besides returning the 13 titles, each call reassigns the inherited fields secondValue
     * through thirteenthValue from string resources. The settlement title at index 12 is read
     * directly and kept in no field.
     */
    fun getMenuTitles(): Array<String?> {
        secondValue = resources.getString(StringIds.utility)
        thirdValue = resources.getString(StringIds.npotherutility)
        seventhValue = resources.getString(StringIds.wallet)
        sixthValue = resources.getString(StringIds.txt_npipcreditcard)
        eighthValue = resources.getString(R.string.aeps)
        ninthValue = resources.getString(StringIds.aadharpay)
        tenthValue = resources.getString(StringIds.miniatm)
        eleventhValue = resources.getString(StringIds.cms)
        twelfthValue = resources.getString(StringIds.paytmupi)
        thirteenthValue = resources.getString(StringIds.report)
        fourthValue = resources.getString(StringIds.txt_npkyc)
        fifthValue = resources.getString(StringIds.txt_npmybank)
        // Slots follow service-ID order, not field-name order: titles[2] gets seventhValue
        // (wallet) and titles[10] gets fourthValue (KYC). The slot, not the field name, decides
        // which service ID a title belongs to.
        val titles = arrayOfNulls<String>(13)

        titles[0] = secondValue
        titles[1] = thirdValue
        titles[2] = seventhValue
        titles[3] = sixthValue
        titles[4] = eighthValue
        titles[5] = ninthValue
        titles[6] = tenthValue
        titles[7] = eleventhValue
        titles[8] = twelfthValue
        titles[9] = thirteenthValue
        titles[10] = fourthValue
        titles[11] = fifthValue
        titles[12] = resources.getString(StringIds.txt_npsettlemnet)

        return titles
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.np_home_page)


        val intent = intent
        // Read before the checks because exitOnInvalid uses it to choose between finishing and
        // sending the session-close request.
        showBackDialog =
            intent.getBooleanExtra("IsBackDialog", true)  // true = show dialog
        // The whole extras block, checks included, runs only when the sesionkey extra is present.
        // Without it, the fields of a keep whatever values they already held.
        if (intent.hasExtra("sesionkey")) {
            // A missing extra becomes "", so the empty-string checks below catch extras that
            // were absent as well as extras that were supplied but empty. Sertype is the
            // exception: the app's own hand-off sends none, and its absence stays the text
            // "null", which passes the service check.
            a.j_2 = "${intent.getStringExtra("Sertype")}"

            a.k = intent.getStringExtra("sesionkey") ?: ""
            a.l_2 = intent.getStringExtra("accesskey") ?: ""
            a.m = intent.getStringExtra("app_name") ?: ""
            a.n_2 = intent.getStringExtra("Latitude") ?: ""
            a.o_2 = intent.getStringExtra("Longitude") ?: ""
            a.p = intent.getStringExtra("Accuracy") ?: ""
            a.q_2 = intent.getStringExtra("URL") ?: ""
            a.r = intent.getStringExtra("Colour") ?: ""
            // a.h falls back to false when ATstatus is absent, and later decides which menu
            // request onCreate sends.
            if (intent.hasExtra("ATstatus"))
                a.h = intent.getBooleanExtra("ATstatus", false);
            else
                a.h = false
            a.i_3 = 6

            // Only the first empty field found sets firstValue and triggers the exit; later
            // empty fields are not reported. The checks are ordered session key, access key, app
            // name, latitude, longitude, accuracy, colour, then service type, and that order
            // decides which message the caller gets back.
            when {
                a.k == "" -> {
                    firstValue = "Please provide sessionId"
                    // With showBackDialog false this sends the session-close request instead of
                    // finishing directly. With it true, the activity finishes with the message.
                    // Either way onCreate stops here.
                    exitOnInvalid()
                    return
                }
                a.l_2 == "" -> {
                    firstValue = "Please provide accessKey"
                    exitOnInvalid()
                    return
                }
                a.m == "" -> {
                    firstValue = "Please provide app name"
                    exitOnInvalid()
                    return
                }
                a.n_2 == "" -> {
                    firstValue = "Please provide latitude"
                    exitOnInvalid()
                    return
                }
                a.o_2 == "" -> {
                    firstValue = "Please provide longitude"
                    exitOnInvalid()
                    return
                }
                // Latitude, longitude and accuracy are only tested for emptiness, and URL, read
                // above, is not among the checked fields.
                a.p == "" -> {
                    firstValue = "Please provide geo location"
                    exitOnInvalid()
                    return
                }
                a.r == "" -> {
                    firstValue = "Please provide Colour"
                    exitOnInvalid()
                    return
                }
                a.j_2 == "" -> {
                    firstValue = "Please select service"
                    exitOnInvalid()
                    return
                }
            }
        }else{
            // Without a session key nothing is read or checked. firstValue is preset so that any
            // later finishwithResult reports this message, and onCreate carries on with the values
            // a already holds.
            firstValue = "User exit from services"
        }

        var actionBar = findViewById<LinearLayout>(ViewIdResources.npllcontainer)

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, including
        // "". The validation above returns from onCreate on a failed check, so with a session key
        // this line runs only after the colour check has passed.
        actionBar.setBackgroundColor(Color.parseColor(a.r))

        // Three cases. With a.h true and a service type set, the menu is requested with
        // AadharPayResponseListener in mode 0. With a.h false, it is requested with
        // AgentBankListCallback in mode 3. With a.h true and no service type, no request is sent
        // and the grid is built from the rights already in a.g.
        if (a.h && a.j_2 != ""){
            callSoapService("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this@NPHomePage, AadharPayResponseListener(this@NPHomePage, INITIAL_VALUE))
        }
        else{
            if(!a.h) {
                callSoapService("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this@NPHomePage, AgentBankListCallback(this@NPHomePage, 3))
            }
            else {
                // This branch needs a.g to have been set earlier, since !! throws on null, and an
                // empty rights array leaves the grid unbuilt. serviceItems is reset first because
                // buildServiceGrid only rebuilds when the list is null or empty.
                if (a.g!!.isNotEmpty()) {
                    serviceItems = ArrayList()
                    buildServiceGrid()
                }
            }
        }



        newsTicker = findViewById(ViewIdResources.tv_npnewslist)
        // The news-list request is gated on d.c0, which is cleared right after sending, so later
        // onCreate calls skip it unless d.c0 is set true again. The builder and d.e0 are reset
        // just before the request goes out.
        if(d.c0){
            newsBuilder = StringBuilder()
            d.e0 = ArrayList()
            callSoapService("<REQTYPE>NPWAGNL</REQTYPE>", "NPWA_GetNewsList", this@NPHomePage, NewsTickerResponseListener(this@NPHomePage, 1))
            d.c0 = false
        }
        // The ticker shows d.d0 as it stands when onCreate reaches this point and is hidden when
        // it is empty. The progress dialog is dismissed on both paths.
        if (d.d0 == ""){
            dismissProgressDialog()
            newsTicker.visibility = View.GONE
        }
        else {
            dismissProgressDialog()
            newsTicker.visibility = View.VISIBLE
            // A TextView only scrolls a marquee while it is selected, so selection is set together
            // with single-line mode.
            newsTicker.isSelected = true
            newsTicker.isSingleLine = true
            newsTicker.text = d.d0
        }
    }
    /**
     * Runs the root check on every resume, not only at creation, so a flagged device ends the
     * screen even after returning from another activity. firstValue carries the reason back to the
     * caller.
     */
    override fun onResume() {
        super.onResume()
        if (isDeviceRooted()) {
            val msg = "This device is rooted. You can't use this app."
            firstValue = msg
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            finishwithResult()
        }
    }

    /**
     * Returns true as soon as one of three checks hits, in this order: build tags containing
     * test-keys, any listed su or Superuser path existing, then a which su lookup printing a line.
     * Only the last check starts a process.
     */
    private fun isDeviceRooted(): Boolean {
        val buildTags = android.os.Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }
        val paths = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su",
            "/su/bin/su"
        )
        for (path in paths) {
            if (File(path).exists()) return true
        }
        // Also try running 'su'
        var process: Process? = null
        // which prints a path when it finds su and nothing otherwise, so a non-null first line
        // counts as rooted. Any Throwable, for example exec failing because the which binary is
        // absent, yields false, and the finally block destroys the process in every case.
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val reader = java.io.BufferedReader(java.io.InputStreamReader(process.inputStream))
            val result = reader.readLine()
            result != null
        } catch (e: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    @JvmField var newsBuilder = StringBuilder()
    lateinit var newsTicker: TextView
    // the text of the last news item read
    @JvmField var statusText = ""
    /**
     * Scratch item reused while filling serviceMap; each loop pass assigns a fresh instance, so
     * every map entry is a distinct object.
     */
    lateinit var currentItem: com.nornenix.BeansLib.LabelCount
    /**
     * Tiles shown in the grid. When it is null or empty, buildServiceGrid rebuilds it; a non-empty
     * list is shown again unchanged, so callers reset it to an empty list to force a rebuild.
     */
    var serviceItems: ArrayList<com.nornenix.BeansLib.GridItem>? = null

    /**
     * Maps each service ID to its title and icon. In this class, LabelCount.count holds a drawable
     * id rather than a count.
     */
    var serviceMap: HashMap<String, com.nornenix.BeansLib.LabelCount>? = null
    /**
     * Runs parallel to the packed titles in buildServiceGrid: slot i holds the icon for result[i],
     * and unused trailing slots stay 0.
     */
    var iconIds: IntArray? = null

    /**
     * Builds the tiles from the rights in a.g. Every known service is first mapped by ID, then
     * getServiceIds order is walked, and only IDs present in a.g are packed to the front of result
     * and iconIds. Example: a.g of 101, 501 and 901 gives utility at slot 0, report at slot 1 (901
     * is index 9) and KYC at slot 2 (501 is index 10). Settings is then appended, making four
     * tiles.
     */
    fun buildServiceGrid() {
        if (serviceItems.isNullOrEmpty()) {
            serviceMap = HashMap()
            val labels = getMenuTitles()
            val serviceIds = getServiceIds()
            val icons = intArrayOf(
                DrawableIds.icnp_utilityservice, DrawableIds.icnp_other, DrawableIds.icnp_wallet,
                DrawableIds.icnp_creditcard, DrawableIds.icnp_aeps, DrawableIds.np_adhar,
                DrawableIds.icnp_atm, DrawableIds.icnp_cms, DrawableIds.icnp_paytmupi,
                DrawableIds.icnp_report, DrawableIds.icnp_kyc, DrawableIds.icnp_bank,
                DrawableIds.icnp_fund
            )
            // labels, serviceIds and icons are all read with the same index, so the three arrays
            // must stay the same length, 13.
            for (i in labels.indices) {
                currentItem = com.nornenix.BeansLib.LabelCount()
                with(currentItem) {
                    label = labels[i]
                    count = icons[i]
                }
                serviceMap!![serviceIds[i]] = currentItem
            }

            val titles = getMenuTitles()
            var result = arrayOfNulls<String>(titles.size)
            iconIds = IntArray(titles.size)
            var index = 0
            for (i in titles.indices) {
                // contains uses exact string equality. An entry with surrounding spaces, which the
                // plain comma split in processServiceRights keeps, matches no ID.
                if (a.g!!.contains(getServiceIds()[i])) {

                    val current = serviceMap?.get(getServiceIds()[i])
                    result[index] = current!!.label
                    iconIds!![index] = current.count
                    index++
                }
            }

            serviceItems = ArrayList()
            for (i in result.indices) {
                // Skips the null title slots and zero icon slots left after the packed entries, so
                // only matched services become tiles.
                if (result[i] != null && iconIds!![i] != 0) {
                    beansHelper = com.nornenix.BeansLib.GridItem()
                    with(beansHelper!!) {
                        text = result[i]
                        imageRes = iconIds!![i]
                    }
                    serviceItems!!.add(beansHelper!!)
                }
            }
            // The settings tile is added after the filtered tiles whatever the rights hold, so a
            // rebuilt grid always ends with it.
            beansHelper = com.nornenix.BeansLib.GridItem()
            with(beansHelper!!) {
                text = resources.getString(StringIds.npsettings)
                imageRes = DrawableIds.npsettings
            }
            serviceItems!!.add(beansHelper!!)
        }

        // When the rebuild branch is skipped, the existing non-empty list is reused. The grid has
        // two columns.
        val adapter = if (serviceItems != null) RecordAdapter(this, serviceItems!!) else null
        findViewById<RecyclerView>(ViewIdResources.other_recycler_view).layoutManager = GridLayoutManager(this, 2)
        LogHelper.applyDefaultAnimator(findViewById<RecyclerView>(ViewIdResources.other_recycler_view))
        findViewById<RecyclerView>(ViewIdResources.other_recycler_view).adapter = adapter
    }

    /**
     * Always reports RESULT_OK: success and each failure differ only in the msg text taken from
     * firstValue, so the caller must read msg to tell them apart.
     */
    fun finishwithResult() {
        val intent = Intent()
        intent.putExtra("msg", firstValue)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Every failed check in onCreate goes through here, so all of them follow the same
     * IsBackDialog choice.
     */
    private fun exitOnInvalid() {
        if (showBackDialog) finishwithResult() else onBackPressed()
    }


    companion object {

        /**
         * Handles a status reply. With STCODE 0 it reads TFAS, AANO and AMNO and routes by TFAS;
         * any other STCODE shows STMSG in an error dialog. A missing key throws a JSONException
         * that is only printed, so the user sees nothing. Example: STCODE 0, TFAS 2 and nextpage
         * equal to the aeps string open NPAepsFAAuthentication with Method 11 and that string as
         * nextpagenm.
         */
        @JvmStatic
        fun openNextPage(page: NPHomePage, jsonObject: JSONObject, nextpage: String) {
            try {
                if (jsonObject.getInt("STCODE") == 0) {
                    val TFAS: Int = jsonObject.getInt("TFAS")
                    val AANO: String = jsonObject.getString("AANO")
                    val AMNO: String = jsonObject.getString("AMNO")
                    when (TFAS) {
                        // With TFAS 0, the target is chosen by comparing nextpage to resource
                        // strings. A nextpage matching neither the aeps nor the aadharpay string
                        // does nothing, and the page stays open. Only the AEPS intent carries
                        // isBack.
                        0 -> if (nextpage==page.resources.getString(R.string.aeps)) {
                            val intent = Intent(page, NPAeps::class.java)
                            intent.putExtra("pagenm", "Home")
                            intent.putExtra("isBack", true)
                            page.startActivity(intent)
                            page.overridePendingTransition(
                                R.anim.pull_in_right,
                                R.anim.push_out_left
                            )
                            page.finish()
                        } else if (nextpage==page.resources.getString(StringIds.aadharpay)) {
                            val intent = Intent(page, NPAdharpay::class.java)
                            intent.putExtra("pagenm", "Home")
                            page.startActivity(intent)
                            page.overridePendingTransition(
                                R.anim.pull_in_right,
                                R.anim.push_out_left
                            )
                            page.finish()
                        }
                        // TFAS 1 and 2 open the same screen and differ only in Method, 10 or 11.
                        // Both pass AANO under AANO and AMNO under Mob. Any other TFAS value is
                        // ignored.
                        1 -> {
                            val intent = Intent(page, NPAepsFAAuthentication::class.java)
                            intent.putExtra("pagenm", "Home")
                            intent.putExtra("nextpagenm", nextpage)
                            intent.putExtra("AANO", AANO)
                            intent.putExtra("Mob", AMNO)
                            intent.putExtra("Method", "10")
                            page.startActivity(intent)
                            page.overridePendingTransition(
                                R.anim.pull_in_right,
                                R.anim.push_out_left
                            )
                            page.finish()
                        }
                        2 -> {
                            val intent = Intent(page, NPAepsFAAuthentication::class.java)
                            intent.putExtra("pagenm", "Home")
                            intent.putExtra("nextpagenm", nextpage)
                            intent.putExtra("AANO", AANO)
                            intent.putExtra("Mob", AMNO)
                            intent.putExtra("Method", "11")
                            page.startActivity(intent)
                            page.overridePendingTransition(
                                R.anim.pull_in_right,
                                R.anim.push_out_left
                            )
                            page.finish()
                        }
                        else -> {}
                    }
                } else {
                    val Msg: String = jsonObject.getString("STMSG")
                    showAlertDialog(DrawableIds.nperror, page, Msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun processServiceRights(page: NPHomePage, jsonObject: JSONObject) {
            try {
                if (jsonObject.getInt("STCODE") == 0) {
                    val ability: String = jsonObject.getString("MRIGHTS")
                    val stringArray = ability.split(",").toTypedArray()
                    page.beansHelper = com.nornenix.BeansLib.GridItem()
                    a.g = stringArray
                    // This electricity check is a standalone if rather than part of the chain
                    // below, so the chain is still evaluated after it. Every other service type
                    // enters at most one branch.
                    if (a.j_2 == page.resources.getString(StringIds.npelectricityserviceid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    }
                    if (a.j_2 == page.resources.getString(StringIds.billpaysertype)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    } else if (a.j_2 == page.resources.getString(StringIds.nplandserviceid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    } else if (a.j_2 == page.resources.getString(StringIds.npgasserviceid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    } else if (a.j_2 == page.resources.getString(StringIds.npinsuranceid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    } else if (a.j_2 == page.resources.getString(StringIds.nploanser)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    } else if (a.j_2 == page.resources.getString(StringIds.npwaterid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    } else if (a.j_2 == page.resources.getString(StringIds.nppostpaid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    } else if (a.j_2 == page.resources.getString(StringIds.npaeps)) {
                        // AEPS and Aadhaar pay do not navigate here. They send the 2FA status
                        // request with AepsResponseListener or AadharPayResponseListener in mode
                        // 1, and the next screen depends on that reply.
                        page.callSoapService(
                            "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>",
                            "NPWA_AEPSAgent2FAStatus",
                            page,
                            AepsResponseListener(page, 1)
                        )
                    } else if (a.j_2 == page.resources.getString(StringIds.npaadharsertpe)) {
                        page.callSoapService(
                            "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>",
                            "NPWA_AEPSAgent2FAStatus",
                            page,
                            AadharPayResponseListener(page, 1)
                        )
                    } else if (a.j_2 == page.resources.getString(StringIds.npkyc)){
                        val intent = Intent(page, NPEditeProfile::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    } else if (a.j_2 == page.resources.getString(StringIds.npfastag)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    } else if (a.j_2 == page.resources.getString(StringIds.nplpggas)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    } else if (a.j_2 == page.resources.getString(StringIds.npotherutilitysertype)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        // Other utility is the only category branch that passes a page name other
                        // than Home.
                        intent.putExtra("pagenm", page.resources.getString(StringIds.otherutility))
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    }else if (a.j_2 == page.resources.getString(StringIds.settingsertype)) {
                        val intent = Intent(page, NPSettingsList::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()
                    }else if (a.j_2 == page.resources.getString(StringIds.live_credit_card)) {
                        val intent = Intent(page, NPIPCreditCardActivity::class.java)
                        intent.putExtra("isSerType", true)
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()

                    }else if (a.j_2 == page.resources.getString(StringIds.txt_npkyc)) {
                        val intent = Intent(page, NPEditeProfile::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish() }

                    else if (a.j_2 == page.resources.getString(StringIds.reportsertype)) {
                        val intent = Intent(page, NPReportList::class.java)
                        intent.putExtra("pagenm", "Home")
                        intent.putExtra("isSerType", true)
                        page.startActivity(intent)
                        page.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        page.finish()  }
                    else if (a.j_2 == page.resources.getString(StringIds.default_code)) {
                        page.finish()

                    }
                    // finish() only marks the activity to end, so execution reaches this point
                    // after every branch. Resetting serviceItems to an empty list makes
                    // buildServiceGrid rebuild from the new a.g.
                    page.serviceItems = ArrayList()
                    page.buildServiceGrid()
                } else {
                    val Msg: String = jsonObject.getString("STMSG")
                    showAlertDialog(DrawableIds.nperror, page, Msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception in parsing or navigation, including a missing MRIGHTS or STMSG
                // key, ends in this generic dialog.
                showAlertDialog(DrawableIds.nperror, page, "Something goes wrong")
            }
        }


        /**
         * Mode passed to the response listeners for the session-close request and for the menu
         * request that is sent when a service type is set.
         */
        const val INITIAL_VALUE = 0
    }

}
