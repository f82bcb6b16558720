package com.nornenix;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.BasePage;
import com.pelrelor.merchant.HomePage;

import org.json.JSONObject;

/**
 * Reply listener of HomePage's requests; kind 23 gets the eTrav parameters (GETRP, GetETRAVPara). The travel
 * portal that the parameters open (its result comes back to HomePage as request 1236) is outside code that is not
 * in the build, so a good reply shows the server's message and a refused one its error.
 */
public final class G implements StringRequestListener {
    public final HomePage screen;
    public final int kind;

    public G(HomePage screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        BasePage.dismissProgress();
        try {
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            int icon = reply.getInt("STCODE") == 0 ? DrawableIds.success : DrawableIds.error;
            BasePage.showToastDialog(icon, screen, reply.getString("STMSG"));
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showToastDialog(DrawableIds.error, screen, screen.getResources().getString(StringResourceIds.common_error));
        }
    }

    @Override
    public void onError(ANError anError) {
        BasePage.dismissProgress();
        Log.d("GetETRAVPara", String.valueOf(anError.getErrorDetail()));
        BasePage.showToastDialog(DrawableIds.error, screen, screen.getResources().getString(StringResourceIds.common_error));
    }
}
