/*
 * Handles touches on ROfferRecharge's mobile-number field, with the action value picking one of
 * two behaviours. Action 0 acts on finger-up: it checks the typed number, then posts a SOAP
 * request tagged GetPrepaidROffer_Dynamic whose reply goes to MultiResponseHandler with code 3.
 * Every path of action 0 returns false, so the field's normal touch handling still runs. Any other
 * action opens the phone-contact picker when the tap lands on the field's right-hand compound
 * drawable, and consumes that touch.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.DrawableIds;

import java.util.ArrayList;

public final class ContactPickTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the offer lookup; any other value selects the contact-picker branch.
     */
    public final int action;
    public final ROfferRecharge recharge;

    public ContactPickTouchListener(ROfferRecharge recharge, int action) {
        this.action = action;
        this.recharge = recharge;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ROfferRecharge rofferRecharge = recharge;
        switch (action) {
            case 0:
                // Only react when the finger is lifted
                if (event.getAction() != 1) {
                    return false;
                }
                ArrayList arrayList = ROfferRecharge.cachedPlans;
                try {
                    // The number must be exactly ten digits with a first digit from 6 to 9:
                    // "9876543210" passes, while "5876543210" or "98765" go to the focus-and-toast
                    // path below.
                    if (rofferRecharge.mobileInput.getText().toString().length() != 0 && rofferRecharge.mobileInput.getText().toString().matches("^[6-9][0-9]{9}$")) {
                        // When offline, the toast is shown before showProgress, so no progress
                        // indicator is left open on this path.
                        if (!BasePage.isNetworkConnected(rofferRecharge)) {
                            String errorMessage = rofferRecharge.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showToastDialog(DrawableIds.error, rofferRecharge, errorMessage);
                            return false;
                        }
                        BasePage.showProgress(rofferRecharge);
                        // The request carries the two trimmed values from
                        // okhttp3.internal.platform.d, the activity's serviceId and the number as
                        // typed; buildSoapEnvelope then wraps it under the method name.
                        String xmlTemplate = "<MRREQ><REQTYPE>GPROD</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD><SERID>" + rofferRecharge.serviceId + "</SERID><MOBILE>" + rofferRecharge.mobileInput.getText().toString() + "</MOBILE></MRREQ>";
                        xmlTemplate = BasePage.buildSoapEnvelope(xmlTemplate, "GetPrepaidROffer_Dynamic");
                        // The post returns at once, and the reply arrives later in
                        // MultiResponseHandler with code 3.
                        AndroidNetworking.post("https://www.rechargehub.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(xmlTemplate.getBytes()).setTag("GetPrepaidROffer_Dynamic").setPriority(Priority.HIGH).build().getAsString(new MultiResponseHandler(rofferRecharge, 3));
                        return false;
                    }
                    rofferRecharge.mobileInput.requestFocus();
                    String errorMessage2 = rofferRecharge.getResources().getString(StringResourceIds.plsentermobileno);
                    BasePage.showToastDialog(DrawableIds.error, rofferRecharge, errorMessage2);
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                // Open the contact picker when the right-hand drawable is tapped
                if (event.getAction() != 1 || event.getRawX() < rofferRecharge.mobileInput.getRight() - rofferRecharge.mobileInput.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                // The picker is limited to phone entries, and request code 3 tags the result
                // passed back to the activity; returning true consumes the touch.
                rofferRecharge.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI).setType("vnd.android.cursor.dir/phone_v2"), 3);
                return true;
        }
    }
}
