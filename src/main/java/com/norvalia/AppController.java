/*
 * Application subclass that, when the process starts, publishes itself in a static field, sets up
 * crash reporting and the AndroidNetworking library, and then tries to start periodic location
 * updates. It also owns one lazily built Volley RequestQueue that callers reach through
 * addToRequestQueue. getInstance only returns a value after onCreate has run; before that the
 * static field is still null.
 */
package com.norvalia;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.LocationTracker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

public class AppController extends Application {
    /**
     * Written once in onCreate. It is static so helpers can reach the application without a
     * Context.
     */
    public static AppController instance;
    public RequestQueue requestQueue;
    public LocationTracker locationHelper = null;

    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        new Handler(AppController.getInstance().getMainLooper());
        io.fabric.sdk.android.c.e(this, new Crashlytics());
        AndroidNetworking.initialize(getApplicationContext());
        startLocationUpdates();

    }

    public final void startLocationUpdates() {
        // The tracker is built once and kept, so a later call reuses the same tracker and its
        // callback, such as the one LocationPermissionActivity makes after a grant.
        if (locationHelper == null) {
            locationHelper = new LocationTracker(getApplicationContext(),
                    new com.google.firebase.heartbeatinfo.e(24));
        }
        LocationTracker tracker = locationHelper;
        Context trackerContext = tracker.context;
        // updates only start once either location permission is granted
        if (ContextCompat.checkSelfPermission(trackerContext, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(trackerContext, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            FusedLocationProviderClient client = tracker.fusedLocationClient;
            // Priority 100 is high accuracy. The one-off current location goes to the success
            // listener, and no cancellation token is passed.
            client.getCurrentLocation(100, null).addOnSuccessListener(new androidx.core.view.inputmethod.a(tracker, 12));
            // Asks for high-accuracy updates every 600000 ms (10 minutes), delivered only after
            // the device has moved at least 100 m, with callbacks run on the main thread.
            client.requestLocationUpdates(new LocationRequest.Builder(100, 600000L).setMinUpdateDistanceMeters(100.0F)
                    .build(), tracker.locationCallback, Looper.getMainLooper());
        }
    }

    public final RequestQueue getRequestQueue() {
        // Built on first use with the application context, so the queue never holds on to an
        // activity; later calls return the same queue.
        if (requestQueue == null) {
            // the queue starts its cache dispatcher and network dispatchers itself; each request
            // goes where the setting backend.url sends the backend's hosts
            requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(AndroidNetworking::target));
        }
        return requestQueue;
    }

    public final void addToRequestQueue(StringRequest request, String tag) {
        // A null or empty tag becomes "AppController", so tag "" is stored as "AppController" and
        // every request carries a tag that cancelAll can match.
        request.setTag(TextUtils.isEmpty(tag) ? "AppController" : tag);
        // Sequence numbers rise with each add and give the order among equal-priority requests;
        // requests that skip the cache go straight to the network queue.
        getRequestQueue().add(request);
    }
}
