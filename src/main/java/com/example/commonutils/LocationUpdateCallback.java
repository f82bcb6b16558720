package com.example.commonutils;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/** Location callback — reports the first location, then each one at least 100 m from the last reported one. */
public final class LocationUpdateCallback extends LocationCallback {
    public final LocationTracker tracker;

    public LocationUpdateCallback(LocationTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Only the latest location in the batch is looked at. Earlier points in the same result are
     * ignored.
     */
    @Override
    public final void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location != null) {
            LocationTracker tracker = this.tracker;
            Location lastLocation = tracker.lastLocation;
            // With no stored location yet, this one becomes the starting point. 100.0F is in
            // metres, as Location.distanceTo returns.
            if (lastLocation == null || location.distanceTo(lastLocation) >= 100.0F) {
                // The stored location is updated only on a report. Drift is therefore measured
                // from the last reported point: three 40 m steps report on the third.
                tracker.lastLocation = location;
                com.google.firebase.heartbeatinfo.e.s(location);
            }
        }
    }
}
