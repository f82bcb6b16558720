package com.cashfree.pg.image_caching;

import android.text.TextUtils;

import com.nornenix.NPWallet;
import com.nornenix.awesomedialoglibrary.interfaces.ActionCallback;

/**
 * App code (not part of Cashfree): the "yes" button of the NP wallet payout confirmation, kind 22.
 * It holds the screen, the typed OTP and the text the OTP reply gave; the payout reply goes to
 * com.nornenix.AgentBankListCallback of kind 11.
 */
public final class WalletRequestCallback implements ActionCallback {
    public final NPWallet wallet;
    public final String otp;
    public final String url;
    public final int kind;

    public WalletRequestCallback(NPWallet wallet, String otp, String url, int kind, boolean unused) {
        this.wallet = wallet;
        this.otp = otp;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onConfirm() {
        // The payout of the reference that the OTP reply gave, with the OTP the customer received.
        wallet.callSoapService("<REQTYPE>NPWAEPPWT</REQTYPE><CMOBNO>" + TextUtils.htmlEncode(wallet.mobileNumber) + "</CMOBNO><AMT>" + TextUtils.htmlEncode(wallet.amount)
                        + "</AMT><OTP>" + otp + "</OTP><REFID>" + url + "</REFID>", "NPWA_EPPWTransaction", wallet,
                new com.nornenix.AgentBankListCallback(wallet, 11));
    }
}
