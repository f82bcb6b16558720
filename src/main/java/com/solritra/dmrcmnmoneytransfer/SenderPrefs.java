/*
 * Stores a sender's details in SharedPreferences under fixed keys. The keys are built once when
 * the class loads, each by passing kotlin.jvm.a.a_4 and its own suffix to
 * androidx.browser.trusted.a.p. saveSenderDetails writes all eight values in a single apply.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.content.SharedPreferences;

public final class SenderPrefs {

    public static final String isSendTokenKey = androidx.browser.trusted.a.p(new StringBuilder(), kotlin.jvm.a.a_4, "_isSendToken");
    public static final String senderNoKey = androidx.browser.trusted.a.p(new StringBuilder(), kotlin.jvm.a.a_4, "_Sender_No_KEY");
    public static final String senderMobileKey = androidx.browser.trusted.a.p(new StringBuilder(), kotlin.jvm.a.a_4, "_Sender_Mob_No_KEY");
    public static final String senderNameKey = androidx.browser.trusted.a.p(new StringBuilder(), kotlin.jvm.a.a_4, "_Sender_Name_KEY");
    public static final String senderLimitKey = androidx.browser.trusted.a.p(new StringBuilder(), kotlin.jvm.a.a_4, "_Sender_Limit_KEY");
    public static final String verifyChargeKey = androidx.browser.trusted.a.p(new StringBuilder(), kotlin.jvm.a.a_4, "_Verify_Charge_KEY");
    public static final String impsStatusKey = androidx.browser.trusted.a.p(new StringBuilder(), kotlin.jvm.a.a_4, "_IMPS_Status_KEY");
    public static final String neftStatusKey = androidx.browser.trusted.a.p(new StringBuilder(), kotlin.jvm.a.a_4, "_NEFT_Status_KEY");
    public static final String locationEnableKey = androidx.browser.trusted.a.p(new StringBuilder(), kotlin.jvm.a.a_4, "_LOCATION_Enable_KEY");

    public final SharedPreferences preferences;
    /**
     * Holds the editor from the latest saveSenderDetails call; it stays null until the first call.
     */
    public SharedPreferences.Editor editor;

    public SenderPrefs(DMRCMNBasePage page) {
        // The preferences file is named by isSendTokenKey and opened with mode 0,
        // Context.MODE_PRIVATE.
        this.preferences = page.getSharedPreferences(isSendTokenKey, 0);
    }

    public final void saveSenderDetails(int senderNo, String mobile, String senderName, String sendLimit, String verifyCharge,
                      int impsStatus, int neftStatus, int locationEnable) {
        editor = preferences.edit();
        editor.putInt(senderNoKey, senderNo);
        editor.putString(senderMobileKey, mobile);
        editor.putString(senderNameKey, senderName);
        editor.putString(senderLimitKey, sendLimit);
        editor.putString(verifyChargeKey, verifyCharge);
        editor.putInt(impsStatusKey, impsStatus);
        editor.putInt(neftStatusKey, neftStatus);
        editor.putInt(locationEnableKey, locationEnable);
        // The puts are only queued on the editor until this line; apply updates the in-memory
        // preferences at once and writes to disk in the background.
        editor.apply();
    }
}
