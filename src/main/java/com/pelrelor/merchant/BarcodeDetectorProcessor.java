/*
 * Receives barcode batches from a Play Services vision detector and passes each non-empty batch to
 * the scanning activity, where a BarcodeResultRunnable fills in the payment form.
 */
package com.pelrelor.merchant;

import android.util.SparseArray;
import android.widget.Toast;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeDetectorProcessor implements Detector.Processor<Barcode> {

    public final ScanQRBarcodeActivity activity;

    public BarcodeDetectorProcessor(ScanQRBarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void release() {
        // Called when the detector releases this processor; it only shows a short notice.
        Toast.makeText(this.activity.getApplicationContext(), "To prevent memory leaks barcode scanner has been stopped", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void receiveDetections(Detector.Detections<Barcode> detections) {

        SparseArray<Barcode> barcodes = detections.getDetectedItems();
        // Empty batches are dropped, so the runnable can always read index 0.
        if (barcodes.size() != 0) {
            // Posting through a view runs the update on the main thread, the only thread allowed
            // to change views.
            activity.barcodeValueView.post(new BarcodeResultRunnable(this, barcodes));
        }

    }


}
