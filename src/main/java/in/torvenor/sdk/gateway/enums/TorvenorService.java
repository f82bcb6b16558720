package in.torvenor.sdk.gateway.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

@Keep
public enum TorvenorService {
    MANDATE,
    REVERSE_PENNY_DROP;

    private static final EnumEntries<TorvenorService> $ENTRIES = new EnumEntriesList<>(values());

    public static EnumEntries<TorvenorService> getEntries() {
        return $ENTRIES;
    }
}
