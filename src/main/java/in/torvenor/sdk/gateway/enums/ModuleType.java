/*
 * Names the launchable feature modules; the bridge looks modules up by these constants, and
 * startKycCamera parses page text into one with valueOf, so renaming a constant changes what that
 * call accepts.
 */
package in.torvenor.sdk.gateway.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ModuleType {
    ESIGN_MANDATE,
    ESIGN_OTP,
    ESIGN_BIOMETRICS,
    KYC_NATIVE,
    KYC_ML,
    UPI,
    KYC_OFFLINE;

    private static final EnumEntries<ModuleType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ModuleType> getEntries() {
        return $ENTRIES;
    }
}
