package com.nornenix;

import android.location.Location;

import com.pelrelor.merchant.DailyRegistration_Activity;

import okhttp3.internal.platform.d;

// Location callback for DailyRegistration_Activity (built there with code 19): stores the fix as
// decimal strings in the shared fields that submitDailyRegistration sends as LAT and LNG, then
// calls d() on the helper after the first fix.
public final class LocationUpdateListener implements com.dmgdesignuk.locationutils.easylocationutility.c {
    public final Object target;
    public final int kind;

    public LocationUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void a(Location location) {
        DailyRegistration_Activity activity = (DailyRegistration_Activity) target;
        d.V = String.valueOf(location.getLatitude());
        d.W = String.valueOf(location.getLongitude());
        activity.locationHelper.d();
    }
}
