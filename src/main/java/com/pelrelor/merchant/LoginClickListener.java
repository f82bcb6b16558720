/*
 * Click handler for LoginActivity, where action picks the button: the privacy policy in the
 * in-screen WebView, login, the forgot-password screen, or BaseActivity.baseUrl in an external
 * viewer. The login branch checks the fields in a fixed order and stops at the first failure,
 * showing an error on that field. If all checks pass, it saves or clears remembered credentials
 * and then either shows the biometric prompt or calls doLogin.
 */
package com.pelrelor.merchant;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;

import com.example.commonutils.AnimResources;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.action = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The page opens only when l.l() returns true. JavaScript and plugins are enabled
                // before loadUrl, so the page loads with both on.
                if (okhttp3.internal.platform.l.l()) {
                    this.activity.webView.setVisibility(0);
                    this.activity.webView.getSettings().setJavaScriptEnabled(true);
                    this.activity.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    this.activity.webView.loadUrl("https://merchant-portal.example/Web/PrivacyPolicy.aspx");
                }
                break;
            case 1:
                if (this.activity.usernameField.getText().toString().isEmpty()) {
                    this.activity.usernameField.setError(this.activity.getResources().getString(com.example.commonutils.R.string.plsenteruseid));
                    this.activity.usernameField.requestFocus();
                } else if (this.activity.passwordField.getText().toString().isEmpty()) {
                    this.activity.passwordField.setError(this.activity.getResources().getString(com.example.commonutils.R.string.plsenterpassword));
                    this.activity.passwordField.requestFocus();
                } else {
                    // Always true here, because an empty password was already reported above. Any
                    // character of unsafeChars found anywhere in the password stops the login with
                    // pwd_errormsg.
                    if (!this.activity.passwordField.getText().toString().isEmpty()) {
                        for (char c : this.activity.unsafeChars) {
                            if (this.activity.passwordField.getText().toString().contains(Character.toString(c))) {
                                this.activity.passwordField.setError(this.activity.getResources().getString(com.example.commonutils.R.string.pwd_errormsg));
                                this.activity.passwordField.requestFocus();
                                return;
                            }
                        }
                    }
                    if (!this.activity.usernameField.getText().toString().isEmpty()) {
                        Boolean hasInvalidChar = Boolean.FALSE;
                        // The loop checks every character and never stops early. Any character
                        // that is not a Unicode letter or digit sets the flag, so "agent01" passes
                        // but "agent_01" and "agent 01" are rejected.
                        for (int i = 0; i < this.activity.usernameField.getText().toString().length(); i++) {
                            if (!Character.isLetterOrDigit(this.activity.usernameField.getText().toString().charAt(i))) {
                                hasInvalidChar = Boolean.TRUE;
                            }
                        }
                        if (hasInvalidChar) {
                            this.activity.usernameField.setError(this.activity.getResources().getString(com.example.commonutils.R.string.uid_error));
                            this.activity.usernameField.requestFocus();
                            return;
                        }
                    }
                    // With the box checked, clearTable runs on UserInfo and then one row holding
                    // UserID and Password is inserted through a newly opened writable database,
                    // which is closed afterwards. Unchecked, only clearTable runs.
                    if (this.activity.rememberCheckBox.isChecked()) {
                        LoginActivity loginActivity = this.activity;
                        loginActivity.dbHelper.clearTable("UserInfo");
                        String userName = loginActivity.usernameField.getText().toString();
                        String userPassword = loginActivity.passwordField.getText().toString();
                        loginActivity.dbHelper.database = loginActivity.dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("UserID", userName);
                        values.put("Password", userPassword);
                        loginActivity.dbHelper.database.insert("UserInfo", null, values);
                        loginActivity.dbHelper.database.close();
                    } else {
                        LoginActivity loginActivity2 = this.activity;
                        loginActivity2.dbHelper.clearTable("UserInfo");
                    }
                    // These are assigned only after every check has passed, so they always hold
                    // validated field text when the branch below runs.
                    this.activity.userId = this.activity.usernameField.getText().toString();
                    this.activity.password = this.activity.passwordField.getText().toString();
                    // The biometric prompt is shown, with true, only when authentication was
                    // requested and enrollment has not yet been prompted; otherwise login goes
                    // straight to doLogin.
                    if (!this.activity.enrollmentPrompted && this.activity.authenticateRequested) {
                        this.activity.showBiometricPrompt(true);
                    } else {
                        this.activity.doLogin();
                    }
                }
                break;
            case 2:
                // Request code 1 lets LoginActivity identify the ForgetPwd result, and the
                // transition slides the new screen in from the right.
                this.activity.startActivityForResult(new Intent(this.activity, ForgetPwd.class), 1);
                this.activity.overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                break;
            default:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(BaseActivity.baseUrl)));
                break;
        }
    }
}
