/*
 * Activity that asks for fine and coarse location access when it is created. Once
 * BasePage.hasPermissions reports them held, it starts location updates through the AppController.
 */
package com.norvalia;

import android.Manifest;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class LocationPermissionActivity extends AppCompatActivity {
    public String[] permissions;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.support.v4.media.session.a.e(this);
        permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // Passes request code 11, though the result callback below does not check it.
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 11);
        } else {
            // The instanceof check skips the call when the application object is not an
            // AppController.
            if (getApplicationContext() instanceof AppController) {
                ((AppController) getApplicationContext()).startLocationUpdates();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Re-checks the stored field rather than grantResults; the parameter of the same name
        // shadows it. On denial nothing further happens.
        if (BasePage.hasPermissions(this, this.permissions)) {
            if (getApplicationContext() instanceof AppController) {
                ((AppController) getApplicationContext()).startLocationUpdates();
            }
        }
    }
}
