/*
 * Wraps one Context and uses it three ways: a reflective lookup of the advertising ID info, a list
 * callback that opens a recharge report dialog or an error dialog depending on a shared status
 * code, and creation of the TransportRuntime. The no-argument constructor leaves the context null,
 * which createComponent rejects.
 */
package com.norvalia;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;

import com.norvalia.InterfaceLib.ListResultCallback;
import com.example.commonutils.DrawableIds;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class AppDependencyProvider implements ListResultCallback {

    public Context context;

    public Object getAdvertisingId() {
        // Looked up by reflection, so a missing method or any failure inside the call (wrapped as
        // InvocationTargetException) ends in the catch and a null result instead of a crash. The
        // static method is invoked with a null target.
        try {
            Method m = AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", new Class[] { Context.class });
            return m.invoke(null, new Object[] { this.context });
        }
        catch (Exception e) {
            io.fabric.sdk.android.c.c()
                    .f("Fabric", "Could not call getAdvertisingIdInfo on com.google.android.gms.ads.identifier.AdvertisingIdClient", null);
        }

        return null;
    }




    @Override
    public void run(ArrayList realmObjectArrayList) {
      // The list argument is not read. The decision rests on the static status code that
      // StateResponseHandler sets from STCODE, and on a non-zero code the message it stores from
      // STMSG is shown.
      if (okhttp3.internal.platform.d.o_2.equals("0")) {
            // context must be an Activity here; a provider built with mode 2 holds the application
            // context, and this cast would throw ClassCastException.
            FragmentManager fm = ((Activity)context).getFragmentManager();
            DialogFragment newFragment = new RechargeReportDialog(0);
            newFragment.setCancelable(false);
            newFragment.show(fm, "dialog");
        } else {
            BasePage.showToastDialog(DrawableIds.error, context, okhttp3.internal.platform.d.f_2);
        }
    }

    public AppDependencyProvider() {
    }
    public AppDependencyProvider(Context context, int mode) {
        // mode 2 keeps only the application context
        switch (mode) {
            case 2:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }
    public TransportRuntime createComponent() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }

        TransportRuntime.initialize(context);
        return TransportRuntime.getInstance();
    }
}
