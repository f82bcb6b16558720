package com.pelrelor.merchant;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.pelrelor.merchant.HomeJobTest.follow;
import static com.pelrelor.merchant.HomeJobTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The profile and settings jobs from the start: the profile tab, the read-only profile, editing the profile, the
 * settings list, and changing the password, the SMS PIN and the mobile number, each against the backend stand-in.
 */
public class ProfileJobTest extends JobTest {
    @Test
    public void profileTabAndMyProfileShowTheMember() {
        HomePage home = logIn(startToLogin(), "DT2001", "dist@123");
        tab(home, 3);
        String shown = texts(home.findViewById(ViewIds.container_frag));
        assertTrue(shown, shown.contains("2001 | DT2001 | Verma Distributors | KaranVerma"));
        assertTrue(shown, shown.contains("9000000003 | karan@dist.example | 1 Ring Road | Delhi | 50000.00 | 900.00"));
        MyProfile mine = Robolectric.buildActivity(MyProfile.class,
                new Intent(RuntimeEnvironment.getApplication(), MyProfile.class)).setup().get();
        assertEquals("Verma Distributors", mine.firmView.getText().toString());
        assertEquals("karan@dist.example", mine.emailView.getText().toString());
        idle(1);
        mine.profileButton.performClick();
        assertTrue(follow(mine) instanceof EditProfile);
    }

    @Test
    public void editProfileChangesTheMemberForTheNextLogin() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        tab(home, 3);
        home.findViewById(ViewIds.btn_myprofile).performClick();
        EditProfile edit = follow(home);
        assertEquals("Edit Profile", com.norvalia.BasePage.titleText.getText().toString());
        assertEquals("12 Market Road", edit.addressView.getText().toString());
        assertFalse(edit.addressView.isEnabled());
        assertTrue(edit.aadhaarView.isEnabled());
        edit.aadhaarView.setText("123412341234");
        edit.panView.setText("ABCDE1234F");
        edit.findViewById(ViewIds.btn_editpro).performClick();
        String shown = waitForDialogText("Updated");
        assertTrue(shown, shown.contains("Profile Updated Successfully"));
        assertEquals("123412341234", server.store.member("RT1001").getString("aadhaar"));
        assertEquals("ABCDE1234F", server.store.member("RT1001").getString("pan"));

        HomePage again = logIn(startToLogin(), "RT1001", "pass@123");
        tab(again, 3);
        shown = texts(again.findViewById(ViewIds.container_frag));
        assertTrue(shown, shown.contains("123412341234 | ABCDE1234F"));
    }

    private ChangePwd openChangePassword(HomePage home) {
        tab(home, 2);
        HomeJobTest.clickRow(home.findViewById(ViewIds.home_recycler_view_status), 2);
        settingList settings = follow(home);
        ListView rows = settings.reportList;
        assertEquals(2, rows.getCount());
        assertTrue(texts(rows.getAdapter().getView(1, null, rows)).contains("Change SMS PIN"));
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        return follow(settings);
    }

    @Test
    public void changePasswordFromSettingsWorksAtTheNextLogin() throws Exception {
        ChangePwd change = openChangePassword(logIn(startToLogin(), "RT1001", "pass@123"));
        change.newPwdInput.setText("new@456");
        change.btn.performClick();
        assertTrue(waitForDialogText("Please enter password").contains("Please enter password"));
        change.oldPwdInput.setText("wrong@1");
        change.newPwdInput.setText("new@456");
        change.btn.performClick();
        String shown = waitForDialogText("Old Password");
        assertTrue(shown, shown.contains("Please Enter Correct Old Password"));
        // a space is not allowed in the new password: nothing is changed
        change.oldPwdInput.setText("pass@123");
        change.newPwdInput.setText("new 456");
        change.btn.performClick();
        shown = waitForDialogText("Invalid password");
        assertTrue(shown, shown.contains("Invalid password"));
        assertEquals("pass@123", server.store.member("RT1001").getString("password"));
        change.newPwdInput.setText("new@456");
        change.oldPwdInput.setText("pass@123");
        change.btn.performClick();
        shown = waitForDialogText("Changed");
        assertTrue(shown, shown.contains("Password Changed Successfully"));
        assertEquals("new@456", server.store.member("RT1001").getString("password"));

        LoginActivity login = startToLogin();
        login.usernameField.setText("RT1001");
        login.passwordField.setText("pass@123");
        login.findViewById(ViewIds.ll_login).performClick();
        assertTrue(waitForDialogText("Invalid User ID or Password").contains("Invalid User ID or Password"));
        logIn(startToLogin(), "RT1001", "new@456");
    }

    @Test
    public void changeSmsPinIsCheckedAndUsedByLaterRequests() throws Exception {
        HomePage home = logIn(startToLogin(), "DT2001", "dist@123");
        tab(home, 2);
        HomeJobTest.clickRow(home.findViewById(ViewIds.home_recycler_view_status), 2);
        settingList settings = follow(home);
        ListView rows = settings.reportList;
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        ChangeSmspin change = follow(settings);
        android.widget.EditText oldPin = change.findViewById(ViewIds.oldsmspin);
        android.widget.EditText newPin = change.findViewById(ViewIds.newsmspin);
        oldPin.setText("1111");
        newPin.setText("2468");
        change.findViewById(ViewIds.btn_smspin).performClick();
        assertTrue(waitForDialogText("Old SMS Pin").contains("Please check your Old SMS Pin"));
        oldPin.setText("5678");
        newPin.setText("2468");
        change.findViewById(ViewIds.btn_smspin).performClick();
        String shown = waitForDialogText("Changed");
        assertTrue(shown, shown.contains("SMS Pin Changed Successfully"));
        assertEquals("2468", server.store.member("DT2001").getString("smsPin"));
        assertEquals("", oldPin.getText().toString());
        // the next request carries the new PIN, and the server knows the member by it
        HomeJobTest.refreshBalance(change);
        assertTrue(waitForDialogText("Balance").contains("Your Current Balance is 50000.00"));
    }

    @Test
    public void changeMobileNumberChecksTheOldNumber() throws Exception {
        logIn(startToLogin(), "RT1001", "pass@123");
        // no menu offers it: started as its code reads it
        ChangeMobNo change = Robolectric.buildActivity(ChangeMobNo.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeMobNo.class)).setup().get();
        change.oldMobileInput.setText("9000000099");
        change.newMobileInput.setText("9000000055");
        change.btn.performClick();
        String wrong = change.getString(com.example.commonutils.StringResourceIds.plsenteroldmobcorrect);
        assertTrue(waitForDialogText(wrong).contains(wrong));
        change.oldMobileInput.setText("9000000001");
        change.newMobileInput.setText("9000000003");
        change.btn.performClick();
        assertTrue(waitForDialogText("already registered").contains("Mobile Number is already registered"));
        change.newMobileInput.setText("9000000055");
        change.btn.performClick();
        String shown = waitForDialogText("Changed");
        assertTrue(shown, shown.contains("Mobile Number Changed Successfully"));
        assertEquals("9000000055", server.store.member("RT1001").getString("mobile"));
        assertEquals("9000000055", okhttp3.internal.platform.d.e_2);
    }
}
