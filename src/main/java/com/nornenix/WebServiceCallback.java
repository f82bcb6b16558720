package com.nornenix;

import android.app.Dialog;
import android.view.Window;
import android.widget.EditText;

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
        // The OTP went to the customer: the OTP dialog takes it, its submit button confirms the payout of the
        // payout reference REFID and its close button (ClickDispatcher2 kind 14) dismisses it.
        try {
            wallet.dialog = new Dialog(wallet, R.style.NPDialogSlideAnim);
            wallet.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            wallet.dialog.setContentView(LayoutIds.np_otpwallet);
            wallet.dialog.setCancelable(false);
            EditText otp = wallet.dialog.findViewById(ViewIdResources.npet_wallotp);
            wallet.dialog.findViewById(R.id.npbtn_wallotp).setOnClickListener(
                    new com.cashfree.pg.ui.hidden.checkout.adapter.CheckoutClickListener(otp, wallet, response.getString("REFID"), 4));
            wallet.dialog.findViewById(R.id.npbtn_wallotpclose).setOnClickListener(new com.norvalia.ClickDispatcher2(wallet, 14));
            wallet.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
