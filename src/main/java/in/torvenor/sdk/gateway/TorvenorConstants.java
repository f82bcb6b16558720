/*
 * Shared action names, extra keys and numeric response codes for the SDK, exposed on a
 * non-instantiable class with a single INSTANCE.
 */
package in.torvenor.sdk.gateway;

import androidx.annotation.Keep;

@Keep
public final class TorvenorConstants {
    public static final TorvenorConstants INSTANCE = new TorvenorConstants();
    public static final String TORVENOR_RESULT = "torvenor_result";
    /**
     * Same action that initSession filters on for EventReceiver.
     */
    public static final String GATEWAY_EVENT = "in.torvenor.sdk.gateway.event";
    public static final String TOOLBAR_ITEM_CLICK = "toolbar_item_click";
    public static final int RESPONSE_CODE_SUCCESS = 1001;
    public static final int RESPONSE_CODE_FAIL = 1002;
    public static final int RESPONSE_CODE_WEB_VIEW_CRASH = 1003;
    public static final int RESPONSE_CODE_SDK_CRASH = 1004;
    /**
     * Sent by the toolbar close action with the user_cancel message.
     */
    public static final int RESPONSE_CODE_CANCEL = -1000;
    public static final int RESPONSE_BACK_PRESS = 1010;

    private TorvenorConstants() {
    }
}
