package androidx.core.hardware.fingerprint;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.commonutils.DrawableIds;
import com.norvalia.BasePage;

/**
 * App code, not part of androidx.core: the error listener of the logout request.
 */
public final class b implements Response.ErrorListener {
    public final Context context;

    public b(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        BasePage.dismissProgress();
        String message = BasePage.getErrorMessage(this.context, "111", error);
        BasePage.showToastDialog(DrawableIds.error, this.context, message);
    }
}
