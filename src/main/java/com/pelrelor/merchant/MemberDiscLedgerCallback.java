package com.pelrelor.merchant;

import android.content.Intent;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.ActionCallback;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;

/**
 * Runs when the member discount ledger request (GetMemberDiscLedger, built by
 * MemberDiscLedgerReportInput with code 25) has been read, as MemberLedger's own ledger callback
 * does: status "0" opens MemberDiscLedgerReport in place of the input screen, any other status
 * shows the server's message.
 */
public final class MemberDiscLedgerCallback implements ActionCallback {
    public final MemberDiscLedgerReportInput input;
    public final int kind;

    public MemberDiscLedgerCallback(MemberDiscLedgerReportInput input, int kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (okhttp3.internal.platform.d.o_2.equals("0")) {
            input.startActivity(new Intent(input, MemberDiscLedgerReport.class));
            input.overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
            input.finish();
        } else {
            BasePage.showToastDialog(DrawableIds.error, input, okhttp3.internal.platform.d.f_2);
        }
    }
}
