/*
 * Listens for gateway event broadcasts and parses the JSON string in the updateGatewayEvent extra
 * into a GatewayEvent. It passes that event to the callback the owning Torvenor holds through a
 * weak reference. Torvenor registers and unregisters this receiver; here only that callback field
 * is read, so an event is dropped when no callback is set or the callback has been collected.
 */
package in.torvenor.sdk.gateway;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.torvenor.sdk.gateway.event.model.GatewayEvent;
import in.torvenor.sdk.gateway.interfaces.TorvenorSuccessFailureInterface;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Turns each gateway event broadcast into onUpdateEvent on the callback registered with the owning
 * Torvenor.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final Torvenor torvenor;

    public EventReceiver(Torvenor torvenor) {
        this.torvenor = torvenor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // Broadcasts without the extra are ignored; a present but null extra becomes an empty
            // JSON object, so an event with no fields is still delivered.
            if (intent != null && intent.hasExtra("updateGatewayEvent")) {
                String stringExtra = intent.getStringExtra("updateGatewayEvent");
                if (stringExtra == null) {
                    stringExtra = "{}";
                }
                GatewayEvent gatewayEvent = new GatewayEvent(new JSONObject(stringExtra));
                WeakReference<TorvenorSuccessFailureInterface> weakReference = torvenor.torvenorSuccessFailureInterfaceWeakRef;
                if (weakReference != null) {
                    TorvenorSuccessFailureInterface torvenorSuccessFailureInterface = weakReference.get();
                    if (torvenorSuccessFailureInterface != null) {
                        torvenorSuccessFailureInterface.onUpdateEvent(gatewayEvent);
                    }
                }
            }
        } catch (Throwable throwable) {
            // JSONException from malformed JSON is checked; rethrowing it unchanged lets it escape
            // onReceive despite the signature.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * rethrows any throwable, checked ones included, without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
