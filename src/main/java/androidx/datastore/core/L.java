package androidx.datastore.core;

import com.torvenor.torvenor_permissions.PermissionsActivity;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * App code that the obfuscator merged into a class of the datastore library's package (it is not
 * part of androidx.datastore): a one-argument callback whose kind selects the body. Kind 2 is the
 * location settings check of PermissionsActivity passing (target the PermissionsActivity, the
 * argument the LocationSettingsResponse).
 */
public final class L implements Function1<Object, Unit> {

    public final Object target;
    public final int kind;

    public L(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 2: location is on, so the permission map gets "LocationSettings" true and the activity
     * finishes with RESULT_OK, as after the settings screen.
     */
    @Override
    public Unit invoke(Object response) {
        switch (kind) {
            default: {
                PermissionsActivity activity = (PermissionsActivity) target;
                LinkedHashMap<String, Boolean> statusResult = new LinkedHashMap<>(activity.grantedResults);
                statusResult.put("LocationSettings", Boolean.valueOf(true));
                activity.finishWithSuccess(statusResult);
                return Unit.INSTANCE;
            }
        }
    }
}
