/*
 * Runs an activity that asks for a list of runtime permissions, passed in the intent's permissions
 * string array, one at a time, then finishes with a result describing each outcome. onCreate turns
 * the webkit video and audio capture resource names into the camera and microphone permissions.
 * requestPermissionAt then walks permissionList using permissionIndex, skipping permissions that
 * are already granted and asking for the rest, while onRequestPermissionsResult records each
 * answer in grantedResults and moves to the next index. When the list is used up, any rejection
 * finishes with RESULT_CANCELED; a requested location permission triggers a location-settings
 * check handled by LocationSettingsResultHandler; otherwise the activity finishes with RESULT_OK.
 * The result intent carries the outcome map as a string extra named permissions.
 */
package com.torvenor.torvenor_permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.datastore.core.L;
import androidx.datastore.core.V;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PermissionsActivity extends AppCompatActivity {

    /**
     * Same value as Activity.RESULT_CANCELED; used as the result code by finishWithResult.
     */
    public static final int RESULT_CANCELED = 0;
    /**
     * Tags each permission request so onRequestPermissionsResult can ignore results that belong to
     * other requests.
     */
    public final int requestCode = 0x65;
    public final LocationSettingsRequest.Builder locationSettingsBuilder;
    /**
     * Index into permissionList of the permission being handled. It only grows, by one for each
     * recorded answer or already granted permission.
     */
    public int permissionIndex;

    /**
     * Registered in the constructor because the activity result API needs registration before the
     * activity starts; its results go to a LocationSettingsResultHandler.
     */
    public final ActivityResultLauncher<IntentSenderRequest> settingsLauncher;

    public final ArrayList<String> permissionList;
    /**
     * Maps each handled permission to whether it was granted; LocationSettingsResultHandler copies
     * it and adds a LocationSettings entry.
     */
    public final HashMap<String, Boolean> grantedResults;

    public PermissionsActivity() {
        this.locationSettingsBuilder = new LocationSettingsRequest.Builder();
        this.settingsLauncher = this.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(),
                new LocationSettingsResultHandler(this)
        );
        this.permissionList = new ArrayList<>();
        this.grantedResults = new HashMap<>();
    }

    /**
     * A granted permission is recorded as true and the method recurses, so a run of already
     * granted permissions is used up in one call. An ungranted permission is requested on its own,
     * and the flow resumes in onRequestPermissionsResult. Past the last index, the method decides
     * how the activity finishes.
     */
    public void requestPermissionAt(int index) {

        if (permissionList != null) {
            // getLastIndex is size minus one, so an empty list goes straight to the finishing
            // branch, where an empty grantedResults finishes with RESULT_OK and the extra {}.
            if (CollectionsKt.getLastIndex(permissionList) >= index) {
                String currentPermission = permissionList.get(index);
                if (ContextCompat.checkSelfPermission(this, currentPermission)
                        == PackageManager.PERMISSION_GRANTED) {

                    // Every shown caller passes permissionIndex as index, so incrementing the
                    // field and recursing with it moves on to the following permission.
                    this.permissionIndex += 1;
                    this.grantedResults.put(permissionList.get(index), Boolean.valueOf(true));

                    requestPermissionAt(permissionIndex);

                } else {

                    String[] allowedPermission = { permissionList.get(index) };
                    // The request holds a single permission, so the answer arrives in
                    // onRequestPermissionsResult for just that one.
                    ActivityCompat.requestPermissions(this, allowedPermission, requestCode);

                }
            } else {
                boolean isLocationRequested = false;
                // Location counts as requested if either location permission was recorded, whether
                // granted or not.
                if(grantedResults.containsKey(android.Manifest.permission.ACCESS_COARSE_LOCATION) ||
                        grantedResults.containsKey(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    isLocationRequested = true;
                }

                ArrayList<String> rejectedPermissions = new ArrayList<>();

                // Collects every permission recorded as false.
                for (Map.Entry<String, Boolean> entry : grantedResults.entrySet()) {
                    if (!entry.getValue()) {
                        rejectedPermissions.add(entry.getKey());
                    }
                }

                if(rejectedPermissions.size() > 0) {
                    String camValue = "Please allow camera permission";
                    String micValue = "Please allow microphone permission";
                    String locValue = "Please allow coarse and fine location permission";
                    String errorMessage = "";

                    // One message at most is shown, chosen in this order: location, camera,
                    // microphone. For example, with ACCESS_FINE_LOCATION granted and CAMERA
                    // rejected, the location message is shown because location was requested.
                    if(isLocationRequested) {
                        errorMessage = locValue;
                    } else if(rejectedPermissions.contains(Manifest.permission.CAMERA)) {
                        errorMessage = camValue;
                    } else if(rejectedPermissions.contains(Manifest.permission.RECORD_AUDIO)) {
                        errorMessage = micValue;
                    }

                    // Rejections of other permissions show no toast but still finish as not
                    // successful.
                    if(errorMessage.length() > 0) {
                        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                    this.finishWithResult(new LinkedHashMap<>(grantedResults));
                } else if(isLocationRequested) {
                    SettingsClient settingsClient = LocationServices.getSettingsClient(this);
                    // Low-power priority with a 60000 ms interval, not waiting for an accurate
                    // fix; the request only serves to ask the settings client whether the device's
                    // location settings satisfy it.
                    LocationRequest locationRequest = new LocationRequest.Builder(
                            Priority.PRIORITY_LOW_POWER, 60000
                    ).setWaitForAccurateLocation(false).build();

                    // locationSettingsBuilder is a field, so each pass through here adds another
                    // request to the same builder.
                    this.locationSettingsBuilder.addLocationRequest(locationRequest);
                    LocationSettingsRequest locationRequestSettings = this.locationSettingsBuilder.build();
                    Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(
                            locationRequestSettings
                    );

                    L onSuccessFunction = new L(this, 2);

                    task.addOnSuccessListener(new androidx.core.view.inputmethod.a(onSuccessFunction, 11));
                    // A failed check goes to a new LocationSettingsResultHandler, which may launch
                    // the resolution screen through settingsLauncher; that launcher's own handler
                    // then finishes the activity.
                    task.addOnFailureListener(new LocationSettingsResultHandler(this));
                } else {
                    this.finishWithSuccess(new LinkedHashMap<>(grantedResults));
                }
            }
        }
    }

    /**
     * The extra is the map's toString, for example {android.permission.CAMERA=false}, so receivers
     * get a string rather than a map.
     */
    public void finishWithResult(LinkedHashMap<String, Boolean> result) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("permissions", result.toString());
        this.setResult(PermissionsActivity.RESULT_CANCELED, returnIntent);
        this.finish();
    }

    /**
     * Sets the same extra as finishWithResult, but with RESULT_OK.
     */
    public void finishWithSuccess(LinkedHashMap<String, Boolean> result) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("permissions", result.toString());
        this.setResult(Activity.RESULT_OK, returnIntent);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing intent, extras bundle or permissions array leaves permissionList empty, and
        // the activity then finishes at once with RESULT_OK.
        Intent intent = this.getIntent();
        String[] permissions = null;
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                permissions = bundle.getStringArray("permissions");
            }
        }

        if (permissions != null) {
            int permIndx = 0;
            int permLen = permissions.length;
            int val = permIndx;
            while(val < permLen) {
                String perm = permissions[val];
                // Case-sensitive substring match: an entry containing the webkit video capture
                // name becomes the camera permission, one containing the audio capture name
                // becomes the microphone permission, and anything else is added unchanged.
                boolean isCamera = StringsKt.contains(perm, "android.webkit.resource.VIDEO_CAPTURE", false);
                if(isCamera) {
                    if (permissionList != null) {
                        permissionList.add(Manifest.permission.CAMERA);
                    }
                } else if (StringsKt.contains(perm, "android.webkit.resource.AUDIO_CAPTURE", false)) {
                    if (permissionList != null) {
                        permissionList.add(Manifest.permission.RECORD_AUDIO);
                    }
                } else {
                    if (permissionList != null) {
                        permissionList.add(perm);
                    }
                }
                permIndx++;
                val += 1;
            }
        }

        // Starts the walk at permissionIndex, which is 0 for a new activity instance.
        this.requestPermissionAt(permissionIndex);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == this.requestCode) {
            int permIndx = 0;
            // If the arrays come back empty, nothing is recorded and no next request is made.
            int permLen = permissions.length;
            int val = permIndx;
            while(val < permLen) {
                String perm = permissions[val];
                int permHash = grantResults[val];
                // The platform returns true after an earlier denial when the user can still be
                // asked. In that case the rationale dialog is shown, and neither grantedResults
                // nor permissionIndex changes here, so the dialog's buttons decide the outcome.
                boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, perm);
                if(shouldShowRationale) {
                    V callbackFunction = new V(1, this, perm);

                    LayoutInflater inflater = LayoutInflater.from(this);
                    // Inflated with no parent because the view is handed to the AlertDialog.
                    View view = inflater.inflate(LayoutIds.rationale_layout, null);

                    TextView message = view.findViewById(RationaleIds.permissionRationale);
                    // The raw permission string is shown, for example android.permission.CAMERA.
                    message.setText("This app needs "+ perm + " permission to perform some features. Allow?");

                    Button allowButton = view.findViewById(RationaleIds.buttonAllow);
                    Button denyButton = view.findViewById(RationaleIds.buttonDeny);
                    // Allow maps to action 0 and deny to action 1 of RationaleClickListener; both
                    // buttons share one callback for this permission.
                    allowButton.setOnClickListener(new RationaleClickListener(callbackFunction, 0));
                    denyButton.setOnClickListener(new RationaleClickListener(callbackFunction, 1));

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setView(view);
                    dialogBuilder.setTitle("Permissions request");
                    AlertDialog dialog = dialogBuilder.create();
                    dialog.show();

                } else {
                    // A grant result equal to PERMISSION_GRANTED is recorded as true and anything
                    // else as false; the walk then continues with the next permission.
                    this.grantedResults.put(perm, (permHash == PackageManager.PERMISSION_GRANTED));
                    this.permissionIndex += 1;
                    this.requestPermissionAt(permissionIndex);
                }
                permIndx++;
                val += 1;
            }
        }
    }
}
