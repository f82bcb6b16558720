/*
 * Turns the first scanned barcode's text into a UPI ID and payee name and shows them on the entry
 * form of ScanQRBarcodeActivity. It writes into shared fields of that activity: the raw text, the
 * UPI ID, both layouts' visibility and the verify control's clickable state.
 */
package com.pelrelor.merchant;

import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeResultRunnable implements Runnable {
    public final SparseArray barcodes;
    public final BarcodeDetectorProcessor holder;

    public BarcodeResultRunnable(BarcodeDetectorProcessor holder, SparseArray barcodes) {
        this.holder = holder;
        this.barcodes = barcodes;
    }

    @Override
    public final void run() {
        // Only the first barcode is used; the processor posts only non-empty batches, so index 0
        // exists.
        holder.activity.barcodeText = ((Barcode) barcodes.valueAt(0)).displayValue;

        String str = holder.activity.barcodeText;
        String pa = "pa=";
        // The text after "pa=" holds the UPI ID, then "&"-separated parameters such as the name.
        String[] arr = str.split(pa);
        if (arr.length >= 2) {

            String strUpi = arr[1].trim();
            String[] parts = strUpi.split("&");
            // The first "&"-separated part is the ID, "ab@bank" in the example.
            holder.activity.scanStatus = parts[0];
            // The name is taken from the "pn=" parameter wherever it appears; if there is none,
            // the name stays empty.
            String strName = "";
            for (int i = 1; i < parts.length; i++) {
                if (parts[i].startsWith("pn=")) {
                    strName = parts[i].substring(3);
                    break;
                }
            }

            // Only "%20" is decoded; other percent escapes stay as written, so "A%20B" becomes "A
            // B".
            if (strName.contains("%20")) {
                strName = strName.replace("%20", " ");
            }

            holder.activity.upiField.setText(holder.activity.scanStatus);
            holder.activity.nameField.setText(strName);
            // Hides the camera layout and shows the filled form; action 1 of ScanQrClickListener
            // switches back.
            holder.activity.scanDataLayout.setVisibility(View.GONE);
            holder.activity.scanTextLayout.setVisibility(View.VISIBLE);
            holder.activity.clickable = false;

            if (!holder.activity.clickable) {
                holder.activity.verifyText.setClickable(false);

            }
        }
    }
}
