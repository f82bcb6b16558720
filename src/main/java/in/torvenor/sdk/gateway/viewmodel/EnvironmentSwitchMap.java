package in.torvenor.sdk.gateway.viewmodel;

import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;

/**
 * Ordinal lookup table for switching on TorvenorEnvironment; entries stay 0 for constants absent at
 * run time.
 */
public abstract class EnvironmentSwitchMap {

    // Maps each environment's ordinal to its case index in a switch.
    public static final int[] $SwitchMap$in$torvenor$sdk$gateway$enums$TorvenorEnvironment;

    static {
        int[] ordinals = new int[TorvenorEnvironment.values().length];
        // Each constant is guarded separately so a missing one does not stop the others being
        // mapped.
        try {
            ordinals[TorvenorEnvironment.SANDBOX.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TorvenorEnvironment.PRODUCTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TorvenorEnvironment.DEVELOPMENT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$in$torvenor$sdk$gateway$enums$TorvenorEnvironment = ordinals;
    }
}
