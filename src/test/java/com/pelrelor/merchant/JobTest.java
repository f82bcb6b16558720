package com.pelrelor.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in started on a free port with the seed store and the app pointed at
 * it, the way from the launcher to the login screen and on to the home screen, and waiting for the app's replies.
 */
@RunWith(AppRunner.class)
public abstract class JobTest {
    protected backend.Backend server;

    @Before
    public void startBackend() throws Exception {
        forgetEarlierTests();
        server = backend.Backend.start(0, new File("stubs/backend/store.json"));
        System.setProperty("backend.url", server.url());
        AppRunner.startProviders();
    }

    /**
     * The app's static state outlives a test in the same sandbox, as it would not outlive a new process: the
     * one-tap-a-second guard's last tap (the clock starts again with each test), the local broadcasts of the earlier
     * tests' screens, and the balance and news observers of their home screens.
     */
    private static void forgetEarlierTests() throws Exception {
        java.lang.reflect.Field last = okhttp3.internal.platform.l.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        for (androidx.lifecycle.LiveData<?> data : new androidx.lifecycle.LiveData<?>[]{HomePage.balanceLiveData, BaseActivity.tokenLiveData}) {
            java.lang.reflect.Field field = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
            field.setAccessible(true);
            java.util.List<androidx.lifecycle.Observer> observers = new java.util.ArrayList<>();
            for (Object entry : (Iterable<?>) field.get(data)) {
                observers.add((androidx.lifecycle.Observer) ((java.util.Map.Entry<?, ?>) entry).getKey());
            }
            for (androidx.lifecycle.Observer observer : observers) {
                ((androidx.lifecycle.LiveData) data).removeObserver(observer);
            }
        }
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected HomePage logIn(LoginActivity login, String userId, String password) {
        login.usernameField.setText(userId);
        login.passwordField.setText(password);
        login.findViewById(ViewIds.ll_login).performClick();
        Intent next = waitForStart(login);
        assertNotNull("no screen after login", next);
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        HomePage home = Robolectric.buildActivity(HomePage.class, next).setup().get();
        idle(3);
        // the home screen's start: the service and state lists arrive and are kept
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && !server.requestTypes.containsAll(java.util.List.of("GSL", "GSTL")); sleep()) {
        }
        for (int i = 0; i < 10; i++) {
            sleep();
        }
        return home;
    }

    /** RT1001 logs in and taps the aepsn tile: the hand-off's intent to NPHomePage. */
    protected Intent handOff() {
        return handOff("RT1001", "pass@123");
    }

    /** The member logs in and taps the aepsn tile: the hand-off's intent to NPHomePage. */
    protected Intent handOff(String userId, String password) {
        HomePage home = logIn(startToLogin(), userId, password);
        AepsJobTest.tapTile(home, com.example.commonutils.StringResourceIds.aepsn);
        Intent next = waitForStart(home);
        assertEquals(com.nornenix.NPHomePage.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * NPHomePage started with the hand-off's intent, its menu as the server's rights (NPWAGAM) build it, then the tile
     * of the menu with this title: the screen it starts.
     */
    protected static Intent menuTile(Intent handOff, String title) {
        com.nornenix.NPHomePage np = Robolectric.buildActivity(com.nornenix.NPHomePage.class, handOff).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = np.findViewById(com.nornenix.ViewIdResources.other_recycler_view);
        for (long end = System.currentTimeMillis() + 10000; grid.getAdapter() == null && System.currentTimeMillis() < end; ) {
            sleep();
        }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).startsWith(title + " |")) {
                grid.getChildAt(i).performClick();
                Intent next = waitForStart(np);
                assertNotNull("the " + title + " tile opened nothing", next);
                return next;
            }
        }
        throw new AssertionError("no tile " + title + " in " + texts(grid));
    }

    protected static LoginActivity startToLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(3);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    protected static Intent waitForStart(Activity activity) {
        return waitForStart(activity, 20000);
    }

    protected static Intent waitForStart(Activity activity, long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() <= end; sleep()) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    protected static String waitForDialogText(String part) {
        String shown = "";
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !shown.contains(part); sleep()) {
            Dialog dialog = latestDialog();
            shown = dialog == null || dialog.getWindow() == null ? "" : texts(dialog.getWindow().getDecorView());
        }
        return shown;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the main looper run while the app's requests go to the backend on their threads. */
    protected static void sleep() {
        idle(0);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The shown TextView whose text is this one (spaces around it aside), from the view down; or null. */
    protected static android.widget.TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().trim().equals(text)) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
