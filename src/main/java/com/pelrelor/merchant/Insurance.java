/*
 * Shows a WebView screen and, on creation, posts a GetEasyPolicy SOAP request (REQTYPE GEP),
 * passing the response to ApiResponseHandler with this activity and code 26. The options menu is
 * chosen by comparing two static values of l, and its sign-out and recharge-status items call
 * BaseActivity.logout and showRechargeStatus.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.MenuIds;
import com.nornenix.ApiResponseHandler;

public class Insurance extends BaseActivity {
    public WebView w_v;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_insurance);
        this.w_v = (WebView) findViewById(ViewIds.web_view);
        try {
            BasePage.showProgress(this);
            StringBuilder sb = new StringBuilder();
            // The body carries only the two trimmed static values and no other fields.
            sb.append("<MRREQ><REQTYPE>GEP</REQTYPE>").append("<MOBILENO>").append(okhttp3.internal.platform.d.e_2.trim()).append("</MOBILENO>").append("<SMSPWD>").append(okhttp3.internal.platform.d.h.trim()).append("</SMSPWD>").append("</MRREQ>");
            String MTP_Req = BasePage.buildSoapEnvelope(sb.toString(), "GetEasyPolicy");
            AndroidNetworking.post("https://www.merchant-service.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(MTP_Req.getBytes()).setTag("GetEasyPolicy").setPriority(Priority.HIGH).build().getAsString(new ApiResponseHandler(this, 26));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater3 = getMenuInflater();
        // menu_rt is inflated when l.M is greater than or equal to l.N and menu_signout otherwise;
        // both branches return true, so the menu is always shown.
        if (okhttp3.internal.platform.l.M >= okhttp3.internal.platform.l.N) {
            menuInflater3.inflate(MenuIds.menu_rt, menu);
            return true;
        }
        menuInflater3.inflate(MenuIds.menu_signout, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == com.example.commonutils.ViewIds.action_signout) {
            BaseActivity.logout(this);
        } else if (id == com.example.commonutils.ViewIds.action_recharge_status) {
            showRechargeStatus(this);
        }
        // Every item is reported as handled, including any that matches neither branch.
        return true;
    }
}
