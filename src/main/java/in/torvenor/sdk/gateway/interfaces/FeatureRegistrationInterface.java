/*
 * Contract for a launchable feature module, found by its ModuleType and started through the Intent
 * from getModuleIntent; the bridge launches nothing when that Intent is null.
 */
package in.torvenor.sdk.gateway.interfaces;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.annotation.Keep;

import in.torvenor.sdk.gateway.enums.ModuleType;

@Keep
public interface FeatureRegistrationInterface {
    ModuleType getModuleType();

    String getModuleVersions();

    Intent getModuleIntent(ComponentActivity registry);
}
