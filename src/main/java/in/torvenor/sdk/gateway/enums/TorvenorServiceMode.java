package in.torvenor.sdk.gateway.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

@Keep
public enum TorvenorServiceMode {
    OTP,
    FP,
    IRIS,
    FACE,
    OKYC,
    UPI,
    KYC,
    MANDATE;

    private static final EnumEntries<TorvenorServiceMode> $ENTRIES = new EnumEntriesList<>(values());

    public static EnumEntries<TorvenorServiceMode> getEntries() {
        return $ENTRIES;
    }
}
