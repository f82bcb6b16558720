package com.pelrelor.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the backend stand-in and points the app at it, launches the
 * manifest's launcher activity under Robolectric, lets the main looper run, and prints the resumed
 * activity's name and the texts its screen shows.
 */
@RunWith(AppRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        backend.Backend server = backend.Backend.start(0, new java.io.File("stubs/backend/store.json"));
        System.setProperty("backend.url", server.url());
        System.out.println("Backend stand-in at " + server.url());
        AppRunner.startProviders();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            System.out.println("No launcher activity is in the build yet.");
            return;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Activity resumed = controller.get();
        Intent next;
        while ((next = shadowOf(resumed).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("Asked the system for: " + next);
                continue;
            }
            resumed = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        }
        System.out.println("Resumed activity: " + resumed.getClass().getName());
        print(resumed.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
