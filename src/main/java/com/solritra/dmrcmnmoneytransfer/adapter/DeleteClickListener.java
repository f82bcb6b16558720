/*
 * Handles a click on a recipient row built by MultiViewAdapter and works through that adapter's
 * items and host. MultiViewAdapter creates one with mode 0 for the delete button and one with mode
 * 1 for the send button of each bound row.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.view.View;

import com.norvalia.ClickDispatcher;
import com.example.commonutils.DrawableIds;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientProfile;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

public final class DeleteClickListener implements View.OnClickListener {

    // 0 asks to delete the recipient, anything else hands the position to the page
    public final int mode;
    public final MultiViewAdapter adapter;
    public final int position;

    public DeleteClickListener(MultiViewAdapter multiViewAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = multiViewAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MultiViewAdapter multiViewAdapter = this.adapter;
                int itemPosition = this.position;
                try {
                    // The item must be a RecipientProfile and the host a DMRCMNBMTSend. A bad cast
                    // or out-of-range index is caught below and printed, and the click is then
                    // ignored.
                    RecipientProfile recipientProfile = (RecipientProfile) multiViewAdapter.items.get(itemPosition);
                    final String id = recipientProfile.recipientNo;
                    DMRCMNBMTSend dMRCMNBMTSend = (DMRCMNBMTSend) multiViewAdapter.host;
                    // For a recipient named X the dialog reads "Are you sure, you want to delete
                    // X?". The dispatcher receives the adapter, the recipient number and 4.
                    StringBuilder sb = new StringBuilder("Are you sure, you want to delete ");
                    sb.append(recipientProfile.recipientName);
                    sb.append("?");
                    DMRCMNBasePage.showConfirmDialog(dMRCMNBMTSend, sb.toString(), DrawableIds.ic_confirmation, new ClickDispatcher(multiViewAdapter, id, 4, false));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // The position is the one captured when the row was bound. The host cast holds because
            // the recipient constructor stores a DMRCMNBMTSend.
            default:
                ((DMRCMNBMTSend) this.adapter.host).removeItem(this.position);
                return;
        }
    }
}
