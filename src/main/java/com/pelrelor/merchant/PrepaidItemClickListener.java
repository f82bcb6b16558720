/*
 * Handles list taps on the Prepaid screen, and the mode decides what the payload is. In mode 0 the
 * payload is a Dialog: the tapped circle name goes into a GetSimplePlan SOAP request, which
 * carries the stored mobile number and password, and the reply is handled by ResponseHandler mode
 * 1. In any other mode the payload is a list of PairBean, and the tapped entry's key fills the
 * amount field.
 */
package com.pelrelor.merchant;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.PairBean;
import com.norvalia.BeansLib.TextItem;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

import java.util.ArrayList;

public final class PrepaidItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final Prepaid prepaidScreen;
    /**
     * Its type depends on mode: a Dialog for mode 0, an ArrayList of PairBean otherwise. A
     * mismatch throws ClassCastException when an item is tapped.
     */
    public final Object payload;

    public PrepaidItemClickListener(Prepaid prepaid, Object dialog, int mode) {
        this.mode = mode;
        this.prepaidScreen = prepaid;
        this.payload = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (mode) {
            case 0: {
                Prepaid screen = prepaidScreen;
                // The position indexes the circle adapter, so that adapter must still hold the
                // list that was on screen.
                String circleName = ((TextItem) screen.circleAdapter.getItem(position)).text;
                try {
                    BasePage.showProgress(screen);

                    String body = "<MRREQ><REQTYPE>GSPLAN</REQTYPE><MOBILENO>"
                            + okhttp3.internal.platform.d.e_2.trim()
                            + "</MOBILENO><SMSPWD>"
                            + okhttp3.internal.platform.d.h.trim()
                            + "</SMSPWD><SERID>"
                            + screen.serviceIdExtra
                            + "</SERID><CIRCLE>"
                            + circleName
                            + "</CIRCLE></MRREQ>";

                    // The XML body is wrapped in a SOAP envelope that names the GetSimplePlan
                    // operation.
                    String soap = BasePage.buildSoapEnvelope(body, "GetSimplePlan");

                    // The call returns at once, and the response string is delivered later to
                    // ResponseHandler with mode 1.
                    AndroidNetworking.post("https://api.merchant-portal.example/mRechargeWSA/OtherService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(soap.getBytes())
                            .setTag("GetSimplePlan")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new ResponseHandler(screen, 1));
                } catch (Exception e) {
                    // Failures are only logged, and the dialog below is still dismissed, so the
                    // user sees no error.
                    e.printStackTrace();
                }
                ((Dialog) payload).dismiss();
                return;
            }
            default: {
                Prepaid screen = prepaidScreen;
                // The key of the tapped pair becomes the amount; dialog2 is dismissed here, not
                // the payload.
                screen.amountField
                        .setText(((PairBean) ((ArrayList) payload).get(position)).key);
                screen.dialog2.dismiss();
                return;
            }
        }
    }
}
