/*
 * Handles taps on the New_KYCUpload screen, with the action number given at construction choosing
 * what a tap does. The image actions check storage permissions, open the image pick dialog and
 * record a tag such as "pancard" in the static New_KYCUpload.imageType. Action 1 goes back when
 * l.l() returns true. Action 2 checks the typed numbers and the PAN image before calling
 * uploadKyc.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.DrawableIds;

public final class KycClickListener implements View.OnClickListener {
    /**
     * 0 gives "gst" and 3 to 6 give "pancard", "aadhar", "aadharback" and "driving"; 1 is back, 2
     * is submit, and any other value, such as 7 or -1, falls to the "election" default.
     */
    public final int action;
    public final New_KYCUpload upload;

    public KycClickListener(New_KYCUpload upload, int action){
        this.action=action;
        this.upload=upload;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                New_KYCUpload kycUpload=upload;
                kycUpload.checkStoragePermissions();
                New_KYCUpload.showImagePickDialog(kycUpload);
                // imageType is static, so it holds the tag of the last slot tapped, across all
                // instances, until another tap changes it.
                New_KYCUpload.imageType = "gst";
                break;
            }
            case 1: {
                New_KYCUpload kycUpload=upload;
                if (okhttp3.internal.platform.l.l()) {
                    kycUpload.onBackPressed();
                }
                break;
            }
            case 2: {
                New_KYCUpload kycUpload=upload;
                try {
                    String panNo = kycUpload.panCardNo.getText().toString();
                    String aadhaarNo = kycUpload.aadhaarNo.getText().toString();
                    String electionNo = kycUpload.electionNo.getText().toString();
                    String gstNo = kycUpload.gstNo.getText().toString();
                    String dlNo = kycUpload.drivingNo.getText().toString();

                    // Checks run in order and stop at the first failure, showing an error dialog
                    // and focusing the related field. The PAN number is checked first, then at
                    // least one of the four other numbers, then the PAN image. For example, a PAN
                    // number with all four others empty shows the second message and focuses the
                    // Aadhaar field.
                    if (panNo.length() <= 0) {
                        BasePage.showToastDialog(DrawableIds.error,kycUpload, "Enter Pan Number");
                        kycUpload.panCardNo.requestFocus();
                        return;
                    } else if (aadhaarNo.length() <= 0 && electionNo.length() <= 0 && gstNo.length() <= 0 && dlNo.length() <= 0) {
                        BasePage.showToastDialog(DrawableIds.error,kycUpload, "Please Enter Details Of Aadhaar Card OR Driving License OR Election Card OR GST No.");
                        kycUpload.aadhaarNo.requestFocus();
                        return;
                    } else if (kycUpload.panCardBase64.equals("")) {
                        BasePage.showToastDialog(DrawableIds.error,kycUpload, "Please Select Pan Card Image");
                        kycUpload.panCardImage.requestFocus();
                        return;
                    }

                    else {
                        New_KYCUpload.uploadKyc(kycUpload, panNo, aadhaarNo, electionNo, gstNo, dlNo);
                    }

                } catch (Exception e) {
                    // Any exception, for instance from reading a field, is only printed; no dialog
                    // is shown.
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                New_KYCUpload kycUpload=upload;
                kycUpload.checkStoragePermissions();
                New_KYCUpload.showImagePickDialog(kycUpload);
                New_KYCUpload.imageType = "pancard";
                break;
            }
            case 4: {
                New_KYCUpload kycUpload=upload;
                kycUpload.checkStoragePermissions();
                New_KYCUpload.showImagePickDialog(kycUpload);
                New_KYCUpload.imageType = "aadhar";
                break;
            }
            case 5: {
                New_KYCUpload kycUpload=upload;
                kycUpload.checkStoragePermissions();
                New_KYCUpload.showImagePickDialog(kycUpload);
                New_KYCUpload.imageType = "aadharback";
                break;
            }
            case 6: {
                New_KYCUpload kycUpload=upload;
                kycUpload.checkStoragePermissions();
                New_KYCUpload.showImagePickDialog(kycUpload);
                New_KYCUpload.imageType = "driving";
                break;
            }
            default: {
                New_KYCUpload kycUpload=upload;
                kycUpload.checkStoragePermissions();
                New_KYCUpload.showImagePickDialog(kycUpload);
                New_KYCUpload.imageType = "election";
                break;
            }
        }
    }

}
