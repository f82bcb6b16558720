/*
 * Turns the string reply to a request started through the holder's activity into feedback on that
 * activity. A network error shows the common error dialog. A reply is cut down to its JSON object,
 * and the STCODE in its MRRESP object decides the outcome. Status 0 shows a success alert carrying
 * STMSG. Any other status empties the five form inputs and shows STMSG as an error.
 */
package com.pelrelor.merchant;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreditCardResponseListener implements StringRequestListener {
    /**
     * Gives access to the activity whose dialog builder and inputs this listener changes.
     */
    public final CreditCardClickListener holder;

    public CreditCardResponseListener(CreditCardClickListener holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onError(ANError error) {
        String message = this.holder.activity.getResources().getString(StringResourceIds.common_error);
        BasePage.showToastDialog(DrawableIds.error, this.holder.activity, message);
        BasePage.dismissProgress();
    }

    @Override
    public void onResponse(String response) {
        JSONObject root = null;
        try {
            // The reply may wrap JSON in other text, so only the span from the first '{' to the
            // last '}' is parsed. If there is no brace, substring throws rather than
            // JSONException, and that is caught here as well.
            root = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
        }
        catch(JSONException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // If parsing failed, root stays null, so no dialog is shown and progress is not dismissed
        // here.
        if(root != null) {
            try {
                JSONObject result = root.getJSONObject("MRRESP");
                int statusCode = result.getInt("STCODE");
                // This line runs only after MRRESP and STCODE were both read. If either is
                // missing, getJSONObject or getInt throws into the catch below and the progress
                // indicator is left as it was.
                BasePage.dismissProgress();
                if(statusCode == 0) {
                    // The builder is stored on the activity, replacing any earlier one held there.
                    this.holder.activity.dialogBuilder = new AlertDialog.Builder(this.holder.activity, StyleIds.MyAlertDialogTheme);
                    this.holder.activity.dialogBuilder.setTitle(StringResourceIds.app_name);
                    this.holder.activity.dialogBuilder.setIcon(DrawableIds.success);
                    this.holder.activity.dialogBuilder.setMessage(result.getString("STMSG"));
                    this.holder.activity.dialogBuilder.setPositiveButton("OK", new androidx.biometric.v(this, 10));
                    this.holder.activity.dialogBuilder.show();
                }
                else {
                    // Only a non-zero status clears the form, and it does so before the error
                    // dialog appears. For example, STCODE 1 empties the bank, card number, card
                    // name, mobile and amount inputs.
                    this.holder.activity.bankSelector.setText("");
                    this.holder.activity.cardNumberInput.setText("");
                    this.holder.activity.cardNameInput.setText("");
                    this.holder.activity.mobileInput.setText("");
                    this.holder.activity.amountInput.setText("");

                    String message = result.getString("STMSG");
                    BasePage.showToastDialog(DrawableIds.error, this.holder.activity, message);
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
