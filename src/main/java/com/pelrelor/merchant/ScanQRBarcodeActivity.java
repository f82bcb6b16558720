package com.pelrelor.merchant;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

/**
 * Scan-and-pay screen: reads a UPI QR code with the camera (or takes the UPI ID typed in), can
 * verify the UPI ID, and pays the entered amount to it after a confirm dialog.
 */
public class ScanQRBarcodeActivity extends BaseActivity {

    /** Request code of the camera permission asked for by CameraSurfaceCallback. */
    public static int DEFAULT_FLAG = 201;

    public SurfaceView surfaceView;
    public CameraSource cameraSource;
    public BarcodeDetector barcodeDetector;
    public TextView barcodeValueView;
    public TextView verifyText;
    public View scanDataLayout;
    public View scanTextLayout;
    public EditText upiField;
    public EditText nameField;
    public EditText receiverNameField;
    public EditText amountField;
    public EditText senderMobileField;
    public EditText senderNameField;
    public AlertDialog.Builder dialogBuilder;
    public String barcodeText = "";
    public String scanStatus = "";
    public double gpsValue;
    public boolean clickable = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.scan_qrbarcocde);

        surfaceView = findViewById(ViewIds.surfaceView);
        barcodeValueView = findViewById(ViewIds.txtBarcodeValue);
        scanDataLayout = findViewById(ViewIds.layout_scandata);
        scanTextLayout = findViewById(ViewIds.layout_scantext);
        upiField = findViewById(ViewIds.et_upi);
        nameField = findViewById(ViewIds.et_name);
        // The name the server returns for a verified UPI ID goes into the same name field.
        receiverNameField = nameField;
        amountField = findViewById(ViewIds.et_amount);
        senderMobileField = findViewById(ViewIds.sender_mobile);
        senderNameField = findViewById(ViewIds.sender_name);
        verifyText = findViewById(ViewIds.tv_verify);
        dialogBuilder = new AlertDialog.Builder(this);

        findViewById(ViewIds.scanviewback).setOnClickListener(new ScanQrClickListener(this, 0));
        findViewById(ViewIds.barcodeBtn).setOnClickListener(new ScanQrClickListener(this, 1));
        findViewById(ViewIds.btnupi).setOnClickListener(new ScanQrClickListener(this, 2));
        verifyText.setOnClickListener(new ScanQrClickListener(this, 3));
        findViewById(ViewIds.btnupipayment).setOnClickListener(new ScanQrClickListener(this, 4));

        barcodeDetector = new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build();
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();
        surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));
        barcodeDetector.setProcessor(new BarcodeDetectorProcessor(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == DEFAULT_FLAG
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
        }
    }
}
