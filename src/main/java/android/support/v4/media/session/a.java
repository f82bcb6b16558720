package android.support.v4.media.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import okhttp3.internal.platform.d;

/**
 * App code that the obfuscator merged into a class of the media-session package (it is not part of
 * the support media library): the base of the Cashfree payment-mode views (A expands the view, y
 * tells whether it is expanded) and of the Fabric activity tracker (empty activity callbacks),
 * and a few static helpers.
 */
public abstract class a implements Application.ActivityLifecycleCallbacks {

    /** Expands the view. */
    public void A() {
    }

    /** Whether the view is expanded. */
    public boolean y() {
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** Logs a reply: its code and text, under the request's tag. */
    public static void a(String code, String reply, String tag) {
        Log.d(tag, code + "  " + reply);
    }

    /** Appends the member's SMS PIN (trimmed), then text. */
    public static void b(StringBuilder builder, String text) {
        builder.append(d.h.trim());
        builder.append(text);
    }

    /**
     * Called by each screen once its content is set. Nothing in the code tells what it did to the
     * screen, so it leaves the screen as it is.
     */
    public static void e(Activity activity) {
    }

    /** The preferences of the messaging service (its proxy-notification flags). */
    public static SharedPreferences p(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
