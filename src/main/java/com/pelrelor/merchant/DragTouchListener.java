/*
 * Lets the user drag ChatHeadService's floating head view. On press it records the window position
 * and the raw touch point. On each move it sets the position to the start plus the finger's travel
 * and sends the new layout params to the window manager.
 */
package com.pelrelor.merchant;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class DragTouchListener
        implements View.OnTouchListener {

    public final ChatHeadService service;
    public final WindowManager.LayoutParams params;
    public int initialX;
    public int initialY;
    public float initialTouchX;
    public float initialTouchY;

    public DragTouchListener(ChatHeadService chatHeadService, WindowManager.LayoutParams layoutParams) {
        service = chatHeadService;
        params = layoutParams;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. All three are consumed,
            // and any other action returns false.
            case 0:
                this.initialX = this.params.x;
                this.initialY = this.params.y;
                this.initialTouchX = motionEvent.getRawX();
                this.initialTouchY = motionEvent.getRawY();
                return true;
            case 1:
                return true;
            case 2:
                // Raw coordinates are screen-based, so the offset is not thrown off by the view
                // moving under the finger. For example, a start x of 100 with the touch going from
                // 300 to 350 gives x 150.
                this.params.x = this.initialX + ((int) (motionEvent.getRawX() - this.initialTouchX));
                this.params.y = this.initialY + ((int) (motionEvent.getRawY() - this.initialTouchY));
                ChatHeadService chatHeadService = this.service;
                WindowManager windowManager = chatHeadService.windowManager;
                windowManager.updateViewLayout(chatHeadService.headView, this.params);
                return true;
        }
        return false;
    }
}
