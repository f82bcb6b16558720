package com.pelrelor.merchant;

import androidx.activity.result.contract.ActivityResultContracts;
import com.canhub.cropper.CropImageContract;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.BankDetail;
import com.norvalia.RechargeRequest;
import com.norvalia.kmpautotextview.ItemClickHandler;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;
import com.pelrelor.merchant.Interfaces.bankdetails;
import com.pelrelor.merchant.adapter.SelfBankAdapter;
import com.pelrelor.merchant.adapter.SelfMemberBankAdapter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Screen for entering or editing one of the member's own bank accounts; the form can be prefilled
 * from intent extras or through the bankdetails callback.
 */
public class SelfBankMaster extends BaseActivity implements bankdetails {

    public static String pendingBankName = "";
    public AutoCompleteTextView bankNameInput;
    /**
     * Raw list; every element is read as a BankDetail, so anything else put here fails with a
     * ClassCastException when the form is prefilled.
     */
    public ArrayList bankBeans;
    public EditText branchNameInput, accountNoInput, accountHolderInput, ifscInput, accountTypeInput;
    public String bankCodeTemp = "", branchNameTemp = "", accountNoTemp = "";
    public String accountHolderTemp = "", ifscTemp = "", accountTypeTemp = "";
    public String bankCode = "";
    public CheckBox defaultCheckBox;
    public int selectedDefault = 0;
    public ImageView bankPassImage, cancelledImage, bankStatementImage, backImage;
    public Button submitButton;
    public Uri imageUri;
    public String imagePath = "";
    // Activity Result API launcher for picking an image from the gallery.
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SelfBankResultCallback(this, 0)
    );
    /**
     * The three launchers differ only in the contract argument and the callback index; the index
     * tells the shared SelfBankResultCallback which result it is handling.
     */
    public final ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            new SelfBankResultCallback(this, 1)
    );
    public final ActivityResultLauncher<com.canhub.cropper.CropImageContractOptions> takePictureLauncher = registerForActivityResult(
            new CropImageContract(),
            new SelfBankResultCallback(this, 2)
    );
    /**
     * Stays null until a bank name matches an entry in bankBeans.
     */
    public Long bankId;
    public ArrayList bankNames;
    public RecyclerView bankListView;
    public SelfMemberBankAdapter memberBankAdapter;
    public static SelfBankAdapter bankAdapter;
    public String autoNumber = "";

    // Fills the form from the bank details passed in the intent extras.
    public static void fillBankDetailsFromIntent(SelfBankMaster bankMaster, Intent intent) {
        // Throws a NullPointerException if the intent has no "bankname" extra; an empty name skips
        // the whole prefill, branch and account fields included.
        if (intent.getStringExtra("bankname").length() > 0) {
            if (bankMaster.bankBeans.size() > 0) {
                // The loop keeps going after a match, so when several entries match ignoring case,
                // the last one sets bankCode and bankId.
                for (int i = 0; i < bankMaster.bankBeans.size(); i++) {
                    String bankname = intent.getStringExtra("bankname");
                    Objects.requireNonNull(bankname);
                    if (bankname.equalsIgnoreCase(((BankDetail) bankMaster.bankBeans.get(i)).bankName)) {
                        bankMaster.bankNameInput.setText(intent.getStringExtra("bankname"));
                        // bankCode is set to the matched bank's name, not a separate code field.
                        bankMaster.bankCode = ((BankDetail) bankMaster.bankBeans.get(i)).bankName;
                        long id = ((BankDetail) bankMaster.bankBeans.get(i)).bankId;
                        bankMaster.bankId = id;
                    }
                }
            }
            bankMaster.branchNameInput.setText(intent.getStringExtra("branchname"));
            bankMaster.accountNoInput.setText(intent.getStringExtra("accounno"));
            bankMaster.accountHolderInput.setText(intent.getStringExtra("accholdername"));
            bankMaster.ifscInput.setText(intent.getStringExtra("ifsccode"));
            bankMaster.accountTypeInput.setText(intent.getStringExtra("acctype"));
            bankMaster.defaultCheckBox.setChecked(intent.getIntExtra("isdefault", 0) == 1);
            // Null when the extra is absent.
            bankMaster.autoNumber = intent.getStringExtra("autono");
        }
    }

    /**
     * Offers Camera or Gallery; the item index of the chosen option goes to the shared listener
     * created with tag 23.
     */
    public static void showImageSourceDialog(SelfBankMaster bankMaster) {
        // Options for the dialog
        String[] options = {"Camera", "Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(bankMaster, StyleIds.MyAlertDialogTheme);
        builder.setTitle("Pick Image From");
        builder.setItems(options, new androidx.biometric.v(bankMaster, 23));
        builder.create().show();

    }


    // Compresses the bitmap as JPEG with a quality of 40 and returns it Base64-encoded.
    public static String encodeJpegToBase64(Bitmap bitmap) {
        // Create an instance of ByteArrayOutputStream to hold the compressed image data.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Compress the bitmap into the byteArrayOutputStream as JPEG with a quality of 40.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        // Get the compressed bytes.
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Encode the byte array to a Base64 string for easy storage or transmission.
        // Base64 encoding converts binary data to an ASCII string representation.
        // Return the Base64-encoded string of the compressed image.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * PNG is lossless, so the quality argument of 40 has no effect on the output; only the JPEG
     * variant actually lowers quality.
     */
    public static String encodePngToBase64(Bitmap bitmap) {
        // Create an instance of ByteArrayOutputStream to hold the compressed image data.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Compress the bitmap into the byteArrayOutputStream as PNG with a quality value of 40.

        bitmap.compress(Bitmap.CompressFormat.PNG, 40, byteArrayOutputStream);
        // Get the compressed bytes.
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Encode the byte array to a Base64 string for easy storage or transmission.
        // Base64 encoding converts binary data to an ASCII string representation.
        // Return the Base64-encoded string of the compressed image.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.selfbankmaster);

        // Installs the crash handler only once, so reopening the screen does not stack handlers.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof com.pelrelor.merchant.CrashingReport.ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new com.pelrelor.merchant.CrashingReport.ExceptionHandler(this));
        }
        backImage = (ImageView) findViewById(com.norvalia.ResourceIds.back);
        TextView selfbanklist = (TextView) findViewById(ViewIds.selfbanklist);
        backImage.setOnClickListener(new SelfBankClickListener(this, 0));
        setTitleHideIcon(getResources().getString(StringResourceIds.selfbamk));

        bankNameInput = (AutoCompleteTextView) findViewById(ViewIds.bankList);
        branchNameInput = (EditText) findViewById(ViewIds.branchName);
        bankListView = (RecyclerView) findViewById(ViewIds.bankList_lv);
        accountNoInput = (EditText) findViewById(ViewIds.AccountNo);
        accountHolderInput = (EditText) findViewById(ViewIds.AccountName);
        ifscInput = (EditText) findViewById(ViewIds.ifscCode);
        accountTypeInput = (EditText) findViewById(ViewIds.accType);
        submitButton = (Button) findViewById(ViewIds.btnSubmit);
        bankPassImage = (ImageView) findViewById(ViewIds.imgbankpass);
        cancelledImage = (ImageView) findViewById(ViewIds.imgcancelled);
        bankStatementImage = (ImageView) findViewById(ViewIds.imgbankstatment);
        defaultCheckBox = (CheckBox) findViewById(ViewIds.chkdefalut);
        // Both requests run on every create with a 60 000 ms timeout; their replies can arrive in
        // either order.
        try {
            // GBL with TYPE 12 asks for the full bank list that fills bankBeans.
            String newstring = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD><TYPE>12</TYPE></MRREQ>";

            String Str = BasePage.buildSoapEnvelope(newstring, "GetBankList");

            RechargeRequest recharge = new RechargeRequest(10, new MultiResponseHandler(SelfBankMaster.this, 6), new BankListResponseHandler(this), Str);
            recharge.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(recharge, "GetBankList");

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        try {
            // GSBL asks for the member's saved self banks; the request tag differs in case from
            // the "GetMemberSelfBank" SOAP method name.
            String newstring = "<MRREQ><REQTYPE>GSBL</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD></MRREQ>";

            String Str = BasePage.buildSoapEnvelope(newstring, "GetMemberSelfBank");
            RechargeRequest recharge = new RechargeRequest((com.android.volley.Response.Listener) new TagCallback(SelfBankMaster.this, 4), new BankListResponseHandler(this), Str, 11, false);
            recharge.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(recharge, "getMemberSelfBank");

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            // Only this failure path dismisses the progress dialog; a failure while building the
            // bank list request leaves it as it is.
            BasePage.dismissProgress();
        }

        // Request the image, storage and camera permissions if they are not all granted yet.
        String[] permissions = {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // Asks only when at least one permission in the set is missing; the request code 1 is not
        // handled in onRequestPermissionsResult below.
        if (!BasePage.hasPermissions(SelfBankMaster.this, permissions)) {
            // Request permissions
            ActivityCompat.requestPermissions(SelfBankMaster.this, permissions, 1);
        }

        bankNameInput.setOnItemClickListener(new ItemClickHandler(this, 5));

        bankStatementImage.setOnClickListener(new SelfBankClickListener(this, 1));
        cancelledImage.setOnClickListener(new SelfBankClickListener(this, 2));
        bankPassImage.setOnClickListener(new SelfBankClickListener(this, 3));
        submitButton.setOnClickListener(new SelfBankSubmitListener(this));

    }

    // Handles the result when permission dialogs are accepted/denied
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Reads grantResults[1] after checking only that the length is above zero, so a one-entry
        // result throws ArrayIndexOutOfBoundsException.
        if (requestCode == 100) {  // Camera and storage permission request

            // An empty result means the dialog was cancelled; nothing happens in that case.
            if (grantResults.length > 0) {
                // Check if the user granted the first requested permission.
                boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Check if the user granted the second requested permission.
                boolean storagePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                // If both permissions are granted, open the gallery.
                if (cameraPermission && storagePermission) {
                    pickImageLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                } else {
                    // Inform the user if permissions are denied.
                    Toast.makeText(this, "Please Enable Camera and Storage Permissions", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 200) {  // Gallery/Storage permission request

            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // If the storage permission is granted, open the gallery.
                    pickImageLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));

                } else {
                    // Inform the user if permission was denied.
                    Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public final void onSelfbankdetails(String bankname, String Branchname, String Accountno, String Holdername, String ifsccode, String Accountype, int Isdeafult, String autono) {
        if (bankBeans.size() > 0) {
            for (int i = 0; i < bankBeans.size(); i++) {
                // No break, so the last case-insensitive match wins.
                if (bankname.equalsIgnoreCase(((BankDetail) bankBeans.get(i)).bankName)) {
                    bankNameInput.setText(bankname);
                    bankCode = ((BankDetail) bankBeans.get(i)).bankName;
                    long id = ((BankDetail) bankBeans.get(i)).bankId;
                    bankId = id;
                }
            }

        }
        branchNameInput.setText(Branchname);
        accountNoInput.setText(Accountno);
        accountHolderInput.setText(Holdername);
        ifscInput.setText(ifsccode);
        accountTypeInput.setText(Accountype);
        defaultCheckBox.setChecked(Isdeafult == 1);
        autoNumber = autono;
    }
}
