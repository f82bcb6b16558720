package com.canhub.cropper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.MemberLedger;
import com.pelrelor.merchant.MyLedger;

/**
 * App code, not part of the image cropper: the OK buttons of the wallet choice and permission
 * dialogs. kind picks what a click does and target is the screen the dialog was shown on.
 */
public final class q implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public q(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            // Kind 4: the wallet is chosen (the choice listener has stored it); the screen goes on
            // with its request for that wallet.
            case 4:
                dialog.dismiss();
                if (this.target instanceof clearControl) {
                    ((clearControl) this.target).selectCall(BaseActivity.selectedWallet);
                }
                return;
            // Kind 5: "Permit Manually" opens the app's settings page, where the permissions can
            // be granted.
            case 5:
                {
                    dialog.dismiss();
                    Activity activity = (Activity) this.target;
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    return;
                }
            // Kind 7: the member ledger is fetched for the chosen wallet.
            case 7:
                dialog.dismiss();
                ((MemberLedger) this.target).fetchLedger(BaseActivity.selectedWallet);
                return;
            // Kind 8: the first page of the own ledger is loaded for the chosen wallet.
            case 8:
                dialog.dismiss();
                ((MyLedger) this.target).loadLedger(1);
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
