/*
 * Callback contract through which outcomes reach the caller: onSuccess and onFailure take a
 * TorvenorSdkResponse, and onUpdateEvent takes a GatewayEvent.
 */
package in.torvenor.sdk.gateway.interfaces;

import androidx.annotation.Keep;

import in.torvenor.sdk.gateway.event.model.GatewayEvent;
import in.torvenor.sdk.gateway.model.TorvenorSdkResponse;

@Keep
public interface TorvenorSuccessFailureInterface {
    void onSuccess(TorvenorSdkResponse response);

    void onFailure(TorvenorSdkResponse response);

    void onUpdateEvent(GatewayEvent event);
}
