package com.pelrelor.merchant;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.norvalia.HelperLib.SessionManage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen's other jobs from the start: the biometric or device-PIN unlock, the membership enquiry, the privacy
 * policy and the site link, the device mapping of the FCM token, and the password field's end icon.
 */
public class LoginScreenJobTest extends JobTest {
    private static ShadowBiometricManager biometrics() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
    }

    private static LoginActivity startLoginAuthenticating() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isAuthenticate", true);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void enrolledDeviceUnlocksWithTheRememberedLogin() {
        LoginActivity first = startToLogin();
        first.rememberCheckBox.setChecked(true);
        logIn(first, "RT1001", "pass@123");
        server.requestTypes.clear();
        // a device with a fingerprint or a screen lock enrolled
        biometrics().setCanAuthenticate(true);
        LoginActivity login = startLoginAuthenticating();
        idle(1);
        assertNotNull("no prompt shown", ShadowBiometricPrompt.getCurrentPrompt());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Intent next = waitForStart(login);
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("LOGIN"));
    }

    @Test
    public void nothingEnrolledShowsTheToastAndTheLoginButtonLogsIn() {
        // no fingerprint and no screen lock: the service answers that nothing is enrolled
        biometrics()
                .setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        LoginActivity login = startLoginAuthenticating();
        assertEquals("Fingerprint OR Mobile PIN not enrolled, please enroll for more make secure your app", ShadowToast.getTextOfLatestToast());
        logIn(login, "RT1001", "pass@123");
    }

    @Test
    public void noBiometricHardwareShowsTheToastAndTheLoginButtonLogsIn() {
        // neither a fingerprint reader nor any other biometric hardware: the service answers code 12
        biometrics().setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE);
        LoginActivity login = startLoginAuthenticating();
        assertEquals("Fingerprint not available, please use mobile pin for make more secure your app", ShadowToast.getTextOfLatestToast());
        logIn(login, "RT1001", "pass@123");
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("LOGIN"));
    }

    @Test
    public void membershipEnquiryIsRecordedAndAnswered() throws Exception {
        LoginActivity login = startToLogin();
        login.findViewById(ViewIds.enquiry).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        Enquiry enquiry = Robolectric.buildActivity(Enquiry.class, next).setup().get();
        Enquiry.memberTypeView.performClick();
        idle(0);
        MemberTypeDialog types = (MemberTypeDialog) enquiry.getFragmentManager().findFragmentByTag("dialog");
        ListView list = types.memberList;
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals("Retailer", Enquiry.memberTypeView.getText().toString());
        enquiry.firmField.setText("Mehta Store");
        enquiry.fnameField.setText("Sunil");
        enquiry.lnameField.setText("Mehta");
        enquiry.mobileField.setText("9000000077");
        enquiry.cityField.setText("Indore");
        enquiry.emailField.setText("sunil@shop.example");
        enquiry.submitButton.performClick();
        String shown = waitForDialogText("Thank you");
        assertTrue(shown, shown.contains("We will get back to you soon"));
        JSONObject saved = server.store.list("enquiries").getJSONObject(0);
        assertEquals("9000000077", saved.getString("mobile"));
        assertEquals("Indore", saved.getString("city"));
        assertEquals("3", saved.getString("type"));
        assertEquals("Mehta Store", saved.getString("firm"));

        // a member's number is refused by the server; an empty firm by the screen
        enquiry.mobileField.setText("9000000001");
        enquiry.submitButton.performClick();
        shown = waitForDialogText("already registered");
        assertTrue(shown, shown.contains("Mobile Number is already registered"));
        enquiry.firmField.setText("");
        server.requestTypes.clear();
        enquiry.submitButton.performClick();
        shown = waitForDialogText(enquiry.getString(com.example.commonutils.StringResourceIds.plsenterfirm));
        assertTrue(shown, shown.contains(enquiry.getString(com.example.commonutils.StringResourceIds.plsenterfirm)));
        assertTrue(server.requestTypes.toString(), server.requestTypes.isEmpty());
    }

    @Test
    public void privacyPolicyOpensInTheWebViewAndTheSiteInTheBrowser() {
        LoginActivity login = startToLogin();
        idle(1);
        login.tv_terms.performClick();
        assertEquals(View.VISIBLE, login.webView.getVisibility());
        assertEquals("https://merchant-portal.example/Web/PrivacyPolicy.aspx", shadowOf(login.webView).getLastLoadedUrl());
        login.onBackPressed();
        assertEquals(View.GONE, login.webView.getVisibility());
        login.tv_footer.performClick();
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://payments.example/", browser.getDataString());
    }

    @Test
    public void tokenSendAndTheNetworksReturnMapTheDeviceForTheMember() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        // the FCM token that Play services gave this app earlier, as the device keeps it; FirebaseMessaging reads
        // it through a static store, made again for this test's device
        FirebaseApp app = FirebaseApp.getInstance();
        java.lang.reflect.Method clear = com.google.firebase.messaging.FirebaseMessaging.class.getDeclaredMethod("clearStoreForTest");
        clear.setAccessible(true);
        clear.invoke(null);
        String version = String.valueOf(app.getApplicationContext().getPackageManager()
                .getPackageInfo(home.getPackageName(), 0).versionCode);
        app.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0).edit()
                .putString("|T|" + app.getOptions().getGcmSenderId() + "|*", new JSONObject().put("token", "fcm-token-1001")
                        .put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()).commit();
        server.requestTypes.clear();
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("token_send").putExtra("success_dialog", false)
                .putExtra("progressNeed", false));
        // the receiver gets the application context that the local broadcasts were first set up with
        java.lang.reflect.Field broadcastContext = LocalBroadcastManager.class.getDeclaredField("mAppContext");
        broadcastContext.setAccessible(true);
        SharedPreferences session = new SessionManage((android.content.Context) broadcastContext
                .get(LocalBroadcastManager.getInstance(home))).preferences;
        session.edit().putBoolean(SessionManage.TOKEN_STATUS_KEY, false).commit();
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && !server.store.member("RT1001").has("deviceToken"); sleep()) {
        }
        idle(1);
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("MDI"));
        assertEquals("fcm-token-1001", server.store.member("RT1001").getString("deviceToken"));
        assertEquals("fcm-token-1001", okhttp3.internal.platform.d.N);
        assertEquals("fcm-token-1001", session.getString(SessionManage.TOKEN_KEY, ""));
        assertTrue(session.getBoolean(SessionManage.TOKEN_STATUS_KEY, false));

        // a token kept but not sent: when the network comes back, NetworkStateReceiver sends it again
        server.store.member("RT1001").remove("deviceToken");
        session.edit().putBoolean(SessionManage.TOKEN_STATUS_KEY, false).commit();
        new NetworkStateReceiver().onReceive((android.content.Context) broadcastContext.get(LocalBroadcastManager.getInstance(home)),
                new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION).putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && !server.store.member("RT1001").has("deviceToken"); sleep()) {
        }
        idle(1);
        assertEquals("fcm-token-1001", server.store.member("RT1001").getString("deviceToken"));
        assertTrue(session.getBoolean(SessionManage.TOKEN_STATUS_KEY, false));
    }

    @Test
    public void aKeptTokenThatDiffersIsFetchedAgainAtLoginAndItsFailureLeavesHomeOpen() throws Exception {
        // a token sent earlier and kept, other than the current one: the login fetches the token again; with no token
        // given by Play services (an earlier test's may be kept) the fetch fails under tests
        FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0).edit().clear().commit();
        java.lang.reflect.Method clear = com.google.firebase.messaging.FirebaseMessaging.class.getDeclaredMethod("clearStoreForTest");
        clear.setAccessible(true);
        clear.invoke(null);
        new SessionManage(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean(SessionManage.TOKEN_STATUS_KEY, true)
                .putString(SessionManage.TOKEN_KEY, "old-token").commit();
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        com.google.android.gms.tasks.Task<String> token = com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken();
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !token.isComplete(); sleep()) {
        }
        assertTrue("the token fetch did not end", token.isComplete());
        assertFalse(token.isSuccessful());
        idle(1);
        assertFalse(home.isFinishing());
        assertEquals("old-token", new SessionManage(home).preferences.getString(SessionManage.TOKEN_KEY, ""));
    }

    @Test
    public void passwordEndIconShowsThePasswordWhilePressed() {
        LoginActivity login = startToLogin();
        assertEquals(View.GONE, login.passwordField.errorView.getVisibility());
        View.OnTouchListener touch = shadowOf(login.passwordField).getOnTouchListener();
        float x = login.passwordField.getRight() - 2;
        long now = SystemClock.uptimeMillis();
        assertTrue(touch.onTouch(login.passwordField, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0)));
        assertEquals(InputType.TYPE_CLASS_TEXT, login.passwordField.inputField.getInputType());
        assertTrue(touch.onTouch(login.passwordField, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0)));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, login.passwordField.inputField.getInputType());
        login.findViewById(ViewIds.ll_login).performClick();
        assertEquals(View.VISIBLE, login.usernameField.errorView.getVisibility());
    }
}
