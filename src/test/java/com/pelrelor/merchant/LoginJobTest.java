package com.pelrelor.merchant;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login job from the start, against the backend stand-in: the splash hands off to the login screen, a user id
 * and password log in to the home screen with the member's name and balance; a wrong password, an empty field,
 * remember me, the OTP binding, forgot password and logout.
 */
public class LoginJobTest extends JobTest {
    @Test
    public void startShowsTheLoginScreen() {
        LoginActivity login = startToLogin();
        assertNotNull(login.usernameField);
        assertNotNull(login.passwordField);
        assertTrue(texts(login.findViewById(ViewIds.ll_login)).contains("Login"));
    }

    @Test
    public void loginFromTheStartReachesHomeWithNameAndBalance() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Sharma Telecom"));
        assertTrue(shown, shown.contains("2500.00"));
        assertTrue(server.requestTypes.toString(), server.requestTypes.contains("LOGIN"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = startToLogin();
        login.usernameField.setText("RT1001");
        login.passwordField.setText("wrong@1");
        login.findViewById(ViewIds.ll_login).performClick();
        String message = waitForDialogText("Invalid User ID or Password");
        assertTrue(message, message.contains("Invalid User ID or Password"));
        assertEquals(null, waitForStart(login, 0));
    }

    @Test
    public void emptyUserIdShowsTheFieldErrorAndSendsNothing() {
        LoginActivity login = startToLogin();
        login.passwordField.setText("pass@123");
        login.findViewById(ViewIds.ll_login).performClick();
        idle(1);
        assertEquals(login.getString(com.example.commonutils.R.string.plsenteruseid), login.usernameField.errorView.getText().toString());
        assertTrue(server.requestTypes.toString(), server.requestTypes.isEmpty());
    }

    @Test
    public void unsafePasswordCharactersAndSymbolsInTheUserIdAreRefusedBeforeSending() {
        LoginActivity login = startToLogin();
        login.usernameField.setText("RT1001");
        login.passwordField.setText("pass 123");
        login.findViewById(ViewIds.ll_login).performClick();
        assertEquals(login.getString(com.example.commonutils.R.string.pwd_errormsg), login.passwordField.errorView.getText().toString());
        login.usernameField.setText("RT-1001");
        login.passwordField.setText("pass@123");
        login.findViewById(ViewIds.ll_login).performClick();
        idle(1);
        assertEquals(login.getString(com.example.commonutils.R.string.uid_error), login.usernameField.errorView.getText().toString());
        assertTrue(server.requestTypes.toString(), server.requestTypes.isEmpty());
    }

    @Test
    public void rememberMeKeepsTheUserIdForTheNextStart() {
        LoginActivity login = startToLogin();
        login.rememberCheckBox.setChecked(true);
        logIn(login, "RT1001", "pass@123");
        assertEquals("RT1001", startToLogin().usernameField.getText());
    }

    @Test
    public void otpBindsTheDeviceBeforeHome() throws Exception {
        LoginActivity login = startToLogin();
        login.usernameField.setText("RT1002");
        login.passwordField.setText("otp@123");
        login.findViewById(ViewIds.ll_login).performClick();
        OtpDialogFragment otp = null;
        for (long end = System.currentTimeMillis() + 20000; otp == null && System.currentTimeMillis() < end; sleep()) {
            otp = (OtpDialogFragment) login.getFragmentManager().findFragmentByTag("dialog");
        }
        assertNotNull(otp);
        otp.otpInput.setText(server.store.member("RT1002").getString("pendingOtp"));
        otp.acceptButton.performClick();
        Intent next = waitForStart(login);
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requestTypes.contains("VOTP"));
    }

    @Test
    public void forgotPasswordSendsThePasswordToTheMobile() throws Exception {
        LoginActivity login = startToLogin();
        login.findViewById(ViewIds.forgot_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgetPwd forgot = Robolectric.buildActivity(ForgetPwd.class, next).setup().get();
        forgot.mobileField.setText("9000000001");
        forgot.submitButton.performClick();
        String message = waitForDialogText("sent");
        assertTrue(message, message.contains("Your password has been sent"));
        assertTrue(server.store.member("RT1001").optBoolean("passwordSent"));
    }

    @Test
    public void logoutReturnsToTheLoginScreen() {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        home.onBackPressed();
        idle(0);
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitForStart(home);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requestTypes.contains("LOGOUT"));
    }
}
