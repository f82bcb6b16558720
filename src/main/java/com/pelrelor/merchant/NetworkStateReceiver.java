/*
 * Reacts to connectivity broadcasts. When the active network is connected and a token is stored
 * but not marked as sent, it asks the app through a local token_send broadcast to send the token
 * again, with no success dialog and no progress. A no-connectivity broadcast is only logged, and
 * any exception is printed and reported to Crashlytics.
 */
package com.pelrelor.merchant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.HelperLib.SessionManage;
import com.crashlytics.android.Crashlytics;

public class NetworkStateReceiver extends BroadcastReceiver {

    public SessionManage sessionManage;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        // Broadcasts that carry no extras are ignored entirely.
        if (extras != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, and that case falls
                // through to the no-connectivity check.
                if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {


                    // A new SessionManage is built from the receiver's context on each connected
                    // broadcast.
                    sessionManage=new SessionManage(context);
                    //Check token: a stored but unregistered token is sent again
                    if (!sessionManage.preferences.getString(SessionManage.TOKEN_KEY, "").isEmpty()) {

                        if (!sessionManage.preferences.getBoolean(SessionManage.TOKEN_STATUS_KEY, false)) {
                            Intent mIntent = new Intent("token_send");
                            mIntent.putExtra("success_dialog", false);
                            mIntent.putExtra("progressNeed", false);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(mIntent);
                        }

                    }
                } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {

                    Log.d("NetworkStateReceiver", "There's no network connectivity");

                }

            } catch (NullPointerException e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
    }

}
