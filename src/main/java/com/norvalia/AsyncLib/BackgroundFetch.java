/*
 * Bundles several unrelated jobs in one class, each chosen by the constructor through the active
 * value and a set of loosely typed Object fields. The constructors for active 0 to 3 write column
 * key names and request inputs into static fields. runRequest then builds the request text, passes
 * it to BasePage.buildSoapEnvelope and queues a Volley POST on the AppController queue. The
 * seven-provider constructor feeds get(), which assembles a datatransport Uploader, and the Fabric
 * settings constructor feeds loadSettingsData and loadCachedSettings. buildInstallationEntry and
 * setRegistrationStatus turn the same fields into a Firebase PersistedInstallationEntry. Because
 * the statics are shared and the Object fields change meaning per variant, each method only works
 * on the variant that filled the fields it casts.
 */
package com.norvalia.AsyncLib;

// import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
// import android.os.Handler;
// import android.os.Looper;

// import androidx.core.provider.m;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.TrnReportBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ListResultCallback;
import com.norvalia.InterfaceLib.SimpleCallback;
import com.crashlytics.android.Crashlytics;
import com.nornenix.ChatListUpdater;
import com.pelrelor.merchant.ChoiceListener;
import com.pelrelor.merchant.ResponseHandler2;

import io.fabric.sdk.android.services.common.n;
// import io.fabric.sdk.android.services.common.t;
// import io.fabric.sdk.android.services.concurrency.r;

import java.util.ArrayList;
// import java.util.Arrays;
// import java.util.Collection;
// import java.util.HashMap;
import java.util.concurrent.Executor;
// import java.util.concurrent.ThreadPoolExecutor;
// import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BackgroundFetch implements com.google.android.datatransport.runtime.dagger.internal.Factory {
    /**
     * Every static field is shared by all instances: constructors write key names and inputs here,
     * and runRequest writes request text and fresh lists, so two live instances of one variant see
     * and overwrite each other's values.
     */
    public static String onlineOperatorKey;
    public static String statusTrnDateTag;
    public static String onlineServiceTypeKey;
    public static String onlineDetailResponse;
    public static String onlineReferenceKey;
    public static String statusCustomerMobileTag;
    public static String onlineId;
    public static String statusStatusTextTag;
    public static ArrayList onlineDetailList;
    public static String statusAmountTag;
    public static String onlineDate = "";
    public static String statusTrnNoTag;
    public static String onlineMobile;
    public static String statusTrnNo;
    public static String whatsAppSoapData;
    public static String statusCustomerNo;
    public static String whatsAppMethod;
    public static String statusServiceTypeTag;
    public static String onlineAmount;
    public static String statusServiceIdTag;
    public static String onlineStatus;
    public static String statusOperatorIdTag;
    public static String chatMessageKey;
    public static ArrayList statusList;
    public static String chatIdKey;
    public static String chatDateKey;
    public static ArrayList oldChatList;
    public static String onlineOperator = "";
    public static String Report_request;
    public static String sessionKey;
    public static String onlineServiceType;
    public static String onlineReference;
    public static String onlineOperatorImage;
    public static String onlineImageName;
    public static String oldChatResponse;
    public static String oldChatStatus;
    public static String chatMessage;
    public static String cachedValue;
    public static String reportSoapData;
    public static String reportMethod;
    public static String reportDateKey;
    public static String reportNoteKey;
    public static String reportMobileKey;
    public static String reportStatusKey;
    public static String reportAmountKey;
    public static String reportIdKey;
    public static String chatDate = "";
    public static String FROMDATE;
    public static String trnReportResponse;
    public static String TODATE;
    public static String reportId;
    public static String transactionnumber;
    public static String reportDate;
    public static String TYPE;
    public static String reportMobile;
    public static String reportServiceTypeKey;
    public static String onlineStatusKey;
    public static String reportBalanceKey;
    public static String reportStatus;
    public static String reportOperatorKey;
    public static String reportAmount;
    public static ArrayList trnReportList;
    public static String reportServiceType;
    public static String reportOperatorImage = "";
    public static String reportOperator;
    public static String reportImageName;
    public static String lastRechargeSoapData;
    public static String extraText26;
    public static String lastRechargeMethod;
    public static String extraText27;
    public static String onlineDateKey;
    public static String extraText28;
    public static String onlineNoteKey;
    public static String extraText29;
    public static String extraText30;
    public static String extraText31;
    public static String onlineMobileKey;
    public static String extraText32;
    public static String onlineAmountKey;
    public static String statusSoapData;
    public static String onlineIdKey;
    public static String statusMethod;
    // the values of the last transaction status row read
    public static String transactionDate, transactionId, mobileNo, status, amount, serviceTypeCode, operatorCode, imageName;
    // Selects which request or builder variant this instance was created for.
    public final int active;
    /**
     * Holds the Context for variants 0 to 3 and 6, the component whose b_3 field get() reads for
     * variant 4, and the settings request passed to the fetch call for variant 7.
     */
    public Object context;
    /**
     * Holds the client health store provider for variant 4 and the object whose b() gates
     * loadSettingsData for variant 7; the other variants leave it null.
     */
    public Object callback;
    /**
     * Holds the backend registry provider for variant 4 and the settings parser for variant 7;
     * setKits and setRegistrationStatus also write it, so its type depends on which of these ran
     * last.
     */
    public Object item;
    /**
     * Holds the executor provider for variant 4 and the kit whose context loadSettingsData reads
     * for variant 7.
     */
    public Object extra;
    /**
     * Holds the event store provider for variant 4 and the settings cache that loadCachedSettings
     * reads and loadSettingsData writes for variant 7.
     */
    public Object store;
    /**
     * Holds the callback given to variants 0, 2 and 3, the scheduler provider for variant 4, and
     * the settings fetch object for variant 7; runRequest's chat branch puts a DatabaseHelper
     * here.
     */
    public Object handler;
    /**
     * Holds the guard provider for variant 4 and the preferences wrapper for variant 7; every
     * runRequest branch replaces it with a new BasePage.
     */
    public Object cd;
    // the reply being read by the response listener: its JSON, MRRESP, STMSG and the row built
    public Object responseJson;
    public Object mrResponse;
    public Object stMessage;
    /**
     * result starts as the ChatListUpdater from the chat constructor; the report branch of
     * runRequest replaces it with a TrnReportBean.
     */
    public Object result;

    /**
     * Variant 5 leaves every Object field null, so a field must be set afterwards, for example
     * through setRegistrationStatus, before a method that casts it is used.
     */
    public BackgroundFetch() {
        active = 5;
    }

    /**
     * Variant 0 only records the context, the callback in handler and the static column names; the
     * request itself is built and sent by runRequest.
     */
    public BackgroundFetch(Context context, ListResultCallback callback) {
        active = 0;
        this.context = context;
        onlineIdKey = "TRNNO";
        onlineNoteKey = "SERNAME";
        onlineMobileKey = "CUSTNO";
        onlineAmountKey = "AMT";
        onlineStatusKey = "STATUS";
        onlineDateKey = "TRNDATE";
        onlineOperatorKey = "OPRID";
        onlineReferenceKey = "SERID";
        onlineServiceTypeKey = "SERTYPE";
        this.handler = callback;
    }

    /**
     * The four report inputs are stored unchecked in statics, so null values pass straight into
     * the request text, and a later report instance replaces them before an earlier one runs.
     */
    public BackgroundFetch(Context context, SimpleCallback callback, String FromDate, String Todate, String Trnn, String Typee) {
        active = 2;
        this.context = context;
        FROMDATE = FromDate;
        TODATE = Todate;
        transactionnumber = Trnn;
        TYPE = Typee;
        reportIdKey = "TRNNO";
        reportDateKey = "TRNDATE";
        reportMobileKey = "CUSTOMERMOBILE";
        reportAmountKey = "AMOUNT";
        reportStatusKey = "STATUSTEXT";
        this.handler = callback;
        reportBalanceKey = "SERVICEID";
        reportServiceTypeKey = "SERVICETYPE";
        reportOperatorKey = "OPRID";
        reportNoteKey = "STATUSMSG";
    }

    /**
     * The updater goes into result rather than handler; handler stays null until runRequest's chat
     * branch fills it.
     */
    public BackgroundFetch(Context context1, ChatListUpdater dispatcher) {
        active = 1;
        this.context = context1;
        result = dispatcher;
        chatIdKey = "MSGID";
        chatMessageKey = "MSGTEXT";
        chatDateKey = "MSGDATE";
    }

    /**
     * The transaction number and customer mobile are kept in statics that runRequest's default
     * branch reads back when it builds the request.
     */
    public BackgroundFetch(Context context1, ResponseHandler2 callback, String TransId, String Customermobileno) {
        active = 3;
        this.context = context1;
        statusTrnNo = TransId;
        statusCustomerNo = Customermobileno;
        statusTrnNoTag = "TRNNO";
        statusTrnDateTag = "TRNDATE";
        statusCustomerMobileTag = "CUSTOMERMOBILE";
        statusAmountTag = "AMOUNT";
        statusStatusTextTag = "STATUSTEXT";
        this.handler = callback;
        statusServiceIdTag = "SERVICEID";
        statusServiceTypeTag = "SERVICETYPE";
        statusOperatorIdTag = "OPRID";
    }

    /**
     * Each provider goes into the slot that get() reads for the matching Uploader argument, for
     * example eventStoreProvider into store and guardProvider into cd.
     */
    public BackgroundFetch(jmjou.e component, javax.inject.Provider backendProvider, javax.inject.Provider eventStoreProvider,
            javax.inject.Provider schedulerProvider, javax.inject.Provider executorProvider,
            javax.inject.Provider guardProvider, javax.inject.Provider storeProvider) {
        active = 4;
        this.context = component;
        item = backendProvider;
        this.store = eventStoreProvider;
        this.handler = schedulerProvider;
        extra = executorProvider;
        this.cd = guardProvider;
        this.callback = storeProvider;
    }

    /**
     * kit.getContext() is called here, so a null kit throws NullPointerException during
     * construction, before any field but extra, context, item, store, handler and callback is set.
     */
    public BackgroundFetch(io.fabric.sdk.android.j kit, io.fabric.sdk.android.services.settings.b request,
            ChoiceListener transformer, ChoiceListener secondTransformer, ResponseHandler2 cache,
            io.fabric.sdk.android.services.settings.e spiCall, n arbiter) {
        active = 7;
        extra = kit;
        this.context = request;
        item = transformer;
        this.store = cache;
        this.handler = spiCall;
        this.callback = arbiter;
        // loadSettingsData reads the stored instance identifier through this wrapper and writes a
        // new one back after a successful fetch.
        cd = new com.cashfree.pg.base.persistence.a(kit.getContext(), io.fabric.sdk.android.j.class.getName(), 1);
    }

    /**
     * Variant 6 keeps only the context; the Object fields other than context stay null.
     */
    public BackgroundFetch(Context context1) {
        active = 6;
        this.context = context1;
    }

    /**
     * For variants 0 to 3 and 6 this returns the constructor's Context and for variant 5 it
     * returns null; variants 4 and 7 keep other types in context, so the cast throws
     * ClassCastException.
     */
    public static Context getContext(BackgroundFetch backgroundFetch) {
        return (Context) backgroundFetch.context;
    }

    public static TrnReportBean getReport(BackgroundFetch backgroundFetch) {
        // Valid only once the report branch of runRequest has stored a TrnReportBean in result.
        // Elsewhere result holds another type and the cast throws.
        return (TrnReportBean) backgroundFetch.result;
    }

    /**
     * Replaces result whatever it held, including a ChatListUpdater stored by the chat
     * constructor.
     */
    public static void setReport(BackgroundFetch backgroundFetch, TrnReportBean bean) {
        backgroundFetch.result = bean;
    }

    public static String getReportOperatorImage() {
        return reportOperatorImage;
    }

    public static void setReportImageName(String name) {
        reportImageName = name;
    }

    public static String getCachedValue() {
        return cachedValue;
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }

    /**
     * Maps the Object fields onto the entry: context is the installation id, store the auth token,
     * handler the refresh token, callback the error text, item the registration status, and extra
     * and cd the expiry and creation seconds.
     */
    public com.google.firebase.installations.local.PersistedInstallationEntry buildInstallationEntry() {
        // Only item, extra and cd are required; the other four fields may be null and are passed
        // on as they are. build() names the missing ones, for example item and extra both null
        // give "Missing required properties: registrationStatus expiresInSecs".
        // Every field is cast here, so a value of the wrong type fails with ClassCastException at
        // build time, not when it was stored.
        com.google.firebase.installations.local.PersistedInstallationEntry.Builder builder =
                com.google.firebase.installations.local.PersistedInstallationEntry.builder()
                        .setFirebaseInstallationId((String) context)
                        .setAuthToken((String) store)
                        .setRefreshToken((String) handler)
                        .setFisError((String) callback);
        // item is still null here only when nothing has written it, as with the default
        // constructor before setRegistrationStatus, which itself refuses null.
        if (item != null) {
            builder.setRegistrationStatus((com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus) item);
        }
        if (extra != null) {
            builder.setExpiresInSecs((Long) extra);
        }
        if (cd != null) {
            builder.setTokenCreationEpochInSecs((Long) cd);
        }
        return builder.build();
    }

    // Fabric library code (its builder, building the Fabric instance and its defaults); nothing in the app
    // calls buildFabric, and it names a thread factory the served Fabric stand-in lacks.
    // public io.fabric.sdk.android.c buildFabric() {
        // // Each default is created only while its field is still null. Values set beforehand win,
        // // and a second call reuses the executor made by the first.
        // if (store == null) {
            // TimeUnit unit = TimeUnit.SECONDS;
            // io.fabric.sdk.android.services.concurrency.i queue = new io.fabric.sdk.android.services.concurrency.i();
            // m threadFactory = new m(1);
            // int corePoolSize = r.a;
            // int maxPoolSize = r.b;
            // ThreadPoolExecutor executor = new r(corePoolSize, maxPoolSize, 1L, unit, queue, threadFactory);
            // // Core threads are started now rather than when the first task is submitted.
            // executor.prestartAllCoreThreads();
            // store = executor;
        // }
        // if (handler == null) {
            // Looper mainLooper = Looper.getMainLooper();
            // // Bound to the main looper, so anything posted through this handler runs on the UI
            // // thread.
            // handler = new Handler(mainLooper);
        // }
        // if (extra == null) {
            // extra = new com.airbnb.lottie.parser.l();
        // }
        // Context baseContext = (Context) context;
        // if (cd == null) {
            // // Defaults to the package name; this string is passed as the app identifier below.
            // cd = baseContext.getPackageName();
        // }
        // if (callback == null) {
            // callback = io.fabric.sdk.android.e.X3;
        // }
        // io.fabric.sdk.android.g[] kits = (io.fabric.sdk.android.g[]) item;
        // HashMap map;
        // // With no kits set, the map is empty instead of the call failing.
        // if (kits == null) {
            // map = new HashMap<>();
        // } else {
            // Collection kitList = Arrays.asList(kits);
            // int size = kitList.size();
            // map = new HashMap<>(size);
            // io.fabric.sdk.android.c.a(map, kitList);
        // }
        // Context applicationContext = baseContext.getApplicationContext();
        // String appIdentifier = (String) cd;
        // Collection kitValues = map.values();
        // t idManager = new t(applicationContext, appIdentifier, kitValues);
        // r executor = (r) store;
        // com.airbnb.lottie.parser.l initializationCallback = (com.airbnb.lottie.parser.l) extra;
        // ChoiceListener logger = (ChoiceListener) callback;
        // // The activity is passed only when the given context is itself an Activity; an application
        // // or service context gives null.
        // Activity activity = baseContext instanceof Activity ? (Activity) baseContext : null;
        // return new io.fabric.sdk.android.c(applicationContext, map, executor, initializationCallback, logger, idManager,
                // activity);
    // }

    @Override
    public Object get() {
        // Calls each stored provider's get() once per call and returns a new Uploader every time,
        // with arguments in the order the seven-provider constructor filled the fields.
        Context appContext = (Context) ((jmjou.e) context).b_3;
        com.google.android.datatransport.runtime.backends.BackendRegistry backendRegistry = (com.google.android.datatransport.runtime.backends.BackendRegistry) ((javax.inject.Provider) item)
                .get();
        com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore = (com.google.android.datatransport.runtime.scheduling.persistence.EventStore) ((javax.inject.Provider) store)
                .get();
        com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler workScheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler) ((javax.inject.Provider) handler)
                .get();
        Executor executor = (Executor) ((javax.inject.Provider) extra).get();
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard guard = (com.google.android.datatransport.runtime.synchronization.SynchronizationGuard) ((javax.inject.Provider) cd)
                .get();
        // Both clocks are created fresh on each call, so separate Uploaders never share clock
        // instances.
        com.google.android.datatransport.runtime.time.Clock wallClock = new com.google.android.datatransport.runtime.time.WallTimeClock();
        com.google.android.datatransport.runtime.time.Clock uptimeClock = new com.google.android.datatransport.runtime.time.UptimeClock();
        com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore clientHealthStore = (com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore) ((javax.inject.Provider) callback)
                .get();
        return new com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader(appContext, backendRegistry,
                eventStore, workScheduler, executor, guard, wallClock, uptimeClock, clientHealthStore);
    }

    /**
     * Used by variant 7: item must hold the parser and store the cache, and it returns null
     * whenever no cached data may be used.
     */
    public io.fabric.sdk.android.services.settings.k loadCachedSettings(io.fabric.sdk.android.services.settings.j behavior) {
        // This cast sits outside the try block, so an item of another type throws
        // ClassCastException to the caller instead of being logged.
        ChoiceListener transformer = (ChoiceListener) item;
        io.fabric.sdk.android.services.settings.k settingsData = null;
        try {
            // SKIP_CACHE_LOOKUP returns before the cache is read or anything is logged.
            if (io.fabric.sdk.android.services.settings.j.SKIP_CACHE_LOOKUP.equals(behavior)) {
                return null;
            }
            // A store of the wrong type or a failing read lands in the catch block, which logs it
            // and returns null.
            JSONObject cachedJson = ((ResponseHandler2) store).loadCachedSettings();
            if (cachedJson == null) {
                io.fabric.sdk.android.c.c().b("Fabric", "No cached settings data found.", null);
                return null;
            }
            io.fabric.sdk.android.services.settings.k loaded = ChoiceListener.parseSettings(transformer, cachedJson);
            io.fabric.sdk.android.c.c().b("Fabric", "Loaded cached settings: " + cachedJson.toString(), null);
            long currentTimeMillis = System.currentTimeMillis();
            // The parsed value's f field is compared with the current time; for example f = 1000
            // and now = 2000 count as expired and give null, unless behavior is
            // IGNORE_CACHE_EXPIRATION.
            if (!io.fabric.sdk.android.services.settings.j.IGNORE_CACHE_EXPIRATION.equals(behavior)
                    && loaded.f < currentTimeMillis) {
                io.fabric.sdk.android.c.c().b("Fabric", "Cached settings have expired.", null);
                return null;
            }
            settingsData = loaded;
            io.fabric.sdk.android.c.c().b("Fabric", "Returning cached settings.", null);
            return settingsData;
        } catch (Exception e) {
            io.fabric.sdk.android.c.c().c("Fabric", "Failed to get cached settings", e);
            return settingsData;
        }
    }

    /**
     * Accepts kits only while item is null; item also holds the parser, registration status or
     * backend provider of other uses, so a call on an instance whose constructor filled item
     * throws.
     */
    public void setKits(io.fabric.sdk.android.g... kits) {
        if (item != null) {
            throw new IllegalStateException("Kits already set.");
        }
        // When n.a(context).b() is false the kits are filtered; when it is true the array is
        // stored as given, which for a passed-in array is the caller's own array.
        if (!n.a((Context) context).b()) {
            ArrayList list = new ArrayList<>();
            boolean warned = false;
            for (int index = 0; index < kits.length; index++) {
                io.fabric.sdk.android.g kit = kits[index];
                String identifier = kit.getIdentifier();
                // Only the answers and crashlytics identifiers are kept, in their original order;
                // a kit with a null identifier throws NullPointerException at equals.
                if (!identifier.equals("com.crashlytics.sdk.android:answers")
                        && !identifier.equals("com.crashlytics.sdk.android:crashlytics")) {
                    // The warning is logged once per call, for the first dropped kit; for example
                    // [crashlytics, X, Y] keeps one kit and logs one warning.
                    if (!warned) {
                        io.fabric.sdk.android.c.c()
                                .f("Fabric",
                                "Fabric will not initialize any kits when Firebase automatic data collection is disabled; to use Third-party kits with automatic data collection disabled, initialize these kits via non-Fabric means.",
                                null);
                        warned = true;
                    }
                } else {
                    list.add(kit);
                }
            }
            // The zero-length array only supplies the element type; toArray returns a new array
            // sized to the kept kits.
            kits = (io.fabric.sdk.android.g[]) list.toArray(new io.fabric.sdk.android.g[0]);
        }
        item = kits;
    }

    /**
     * Tries the cache with the given behavior, then a network fetch, then an expired cache; the
     * cache is tried first only when the stored instance identifier matches the one computed from
     * the kit's context.
     */
    public io.fabric.sdk.android.services.settings.k loadSettingsData(io.fabric.sdk.android.services.settings.j behavior) {
        // When callback's b() returns false, nothing is read or fetched and null is returned after
        // one log line.
        if (!((n) callback).b()) {
            io.fabric.sdk.android.c.c()
                    .b("Fabric", "Not fetching settings, because data collection is disabled by Firebase.", null);
            return null;
        }
        io.fabric.sdk.android.services.settings.k settingsData = null;
        com.cashfree.pg.base.persistence.a preferences = (com.cashfree.pg.base.persistence.a) cd;
        try {
            // The stored identifier defaults to an empty string; a mismatch skips the first cache
            // lookup so a fetch is attempted first.
            if (preferences.a.getString("existing_instance_identifier", "")
                    .equals(io.fabric.sdk.android.services.common.i.e(io.fabric.sdk.android.services.common.i.x(((io.fabric.sdk.android.j) extra)
                    .getContext())))) {
                settingsData = loadCachedSettings(behavior);
            } else {
                settingsData = null;
            }
            if (settingsData == null) {
                // A fetch is attempted whenever the first lookup gave nothing, whether it was
                // skipped, empty or expired.
                JSONObject json = ((io.fabric.sdk.android.services.settings.e) handler)
                        .e((io.fabric.sdk.android.services.settings.b) context);
                if (json != null) {
                    settingsData = ChoiceListener.parseSettings((ChoiceListener) item, json);
                    ((ResponseHandler2) store).cacheSettings(settingsData.f, json);
                    io.fabric.sdk.android.c.c().b("Fabric", "Loaded settings: " + json.toString(), null);
                    String instanceIdentifier = io.fabric.sdk.android.services.common.i.e(io.fabric.sdk.android.services.common.i.x(((io.fabric.sdk.android.j) extra)
                            .getContext()));
                    // The identifier is written only after a successful fetch and parse, and
                    // apply() returns before the write reaches storage.
                    SharedPreferences.Editor editor = preferences.a.edit();
                    editor.putString("existing_instance_identifier", instanceIdentifier);
                    editor.apply();
                }
            }
            // This fallback ignores expiry, so an expired cached copy is returned rather than
            // nothing; for example a mismatched identifier plus a null fetch still returns the old
            // cache.
            if (settingsData == null) {
                return loadCachedSettings(io.fabric.sdk.android.services.settings.j.IGNORE_CACHE_EXPIRATION);
            }
            return settingsData;
        } catch (Exception e) {
            io.fabric.sdk.android.c.c()
                    .c("Fabric",
                    "Unknown error while loading Crashlytics settings. Crashes will be cached until settings can be retrieved.",
                    e);
            return settingsData;
        }
    }

    /**
     * Starts one request for this instance and returns without waiting; each branch uses its own
     * request tag and its own static fields for the request text and result list.
     */
    public void runRequest() {
        // Only active 0, 1 and 2 have their own branch; 3 and every other value, including 4 to 7,
        // go into the transaction status branch.
        switch (this.active) {
            case 0: {
                lastRechargeMethod = "GetLastRecharge";
                // Every branch overwrites cd with a new BasePage, replacing the guard provider or
                // preferences object that variants 4 and 7 keep there.
                cd = new BasePage();
                // onlineDetailList is static and replaced rather than emptied, so a list reference
                // taken before this call keeps its old rows.
                onlineDetailList = new ArrayList<>();
                onlineDetailList.clear();
                BasePage.showProgress((Context) context);
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>LASTRECH</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                lastRechargeSoapData = BasePage.buildSoapEnvelope(builder.append(okhttp3.internal.platform.d.h.trim())
                        .append("</SMSPWD></MRREQ>").toString(), lastRechargeMethod);
                try {
                    String liveServiceURL = kotlin.jvm.a.c_3.concat("service.asmx");
                    // Method 1 is POST
                    SoapBodyRequest sr = new SoapBodyRequest(1, liveServiceURL, new com.google.firebase.platforminfo.c(this, 10), new jmjou.e(this, 12), 6);
                    // Volley's default retry count of 1 and multiplier of 1 mean a 60000 ms first
                    // attempt and a 120000 ms retry, so up to about 180 seconds can pass before an
                    // error is reported.
                    sr.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Queued under the tag OnlineDetail_Req; the chat, report and status branches
                    // use their own tags.
                    AppController.getInstance().addToRequestQueue(sr, "OnlineDetail_Req");
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
                return;
            }
            case 1: {
                whatsAppMethod = "GetWhatsAppMessages";
                cd = new BasePage();
                // The ChatListUpdater constructor leaves handler unset, so this branch keeps
                // its database helper there while the updater stays in result. Unlike the other
                // branches, no progress indicator is shown.
                handler = new DatabaseHelper((Context) context);
                // oldChatList is static and replaced by a new empty list, so rows from an earlier
                // fetch are not carried into this one.
                oldChatList = new ArrayList<>();
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GWAM</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                whatsAppSoapData = BasePage.buildSoapEnvelope(builder.append(okhttp3.internal.platform.d.h.trim())
                        .append("</SMSPWD></MRREQ>").toString(), whatsAppMethod);
                try {
                    String liveServiceURL = kotlin.jvm.a.c_3.concat("service.asmx");
                    SoapBodyRequest sr = new SoapBodyRequest(1, liveServiceURL, new com.google.firebase.platforminfo.c(this, 12), new jmjou.e(this, 14), 10);
                    sr.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AppController.getInstance().addToRequestQueue(sr, "oldChat_Req");
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
                return;
            }
            case 2: {
                reportMethod = "GetTransactionReport";
                cd = new BasePage();
                // result and trnReportList are replaced on each call, so getReport afterwards
                // returns this new TrnReportBean and not one from an earlier run.
                result = new TrnReportBean();
                trnReportList = new ArrayList<>();
                BasePage.showProgress((Context) context);

                switch (reportMethod) {
                    case "GetTransactionReport":
                        // The four values come from the statics written by the report constructor,
                        // so the most recently built report instance decides them.
                        Report_request = kotlin.jvm.a.C("TRNREP", FROMDATE, TODATE, transactionnumber, TYPE);
                        break;
                    case "UB_TransactionReport":
                        Report_request = kotlin.jvm.a.C("UBTRNREP", FROMDATE, TODATE, transactionnumber, TYPE);
                        break;
                }

                // The same reportMethod string picks the request text above and names the method
                // passed to buildSoapEnvelope.
                reportSoapData = BasePage.buildSoapEnvelope(Report_request, reportMethod);
                try {
                    String ReportURL = kotlin.jvm.a.c_3.concat("service.asmx");
                    SoapBodyRequest sr = new SoapBodyRequest(1, ReportURL, new com.google.firebase.platforminfo.c(this, 16), new jmjou.e(this, 18), 17);
                    sr.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AppController.getInstance().addToRequestQueue(sr, "TrnReport_Req");
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
                return;
            }
            default: {
                statusMethod = "GetTransactionStatus";
                cd = new BasePage();
                statusList = new ArrayList<>();
                statusList.clear();
                // The context is cast to Context here, so an instance from variant 4 or 7 throws
                // ClassCastException at this line before anything is queued.
                BasePage.showProgress((Context) context);
                // Both values are read once from the statics written by the status constructor;
                // for a default-constructed instance they hold whatever the last status instance
                // stored, or null.
                String trnNo = statusTrnNo;
                String customerNo = statusCustomerNo;
                statusSoapData = BasePage.buildSoapEnvelope(com.google.firebase.b.a(androidx.browser.trusted.a.v("<MRREQ><REQTYPE>TRNST</REQTYPE><UID>",
                        "</UID><PWD>", "</PWD><TRNNO>", trnNo, "</TRNNO><CNO>"), customerNo, "</CNO></MRREQ>"), statusMethod);
                try {
                    String TransactionStatusServiceURL = kotlin.jvm.a.c_3.concat("service.asmx");
                    SoapBodyRequest sr = new SoapBodyRequest(1, TransactionStatusServiceURL, new com.airbnb.lottie.network.c(this, 18),
                            new com.airbnb.lottie.network.e(this, 19), 18);
                    sr.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AppController.getInstance().addToRequestQueue(sr, "TrnStatus_Req");
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
                return;
            }
        }
    }

    /**
     * Writes item for buildInstallationEntry and overwrites anything item held before, such as
     * kits or a provider.
     */
    public void setRegistrationStatus(com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        item = status;
    }
}
