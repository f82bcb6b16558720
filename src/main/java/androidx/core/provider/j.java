package androidx.core.provider;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.BasePage;
import com.pelrelor.merchant.HomePage;

import org.json.JSONObject;

/**
 * App code, not part of androidx.core: the reply to HomePage's KYC status update
 * (GetDKYC_ResponseUpdate). status is the outcome that was sent, 1 success and 2 failure.
 */
public final class j implements StringRequestListener {
    public final HomePage page;
    public final int status;

    public j(HomePage page, int status) {
        this.page = page;
        this.status = status;
    }

    @Override
    public final void onResponse(String response) {
        BasePage.dismissProgress();
        if (response.isEmpty()) {
            return;
        }
        try {
            // Only the text from the first "{" to the last "}" is parsed, as for the other replies.
            JSONObject mrResponse = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            String message = mrResponse.getString("STMSG");
            if (mrResponse.getInt("STCODE") == 0) {
                BasePage.showToastDialog(DrawableIds.success, page, message);
            } else {
                BasePage.showToastDialog(DrawableIds.error, page, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showToastDialog(DrawableIds.error, page, page.getResources().getString(StringResourceIds.common_error));
        }
    }

    @Override
    public final void onError(ANError anError) {
        BasePage.dismissProgress();
        BasePage.showToastDialog(DrawableIds.error, page, page.getResources().getString(StringResourceIds.common_error));
    }
}
