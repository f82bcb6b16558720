/*
 * Handles three kinds of activity results for New_KYCUpload, chosen by kind. Kind 0 receives a
 * picked-content result and, on RESULT_OK with a URI, opens the cropper through documentLauncher.
 * Kind 1 receives a Boolean and, when it is true, crops the image at cameraImageUri the same way.
 * Any other kind receives the crop result, decodes it to a Bitmap and shows it. It stores the
 * image's extension and Base64 text in the slot named by the static New_KYCUpload.imageType.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import java.io.InputStream;

public final class UploadResultCallback implements ActivityResultCallback {
    public final int kind;
    public final New_KYCUpload upload;

    public UploadResultCallback(New_KYCUpload upload, int kind) {
        this.kind = kind;
        this.upload = upload;
    }

    @Override
    public final void onActivityResult(Object result) {
        New_KYCUpload kycUpload = upload;
        switch (kind) {
            case 0: {
                ActivityResult r = (ActivityResult) result;
                String str = New_KYCUpload.imageType;
                // -1 is Activity.RESULT_OK. A cancelled pick, null data or a null URI ends with no
                // message.
                if (r.getResultCode() == -1) {
                    Intent data = r.getData();
                    if (data != null) {
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            CropImageOptions options = new CropImageOptions();
                            // Turns on the cropper's guidelines overlay, the only option changed
                            // from the defaults.
                            options.guidelines = CropImageView.Guidelines.ON;

                            CropImageContractOptions request = new CropImageContractOptions(imageUri, options);
                            kycUpload.documentLauncher.launch(request);
                        }
                    }
                }
                break;
            }

            case 1: {
                Boolean granted = (Boolean) result;
                String str2 = New_KYCUpload.imageType;
                if (granted) {
                    // cameraImageUri must already be set on kycUpload before this result arrives,
                    // because the cropper is launched on it directly.
                    Uri cameraImageUri = kycUpload.cameraImageUri;
                    CropImageOptions options = new CropImageOptions();
                    options.guidelines = CropImageView.Guidelines.ON;

                    CropImageContractOptions request = new CropImageContractOptions(cameraImageUri, options);
                    kycUpload.documentLauncher.launch(request);
                }
                break;
            }

            default:
                CropImageView.CropResult cropResult = (CropImageView.CropResult) result;
                String str3 = New_KYCUpload.imageType;
                // A crop counts as successful only when getError is null. Otherwise, the error's
                // message is shown in a toast.
                boolean success = cropResult.getError() == null;

                if (success) {
                    Uri croppedUri = cropResult.getUriContent();
                    // A successful crop with no content URI is ignored without a message.
                    if (croppedUri != null) {
                        Bitmap bitmap = null;
                        try {
                            // The stream is decoded fully, then closed before the bitmap is used.
                            InputStream inputStream = kycUpload.getContentResolver().openInputStream(croppedUri);
                            bitmap = BitmapFactory.decodeStream(inputStream);
                            if (inputStream != null) {
                                inputStream.close();
                            }

                            // The static imageType decides which slot receives the
                            // image; a value matching none of these six strings decodes the image
                            // and then discards it.
                            if ("pancard".equals(New_KYCUpload.imageType)) {
                                kycUpload.panCardImage.setImageBitmap(bitmap);
                                New_KYCUpload.setFixedImageSize(kycUpload.panCardImage);
                                // The extension depends only on whether the URI string contains
                                // ".png" anywhere. For example, ".../crop_1.png" gives "png" with
                                // PNG encoding, while ".../crop_1.jpg" or a URI with no extension
                                // gives "jpg" with JPEG encoding.
                                if (croppedUri.toString().contains(".png")) {
                                    kycUpload.panCardExtension = "png";
                                    kycUpload.panCardBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                } else {
                                    kycUpload.panCardExtension = "jpg";
                                    kycUpload.panCardBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                }
                            } else if ("aadhar".equals(New_KYCUpload.imageType)) {
                                // Same steps as the pancard branch, writing to the aadhaar image
                                // view, extension and Base64 fields.
                                kycUpload.aadhaarImage.setImageBitmap(bitmap);
                                New_KYCUpload.setFixedImageSize(kycUpload.aadhaarImage);
                                if (croppedUri.toString().contains(".png")) {
                                    kycUpload.aadhaarExtension = "png";
                                    kycUpload.aadhaarBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                } else {
                                    kycUpload.aadhaarExtension = "jpg";
                                    kycUpload.aadhaarBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                }
                            } else if ("aadharback".equals(New_KYCUpload.imageType)) {
                                kycUpload.aadhaarBackImage.setImageBitmap(bitmap);
                                New_KYCUpload.setFixedImageSize(kycUpload.aadhaarBackImage);
                                if (croppedUri.toString().contains(".png")) {
                                    kycUpload.aadhaarBackExtension = "png";
                                    kycUpload.aadhaarBackBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                } else {
                                    kycUpload.aadhaarBackExtension = "jpg";
                                    kycUpload.aadhaarBackBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                }
                            } else if ("gst".equals(New_KYCUpload.imageType)) {
                                kycUpload.gstImage.setImageBitmap(bitmap);
                                New_KYCUpload.setFixedImageSize(kycUpload.gstImage);
                                if (croppedUri.toString().contains(".png")) {
                                    kycUpload.gstExtension = "png";
                                    kycUpload.gstBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                } else {
                                    kycUpload.gstExtension = "jpg";
                                    kycUpload.gstBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                }
                            } else if ("election".equals(New_KYCUpload.imageType)) {
                                kycUpload.electionImage.setImageBitmap(bitmap);
                                New_KYCUpload.setFixedImageSize(kycUpload.electionImage);
                                if (croppedUri.toString().contains(".png")) {
                                    kycUpload.electionExtension = "png";
                                    kycUpload.electionBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                } else {
                                    kycUpload.electionExtension = "jpg";
                                    kycUpload.electionBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                }
                            } else if ("driving".equals(New_KYCUpload.imageType)) {
                                kycUpload.drivingImage.setImageBitmap(bitmap);
                                New_KYCUpload.setFixedImageSize(kycUpload.drivingImage);
                                if (croppedUri.toString().contains(".png")) {
                                    kycUpload.drivingExtension = "png";
                                    kycUpload.drivingBase64 = New_KYCUpload.encodePngBase64(bitmap);
                                } else {
                                    kycUpload.drivingExtension = "jpg";
                                    kycUpload.drivingBase64 = New_KYCUpload.encodeJpegBase64(bitmap);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from opening, decoding or encoding ends here. Fields
                            // set before the failure keep their new values; for example, if
                            // encoding throws, the extension has already been changed.
                            e.printStackTrace();
                            Toast.makeText(kycUpload, "Error loading image", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(kycUpload, "Crop failed: " + cropResult.getError().getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
