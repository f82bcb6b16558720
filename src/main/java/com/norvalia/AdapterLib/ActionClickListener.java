/*
 * Handles a click on a list row in one of two ways, chosen by mode. Mode 0 opens a ComplaintDialog
 * for a transaction held by a TransactionListAdapter. Any other mode builds a SOAP request for the
 * DMRCMN_GetTransactionCharge operation and posts it for the selected transfer. In mode 0,
 * position indexes the adapter's item list; in other modes it indexes the send page's
 * selectedItems. The charge reply goes to an IndexedResponseListener built with the send page and
 * the same position, and BasePage.showProgress is called before the request is built.
 */
package com.norvalia.AdapterLib;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.TransactionBean;
import com.norvalia.ComplaintDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.solritra.dmrcmnmoneytransfer.Beans.TransferSettings;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSendArgs;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.IndexedResponseListener;
import com.solritra.dmrcmnmoneytransfer.SenderPrefs;
import com.solritra.dmrcmnmoneytransfer.adapter.TransferAdapter;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Cast to TransactionListAdapter when mode is 0 and to TransferAdapter otherwise; any other
     * type makes onClick throw ClassCastException.
     */
    public final Object target;

    public final int position;

    /**
     * Only 0 opens the complaint dialog; every other value takes the transfer-charge branch.
     */
    public final int mode;
    public ActionClickListener(int position, int mode, Object target){

        this.mode = mode;
        this.target = target;
        this.position = position;
    }


    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                // The cast sits outside the try, so a wrong target type is not caught in this
                // method.
                TransactionListAdapter that = (TransactionListAdapter) target;
                try {

                    // Both the transaction id and the recharge number come from the item at
                    // position. An out-of-range position or a non-TransactionBean item is caught
                    // below, printed and sent to Crashlytics, and no dialog appears.
                    ComplaintDialog cd = new ComplaintDialog(((TransactionListAdapter) target).activity, ((TransactionBean) that.items.get(position)).transactionid, ((TransactionBean) that.items.get(position)).rechargeNo);
                    cd.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
                break;
            default:
                TransferAdapter tp = (TransferAdapter) target;
                // The chain from the adapter to its parent and then to sendPage runs before the
                // try, so a null link throws NullPointerException out of onClick.
                DMRCMNBMTSendArgs tpp = tp.parent;
                DMRCMNBMTSend tppp = tpp.sendPage;
                ArrayList<TransferSettings> transferSettings = tppp.selectedItems;
                // An index past the end of selectedItems throws IndexOutOfBoundsException here,
                // still before the try and before any progress is shown.
                String amount = String.valueOf(transferSettings.get(this.position).amount);
                // This local variable shadows the field, so the MODE element carries the parent's
                // transferType, not the listener's mode.
                int mode = tpp.transferType;
                try {

                    BasePage.showProgress(tpp.sendPage);
                    SenderPrefs sp = tpp.sendPage.prefsHelper;
                    String senderMobile = okhttp3.internal.platform.d.e_2;


                    String smspin = okhttp3.internal.platform.d.h;


                    // Falls back to an empty string, sent as an empty CM element, when nothing is
                    // stored under senderMobileKey.
                    String senderMob = sp.preferences.getString(SenderPrefs.senderMobileKey, "");
                    String recipientNo = tppp.selectedBeneficiary.recipientNo;

                    String gMode = "DMRGTC";
                    // Elements are joined by plain concatenation in a fixed order, and the values
                    // are inserted as they are.
                    String soapRequest = "<MRREQ><REQTYPE>" + gMode + "</REQTYPE><MOBILENO>" + senderMobile + "</MOBILENO><SMSPWD>" + smspin + "</SMSPWD><CM>" + senderMob + "</CM><RNO>" + recipientNo + "</RNO><AMT>" + amount + "</AMT><MODE>" + mode + "</MODE><SPTP>" + okhttp3.internal.platform.l.c_3 + "</SPTP><LT>" + okhttp3.internal.platform.d.V + "</LT><LG>" + okhttp3.internal.platform.d.W + "</LG><GAC>" + okhttp3.internal.platform.d.X_2 + "</GAC><BNKPP>" + DMRCMNBMTSend.bankCode + "</BNKPP></MRREQ>";
                    String sR = BasePage.buildSoapEnvelope(soapRequest, "DMRCMN_GetTransactionCharge");
                    // The value of kotlin.jvm.a.c_3 is used as a prefix, so it must end where
                    // AppService.asmx can be appended directly.
                    AndroidNetworking.post(kotlin.jvm.a.c_3 + "AppService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(sR.getBytes())
                            .setTag("DMRCMN_GetTransactionCharge")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new IndexedResponseListener(tppp, this.position, 0));
                } catch (Exception ex) {
                    // Only failures while building or posting the request end up here; dismissing
                    // the progress keeps the page from being left blocked.
                    BasePage.dismissProgress();
                    ex.printStackTrace();
                }
        }
    }
}
