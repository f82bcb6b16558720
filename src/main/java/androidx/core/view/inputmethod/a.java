package androidx.core.view.inputmethod;

import android.location.Location;

import com.example.commonutils.LocationTracker;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * App code, not part of androidx.core: the callback that the checkout adapters and the location
 * tasks are given. kind picks what a call does and b is the object it reports to; the adapters
 * read b to reach their dialog.
 */
public final class a implements OnSuccessListener {
    public final int kind;
    public final Object b;

    public a(Object target, int kind) {
        this.kind = kind;
        this.b = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            // Kind 11: the location settings check passed; the function given gets the response.
            case 11:
                ((Function1) this.b).invoke(result);
                return;
            // Kind 12: the one-off current location becomes the tracker's starting point and is
            // stored for the requests. A null location (none known yet) changes nothing.
            case 12:
                {
                    Location location = (Location) result;
                    if (location != null) {
                        ((LocationTracker) this.b).lastLocation = location;
                        com.google.firebase.heartbeatinfo.e.s(location);
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * The result of a background load for the dialog in b (kind 7 bank selection, 8 quick
     * checkout, 9 UPI apps): the dialogs read their adapters directly, so nothing more is done.
     */
    public final void d(Object result) {
    }
}
