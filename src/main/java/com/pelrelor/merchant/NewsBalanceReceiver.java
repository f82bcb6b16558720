/*
 * Forwards broadcasts to LiveData holders. A news flag posts the news text to
 * BaseActivity.tokenLiveData; otherwise a balance flag posts okhttp3.internal.platform.d.i_3, as a
 * string, to HomePage.balanceLiveData.
 */
package com.pelrelor.merchant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NewsBalanceReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Boolean extraBoolean = intent.getBooleanExtra("isNews", false);

        // The news flag wins when both flags are set, and nothing is posted when neither is
        // present.
        if (!extraBoolean) {
            if (intent.getBooleanExtra("isBal", false))
                HomePage.balanceLiveData.postValue("" + okhttp3.internal.platform.d.i_3);
        } else {
            BaseActivity.tokenLiveData.postValue(intent.getStringExtra("news"));
        }
    }
}
