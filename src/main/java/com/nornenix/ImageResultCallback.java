/*
 * Handles three NPEditeProfile results, picked by type: 0 a gallery pick, 1 a camera capture, any
 * other a crop result. A picked or captured image URI is sent to cropImageLauncher with guidelines
 * on, so both paths end in the crop branch. That branch reads the cropped image, recompresses it
 * as JPEG toward 200 KB, and, by profile.documentType, shows it in one of four image views, keeps
 * it as Base64 in the matching field and writes both sizes in the matching text view.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class ImageResultCallback implements ActivityResultCallback {
    public final NPEditeProfile profile;
    public final int type;

    public ImageResultCallback(NPEditeProfile profile, int type) {
        this.type = type;
        this.profile = profile;
    }

    @Override
    public final void onActivityResult(Object result) {
        InputStream openInputStream;
        byte[] imageBytes;
        String str = null;
        NPEditeProfile profile = this.profile;
        switch (this.type) {
            case 0:
                ActivityResult it = (ActivityResult) result;
                // -1 is Activity.RESULT_OK; a cancelled or failed pick returns here without
                // cropping.
                if (it.getResultCode() != -1) {
                    return;
                }
                Intent intent = it.getData();
                // A null intent, or one without a URI, also ends the call quietly.
                Uri data = intent != null ? intent.getData() : null;
                if (data != null) {
                    com.canhub.cropper.CropImageOptions galleryOptions = new com.canhub.cropper.CropImageOptions();
                    galleryOptions.guidelines = CropImageView.Guidelines.ON;
                    profile.cropImageLauncher.launch(new com.canhub.cropper.CropImageContractOptions(data, galleryOptions));
                    return;
                }
                return;
            case 1:
                Boolean success = (Boolean) result;
                // false means no photo was saved; on true the image is the file at cameraImageUri,
                // which the chooser dialog set before launching the camera.
                if (success.booleanValue()) {
                    Uri cameraUri = profile.cameraImageUri;
                    com.canhub.cropper.CropImageOptions cameraOptions = new com.canhub.cropper.CropImageOptions();
                    cameraOptions.guidelines = CropImageView.Guidelines.ON;
                    profile.cropImageLauncher.launch(new com.canhub.cropper.CropImageContractOptions(cameraUri, cameraOptions));
                    return;
                }
                return;
            default:
                CropImageView.CropResult cropResult = (CropImageView.CropResult) result;
                // A non-null error is shown as the crop failure. With no error and no uri, nothing
                // happens at all.
                if (cropResult.getError() == null) {
                    Uri uri = cropResult.getUriContent();
                    if (uri != null) {
                        try {
                            openInputStream = profile.getContentResolver().openInputStream(uri);
                            imageBytes = openInputStream != null ? com.google.firebase.b.J(openInputStream) : null;
                            // Whole kilobytes by integer division, so 1,500 bytes count as 1 KB.
                            int originalKb = imageBytes != null ? imageBytes.length / 1024 : 0;
                            if (openInputStream != null) {
                                openInputStream.close();
                            }
                            // A null stream leaves imageBytes null, and undecodable data makes
                            // decodeByteArray return null; either way the next use throws and the
                            // catch below shows the error toast.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                            byte[] compressedBytes = null;
                            int quality = 100; // Initial quality
                            // Quality falls 100, 95 and so on; the last pass runs at 10, leaving
                            // quality at 5 and ending the loop, so at most 19 passes run and the
                            // result can still exceed 200 KB. A first pass already under 200 KB
                            // ends after one try at quality 100.
                            do {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                                compressedBytes = baos.toByteArray();
                                quality -= 5; // Lower quality by 5 each pass
                            } while (compressedBytes.length > 200 * 1024 && quality > 5); // Stop below 200 KB or when quality reaches 5

                            // Same integer division as originalKb: 190,000 bytes give 185 KB.
                            int compressedKb = compressedBytes.length / 1024;

                            // Convert compressed image byte array to Bitmap for display
                            Bitmap compressedBitmap = BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.length);

                            // A null documentType throws here and is reported by the catch; a
                            // value matching no case stores and shows nothing even though
                            // compression ran.
                            switch (profile.documentType) {

                                case "pancard":
                                    // The Base64 text below uses NO_WRAP, so it holds no line
                                    // breaks.
                                    profile.panImageView.setImageBitmap(compressedBitmap);
                                    // Image as Base64 string
                                    profile.panImageBase64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);

                                    // For an 850 KB crop compressed to 185 KB this reads Original:
                                    // 850KB, Compressed: 185KB.
                                    str = "Original: " + originalKb + "KB, Compressed: " + compressedKb + "KB";
                                    profile.firstTextView.setText(str);
                                    profile.firstTextView.setTextColor(profile.getResources().getColor(ColorResources.dialogErrorBackgroundColor));

                                    break;
                                case "aadhar":
                                    profile.aadharImageView.setImageBitmap(compressedBitmap);
                                    // Image as Base64 string
                                    profile.aadharImageBase64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);

                                    str = "Original: " + originalKb + "KB, Compressed: " + compressedKb + "KB";
                                    profile.secondTextView.setText(str);
                                    profile.secondTextView.setTextColor(profile.getResources().getColor(ColorResources.dialogErrorBackgroundColor));

                                    break;
                                case "aadharback":
                                    profile.aadharBackImageView.setImageBitmap(compressedBitmap);
                                    // Image as Base64 string
                                    profile.aadharBackImageBase64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);

                                    str = "Original: " + originalKb + "KB, Compressed: " + compressedKb + "KB";
                                    profile.thirdTextView.setText(str);
                                    profile.thirdTextView.setTextColor(profile.getResources().getColor(ColorResources.dialogErrorBackgroundColor));

                                    break;
                                case "shop":
                                    profile.shopImageView.setImageBitmap(compressedBitmap);
                                    // Image as Base64 string
                                    profile.shopImageBase64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);

                                    str = "Original: " + originalKb + "KB, Compressed: " + compressedKb + "KB";
                                    profile.fourthTextView.setText(str);
                                    profile.fourthTextView.setTextColor(profile.getResources().getColor(ColorResources.dialogErrorBackgroundColor));

                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(profile, "Error compressing image", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Any crop error is reported as Crop failed: plus its message; the 0 passed to
                    // makeText is Toast.LENGTH_SHORT.
                    StringBuilder builder = new StringBuilder("Crop failed: ");
                    Throwable error = cropResult.getError();
                    Toast.makeText(profile, builder.append(error != null ? error.getMessage() : null).toString(), 0).show();
                }
        }
    }
}
