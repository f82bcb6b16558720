package com.norvalia.permissionmadeeasy.intefaces;

import java.util.ArrayList;

/**
 * Told which of the asked-for permissions are granted.
 */
public interface PermissionCallback {
    void onPermissionsGranted(ArrayList permissions);
}
