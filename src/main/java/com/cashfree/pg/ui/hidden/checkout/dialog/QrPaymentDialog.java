/*
 * Non-cancelable dialog that shows a payment QR code decoded from base64 and waits for the payment
 * to settle. On create it themes the timer, spinner and message, then starts two timers: a recon
 * timer returned by startRecon for the session held in PaymentHolder, with
 * PollingCompletionListener as its callback, and a five-minute PaymentTimer that counts down each
 * second and reports failure when it runs out. Both timers are cancelled by the dismiss listener
 * set here, so closing the dialog stops them.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.norvalia.ClickDispatcher2;
import com.cashfree.pg.api.ApiConfig;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.persistence.PaymentHolder;
import com.google.android.material.button.MaterialButton;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class QrPaymentDialog extends AppCompatDialog {
    public final CFTheme theme;
    public final String qrData;
    public final PaymentVerificationDAO paymentDao;
    /**
     * Receives onPVFailed from PaymentTimer when the countdown ends.
     */
    public final PVBottomSheetDialog.PaymentVerificationListener listener;
    public final ApiConfig apiClient;
    public TextView messageText, timerText;
    public MaterialButton cancelButton;
    public LinearLayoutCompat timerLayout;
    public ProgressBar progressBar;
    public AppCompatImageView qrImage;
    /**
     * Both timers stay null until onCreate runs; the dismiss listener checks for null before
     * cancelling.
     */
    public PaymentTimer pollTimer;
    public CountDownTimer reconTimer;
    public CoordinatorLayout successView;

    public QrPaymentDialog(Context context, String qrData, CFTheme theme,
                           PVBottomSheetDialog.PaymentVerificationListener listener) {
        super(context);

        this.qrData = qrData;
        this.theme = theme;
        this.listener = listener;

        // Each helper gets its own single-thread executor, created per dialog instance.
        this.paymentDao = new PaymentVerificationDAO(Executors.newSingleThreadExecutor(),
                new com.airbnb.lottie.d(context, 5));
        this.apiClient = new ApiConfig(Executors.newSingleThreadExecutor(), new com.airbnb.lottie.d(context, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.cf_dialog_qr);

        qrImage = findViewById(ViewIds.iv_qr);
        cancelButton = findViewById(ViewIds.btn_cancel);
        progressBar = findViewById(ViewIds.pb_pv);
        timerText = findViewById(ViewIds.tv_time);
        messageText = findViewById(ViewIds.tv_message);
        timerLayout = findViewById(ViewIds.ll_timer);
        successView = findViewById(ViewIds.cf_crcl_success);

        // Back presses and outside taps cannot close the dialog; it ends through the cancel
        // button's listener, the countdown, or code that dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new DismissListener(this, 0));

        qrImage.setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(qrData));

        int[] colors = new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};
        int messageColor = Color.parseColor(theme.getPrimaryTextColor());
        // With one state listed, lookups use the first color, which is also the list's default.
        ColorStateList colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_enabled}}, colors);

        ViewCompat.setBackgroundTintList(timerLayout, colorStateList);
        progressBar.getIndeterminateDrawable().setColorFilter(colors[0], PorterDuff.Mode.MULTIPLY);

        timerText.setTextColor(colorStateList);
        messageText.setTextColor(messageColor);

        cancelButton.setOnClickListener(new ClickDispatcher2(this, 2));

        // A payment must already be stored in PaymentHolder before onCreate runs; its session
        // drives the recon timer.
        CFDropCheckoutPayment payment = PaymentHolder.INSTANCE.getPayment();

        CFSession session = payment.getCfSession();
        final PollingCompletionListener completionListener = new PollingCompletionListener(this, payment);
        this.reconTimer = paymentDao.startRecon(session, 5, completionListener);
        // Five minutes in one-second ticks; PaymentTimer shows the remaining time and fails the
        // payment at zero.
        this.pollTimer = new PaymentTimer(this, TimeUnit.MINUTES.toMillis(5), TimeUnit.SECONDS.toMillis(1));

        // Both timers start together, after every view they touch has been found above.
        this.reconTimer.start();
        this.pollTimer.start();
    }
}
