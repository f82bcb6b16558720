package com.norvalia.permissionmadeeasy.enums;

import android.Manifest;

/**
 * A group of runtime permissions asked for together.
 */
public enum PermissionType {
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    public final String[] permissions;

    PermissionType(String... permissions) {
        this.permissions = permissions;
    }
}
