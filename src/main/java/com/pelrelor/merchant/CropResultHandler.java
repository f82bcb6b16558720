/*
 * One callback class serves three activity-result launchers of TopupRequest, and kind picks the
 * branch. Kind 0 takes an image URI from a returned Intent, and kind 1 takes a Boolean result and
 * uses the activity's cameraImageUri. Both start cropping through the activity's
 * permissionLauncher with guidelines on. Any other kind receives the crop result, decodes it and
 * scales it to fit 1024 px. When the selected target is the receipt image, the result is shown and
 * stored as Base64 with its format, in bankCode and bankName.
 */
package com.pelrelor.merchant;

import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageContractOptions;
import androidx.activity.result.ActivityResult;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class CropResultHandler
        implements ActivityResultCallback {

    public final int kind;
    public final TopupRequest activity;

    public CropResultHandler(TopupRequest topupRequest, int i) {
        this.kind = i;
        this.activity = topupRequest;
    }

    @Override
    public final void onActivityResult(Object obj) {

        Intent data;
        boolean success;
        Uri cropUri;

        switch (kind) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                // Both RESULT_OK and a non-null Intent are required. A cancelled pick, or an
                // Intent with no URI, does nothing.
                if (result.getResultCode() == Activity.RESULT_OK && (data = result.getData()) != null) {
                    Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        CropImageOptions options = new CropImageOptions();
                        options.guidelines = CropImageView.Guidelines.ON;
                        CropImageContractOptions cropRequest = new CropImageContractOptions(selectedUri, options);
                        activity.permissionLauncher.launch(cropRequest);
                    }
                }
                break;
            }

            case 1: {
                success = (Boolean) obj;
                // On a false result no crop is started and nothing is shown.
                if (success) {
                    cropUri = activity.cameraImageUri;
                    CropImageOptions options = new CropImageOptions();
                    options.guidelines = CropImageView.Guidelines.ON;
                    CropImageContractOptions cropRequest = new CropImageContractOptions(cropUri, options);
                    activity.permissionLauncher.launch(cropRequest);
                }
                break;
            }

            default: {
                CropImageView.CropResult cropResult = (CropImageView.CropResult) obj;
                // A crop counts as successful only when cropResult.getError() is null; otherwise c is read
                // as the exception behind the failure.
                success = cropResult.getError() == null;
                if (success) {
                    cropUri = cropResult.getUriContent();
                    if (cropUri != null) {
                        try {
                            InputStream inputStream = activity.getContentResolver().openInputStream(cropUri);
                            // If the content can't be decoded, decodeStream returns null, getWidth
                            // throws, and the catch shows "Error loading image".
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            // Scale so that the longer side becomes 1024 px
                            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                            int targetWidth = 1024;
                            int targetHeight = 1024;
                            // 1024 / 1024 is integer division, so the test is 1 > ratio. A
                            // 3000x2000 image has ratio 1.5 and becomes 1024x682. A 2000x3000
                            // image has ratio 0.667 and becomes 682x1024. A square image takes the
                            // else branch and stays 1024x1024.
                            if (targetWidth / targetHeight > ratio) targetWidth = (int) (targetHeight * ratio);
                            else targetHeight = (int) (targetWidth / ratio);
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                            if (inputStream != null) inputStream.close();

                            // Only when selectedBank is "recieptimage" is the scaled image used.
                            // For any other value it is decoded and scaled but not kept.
                            if ("recieptimage".equals(TopupRequest.selectedBank)) {
                                activity.receiptImage.setImageBitmap(scaledBitmap);
                                ImageView receiptImg = activity.receiptImage;
                                // Fixed 200x150 pixel layout size, and FIT_XY stretches the image
                                // to fill it whatever its aspect ratio.
                                receiptImg.getLayoutParams().height = 150;
                                receiptImg.getLayoutParams().width = 200;
                                receiptImg.setScaleType(ImageView.ScaleType.FIT_XY);
                                // The format follows the URI text: a URI containing ".png" is
                                // encoded as PNG and any other as JPEG. Quality 40 only lowers
                                // JPEG output, since PNG is lossless. Flag 0 is Base64.DEFAULT,
                                // which inserts line breaks into the string.
                                if (cropUri.toString().contains(".png")) {
                                    activity.bankName = "png";
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 40, baos);
                                    activity.bankCode = Base64.encodeToString(baos.toByteArray(), 0);
                                } else {
                                    activity.bankName = "jpg";
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                                    activity.bankCode = Base64.encodeToString(baos.toByteArray(), 0);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Error loading image", 0).show();
                        }
                    }
                } else {
                    // On failure the error's message is shown in the toast.
                    String errorMsg = cropResult.getError().getMessage();
                    Toast.makeText(activity, "Crop failed: " + errorMsg, 0).show();
                }
                break;
            }
        }
    }
}
