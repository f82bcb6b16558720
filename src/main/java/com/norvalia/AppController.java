package com.norvalia;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.androidnetworking.AndroidNetworking;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.LocationTracker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

/**
 * Application subclass; onCreate stores itself in the static instance, so getInstance returns null
 * before onCreate has run.
 */
public class AppController extends Application {
    public static AppController instance;
    public com.android.volley.o requestQueue;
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
        // The Handler is created and discarded; nothing keeps a reference to it.
        new Handler(AppController.getInstance().getMainLooper());
        io.fabric.sdk.android.c.e(this, new Crashlytics());
        // Networking is initialised before location updates start, so anything triggered by the
        // first location fix can already use it.
        AndroidNetworking.initialize(getApplicationContext());
        startLocationUpdates();

    }

    /**
     * Safe to call repeatedly: the tracker is built once and reused, but every call that passes
     * the permission check registers the callback for updates again.
     */
    public final void startLocationUpdates() {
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
            // Priority 100 is high accuracy; the success listener gets the one-off current
            // location.
            client.getCurrentLocation(100, null).addOnSuccessListener(new androidx.core.view.inputmethod.a(tracker, 12));
            // Repeats every 600000 ms (10 minutes), and only after moving at least 100 metres;
            // callbacks arrive on the main looper.
            client.requestLocationUpdates(new LocationRequest.Builder(100, 600000L).setMinUpdateDistanceMeters(100.0F)
                    .build(), tracker.locationCallback, Looper.getMainLooper());
        }
    }

    /**
     * Builds the queue lazily on first use; later calls return the same instance.
     */
    public final com.android.volley.o getRequestQueue() {
        if (requestQueue == null) {
            Context context = getApplicationContext();
            com.cashfree.pg.api.a provider1 = new com.cashfree.pg.api.a(new com.google.firebase.heartbeatinfo.e(27));
            Context appContext = context.getApplicationContext();
            com.cashfree.pg.api.a provider2 = new com.cashfree.pg.api.a(appContext, 17);
            com.android.volley.o queue = new com.android.volley.o(new com.android.volley.toolbox.d(provider2), provider1);
            // stop any running dispatchers, then start the cache dispatcher and the network dispatchers
            com.android.volley.c cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.e = true;
                cacheDispatcher.interrupt();
            }
            for (com.android.volley.g dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.e = true;
                    dispatcher.interrupt();
                }
            }
            (queue.i = new com.android.volley.c(queue.c, queue.d, queue.e, queue.g)).start();
            for (int index = 0; index < queue.h.length; index++) {
                com.android.volley.g dispatcher = new com.android.volley.g(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = dispatcher;
                dispatcher.start();
            }
            requestQueue = queue;
        }
        return requestQueue;
    }

    /**
     * An empty or null tag falls back to "AppController", so cancel-by-tag on that name hits every
     * untagged request.
     */
    public final void addToRequestQueue(com.android.volley.toolbox.g request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? "AppController" : tag);
        com.android.volley.o queue = getRequestQueue();
        request.setRequestQueue(queue);
        // The request is registered in the current set under its lock before it is sequenced and
        // dispatched.
        synchronized (queue.b) {
            queue.b.add(request);
        }
        // Sequence numbers rise with each add and give the order among equal-priority requests.
        request.setSequence(queue.a.incrementAndGet());
        request.addMarker("add-to-queue");
        queue.b();
        // requests that skip the cache go straight to the network queue
        if (!request.shouldCache()) {
            queue.d.add(request);
            return;
        }
        queue.c.add(request);
    }
}
