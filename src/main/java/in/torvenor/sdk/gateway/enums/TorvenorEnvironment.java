/*
 * Selects the backend environment; the eSign bridge calls fall back to PRODUCTION when no
 * configured value exists, and getEntries returns one shared, unmodifiable list of the constants
 * in declaration order.
 */
package in.torvenor.sdk.gateway.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TorvenorEnvironment {
    SANDBOX,
    PRODUCTION,
    DEVELOPMENT;

    private static final EnumEntries<TorvenorEnvironment> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TorvenorEnvironment> getEntries() {
        return $ENTRIES;
    }
}
