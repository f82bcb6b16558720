/*
 * Screen that fetches a Cashfree VPA QR code and shows it alongside account number and IFSC text,
 * an amount field and share, download and UPI buttons, each routed by index to a
 * CashfreeQrClickListener. When okhttp3.internal.platform.d.O is 2 the user first picks a wallet
 * in a dialog. With any other value wallet 1 is chosen and the QR request goes out at once.
 * requestQRCode sends the selected wallet as WT in a GetCFVPAQRCode SOAP call whose reply goes to
 * ResponseDispatcher with code 16, and selectCall reruns that request.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.nornenix.ResponseDispatcher;
import com.pelrelor.merchant.Interfaces.clearControl;

import java.io.File;

public class CashfreeQRScan extends BaseActivity implements clearControl {
    public String mobileNo = "";
    public String accountNo = "";
    public String ifscCode = "";
    public String upiId = "";
    public String qrData = "";
    public Double defaultAmount;
    /**
     * The chained assignment sets both defaultAmount and lastAmount to 0.0 when the object is
     * built.
     */
    public Double lastAmount = defaultAmount = 0.0D;
    public ImageView qrImageView;
    public Button btnShare;
    public Button btnDownload;
    public Button btnUpi;
    public TextView accNumTxt;
    public TextView ifscCodeTxt;
    public LinearLayout detailslayout;
    public File qrFile;
    public int walletType;
    public EditText amountInput;

    /**
     * Takes the activity only to call getClass on it, which throws NullPointerException when it is
     * null. It then Base64-decodes str with default flags and builds a Bitmap from the bytes,
     * which BitmapFactory returns as null when they are not a valid image.
     */
    public static Bitmap decodeBitmap(CashfreeQRScan cashfreeQRScan, String str) {
        cashfreeQRScan.getClass();
        byte[] decode = Base64.decode(str.getBytes(), 0);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cashfreeqr_scan);

        // This separate BaseActivity instance is used only to call showWalletDialog with this
        // activity and the labels.
        BaseActivity baseActivity = new BaseActivity();

        qrImageView = (ImageView) findViewById(R.id.iv_qrcode);
        accNumTxt = (TextView) findViewById(R.id.tv_accno);
        ifscCodeTxt = (TextView) findViewById(R.id.tv_ifsccode);
        detailslayout = (LinearLayout) findViewById(R.id.detailslayout);
        amountInput = (EditText) findViewById(R.id.et_amount);
        btnDownload = (Button) findViewById(R.id.btndownload);
        btnShare = (Button) findViewById(R.id.btnshare);
        btnUpi = (Button) findViewById(R.id.btnupi);

        setTitleHideIcon(getResources().getString(R.string.cashfereeqr));

        ImageView imgbck = (ImageView) findViewById(R.id.back);
        imgbck.setOnClickListener(new CashfreeQrClickListener(CashfreeQRScan.this, 0));

        // When the flag equals 2 no request is made here, only the dialog with the Regular Wallet
        // and AEPS Wallet labels.
        if (okhttp3.internal.platform.d.O == 2) {
            final CharSequence[] items = {"Regular Wallet", "AEPS Wallet"};
            baseActivity.showWalletDialog(CashfreeQRScan.this, items);

        } else {
            // selectedWallet is inherited from BaseActivity; setting it before requestQRCode makes
            // the request carry WT 1.
            selectedWallet = 1;
            requestQRCode();
        }

        btnShare.setOnClickListener(new CashfreeQrClickListener(CashfreeQRScan.this, 1));
        btnDownload.setOnClickListener(new CashfreeQrClickListener(CashfreeQRScan.this, 2));
        btnUpi.setOnClickListener(new CashfreeQrClickListener(CashfreeQRScan.this, 3));


    }

    /**
     * Required by clearControl; this screen has nothing to reset when asked to clear its controls.
     */
    @Override
    public final void onClearControl() {

    }

    /**
     * Offline, only an error dialog is shown and nothing is sent. Online, progress is shown and
     * the request is posted.
     */
    public final void requestQRCode() {
        try {

            if (!BasePage.isNetworkConnected(CashfreeQRScan.this)) {
                String msg = getResources().getString(R.string.checkinternet);
                BasePage.showToastDialog(R.drawable.error, CashfreeQRScan.this, msg);
            } else {

                BasePage.showProgress(CashfreeQRScan.this);
                String type = "GCFVQC";
                // Unlike the add-money screen, the credential values are not trimmed here.
                String requestXml = "<MRREQ><REQTYPE>" + type + "</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD><WT>" + selectedWallet + "</WT></MRREQ>";
                String soapEnvelope = BasePage.buildSoapEnvelope(requestXml, "GetCFVPAQRCode");
                AndroidNetworking.post("https://www.merchantportal.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapEnvelope.getBytes())
                        .setTag("GetCFVPAQRCode")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new ResponseDispatcher(CashfreeQRScan.this, 16));
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }


    }

    /**
     * Only request code 123 is acted on; it empties the amount field whatever the result code or
     * intent.
     */
    @Override
    public final void onActivityResult(int n, int n2, Intent intent) {
        super.onActivityResult(n, n2, intent);
        if (n != 123) {
            return;
        }
        this.amountInput.setText("");
    }

    /**
     * The whichActivity argument is ignored, and every call repeats the QR request with the
     * current selectedWallet.
     */
    @Override
    public final void selectCall(int whichActivity) {
        requestQRCode();
    }


}
