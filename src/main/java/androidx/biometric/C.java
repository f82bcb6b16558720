package androidx.biometric;

import androidx.lifecycle.Observer;

import com.pelrelor.merchant.OtpDialogFragment;

/**
 * App code, not part of the biometric library: observers of the app's live data. kind picks what
 * a change does and target is the object it works on.
 */
public final class C implements Observer {
    public final int kind;
    public final Object target;

    public C(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            // An OTP read from the SMS goes into the OTP dialog's field.
            case 2:
            default:
                if (value != null) {
                    ((OtpDialogFragment) this.target).otpInput.setText(value.toString());
                }
                return;
        }
    }
}
