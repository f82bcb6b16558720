package com.norvalia.permissionmadeeasy.helper;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for the builder's permissions. Those already granted are passed straight to the callback;
 * the rest are requested from the activity with the builder's request code, after the rationale
 * when the user refused them before.
 */
public class PermissionRequest {
    public final PermissionRequestBuilder builder;

    public PermissionRequest(PermissionRequestBuilder builder) {
        this.builder = builder;
    }

    public void request() {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : builder.permissionType.permissions) {
            if (ContextCompat.checkSelfPermission(builder.context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (builder.callback != null) {
                builder.callback.onPermissionsGranted(granted);
            }
            return;
        }
        String[] toAsk = missing.toArray(new String[0]);
        boolean explain = false;
        for (String permission : toAsk) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(builder.activity, permission);
        }
        if (explain && builder.rationale != null) {
            new AlertDialog.Builder(builder.activity)
                    .setMessage(builder.rationale)
                    .setPositiveButton(android.R.string.ok,
                            (dialog, which) -> ActivityCompat.requestPermissions(builder.activity, toAsk, builder.requestCode))
                    .show();
        } else {
            ActivityCompat.requestPermissions(builder.activity, toAsk, builder.requestCode);
        }
    }
}
