/*
 * Lists the member's saved self bank accounts and opens SelfBankMaster to edit a chosen one.
 * onCreate queues a GetMemberSelfBank SOAP request on the shared Volley queue through
 * AppController. A MultiResponseHandler with index 7 and a ResponseHandler with index 6 handle the
 * reply. onSelfbankdetails sends a bank entry's fields as intent extras, under the keys that
 * SelfBankMaster.fillBankDetailsFromIntent reads back.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.RechargeRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.Interfaces.bankdetails;
import com.pelrelor.merchant.adapter.SelfMemberBankAdapter;

import java.util.ArrayList;

public class SelfBanklist extends BaseActivity implements bankdetails {

    public ArrayList bankList;
    public RecyclerView bankListView;
    public SelfMemberBankAdapter memberAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.selfbanklist);

        // The crash handler is installed only if a different handler is present, so recreating the
        // activity does not stack new instances.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof com.pelrelor.merchant.CrashingReport.ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new com.pelrelor.merchant.CrashingReport.ExceptionHandler(this));
        }
        ImageView back = (ImageView) findViewById(com.norvalia.ResourceIds.back);
        back.setOnClickListener(new ActionClickListener2(SelfBanklist.this, 8));

        setTitleHideIcon(getResources().getString(StringResourceIds.selfbamklist));

        bankListView = (RecyclerView) findViewById(ViewIds.bankList_lv);
        try {
            // GSBL is the same request type SelfBankMaster sends for its member bank list.
            String newstring = "<MRREQ><REQTYPE>GSBL</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD></MRREQ>";

            String Str = BasePage.buildSoapEnvelope(newstring, "GetMemberSelfBank");
            RechargeRequest recharge = new RechargeRequest(new MultiResponseHandler(this, 7), new ResponseHandler(SelfBanklist.this, 6), Str, 12, false);
            // Each try waits up to 60 seconds, using Volley's default retry count and backoff
            // multiplier.
            recharge.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(recharge, "getMemberSelfBank");

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            // If building or queuing the request throws, any progress indicator is dismissed so
            // the screen is not left blocked.
            BasePage.dismissProgress();
        }

    }

    @Override
    public final void onSelfbankdetails(String bankname, String Branchname, String Accountno, String Holdername, String ifsccode, String Accountype, int Isdeafult, String autono) {
        Intent masterintent = new Intent(this, SelfBankMaster.class);
        // The key strings must match what fillBankDetailsFromIntent reads, spelling included (for
        // example "accounno"), or those fields stay empty.
        masterintent.putExtra("bankname", bankname);
        masterintent.putExtra("branchname", Branchname);
        masterintent.putExtra("accounno", Accountno);
        masterintent.putExtra("accholdername", Holdername);
        masterintent.putExtra("ifsccode", ifsccode);
        masterintent.putExtra("acctype", Accountype);
        // Sent as an int and read with getIntExtra defaulting to 0, so only 1 checks the default
        // box in SelfBankMaster.
        masterintent.putExtra("isdefault", Isdeafult);
        masterintent.putExtra("autono", autono);
        startActivity(masterintent);
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);

    }
}
