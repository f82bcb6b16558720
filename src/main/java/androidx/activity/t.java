package androidx.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * App code that the obfuscator merged into a class of the activity library's package (it is not
 * part of androidx.activity): the escaping of a request payload into the text sent inside the SOAP
 * envelope, and the API 33 calls the gateway SDK makes (flag objects of 0, the typed extra).
 */
public final class t {

    private t() {
    }

    /** The payload as XML text: &, < and > escaped, so it can sit inside an element. */
    public static String p(String payload) {
        return payload.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** PackageManager.ApplicationInfoFlags of 0 (API 33). */
    public static PackageManager.ApplicationInfoFlags c() {
        return PackageManager.ApplicationInfoFlags.of(0);
    }

    /** PackageManager.PackageInfoFlags of 0 (API 33). */
    public static PackageManager.PackageInfoFlags d() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    /** PackageManager.ResolveInfoFlags of 0 (API 33). */
    public static PackageManager.ResolveInfoFlags e() {
        return PackageManager.ResolveInfoFlags.of(0);
    }

    /** The Aadhaar XML file's Uri the result carries (typed lookup of API 33). */
    public static Object u(Intent data) {
        return data.getParcelableExtra("aadhaar_xml", Uri.class);
    }
}
