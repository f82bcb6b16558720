package androidx.datastore.core;

import androidx.core.app.ActivityCompat;

import com.torvenor.torvenor_permissions.PermissionsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * App code that the obfuscator merged into a class of the datastore library's package (it is not
 * part of androidx.datastore): a one-argument callback whose kind selects the body. Kind 1 is the
 * answer to a permission's rationale dialog (target the PermissionsActivity, arg the permission).
 */
public final class V implements Function1<Object, Unit> {

    public final int kind;
    public final Object target;
    public final Object arg;

    public V(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 1: on Allow (true) the permission is asked for again; on Deny it is recorded as refused
     * and the next permission is taken.
     */
    @Override
    public Unit invoke(Object value) {
        PermissionsActivity activity = (PermissionsActivity) target;
        String permission = (String) arg;
        if (Boolean.TRUE.equals(value)) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, activity.requestCode);
        } else {
            activity.grantedResults.put(permission, Boolean.valueOf(false));
            activity.permissionIndex += 1;
            activity.requestPermissionAt(activity.permissionIndex);
        }
        return Unit.INSTANCE;
    }
}
