/*
 * Receives the reply to one per-row request started from the DMRCMNBMTSend screen and updates that
 * screen and its TransferAdapter. The constructor fixes the row and the branch that every later
 * callback uses. With kind 0 a success stores the OTP reference and marks the row active; with any
 * other kind a success records the batch number, marks the row selected and advances a counter of
 * successes. Both callbacks cut a JSON object out of the raw reply, read MRRESP.STCODE and treat 0
 * as success, while transport errors and parse errors end in the common error dialog.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.util.Log;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.Beans.TransferSettings;
import com.solritra.dmrcmnmoneytransfer.adapter.TransferAdapter;

import java.util.ArrayList;

import okhttp3.internal.platform.d;

import org.json.JSONObject;

// Handles responses for a single row of the transfer list; `kind` 0 is the OTP request,
// any other value the transfer request.
public final class IndexedResponseListener implements StringRequestListener {

    /**
     * Compared only against 0 in both callbacks, so every other value, negatives included, takes
     * the default branch.
     */
    public final int kind;
    public final DMRCMNBMTSend screen;
    /**
     * Index into screen.selectedItems for this row; an index out of range makes get throw, and the
     * catch turns that into the common error dialog.
     */
    public final int position;

    public IndexedResponseListener(DMRCMNBMTSend screen, int position, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.position = position;
    }

    @Override
    public void onError(ANError anError) {
        // Both branches log and report in the same way; only the default branch also resets
        // screen.statusFlag to "0".
        switch (kind) {
            case 0 -> {
                DMRCMNBMTSend screen = this.screen;
                // A non-zero code means the server answered, so its code and body are logged as
                // well; with code 0 only the error detail is logged.
                if (anError.getErrorCode() != 0) {
                    LogHelper.logErrorCode("onError errorCode : ", anError, screen.logTag);
                    LogHelper.logErrorBodyTo("onError errorBody : ", anError, screen.logTag);
                    LogHelper.logErrorTo("onError errorDetail : ", anError, screen.logTag);
                } else {
                    LogHelper.logErrorTo("onError errorDetail : ", anError, screen.logTag);
                }
                BasePage.dismissProgress();
                DMRCMNBasePage.showErrorDialog(screen, screen.getResources().getString(StringResourceIds.common_error));
            }
            default -> {
                DMRCMNBMTSend screen = this.screen;
                // "0" is the same value a rejected transfer writes below, so a transport failure
                // and a refused transfer leave statusFlag in one state.
                screen.statusFlag = "0";
                if (anError.getErrorCode() != 0) {
                    LogHelper.logErrorCode("onError errorCode : ", anError, screen.logTag);
                    LogHelper.logErrorBodyTo("onError errorBody : ", anError, screen.logTag);
                    LogHelper.logErrorTo("onError errorDetail : ", anError, screen.logTag);
                } else {
                    LogHelper.logErrorTo("onError errorDetail : ", anError, screen.logTag);
                }
                BasePage.dismissProgress();
                DMRCMNBasePage.showErrorDialog(screen, screen.getResources().getString(StringResourceIds.common_error));
            }
        }
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 0 -> {
                int position = this.position;
                DMRCMNBMTSend screen = this.screen;
                // An empty reply returns here, before dismissProgress is reached and without
                // touching the row.
                if (response.isEmpty()) {
                    return;
                }
                try {
                    // Keeps the text from the first '{' to the last '}', e.g.
                    // 'abc{"MRRESP":{...}}xyz' yields just the JSON; with no '{' indexOf gives -1,
                    // substring throws, and the catch shows the common error.
                    String xmlBody = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                    JSONObject xmlJSONObj = new JSONObject(xmlBody);
                    Log.d(screen.logTag, xmlJSONObj + "");
                    JSONObject mrResp = xmlJSONObj.getJSONObject("MRRESP");
                    int stcode = mrResp.getInt("STCODE");
                    // Progress is dismissed only once STCODE has been read; a failure before this
                    // point is handled in the catch, which dismisses it itself.
                    BasePage.dismissProgress();

                    if (stcode == 0) {
                        String successMsg = mrResp.getString("STMSG");
                        // STMSG is kept in searchText and then copied into this row's description
                        // below.
                        screen.searchText = successMsg;
                        screen.otpReference = mrResp.getString("OTPREF");

                        // Without an adapter the message and OTP reference are still stored, but
                        // nothing on screen changes.
                        if (screen.rowAdapter != null) {
                            screen.selectedItems.get(position).active = true;
                            screen.selectedItems.get(position).description = screen.searchText;
                            TransferAdapter adpater = screen.rowAdapter;
                            ArrayList<TransferSettings> traList = screen.selectedItems;
                            // Here the selection is the row's own position, unlike the transfer
                            // branch, which uses the success counter; the adapter gets the same
                            // list instance and notifyDataSetChanged redraws every row.
                            adpater.selectedPosition = position;
                            adpater.items = traList;
                            if (position == traList.size())
                                adpater.parent.doneButton.setText("Done");
                            adpater.notifyDataSetChanged();
                        }
                    } else {
                        DMRCMNBasePage.showErrorDialog(screen, mrResp.getString("STMSG"));
                        // On rejection the server's STMSG is shown and searchText is cleared; the
                        // row and otpReference are left as they were.
                        screen.searchText = "";

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.dismissProgress();
                    DMRCMNBasePage.showErrorDialog(screen, screen.getResources().getString(StringResourceIds.common_error));
                }
            }
            default -> {
                int position = this.position;
                DMRCMNBMTSend screen = this.screen;
                if (response.isEmpty()) {
                    return;
                }
                try {
                    // Uses the same brace slicing as the OTP branch, with the same failure on a
                    // reply that has no '{'.
                    JSONObject xmlJSONObj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    JSONObject mrResp = xmlJSONObj.getJSONObject("MRRESP");
                    int stcode = mrResp.getInt("STCODE");
                    BasePage.dismissProgress();
                    if (stcode == 0) {
                        // On success statusFlag holds the returned BATCHNO instead of "0".
                        screen.statusFlag = mrResp.getString("BATCHNO");
                        // BALANCE, DISCOUNT and OS go into static fields of d, so every other
                        // reader of d sees them.
                        d.i_3 = mrResp.getString("BALANCE");
                        d.A = mrResp.getString("DISCOUNT");
                        d.M = mrResp.getString("OS");
                        if (screen.rowAdapter != null) {
                            // tempCount counts successful transfers and becomes the adapter
                            // selection; e.g. after the third success selectedPosition is 3, and
                            // if selectedItems has 3 entries the done button reads Done.
                            screen.tempCount++;
                            screen.selectedItems.get(position).selected = true;
                            screen.selectedItems.get(position).label = mrResp.getString("STMSG");
                            TransferAdapter adapter = screen.rowAdapter;
                            int selectedPosition = screen.tempCount;
                            ArrayList<TransferSettings> traList = screen.selectedItems;
                            adapter.selectedPosition = selectedPosition;
                            adapter.items = traList;
                            if (selectedPosition == traList.size())
                                adapter.parent.doneButton.setText("Done");
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-zero STCODE resets statusFlag to "0" and shows STMSG, and the row
                        // is not marked.
                        screen.statusFlag = "0";
                        DMRCMNBasePage.showErrorDialog(screen,mrResp.getString("STMSG"));
                    }
                } catch (Exception e) {
                    // Parse, key and index failures end here; statusFlag keeps whatever value it
                    // had.
                    e.printStackTrace();
                    BasePage.dismissProgress();
                    DMRCMNBasePage.showErrorDialog(screen, screen.getResources().getString(StringResourceIds.common_error));
                }
            }
        }
    }
}
