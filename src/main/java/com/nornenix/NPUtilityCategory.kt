/*
 * Shows the service types for a page, read from a local SQLite table when it has rows, or else
 * requested with a SOAP call whose reply is parsed, shown and cached in that table. onCreate reads
 * the page names from the launching intent and picks the table. It then either calls
 * loadServiceTypesFromDb and showServiceTypes, or calls callSoapService, and
 * onServiceTypesResponse turns a JSON reply into ServiceBean items. showServiceTypes either opens
 * NPUtilityService straight away with a fixed service code or fills the RecyclerView through
 * RecordAdapter. tableName is the shared state linking the read, the clearing and the inserting,
 * so it must be set before any of them run.
 */
package com.nornenix

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.LogHelper
import com.nornenix.BeansLib.ServiceBean
import com.nornenix.adpter.RecordAdapter
import org.json.JSONArray
import org.json.JSONObject

class NPUtilityCategory : MainActivity() {
    /**
     * Built when the activity object is constructed, before onCreate, with the activity as
     * context. Every database read and write in this class goes through it, and
     * loadServiceTypesFromDb stores the readable database in its db field before each query.
     */
    @JvmField val dbHelper = DatabaseHelper(this, "NP" + kotlin.jvm.a.m, kotlin.jvm.a.i_3)
    /**
     * Names the table that caches service types. It stays empty until onCreate picks the
     * other-service table or the NP table. The query in loadServiceTypesFromDb and the
     * clear-and-insert in onServiceTypesResponse both use whatever it holds at that moment.
     */
    @JvmField var tableName: String = ""

    @JvmField var categoryAdapter: RecordAdapter? = null
    /**
     * Holds the list last loaded from the table or parsed from a reply, and is replaced only when
     * the new list has at least one item.
     */
    @JvmField var serviceTypes = ArrayList<ServiceBean>()
    /**
     * Taken from the "pagenm" extra and passed on to RecordAdapter and to every NPUtilityService
     * launch.
     */
    @JvmField var pageName: String? = ""
    var otherPageName: String? = ""
    @JvmField var finishOnBack = true
    /**
     * Maps a view id to the view found for it, and is filled only by findCachedView.
     */
    val viewCache = mutableMapOf<Int, View>()

    // A view is cached only when found, so a missing id is looked up again on the next call.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onBackPressed() {
        // When both checks pass, the screen stays open and a session-close SOAP request is sent
        // with an OperatorSearchListener as handler. Otherwise NPHomePage is started with its
        // transition and this activity finishes.
        if (kotlin.jvm.a.h && kotlin.jvm.a.j_2 != "") {
            Log.e("TAG", "onBackPressed: LOGOUT")
            callSoapService(
                "<REQTYPE>NPWASC</REQTYPE>",
                "NPWA_SessionClose",
                this@NPUtilityCategory,
                OperatorSearchListener(this)
            )
        } else {
            val intent = Intent(this, NPHomePage::class.java)
            startActivity(intent)
            overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right)
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.np_utility_services)

        // The action bar colour is parsed from a colour string here. parseColor throws on a string
        // it cannot read, and supportActionBar must exist for the non-null assertion to pass.
        val color = Color.parseColor(kotlin.jvm.a.r)
        val colorDrawable = ColorDrawable(color)
        supportActionBar!!.setBackgroundDrawable(colorDrawable)

        val intent = intent
        pageName = intent.getStringExtra("pagenm")
        finishOnBack = intent.getBooleanExtra("isFinish", true)
        // When the extra is absent, otherPageName keeps its empty default, so the second block
        // below does not run.
        if (intent.hasExtra("otherpagenm"))
            otherPageName = intent.getStringExtra("otherpagenm")
        // Three independent checks pick the table and the source. If pagenm equals the
        // otherutility string, only this block runs, on the other-service table. If pagenm is
        // anything else and otherpagenm equals otherutility, the second block sets the
        // other-service table; the third block then keeps that table, because tableName is no
        // longer empty, and loads or requests again. With neither match, only the third block
        // runs, on the NP table.
        if (pageName == resources.getString(StringIds.otherutility)) {

            tableName = dbHelper.NPOtherserType
            // A non-empty table is shown as it is. An empty table, or a failed query, leads to a
            // remote fetch instead.
            if (loadServiceTypesFromDb().size>0) {
                serviceTypes = loadServiceTypesFromDb()
                showServiceTypes(serviceTypes)
            } else {
                // The "<OU>1</OU>" element is sent only on the other-service paths; the NP path
                // sends the request type alone.
                callSoapService(
                    "<REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>",
                    "NPWA_GetServiceTypeList",
                    this@NPUtilityCategory,
                    ApiResponseHandler(this, 8)
                )
            }
        }
        if (otherPageName == resources.getString(StringIds.otherutility)) {
            tableName = dbHelper.NPOtherserType
            if (loadServiceTypesFromDb().size>0) {
                serviceTypes = loadServiceTypesFromDb()
                showServiceTypes(serviceTypes)
            } else {
                callSoapService(
                    "<REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>",
                    "NPWA_GetServiceTypeList",
                    this@NPUtilityCategory,
                    AgentBankListCallback(this, 9)
                )
            }
        }
        if (pageName != resources.getString(StringIds.otherutility)) {
            // Falls back to the NP table only when no earlier block chose one.
            if(tableName==""){
                tableName= dbHelper.NPNpserType
            }
            if (loadServiceTypesFromDb().size>0) {
                serviceTypes = loadServiceTypesFromDb()
                showServiceTypes(serviceTypes)
            } else {
                callSoapService(
                    "<REQTYPE>NPWAGSTL</REQTYPE>",
                    "NPWA_GetServiceTypeList",
                    this@NPUtilityCategory,
                    AgentBankListCallback(this@NPUtilityCategory, 9)
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.np_search_category, menu)

        // The inflated menu must hold an action_search item whose action view is a SearchView, or
        // the cast fails. Each typed query goes to an OperatorSearchListener bound to this
        // activity.
        val searchItem = menu?.findItem(ViewIdResources.action_search)
        val searchView = searchItem?.actionView as SearchView
        searchView.setOnQueryTextListener(OperatorSearchListener(this))

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Reads every row of tableName into ServiceBean items, using the id and name columns named by
     * dbHelper. An SQLiteException is printed and leaves the cursor null, so the result is an
     * empty list, just as for an empty table. onCreate treats an empty result as the cue to fetch
     * from the server.
     */
    @SuppressLint("Range")
    fun loadServiceTypesFromDb(): ArrayList<ServiceBean> {
        var cursor: Cursor? = null
        try {
            dbHelper.db = dbHelper.readableDatabase
            val query = "select * from $tableName "
            cursor = dbHelper.db.rawQuery(query, null)
        } catch (se: SQLiteException) {
            se.printStackTrace()
        }
        val nCategoryList = ArrayList<ServiceBean>()
        // moveToFirst runs before the do-while so the first row is read, and the loop ends when
        // moveToNext returns false after the last row. Three rows give three beans in table order.
        if (cursor != null && cursor.count > 0) {
            cursor!!.moveToFirst()
            do {
                val categoryId = cursor!!.getString(cursor!!.getColumnIndex(dbHelper.NPServiceTypeID))
                val categoryName =
                    cursor!!.getString(cursor!!.getColumnIndex(dbHelper.NPServiceTypeName))
                val nBeanCategoryList = ServiceBean()
                nBeanCategoryList.serviceTypeId = categoryId
                nBeanCategoryList.serviceTypeName = categoryName
                nCategoryList.add(nBeanCategoryList)
            } while (cursor!!.moveToNext())
        }
        return nCategoryList
    }

    // Parses the service type list, shows it and caches it in the current table.
    fun onServiceTypesResponse(response: JSONObject) {
        var category = ArrayList<ServiceBean>();
        try {
            val stcode = response.getInt("STCODE")
            if (stcode == 0) {
                // STMSG arrives either as an array of service objects or as a single object, and
                // both shapes become a list. An array of three entries gives three beans; a lone
                // object gives one.
                if (response.get("STMSG") is JSONArray) {
                    var serviceTypeData: JSONArray = response.getJSONArray("STMSG")
                    for (i in 0 until serviceTypeData.length()) {
                        var data = serviceTypeData.getJSONObject(i)
                        var serviceType = ServiceBean()
                        serviceType.serviceTypeId = data.getString("SERTYPEID")
                        serviceType.serviceTypeName = data.getString("SERTYPENAME")
                        category.add(serviceType)
                    }
                } else {
                    var serviceTypeData: JSONObject = response.getJSONObject("STMSG")
                    var serviceType = ServiceBean()
                    serviceType.serviceTypeId = serviceTypeData.getString("SERTYPEID")
                    serviceType.serviceTypeName = serviceTypeData.getString("SERTYPENAME")
                    category.add(serviceType)
                }
                // The field, the screen and the table change only when something was parsed. The
                // table is cleared before inserting so that old rows do not remain beside the new
                // ones.
                if (category.size > 0) {
                    serviceTypes = category
                    showServiceTypes(serviceTypes)
                    dbHelper.clearTable(tableName)
                    dbHelper.insertServiceTypes(tableName, category)
                }
            } else {
                // A non-zero STCODE means STMSG carries a message text, which is shown in an error
                // dialog; nothing is cached.
                val msg = response.getString("STMSG")
                MainActivity.showAlertDialog(DrawableIds.nperror, this, msg)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Known single-service categories open NPUtilityService directly; others are listed.
    fun showServiceTypes(serviceTypes: ArrayList<ServiceBean>) {
        // An empty list leaves the screen as it is, including the not-found text.
        if (!serviceTypes.isEmpty()) {
            findViewById<TextView>(ViewIdResources.service_not_found).visibility = View.GONE
            // Each branch compares the same value with a service-id string resource. On the first
            // match, NPUtilityService starts with that branch's fixed "sertype" code and the page
            // name, and this screen finishes so that back does not return here. A match on the gas
            // id, for example, sends "13".
            if (kotlin.jvm.a.j_2 == resources.getString(StringIds.npelectricityserviceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "15")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                finish()
            } else if (kotlin.jvm.a.j_2 == resources.getString(StringIds.nplandserviceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "16")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                finish()
            } else if (kotlin.jvm.a.j_2 == resources.getString(StringIds.npgasserviceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "13")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                finish()
            } else if (kotlin.jvm.a.j_2 == resources.getString(StringIds.npinsuranceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "19")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                finish()
            } else if (kotlin.jvm.a.j_2 == resources.getString(StringIds.npwaterid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "18")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                finish()
            } else if (kotlin.jvm.a.j_2 == resources.getString(StringIds.nploanser)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "49")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                finish()
            } else if (kotlin.jvm.a.j_2 == resources.getString(StringIds.nppostpaid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "12")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                finish()
            } else if (kotlin.jvm.a.j_2 == resources.getString(StringIds.npfastag)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "37")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                finish()
            } else if (kotlin.jvm.a.j_2 == resources.getString(StringIds.nplpggas)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "39")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(AnimationRes.pull_in_right, AnimationRes.push_out_left)
                finish()
            } else {
                // With no match, the list is shown in a vertical RecyclerView through
                // RecordAdapter, which also receives the page name.
                categoryAdapter = RecordAdapter(this, serviceTypes, pageName)
                val layoutManager = LinearLayoutManager(this)
                findViewById<RecyclerView>(ViewIdResources.categorylistrv).layoutManager = layoutManager
                LogHelper.applyDefaultAnimator(findViewById<RecyclerView>(ViewIdResources.categorylistrv))
                findViewById<RecyclerView>(ViewIdResources.categorylistrv).adapter = categoryAdapter
            }


        }
    }


}
