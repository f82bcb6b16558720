package com.google.firebase.heartbeatinfo;

import android.location.Location;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.commonutils.DrawableIds;
import com.norvalia.BasePage;
import com.norvalia.LoginService;

/**
 * App code, not part of Firebase: the login request's error listener, and the store of the
 * device location.
 */
public final class e implements Response.ErrorListener {
    // 0 login error, 24 location
    public final int kind;
    public final Object target;

    public e(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public e(Object loginService) {
        this.kind = 0;
        this.target = loginService;
    }

    /**
     * Keeps a new device location for the requests that send LA, LO and GA.
     */
    public static void s(Location location) {
        okhttp3.internal.platform.d.V = String.valueOf(location.getLatitude());
        okhttp3.internal.platform.d.W = String.valueOf(location.getLongitude());
        okhttp3.internal.platform.d.X_2 = String.valueOf(location.getAccuracy());
    }

    /**
     * Kind 0: the login request failed; the progress closes and the reason is shown on the login
     * screen.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        BasePage.dismissProgress();
        String message = BasePage.getErrorMessage(LoginService.hostActivity, "101", error);
        BasePage.showToastDialog(DrawableIds.error, LoginService.hostActivity, message);
    }
}
