/*
 * Shows a login OTP dialog and sends the entered code. onCreateView inflates the layout, keeps the
 * input and both buttons, and observes otpResult. onActivityCreated runs after it and attaches
 * OtpButtonListener, with action 0 on accept and 1 on reject. sendOtp shows progress and queues a
 * RechargeRequest under the "Send_Login" tag, with ApiResponseHandler code 27 and
 * AgentBankListCallback code 26 as its handlers.
 */
package com.pelrelor.merchant;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.RechargeRequest;
import com.norvalia.customView.SmartInputField;
import com.nornenix.AgentBankListCallback;
import com.nornenix.ApiResponseHandler;

public class OtpDialogFragment extends DialogFragment {
    public SmartInputField otpInput;
    public Button acceptButton, rejectButton;
    public String otpValue;

    /**
     * otpResult has to be assigned before onCreateView runs, because that method registers an
     * observer on it.
     */
    public MutableLiveData otpResult;

    public OtpDialogFragment() {}

    /**
     * The int argument is ignored; this builds the same empty fragment as the no-argument
     * constructor.
     */
    public OtpDialogFragment(int unused) {}

    public final void sendOtp(String otpValue) {
        BasePage.showProgress(getActivity());
        try {
            RechargeRequest loginRequest = new RechargeRequest(
                    new ApiResponseHandler(this,27),
                    new AgentBankListCallback(this, 26), otpValue);

            // Each attempt gets a 60000 ms timeout, while Volley's default retry count and backoff
            // multiplier are kept.
            loginRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(loginRequest, "Send_Login");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root leaves the view without parent layout params; the
        // DialogFragment attaches the view itself.
        View view = inflater.inflate(LayoutRes.login_otp_layout, null, false); // Initialize the view
        otpInput = view.findViewById(ViewIds.otp);
        rejectButton = view.findViewById(ViewIds.btnReject);
        acceptButton = view.findViewById(ViewIds.btnAccept);

        BaseActivity activity = new BaseActivity();
        // observeForever keeps the observer active regardless of lifecycle until it is explicitly
        // removed.
        otpResult.observeForever(new androidx.biometric.C(this, 2));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, after onCreateView has assigned the button fields.
        acceptButton.setOnClickListener(new OtpButtonListener(this, 0));
        rejectButton.setOnClickListener(new OtpButtonListener(this, 1));
    }
}
