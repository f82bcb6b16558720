/*
 * Turns event names sent by page script into broadcasts that reach only the host app's own
 * package. It reaches that package through the activity of the WebviewFragment held by the
 * callback.
 */
package in.torvenor.sdk.gateway.interfaces;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.pelrelor.merchant.TagCallback;

import in.torvenor.sdk.gateway.ui.WebviewFragment;

/**
 * JavaScript bridge that rebroadcasts gateway events from the WebView inside the host app.
 */
public final class JsEventBridge {

   public final TagCallback host;

   public JsEventBridge(TagCallback host) {
      this.host = host;
   }

   /**
    * The WebView calls this from page script on its own background thread, not on the main thread.
    */
   @JavascriptInterface
   public final void sendEvent(String eventName) {
      Intent intent = new Intent();
      intent.setAction("in.torvenor.sdk.gateway.event");
      intent.putExtra("updateGatewayEvent", eventName);

      // The cast assumes the callback's target is a WebviewFragment; any other target throws
      // ClassCastException here.
      WebviewFragment webviewFragment = (WebviewFragment) host.target;
      Context context = webviewFragment.getActivity();
      intent.setPackage(context != null ? context.getPackageName() : null);

      // Once the fragment is detached, getActivity returns null and the event is dropped without
      // being sent.
      Context context1 = webviewFragment.getActivity();
      if (context1 != null) {
         context1.sendBroadcast(intent);
      }
   }
}
