package in.torvenor.sdk.gateway.providersList;

import androidx.annotation.Keep;

import in.torvenor.sdk.gateway.enums.ModuleType;
import in.torvenor.sdk.gateway.interfaces.FeatureRegistrationInterface;

import java.util.ArrayList;

/**
 * Process-wide registry of feature registration interfaces; the backing list is static, so every
 * caller shares one set of entries.
 */
@Keep
public final class AvailableFeatureRegistrationInterfaces {

    public static final AvailableFeatureRegistrationInterfaces INSTANCE = new AvailableFeatureRegistrationInterfaces();
    private static final ArrayList<FeatureRegistrationInterface> availableFeatureRegistrationInterface = new ArrayList<>();

    private AvailableFeatureRegistrationInterfaces() {
    }

    public final void addFeatureInterface(FeatureRegistrationInterface featureRegistrationInterface) {
        availableFeatureRegistrationInterface.add(featureRegistrationInterface);
    }

    public final void deleteFeatureInterface(FeatureRegistrationInterface featureRegistrationInterface) {
        availableFeatureRegistrationInterface.remove(featureRegistrationInterface);
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it alter the registry
     * itself.
     */
    public final ArrayList<FeatureRegistrationInterface> getAllFeaturesInterfacesList() {
        return availableFeatureRegistrationInterface;
    }

    /**
     * Linear scan that returns the first entry whose module type matches, so earlier registrations
     * win over later duplicates; null when none match.
     */
    public final FeatureRegistrationInterface getFeatureInterfaceForModuleType(ModuleType moduleType) {
        for (FeatureRegistrationInterface featureRegistrationInterface : availableFeatureRegistrationInterface) {
            if (featureRegistrationInterface.getModuleType() == moduleType) {
                return featureRegistrationInterface;
            }
        }
        return null;
    }
}
