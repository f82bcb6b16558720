package com.pelrelor.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

/**
 * What the settlement and add-money tests share: RT1001 logged in, a screen opened with its intent, taps past the
 * screens' double-tap guard, the info dialog's yes, and a view found by its text.
 */
public abstract class PaymentJobTest extends JobTest {
    /** Logs in as RT1001 and opens the screen with its intent, on top of the home screen. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        logIn(startToLogin(), "RT1001", "pass@123");
        T activity = Robolectric.buildActivity(screen, intent == null
                ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
        waitForIdle();
        return activity;
    }

    /** Lets the replies of the screen's requests arrive. */
    protected static void waitForIdle() {
        for (int i = 0; i < 20; i++) {
            sleep();
        }
    }

    protected static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** A tap, a second after the last one: the screens ignore a second tap within a second. */
    protected static void tap(View view) {
        idle(1);
        view.performClick();
        idle(0);
    }

    /** Yes on the info dialog showing. */
    protected static void confirm() {
        tap(latestDialog().findViewById(com.norvalia.ResourceIds.btDialogYes));
    }

    /** Taps the view showing this text, or its nearest clickable parent. */
    protected static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view shows " + text + " in " + texts(root), found);
        for (View at = found; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable()) {
                tap(at);
                return;
            }
        }
        tap(found);
    }

    protected JSONObject lastTransaction() throws Exception {
        JSONArray transactions = server.store.list("transactions");
        return transactions.getJSONObject(transactions.length() - 1);
    }
}
