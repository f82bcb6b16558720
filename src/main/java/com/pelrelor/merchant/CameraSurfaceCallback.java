/*
 * Ties the camera source of ScanQRBarcodeActivity to the life of its preview surface: the camera
 * starts when the surface is created and stops when it is destroyed. Starting needs the camera
 * permission. Without it, the permission is requested instead and the camera is not started in
 * that call.
 */
package com.pelrelor.merchant;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final ScanQRBarcodeActivity scanActivity;

    public CameraSurfaceCallback(ScanQRBarcodeActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        try {
            if (ContextCompat.checkSelfPermission(scanActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // The preview is drawn on the surface view's holder, so the surface must exist
                // before this call.
                scanActivity.cameraSource.start(scanActivity.surfaceView.getHolder());
            } else {
                // Request code 201 identifies this request when its result reaches the activity's
                // permission result callback.
                ActivityCompat.requestPermissions(scanActivity, new String[]{Manifest.permission.CAMERA}, 201);
            }
        } catch (IOException ie) {
            // A start failure is only printed, and the camera stays stopped.
            ie.printStackTrace();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        scanActivity.cameraSource.stop();
    }
}
