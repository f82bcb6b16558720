/*
 * Runs the KYC document screen: it collects document numbers and images for PAN, Aadhaar front and
 * back, driving licence, election card and GST, then posts them as one SOAP request. The onCreate
 * method binds the views, asks for camera and media permissions, and shows member search only at
 * one user level. Camera results reach onActivityResult, where the static imageType picks which
 * document's Base64 image and extension fields to fill. The static uploadKyc method later reads
 * those shared fields, together with memberId, into the request. The Base64 and extension fields
 * start empty, and each stays empty until an image for that document is processed.
 */
package com.pelrelor.merchant;

import androidx.activity.result.contract.ActivityResultContracts;
import com.canhub.cropper.CropImageContract;
import androidx.activity.result.ActivityResult;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.norvalia.customView.SmartInputField;
import com.norvalia.kmpautotextview.ItemClickHandler;
import com.norvalia.permissionmadeeasy.intefaces.PermissionCallback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;
import com.nornenix.ResponseDispatcher2;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AutoCompleteAdapter2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class New_KYCUpload extends BaseActivity implements PermissionCallback {
    /**
     * Static, so one value is shared by every instance of this screen. In onActivityResult it
     * selects the branch by exact match with "pancard", "aadhar", "aadharback", "driving",
     * "election" or "gst", and any other value fills nothing.
     */
    public static String imageType = "";
    public ImageView panCardImage, aadhaarImage, drivingImage, electionImage, gstImage, aadhaarBackImage;
    public SmartInputField panCardNo, aadhaarNo, drivingNo, electionNo, gstNo;
    public AutoCompleteTextView memberAutoComplete;
    public TextView firmLabel;
    public LinearLayout memberLayout;
    public AutoCompleteAdapter2 memberAdapter;
    public RadioButton selfRadio;
    public ArrayList memberList = null;
    public Button submitButton;
    public String memberId = "";
    /**
     * Each string holds the encoded image for one document and is sent as is by uploadKyc. A
     * document that was never captured is sent as an empty string.
     */
    public String panCardBase64 = "", aadhaarBase64 = "", drivingBase64 = "", electionBase64 = "", gstBase64 = "", aadhaarBackBase64 = "";
    /**
     * Paired with the Base64 fields and set in the same branch. Its value is "png" or "jpg",
     * chosen from the temp file's URI string.
     */
    public String panCardExtension = "", aadhaarExtension = "", drivingExtension = "", electionExtension = "", gstExtension = "", aadhaarBackExtension = "";
    /**
     * Set in onCreate according to the API level, so it holds a single storage or media permission
     * that fits the running platform.
     */
    public String[] permissionList;
    public Uri cameraImageUri;
    /**
     * Each launcher is registered in a field initializer. registerForActivityResult must run
     * before the activity is started, and a field initializer meets that rule. Every launcher
     * shares UploadResultCallback and differs only by its integer code.
     */
    public final ActivityResultLauncher galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UploadResultCallback(this, 0));
    /**
     * TakePicture writes the photo to the Uri passed at launch and reports success to its callback
     * (code 1). It does not route through onActivityResult.
     */
    public final ActivityResultLauncher cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), new UploadResultCallback(this, 1));
    /**
     * CropImageContract comes from the CanHub cropper library; its result goes to the callback
     * built with code 2.
     */
    public final ActivityResultLauncher documentLauncher =
            registerForActivityResult(new CropImageContract(), new UploadResultCallback(this, 2));

    /**
     * No work happens when PermissionCallback reports grants. Pickers are opened from
     * onRequestPermissionsResult instead.
     */
    @Override
    public final void onPermissionsGranted(ArrayList arrayList) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.layout_new_kycupload);

        // Installs ExceptionHandler only when it is not already the default, so opening this
        // screen again does not replace a handler that is already in place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        setTitleHideIcon(getResources().getString(StringResourceIds.kyc_upload));

        ImageView backButton = (ImageView) findViewById(ResourceIds.back);
        backButton.setOnClickListener(new KycClickListener(this,1));

        String[] permissions;
        // API level 33 replaced the broad storage permissions with READ_MEDIA_IMAGES, so each
        // branch asks only for what that platform version grants.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
            permissionList = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            permissionList = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        if (!BasePage.hasPermissions(this, permissions)) {
            // Uses request code 1. onRequestPermissionsResult acts only on codes 100 and 200, so
            // answers to this startup request trigger no picker.
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        panCardNo = (SmartInputField) findViewById(ViewIds.proof_pancard_no);
        aadhaarNo = (SmartInputField) findViewById(ViewIds.proof_aadhaarcard_no);
        drivingNo = (SmartInputField) findViewById(ViewIds.proof_driving_no);
        electionNo = (SmartInputField) findViewById(ViewIds.proof_election_no);
        gstNo = (SmartInputField) findViewById(ViewIds.proof_gst_no);
        aadhaarBackImage = (ImageView) findViewById(ViewIds.proof_aadhaarcardback_image);
        panCardImage = (ImageView) findViewById(ViewIds.proof_pancard_image);
        aadhaarImage = (ImageView) findViewById(ViewIds.proof_aadhaarcard_image);
        drivingImage = (ImageView) findViewById(ViewIds.proof_driving_image);
        electionImage = (ImageView) findViewById(ViewIds.proof_election_image);
        gstImage = (ImageView) findViewById(ViewIds.proof_gst_image);
        firmLabel = (TextView) findViewById(ViewIds.tv_lbl_firm);
        selfRadio = (RadioButton) findViewById(ViewIds.rdbSelf);
        memberAutoComplete = (AutoCompleteTextView) findViewById(ViewIds.autoCompleteMember);
        memberLayout = (LinearLayout) findViewById(ViewIds.memberLayou);
        submitButton = (Button) findViewById(ViewIds.submitBtn);

        // The upload identifies the user through memberId. It starts from a value held in another
        // class and is sent unchanged unless a listener wired below sets it again.
        memberId = okhttp3.internal.platform.d.k_2;
        // member search is only offered for this user level
        if (okhttp3.internal.platform.l.M == okhttp3.internal.platform.l.N - 1) {
            memberLayout.setVisibility(View.VISIBLE);
            // The empty query string seeds the adapter with the list that searchChildUsers returns
            // before the user types anything.
            memberList = searchChildUsers(this, "");
            memberAdapter = new AutoCompleteAdapter2(this, LayoutRes.autocompletetextview_layout, memberList);
            // Suggestions appear only once three characters are typed. For example, "ab" shows
            // nothing and "abc" opens the dropdown.
            memberAutoComplete.setThreshold(3);
            memberAutoComplete.setAdapter(memberAdapter);
            // The radio toggle and the item click handler are the inputs that can change which
            // member the upload is for.
            selfRadio.setOnCheckedChangeListener(new ToggleListener(this,2));
            memberAutoComplete.setOnItemClickListener(new ItemClickHandler(this,4));
        } else {
            memberLayout.setVisibility(View.GONE);
        }

        // Every clickable view gets the same listener class with a different integer code: the
        // back button 1, submit 2, PAN 3, Aadhaar front 4, Aadhaar back 5, driving 6, election 7
        // and GST 0.
        submitButton.setOnClickListener(new KycClickListener(this,2));
        panCardImage.setOnClickListener(new KycClickListener(this,3));
        aadhaarImage.setOnClickListener(new KycClickListener(this,4));
        aadhaarBackImage.setOnClickListener(new KycClickListener(this,5));
        drivingImage.setOnClickListener(new KycClickListener(this,6));
        electionImage.setOnClickListener(new KycClickListener(this,7));
        gstImage.setOnClickListener(new KycClickListener(this,0));
    }

    /**
     * Static, and takes the activity explicitly, so its listeners can call it. The document
     * numbers come in as arguments, while the images, extensions and memberId are read from the
     * activity's fields at call time.
     */
    public static void uploadKyc(New_KYCUpload activity, String panNo, String aadhaarNo, String drivingNo, String electionNo, String gstNo) {
        try {
            // Without a connection it shows an error dialog and returns before the progress
            // indicator appears, so no dialog is left open in this path.
            if (!BasePage.isNetworkConnected(activity)) {
                String msg = activity.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, activity, msg);
                return;
            }

            BasePage.showProgress(activity);
            // The eighteen values are passed by position, with memberId first and the GST image
            // and extension last. Reordering them changes which value lands in each slot. The
            // result is wrapped in an envelope for the "MemberKYCUpload" operation.
            String soapEnvelope = BasePage.buildSoapEnvelope(kotlin.jvm.a.E(activity.memberId, panNo,
                    activity.panCardBase64, activity.panCardExtension, aadhaarNo, activity.aadhaarBase64, activity.aadhaarExtension,
                    activity.aadhaarBackBase64, activity.aadhaarBackExtension, gstNo, activity.drivingBase64, activity.drivingExtension,
                    drivingNo, activity.electionBase64, activity.electionExtension, electionNo, activity.gstBase64, activity.gstExtension),
                    "MemberKYCUpload");
            String url = "https://www.merchantpay.example/mRechargeWSA/Service.asmx";

            // The body is the raw envelope bytes sent as application/soap+xml. The tag lets
            // AndroidNetworking refer to this request by name, for example to cancel it. The
            // string reply goes to ResponseDispatcher2 with code 27.
            AndroidNetworking.post(url)
                    .setContentType("application/soap+xml")
                    .addByteBody(soapEnvelope.getBytes())
                    .setTag("MemberKYCUpload")
                    .setPriority(Priority.HIGH)
                    .build().getAsString(new ResponseDispatcher2(activity, 27));

        } catch (Exception e) {
            // Any failure while building or queuing the request is only logged. The caller
            // receives no error.
            try { e.printStackTrace(); } catch (Exception ex) { ex.printStackTrace(); }
        }
    }

    /**
     * Asks for all four permissions whatever the API level, and only when BasePage.hasPermissions
     * reports them missing. The request uses code 1, like onCreate.
     */
    public final void checkStoragePermissions() {
        String[] permissions = {"android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    // Camera thumbnails are written to a temp file, read back and Base64-encoded for the upload
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 is handled here. Results from the three registered launchers go to
        // their own callbacks and do not come through this method.
        if (requestCode == 100) {
            if (imageType.equals("pancard")) {
                try {
                    // The thumbnail is the Bitmap stored under the "data" extra. If data or its
                    // extras are null, the exception lands in the outer catch and no field
                    // changes.
                    Bitmap capturedImage = (Bitmap) data.getExtras().get("data");
                    panCardImage.setImageBitmap(capturedImage);
                    Bitmap imageForSave = (Bitmap) data.getExtras().get("data");
                    // Temp files go under the app cache in a ".temp" folder. A false result from
                    // mkdir when the folder already exists is ignored, so repeated captures still
                    // work.
                    File tempDir = new File(getCacheDir(), ".temp");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        // createTempFile adds a unique number between "topup" and ".jpg", so two
                        // captures never share a file. If it throws, tempFile stays null and the
                        // FileOutputStream constructor below throws, ending the branch in the
                        // outer catch.
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Quality 100 keeps the JPEG written to disk as close to the thumbnail as the
                    // format allows before it is decoded again.
                    imageForSave.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bitmapData = bos.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (java.io.FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.write(bitmapData);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Each stream step has its own try, so a failed write still goes on to
                        // flush and close the stream.
                        fos.flush();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    // A file Uri can be opened through getContentResolver just as a content Uri
                    // can, and this lets the same decode path serve both.
                    Uri tempUri = Uri.fromFile(tempFile);
                    BasePage.resolveFileName(tempUri, New_KYCUpload.this);
                    // The check looks at the whole URI string. Because the temp file always ends
                    // in ".jpg", it passes. For example, ".../.temp/topup123.jpg" contains ".jpg"
                    // but not ".png", so the else branch sets "jpg" and JPEG encoding.
                    if (tempUri.toString().contains(".jpg") || tempUri.toString().contains(".jpeg") || tempUri.toString().contains(".png")) {
                        try {
                            InputStream is = getContentResolver().openInputStream(tempUri);
                            // The bitmap is decoded again from the file rather than reused, so the
                            // preview and the upload both come from the bytes written to disk.
                            Bitmap resizedBitmap = BitmapFactory.decodeStream(is);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            panCardImage.setImageBitmap(resizedBitmap);
                            // Called after setImageBitmap, so the preview takes the fixed 200 by
                            // 160 box rather than the thumbnail's own size.
                            setFixedImageSize(panCardImage);
                            if (tempUri.toString().contains(".png")) {
                                panCardExtension = "png";
                                panCardBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.PNG);
                            } else {
                                panCardExtension = "jpg";
                                panCardBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.JPEG);
                            }
                        } catch (java.io.FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The error dialog appears only when the URI string has none of the three
                        // extensions. The document's previous Base64 and extension stay as they
                        // were.
                        BasePage.showToastDialog(DrawableIds.error, this, "Support Only Image Formats(JPG,PNG)");
                    }
                    // Deleted only after the Base64 string is built, since that string now holds
                    // the image. If an exception jumps to the catch, the file stays in the cache.
                    tempFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (imageType.equals("aadhar")) {
                try {
                    // Unlike the other branches, this one does not show the raw thumbnail first.
                    // The Aadhaar front preview changes only after the file round trip succeeds.
                    Bitmap tempImage = (Bitmap) data.getExtras().get("data");
                    File tempDir2 = new File(getCacheDir(), ".temp");
                    tempDir2.mkdir();
                    File tempFile2 = null;
                    try {
                        // This uses the same "topup" prefix and cache folder as every branch. The
                        // unique suffix keeps the files apart even though they share a folder.
                        tempFile2 = File.createTempFile("topup", ".jpg", tempDir2);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                    tempImage.compress(Bitmap.CompressFormat.JPEG, 100, bos2);
                    byte[] bitmapData = bos2.toByteArray();

                    FileOutputStream fos2 = null;
                    try {
                        fos2 = new FileOutputStream(tempFile2);
                    } catch (java.io.FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos2.write(bitmapData);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos2.flush();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos2.close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    Uri tempUri = Uri.fromFile(tempFile2);
                    BasePage.resolveFileName(tempUri, New_KYCUpload.this);
                    // The extension check works the same way as in the PAN branch, so here too the
                    // temp file's ".jpg" suffix decides "jpg" and JPEG encoding.
                    if (tempUri.toString().contains(".jpg") || tempUri.toString().contains(".jpeg") || tempUri.toString().contains(".png")) {
                        try {
                            InputStream is = getContentResolver().openInputStream(tempUri);
                            Bitmap resizedBitmap = BitmapFactory.decodeStream(is);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            aadhaarImage.setImageBitmap(resizedBitmap);
                            setFixedImageSize(aadhaarImage);
                            if (tempUri.toString().contains(".png")) {
                                aadhaarExtension = "png";
                                // encodeBitmap receives the decoded bitmap and the format. Its
                                // result goes to aadhaarBase64, which uploadKyc sends in the
                                // Aadhaar front image slot.
                                aadhaarBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.PNG);
                            } else {
                                aadhaarExtension = "jpg";
                                aadhaarBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.JPEG);
                            }
                        } catch (java.io.FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, this, "Support Only Image Formats(JPG,PNG)");
                    }
                    tempFile2.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (imageType.equals("aadharback")) {
                try {
                    Bitmap capturedBack = (Bitmap) data.getExtras().get("data");
                    // The raw thumbnail is shown at once. If a later step throws, the preview
                    // stays changed while aadhaarBackBase64 keeps its old value, so what is shown
                    // and what is sent can differ.
                    aadhaarBackImage.setImageBitmap(capturedBack);
                    Bitmap imageForSave = (Bitmap) data.getExtras().get("data");
                    File tempDir3 = new File(getCacheDir(), ".temp");
                    tempDir3.mkdir();
                    File tempFile3 = null;
                    try {
                        tempFile3 = File.createTempFile("topup", ".jpg", tempDir3);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bos3 = new ByteArrayOutputStream();
                    imageForSave.compress(Bitmap.CompressFormat.JPEG, 100, bos3);
                    byte[] bitmapData = bos3.toByteArray();

                    FileOutputStream fos3 = null;
                    try {
                        fos3 = new FileOutputStream(tempFile3);
                    } catch (java.io.FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos3.write(bitmapData);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos3.flush();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos3.close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    Uri tempUri = Uri.fromFile(tempFile3);
                    BasePage.resolveFileName(tempUri, New_KYCUpload.this);
                    if (tempUri.toString().contains(".jpg") || tempUri.toString().contains(".jpeg") || tempUri.toString().contains(".png")) {
                        try {
                            InputStream is = getContentResolver().openInputStream(tempUri);
                            Bitmap resizedBitmap = BitmapFactory.decodeStream(is);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // This compression writes into a local stream that nothing reads. The
                            // uploaded bytes come only from encodeBitmap below.
                            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                            aadhaarBackImage.setImageBitmap(resizedBitmap);
                            setFixedImageSize(aadhaarBackImage);
                            if (tempUri.toString().contains(".png")) {
                                aadhaarBackExtension = "png";
                                // These values fill the Aadhaar back image and extension slots
                                // that uploadKyc passes right after the Aadhaar front pair.
                                aadhaarBackBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.PNG);
                            } else {
                                aadhaarBackExtension = "jpg";
                                aadhaarBackBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.JPEG);
                            }
                        } catch (java.io.FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, this, "Support Only Image Formats(JPG,PNG)");
                    }
                    tempFile3.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (imageType.equals("driving")) {
                try {
                    Bitmap capturedDriving = (Bitmap) data.getExtras().get("data");
                    // The thumbnail preview is set before any file work, the same as in the PAN
                    // and Aadhaar back branches.
                    drivingImage.setImageBitmap(capturedDriving);
                    Bitmap imageForSave = (Bitmap) data.getExtras().get("data");
                    File tempDir4 = new File(getCacheDir(), ".temp");
                    tempDir4.mkdir();
                    File tempFile4 = null;
                    try {
                        // If the temp file cannot be created, the null file makes the stream steps
                        // fail, and this branch's empty catch ends it.
                        tempFile4 = File.createTempFile("topup", ".jpg", tempDir4);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bos4 = new ByteArrayOutputStream();
                    imageForSave.compress(Bitmap.CompressFormat.JPEG, 100, bos4);
                    byte[] bitmapData = bos4.toByteArray();

                    FileOutputStream fos4 = null;
                    try {
                        fos4 = new FileOutputStream(tempFile4);
                    } catch (java.io.FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos4.write(bitmapData);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos4.flush();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos4.close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    Uri tempUri = Uri.fromFile(tempFile4);
                    BasePage.resolveFileName(tempUri, New_KYCUpload.this);
                    // This check runs like the earlier branches and, given the ".jpg" temp name,
                    // leads to drivingExtension "jpg".
                    if (tempUri.toString().contains(".jpg") || tempUri.toString().contains(".jpeg") || tempUri.toString().contains(".png")) {
                        try {
                            InputStream is = getContentResolver().openInputStream(tempUri);
                            Bitmap resizedBitmap = BitmapFactory.decodeStream(is);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                            drivingImage.setImageBitmap(resizedBitmap);
                            setFixedImageSize(drivingImage);
                            if (tempUri.toString().contains(".png")) {
                                drivingExtension = "png";
                                drivingBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.PNG);
                            } else {
                                drivingExtension = "jpg";
                                drivingBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.JPEG);
                            }
                        } catch (java.io.FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, this, "Support Only Image Formats(JPG,PNG)");
                    }
                    // The temp file is removed here only when every earlier step succeeded. This
                    // branch's catch is empty, so a failure is neither logged nor shown.
                    tempFile4.delete();
                } catch (Exception e) {
                }
            }

            if (imageType.equals("election")) {
                try {
                    Bitmap capturedElection = (Bitmap) data.getExtras().get("data");
                    // The election card preview changes to the raw thumbnail first. Its Base64 and
                    // extension fields change only once decoding succeeds.
                    electionImage.setImageBitmap(capturedElection);
                    Bitmap imageForSave = (Bitmap) data.getExtras().get("data");
                    File tempDir5 = new File(getCacheDir(), ".temp");
                    tempDir5.mkdir();
                    File tempFile5 = null;
                    try {
                        tempFile5 = File.createTempFile("topup", ".jpg", tempDir5);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bos5 = new ByteArrayOutputStream();
                    imageForSave.compress(Bitmap.CompressFormat.JPEG, 100, bos5);
                    byte[] bitmapData = bos5.toByteArray();

                    FileOutputStream fos5 = null;
                    try {
                        fos5 = new FileOutputStream(tempFile5);
                    } catch (java.io.FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos5.write(bitmapData);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos5.flush();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos5.close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    Uri tempUri = Uri.fromFile(tempFile5);
                    BasePage.resolveFileName(tempUri, New_KYCUpload.this);
                    // This check works as in the other branches, so the ".jpg" suffix gives
                    // electionExtension "jpg".
                    if (tempUri.toString().contains(".jpg") || tempUri.toString().contains(".jpeg") || tempUri.toString().contains(".png")) {
                        try {
                            InputStream is = getContentResolver().openInputStream(tempUri);
                            Bitmap resizedBitmap = BitmapFactory.decodeStream(is);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                            electionImage.setImageBitmap(resizedBitmap);
                            setFixedImageSize(electionImage);
                            if (tempUri.toString().contains(".png")) {
                                electionExtension = "png";
                                electionBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.PNG);
                            } else {
                                electionExtension = "jpg";
                                // electionBase64 fills the election image slot that uploadKyc
                                // sends just before the election number.
                                electionBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.JPEG);
                            }
                        } catch (java.io.FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, this, "Support Only Image Formats(JPG,PNG)");
                    }
                    // Cleanup follows the same rule as the other branches: the file is removed
                    // only when no exception skips this step.
                    tempFile5.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (imageType.equals("gst")) {
                try {
                    Bitmap capturedGst = (Bitmap) data.getExtras().get("data");
                    // The GST branch is last in the chain. Since each branch tests a different
                    // exact string, at most one of the six runs for any imageType.
                    gstImage.setImageBitmap(capturedGst);
                    Bitmap imageForSave = (Bitmap) data.getExtras().get("data");
                    File tempDir6 = new File(getCacheDir(), ".temp");
                    tempDir6.mkdir();
                    File tempFile6 = null;
                    try {
                        tempFile6 = File.createTempFile("topup", ".jpg", tempDir6);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bos6 = new ByteArrayOutputStream();
                    imageForSave.compress(Bitmap.CompressFormat.JPEG, 100, bos6);
                    byte[] bitmapData = bos6.toByteArray();

                    FileOutputStream fos6 = null;
                    try {
                        fos6 = new FileOutputStream(tempFile6);
                    } catch (java.io.FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos6.write(bitmapData);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos6.flush();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos6.close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }

                    Uri tempUri = Uri.fromFile(tempFile6);
                    BasePage.resolveFileName(tempUri, New_KYCUpload.this);
                    // As in the other branches, the URI string decides the format, and the temp
                    // file's ".jpg" suffix gives GST a "jpg" extension.
                    if (tempUri.toString().contains(".jpg") || tempUri.toString().contains(".jpeg") || tempUri.toString().contains(".png")) {
                        try {
                            InputStream is = getContentResolver().openInputStream(tempUri);
                            Bitmap resizedBitmap = BitmapFactory.decodeStream(is);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                            gstImage.setImageBitmap(resizedBitmap);
                            setFixedImageSize(gstImage);
                            if (tempUri.toString().contains(".png")) {
                                gstExtension = "png";
                                gstBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.PNG);
                            } else {
                                gstExtension = "jpg";
                                // gstBase64 and gstExtension are the last two values uploadKyc
                                // passes, after the election number.
                                gstBase64 = BasePage.encodeBitmap(resizedBitmap, Bitmap.CompressFormat.JPEG);
                            }
                        } catch (java.io.FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, this, "Support Only Image Formats(JPG,PNG)");
                    }
                    // Like the driving branch, a failure before this step is swallowed by an empty
                    // catch, leaving the temp file and the GST fields as they were.
                    tempFile6.delete();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back navigation opens HomePage with the "backpage" extra set to "profile" instead of
        // returning through the back stack. finish then removes this screen.
        Intent upIntent = new Intent(this, HomePage.class);
        upIntent.addFlags(67108864);
        upIntent.putExtra("backpage", "profile");
        startActivity(upIntent);
        // Slide animations run in the reverse direction, so leaving looks like moving back.
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both handled request codes open the same gallery picker through galleryLauncher. The
        // picked result then goes to UploadResultCallback with code 0.
        ActivityResultLauncher launcher = this.galleryLauncher;
        if (requestCode != 100) {
            // For code 200, only the first result matters, and a result of 0 counts as granted.
            // Any other first result shows a storage toast and opens nothing.
            if (requestCode == 200 && grantResults.length > 0) {
                if (grantResults[0] == 0) {
                    launcher.launch(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    return;
                }
                Toast.makeText(this, "Please Enable Storage Permissions", 1).show();
                return;
            }
        } else if (grantResults.length > 0) {
            // Code 100 needs the first two results to be granted. For example, results {0, 0} open
            // the picker, while {0, -1} show the camera and storage toast.
            boolean firstGranted = grantResults[0] == 0;
            boolean secondGranted = grantResults[1] == 0;
            if (firstGranted && secondGranted) {
                launcher.launch(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                return;
            }
            Toast.makeText(this, "Please Enable Camera and Storage Permissions", 1).show();
        }
    }

    /**
     * Static, like uploadKyc, so listeners can call it with the activity. The item chosen, 0 for
     * Camera or 1 for Gallery, goes to the click listener built with the activity and code 17.
     */
    public static void showImagePickDialog(New_KYCUpload activity) {
        String[] options = {"Camera", "Gallery"};
        int themeId = StyleIds.MyAlertDialogTheme;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId);
        builder.setTitle("Pick Image From");
        androidx.biometric.v dialogClickListener = new androidx.biometric.v(activity, 17);
        builder.setItems(options, dialogClickListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Quality 40 trades detail for a smaller upload. The byte array is then Base64-encoded with
     * flag 0, the default encoding.
     */
    public static String encodeJpegBase64(Bitmap value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] byteArray = baos.toByteArray();
        return Base64.encodeToString(byteArray, 0);
    }

    /**
     * PNG is lossless, so the quality argument of 40 has no effect. The output size depends only
     * on the bitmap's content.
     */
    public static String encodePngBase64(Bitmap value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.PNG, 40, baos);
        byte[] byteArray = baos.toByteArray();
        return Base64.encodeToString(byteArray, 0);
    }

    /**
     * Sets fixed pixel dimensions on the existing layout params, which apply on the next layout
     * pass. FIT_XY stretches the image to fill them, so a 320 by 240 thumbnail is drawn 200 wide
     * and 160 high, which changes its aspect ratio from 4:3 to 5:4.
     */
    public static void setFixedImageSize(ImageView imageView) {
        imageView.getLayoutParams().height = 160;
        imageView.getLayoutParams().width = 200;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

}
