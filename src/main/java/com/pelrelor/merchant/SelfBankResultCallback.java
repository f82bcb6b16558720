/*
 * Result callbacks for SelfBankMaster's document images, with action choosing the stage: 0 takes a
 * gallery pick result, 1 takes the camera's success flag, and any other value takes the crop
 * result. Both source stages send the image to takePictureLauncher for cropping with guidelines
 * on. The crop stage decodes the cropped image, scales it to fit 1024 px and shows it in the view
 * chosen by the static pendingBankName. It then stores a Base64 copy and a png or jpg tag in that
 * document's pair of fields.
 */
package com.pelrelor.merchant;

import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageContractOptions;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.canhub.cropper.CropImageView;
import com.pelrelor.merchant.adapter.SelfBankAdapter;

import java.io.InputStream;

public final class SelfBankResultCallback implements ActivityResultCallback {
    public final int action;
    public final SelfBankMaster master;

    public SelfBankResultCallback(SelfBankMaster selfBankMaster, int i) {
        this.action = i;
        this.master = selfBankMaster;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (action) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                SelfBankAdapter selfBankAdapter = SelfBankMaster.bankAdapter;
                Intent intent = result.getData();
                // Only an OK result (-1) carrying an intent with a data Uri is cropped; a cancel
                // or an empty pick does nothing.
                if (result.getResultCode() == -1 && intent != null) {
                    Uri data = intent.getData();
                    if (data != null) {
                        CropImageOptions cropOptions = new CropImageOptions();
                        cropOptions.guidelines = CropImageView.Guidelines.ON;
                        CropImageContractOptions contractOptions = new CropImageContractOptions(data, cropOptions);
                        this.master.takePictureLauncher.launch(contractOptions);
                        break;
                    }
                }
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                SelfBankAdapter selfBankAdapter2 = SelfBankMaster.bankAdapter;
                // true sends the image at master.imageUri to cropping; false ends the flow with
                // nothing shown.
                if (bool.booleanValue()) {
                    CropImageOptions cropOptions2 = new CropImageOptions();
                    cropOptions2.guidelines = CropImageView.Guidelines.ON;
                    CropImageContractOptions contractOptions2 = new CropImageContractOptions(this.master.imageUri, cropOptions2);
                    this.master.takePictureLauncher.launch(contractOptions2);
                    break;
                }
                break;
            default:
                CropImageView.CropResult cropResult = (CropImageView.CropResult) obj;
                SelfBankAdapter selfBankAdapter3 = SelfBankMaster.bankAdapter;
                // A crop error only shows a short toast with its message, and no field changes.
                if (cropResult.getError() == null) {
                    Uri uri = cropResult.getUriContent();
                    if (uri != null) {
                        try {
                            InputStream inputStream = this.master.getContentResolver().openInputStream(uri);
                            // If decoding yields no bitmap, reading its width throws and the catch
                            // below shows the "Error loading image" toast.
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                            int scaledWidth;
                            int scaledHeight;
                            // fit the image into 1024 x 1024 keeping its aspect ratio
                            if (1024 / 1024 > aspectRatio) {
                                scaledWidth = (int) (1024 * aspectRatio);
                                scaledHeight = 1024;
                            } else {
                                scaledWidth = 1024;
                                scaledHeight = (int) (1024 / aspectRatio);
                            }
                            // Passing true turns on filtering for a smoother resize. The stream is
                            // closed after decoding, and only when the resolver returned one.
                            bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            // pendingBankName selects the target. BankStatement fills
                            // bankStatementImage, accountTypeTemp and accountNoTemp;
                            // CancelledCheque fills cancelledImage, ifscTemp and branchNameTemp;
                            // BankPassbook fills bankPassImage, accountHolderTemp and
                            // bankCodeTemp. Any other value leaves every view and field as it was.
                            if (!"BankStatement".equals(SelfBankMaster.pendingBankName)) {
                                if (!"CancelledCheque".equals(SelfBankMaster.pendingBankName)) {
                                    if ("BankPassbook".equals(SelfBankMaster.pendingBankName)) {
                                        this.master.bankPassImage.setImageBitmap(bitmap);
                                        // Each preview gets a layout of 200 wide by 150 high and
                                        // is stretched with FIT_XY, so the scaled bitmap's own
                                        // ratio is not kept on screen.
                                        this.master.bankPassImage.getLayoutParams().height = 150;
                                        this.master.bankPassImage.getLayoutParams().width = 200;
                                        this.master.bankPassImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                        // The format follows the Uri text in all three branches: a
                                        // Uri containing ".png" is encoded as PNG and tagged png,
                                        // and anything else is encoded as JPEG and tagged jpg.
                                        if (uri.toString().contains(".png")) {
                                            this.master.accountHolderTemp = "png";
                                            this.master.bankCodeTemp = SelfBankMaster.encodePngToBase64(bitmap);
                                            break;
                                        }
                                        this.master.accountHolderTemp = "jpg";
                                        this.master.bankCodeTemp = SelfBankMaster.encodeJpegToBase64(bitmap);
                                        break;
                                    }
                                } else {
                                    this.master.cancelledImage.setImageBitmap(bitmap);
                                    this.master.cancelledImage.getLayoutParams().height = 150;
                                    this.master.cancelledImage.getLayoutParams().width = 200;
                                    this.master.cancelledImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                    if (uri.toString().contains(".png")) {
                                        this.master.ifscTemp = "png";
                                        this.master.branchNameTemp = SelfBankMaster.encodePngToBase64(bitmap);
                                        break;
                                    }
                                    this.master.ifscTemp = "jpg";
                                    this.master.branchNameTemp = SelfBankMaster.encodeJpegToBase64(bitmap);
                                    break;
                                }
                            } else {
                                this.master.bankStatementImage.setImageBitmap(bitmap);
                                this.master.bankStatementImage.getLayoutParams().height = 150;
                                this.master.bankStatementImage.getLayoutParams().width = 200;
                                this.master.bankStatementImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                if (uri.toString().contains(".png")) {
                                    this.master.accountTypeTemp = "png";
                                    this.master.accountNoTemp = SelfBankMaster.encodePngToBase64(bitmap);
                                    break;
                                }
                                this.master.accountTypeTemp = "jpg";
                                this.master.accountNoTemp = SelfBankMaster.encodeJpegToBase64(bitmap);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure in opening, decoding, scaling or encoding prints the trace
                            // and shows a short toast (0 is Toast.LENGTH_SHORT). Anything already
                            // set before the failure keeps its new value.
                            Toast.makeText(this.master, "Error loading image", 0).show();
                            break;
                        }
                    }
                } else {
                    Toast.makeText(this.master, "Crop failed: " + cropResult.getError().getMessage(), 0).show();
                    break;
                }
                break;
        }
    }
}
