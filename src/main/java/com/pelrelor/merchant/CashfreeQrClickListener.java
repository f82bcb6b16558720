/*
 * Handles clicks on the QR scan activity's controls, with the action number given at construction
 * choosing what happens. 0 closes the activity, 1 saves the QR image and offers it to a share
 * chooser, and 2 saves the same image and confirms the download. Any other value validates the
 * typed amount and hands a payment URI to a chooser. Every branch reads and writes fields on the
 * one activity instance, such as qrFile and walletType, and each branch runs only when l.l()
 * returns true.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import okhttp3.internal.platform.l;

public final class CashfreeQrClickListener
implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0, 1 and 2 falls to the amount-and-pay
     * branch.
     */
    public final int action;
    public final CashfreeQRScan activity;

    public CashfreeQrClickListener(CashfreeQRScan cashfreeQRScan, int action) {
        this.action = action;
        this.activity = cashfreeQRScan;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                if (l.l()) {
                    activity.finish();
                }
                break;
            }
            case 1: {
                if (!l.l()) break;
                // Nothing is shared when ifscCode is null, and the intent is simply dropped.
                Intent intent = new Intent(Intent.ACTION_SEND);
                try {
                    String ifscCode = activity.ifscCode;
                    if (ifscCode != null) {
                        CashfreeQRScan.decodeBitmap(activity, ifscCode);
                        // The file is assigned before the check; because a freshly assigned File
                        // is non-null, this condition holds whenever saveBase64Image returns
                        // normally.
                        if ((activity.qrFile = activity.saveBase64Image(activity.ifscCode, "QRCode.jpeg", ".jpeg")).exists() || activity.qrFile != null) {
                            intent.setType("image/*");
                            // The authority must match a FileProvider declared for this package
                            // with the .provider suffix, or getUriForFile throws and the catch
                            // below only prints the trace. The read-permission flag lets the
                            // chosen app open the content URI.
                            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.qrFile));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            activity.startActivity(Intent.createChooser(intent, "Pay with..."));
                        }
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 2: {
                if (!l.l()) break;
                try {
                    // This branch is guarded by qrData being non-empty. The save is the same as in
                    // the share branch, but it ends in a success dialog instead of a chooser.
                    if (!activity.qrData.equals("")) {
                        try {
                            CashfreeQRScan.decodeBitmap(activity, activity.ifscCode);
                            if ((activity.qrFile = activity.saveBase64Image(activity.ifscCode, "QRCode.jpeg", ".jpeg")).exists() || activity.qrFile != null) {
                                BasePage.showToastDialog(DrawableIds.success, activity, "Download Completed Please Check IN Filemeanger");
                            }
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            default: {
                if (l.l()) {
                    Intent intent = new Intent();
                    // amountText is captured once here and parsed again for the range check. That
                    // second parse is reached only after the first parse of the same text
                    // succeeded, because an empty field or a NumberFormatException both break out
                    // of the switch first.
                    String amountText = activity.amountInput.getText().toString();
                    if (LogHelper.editTextLength(activity.amountInput) != 0) {
                        // The amount is parsed as a double and truncated to an int here; a
                        // non-numeric entry shows the correct-amount error.
                        try {
                            activity.walletType = (int) Double.parseDouble(activity.amountInput.getText().toString());
                        } catch (NumberFormatException e) {
                            String str = activity.getResources().getString(StringResourceIds.plsentercrectamnt);
                            BasePage.showToastDialog(DrawableIds.error, activity, str);
                            break;
                        }
                    }
                    if (LogHelper.editTextLength(activity.amountInput) == 0) {
                        String str = activity.getResources().getString(StringResourceIds.plsenteramnt);
                        BasePage.showToastDialog(DrawableIds.error, activity, str);
                        break;
                    }
                    // Truncation makes any fraction below 1 count as zero: "0.5" becomes
                    // walletType 0 and is rejected, while "99.9" becomes 99 and passes.
                    if (activity.walletType <= 0) {
                        String str = activity.getResources().getString(StringResourceIds.plsentercrectamnt);
                        BasePage.showToastDialog(DrawableIds.error, activity, str);
                        break;
                    }
                    // The amount must lie strictly between lastAmount and defaultAmount. With
                    // lastAmount 10 and defaultAmount 5000, 100 goes on to payment, while 10 or
                    // 5000 fall through to the range message below. The test uses the full double,
                    // not the truncated walletType.
                    if (!(Double.parseDouble(amountText) <= activity.lastAmount) && !(Double.parseDouble(amountText) >= activity.defaultAmount)) {
                        if (!activity.qrData.equals("")) {
                            // Every "&am=" in qrData gains the typed amount, so "...&am=&cu=..."
                            // becomes "...&am=150&cu=...". If qrData has no "&am=", the URI is
                            // used unchanged.
                            String payUri = activity.qrData.replace("&am=", "&am=" + activity.amountInput.getText().toString());
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(payUri));
                            // Request code 123 tags the result that comes back to the activity's
                            // onActivityResult.
                            activity.startActivityForResult(Intent.createChooser(intent, "Pay with..."), 123);
                        }
                        break;
                    }
                    // Reached only when the amount is outside the range; the message appends both
                    // bounds to the pls_enter_amount text.
                    String str = activity.getResources().getString(StringResourceIds.pls_enter_amount) + activity.lastAmount + " and " + activity.defaultAmount;
                    BasePage.showToastDialog(DrawableIds.error, activity, str);
                }
            }
        }
    }
}
