/*
 * Shows bank name, account number and IFSC code fields. onCreate binds the three TextViews first.
 * If the network is up, it then sends an ICEC_GetAccountList SOAP request carrying the stored
 * mobile number and password, and the reply is handled by TagCallback with mode 8. The back icon
 * uses ActionClickListener2 mode 17.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public class Virtualdetail extends BaseActivity {

    /**
     * These are bound in onCreate before the request is sent, so they are non-null by the time a
     * reply can arrive.
     */
    public TextView bnktxt;
    public TextView acnotxt;
    public TextView ifsctxt;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_virtualdetail);
        setTitleHideIcon(getResources().getString(StringResourceIds.vcaccount));
        final ImageView back = (ImageView) findViewById(ResourceIds.back);
        back.setOnClickListener(new ActionClickListener2(this,17));
        bnktxt = (TextView) findViewById(ViewIds.txt_bankname);
        acnotxt = (TextView) findViewById(ViewIds.txt_acno);
        ifsctxt = (TextView) findViewById(ViewIds.txt_ifsccode);
        try {
            // Without a connection no request is sent and an error dialog is shown instead.
            if (BasePage.isNetworkConnected(Virtualdetail.this)) {
                BasePage.showProgress(this);

                // Both stored values are trimmed before being placed inside the XML tags.
                String pwd = okhttp3.internal.platform.d.h.trim();
                String mob = okhttp3.internal.platform.d.e_2.trim();
                String commanattribute = "<MRREQ><REQTYPE>ICECGAL</REQTYPE><MOBILENO>" + mob + "</MOBILENO><SMSPWD>" + pwd + "</SMSPWD></MRREQ>";
                String soapString = BasePage.buildSoapEnvelope(commanattribute, "ICEC_GetAccountList");

                AndroidNetworking.post("https://api.merchant-portal.example/mRechargeWSA/DMRService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapString.getBytes())
                        .setTag("ICEC_GetAccountList")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new TagCallback(this, 8));
            } else {
                String message = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, this, message);
            }
        } catch (Exception ex) {
            // Any exception is only logged, and no message reaches the user.
            ex.printStackTrace();
        }
    }
}
