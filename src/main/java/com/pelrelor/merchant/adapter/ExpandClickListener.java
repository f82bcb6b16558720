/*
 * Routes a tap on a transaction row to one of two static handlers on
 * TRLExpandListAdapter.ViewHolder, passing along the holder and transaction bean fixed at
 * construction.
 */
package com.pelrelor.merchant.adapter;

import android.view.View;

import com.norvalia.BeansLib.TransactionBean;

public final class ExpandClickListener implements View.OnClickListener {
    public final int action;
    public final TRLExpandListAdapter.ViewHolder holder;
    public final TransactionBean childData;
    public ExpandClickListener(TRLExpandListAdapter.ViewHolder viewHolder, TransactionBean  trnList,int i) {
        this.action = i;
        this.holder = viewHolder;
        this.childData = trnList;
    }

    @Override
    public final void onClick(View v) {
        // Only action 0 reaches onTopupClick; every other value, not just 1, goes to
        // onDownloadReceiptClick.
        switch (action) {
            case 0:
                TRLExpandListAdapter.ViewHolder.onTopupClick(this.holder,this.childData,v);
                return;
            default:
                TRLExpandListAdapter.ViewHolder.onDownloadReceiptClick(this.holder,this.childData,v);
                return;
        }
    }
}
