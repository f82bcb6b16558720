package jmjou;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.commonutils.DrawableIds;
import com.norvalia.AsyncLib.BackgroundFetch;
import com.norvalia.AsyncLib.PatternListTask;
import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.AsyncLib.ServiceTask;
import com.norvalia.AsyncLib.TopupReceiveTask;
import com.norvalia.BasePage;

/**
 * App code that the obfuscator merged into a class of PhonePe's obfuscated package (it is not part
 * of PhonePe): the kind picks the role.
 * <ul>
 * <li>8 to 19: the error listener of a request, paired with the reply listener
 * com.google.firebase.platforminfo.c of kind two lower; the progress closes and the error is shown
 * with the request's code (the code its reply listener logs).</li>
 * <li>23: the holder of the application context (b_3) that the event uploader reads.</li>
 * </ul>
 */
public final class e implements Response.ErrorListener {

    public final int kind;
    /** The request (kinds 8 to 19) or the application context (kind 23). */
    public final Object b_3;

    public e(Object target, int kind) {
        this.kind = kind;
        this.b_3 = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Context context;
        String code;
        switch (kind) {
            case 8:
                context = (Context) ((ServiceTask) b_3).listener;
                code = "601";
                break;
            case 9:
                context = (Context) ((RequestTask) b_3).context;
                code = "151";
                break;
            case 11:
                context = (Context) ((com.google.firebase.messaging.v) b_3).b_3;
                code = "621";
                break;
            case 12:
                context = (Context) ((BackgroundFetch) b_3).context;
                code = "941";
                break;
            case 13:
                context = (Context) ((RequestTask) b_3).context;
                code = "221";
                break;
            case 14:
                context = (Context) ((BackgroundFetch) b_3).context;
                code = "431";
                break;
            case 15:
                context = ((PatternListTask) b_3).activity;
                code = "301";
                break;
            case 16:
                context = (Context) ((RequestTask) b_3).context;
                code = "731";
                break;
            case 17:
                context = ((TopupReceiveTask) b_3).context;
                code = "441";
                break;
            case 18:
                context = (Context) ((BackgroundFetch) b_3).context;
                code = "641";
                break;
            default:
                context = (Context) ((RequestTask) b_3).context;
                code = "841";
                break;
        }
        BasePage.dismissProgress();
        BasePage.showToastDialog(DrawableIds.error, context, BasePage.getErrorMessage(context, code, error));
    }
}
