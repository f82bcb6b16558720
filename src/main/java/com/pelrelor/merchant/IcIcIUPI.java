/*
 * Runs a QR code screen. onCreate wires the back, payment, download and share buttons to
 * QrActionClickListener modes 0 to 3 and asks for storage permissions if they are missing. If the
 * device is online, it then posts a GetQRCode SOAP request whose response goes to
 * ResponseDispatcher2 with code 24. saveBase64Image turns base64 image data into a JPEG or PNG
 * file under the app's QRCODE folder and returns that file. A result for request code 123 clears
 * the amount field.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ResponseDispatcher2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IcIcIUPI extends BaseActivity {
    public EditText amountInput;
    public ImageView backButton;
    public File savedQrFile;
    public ImageView qrCodeView;
    /**
     * A separate BaseActivity instance, used here only to obtain the storage directory in
     * saveBase64Image.
     */
    public final BaseActivity baseHelper = new BaseActivity();
    public String textValueOne = "";
    public String textValueTwo = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_iciciupi);
        this.backButton = (ImageView) findViewById(ResourceIds.back);
        this.amountInput = (EditText) findViewById(ViewIds.amount);
        this.backButton.setOnClickListener(new QrActionClickListener(this, 0));
        final Button downloadImage = (Button) findViewById(ViewIds.btndownload);
        final Button shareButton = (Button) findViewById(ViewIds.btnshare);
        final Button generateQrButton = (Button) findViewById(ViewIds.btnupipayment);
        this.qrCodeView = (ImageView) findViewById(ViewIds.iv_qrcode);
        // Storage permissions are requested with request code 1 only when hasPermissions reports
        // one missing; the QR request below goes ahead without waiting for the user's answer.
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
        generateQrButton.setOnClickListener(new QrActionClickListener(this, 1));
        downloadImage.setOnClickListener(new QrActionClickListener(this, 2));
        shareButton.setOnClickListener(new QrActionClickListener(this, 3));
        try {
            // When offline, no request is made and only an error dialog is shown; progress is
            // shown only on the online path.
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgress(this);
                StringBuilder sb = new StringBuilder();
                sb.append("<MRREQ><REQTYPE>GQC</REQTYPE>").append("<MOBILENO>").append(okhttp3.internal.platform.d.e_2.trim()).append("</MOBILENO>").append("<SMSPWD>").append(okhttp3.internal.platform.d.h.trim()).append("</SMSPWD>").append("</MRREQ>");
                String QRReq = BasePage.buildSoapEnvelope(sb.toString(), "GetQRCode");
                AndroidNetworking.post("https://www.merchant-service.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(QRReq.getBytes()).setTag("GetQRCode").setPriority(Priority.HIGH).build().getAsString(new ResponseDispatcher2(this, 24));
            } else {
                String message = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, this, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled, and a result for it clears the amount field whatever
        // the result code.
        if (requestCode == 123) {
            this.amountInput.setText("");
        }
    }

    @Override
    public final File saveBase64Image(String base64Data, String destinationfilenm, String fileExt) throws IOException {
        // Flag 0 is Base64.DEFAULT. decodeByteArray returns null when the bytes are not an image,
        // and a matching compress call below then throws NullPointerException.
        byte[] decodedString = Base64.decode(base64Data, 0);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        File storageDir = this.baseHelper.getStorageDirectory();
        File direct = new File(storageDir.getAbsoluteFile() + "/" + getResources().getString(StringResourceIds.app_name) + "QRCODE");
        if (!direct.exists() && !direct.mkdirs()) {
            direct.mkdirs();
        }
        // This path equals newnm below (direct's absolute path plus the file name), so deleting it
        // removes an older copy, and the returned File points at the file just written.
        File existingfile = new File(storageDir.getAbsoluteFile() + "/" + getResources().getString(StringResourceIds.app_name) + "QRCODE/" + destinationfilenm);
        if (existingfile.exists()) {
            existingfile.delete();
        }
        String newnm = direct.getAbsolutePath() + "/" + destinationfilenm;
        FileOutputStream fos = new FileOutputStream(newnm);
        // Only .jpeg, .jpg and .png in any case are compressed, and any other extension leaves the
        // newly opened file empty. The quality of 90 matters only for JPEG, since PNG is lossless
        // and ignores it.
        if (fileExt.equalsIgnoreCase(".jpeg") || fileExt.equalsIgnoreCase(".jpg")) {
            decodedByte.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } else if (fileExt.equalsIgnoreCase(".png")) {
            decodedByte.compress(Bitmap.CompressFormat.PNG, 90, fos);
        }
        fos.flush();
        fos.close();
        return existingfile;
    }
}
