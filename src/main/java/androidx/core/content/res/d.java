package androidx.core.content.res;

import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;
import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import org.json.JSONObject;

/**
 * App code, not part of androidx.core: the listener of a money transfer's charge request. It
 * shows the charge and, on CONFIRM, sends the transfer with the mode and amount it was given.
 */
public final class d implements StringRequestListener {
    // the transfer mode
    public final Object b_3;
    // the amount
    public final Object c_3;
    // the send money screen
    public final Object d_3;

    public d(DMRCMNBMTSend screen, int transferMode, String amount) {
        this.d_3 = screen;
        this.b_3 = transferMode;
        this.c_3 = amount;
    }

    @Override
    public final void onResponse(String response) {
        DMRCMNBMTSend screen = (DMRCMNBMTSend) this.d_3;
        BasePage.dismissProgress();
        try {
            JSONObject mrResponse = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            String message = mrResponse.getString("STMSG");
            if (mrResponse.getInt("STCODE") != 0) {
                DMRCMNBasePage.showErrorDialog(screen, message);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            builder.setTitle(StringResourceIds.app_name);
            builder.setMessage(message + "\nAmount : " + this.c_3);
            // CONFIRM closes the dialog, as a dialog button does, and sends the transfer.
            builder.setPositiveButton("CONFIRM", (dialog, which) -> new ClickDispatcher3(this, 4).onClick(null));
            builder.setNegativeButton("CANCEL", null);
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
            DMRCMNBasePage.showErrorDialog(screen, screen.getResources().getString(StringResourceIds.error_occured));
        }
    }

    @Override
    public final void onError(ANError anError) {
        DMRCMNBMTSend screen = (DMRCMNBMTSend) this.d_3;
        BasePage.dismissProgress();
        DMRCMNBasePage.showErrorDialog(screen, anError.toString());
    }
}
