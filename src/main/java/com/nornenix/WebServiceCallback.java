package com.nornenix;

import com.nornenix.interface_.JsonResponseListener;

import org.json.JSONObject;

/**
 * Reply listener of the NP wallet screen; kind 8 is the reply of NPWA_EPPWSendOTP, the OTP sent for
 * a wallet payout. The OTP dialog it leads to is kept in NPWallet.dialog, its OTP button runs the
 * cashfree CheckoutClickListener of kind 4, and the payout reply closes it (AgentBankListCallback
 * kind 11).
 */
public final class WebServiceCallback implements JsonResponseListener {
    public final NPWallet wallet;
    public final int kind;

    public WebServiceCallback(NPWallet wallet, int kind) {
        this.wallet = wallet;
        this.kind = kind;
    }

    @Override
    public final void onJsonResponse(JSONObject response) {
        try {
            // A non-zero STCODE shows STMSG as an error and no OTP dialog opens.
            if (response.getInt("STCODE") != 0) {
                MainActivity.showAlertDialog(DrawableIds.nperror, wallet, response.getString("STMSG"));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The OTP dialog (np_otpwallet) and the reply fields it reads are not known in this build.
        throw new UnsupportedOperationException("wallet OTP dialog");
    }
}
