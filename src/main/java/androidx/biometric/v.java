package androidx.biometric;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.pelrelor.merchant.Chat_main_Activity;
import com.pelrelor.merchant.ChargesResponseListener;
import com.pelrelor.merchant.NewCashFreePG;
import com.pelrelor.merchant.New_KYCUpload;
import com.pelrelor.merchant.PayUpgClickListener;
import com.pelrelor.merchant.SelfBankMaster;
import com.pelrelor.merchant.TopupRequest;

import java.io.File;

/**
 * App code, not part of the biometric library: the button and item listener of the app's alert
 * dialogs. kind picks what a click does and target is the object the dialog was built for.
 */
public final class v implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public v(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            // OK of a dialog that only tells something: the screen under it stays.
            case 2:
            case 12:
            // CANCEL of the member debit confirmation.
            case 29:
                dialog.dismiss();
                return;
            // OK after a request that ended the screen's job (mobile number or password changed,
            // complaint registered, credit card bill paid, profile saved, enquiry sent, password
            // sent, member registered, top-up transferred, voucher saved, member debited): the
            // dialog and the screen under it close.
            case 5:
            case 6:
            case 9:
            case 10:
            case 13:
            case 14:
            case 15:
            case 21:
            case 25:
            case 27:
            case 28:
                {
                    dialog.dismiss();
                    Activity activity = activityOf(dialog);
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            // Yes on "Do you want to clear chat?": the saved chat rows and the shown list are
            // emptied.
            case 8:
                {
                    Chat_main_Activity chat = (Chat_main_Activity) this.target;
                    chat.helper.clearTable("OldChat");
                    chat.messages.clear();
                    chat.chatAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                    return;
                }
            // CONFIRM of the Cashfree payment: the checkout opens with the order and token the
            // server returned.
            case 16:
                {
                    dialog.dismiss();
                    NewCashFreePG activity = ((ChargesResponseListener) this.target).activity;
                    CFSession session = new CFSession(activity.statusText, activity.requestId);
                    com.cashfree.pg.api.CFPaymentGatewayService.getInstance().doPayment(activity, new CFDropCheckoutPayment(session));
                    return;
                }
            // Camera or Gallery for a KYC document.
            case 17:
                {
                    New_KYCUpload activity = (New_KYCUpload) this.target;
                    if (which == 0) {
                        activity.cameraImageUri = newCaptureUri(activity);
                        activity.cameraLauncher.launch(activity.cameraImageUri);
                    } else if (which == 1) {
                        activity.galleryLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    }
                    return;
                }
            // CONFIRM of the PhonePe payment: PhonePe's payment screen opens with what the server
            // returned and kept on the screen: the request (ENQB), its checksum (CHK) and the API
            // end point (AEP); its result comes back to onActivityResult.
            case 19:
                {
                    dialog.dismiss();
                    com.pelrelor.merchant.PPPG_CashfreePG activity = ((com.pelrelor.merchant.ChargesResponseListener2) this.target).host;
                    com.phonepe.intent.sdk.api.TransactionRequest request = new com.phonepe.intent.sdk.api.TransactionRequestBuilder()
                            .setData(activity.merchantSecretKey).setChecksum(activity.returnUrl).setUrl(activity.notifyUrl).build();
                    activity.startActivityForResult(com.phonepe.intent.sdk.api.PhonePe.getImplicitIntent(activity, request, ""), 777);
                    return;
                }
            // CONFIRM of the PayU add money: the payment request is sent.
            case 20:
                dialog.dismiss();
                ((PayUpgClickListener) this.target).activity.submitPaymentRequest();
                return;
            // Camera or Gallery for the self bank proof.
            case 23:
                {
                    SelfBankMaster activity = (SelfBankMaster) this.target;
                    if (which == 0) {
                        activity.imageUri = newCaptureUri(activity);
                        ((androidx.activity.result.ActivityResultLauncher) activity.cameraLauncher).launch(activity.imageUri);
                    } else if (which == 1) {
                        activity.pickImageLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    }
                    return;
                }
            // Camera or Gallery for the top-up receipt.
            case 24:
                {
                    TopupRequest activity = (TopupRequest) this.target;
                    if (which == 0) {
                        activity.openCamera();
                    } else if (which == 1) {
                        activity.pickImageLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    }
                    return;
                }
            default:
                dialog.dismiss();
                return;
        }
    }

    // A file in the cache directory for the camera to write to, shared through the app's
    // FileProvider like TopupRequest.openCamera does.
    private static Uri newCaptureUri(Activity activity) {
        File photoFile = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile);
    }

    // The screen a dialog was built on; the builder's context may wrap it in a theme.
    private static Activity activityOf(DialogInterface dialog) {
        if (!(dialog instanceof Dialog)) {
            return null;
        }
        Context context = ((Dialog) dialog).getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
