// Stand-in for EasyLocationUtility (com.dmgdesignuk.locationutils.easylocationutility), which no registry here
// serves, on the platform's LocationManager: c() tells whether location can be had (permission granted and a
// provider on), a() starts location updates, b(callback) gives the callback the last known fix at once, if
// any, and each later fix, d() stops the updates.
package com.dmgdesignuk.locationutils.easylocationutility;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final long INTERVAL_MS = 10000L;

    private final Context context;
    private final LocationManager locationManager;
    private final List<c> callbacks = new ArrayList<>();
    private boolean updating;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            for (c callback : new ArrayList<>(callbacks)) {
                callback.a(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public b(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean permitted() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private List<String> providers() {
        List<String> enabled = new ArrayList<>();
        if (locationManager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    enabled.add(provider);
                }
            }
        }
        return enabled;
    }

    /** Whether a location can be had: a location permission is granted and a provider is on. */
    public boolean c() {
        return permitted() && !providers().isEmpty();
    }

    /** Starts location updates from every provider that is on. */
    @SuppressWarnings("MissingPermission")
    public void a() {
        if (updating || !permitted()) {
            return;
        }
        for (String provider : providers()) {
            locationManager.requestLocationUpdates(provider, INTERVAL_MS, 0f, listener, Looper.getMainLooper());
            updating = true;
        }
    }

    /** Gives the callback the last known fix now, if there is one, and each later fix until d(). */
    @SuppressWarnings("MissingPermission")
    public void b(c callback) {
        callbacks.add(callback);
        if (!permitted()) {
            return;
        }
        Location best = null;
        for (String provider : providers()) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            callback.a(best);
        }
    }

    /** Stops the updates and forgets the callbacks. */
    public void d() {
        callbacks.clear();
        if (updating && locationManager != null) {
            locationManager.removeUpdates(listener);
        }
        updating = false;
    }
}
