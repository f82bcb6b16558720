/*
 * Reads the default display's size in pixels once, in a static initializer run when the class is
 * first used, through the AppController application instance. Errors from the window service are
 * printed and reported to Crashlytics. screenFlag keeps its default of 0 in this code.
 */
package com.pelrelor.merchant;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.norvalia.AppController;
import com.crashlytics.android.Crashlytics;

public abstract class ScreenInfo {

    public static int screenFlag;

    // Reads the display size once when the class is loaded
    static {
        Point size = new Point();
        float density = AppController.getInstance().getResources().getDisplayMetrics().density;
        try {
            WindowManager windowManager = (WindowManager) AppController.getInstance().getSystemService(Context.WINDOW_SERVICE);
            // The null checks leave the size at 0 by 0 when the window service or the display is
            // missing.
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getSize(size);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }
}
