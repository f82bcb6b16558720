/*
 * Background service started when a new push token arrives. It sends a "token_send" broadcast
 * inside the app, with the extras success_dialog and progressNeed both set to false. If sending
 * fails, the error is printed and reported to Crashlytics, and false is passed to
 * session.createTokenUpdateSession.
 */
package com.pelrelor.merchant.PushNotification;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.HelperLib.SessionManage;
import com.crashlytics.android.Crashlytics;

public class RegistrationIntentService extends IntentService
{

    private    static final    String    TAG       = "RegIntentService";

    SessionManage session;

    public RegistrationIntentService()
    {
        // IntentService uses TAG to name the worker thread that runs onHandleIntent.
        super(TAG);
    }

    @Override
    public void onHandleIntent(Intent intent)
    {
		  try
          {
			  // Only receivers registered through LocalBroadcastManager for the "token_send"
			  // action get this intent; the broadcast stays inside the process.
			  Intent registrationComplete   =    new Intent("token_send");
			  registrationComplete.putExtra("success_dialog", false);
			  registrationComplete.putExtra("progressNeed", false);
			  LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(registrationComplete);
		  }
		  catch (Exception e)
          {
			  e.printStackTrace();
			  Crashlytics.logException(e);
			  session.createTokenUpdateSession(false);
		  }
		  
    }

	

}
