/*
 * Routes many unrelated callbacks through one class: every instance pairs a kind number with a
 * target object, and each interface method either switches on kind or casts target straight to the
 * type its behaviour needs. Most of the code parses server responses of one shape: text whose
 * outermost braces hold an MRRESP object with an STCODE and an STMSG, where STMSG is an array, an
 * object or a plain message and "0" means success. Those handlers copy the raw body and each
 * parsed field into static fields of the task classes. They put STCODE into d.o_2, and on failure
 * paths STMSG into d.f_2, append beans to shared static lists, dismiss progress and then call the
 * task's callback. The remaining kinds wrap a ContentInfo, an accessibility collection item,
 * atomic values, an encoder builder, an insets listener, a pager action and a clock-backed
 * factory. Nothing checks target's type, so an instance must only receive the calls that match the
 * kind it was built with.
 */
package com.google.firebase.platforminfo;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import com.norvalia.ActionClickListener;
import com.norvalia.AppController;
import com.norvalia.AsyncLib.BackgroundFetch;
import com.norvalia.AsyncLib.ImageSaveActivity;
import com.norvalia.AsyncLib.ServiceTask;
import com.norvalia.AsyncLib.PatternListTask;
import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.AsyncLib.TopupReceiveTask;
import com.norvalia.AdapterLib.TransactionListAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ServiceResponse;
import com.norvalia.BeansLib.MessageBean;
import com.norvalia.BeansLib.TrnReportBean;
import com.norvalia.BeansLib.DetailBean;
import com.norvalia.BeansLib.UserBean;
import com.norvalia.BeansLib.ChildUserBean;
import com.norvalia.BeansLib.GroupPatternItem;
import com.norvalia.BeansLib.TransactionBean;
import com.norvalia.BeansLib.TransactionReport;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ListResultCallback;
import com.norvalia.InterfaceLib.SimpleCallback;
import com.norvalia.InterfaceLib.StringCallback;
import com.norvalia.OSerDynamicDetail;
import com.norvalia.RechargeReportDialog;
import com.norvalia.ResponseHandler;
import com.norvalia.model.MessageType;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
// import com.cashfree.pg.core.api.utils.CFErrorResponse;
// import com.cashfree.pg.core.api.utils.CFUPIUtil;
// import com.cashfree.pg.core.api.utils.CFUtil;
// import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
// import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
// import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.nornenix.AgentBankListCallback;
import com.nornenix.BeansLib.SearchItem;
import com.nornenix.ChatListUpdater;
import com.nornenix.LayoutIds;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.ResponseDispatcher;
import com.nornenix.ViewIdResources;
import com.nornenix.adpter.SuggestionAdapter;
import com.nornenix.interface_.JsonResponseListener;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.Chat_main_Activity;
import com.pelrelor.merchant.DTHActivation_connection;
import com.pelrelor.merchant.Registration;
import com.pelrelor.merchant.TagCallback;
import com.pelrelor.merchant.VoucherReportsInput;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt;

import okhttp3.internal.platform.d;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects every callback interface the behaviours need, so one object can act as a Volley
 * listener, a string request listener, a JSON response listener, an insets listener, an
 * accessibility command, a list callback or a dependency factory. Which of those methods may be
 * called depends on kind: each method casts target to the one type it expects, and a wrong pairing
 * fails with ClassCastException.
 */
public final class c
        implements AccessibilityViewCommand,
        com.android.volley.Response.Listener,
        ListResultCallback,
        StringRequestListener,
        OnApplyWindowInsetsListener,
        // Cashfree checkout library code (its config callback interface); nothing in the app constructs
        // this class for it, and the served Cashfree SDK lacks the interface.
        // com.cashfree.pg.ui.hidden.dao.a,
        Factory,
        JsonResponseListener {
    public static volatile c instance;
    // selects which of the callback behaviours this instance provides
    public final int kind;
    /**
     * Holds the object the selected behaviour works on, such as a task, a screen, a ContentInfo or
     * an atomic value. It is final and set once per constructor, and its type is fixed only by its
     * pairing with kind; no method tests it before casting.
     */
    public final Object target;

    /**
     * General constructor for the callback kinds: obj must be the type the chosen kind casts to.
     * Examples are a ServiceTask with 6; a RequestTask with 7, 11, 14 or 17; or a BackgroundFetch
     * with 10, 12 or 16.
     */
    public c(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Volley success callback. Kinds 6 and 7 and the fallback branch are parsed inline, and kinds
     * 8 to 17 are handed to the private handlers. Every branch casts obj to String, so the request
     * must deliver its body as text.
     */
    @Override
    public void onResponse(Object obj) {
        switch (this.kind) {
            case 6:
                {
                    String str = (String) obj;
                    // The code 601 passed here is the same one used as the prefix of this branch's
                    // error message, so a failure dialog can be matched to this request.
                    android.support.v4.media.session.a.a("601", str, "DTHOffer_Req");
                    ServiceTask serviceTask = (ServiceTask) this.target;
                    // The raw body is stored on the task before the null or empty check. For such
                    // a body the branch returns at once, so neither the dispatcher nor
                    // dismissProgress runs.
                    serviceTask.tag = str;
                    if (str != null && !str.isEmpty()) {
                        try {
                            // Only the text from the first { to the last } is parsed, so noise
                            // around the JSON is dropped: for ab{"MRRESP":{...}}cd the parser sees
                            // {"MRRESP":{...}}. With no { at all, indexOf gives -1, substring
                            // throws and the catch below reports error 601.
                            serviceTask.jsonRequest = new JSONObject(serviceTask.tag.substring(str.indexOf("{"), serviceTask.tag.lastIndexOf("}") + 1));
                            Log.d("jsonObject  group2", "" + serviceTask.jsonRequest);
                            serviceTask.jsonResponse = serviceTask.jsonRequest.getJSONObject("MRRESP");
                            // STCODE is taken as text and compared with "0"; getString turns a
                            // numeric 0 into "0", so either form counts as success.
                            d.o_2 = serviceTask.jsonResponse.getString("STCODE");
                            if (d.o_2.equals("0")) {
                                // STMSG is kept untyped because it may hold one offer as an object
                                // or several as an array; the instanceof test below picks the
                                // parser.
                                serviceTask.extra = serviceTask.jsonResponse.get("STMSG");
                                // A placeholder labelled Select, with every other field empty, is
                                // appended before the offers. offerList is not cleared here, so
                                // each successful response adds another placeholder and its offers
                                // after whatever the list already holds.
                                serviceTask.paymentHelper = new UserBean();
                                ((UserBean) serviceTask.paymentHelper).userId = "";
                                ((UserBean) serviceTask.paymentHelper).userName = "Select";
                                ((UserBean) serviceTask.paymentHelper).userType = "";
                                ((UserBean) serviceTask.paymentHelper).token = "";
                                ServiceTask.offerList.add((UserBean) serviceTask.paymentHelper);
                                if (serviceTask.extra instanceof JSONArray) {
                                    // Each element becomes one UserBean: OID to userId, ONM to
                                    // userName, AMT to userType and RTD to token. A missing key
                                    // throws JSONException into the catch, leaving the beans added
                                    // so far in offerList.
                                    JSONArray jSONArray = serviceTask.jsonResponse.getJSONArray("STMSG");
                                    int i = 0;
                                    while (true) {
                                        if (i < jSONArray.length()) {
                                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                                            serviceTask.paymentHelper = new UserBean();
                                            ((UserBean) serviceTask.paymentHelper).userId = jSONObject.getString("OID");
                                            ((UserBean) serviceTask.paymentHelper).userName = jSONObject.getString("ONM");
                                            ((UserBean) serviceTask.paymentHelper).userType = jSONObject.getString("AMT");
                                            ((UserBean) serviceTask.paymentHelper).token = jSONObject.getString("RTD");
                                            ServiceTask.offerList.add((UserBean) serviceTask.paymentHelper);
                                            i++;
                                        } else {
                                            break;
                                        }
                                    }
                                } else {
                                    // A single offer arrives as an object and is mapped with the
                                    // same four keys, after the placeholder.
                                    JSONObject jSONObject2 = serviceTask.jsonResponse.getJSONObject("STMSG");
                                    serviceTask.paymentHelper = new UserBean();
                                    ((UserBean) serviceTask.paymentHelper).userId = jSONObject2.getString("OID");
                                    ((UserBean) serviceTask.paymentHelper).userName = jSONObject2.getString("ONM");
                                    ((UserBean) serviceTask.paymentHelper).userType = jSONObject2.getString("AMT");
                                    ((UserBean) serviceTask.paymentHelper).token = jSONObject2.getString("RTD");
                                    ServiceTask.offerList.add((UserBean) serviceTask.paymentHelper);
                                }
                            } else {
                                // On a non-zero code only the STMSG text is kept in d.f_2 and
                                // offerList is left alone; the dispatcher still runs afterwards.
                                d.f_2 = serviceTask.jsonResponse.getString("STMSG");
                            }
                            ((ResponseDispatcher) serviceTask.context).run();
                            BasePage.dismissProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The exception is logged before the dialog is built, so the report is
                            // kept even if building the dialog fails.
                            Crashlytics.logException(e);
                            BasePage.dismissProgress();
                            StringBuilder builder = new StringBuilder("601  ");
                            // The dialog is anchored on serviceTask.listener, which must be a
                            // DTHActivation_connection; any other type makes this cast throw out
                            // of the catch block.
                            AppCompatActivity activity = (DTHActivation_connection) serviceTask.listener;
                            String message = _COROUTINE.CommonUtils.buildResourceString(activity.getResources(), StringResourceIds.error_occured, builder);
                            BasePage.showToastDialog(DrawableIds.error, activity, message);
                        }
                    }
                    return;
                }
            case 7:
                {
                    String str2 = (String) obj;
                    // Kind 7 expects a RequestTask whose helper is an AgentBankListCallback and
                    // whose context is a Context for error dialogs.
                    RequestTask task = (RequestTask) this.target;
                    // Volley drops every other queued request carrying this tag, so another
                    // pending request with the same tag delivers no response.
                    AppController.getInstance().getRequestQueue().cancelAll("oofflineReport_Req");
                    // The static copy is written even for an empty or null body, which then ends
                    // the branch with no further work.
                    RequestTask.offlineReportText = str2;
                    if (str2 != null && !str2.isEmpty()) {
                        try {
                            JSONObject jSONObject3 = new JSONObject(RequestTask.offlineReportText.substring(str2.indexOf("{"), RequestTask.offlineReportText.lastIndexOf("}") + 1));
                            task.mrResponse = jSONObject3.getJSONObject("MRRESP");
                            d.o_2 = ((JSONObject) task.mrResponse).getString("STCODE");
                            task.stMessage = ((JSONObject) task.mrResponse).get("STMSG");
                            Object obj2 = task.stMessage;
                            // Array entries are all turned into beans without looking at STCODE,
                            // while a single object below is added only for code "0". An array
                            // therefore counts as data whatever the code.
                            if (obj2 instanceof JSONArray) {
                                JSONArray jSONArray2 = ((JSONObject) task.mrResponse).getJSONArray("STMSG");
                                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                                    JSONObject jSONObject4 = jSONArray2.getJSONObject(i2);
                                    // A new TransactionBean per entry is needed because the list
                                    // keeps references; reusing one object would make every row
                                    // show the last entry.
                                    task.payload = new TransactionBean();
                                    ((TransactionBean) task.payload).transactionid = jSONObject4.getString("TRNID");
                                    ((TransactionBean) task.payload).transactiondate = jSONObject4.getString("TRNDATE");
                                    ((TransactionBean) task.payload).rechargeNo = jSONObject4.getString("CSTMOB");
                                    ((TransactionBean) task.payload).transactionamount = jSONObject4.getString("AMT");
                                    ((TransactionBean) task.payload).status = jSONObject4.getString("STTEXT");
                                    ((TransactionBean) task.payload).serviceName = jSONObject4.getString("SERNAME");
                                    // reportList is static and only appended here.
                                    RequestTask.reportList.add((TransactionBean) task.payload);
                                }
                            } else if (obj2 instanceof JSONObject) {
                                // With an object STMSG and a non-zero code nothing is added and
                                // d.f_2 keeps its earlier value.
                                if (d.o_2.equals("0")) {
                                    JSONObject jSONObject5 = ((JSONObject) task.mrResponse).getJSONObject("STMSG");
                                    task.payload = new TransactionBean();
                                    ((TransactionBean) task.payload).transactionid = jSONObject5.getString("TRNID");
                                    ((TransactionBean) task.payload).transactiondate = jSONObject5.getString("TRNDATE");
                                    ((TransactionBean) task.payload).rechargeNo = jSONObject5.getString("CSTMOB");
                                    ((TransactionBean) task.payload).transactionamount = jSONObject5.getString("AMT");
                                    ((TransactionBean) task.payload).status = jSONObject5.getString("STTEXT");
                                    ((TransactionBean) task.payload).serviceName = jSONObject5.getString("SERNAME");
                                    RequestTask.reportList.add((TransactionBean) task.payload);
                                }
                            } else {
                                // STMSG of any other JSON type is stored as the message and no
                                // bean is added.
                                d.f_2 = ((JSONObject) task.mrResponse).getString("STMSG");
                            }
                            // Progress is dismissed and the report callback runs for every code,
                            // so the callback gets the same call whether rows were added or not.
                            BasePage.dismissProgress();
                            ((AgentBankListCallback) task.helper).handleReportInputResult();
                        } catch (JSONException e2) {
                            com.google.firebase.b.d(e2, e2);
                            // JSONException covers a missing MRRESP, STCODE or field. A body with
                            // no braces throws StringIndexOutOfBoundsException instead and reaches
                            // the generic handler below.
                            Context context = (Context) task.context;
                            StringBuilder builder = new StringBuilder("151  ");
                            String message = _COROUTINE.CommonUtils.buildResourceString(((Context) task.context).getResources(), StringResourceIds.error_occured, builder);
                            BasePage.showToastDialog(DrawableIds.error, context, message);
                        } catch (Exception e3) {
                            // Other failures are logged, progress is dismissed and the same 151
                            // message is shown.
                            Crashlytics.logException(e3);
                            e3.printStackTrace();
                            BasePage.dismissProgress();
                            Context context2 = (Context) task.context;
                            StringBuilder builder = new StringBuilder("151  ");
                            String message = _COROUTINE.CommonUtils.buildResourceString(((Context) task.context).getResources(), StringResourceIds.error_occured, builder);
                            BasePage.showToastDialog(DrawableIds.error, context2, message);
                        }
                    }
                    return;
                }
            case 8:
                handleTaskCmn(obj);
                return;
            case 9:
                handleChat(obj);
                return;
            case 10:
                handleOnlineDetail(obj);
                return;
            case 11:
                handleMList(obj);
                return;
            case 12:
                handleOldChat(obj);
                return;
            case 13:
                handlePattern(obj);
                return;
            case 14:
                handleScheme(obj);
                return;
            case 15:
                handleTRecv(obj);
                return;
            case 16:
                handleTrnReport(obj);
                return;
            case 17:
                handleVoucher(obj);
                return;
            default:
                {
                    String str3 = (String) obj;
                    // The fallback serves every kind not listed above and expects an
                    // ImageSaveActivity whose context is the Activity used for dialogs and
                    // permission requests.
                    ImageSaveActivity imageSaveActivity = (ImageSaveActivity) this.target;
                    Context context3 = imageSaveActivity.context;
                    android.support.v4.media.session.a.a("252", str3, "TrnStatus_Req");
                    // As in the other branches, the body is stored before the null or empty check
                    // returns.
                    ImageSaveActivity.emptyText = str3;
                    if (str3 != null && !str3.isEmpty()) {
                        try {
                            imageSaveActivity.responseJson = new JSONObject(ImageSaveActivity.emptyText.substring(str3.indexOf("{"), ImageSaveActivity.emptyText.lastIndexOf("}") + 1));
                            Log.d("jsonObject  group2", "" + imageSaveActivity.responseJson);
                            imageSaveActivity.requestJson = imageSaveActivity.responseJson.getJSONObject("MRRESP");
                            d.o_2 = imageSaveActivity.requestJson.getString("STCODE");
                            // A non-zero code stores the message and skips file handling, but the
                            // callback at the end still runs with whatever savedFile already
                            // holds.
                            if (!d.o_2.equals("0")) {
                                d.f_2 = imageSaveActivity.requestJson.getString("STMSG");
                            } else {
                                JSONObject jSONObject6 = imageSaveActivity.requestJson.getJSONObject("STMSG");
                                // FN, FT and FI are read together, so a missing one sends the
                                // response to the 252 error without calling back. FT alone decides
                                // the branch below, by comparison with extension strings.
                                ImageSaveActivity.saveFileName = jSONObject6.getString("FN");
                                ImageSaveActivity.pdfTitle = jSONObject6.getString("FT");
                                imageSaveActivity.base64Data = jSONObject6.getString("FI");
                                // FT is matched ignoring case, so .PNG or .Jpg also open the image
                                // dialog with the base64 text. Any type other than the three image
                                // ones and .pdf gets the No Data Found toast.
                                if (ImageSaveActivity.pdfTitle.equalsIgnoreCase(".jpeg") || ImageSaveActivity.pdfTitle.equalsIgnoreCase(".jpg") || ImageSaveActivity.pdfTitle.equalsIgnoreCase(".png")) {
                                    imageSaveActivity.showImageDialog(imageSaveActivity.base64Data);
                                } else if (ImageSaveActivity.pdfTitle.equalsIgnoreCase(".pdf")) {
                                    // failures while saving are reported here; the callback below still runs
                                    try {
                                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only
                                        // when writing is allowed. Otherwise the permission is
                                        // requested with request code 2 and no file is saved for
                                        // this response.
                                        if (ContextCompat.checkSelfPermission(context3, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                            // Both results of the rationale check make the same
                                            // request with code 2. Both cast context3 to Activity,
                                            // so a context that is not an Activity throws into the
                                            // catch below.
                                            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context3, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                                ActivityCompat.requestPermissions((Activity) context3, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                                            } else {
                                                ActivityCompat.requestPermissions((Activity) context3, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                                            }
                                        } else {
                                            // savePdfFile receives the base64 text, and its result
                                            // becomes savedFile, which the callback receives
                                            // below.
                                            imageSaveActivity.savedFile = imageSaveActivity.savePdfFile(imageSaveActivity.base64Data);
                                        }
                                    } catch (Exception e6) {
                                        e6.printStackTrace();
                                        Crashlytics.logException(e6);
                                        BasePage.showToastDialog(DrawableIds.error, context3, "252  " + context3.getResources().getString(StringResourceIds.error_occured));
                                    }
                                } else {
                                    BasePage.showToastDialog(DrawableIds.error, context3, "252No Data Found");
                                }
                            }
                            BasePage.dismissProgress();
                            // The callback runs after every parsed response, for image types and
                            // non-zero codes too. savedFile may therefore still hold the value
                            // from an earlier response, or be unset.
                            imageSaveActivity.callback.run(imageSaveActivity.savedFile);
                        } catch (JSONException e4) {
                            com.google.firebase.b.d(e4, e4);
                            StringBuilder builder = new StringBuilder("252  ");
                            String message = _COROUTINE.CommonUtils.buildResourceString(context3.getResources(), StringResourceIds.error_occured, builder);
                            BasePage.showToastDialog(DrawableIds.error, context3, message);
                        } catch (Exception e5) {
                            Crashlytics.logException(e5);
                            e5.printStackTrace();
                            BasePage.dismissProgress();
                            StringBuilder builder = new StringBuilder("252  ");
                            String message = _COROUTINE.CommonUtils.buildResourceString(context3.getResources(), StringResourceIds.error_occured, builder);
                            BasePage.showToastDialog(DrawableIds.error, context3, message);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Kind 25: target becomes the integrity manager made for this context.
     */
    public c(Context context) {
        this.kind = 25;
        // create is called during construction, so the Context must be usable when this object is
        // built.
        this.target = IntegrityManagerFactory.create(context);
    }

    /**
     * Kind 22: target becomes the object built by the first storage class from context and s. If
     * that constructor throws any Exception, target is instead the one built by the second class,
     * with a trailing 0.
     */
    public c(Context context, String s) {
        this.kind = 22;
        Object storage;
        try {
            storage = new com.airbnb.lottie.network.c(context, s);
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown by the first constructor leaves this
            // constructor unhandled.
            storage = new com.cashfree.pg.base.persistence.a(context, s, 0);
        }
        this.target = storage;
    }

    /**
     * Kind i with a fresh mutable target: 3 gets an AtomicInteger at 0, 4 an AtomicBoolean at
     * false and any other number, such as 5, a new HashSet. So c(6) would give kind 6 a HashSet,
     * which onResponse cannot cast.
     */
    public c(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                this.target = new AtomicInteger(0);
                return;
            case 4:
                this.target = new AtomicBoolean(false);
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    /**
     * Kind 1: wraps a ContentInfo for a(), d(), e() and g(). requireNonNull makes a null argument
     * throw NullPointerException here instead of at first use.
     */
    public c(ContentInfo info) {
        this.kind = 1;
        Objects.requireNonNull(info);
        this.target = info;
    }

    /**
     * String request success callback: kind 20 fills a bill details page, kind 28 loads the bank
     * list for NPAdharpay and any other kind loads it for NPAeps. onError is the matching failure
     * path.
     */
    @Override
    public void onResponse(String s) {
        try {
            switch (this.kind) {
                case 20:
                    {
                        OSerDynamicDetail detailPage = ((ActionClickListener) this.target).detail;
                        // Visibility 0 is View.VISIBLE and 8, used below, is View.GONE. The text
                        // view is shown first because every outcome below sets or clears its text.
                        detailPage.fetchDetailsView.setVisibility(0);
                        JSONObject object;
                        try {
                            // Bracket trimming works as in the Volley handlers. A body with no {
                            // throws StringIndexOutOfBoundsException, which is caught here with
                            // JSONException and turned into null, so the Data Parsing Error dialog
                            // follows.
                            object = new JSONObject(s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1));
                        } catch (JSONException | StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                            object = null;
                        }
                        if (object != null) {
                            try {
                                JSONObject jSONObject = object.getJSONObject("MRRESP");
                                // getInt accepts both 0 and "0". A missing or non-numeric STCODE
                                // throws into the catch below, which reports Data Parsing Error.
                                if (jSONObject.getInt("STCODE") == 0) {
                                    JSONObject jSONObject2 = jSONObject.getJSONObject("STMSG");
                                    String billText;
                                    // When BILLRESP is present the bill is rendered by showBillDialog
                                    // and the text area is cleared; AMTOPT falls back to an empty
                                    // array when it is missing.
                                    if (jSONObject2.has("BILLRESP")) {
                                        // The bill object, the amount options and REQID all go to
                                        // showBillDialog; a missing REQID throws and ends in Data
                                        // Parsing Error.
                                        JSONObject billResponse = jSONObject2.getJSONObject("BILLRESP");
                                        JSONArray array = new JSONArray();
                                        OSerDynamicDetail.showBillDialog(detailPage, billResponse,
                                                jSONObject2.has("AMTOPT") ? jSONObject2.getJSONArray("AMTOPT") : array,
                                                jSONObject2.getString("REQID"));
                                        billText = "";
                                    } else {
                                        StringBuilder builder = new StringBuilder();
                                        // Every STMSG field is listed as key : value on its own
                                        // line, in the order keys() returns them, with hyphens in
                                        // keys turned into spaces. For example, CUST-NO with value
                                        // A1 gives CUST NO : A1.
                                        Iterator<String> iterator = jSONObject2.keys();
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            // getString turns numbers, booleans and nested objects
                                            // into text, so any value type can be listed.
                                            String value = jSONObject2.getString(key);
                                            builder.append(key.replace("-", " "));
                                            builder.append(" : ");
                                            builder.append(value);
                                            builder.append("\n");
                                        }
                                        // BAMT is read from the MRRESP object, not from STMSG,
                                        // into the EditText tagged amountTag. If no view carries
                                        // that tag, findViewWithTag returns null and the catch
                                        // shows Data Parsing Error.
                                        EditText text = (EditText) detailPage.detailContainer.findViewWithTag(detailPage.amountTag);
                                        text.setText(jSONObject.getString("BAMT"));
                                        text.setVisibility(0);
                                        View amountLayout = detailPage.fieldLabelView;
                                        // The label view is optional; when it is null only the
                                        // amount field is shown.
                                        if (amountLayout != null) {
                                            amountLayout.setVisibility(0);
                                        }
                                        billText = builder.toString();
                                    }
                                    detailPage.fetchDetailsView.setText(billText);
                                    // The info button is hidden after either successful form of
                                    // the response; on a non-zero code or a parse error it keeps
                                    // its state.
                                    detailPage.infoButton.setVisibility(8);
                                } else {
                                    // A non-zero code clears the details and shows the server's
                                    // STMSG as the error.
                                    detailPage.fetchDetailsView.setText("");
                                    String message = jSONObject.getString("STMSG");
                                    BasePage.showToastDialog(DrawableIds.error, detailPage, message);
                                }
                            } catch (Exception e) {
                                detailPage.fetchDetailsView.setText("");
                                e.printStackTrace();
                                BasePage.showToastDialog(DrawableIds.error, detailPage, "Data Parsing Error");
                            }
                        } else {
                            detailPage.fetchDetailsView.setText("");
                            BasePage.showToastDialog(DrawableIds.error, detailPage, "Data Parsing Error");
                        }
                        // Every outcome of the parse above ends here, so the progress indicator is
                        // closed once for each response.
                        BasePage.dismissProgress();
                        return;
                    }
                case 28:
                    {
                        // Only a body whose first character is [ is taken as a bank list. Any
                        // other body, even one with a space before the [, is shown whole as an
                        // error message.
                        boolean isArray = StringsKt.startsWith(s, "[", false);
                        NPAdharpay adharpay = (NPAdharpay) this.target;
                        if (isArray) {
                            // A malformed array throws JSONException, which the outer catch
                            // rethrows through sneakyThrow, so dismissProgressDialog below is then
                            // not reached.
                            JSONArray array = new JSONArray(s);
                            int length = array.length();
                            // bankList is appended to, not cleared, so a second response adds its
                            // banks after the first.
                            ArrayList list = adharpay.bankList;
                            for (int i = 0; i < length; i++) {
                                JSONObject jSONObject = array.getJSONObject(i);
                                SearchItem item = new SearchItem();
                                // IIN is read as a long into amount and BankName into text; a
                                // missing or non-numeric IIN throws JSONException.
                                item.amount = jSONObject.getLong("IIN");
                                item.text = jSONObject.getString("BankName");
                                list.add(item);
                            }
                            // The adapter is replaced only when the list has entries; an empty
                            // array leaves the field's earlier adapter in place.
                            if (list.size() > 0) {
                                adharpay.bankAdapter = new SuggestionAdapter(adharpay, LayoutIds.np_listview_raw, list);
                                ((AutoCompleteTextView) adharpay.findViewCached(ViewIdResources.bankList)).setAdapter(adharpay.bankAdapter);
                            }
                        } else {
                            MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, adharpay, s);
                        }
                        adharpay.dismissProgressDialog();
                        return;
                    }
                default:
                    {
                        boolean isArray = StringsKt.startsWith(s, "[", false);
                        // Same flow as kind 28 for any other kind, which must carry an NPAeps
                        // target; that screen looks views up through findCachedViewById.
                        NPAeps aeps = (NPAeps) this.target;
                        if (isArray) {
                            JSONArray array = new JSONArray(s);
                            int length = array.length();
                            ArrayList list = aeps.bankList;
                            for (int i = 0; i < length; i++) {
                                JSONObject jSONObject = array.getJSONObject(i);
                                SearchItem item = new SearchItem();
                                item.amount = jSONObject.getLong("IIN");
                                item.text = jSONObject.getString("BankName");
                                list.add(item);
                            }
                            if (list.size() > 0) {
                                aeps.bankAdapter = new SuggestionAdapter(aeps, LayoutIds.np_listview_raw, list);
                                ((AutoCompleteTextView) aeps.findCachedViewById(ViewIdResources.bankList)).setAdapter(aeps.bankAdapter);
                            }
                        } else {
                            MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, aeps, s);
                        }
                        aeps.dismissProgressDialog();
                        return;
                    }
            }
        } catch (JSONException e) {
            // onResponse cannot declare JSONException, so the checked exception is rethrown
            // unchanged to whoever delivered the response.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a kind 2 instance around the platform CollectionItemInfo made from the same six
     * arguments. For the third cell of the first row, pass row 0, row span 1, column 2 and column
     * span 1.
     */
    public static c obtainCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new c(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected), 2);
    }

    /**
     * Kind 8: copies the body and STCODE into the target's static fields and into d.o_2, and keeps
     * STMSG in d.f_2. It then passes the code to the StringCallback held in the target's d_3; no
     * beans are built.
     */
    private void handleTaskCmn(Object obj) {
        String str = (String) obj;
        com.cashfree.pg.image_caching.b request = (com.cashfree.pg.image_caching.b) this.target;
        android.support.v4.media.session.a.a("821", str, "TaskCmn_Req");
        com.cashfree.pg.image_caching.b.f_2 = str;
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(com.cashfree.pg.image_caching.b.f_2.substring(str.indexOf("{"), com.cashfree.pg.image_caching.b.f_2.lastIndexOf("}") + 1));
            Log.d("jsonObject asynctask2", "" + jSONObject);
            JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
            com.cashfree.pg.image_caching.b.g_2 = jSONObject2.getString("STCODE");
            // STMSG is read with getString whatever its JSON type, so an object or array lands in
            // d.f_2 as JSON text; this happens for success and failure codes alike.
            d.f_2 = jSONObject2.getString("STMSG");
            d.o_2 = com.cashfree.pg.image_caching.b.g_2;
            // Progress is dismissed before the callback runs; the callback receives only the code
            // string, not the message.
            BasePage.dismissProgress();
            ((StringCallback) request.d_3).run(com.cashfree.pg.image_caching.b.g_2);
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            Crashlytics.logException(e);
            BasePage.dismissProgress();
            // The target's b_3 must be a Context for the error dialog.
            Context context = (Context) request.b_3;
            StringBuilder builder = new StringBuilder("821  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(((Context) request.b_3).getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, context, message);
        }
    }

    /**
     * Kind 9: parses the chat response and saves its STMSG text in the local chat table as a SELF
     * message stamped with the current time. It then passes the code to the ResponseHandler held
     * in the target's d_3.
     */
    private void handleChat(Object obj) {
        String str = (String) obj;
        com.google.firebase.messaging.v chatRequest = (com.google.firebase.messaging.v) this.target;
        android.support.v4.media.session.a.a("621", str, "Chat_Req");
        com.google.firebase.messaging.v.l_2 = str;
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(com.google.firebase.messaging.v.l_2.substring(str.indexOf("{"), com.google.firebase.messaging.v.l_2.lastIndexOf("}") + 1));
            Log.d("jsonObject asynctask2", "" + jSONObject);
            JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
            com.google.firebase.messaging.v.m = jSONObject2.getString("STCODE");
            // The regex matches a literal backslash followed by n, and the replacement yields a
            // real line break. So Hi, then a backslash and n, then all comes out as Hi and all on
            // two lines.
            d.f_2 = jSONObject2.getString("STMSG").replaceAll("\\\\n", "\\\n");
            // The insert below runs for every code, success or not. Its timestamp uses dd-MM-yyyy
            // HH:mm:ss in the device's default locale, taken when the response arrives.
            d.o_2 = com.google.firebase.messaging.v.m;
            ((DatabaseHelper) chatRequest.e_2).insertOldChat(d.e_2, MessageType.SELF.toString(), d.f_2, new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));
            BasePage.dismissProgress();
            ((ResponseHandler) chatRequest.d_3).run(com.google.firebase.messaging.v.m);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            BasePage.dismissProgress();
            // The target's b_3 must be a Chat_main_Activity; another type makes this cast throw
            // out of the catch.
            AppCompatActivity chatActivity = (Chat_main_Activity) chatRequest.b_3;
            StringBuilder builder = new StringBuilder("621  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(chatActivity.getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, chatActivity, message);
        }
    }

    /**
     * Handles kind 10: builds TransactionBean rows into the static onlineDetailList and hands
     * that list to the callback.
     */
    private void handleOnlineDetail(Object obj) {
        String str = (String) obj;
        BackgroundFetch backgroundFetch = (BackgroundFetch) this.target;
        android.support.v4.media.session.a.a("941", str, "OnlineDetail_Req");
        BackgroundFetch.onlineDetailResponse = str;
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            backgroundFetch.responseJson = new JSONObject(BackgroundFetch.onlineDetailResponse.substring(str.indexOf("{"), BackgroundFetch.onlineDetailResponse.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + backgroundFetch.responseJson);
            backgroundFetch.mrResponse = ((JSONObject) backgroundFetch.responseJson).getJSONObject("MRRESP");
            d.o_2 = ((JSONObject) backgroundFetch.mrResponse).getString("STCODE");
            backgroundFetch.stMessage = ((JSONObject) backgroundFetch.mrResponse).get("STMSG");
            Context context = (Context) backgroundFetch.context;
            // Array entries are converted whatever the code, while a single object needs code "0";
            // any other STMSG type only sets d.f_2.
            if (backgroundFetch.stMessage instanceof JSONArray) {
                JSONArray jSONArray = ((JSONObject) backgroundFetch.mrResponse).getJSONArray("STMSG");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // Each field passes through a static of BackgroundFetch before reaching the
                    // bean, so after the loop those statics hold the last entry's values.
                    BackgroundFetch.onlineId = jSONObject.getString(BackgroundFetch.onlineIdKey);
                    BackgroundFetch.onlineDate = jSONObject.getString(BackgroundFetch.onlineDateKey);
                    // read only to require the field in the response
                    jSONObject.getString(BackgroundFetch.onlineNoteKey);
                    BackgroundFetch.onlineMobile = jSONObject.getString(BackgroundFetch.onlineMobileKey);
                    BackgroundFetch.onlineAmount = jSONObject.getString(BackgroundFetch.onlineAmountKey);
                    BackgroundFetch.onlineStatus = jSONObject.getString(BackgroundFetch.onlineStatusKey);
                    BackgroundFetch.onlineOperator = jSONObject.getString(BackgroundFetch.onlineOperatorKey);
                    BackgroundFetch.onlineServiceType = jSONObject.getString(BackgroundFetch.onlineServiceTypeKey);
                    BackgroundFetch.onlineReference = jSONObject.getString(BackgroundFetch.onlineReferenceKey);
                    BackgroundFetch.onlineOperatorImage = jSONObject.getString("OPRI");
                    // The image name comes from the service type. With OPRI 15, type 1 gives pr15,
                    // type 2 gives d15 and type 3 gives po15; any other type, or an empty OPRI,
                    // gives imagenotavailable.
                    if (BackgroundFetch.onlineOperatorImage.length() >= 1) {
                        String str2 = BackgroundFetch.onlineServiceType;
                        char c = 65535;
                        // The hash comparison only narrows the candidates; equals decides, and c
                        // keeps its starting value when the type is none of 1, 2 or 3.
                        int hashCode = str2.hashCode();
                        if (hashCode != 49) {
                            if (hashCode != 50) {
                                if (hashCode == 51 && str2.equals("3")) {
                                    c = 2;
                                }
                            } else if (str2.equals("2")) {
                                c = 1;
                            }
                        } else if (str2.equals("1")) {
                            c = 0;
                        }
                        if (c == 0) {
                            BackgroundFetch.onlineImageName = "pr" + BackgroundFetch.onlineOperatorImage;
                        } else if (c == 1) {
                            BackgroundFetch.onlineImageName = "d" + BackgroundFetch.onlineOperatorImage;
                        } else if (c == 2) {
                            BackgroundFetch.onlineImageName = "po" + BackgroundFetch.onlineOperatorImage;
                        } else {
                            BackgroundFetch.onlineImageName = "imagenotavailable";
                        }
                    } else {
                        BackgroundFetch.onlineImageName = "imagenotavailable";
                    }
                    context.getResources().getIdentifier(BackgroundFetch.onlineImageName, "drawable", context.getPackageName());
                    // Some bean fields take values unlike their names: logoUrl gets the operator
                    // image code, operatorId the service type, logoimg the reference and
                    // rechargeId the operator. RTDP and RTDR are read straight from the entry, and
                    // either one missing skips the callback.
                    backgroundFetch.result = new TransactionBean();
                    ((TransactionBean) backgroundFetch.result).transactionid = BackgroundFetch.onlineId;
                    ((TransactionBean) backgroundFetch.result).transactiondate = BackgroundFetch.onlineDate;
                    ((TransactionBean) backgroundFetch.result).rechargeNo = BackgroundFetch.onlineMobile;
                    ((TransactionBean) backgroundFetch.result).transactionamount = BackgroundFetch.onlineAmount;
                    ((TransactionBean) backgroundFetch.result).status = BackgroundFetch.onlineStatus;
                    ((TransactionBean) backgroundFetch.result).logoUrl = BackgroundFetch.onlineOperatorImage;
                    ((TransactionBean) backgroundFetch.result).operatorId = BackgroundFetch.onlineServiceType;
                    ((TransactionBean) backgroundFetch.result).logoimg = BackgroundFetch.onlineReference;
                    ((TransactionBean) backgroundFetch.result).rechargeId = BackgroundFetch.onlineOperator;
                    ((TransactionBean) backgroundFetch.result).discountPercent = jSONObject.getString("RTDP");
                    ((TransactionBean) backgroundFetch.result).discountRs = jSONObject.getString("RTDR");
                    // onlineDetailList is static and this handler never clears it, so rows from
                    // earlier responses stay ahead of the new ones.
                    BackgroundFetch.onlineDetailList.add((TransactionBean) backgroundFetch.result);
                }
            } else if (backgroundFetch.stMessage instanceof JSONObject) {
                // A single object is built the same way but only for code "0"; with another code
                // nothing is added and d.f_2 is left as it was.
                if (d.o_2.equals("0")) {
                    JSONObject jSONObject2 = ((JSONObject) backgroundFetch.mrResponse).getJSONObject("STMSG");
                    BackgroundFetch.onlineId = jSONObject2.getString(BackgroundFetch.onlineIdKey);
                    BackgroundFetch.onlineDate = jSONObject2.getString(BackgroundFetch.onlineDateKey);
                    // read only to require the field in the response
                    jSONObject2.getString(BackgroundFetch.onlineNoteKey);
                    BackgroundFetch.onlineMobile = jSONObject2.getString(BackgroundFetch.onlineMobileKey);
                    BackgroundFetch.onlineAmount = jSONObject2.getString(BackgroundFetch.onlineAmountKey);
                    BackgroundFetch.onlineStatus = jSONObject2.getString(BackgroundFetch.onlineStatusKey);
                    BackgroundFetch.onlineOperator = jSONObject2.getString(BackgroundFetch.onlineOperatorKey);
                    BackgroundFetch.onlineServiceType = jSONObject2.getString(BackgroundFetch.onlineServiceTypeKey);
                    BackgroundFetch.onlineReference = jSONObject2.getString(BackgroundFetch.onlineReferenceKey);
                    BackgroundFetch.onlineOperatorImage = jSONObject2.getString("OPRI");
                    if (BackgroundFetch.onlineOperatorImage.length() >= 1) {
                        String str3 = BackgroundFetch.onlineServiceType;
                        char c2 = 65535;
                        int hashCode2 = str3.hashCode();
                        if (hashCode2 != 49) {
                            if (hashCode2 != 50) {
                                if (hashCode2 == 51 && str3.equals("3")) {
                                    c2 = 2;
                                }
                            } else if (str3.equals("2")) {
                                c2 = 1;
                            }
                        } else if (str3.equals("1")) {
                            c2 = 0;
                        }
                        if (c2 == 0) {
                            BackgroundFetch.onlineImageName = "pr" + BackgroundFetch.onlineOperatorImage;
                        } else if (c2 == 1) {
                            BackgroundFetch.onlineImageName = "d" + BackgroundFetch.onlineOperatorImage;
                        } else if (c2 == 2) {
                            BackgroundFetch.onlineImageName = "po" + BackgroundFetch.onlineOperatorImage;
                        } else {
                            BackgroundFetch.onlineImageName = "imagenotavailable";
                        }
                    } else {
                        BackgroundFetch.onlineImageName = "imagenotavailable";
                    }
                    context.getResources().getIdentifier(BackgroundFetch.onlineImageName, "drawable", context.getPackageName());
                    backgroundFetch.result = new TransactionBean();
                    ((TransactionBean) backgroundFetch.result).transactionid = BackgroundFetch.onlineId;
                    ((TransactionBean) backgroundFetch.result).transactiondate = BackgroundFetch.onlineDate;
                    ((TransactionBean) backgroundFetch.result).rechargeNo = BackgroundFetch.onlineMobile;
                    ((TransactionBean) backgroundFetch.result).transactionamount = BackgroundFetch.onlineAmount;
                    ((TransactionBean) backgroundFetch.result).status = BackgroundFetch.onlineStatus;
                    ((TransactionBean) backgroundFetch.result).rechargeId = BackgroundFetch.onlineOperator;
                    ((TransactionBean) backgroundFetch.result).operatorId = BackgroundFetch.onlineServiceType;
                    ((TransactionBean) backgroundFetch.result).logoUrl = BackgroundFetch.onlineOperatorImage;
                    ((TransactionBean) backgroundFetch.result).logoimg = BackgroundFetch.onlineReference;
                    ((TransactionBean) backgroundFetch.result).discountPercent = jSONObject2.getString("RTDP");
                    ((TransactionBean) backgroundFetch.result).discountRs = jSONObject2.getString("RTDR");
                    BackgroundFetch.onlineDetailList.add((TransactionBean) backgroundFetch.result);
                }
            } else {
                // STMSG of any other type is stored as the message and no row is added.
                d.f_2 = ((JSONObject) backgroundFetch.mrResponse).getString("STMSG");
            }
            // The callback gets the static onlineDetailList for every code. This class's own
            // run(ArrayList) is a ListResultCallback that shows that same list or the d.f_2
            // message.
            BasePage.dismissProgress();
            ((ListResultCallback) backgroundFetch.handler).run(BackgroundFetch.onlineDetailList);
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            Crashlytics.logException(e);
            BasePage.dismissProgress();
            Context context2 = (Context) backgroundFetch.context;
            StringBuilder builder = new StringBuilder("941  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(((Context) backgroundFetch.context).getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, context2, message);
        }
    }

    /**
     * Handles kind 11: fills task.payload with ChildUserBean rows and writes them to the local
     * table.
     */
    private void handleMList(Object obj) {
        String str = (String) obj;
        RequestTask task = (RequestTask) this.target;
        // Other pending requests tagged MList_Req are cancelled before the body is handled.
        AppController.getInstance().getRequestQueue().cancelAll("MList_Req");
        RequestTask.memberListResponse = str;
        if (str == null || str.isEmpty()) {
            return;
        }
        // task.payload must already be an ArrayList. Rows are added to it, and the whole list,
        // with any rows from earlier calls, goes to insertChildUsers.
        try {
            JSONObject jSONObject = new JSONObject(RequestTask.memberListResponse.substring(str.indexOf("{"), RequestTask.memberListResponse.lastIndexOf("}") + 1));
            task.mrResponse = jSONObject.getJSONObject("MRRESP");
            d.o_2 = ((JSONObject) task.mrResponse).getString("STCODE");
            task.stMessage = ((JSONObject) task.mrResponse).get("STMSG");
            // Members are read only for code "0"; any other code stores STMSG in d.f_2 and still
            // reaches the table write with the list unchanged.
            if (d.o_2.equals("0")) {
                Object obj2 = task.stMessage;
                if (obj2 instanceof JSONArray) {
                    JSONArray jSONArray = ((JSONObject) task.mrResponse).getJSONArray("STMSG");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // Each field passes through RequestTask's statics on its way into the
                        // ChildUserBean, so those statics end up holding the last member's values.
                        RequestTask.memberFirmName = jSONObject2.getString(RequestTask.keyFirmName);
                        RequestTask.memberName = jSONObject2.getString(RequestTask.keyMemberName);
                        RequestTask.memberMobile = jSONObject2.getString(RequestTask.keyMobileNo);
                        RequestTask.memberCommission = jSONObject2.getString(RequestTask.keyCommission);
                        RequestTask.memberBalance = jSONObject2.getString(RequestTask.keyBalance);
                        RequestTask.memberId = jSONObject2.getString(RequestTask.keyMemberId);
                        RequestTask.memberCode = jSONObject2.getString(RequestTask.keyMemberCode);
                        // The DMR balance is read last, so a missing DMRBAL key throws after the
                        // other member fields have already been written.
                        String string = jSONObject2.getString(RequestTask.keyDmrBalance);
                        ChildUserBean childUserBean = new ChildUserBean();
                        childUserBean.memberId = RequestTask.memberId;
                        childUserBean.memberCode = RequestTask.memberCode;
                        childUserBean.firmName = RequestTask.memberFirmName;
                        childUserBean.memberName = RequestTask.memberName;
                        childUserBean.mobileNumber = RequestTask.memberMobile;
                        childUserBean.commission = RequestTask.memberCommission;
                        childUserBean.balance = RequestTask.memberBalance;
                        childUserBean.dmrBalance = string;
                        ((ArrayList) task.payload).add(childUserBean);
                    }
                } else if (obj2 instanceof JSONObject) {
                    JSONObject jSONObject3 = ((JSONObject) task.mrResponse).getJSONObject("STMSG");
                    RequestTask.memberFirmName = jSONObject3.getString(RequestTask.keyFirmName);
                    RequestTask.memberName = jSONObject3.getString(RequestTask.keyMemberName);
                    RequestTask.memberMobile = jSONObject3.getString(RequestTask.keyMobileNo);
                    RequestTask.memberCommission = jSONObject3.getString(RequestTask.keyCommission);
                    RequestTask.memberBalance = jSONObject3.getString(RequestTask.keyBalance);
                    RequestTask.memberId = jSONObject3.getString(RequestTask.keyMemberId);
                    RequestTask.memberCode = jSONObject3.getString(RequestTask.keyMemberCode);
                    String string2 = jSONObject3.getString(RequestTask.keyDmrBalance);
                    ChildUserBean childUserBean2 = new ChildUserBean();
                    childUserBean2.memberId = RequestTask.memberId;
                    childUserBean2.memberCode = RequestTask.memberCode;
                    childUserBean2.firmName = RequestTask.memberFirmName;
                    childUserBean2.memberName = RequestTask.memberName;
                    childUserBean2.mobileNumber = RequestTask.memberMobile;
                    childUserBean2.commission = RequestTask.memberCommission;
                    childUserBean2.balance = RequestTask.memberBalance;
                    childUserBean2.dmrBalance = string2;
                    ((ArrayList) task.payload).add(childUserBean2);
                }
            } else {
                d.f_2 = ((JSONObject) task.mrResponse).getString("STMSG");
            }
            ((DatabaseHelper) task.helper).insertChildUsers((ArrayList) task.payload);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            // On failure progress is dismissed and error 221 is shown; the success path ends with
            // the table write.
            BasePage.dismissProgress();
            Context context = (Context) task.context;
            StringBuilder builder = new StringBuilder("221  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(((Context) task.context).getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, context, message);
        }
    }

    /**
     * Kind 12: parses earlier chat entries and saves each to the local chat table as a SELF
     * message with the date from the response. It adds a MessageBean per entry to the static
     * oldChatList and posts that list to the chat screen.
     */
    private void handleOldChat(Object obj) {
        String str = (String) obj;
        BackgroundFetch backgroundFetch = (BackgroundFetch) this.target;
        android.support.v4.media.session.a.a("431", str, "oldChat_Req");
        BackgroundFetch.oldChatResponse = str;
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            backgroundFetch.responseJson = new JSONObject(BackgroundFetch.oldChatResponse.substring(str.indexOf("{"), BackgroundFetch.oldChatResponse.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + backgroundFetch.responseJson);
            backgroundFetch.mrResponse = ((JSONObject) backgroundFetch.responseJson).getJSONObject("MRRESP");
            // The code is kept in BackgroundFetch.oldChatStatus as well as d.o_2; the object
            // branch below tests the former.
            BackgroundFetch.oldChatStatus = ((JSONObject) backgroundFetch.mrResponse).getString("STCODE");
            d.o_2 = BackgroundFetch.oldChatStatus;
            backgroundFetch.stMessage = ((JSONObject) backgroundFetch.mrResponse).get("STMSG");
            if (backgroundFetch.stMessage instanceof JSONArray) {
                JSONArray jSONArray = ((JSONObject) backgroundFetch.mrResponse).getJSONArray("STMSG");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // The id is read only so that an entry without it fails the parse; its value
                    // is not kept.
                    jSONObject.getString(BackgroundFetch.chatIdKey);
                    BackgroundFetch.chatMessage = jSONObject.getString(BackgroundFetch.chatMessageKey);
                    // The stored date is the one in the response, unlike kind 9, which stamps the
                    // current time.
                    BackgroundFetch.chatDate = jSONObject.getString(BackgroundFetch.chatDateKey);
                    ((DatabaseHelper) backgroundFetch.handler).insertOldChat(d.e_2, MessageType.SELF.toString(), BackgroundFetch.chatMessage, BackgroundFetch.chatDate);
                    MessageBean messageBean = new MessageBean();
                    messageBean.message = BackgroundFetch.chatDate;
                    // Only the date goes into each MessageBean, as its message; the text goes to
                    // the local table just above.
                    BackgroundFetch.oldChatList.add(messageBean);
                }
            } else if (backgroundFetch.stMessage instanceof JSONObject) {
                if (BackgroundFetch.oldChatStatus.equals("0")) {
                    JSONObject jSONObject2 = ((JSONObject) backgroundFetch.mrResponse).getJSONObject("STMSG");
                    jSONObject2.getString(BackgroundFetch.chatIdKey);
                    BackgroundFetch.chatMessage = jSONObject2.getString(BackgroundFetch.chatMessageKey);
                    BackgroundFetch.chatDate = jSONObject2.getString(BackgroundFetch.chatDateKey);
                    ((DatabaseHelper) backgroundFetch.handler).insertOldChat(d.e_2, MessageType.SELF.toString(), BackgroundFetch.chatMessage, BackgroundFetch.chatDate);
                    MessageBean messageBean2 = new MessageBean();
                    messageBean2.message = BackgroundFetch.chatDate;
                    BackgroundFetch.oldChatList.add(messageBean2);
                }
            } else {
                d.f_2 = ((JSONObject) backgroundFetch.mrResponse).getString("STMSG");
            }
            // The UI update runs for every code, even when no entry was added. It reaches the chat
            // activity through the updater's holder and that object's b_3 field, and runs on the
            // activity's main thread.
            ChatListUpdater updater = (ChatListUpdater) backgroundFetch.result;
            ArrayList list = BackgroundFetch.oldChatList;
            // failures while posting to the UI are only logged
            try {
                ((Chat_main_Activity) ((androidx.biometric.B) updater.holder).b_3).runOnUiThread(new androidx.core.app.c(updater, list, 9, false));
            } catch (Exception e3) {
                e3.printStackTrace();
                Crashlytics.logException(e3);
            }
        } catch (JSONException e) {
            com.google.firebase.b.d(e, e);
            Context context2 = (Context) backgroundFetch.context;
            StringBuilder builder = new StringBuilder("431  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(((Context) backgroundFetch.context).getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, context2, message);
        } catch (Exception e2) {
            Crashlytics.logException(e2);
            e2.printStackTrace();
            BasePage.dismissProgress();
            Context context3 = (Context) backgroundFetch.context;
            StringBuilder builder = new StringBuilder("431  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(((Context) backgroundFetch.context).getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, context3, message);
        }
    }

    /**
     * Kind 13: on code "0", replaces the stored pattern table with the response's patterns;
     * patternList goes to the listener for every code.
     */
    private void handlePattern(Object obj) {
        String str = (String) obj;
        PatternListTask patternListTask = (PatternListTask) this.target;
        android.support.v4.media.session.a.a("301", str, "Pattern_Req");
        PatternListTask.emptyText = str;
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            patternListTask.responseJson = new JSONObject(PatternListTask.emptyText.substring(str.indexOf("{"), PatternListTask.emptyText.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + patternListTask.responseJson);
            patternListTask.requestJson = patternListTask.responseJson.getJSONObject("MRRESP");
            d.o_2 = patternListTask.requestJson.getString("STCODE");
            patternListTask.tag = patternListTask.requestJson.get("STMSG");
            if (d.o_2.equals("0")) {
                // The table is cleared before any entry is read, so if an entry lacks a key the
                // table stays empty while the catch shows error 301.
                patternListTask.dialogHelper.clearTable("PatternListInfo");
                Object obj2 = patternListTask.tag;
                if (obj2 instanceof JSONArray) {
                    JSONArray jSONArray = patternListTask.requestJson.getJSONArray("STMSG");
                    int i = 0;
                    while (true) {
                        if (i < jSONArray.length()) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            // patternStatus receives the entry's name field and is then copied
                            // into patternName.
                            PatternListTask.patternStatus = jSONObject.getString(PatternListTask.patternNameTag);
                            String string = jSONObject.getString(PatternListTask.patternIdTag);
                            GroupPatternItem groupPatternItem = new GroupPatternItem();
                            groupPatternItem.patternId = string;
                            groupPatternItem.patternName = PatternListTask.patternStatus;
                            // patternList is appended and not cleared in this handler, so the
                            // insert below also writes any entries the list held before.
                            patternListTask.patternList.add(groupPatternItem);
                            i++;
                        } else {
                            break;
                        }
                    }
                } else if (obj2 instanceof JSONObject) {
                    JSONObject jSONObject2 = patternListTask.requestJson.getJSONObject("STMSG");
                    PatternListTask.patternStatus = jSONObject2.getString(PatternListTask.patternNameTag);
                    String string2 = jSONObject2.getString(PatternListTask.patternIdTag);
                    GroupPatternItem groupPatternItem2 = new GroupPatternItem();
                    groupPatternItem2.patternId = string2;
                    groupPatternItem2.patternName = PatternListTask.patternStatus;
                    patternListTask.patternList.add(groupPatternItem2);
                }
                // insertPatternList takes d.e_2 as its first argument, as the chat inserts do.
                patternListTask.dialogHelper.insertPatternList(d.e_2, patternListTask.patternList);
            }
            // The listener runs for every code, with patternList unchanged when the code is not
            // "0".
            patternListTask.listener.run(patternListTask.patternList);
        } catch (JSONException e) {
            com.google.firebase.b.d(e, e);
            BaseActivity activity = patternListTask.activity;
            StringBuilder builder = new StringBuilder("301  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(patternListTask.activity.getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, activity, message);
        } catch (Exception e2) {
            e2.printStackTrace();
            Crashlytics.logException(e2);
            BasePage.dismissProgress();
            BaseActivity activity = patternListTask.activity;
            StringBuilder builder = new StringBuilder("301  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(patternListTask.activity.getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, activity, message);
        }
    }

    /**
     * Handles kind 14: collects scheme id and name pairs into task.payload for the Registration
     * screen.
     */
    private void handleScheme(Object obj) {
        String str = (String) obj;
        RequestTask task = (RequestTask) this.target;
        android.support.v4.media.session.a.a("731", str, "Scheme_Req");
        RequestTask.schemeListText = str;
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(RequestTask.schemeListText.substring(str.indexOf("{"), RequestTask.schemeListText.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + jSONObject);
            task.mrResponse = jSONObject.getJSONObject("MRRESP");
            d.o_2 = ((JSONObject) task.mrResponse).getString("STCODE");
            task.stMessage = ((JSONObject) task.mrResponse).get("STMSG");
            // Only code "0" yields items. On any other code no message is stored, and the callback
            // still runs with task.payload as it was.
            if (d.o_2.equals("0")) {
                Object obj2 = task.stMessage;
                if (obj2 instanceof JSONArray) {
                    JSONArray jSONArray = ((JSONObject) task.mrResponse).getJSONArray("STMSG");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // Items use id and displayName, unlike the pattern items, which use
                        // patternId and patternName; schemeId keeps the last id read.
                        RequestTask.schemeId = jSONObject2.getString(RequestTask.keyScmId);
                        String string = jSONObject2.getString(RequestTask.keyScmName);
                        GroupPatternItem groupPatternItem = new GroupPatternItem();
                        groupPatternItem.id = RequestTask.schemeId;
                        groupPatternItem.displayName = string;
                        ((ArrayList) task.payload).add(groupPatternItem);
                    }
                } else if (obj2 instanceof JSONObject) {
                    JSONObject jSONObject3 = ((JSONObject) task.mrResponse).getJSONObject("STMSG");
                    RequestTask.schemeId = jSONObject3.getString(RequestTask.keyScmId);
                    String string2 = jSONObject3.getString(RequestTask.keyScmName);
                    GroupPatternItem groupPatternItem2 = new GroupPatternItem();
                    groupPatternItem2.id = RequestTask.schemeId;
                    groupPatternItem2.displayName = string2;
                    ((ArrayList) task.payload).add(groupPatternItem2);
                }
            }
            ((TagCallback) task.helper).run((ArrayList) task.payload);
        } catch (JSONException e) {
            com.google.firebase.b.d(e, e);
            // task.context must be a Registration for the error dialog.
            Registration registration = (Registration) task.context;
            StringBuilder builder = new StringBuilder("731  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(((Registration) task.context).getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, registration, message);
        } catch (Exception e2) {
            Crashlytics.logException(e2);
            e2.printStackTrace();
            BasePage.dismissProgress();
            Registration registration2 = (Registration) task.context;
            StringBuilder builder = new StringBuilder("731  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(((Registration) task.context).getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, registration2, message);
        }
    }

    /**
     * Handles kind 15: turns each top-up entry into a ServiceResponse holding a single
     * TransactionReport.
     */
    private void handleTRecv(Object obj) {
        String str = (String) obj;
        TopupReceiveTask topupReceiveTask = (TopupReceiveTask) this.target;
        android.support.v4.media.session.a.a("441", str, "TRecv_Req");
        TopupReceiveTask.emptyText = str;
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            topupReceiveTask.responseJson = new JSONObject(TopupReceiveTask.emptyText.substring(str.indexOf("{"), TopupReceiveTask.emptyText.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + topupReceiveTask.responseJson);
            topupReceiveTask.requestJson = topupReceiveTask.responseJson.getJSONObject("MRRESP");
            d.o_2 = topupReceiveTask.requestJson.getString("STCODE");
            topupReceiveTask.tag = topupReceiveTask.requestJson.get("STMSG");
            // For an array or an object, code "0" builds entries and any other code stores STMSG;
            // a STMSG of another type is stored whatever the code.
            if (topupReceiveTask.tag instanceof JSONArray) {
                if (d.o_2.equals("0")) {
                    // TOTALAMT comes from MRRESP, not from an entry, and is read before the loop,
                    // so a response without it fails before any entry is added.
                    TopupReceiveTask.topupTag = topupReceiveTask.requestJson.getString("TOTALAMT");
                    JSONArray jSONArray = topupReceiveTask.requestJson.getJSONArray("STMSG");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // A new records list per entry gives each ServiceResponse exactly one
                        // TransactionReport; one shared list would give every response all the
                        // reports.
                        topupReceiveTask.topupRecords = new ArrayList<>();
                        TopupReceiveTask.orderDate = jSONObject2.getString(TopupReceiveTask.orderDateTag);
                        TopupReceiveTask.orderAmount = jSONObject2.getString(TopupReceiveTask.orderAmountTag);
                        TopupReceiveTask.paymentMode = jSONObject2.getString(TopupReceiveTask.paymentModeTag);
                        TopupReceiveTask.topupDate = jSONObject2.getString(TopupReceiveTask.topupDateTag);
                        TopupReceiveTask.topupAmount = jSONObject2.getString(TopupReceiveTask.topupAmountTag);
                        TopupReceiveTask.topupBy = jSONObject2.getString(TopupReceiveTask.topupByTag);
                        String string2 = jSONObject2.getString("WTN");
                        topupReceiveTask.topupBean = new ServiceResponse();
                        topupReceiveTask.receiveBean = new TransactionReport();
                        // The report fields take values whose names differ: openBal gets the
                        // payment mode, transamt the top-up date, closeBal the top-up amount and
                        // franchName the topupBy value. agentcomm gets WTN, remark STATUS and
                        // product REMARKS.
                        topupReceiveTask.receiveBean.date = TopupReceiveTask.orderDate;
                        topupReceiveTask.receiveBean.chargedamt = TopupReceiveTask.orderAmount;
                        topupReceiveTask.receiveBean.openBal = TopupReceiveTask.paymentMode;
                        topupReceiveTask.receiveBean.transamt = TopupReceiveTask.topupDate;
                        topupReceiveTask.receiveBean.closeBal = TopupReceiveTask.topupAmount;
                        topupReceiveTask.receiveBean.franchName = TopupReceiveTask.topupBy;
                        topupReceiveTask.receiveBean.agentcomm = string2;
                        topupReceiveTask.receiveBean.remark = jSONObject2.getString("STATUS");
                        topupReceiveTask.receiveBean.product = jSONObject2.getString("REMARKS");
                        // PAYER is optional; when absent the entry keeps its default payer.
                        if (jSONObject2.has("PAYER")) {
                            topupReceiveTask.receiveBean.state = jSONObject2.getString("PAYER");
                        }
                        topupReceiveTask.topupRecords.add(topupReceiveTask.receiveBean);
                        // The summary repeats parts of the report: message is the order amount,
                        // status the order date, type the payment mode, title REMARKS and code the
                        // top-up amount.
                        topupReceiveTask.topupBean.message = TopupReceiveTask.orderAmount;
                        topupReceiveTask.topupBean.status = TopupReceiveTask.orderDate;
                        topupReceiveTask.topupBean.type = TopupReceiveTask.paymentMode;
                        topupReceiveTask.topupBean.title = jSONObject2.getString("REMARKS");
                        topupReceiveTask.topupBean.code = TopupReceiveTask.topupAmount;
                        topupReceiveTask.topupBean.items = topupReceiveTask.topupRecords;
                        // topupList is static and only appended here.
                        TopupReceiveTask.topupList.add(topupReceiveTask.topupBean);
                    }
                } else {
                    d.f_2 = topupReceiveTask.requestJson.getString("STMSG");
                }
            } else if (topupReceiveTask.tag instanceof JSONObject) {
                if (d.o_2.equals("0")) {
                    // The single-object form reads TOTALAMT too and fills the same fields in the
                    // same way.
                    JSONObject jSONObject = topupReceiveTask.requestJson.getJSONObject("STMSG");
                    TopupReceiveTask.topupTag = topupReceiveTask.requestJson.getString("TOTALAMT");
                    topupReceiveTask.topupRecords = new ArrayList<>();
                    TopupReceiveTask.orderDate = jSONObject.getString(TopupReceiveTask.orderDateTag);
                    TopupReceiveTask.orderAmount = jSONObject.getString(TopupReceiveTask.orderAmountTag);
                    TopupReceiveTask.paymentMode = jSONObject.getString(TopupReceiveTask.paymentModeTag);
                    TopupReceiveTask.topupDate = jSONObject.getString(TopupReceiveTask.topupDateTag);
                    TopupReceiveTask.topupAmount = jSONObject.getString(TopupReceiveTask.topupAmountTag);
                    TopupReceiveTask.topupBy = jSONObject.getString(TopupReceiveTask.topupByTag);
                    String string = jSONObject.getString("WTN");
                    topupReceiveTask.topupBean = new ServiceResponse();
                    topupReceiveTask.receiveBean = new TransactionReport();
                    topupReceiveTask.receiveBean.date = TopupReceiveTask.orderDate;
                    topupReceiveTask.receiveBean.chargedamt = TopupReceiveTask.orderAmount;
                    topupReceiveTask.receiveBean.openBal = TopupReceiveTask.paymentMode;
                    topupReceiveTask.receiveBean.transamt = TopupReceiveTask.topupDate;
                    topupReceiveTask.receiveBean.closeBal = TopupReceiveTask.topupAmount;
                    topupReceiveTask.receiveBean.franchName = TopupReceiveTask.topupBy;
                    topupReceiveTask.receiveBean.agentcomm = string;
                    topupReceiveTask.receiveBean.remark = jSONObject.getString("STATUS");
                    topupReceiveTask.receiveBean.product = jSONObject.getString("REMARKS");
                    if (jSONObject.has("PAYER")) {
                        topupReceiveTask.receiveBean.state = jSONObject.getString("PAYER");
                    }
                    topupReceiveTask.topupRecords.add(topupReceiveTask.receiveBean);
                    topupReceiveTask.topupBean.message = TopupReceiveTask.orderAmount;
                    topupReceiveTask.topupBean.type = TopupReceiveTask.paymentMode;
                    topupReceiveTask.topupBean.title = jSONObject.getString("REMARKS");
                    topupReceiveTask.topupBean.code = TopupReceiveTask.topupAmount;
                    topupReceiveTask.topupBean.status = TopupReceiveTask.orderDate;
                    topupReceiveTask.topupBean.items = topupReceiveTask.topupRecords;
                    TopupReceiveTask.topupList.add(topupReceiveTask.topupBean);
                } else {
                    d.f_2 = topupReceiveTask.requestJson.getString("STMSG");
                }
            } else {
                d.f_2 = topupReceiveTask.requestJson.getString("STMSG");
            }
            BasePage.dismissProgress();
            // The listener takes no arguments and runs for every code; the results are only in
            // TopupReceiveTask's static fields and in d.f_2.
            topupReceiveTask.listener.run();
        } catch (JSONException e) {
            com.google.firebase.b.d(e, e);
            Context context = topupReceiveTask.context;
            StringBuilder builder = new StringBuilder("441  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(topupReceiveTask.context.getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, context, message);
        } catch (Exception e2) {
            Crashlytics.logException(e2);
            e2.printStackTrace();
            BasePage.dismissProgress();
            Context context = topupReceiveTask.context;
            StringBuilder builder = new StringBuilder("441  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(topupReceiveTask.context.getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, context, message);
        }
    }

    /**
     * Kind 16: turns transaction report entries into TrnReportBean rows in the static
     * trnReportList, using the same status and image rules as kind 10. It then runs the
     * SimpleCallback in backgroundFetch.handler.
     */
    private void handleTrnReport(Object obj) {
        String str = (String) obj;
        BackgroundFetch backgroundFetch = (BackgroundFetch) this.target;
        android.support.v4.media.session.a.a("641", str, "TrnReport_Req");
        BackgroundFetch.trnReportResponse = str;
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            backgroundFetch.responseJson = new JSONObject(BackgroundFetch.trnReportResponse.substring(str.indexOf("{"), BackgroundFetch.trnReportResponse.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + backgroundFetch.responseJson);
            backgroundFetch.mrResponse = ((JSONObject) backgroundFetch.responseJson).getJSONObject("MRRESP");
            d.o_2 = ((JSONObject) backgroundFetch.mrResponse).getString("STCODE");
            backgroundFetch.stMessage = ((JSONObject) backgroundFetch.mrResponse).get("STMSG");
            if (backgroundFetch.stMessage instanceof JSONArray) {
                JSONArray jSONArray = ((JSONObject) backgroundFetch.mrResponse).getJSONArray("STMSG");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    BackgroundFetch.reportId = jSONObject.getString(BackgroundFetch.reportIdKey);
                    BackgroundFetch.reportDate = jSONObject.getString(BackgroundFetch.reportDateKey);
                    BackgroundFetch.reportMobile = jSONObject.getString(BackgroundFetch.reportMobileKey);
                    BackgroundFetch.reportStatus = jSONObject.getString(BackgroundFetch.reportStatusKey);
                    BackgroundFetch.reportAmount = jSONObject.getString(BackgroundFetch.reportAmountKey);
                    // The balance and note values are read only so that an entry without them
                    // fails the parse.
                    jSONObject.getString(BackgroundFetch.reportBalanceKey);
                    BackgroundFetch.reportServiceType = jSONObject.getString(BackgroundFetch.reportServiceTypeKey);
                    jSONObject.getString(BackgroundFetch.reportNoteKey);
                    BackgroundFetch.reportOperatorImage = jSONObject.getString("OPRI");
                    BackgroundFetch.reportOperator = jSONObject.getString(BackgroundFetch.reportOperatorKey);
                    // The image name follows the service type as in kind 10; for example, type 3
                    // with OPRI 7 gives po7.
                    if (BackgroundFetch.reportOperatorImage.length() >= 1) {
                        String str2 = BackgroundFetch.reportServiceType;
                        char c = 65535;
                        int hashCode = str2.hashCode();
                        if (hashCode != 49) {
                            if (hashCode != 50) {
                                if (hashCode == 51 && str2.equals("3")) {
                                    c = 2;
                                }
                            } else if (str2.equals("2")) {
                                c = 1;
                            }
                        } else if (str2.equals("1")) {
                            c = 0;
                        }
                        if (c == 0) {
                            BackgroundFetch.setReportImageName("pr" + BackgroundFetch.getReportOperatorImage());
                        } else if (c == 1) {
                            BackgroundFetch.setReportImageName("d" + BackgroundFetch.getReportOperatorImage());
                        } else if (c != 2) {
                            BackgroundFetch.reportImageName = "imagenotavailable";
                        } else {
                            BackgroundFetch.setReportImageName("po" + BackgroundFetch.reportOperatorImage);
                        }
                    } else {
                        BackgroundFetch.setReportImageName("imagenotavailable");
                    }
                    BackgroundFetch.getContext(backgroundFetch).getResources().getIdentifier(BackgroundFetch.reportImageName, "drawable", BackgroundFetch.getContext(backgroundFetch).getPackageName());
                    // setReport installs a new bean that getReport then returns, so each entry
                    // adds its own object to trnReportList.
                    BackgroundFetch.setReport(backgroundFetch, new TrnReportBean());
                    BackgroundFetch.getReport(backgroundFetch).trnNo = BackgroundFetch.reportId;
                    BackgroundFetch.getReport(backgroundFetch).trnDate = BackgroundFetch.reportDate;
                    BackgroundFetch.getReport(backgroundFetch).mobileNo = BackgroundFetch.reportMobile;
                    BackgroundFetch.getReport(backgroundFetch).status = BackgroundFetch.reportStatus;
                    BackgroundFetch.getReport(backgroundFetch).amount = BackgroundFetch.reportAmount;
                    // OPRID, OPRI, RTDP, RTDR, SERVICETYPE and SERVICENAME are read straight from
                    // the entry; if any of them is missing, the read throws and the callback is
                    // skipped.
                    BackgroundFetch.getReport(backgroundFetch).operatorId = jSONObject.getString("OPRID");
                    BackgroundFetch.getReport(backgroundFetch).operatorCode = jSONObject.getString("OPRI");
                    BackgroundFetch.getReport(backgroundFetch).discPercent = jSONObject.getString("RTDP");
                    BackgroundFetch.getReport(backgroundFetch).discAmount = jSONObject.getString("RTDR");
                    BackgroundFetch.getReport(backgroundFetch).serviceType = jSONObject.getString("SERVICETYPE");
                    BackgroundFetch.getReport(backgroundFetch).serviceName = jSONObject.getString("SERVICENAME");
                    BackgroundFetch.getReport(backgroundFetch).operator = BackgroundFetch.reportOperator;
                    BackgroundFetch.trnReportList.add(BackgroundFetch.getReport(backgroundFetch));
                }
            } else if (backgroundFetch.stMessage instanceof JSONObject) {
                // A single object needs code "0"; the optional BTID, BUTR, BAMT and BNO keys are
                // only read in this form.
                if (d.o_2.equals("0")) {
                    JSONObject jSONObject2 = ((JSONObject) backgroundFetch.mrResponse).getJSONObject("STMSG");
                    BackgroundFetch.reportId = jSONObject2.getString(BackgroundFetch.reportIdKey);
                    BackgroundFetch.reportDate = jSONObject2.getString(BackgroundFetch.reportDateKey);
                    BackgroundFetch.reportMobile = jSONObject2.getString(BackgroundFetch.reportMobileKey);
                    BackgroundFetch.reportStatus = jSONObject2.getString(BackgroundFetch.reportStatusKey);
                    BackgroundFetch.reportAmount = jSONObject2.getString(BackgroundFetch.reportAmountKey);
                    jSONObject2.getString(BackgroundFetch.reportBalanceKey);
                    BackgroundFetch.reportServiceType = jSONObject2.getString(BackgroundFetch.reportServiceTypeKey);
                    jSONObject2.getString(BackgroundFetch.reportNoteKey);
                    BackgroundFetch.reportOperatorImage = jSONObject2.getString("OPRI");
                    BackgroundFetch.reportOperator = jSONObject2.getString(BackgroundFetch.reportOperatorKey);
                    if (BackgroundFetch.getReportOperatorImage().length() >= 1) {
                        String str3 = BackgroundFetch.reportServiceType;
                        char c2 = 65535;
                        int hashCode2 = str3.hashCode();
                        if (hashCode2 != 49) {
                            if (hashCode2 != 50) {
                                if (hashCode2 == 51 && str3.equals("3")) {
                                    c2 = 2;
                                }
                            } else if (str3.equals("2")) {
                                c2 = 1;
                            }
                        } else if (str3.equals("1")) {
                            c2 = 0;
                        }
                        if (c2 == 0) {
                            BackgroundFetch.setReportImageName("pr" + BackgroundFetch.getReportOperatorImage());
                        } else if (c2 == 1) {
                            BackgroundFetch.setReportImageName("d" + BackgroundFetch.getReportOperatorImage());
                        } else if (c2 != 2) {
                            BackgroundFetch.setReportImageName("imagenotavailable");
                        } else {
                            BackgroundFetch.setReportImageName("po" + BackgroundFetch.getReportOperatorImage());
                        }
                    } else {
                        BackgroundFetch.setReportImageName("imagenotavailable");
                    }
                    BackgroundFetch.getContext(backgroundFetch).getResources().getIdentifier(BackgroundFetch.reportImageName, "drawable", BackgroundFetch.getContext(backgroundFetch).getPackageName());
                    BackgroundFetch.setReport(backgroundFetch, new TrnReportBean());
                    BackgroundFetch.getReport(backgroundFetch).trnNo = BackgroundFetch.reportId;
                    BackgroundFetch.getReport(backgroundFetch).trnDate = BackgroundFetch.reportDate;
                    BackgroundFetch.getReport(backgroundFetch).mobileNo = BackgroundFetch.reportMobile;
                    BackgroundFetch.getReport(backgroundFetch).status = BackgroundFetch.reportStatus;
                    BackgroundFetch.getReport(backgroundFetch).amount = BackgroundFetch.reportAmount;
                    BackgroundFetch.getReport(backgroundFetch).operatorId = jSONObject2.getString("OPRID");
                    BackgroundFetch.getReport(backgroundFetch).serviceName = jSONObject2.getString("SERVICENAME");
                    BackgroundFetch.getReport(backgroundFetch).operatorCode = jSONObject2.getString("OPRI");
                    BackgroundFetch.getReport(backgroundFetch).discPercent = jSONObject2.getString("RTDP");
                    BackgroundFetch.getReport(backgroundFetch).discAmount = jSONObject2.getString("RTDR");
                    BackgroundFetch.getReport(backgroundFetch).serviceType = jSONObject2.getString("SERVICETYPE");
                    // the following values are read but not kept
                    if (jSONObject2.has("BTID")) {
                        jSONObject2.getString("BTID");
                    }
                    if (jSONObject2.has("BUTR")) {
                        jSONObject2.getString("BUTR");
                    }
                    if (jSONObject2.has("BAMT")) {
                        jSONObject2.getString("BAMT");
                    }
                    if (jSONObject2.has("BNO")) {
                        jSONObject2.getString("BNO");
                    }
                    BackgroundFetch.getReport(backgroundFetch).operator = BackgroundFetch.reportOperator;
                    BackgroundFetch.trnReportList.add(BackgroundFetch.getReport(backgroundFetch));
                }
            } else {
                // Here the message is passed to d.R, where the other handlers assign d.f_2
                // directly.
                d.R(((JSONObject) backgroundFetch.mrResponse).getString("STMSG"));
            }
            // Progress is dismissed and the callback runs for every code, without arguments; the
            // rows are only in the static trnReportList.
            BasePage.dismissProgress();
            ((SimpleCallback) backgroundFetch.handler).run();
        } catch (JSONException e) {
            com.google.firebase.b.d(e, e);
            Context context = BackgroundFetch.getContext(backgroundFetch);
            StringBuilder builder = new StringBuilder("641  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(BackgroundFetch.getContext(backgroundFetch).getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, context, message);
        } catch (Exception e2) {
            Crashlytics.logException(e2);
            e2.printStackTrace();
            BasePage.dismissProgress();
            Context context = BackgroundFetch.getContext(backgroundFetch);
            StringBuilder builder = new StringBuilder("641  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(BackgroundFetch.getContext(backgroundFetch).getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, context, message);
        }
    }

    /**
     * Kind 17: collects voucher entries as DetailBean rows in the static voucherList and passes
     * that list to the t method of task.helper.
     */
    private void handleVoucher(Object obj) {
        String str = (String) obj;
        RequestTask task = (RequestTask) this.target;
        // task.context must be a VoucherReportsInput. This cast runs before the empty check and
        // outside the try, so another type throws out of onResponse even for an empty body.
        AppCompatActivity appCompatActivity = (VoucherReportsInput) task.context;
        android.support.v4.media.session.a.a("841", str, "Voucher_Req");
        RequestTask.voucherText = str;
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            // The parsed body is kept in task.payload, which replaces whatever that field held
            // before.
            task.payload = new JSONObject(RequestTask.voucherText.substring(str.indexOf("{"), RequestTask.voucherText.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + task.payload);
            task.mrResponse = ((JSONObject) task.payload).getJSONObject("MRRESP");
            d.o_2 = ((JSONObject) task.mrResponse).getString("STCODE");
            task.stMessage = ((JSONObject) task.mrResponse).get("STMSG");
            if (task.stMessage instanceof JSONArray) {
                JSONArray jSONArray = ((JSONObject) task.mrResponse).getJSONArray("STMSG");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    RequestTask.voucherNo = jSONObject.getString(RequestTask.keyVoucherNo);
                    // The member code is read only so that a missing key raises an error; its
                    // value is not kept.
                    jSONObject.getString(RequestTask.keyVoucherMemberCode);
                    RequestTask.voucherFirmName = jSONObject.getString(RequestTask.keyVoucherFirmName);
                    RequestTask.voucherDate = jSONObject.getString(RequestTask.keyVoucherDate);
                    RequestTask.voucherRefNo = jSONObject.getString(RequestTask.keyRefNo);
                    RequestTask.voucherAmount = jSONObject.getString(RequestTask.keyAmount);
                    String string = jSONObject.getString(RequestTask.keyRemarks);
                    DetailBean detailBean = new DetailBean();
                    // DetailBean fields take values whose names differ: code holds the firm name,
                    // type the date, name the reference number, status the amount and detail the
                    // remarks.
                    detailBean.id = RequestTask.voucherNo;
                    detailBean.code = RequestTask.voucherFirmName;
                    detailBean.type = RequestTask.voucherDate;
                    detailBean.name = RequestTask.voucherRefNo;
                    detailBean.status = RequestTask.voucherAmount;
                    detailBean.detail = string;
                    // voucherList is static and this handler never clears it, so rows from earlier
                    // responses stay ahead of the new ones.
                    RequestTask.voucherList.add(detailBean);
                }
            } else if (task.stMessage instanceof JSONObject) {
                // A single object needs code "0"; with another code nothing is added and d.f_2
                // keeps its earlier value.
                if (d.o_2.equals("0")) {
                    JSONObject jSONObject2 = ((JSONObject) task.mrResponse).getJSONObject("STMSG");
                    RequestTask.voucherNo = jSONObject2.getString(RequestTask.keyVoucherNo);
                    jSONObject2.getString(RequestTask.keyVoucherMemberCode);
                    RequestTask.voucherFirmName = jSONObject2.getString(RequestTask.keyVoucherFirmName);
                    RequestTask.voucherDate = jSONObject2.getString(RequestTask.keyVoucherDate);
                    RequestTask.voucherRefNo = jSONObject2.getString(RequestTask.keyRefNo);
                    RequestTask.voucherAmount = jSONObject2.getString(RequestTask.keyAmount);
                    String string2 = jSONObject2.getString(RequestTask.keyRemarks);
                    DetailBean detailBean2 = new DetailBean();
                    detailBean2.id = RequestTask.voucherNo;
                    detailBean2.code = RequestTask.voucherFirmName;
                    detailBean2.type = RequestTask.voucherDate;
                    detailBean2.name = RequestTask.voucherRefNo;
                    detailBean2.status = RequestTask.voucherAmount;
                    detailBean2.detail = string2;
                    RequestTask.voucherList.add(detailBean2);
                }
            } else {
                d.f_2 = ((JSONObject) task.mrResponse).getString("STMSG");
            }
            // Progress is dismissed and the helper receives voucherList for every code.
            BasePage.dismissProgress();
            ((com.google.android.play.integrity.internal.ja) task.helper).t(RequestTask.voucherList);
        } catch (JSONException e) {
            com.google.firebase.b.d(e, e);
            StringBuilder builder = new StringBuilder("841  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(appCompatActivity.getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, appCompatActivity, message);
        } catch (Exception e2) {
            Crashlytics.logException(e2);
            e2.printStackTrace();
            BasePage.dismissProgress();
            StringBuilder builder = new StringBuilder("841  ");
            String message = _COROUTINE.CommonUtils.buildResourceString(appCompatActivity.getResources(), StringResourceIds.error_occured, builder);
            BasePage.showToastDialog(DrawableIds.error, appCompatActivity, message);
        }
    }

    /**
     * Kind 1 only: returns the clip of the wrapped ContentInfo; for any other kind the cast fails.
     */
    public ClipData a() {
        return ((ContentInfo) this.target).getClip();
    }

    // Cashfree checkout library code (its config callback, for the seamless screen's view model); nothing in
    // the app constructs this callback for it, and the served Cashfree SDK lacks the interface.
    // @Override
    // public void b(ConfigResponse configResponse, ArrayList arrayList) {
        // CFDropSeamlessActivity seamlessActivity = ((com.cashfree.pg.ui.hidden.viewModel.b) this.target).g;
        // seamlessActivity.r0 = configResponse.getOrderDetails();
        // seamlessActivity.s0 = configResponse.getMerchantInfo();
        // seamlessActivity.u0 = configResponse.getFeatureConfig().getPaymentModeConfig().getUpiPriorityApps();
        // seamlessActivity.v0 = configResponse.getFeatureConfig().getPaymentModeConfig().getUpiBlacklistedApps();
        // // Without UPI among the allowed modes the checkout ends with a failure response.
        // if (arrayList.contains(CFPaymentModes.UPI)) {
            // // Installed UPI apps are looked up only while m0 is still null; once set, the screen
            // // goes on directly.
            // if (seamlessActivity.m0 == null) {
                // CFUPIUtil.getInstalledUPIApps(seamlessActivity, new com.cashfree.pg.ui.hidden.seamless.a(seamlessActivity));
                // return;
            // }
            // seamlessActivity.n();
            // return;
        // }
        // seamlessActivity.m(CFUtil.getResponseFromError(CFUtil.getFailedResponse("UPI is not enabled for this order.")));
    // }

    public String c(Object obj) {
        // Builds a fresh encoder from the builder on every call and returns the JSON text of obj,
        // so configuration added to the builder later applies to later calls.
        JsonDataEncoderBuilder config = (JsonDataEncoderBuilder) this.target;
        return config.build().encode(obj);
    }

    /**
     * Kind 1 only: the ContentInfo's flags bit set.
     */
    public int d() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Kind 1 only: returns the wrapped ContentInfo itself, not a copy.
     */
    public ContentInfo e() {
        return (ContentInfo) this.target;
    }

    /**
     * JSON listener for the complaint form on a ReportAdapter. A non-zero STCODE shows STMSG as an
     * error; code 0 shows the complaint message, id and assignee and resets the form.
     */
    @Override
    public void onJsonResponse(JSONObject jSONObject) {
        int stCode;
        try {
            // A missing or non-numeric STCODE is printed and the method returns without any
            // dialog.
            stCode = jSONObject.getInt("STCODE");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The cast comes after the code check, so a response without STCODE returns before the
        // target is touched.
        com.nornenix.ReportAdapter listener = (com.nornenix.ReportAdapter) this.target;
        try {
            if (stCode != 0) {
                MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, listener.serviceReport, jSONObject.getString("STMSG"));
                return;
            }
            Object obj = jSONObject.get("STMSG");
            String str = "";
            String str2 = str;
            String str3 = str2;
            // For an array the loop overwrites the three values each time, so only the last entry
            // is shown: with two entries, the second one's MSG, CMPID and CASS appear. An empty
            // array, or a STMSG of another type, leaves all three empty.
            if (obj instanceof JSONArray) {
                JSONArray jSONArray = jSONObject.getJSONArray("STMSG");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    str = jSONObject2.getString("MSG");
                    str2 = jSONObject2.getString("CMPID");
                    str3 = jSONObject2.getString("CASS");
                }
            } else if (obj instanceof JSONObject) {
                JSONObject jSONObject3 = jSONObject.getJSONObject("STMSG");
                str = jSONObject3.getString("MSG");
                str2 = jSONObject3.getString("CMPID");
                str3 = jSONObject3.getString("CASS");
            }
            // With MSG Registered, CMPID 12 and CASS Desk, the dialog shows Registered, then
            // Complaint Id : 12, then Complaint Assigned : Desk, each on its own line.
            MainActivity.showAlertDialog(com.nornenix.DrawableIds.npsuccess, listener.serviceReport, str + "\nComplaint Id : " + str2 + "\nComplaint Assigned : " + str3);
            // The form is closed and cleared only after the success dialog is shown; the
            // description spinner goes back to its first item.
            listener.complaintDialog.dismiss();
            listener.searchEditText.setText("");
            listener.fromDateEditText.setText("");
            listener.descriptionSpinner.setSelection(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 1 only: the ContentInfo's source value.
     */
    public int g() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Each get() builds a new creation context factory from the Context in the target's b_3, with
     * its own wall clock and uptime clock, so nothing is shared between calls.
     */
    @Override
    public Object get() {
        Context context = (Context) ((jmjou.e) this.target).b_3;
        WallTimeClock wallClock = new WallTimeClock();
        UptimeClock monotonicClock = new UptimeClock();
        return CreationContextFactory_Factory.newInstance(context, wallClock, monotonicClock);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat b0) {
        // The insets for type mask 7 are merged into one Insets value whose four sides become the
        // padding.
        Insets insets = b0.getInsets(7);
        TypedValue typedValue = new TypedValue();
        AppCompatActivity appCompatActivity = (AppCompatActivity) this.target;
        // Only whether actionBarSize resolves matters; the resolved size in typedValue is not
        // read. The extra is applyDimension of 1.0 in unit 1, rounded: if that returns 2.75 the
        // extra is 3, and with a top inset of 24 the top padding becomes 27.
        int extraTop = appCompatActivity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
                ? Math.round(TypedValue.applyDimension(1, 1.0F, appCompatActivity.getResources().getDisplayMetrics())) : 0;
        // setPaddingRelative takes start and end, so in a right-to-left layout the left inset pads
        // the right edge.
        view.setPaddingRelative(insets.left, insets.top + extraTop, insets.right, insets.bottom);
        // CONSUMED is returned instead of b0, so the insets passed on from this listener are the
        // consumed ones.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Network failure for the same kinds as the string onResponse; kind 20 clears the bill text,
     * dismisses progress and shows the error.
     */
    @Override
    public void onError(ANError anError) {
        switch (this.kind) {
            case 20:
                {
                    OSerDynamicDetail detailPage = ((ActionClickListener) this.target).detail;
                    // The bill text is cleared before the error is shown, so no details from an
                    // earlier fetch remain beside it.
                    detailPage.fetchDetailsView.setText("");
                    BasePage.dismissProgress();
                    BasePage.showToastDialog(DrawableIds.error, detailPage, anError.toString());
                    return;
                }
            case 28:
                {
                    NPAdharpay adharpay = (NPAdharpay) this.target;
                    // The progress dialog is closed before the alert, which shows the ANError's
                    // toString text.
                    adharpay.dismissProgressDialog();
                    String message = anError.toString();
                    MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, adharpay, message);
                    return;
                }
            default:
                {
                    // Every kind other than 20 and 28 lands here, so, as in the string onResponse,
                    // the target must be an NPAeps.
                    NPAeps aeps = (NPAeps) this.target;
                    aeps.dismissProgressDialog();
                    String message = anError.toString();
                    MainActivity.showAlertDialog(com.nornenix.DrawableIds.nperror, aeps, message);
                    return;
                }
        }
    }

    // Cashfree checkout library code (its config callback's failure, for the seamless screen's view model);
    // nothing in the app constructs this callback for it, and the served Cashfree SDK lacks the interface.
    // @Override
    // public void onFailure(CFErrorResponse cFErrorResponse) {
        // ((com.cashfree.pg.ui.hidden.viewModel.b) this.target).g.m(cFErrorResponse);
    // }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The next index comes from the view given to the action, while the move is applied to the
        // pager in the target's e_2 field. ViewPager2 clamps an index past its last page, so on
        // the last page the page stays put.
        int currentItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((com.google.firebase.messaging.v) this.target).e_2;
        // The move happens only when user input is enabled, but the action still reports
        // success.
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(currentItem, true);
        }
        return true;
    }

    @Override
    public void run(ArrayList arrayList) {
        // d.o_2 must be set before this runs, since equals on a null value throws; the list
        // argument is never read.
        boolean success = d.o_2.equals("0");
        RechargeReportDialog rechargeReportDialog = (RechargeReportDialog) this.target;
        if (success) {
            // The adapter shows BackgroundFetch.onlineDetailList, the static list that
            // handleOnlineDetail fills, rather than the argument.
            TransactionListAdapter adapter = new TransactionListAdapter(rechargeReportDialog.getActivity(), com.norvalia.LayoutIds.trnreport_custom_row, BackgroundFetch.onlineDetailList);
            rechargeReportDialog.reportList.setAdapter(adapter);
        } else {
            // On any other code the text in d.f_2 is toasted with the long duration.
            Toast.makeText(rechargeReportDialog.getActivity(), d.f_2, 1).show();
        }
    }

    @Override
    public String toString() {
        // Kind 1 prints the wrapped ContentInfo inside ContentInfoCompat{...}; other kinds use
        // Object's default class name and hash form.
        switch (this.kind) {
            case 1:
                return "ContentInfoCompat{" + this.target + "}";
            default:
                return super.toString();
        }
    }

    // rethrows a checked exception from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
