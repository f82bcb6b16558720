/*
 * Handles taps on the toolbar's FAQ and close items for TorvenorActivity. Each tap sends an
 * app-scoped toolbar_item_click broadcast carrying the item name and the view model's current
 * state. The close item then also forwards a cancel result and finishes the activity, while the
 * FAQ item leaves it open.
 */
package in.torvenor.sdk.gateway;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * 0 means FAQ; any other value means close.
     */
    public final int action;
    public final TorvenorActivity activity;

    public ToolbarClickListener(TorvenorActivity torvenorActivity, int i) {
        this.action = i;
        this.activity = torvenorActivity;
    }

    @Override
    public final void onClick(View view) {
        TorvenorActivity torvenorActivity = this.activity;
        switch (action) {
            case 0:
                int defaultCode = TorvenorActivity.DEFAULT_CODE;
                Intent intent = new Intent();
                intent.setAction(TorvenorConstants.TOOLBAR_ITEM_CLICK);
                intent.putExtra("itemClick", "faq");
                // The cast picks the Serializable overload of putExtra; a state that is not
                // Serializable throws ClassCastException here.
                intent.putExtra("currentState", (Serializable) torvenorActivity.getViewModel().getCurrentState().get());
                // Limits delivery to receivers in this app's own package.
                intent.setPackage(torvenorActivity.getPackageName());
                torvenorActivity.sendBroadcast(intent);
                return;
            default:
                defaultCode = TorvenorActivity.DEFAULT_CODE;
                Intent intent2 = new Intent();
                intent2.setAction(TorvenorConstants.TOOLBAR_ITEM_CLICK);
                intent2.putExtra("itemClick", "close");
                intent2.putExtra("currentState", (Serializable) torvenorActivity.getViewModel().getCurrentState().get());
                intent2.setPackage(torvenorActivity.getPackageName());
                torvenorActivity.sendBroadcast(intent2);
                // -1000 equals TorvenorConstants.RESPONSE_CODE_CANCEL and is paired with the
                // user_cancel text.
                String string = torvenorActivity.getResources().getString(StringRes.user_cancel);
                kotlin.Pair[] pairs = new kotlin.Pair[2];
                pairs[0] = new kotlin.Pair("response_code", -1000);
                pairs[1] = new kotlin.Pair("message", string);
                torvenorActivity.forwardResult(com.google.firebase.b.i(pairs));
                torvenorActivity.finish();
                return;
        }
    }
}
