/*
 * Builds, once at class load, a table from each TorvenorServiceMode ordinal to a fixed case number
 * from 1 to 8, so a switch can use stable numbers even if the enum's order changes.
 */
package in.torvenor.sdk.gateway;

import in.torvenor.sdk.gateway.enums.TorvenorServiceMode;

/**
 * Maps TorvenorServiceMode ordinals to switch case labels.
 */
public abstract class ServiceModeSwitchMap {
    public static final int[] $SwitchMap$in$torvenor$sdk$gateway$enums$TorvenorServiceMode;

    static {
        // The array is sized from the enum at run time; ordinals left unset stay 0, which matches
        // no case, so a mode added later falls to default.
        int[] mapping = new int[TorvenorServiceMode.values().length];
        // Each assignment is guarded, so a constant missing from the runtime enum raises
        // NoSuchFieldError only for its own entry and the rest stay mapped.
        try {
            mapping[TorvenorServiceMode.OTP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[TorvenorServiceMode.FP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[TorvenorServiceMode.IRIS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[TorvenorServiceMode.FACE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[TorvenorServiceMode.KYC.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[TorvenorServiceMode.MANDATE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[TorvenorServiceMode.OKYC.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[TorvenorServiceMode.UPI.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$in$torvenor$sdk$gateway$enums$TorvenorServiceMode = mapping;
    }
}
