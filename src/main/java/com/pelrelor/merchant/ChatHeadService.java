/*
 * Service that adds a floating ImageView on top of other apps through the WindowManager when it is
 * created. DragTouchListener gets the layout params used for that view. The view is removed when
 * the service is destroyed.
 */
package com.pelrelor.merchant;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

public class ChatHeadService extends Service {

    public WindowManager windowManager;
    public ImageView headView;

    /**
     * Returning null means the service cannot be bound; it runs only when started.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        headView = new ImageView(this);

        // TYPE_PHONE places the view above other apps, and FLAG_NOT_FOCUSABLE leaves key input to
        // the windows underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        // With top-left gravity, x and y are pixel offsets from the top-left corner, so the head
        // starts at the left edge 100 pixels down.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 100;
        windowManager.addView(headView, params);

        // The listener receives the same params object that was added with the view.
        headView.setOnTouchListener(new DragTouchListener(this, params));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the overlay so it does not stay on screen after the service stops.
        if (headView != null) windowManager.removeView(headView);
    }
}
