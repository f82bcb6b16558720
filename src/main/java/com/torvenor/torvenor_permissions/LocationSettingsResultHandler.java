/*
 * Handles both ends of the location-settings check started by PermissionsActivity. As the task's
 * failure listener, it launches the system resolution screen through the activity's
 * settingsLauncher; as that launcher's result callback, it finishes the activity. Either way, the
 * final result is a copy of the activity's grantedResults with a LocationSettings entry added,
 * which is true only when the resolution screen returns RESULT_OK. Only a ResolvableApiException
 * leads to any action in onFailure.
 */
package com.torvenor.torvenor_permissions;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;
import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class LocationSettingsResultHandler implements ActivityResultCallback<ActivityResult>, OnFailureListener {

    public final PermissionsActivity activity;

    public LocationSettingsResultHandler(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        PermissionsActivity activity = this.activity;
        int resultCode = PermissionsActivity.RESULT_CANCELED;
        if(e instanceof ResolvableApiException) {
            try {
                // Lets the compiler accept the catch below
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                PendingIntent resolutionIntent = ((ResolvableApiException) e).getStatus().getResolution();
                // If the status has no resolution intent or no sender, nothing is launched and the
                // activity is not finished here.
                if(resolutionIntent != null) {
                    IntentSender intentSender = resolutionIntent.getIntentSender();
                    if(intentSender != null) {
                        // The request has no fill-in intent and zero flag mask and values, so the
                        // resolution intent is sent unchanged.
                        IntentSenderRequest intentSenderRequest = new IntentSenderRequest(
                                intentSender,null, 0, 0
                        );
                        activity.settingsLauncher.launch(intentSenderRequest);
                    }
                }
            } catch (IntentSender.SendIntentException ignored) {
                HashMap<String, Boolean> grantedMap = activity.grantedResults;
                LinkedHashMap<String, Boolean> result = new LinkedHashMap<>(grantedMap);
                // If sending the resolution fails, location settings count as not enabled and the
                // activity finishes with RESULT_CANCELED.
                result.put("LocationSettings", Boolean.valueOf(false));
                activity.finishWithResult(result);
            }
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        PermissionsActivity activity = this.activity;
        HashMap<String, Boolean> grantedResults = activity.grantedResults;

        // For example, grantedResults {android.permission.ACCESS_FINE_LOCATION=true} with
        // RESULT_OK finishes with the extra {android.permission.ACCESS_FINE_LOCATION=true,
        // LocationSettings=true}; any other result code gives LocationSettings=false and
        // RESULT_CANCELED.
        if(result.getResultCode() == Activity.RESULT_OK) {
            // The LinkedHashMap keeps the copied entries in the HashMap's iteration order and puts
            // LocationSettings last.
            LinkedHashMap<String, Boolean> statusResult = new LinkedHashMap<>(grantedResults);
            statusResult.put("LocationSettings", Boolean.valueOf(true));
            activity.finishWithSuccess(statusResult);
        } else {
            LinkedHashMap<String, Boolean> newResult = new LinkedHashMap<>(grantedResults);
            newResult.put("LocationSettings", Boolean.valueOf(false));
            activity.finishWithResult(newResult);
        }
    }
}
