/*
 * Sets up a top-up request form whose views include payment and bank spinners, text fields, admin
 * and parent radios, a date field and a receipt image. Payment modes come from the local
 * PaymentMode table into both the spinner list and BasePage.cacheMap (name to ID); when the table
 * has no rows, a ServiceTask with ResponseHandler index 7 is started instead. Static values in d
 * and l decide which radios show and how the parent radio is labelled, and checking a radio clears
 * the bank spinner. Images come through three launchers registered at construction, and the static
 * fetchBankList posts a SOAP request whose reply goes to MultiResponseHandler index 9.
 */
package com.pelrelor.merchant;

import androidx.activity.result.contract.ActivityResultContracts;
import com.canhub.cropper.CropImageContract;
import androidx.activity.result.ActivityResult;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.SpinnerSelectionListener;
import com.norvalia.ClickDispatcher2;
import com.norvalia.AsyncLib.ServiceTask;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.permissionmadeeasy.intefaces.PermissionCallback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class TopupRequest extends BaseActivity implements PermissionCallback {

    public Spinner paymentOptionSpinner, bankOptionSpinner;
    public EditText amountField, remarksField, referenceField, smsPinField;
    public LinearLayout ll_radiogroup, llWallets;
    public RadioButton rd_parent, regularRadio, adminRadio;
    /**
     * This is the request code openCamera uses when CAMERA has not been granted yet.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 8;
    public LinearLayout uploadLayout;
    public ImageView receiptImage;
    public Uri cameraImageUri;
    /**
     * Static, so the chosen bank is shared across instances of this screen; it starts as an empty
     * string.
     */
    public static String selectedBank = "";
    public TextView txt_banklbl;
    public Button btnsubmit;
    public ArrayList bankList;

    public String bankName;
    public String bankCode;
    public String selectedPaymentMode, selectedMode = "";
    public String paymentModeName;
    public int PaymentModeID;
    public ArrayList paymentModes;

    public Cursor cursor = null;
    /**
     * Default selection indexes; paymentModeIndex starts at 0 and the others start at 1.
     */
    public int paymentModeIndex = 0;
    public int minModeIndex = 1;
    public int defaultModeIndex = 1;

    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public TextView dateView;
    public TextView txt_lbl_ref, lbl_date;

    @Override
    public final void onPermissionsGranted(ArrayList list) {

    }

    /**
     * Without CAMERA permission, this method only asks for it and returns; the camera is launched
     * on a later call, once the permission is held.
     */
    public final void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
        } else {

            // The millisecond timestamp gives each capture its own file name in the app cache, in
            // the form IMG_<millis>.jpg.
            String imageFileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            File photoFile = new File(getCacheDir(), imageFileName);
            // FileProvider needs a provider declared under the authority packageName + ".provider"
            // whose paths cover the cache directory; otherwise getUriForFile throws
            // IllegalArgumentException.
            cameraImageUri = FileProvider.getUriForFile(TopupRequest.this, getPackageName() + ".provider", photoFile);
            // TakePicture writes the photo to this URI and returns only a success flag, so
            // cameraImageUri is the only record of where the image was saved.
            cameraLauncher.launch(cameraImageUri);
        }

    }

    /**
     * The launchers are registered as field initialisers, during construction, because
     * registerForActivityResult must be called before the activity is started. Each
     * CropResultHandler gets its own index, and index 0 here takes a plain activity result.
     */
    public final ActivityResultLauncher pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CropResultHandler(this, 0));

    /**
     * Index 1 takes the TakePicture result for the URI set in openCamera.
     */
    public final ActivityResultLauncher cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), new CropResultHandler(this, 1));

    /**
     * Index 2 takes the result of the crop contract.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new CropImageContract(), new CropResultHandler(this, 2));


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.topup_request);
        setTitleHideIcon(getResources().getString(StringResourceIds.topuprequest));

        DatabaseHelper db = new DatabaseHelper(this);
        cursor = db.getTable("PaymentMode");
        paymentModes = new ArrayList();
        bankList = new ArrayList();

        txt_banklbl = findViewById(ViewIds.banklable);
        paymentOptionSpinner = findViewById(ViewIds.paymentOption);
        bankOptionSpinner = findViewById(ViewIds.bankOption);
        amountField = findViewById(ViewIds.et_amount);
        ll_radiogroup = findViewById(ViewIds.radioGroup);
        remarksField = findViewById(ViewIds.et_remarks);
        referenceField = findViewById(ViewIds.et_reference);
        EditText et_bankreference = findViewById(ViewIds.et_bankreference);
        btnsubmit = findViewById(ViewIds.btnSubmit);
        rd_parent = findViewById(ViewIds.rd_parent);
        regularRadio = findViewById(ViewIds.rd_regular);
        uploadLayout = findViewById(ViewIds.upload_layout);
        adminRadio = findViewById(ViewIds.rd_admin);
        llWallets = findViewById(ViewIds.walletGroup);
        receiptImage = findViewById(ViewIds.receipt_image);
        dateView = findViewById(ViewIds.setTrnFromdate);
        smsPinField = findViewById(ViewIds.et_smspin);
        txt_lbl_ref = findViewById(ViewIds.tv_lbl_ref_no);
        lbl_date = findViewById(ViewIds.lbl_date);

        // Permissions are requested under code 1 only when BasePage.hasPermissions returns false
        // for this array of four.
        String[] permissions = {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };

        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        // Rows are copied in table order into paymentModes and into a new BasePage.cacheMap,
        // replacing any map built earlier; if a name repeats, it keeps the later ID. A null or
        // empty cursor starts the ServiceTask instead.
        if (cursor != null && cursor.getCount() > 0) {
            BasePage.cacheMap = new HashMap<>();
            cursor.moveToFirst();
            do {

                PaymentModeID = cursor.getInt(cursor.getColumnIndex("ID"));
                paymentModeName = cursor.getString(cursor.getColumnIndex("PaymentMode"));
                paymentModes.add(paymentModeName);
                BasePage.cacheMap.put(paymentModeName, PaymentModeID);

            } while (cursor.moveToNext());

        } else {

            try {
                // On this branch paymentModes is still empty when the spinner adapter below is
                // built on it.
                new ServiceTask(TopupRequest.this, new ResponseHandler(TopupRequest.this, 7)).start();
            } catch (Exception e) {
                e.printStackTrace();
                // If starting the task fails, the error is printed and the crash handler
                // installed, and setup continues.
                Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TopupRequest.this));
            }
        }
        // The parent radio's label depends on l.M compared with l.N: two below gives Distributor,
        // one below gives Super Distributor, and any other value leaves the layout's text.
        if (okhttp3.internal.platform.l.M == okhttp3.internal.platform.l.N - 2) {
            rd_parent.setText("Distributor");
        }
        if (okhttp3.internal.platform.l.M == okhttp3.internal.platform.l.N - 1) {
            rd_parent.setText("Super Distributor");
        }

        // Checking admin clears the bank spinner and hides it with its label; unchecking does not
        // show them again.
        adminRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (adminRadio.isChecked()) {
                bankOptionSpinner.setAdapter(null);
                txt_banklbl.setVisibility(View.GONE);
                bankOptionSpinner.setVisibility(View.GONE);
            }
        });

        // Checking parent clears the bank spinner's adapter but leaves its visibility as it is.
        rd_parent.setOnCheckedChangeListener((compoundButton, b) -> {
            if (rd_parent.isChecked()) {
                bankOptionSpinner.setAdapter(null);
            }
        });

        final Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // MONTH is zero-based, so December reads 11 and is stored as 12.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        dateView.setText(kotlin.jvm.a.r());
        dateView.setOnClickListener(new PickerClickListener(this, 0));

        // The adapter is built on the paymentModes list itself, so when the table was empty the
        // spinner starts with no items.
        SpinnerAdapter customSpinnerAdapter = new SpinnerAdapter(TopupRequest.this,
                LayoutIds.listview_raw, ViewIds.desc, paymentModes);
        paymentOptionSpinner.setAdapter(customSpinnerAdapter);

        if (okhttp3.internal.platform.d.O == 2) {
            llWallets.setVisibility(View.GONE);
        } else {
            llWallets.setVisibility(View.GONE);
        }

        // When d.p is "2" or "3" both radios are shown; otherwise only admin is. Either way admin
        // is checked, and since its listener is already attached, checking an unchecked radio
        // hides the bank spinner and label.
        if (okhttp3.internal.platform.d.p.equals("2") || okhttp3.internal.platform.d.p.equals("3")) {
            adminRadio.setVisibility(View.VISIBLE);
            rd_parent.setVisibility(View.VISIBLE);
            adminRadio.setChecked(true);
        } else {
            adminRadio.setVisibility(View.VISIBLE);
            adminRadio.setChecked(true);
            rd_parent.setVisibility(View.GONE);
        }
        // This runs after the admin check, so when d.R is above 1 the radio layout is hidden and
        // parent is checked, which fires its listener and clears the bank adapter.
        if (okhttp3.internal.platform.d.R > 1) {
            ll_radiogroup.setVisibility(View.GONE);
            rd_parent.setChecked(true);
        }
        // A Spinner reports its initial selection to this listener after layout, so index 11's
        // handling also runs once without a user pick.
        paymentOptionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 11));

        receiptImage.setOnClickListener(new PickerClickListener(this, 1));

        btnsubmit.setOnClickListener(new ClickDispatcher2(this, 22));
    }

    /**
     * Posts a GetBankList SOAP request for the given screen and returns at once; the reply string
     * is handled later by MultiResponseHandler index 9.
     */
    public static void fetchBankList(TopupRequest context, int mode) {

        String requestString = null;
        String soapServiceURLString = "https://www.topupservice.example/mRechargeWSA/Service.asmx";
        String SOAP_ACTION = "GetBankList";

        try {
            if (BasePage.isNetworkConnected(context)) {
                // The progress indicator is shown only on the connected path.
                BasePage.showProgress(context);

                // Mode 0 sends no TYPE element; any other mode is appended, so mode 2 ends the
                // request with <TYPE>2</TYPE></MRREQ>.
                if (mode == 0) {
                    requestString = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>"
                            + okhttp3.internal.platform.d.e_2.trim()
                            + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim()
                            + "</SMSPWD></MRREQ>";
                } else {
                    requestString = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>"
                            + okhttp3.internal.platform.d.e_2.trim()
                            + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim()
                            + "</SMSPWD><TYPE>" + mode + "</TYPE></MRREQ>";
                }

                String SOAP_PROTOCOL = "application/soap+xml";
                // The XML request is passed to BasePage.buildSoapEnvelope together with the action
                // name.
                final String envelope = BasePage.buildSoapEnvelope(requestString, SOAP_ACTION);

                // getBytes() uses the platform default charset, which is UTF-8 on Android. The
                // action name also serves as the request tag, which the networking library can use
                // to cancel requests by tag.
                AndroidNetworking.post(soapServiceURLString)
                        .setContentType(SOAP_PROTOCOL)
                        .addByteBody(envelope.getBytes())
                        .setPriority(Priority.HIGH)
                        .setTag(SOAP_ACTION)
                        .build()
                        .getAsString(new MultiResponseHandler(context, 9));
            } else {
                // With no network, no request is made and only an error dialog appears.
                String state = context.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, context, state);
            }

        } catch (Exception e) {
            // Errors while building or posting the request are printed and swallowed; the caller
            // is not told.
            e.printStackTrace();
        }

    }

    /**
     * Opens HomePage with backpage=home and a slide animation; super is not called, so this
     * activity is not finished here.
     */
    @Override
    public final void onBackPressed() {
        Intent ij = new Intent(this, HomePage.class);
        ij.putExtra("backpage", "home");
        startActivity(ij);
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Arrow cases do not fall through. For code 100, the first result is read as storage
            // and the second as camera, and the camera opens only when both are granted.
            case 100 -> {
                if (grantResults.length > 0) {
                    boolean readFilepermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean camerapermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (readFilepermission && camerapermission) {
                        openCamera();
                    } else {
                        Toast.makeText(TopupRequest.this, "Please Enable Camera and Storage Permissions", Toast.LENGTH_LONG).show();
                    }
                }
            }
            // Code 200 checks only the first result; when it is granted, the gallery picker is
            // launched through pickImageLauncher.
            case 200 -> {
                if (grantResults.length > 0) {
                    boolean readFilepermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (readFilepermission) {
                        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        pickImageLauncher.launch(gallery);
                    } else {
                        Toast.makeText(TopupRequest.this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
