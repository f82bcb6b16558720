// Stand-in for Fabric's crash report prompt settings (io.fabric.sdk.android.services.settings, not served
// here).
package io.fabric.sdk.android.services.settings;

public class g {
    public final String title;
    public final String message;
    public final String sendButtonTitle;
    public final boolean showCancelButton;
    public final String cancelButtonTitle;
    public final boolean showAlwaysSendButton;
    public final String alwaysSendButtonTitle;

    public g(String title, String message, String sendButtonTitle, boolean showCancelButton, String cancelButtonTitle,
            boolean showAlwaysSendButton, String alwaysSendButtonTitle) {
        this.title = title;
        this.message = message;
        this.sendButtonTitle = sendButtonTitle;
        this.showCancelButton = showCancelButton;
        this.cancelButtonTitle = cancelButtonTitle;
        this.showAlwaysSendButton = showAlwaysSendButton;
        this.alwaysSendButtonTitle = alwaysSendButtonTitle;
    }
}
