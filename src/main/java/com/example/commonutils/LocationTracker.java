/*
 * Bundles a context, a fused location client obtained from that context and the heartbeatLogger
 * passed in, together with a LocationUpdateCallback bound to this tracker. That callback reads and
 * replaces lastLocation: it keeps the first fix and after that only a fix at least 100 m from the
 * stored one.
 */
package com.example.commonutils;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

/**
 * Holds the fused location client and the callback that reports movements of 100 m or more.
 */
public final class LocationTracker {
    public final Context context;
    public final FusedLocationProviderClient fusedLocationClient;
    public final LocationUpdateCallback locationCallback = new LocationUpdateCallback(this);
    public final com.google.firebase.heartbeatinfo.e heartbeatLogger;
    /**
     * Null until the callback stores its first fix.
     */
    public Location lastLocation;

    public LocationTracker(Context context, com.google.firebase.heartbeatinfo.e heartbeatLogger) {
        this.context = context;
        this.heartbeatLogger = heartbeatLogger;
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }
}
