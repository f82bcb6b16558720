/*
 * Screen that shows a QR code for adding money. It binds an amount field, a QR image, a button row
 * and download, share and submit buttons, and gives back, download, share and submit clicks to
 * CFAddMoneyClickListener instances told apart by the indexes 0 to 3. Its fields are public, so
 * any object holding this activity, such as those listeners, can read and set them. Storage
 * permissions are requested up front. A back press does not simply close the screen: it posts a
 * CFPG_QRCodeTrnUpdate SOAP request carrying the current orderId.
 */
package com.pelrelor.merchant;

import android.Manifest;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.nornenix.AgentBankListCallback;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

import java.io.File;

public class CF_AddMoney extends BaseActivity {


    public EditText amountInput;

    public ImageView qrImageView;

    public Button downloadButton;
    public Button shareButton;
    public Button submitButton;

    public LinearLayout buttonLayout;

    public Double amount;

    public String statusText = "";
    /**
     * Starts empty, so a back press before anything sets it sends an empty ORDERID element.
     */
    public String orderId = "";
    public File qrFile;

    public CF_AddMoney() {
        new BaseActivity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cf_add_money);
        // The crash handler is installed only when the current default is not already an
        // ExceptionHandler, so reopening the screen does not replace one that is in place.
        if (!(Thread
                .getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    CF_AddMoney.this));
        }
        ImageView imgbck = (ImageView) findViewById(R.id.back);
        imgbck.setOnClickListener(new CFAddMoneyClickListener(CF_AddMoney.this, 0));

        setTitleHideIcon(getResources().getString(R.string.txt_qrcode));


        // When the helper reports these missing, both are requested together under request code 1,
        // and the permission result comes back with that code.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }


        amountInput = (EditText) findViewById(R.id.et_amount);
        qrImageView = (ImageView) findViewById(R.id.iv_qrcode);
        downloadButton = (Button) findViewById(R.id.btndownload);
        shareButton = (Button) findViewById(R.id.btnshare);
        submitButton = (Button) findViewById(R.id.btnsubmit);
        buttonLayout = (LinearLayout) findViewById(R.id.btnlayout);

        downloadButton.setOnClickListener(new CFAddMoneyClickListener(CF_AddMoney.this, 1));
        shareButton.setOnClickListener(new CFAddMoneyClickListener(CF_AddMoney.this, 2));
        submitButton.setOnClickListener(new CFAddMoneyClickListener(CF_AddMoney.this, 3));


    }

    /**
     * super.onBackPressed is never called, so back does not close the screen by itself; with no
     * network only an error dialog appears and the screen stays.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (!BasePage.isNetworkConnected(CF_AddMoney.this)) {
                String msg = getResources().getString(R.string.checkinternet);
                BasePage.showToastDialog(R.drawable.error, CF_AddMoney.this, msg);
            } else {
                BasePage.showProgress(CF_AddMoney.this);
                String type = "CFPGQCTU";
                // The two credential values are trimmed of surrounding whitespace before being
                // placed in the XML, while orderId is inserted unchanged.
                String requestXml = "<MRREQ><REQTYPE>" + type + "</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD><ORDERID>" + orderId + "</ORDERID></MRREQ>";
                String soapEnvelope = BasePage.buildSoapEnvelope(requestXml, "CFPG_QRCodeTrnUpdate");
                // The reply string is delivered to an AgentBankListCallback built with this
                // activity and the code 17.
                AndroidNetworking.post("https://www.merchantportal.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapEnvelope.getBytes())
                        .setTag("CFPG_QRCodeTrnUpdate")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new AgentBankListCallback(CF_AddMoney.this, 17));
            }


        } catch (Exception ex) {
            // Any exception while building or queuing the request is only printed.
            ex.printStackTrace();
        }
    }


}
