/*
 * Names the two services the gateway offers; @Keep stops shrinking tools from removing or renaming
 * the constants, which keeps their names stable for lookups by name.
 */
package in.torvenor.sdk.gateway.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TorvenorService {
    MANDATE,
    REVERSE_PENNY_DROP;

    private static final EnumEntries<TorvenorService> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TorvenorService> getEntries() {
        return $ENTRIES;
    }
}
