/*
 * Runs the login screen. It sets app-wide static configuration, prunes old chat rows, restores
 * remembered credentials from the local database, requests runtime permissions, and wires clicks
 * to LoginClickListener and DrawableTouchListener. doLogin builds the login request from userId,
 * password, device data and the OTPStatus table, then queues it through AppController with
 * LoginService callbacks. showBiometricPrompt can run before that login. An SMS receiver is
 * registered in onStart and removed in onStop, so retrieved messages reach OtpListener only while
 * the screen is visible. onCreate must run first, because doLogin relies on dbHelper and on the
 * base address in kotlin.jvm.a.c_3, both set there.
 */
package com.pelrelor.merchant;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.LoginService;
import com.norvalia.RechargeRequest;
import com.norvalia.ResponseHandler;
import com.norvalia.customView.SmartInputField;
import com.norvalia.ViewTextWatcher;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.receiver.MySMSBroadcastReceiver;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executor;

public class LoginActivity extends AppCompatActivity {

    /**
     * Static cursors opened in onCreate and closed there after use, so they must not be read
     * later.
     */
    public static Cursor userInfoCursor, themeInfoCursor;
    public File storageDir;
    public BaseActivity baseActivity;
    public DatabaseHelper dbHelper = null;

    public LinearLayout llLogin;
    public WebView webView;
    public TextView tvforgotpin, tv_footer;
    public TextView tv_terms;
    public SmartInputField usernameField, passwordField;
    public CheckBox rememberCheckBox;

    public String userId = null;
    public String password = null;
    public final char[] unsafeChars = {'\'', '"', ' '};
    public ActivityResultLauncher activityLauncher;
    /**
     * Set when the biometric check reports that no fingerprint or mobile PIN is enrolled.
     */
    public boolean enrollmentPrompted = false;
    /**
     * True when the launching intent carries isAuthenticate, which makes onCreate show the
     * biometric prompt.
     */
    public boolean authenticateRequested = false;
    public final MutableLiveData resultLiveData = new MutableLiveData<>();
    public String deviceModel;
    public String osVersion;
    /**
     * Set to 3 in onCreate and passed into the login request body.
     */
    public int attemptCount;
    public SessionManage sessionManager;
    public String[] permissions;

    public LoginActivity() {
        // Registering in the constructor is allowed, because registerForActivityResult must be
        // called before the activity reaches STARTED.
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new com.cashfree.pg.image_caching.d(21));
    }

    /**
     * The retriever listens for about five minutes. A matching message arrives as the
     * SMS_RETRIEVED_ACTION broadcast, which the receiver registered in onStart picks up.
     */
    public static void startSmsRetrieval(final LoginActivity context) {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        SmsRetrieverClient client = SmsRetriever.getClient(context);

        // Starts SmsRetriever, which waits for a matching SMS message.
        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener(new com.google.firebase.messaging.p(7));

        task.addOnFailureListener(new com.google.firebase.messaging.p(8));
    }

    public final void doLogin() {
        // When offline, only an error dialog is shown and no request is made.
        if (!BasePage.isNetworkConnected(this)) {
            String errMessage = getResources().getString(StringResourceIds.checkinternet);
            BasePage.showToastDialog(DrawableIds.error, this, errMessage);
        } else {
            int dbVersion = DatabaseHelper.OPEN_FLAG;
            // Needs the dbHelper created in onCreate. Whether a row exists for this mobile number
            // decides the OTP flag passed into the request body.
            Cursor otpCursor = dbHelper.queryTable("OTPStatus", "MobileNumber", userId, "");
            // 0 when an OTP status is already stored for this user, otherwise 1
            boolean isOpen = otpCursor != null && otpCursor.getCount() > 0;
            // The body combines the credentials, device model, OS version, attempt count, the OTP
            // flag, and okhttp3.internal.platform.d.W and V.
            String secons = kotlin.jvm.a.y(userId, password, deviceModel, osVersion, attemptCount, isOpen ? 0 : 1, okhttp3.internal.platform.d.W, okhttp3.internal.platform.d.V);
            otpCursor.close();
            LoginService loginService = new LoginService();
            // These static references let the response handlers reach this activity; they are set
            // before the request is queued.
            LoginService.hostActivity = this;
            com.norvalia.ServiceMenus.loginActivity = this;
            ResponseHandler responseHandler = new ResponseHandler(this, 8);
            BasePage.showProgress(this);
            try {
                // c_3 holds the service base set in onCreate, and the DoLogin endpoint path is
                // appended to it.
                String responUrl = kotlin.jvm.a.c_3.concat("service.asmx/DoLogin");
                RechargeRequest Optinreq = new RechargeRequest(responUrl, new com.google.firebase.messaging.v(loginService, userId, password, responseHandler), new com.google.firebase.heartbeatinfo.e(loginService), secons, 2);
                // Volley's default retry count is one and its backoff multiplier is 1.0. The first
                // attempt therefore waits 60000 ms, and the single retry waits 60000 + 60000 × 1 =
                // 120000 ms before failing.
                Optinreq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The Send_Login tag lets the queue cancel this request by tag. A failure to build
                // or queue it is only printed.
                AppController.getInstance().addToRequestQueue(Optinreq, "Send_Login");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Authenticates with BIOMETRIC_WEAK | DEVICE_CREDENTIAL (33023); logs in afterwards when multiplepers is set
    public final void showBiometricPrompt(boolean multiplepers) {
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("LOGIN")
                .setAllowedAuthenticators(33023)
                .build();
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricLoginCallback callback = new BiometricLoginCallback(this, multiplepers);
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, callback);
        // Availability is checked with the same authenticator mask as the prompt, and authenticate
        // is called only when the result is 0.
        int canAuthenticate = BiometricManager.from(this).canAuthenticate(33023);

        // Results -2, -1, 1 and 15 fall through to the mobile PIN toast below. Results 11 and 12
        // get their own toasts, and any other value returns silently. In every toast case, login
        // continues without authentication only when multiplepers is true; the call from onCreate
        // passes false.
        if (canAuthenticate != -2 && canAuthenticate != -1) {
            if (canAuthenticate == 0) {
                // What happens after the prompt is left to BiometricLoginCallback, which received
                // multiplepers.
                biometricPrompt.authenticate(promptInfo);
                return;
            }
            if (canAuthenticate != 1) {
                if (canAuthenticate == 11) {
                    Toast.makeText(this, "Fingerprint OR Mobile PIN not enrolled, please enroll for more make secure your app", Toast.LENGTH_SHORT).show();
                    enrollmentPrompted = true;
                    if (multiplepers) {
                        doLogin();
                    }
                    return;
                }
                if (canAuthenticate == 12) {
                    Toast.makeText(this, "Fingerprint not available, please use mobile pin for make more secure your app", Toast.LENGTH_SHORT).show();
                    if (multiplepers) {
                        doLogin();
                    }
                    return;
                }
                if (canAuthenticate != 15) {
                    return;
                }
            }
        }

        Toast.makeText(this, "Please add mobile pin for make more secure your app", Toast.LENGTH_SHORT).show();

        if (multiplepers) {
            doLogin();
        }
    }

    @Override
    public final void onBackPressed() {
        // While the web view is shown, back hides it and reloads it instead of leaving. Otherwise,
        // finishAffinity closes this activity and every activity below it in the task with the
        // same affinity.
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
            webView.loadUrl("");
        } else {
            finishAffinity();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below.
        setContentView(LayoutRes.login);

        android.support.v4.media.session.a.e(this);

        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // An ExceptionHandler that is already installed is kept, so recreating the activity does
        // not replace it.
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    this,
                    "LoginActivity"
            ));
        }

        // App-wide configuration
        kotlin.jvm.a.f = 2;
        Boolean activeFlag = BaseActivity.isActive;
        kotlin.jvm.a.b_3 = "MerchantPay";

        /* Version Config */
        String version = "1.2";
        okhttp3.internal.platform.d.Z = "1.2";
        /* App Name */
        kotlin.jvm.a.a_4 = getResources().getString(StringResourceIds.app_name);

        // These statics are read elsewhere: d_3 feeds the footer version text below, and c_3 is
        // the base that doLogin appends its endpoint to.
        kotlin.jvm.a.c_3 = "https://www.merchantpay.example/mRechargeWSA/";

        kotlin.jvm.a.e = DrawableIds.icon;
        kotlin.jvm.a.d_3 = version;
        DatabaseHelper helper = new DatabaseHelper(LoginActivity.this);
        dbHelper = helper;
        // Remove chat messages older than 24 hours
        if (helper.tableExists("OldChat")) {
            // The writable database is opened for this one statement and closed right after it.
            helper.database = helper.getWritableDatabase();
            Locale locale = Locale.getDefault();
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(System.currentTimeMillis());
            instance.add(Calendar.HOUR_OF_DAY, -24);
            helper.database.execSQL("DELETE from OldChat WHERE MsgTime < '" + format.format(instance.getTime()) + "'");
            helper.database.close();
        }
        userInfoCursor = dbHelper.getTable("UserInfo");
        themeInfoCursor = dbHelper.getTable("ThemeInfo");
        baseActivity = new BaseActivity();
        deviceModel = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        attemptCount = 3;
        // From API 33 onward, the notification and media-image permissions replace the older
        // storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        // Location updates start here only when every permission was already granted. Otherwise
        // the system permission dialog is shown with request code 1.
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions,
                    1);
        } else {
            if (getApplicationContext() instanceof AppController) {
                AppController myApp = (AppController) getApplicationContext();
                myApp.startLocationUpdates();
            }
        }

        authenticateRequested = getIntent().getBooleanExtra("isAuthenticate", false);

        llLogin = findViewById(ViewIds.ll_login);

        TextView enquiry = (TextView) findViewById(ViewIds.enquiry);

        usernameField = findViewById(ViewIds.username);
        passwordField = findViewById(ViewIds.password);
        tvforgotpin = (TextView) findViewById(ViewIds.forgot_password);
        tv_terms = (TextView) findViewById(ViewIds.tv_terms);
        rememberCheckBox = (CheckBox) findViewById(ViewIds.chkRem);
        webView = findViewById(ViewIds.mwebview);
        tv_footer = (TextView) findViewById(ViewIds.footer_login);

        tv_terms.setOnClickListener(new LoginClickListener(this, 0));
        tv_footer.setText("Version : " + kotlin.jvm.a.d_3);

        if ("https://www.merchantpay.example/mRechargeWSA/".toLowerCase().contains("www.clientone.example")
                || "https://www.merchantpay.example/mRechargeWSA/".toLowerCase().contains("www.clienttwo.example")
                || "https://www.merchantpay.example/mRechargeWSA/".toLowerCase().contains("www.clientthree.example")) {
            throw null;
        }

        // Both shared BaseActivity flags are set to TRUE once the screen is set up.
        BaseActivity.isActive = BaseActivity.isReady = Boolean.TRUE;

        sessionManager = new SessionManage(this);

        passwordField.textChangeListeners.add(new ViewTextWatcher(this, 14));

        // The app folder path is the storage directory plus "/" plus the app name from a_4, and
        // the folder is created if missing.
        storageDir = baseActivity.getStorageDirectory();
        StringBuilder builder = new StringBuilder();
        androidx.browser.trusted.a.x(storageDir, builder, "/");
        String storagePath = builder.append(kotlin.jvm.a.a_4).toString();
        File appDir = new File(storagePath);
        if (!appDir.exists() && !appDir.mkdirs()) {
            appDir.mkdirs();
        }

        // Restore remembered credentials
        if (userInfoCursor != null && userInfoCursor.getCount() > 0) {

            userInfoCursor.moveToFirst();
            userId = userInfoCursor.getString(userInfoCursor
                    .getColumnIndex("UserID"));
            password = userInfoCursor.getString(userInfoCursor
                    .getColumnIndex("Password"));
            usernameField.setText(userId);
            passwordField.setText(password);

            rememberCheckBox.setChecked(true);
        }

        userInfoCursor.close();

        if (themeInfoCursor != null && themeInfoCursor.moveToFirst()) {
            String themeName = themeInfoCursor.getString(themeInfoCursor
                    .getColumnIndex("Themename"));
        }
        themeInfoCursor.close();
        // Touches on the password field are handled by DrawableTouchListener mode 0.
        passwordField.setOnTouchListener(new DrawableTouchListener(this, 0));

        // This launcher delivers an IntentSender result to PhoneHintCallback. Registering it in
        // onCreate meets the rule that launchers are registered before the activity starts.
        activityLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(), new PhoneHintCallback(this));
        // The field is not focusable, so a tap does not open the keyboard; DrawableTouchListener
        // mode 1 handles it instead.
        usernameField.setFocusable(false);
        usernameField.setOnTouchListener(new DrawableTouchListener(this, 1));

        if (authenticateRequested) {
            // Passes false, so an unavailable biometric only shows a toast and never starts a
            // login by itself.
            showBiometricPrompt(false);
        }

        // LoginClickListener modes 0 to 3 are bound to the terms text, the login layout, forgot
        // PIN and the footer, respectively.
        llLogin.setOnClickListener(new LoginClickListener(this, 1));

        tvforgotpin.setOnClickListener(new LoginClickListener(this, 2));
        tv_footer.setOnClickListener(new LoginClickListener(this, 3));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new receiver is created on every start, and that same instance is unregistered in
        // onStop, which keeps the two calls paired.
        smsReceiver = new MySMSBroadcastReceiver();
        smsReceiver.initListener(new OtpListener(this));
        IntentFilter intentFilter = new IntentFilter(
                SmsRetriever.SMS_RETRIEVED_ACTION
        );
        // The SMS retrieved broadcast is sent by Google Play services, which is another app, so
        // the receiver is registered as exported.
        registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Must stay paired with the registration in onStart, since unregistering a receiver that
        // is not registered throws.
        unregisterReceiver(smsReceiver);
    }

    public MySMSBroadcastReceiver smsReceiver;

    public void openEnquiry(View view) {

        // Opens Enquiry with a right-in, left-out slide. The transition call must come right after
        // startActivity to apply to this switch.
        Intent it = new Intent(LoginActivity.this, Enquiry.class);
        startActivity(it);
        overridePendingTransition(AnimResources.pull_in_right,
                AnimResources.push_out_left);
    }
}
