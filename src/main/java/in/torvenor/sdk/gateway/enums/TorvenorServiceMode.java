/*
 * Lists the ways a service can be carried out; the eSign bridge calls copy the configured value
 * into module extras and use OTP when no config or mode is set.
 */
package in.torvenor.sdk.gateway.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TorvenorServiceMode {
    OTP,
    FP,
    IRIS,
    FACE,
    OKYC,
    UPI,
    KYC,
    MANDATE,
    OFFLINE,
    ONLINE,
    DIGILOCKER,
    ESIGN,
    ONLINE_SELFIE,
    PENNYDROP,
    UPI_MANDATE;

    private static final EnumEntries<TorvenorServiceMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TorvenorServiceMode> getEntries() {
        return $ENTRIES;
    }
}
