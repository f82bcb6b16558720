/*
 * Pairs each SDK failure with a numeric code and a fixed message, read through getErrorCode and
 * getMessage. getEntries hands out one list built at class load, in declaration order, instead of
 * a fresh values() copy.
 */
package in.torvenor.sdk.gateway.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TorvenorErrorCode {
    UNIMPLEMENTED_ACTIVITY(1001, "Activity not passed. Please invoke setContext of Torvenor builder"),
    INIT_NOT_CALLED(1002, "Init not called yet."),
    UNIMPLEMENTED_RESPONSE_LISTENER(1007, "Fragment activity should implement ResponseListener"),
    TORVENOR_PERMISSIONS_REQUIRED(1008, "Permissions required to proceed"),
    /**
     * This constant and the next both carry 1009, so a handler that switches on getErrorCode alone
     * cannot tell them apart; compare the constant itself.
     */
    LOCATION_SETTING_NOT_ENABLED(1009, "Location setting is not enabled"),
    ESP_APP_NOT_INSTALLED(1009, "Esp app not installed");

    private final int errorCode;
    private final String message;
    private static final EnumEntries<TorvenorErrorCode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    TorvenorErrorCode(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static EnumEntries<TorvenorErrorCode> getEntries() {
        return $ENTRIES;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getMessage() {
        return message;
    }
}
