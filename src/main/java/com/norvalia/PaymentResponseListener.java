/*
 * Turns the server's payment-setup reply into a PayU Checkout Pro session and handles its outcome.
 * onResponse stores the transaction id, product info, key, salt and redirect URLs on detail, then
 * builds the payment params from them. It opens checkout with a new instance of this class that
 * carries the same mode. During checkout, generateHash signs each requested hash string with
 * SHA-512 using the stored salt. A successful payment runs the follow-up chosen by mode. Failure,
 * cancel and SDK errors are reported through reportPgTransactionFail.
 */
package com.norvalia;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Starts the PayU checkout from the server's payment details and handles its callbacks;
 * mode selects the follow-up action after a successful payment.
 */
public final class PaymentResponseListener implements StringRequestListener, PayUCheckoutProListener {
    public final OSerDynamicDetail detail;
    /**
     * After a successful payment, 0 runs payBillFallback, 1 runs submitBillPayment and 2 runs
     * payBill. Any other value only clears the amount input.
     */
    public final int mode;

    public PaymentResponseListener(OSerDynamicDetail detail, int mode) {
        this.detail = detail;
        this.mode = mode;
    }

    @Override
    public void generateHash(HashMap<String, String> responseMap, PayUHashGenerationListener payUHashGenerationListener) {
        String hashName = responseMap.get("hashName");
        String hashData = responseMap.get("hashString");
        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
            // SHA-512 of the hash string followed by the merchant salt
            String updatedstringhash = hashData + detail.spareText;

            // If the digest throws, hash stays empty and that empty value is still returned under
            // hashName.
            String hash = "";
            StringBuilder hexString = new StringBuilder();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
                messageDigest.update(updatedstringhash.getBytes());
                byte[] mdbytes = messageDigest.digest();
                for (byte aByte : mdbytes) {
                    // Masking with 0xff turns a signed byte into 0–255. Byte -1 gives ff, and byte
                    // 10 gives a, which is padded to 0a. Every byte therefore yields two digits,
                    // and the result is always 128 hex characters.
                    String hex = Integer.toHexString(0xff & aByte);
                    hexString.append(hex.length() == 1 ? "0" + hex : hex);
                }
                hash = hexString.toString();

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put(hashName, hash);
            payUHashGenerationListener.onHashGenerated(dataMap);
        }
    }

    @Override
    public void onPaymentSuccess(Object response) {
        // The SDK response is cast to a HashMap, and the two values are read from it by key.
        String payuResponse = (String) ((HashMap) response).get("payuResponse");
        String merchantResponse = (String) ((HashMap) response).get("merchantResponse");
        // The amount input is cleared whenever it exists, whatever the mode.
        if (detail.paymentAmountInput != null) {
            detail.paymentAmountInput.setText("");
        }
        if (mode == 0) {
            detail.payBillFallback();
            return;
        }
        if (mode == 1) {
            OSerDynamicDetail.submitBillPayment(detail);
            return;
        }
        if (mode == 2) {
            detail.payBill();
        }
    }

    @Override
    public void onPaymentFailure(Object response) {
        String payuResponse = (String) ((HashMap) response).get("payuResponse");
        String merchantResponse = (String) ((HashMap) response).get("merchantResponse");
        // A null merchantResponse becomes the literal text null in this message.
        String msg = "Error response : " + merchantResponse;
        OSerDynamicDetail.reportPgTransactionFail(detail, msg);


    }

    @Override
    public void onPaymentCancel(boolean isTxnInitiated) {
        StringBuilder msg = new StringBuilder("Error response : ");
        // buildResourceString combines the transaction_cancelled_by_user resource with the prefix
        // builder.
        OSerDynamicDetail.reportPgTransactionFail(detail, _COROUTINE.CommonUtils.buildResourceString(detail.getResources(),
                StringResourceIds.transaction_cancelled_by_user, msg));

    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        String errorMessage = errorResponse.getErrorMessage();
        // The some_error_occurred resource is used when the SDK gives no message, so both the
        // toast and the failure report carry text.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = detail.getResources().getString(StringResourceIds.some_error_occurred);
        }
        BasePage.showToastDialog(DrawableIds.error, detail, errorMessage);
        String msg = "Error response : " + errorMessage;
        OSerDynamicDetail.reportPgTransactionFail(detail, msg);

        if (detail.paymentAmountInput != null) {
            detail.paymentAmountInput.setText("");
        }
    }

    @Override
    public void setWebViewProperties(WebView webView, Object o) {
    }

    @Override
    public void onResponse(String response) {
        final OSerDynamicDetail dfa = detail;
        // An empty reply is ignored completely; no toast is shown and the progress dialog is not
        // dismissed.
        if (!response.isEmpty()) {
            JSONObject jsonObj = null;
            try {
// Makes sure response contains only json data
                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                jsonObj = new JSONObject(response);
                JSONObject jo_inside = jsonObj.getJSONObject("MRRESP");
                int statusCode = jo_inside.getInt("STCODE");

                // STCODE 0 starts checkout. Any other code shows STMSG as an error.
                if (statusCode == 0) {
                    // These fields must be stored on detail before buildPayUParams runs, because
                    // it receives only detail. generateHash later appends spareText to each hash
                    // string.
                    detail.transactionId = jo_inside.getString("PGTRNID");
                    detail.productInfo = jo_inside.getString("PINFO");
                    String key = jo_inside.getString("MID");
                    detail.payuKey = jo_inside.getString("MKEY");
                    detail.spareText = jo_inside.getString("MSALT");
                    String salt = jo_inside.getString("HASH");
                    detail.successUrl = jo_inside.getString("SURL");
                    detail.failureUrl = jo_inside.getString("FURL");
                    String curl = jo_inside.getString("CURL");

                    PayUPaymentParams payUPaymentParams = OSerDynamicDetail.buildPayUParams(detail);
                    // The new listener gets this instance's mode, so the follow-up after success
                    // matches the request that started checkout.
                    int tag = mode;
                    BasePage.dismissProgress();

                    PayUCheckoutProConfig payUCheckoutProConfig = new PayUCheckoutProConfig();
                    payUCheckoutProConfig.setPaymentModesOrder(new ArrayList<>());
                    String merchant_name = okhttp3.internal.platform.d.l;
                    payUCheckoutProConfig.setMerchantName(merchant_name);
                    payUCheckoutProConfig.setMerchantLogo(DrawableIds.icon);

                    PayUCheckoutPro.open(dfa,
                            payUPaymentParams,
                            payUCheckoutProConfig,
                            new PaymentResponseListener(dfa, tag));

                } else {
                    String STMSG = jo_inside.getString("STMSG");
                    BasePage.showToastDialog(DrawableIds.error, dfa, STMSG);
                }
            } catch (Exception e) {
                // A missing key, a failed substring or a failure inside PayU setup dismisses
                // progress and shows error_occured.
                BasePage.dismissProgress();
                e.printStackTrace();
                String msg = detail.getResources().getString(StringResourceIds.error_occured);
                BasePage.showToastDialog(DrawableIds.error, dfa, msg);
            }

        }
    }

    @Override
    public void onError(ANError error) {
        // A non-zero error code means the server answered, and its fields are logged through
        // LogHelper. Code 0 logs only the error detail.
        if (error.getErrorCode() != 0) {
            StringBuilder builder = new StringBuilder();
            LogHelper.logErrorFields(error, builder, "-", "-", "TAG");
        } else {
            Log.d("TAG", error.getErrorDetail());
        }
        // Whatever the cause, the progress dialog is dismissed and a generic error is shown.
        BasePage.dismissProgress();
        final OSerDynamicDetail dfa = detail;
        String errmsg = dfa.getResources().getString(StringResourceIds.error_occured);
        BasePage.showToastDialog(DrawableIds.error, dfa, errmsg);
    }
}
