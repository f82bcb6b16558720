/*
 * Saves login and device-token values in a private SharedPreferences file, with each method taking
 * a fresh editor and applying a single change.
 */
package com.norvalia.HelperLib;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

public class SessionManage extends AppCompatActivity {

    public static final String IS_SEND_TOKEN_KEY = kotlin.jvm.a.a_4 + "_isSendToken";
    public static final String TOKEN_STATUS_KEY = kotlin.jvm.a.a_4 + "_TokenStatus";
    public static final String TOKEN_KEY = kotlin.jvm.a.a_4 + "_TokenKey";
    public static final String CUSTOMER_NUMBER_KEY = kotlin.jvm.a.a_4 + "_CustomerNumber";
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public SessionManage(Context context) {
        // IS_SEND_TOKEN_KEY also names the preferences file; mode 0 is MODE_PRIVATE.
        preferences = context.getSharedPreferences(IS_SEND_TOKEN_KEY, 0);
    }
    /**
     * Leaves preferences null, so every save method needs an instance built with a Context.
     */
    public SessionManage() {
    }
    public final void saveString(String key, String value) {
        editor = preferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes them to disk later, without
        // reporting failure.
        editor.apply();
    }

    public final void saveTokenKey(String tk) {
        editor = preferences.edit();
        editor.putString(TOKEN_KEY, tk);
        editor.apply();
    }
    /**
     * Stores whether the device token is registered with the server.
     */
    public final void createTokenUpdateSession(boolean status) {
        editor = preferences.edit();
        editor.putBoolean(TOKEN_STATUS_KEY, status);
        editor.apply();
    }

    public final void saveCurrentLog(String uid) {
        // This key is used as a plain literal, without the prefix the constant keys share.
        String PREF_KEY_CURRENT_LOG  = "PREF_KEY_CURRENT_LOG";
        editor = preferences.edit();
        editor.putString(PREF_KEY_CURRENT_LOG, uid);
        editor.apply();
    }
}
