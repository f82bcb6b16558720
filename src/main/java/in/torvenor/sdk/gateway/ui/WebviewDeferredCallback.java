package in.torvenor.sdk.gateway.ui;

/**
 * Runnable that delivers a message to the fragment later; event type 0 means esign completion, and
 * every other value is treated as a UPI failure.
 */
public final class WebviewDeferredCallback implements Runnable {
  public final int eventType;
  public final WebviewFragment fragment;
  public final String message;

  public WebviewDeferredCallback(WebviewFragment fragment, int eventType, String message) {
    this.eventType = eventType;
    this.fragment = fragment;
    this.message = message;
  }

  @Override
  public final void run() {
    switch (this.eventType) {
      case 0:
        WebviewFragment.onEsignCompleteReceived(this.fragment, this.message);
        return;
      default:
        WebviewFragment.onUpiFailureReceived(this.fragment, this.message);
        return;
    }
  }
}
