package com.pelrelor.merchant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast and hands the message text, or the timeout, to the listener
 * set with initListener.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    public interface OTPReceiveListener {
        void onOTPReceived(String message);

        void onOTPTimeOut();
    }

    private OTPReceiveListener otpReceiveListener;

    public void initListener(OTPReceiveListener listener) {
        this.otpReceiveListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || otpReceiveListener == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message != null) {
                    otpReceiveListener.onOTPReceived(message);
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                otpReceiveListener.onOTPTimeOut();
                break;
        }
    }
}
