package com.norvalia.permissionmadeeasy.helper;

import android.app.Activity;
import android.content.Context;

import com.norvalia.permissionmadeeasy.enums.PermissionType;
import com.norvalia.permissionmadeeasy.intefaces.PermissionCallback;

/**
 * Collects what a runtime permission request needs; build() gives the request to send.
 */
public class PermissionRequestBuilder {
    public Activity activity;
    public Context context;
    public int requestCode;
    public PermissionCallback callback;
    // shown to the user when the permissions were refused before
    public String rationale;
    public PermissionType permissionType;

    public void setPermission(PermissionType permissionType) {
        this.permissionType = permissionType;
    }

    public PermissionRequest build() {
        return new PermissionRequest(this);
    }
}
