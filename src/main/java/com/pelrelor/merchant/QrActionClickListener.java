/*
 * Handles the controls of the UPI QR screen in IcIcIUPI, chosen by the action code. Code 0 closes
 * the screen, code 1 opens the stored link with the typed amount in an app chooser, and code 2
 * saves the QR image. Any other code saves the image and offers it for sharing. textValueOne holds
 * the link text and textValueTwo the Base64 image. Saving goes through the activity's
 * saveBase64Image, whose file is kept in savedQrFile.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.example.commonutils.DrawableIds;

public final class QrActionClickListener implements View.OnClickListener {
    public final int action;
    public final IcIcIUPI payActivity;

    public QrActionClickListener(IcIcIUPI payActivity, int action) {
        this.action = action;
        this.payActivity = payActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // close screen
                // Closing, paying and sharing each run only when l.l() returns true; saving has no
                // such check.
                if (okhttp3.internal.platform.l.l()) {
                    payActivity.finish();
                }
                break;

            case 1: { // open UPI payment link with the entered amount
                if (okhttp3.internal.platform.l.l()) {
                    Intent intent = new Intent();
                    // An empty link leaves the click without effect.
                    if (!payActivity.textValueOne.equals("")) {
                        // replace changes every "&am=", so a link containing "&am=&cu=INR" with
                        // 150 typed becomes "&am=150&cu=INR".
                        String replac2 = payActivity.textValueOne.replace("&am=", "&am=" + payActivity.amountInput.getText().toString());
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(replac2));
                        // Request code 123 identifies the payment result when it returns to the
                        // activity.
                        payActivity.startActivityForResult(Intent.createChooser(intent, "Pay with..."), 123);
                    }
                }
                break;
            }

            case 2: { // save QR image
                try {
                    // The guard checks the link text, but the image written is the Base64 data in
                    // textValueTwo.
                    if (!payActivity.textValueOne.equals("")) {
                        try {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which skips the save; the decoded bitmap itself is not kept.
                            byte[] decodedString = Base64.decode(payActivity.textValueTwo.getBytes(), Base64.DEFAULT);
                            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            payActivity.savedQrFile = payActivity.saveBase64Image(payActivity.textValueTwo, "QRCode.jpeg", ".jpeg");
                            if (payActivity.savedQrFile.exists() || payActivity.savedQrFile != null) {
                                BasePage.showToastDialog(DrawableIds.success, payActivity, "Download Completed Please Check IN Filemeanger");
                            }
                        } catch (Exception e) {
                            // Save failures are only printed, and no message is shown.
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            }

            default: { // share QR image
                if (okhttp3.internal.platform.l.l()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    try {
                        if (payActivity.textValueTwo != null) {
                            byte[] decodedString = Base64.decode(payActivity.textValueTwo.getBytes(), Base64.DEFAULT);
                            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            // The share path writes the file again on each click before sharing
                            // it.
                            payActivity.savedQrFile = payActivity.saveBase64Image(payActivity.textValueTwo, "QRCode.jpeg", ".jpeg");
                            if (payActivity.savedQrFile.exists() || payActivity.savedQrFile != null) {
                                // Share image
                                shareIntent.setType("image/*");
                                // The stream extra is a content Uri from the app's FileProvider.
                                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(payActivity, payActivity.getPackageName() + ".provider", payActivity.savedQrFile));
                                // The read grant lets the receiving app open the content Uri,
                                // which it could not read otherwise.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                payActivity.startActivity(Intent.createChooser(shareIntent, "Pay with..."));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
