/*
 * Handles the two buttons of the DTH activation form, which are told apart by the index given at
 * construction. Index 0 may close the activity. Any other index copies the seven text fields into
 * the activity, then checks the static selections and the inputs in a fixed order, stopping at the
 * first failure with an error dialog. When every check passes, the chosen state name is turned
 * into an id through the activity's stateMap and, on a connected network, a request named
 * "DA_TransactionRequest" is started with the selections and form values.
 */
package com.pelrelor.merchant;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.ResponseHandler;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public final class ActivationClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 takes the close path, and every other value takes the submit
     * path.
     */
    public final int index;
    /**
     * The owning screen. onClick reads its views and writes the copied text back into its public
     * fields, so those fields hold the last submitted values even when validation fails.
     */
    public final DTHActivation_connection activity;

    public ActivationClickListener(DTHActivation_connection activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // The activity closes only when l.l() returns true; otherwise the click does
                // nothing.
                if (okhttp3.internal.platform.l.l()) this.activity.finish();
                break;

            default:
                DTHActivation_connection a = this.activity;
                // All seven values are copied before any check runs, so the checks and the request
                // read the activity's fields rather than the views. Email is copied even though it
                // is optional.
                a.firstName = a.firstNameField.getText().toString();
                a.lastName = a.lastNameField.getText().toString();
                a.mobileNo = a.mobileField.getText().toString();
                a.emailId = a.emailField.getText().toString();
                a.pinCode = a.pincodeField.getText().toString();
                a.address = a.addressField.getText().toString();
                a.cityName = a.cityField.getText().toString();

                // This rejects the form when any of the five selections is blank (null or "").
                // Only when all are filled does the form reach the field checks. l.H is not a
                // selection: onCreate sets it and resetForm clears it.
                if (TextUtils.isEmpty(okhttp3.internal.platform.l.C) ||
                        TextUtils.isEmpty(okhttp3.internal.platform.l.G) ||
                        TextUtils.isEmpty(okhttp3.internal.platform.l.D) ||
                        TextUtils.isEmpty(okhttp3.internal.platform.l.E) ||
                        TextUtils.isEmpty(okhttp3.internal.platform.l.F)) {
                    // This comes before every field check, so with a blank selection no field
                    // message appears even if fields are also empty.
                    BasePage.showToastDialog(DrawableIds.error, this.activity,
                            "Please Select All Details");
                    break;

                } else if (a.firstName.length() <= 0) {
                    // Each branch follows one pattern: load a message from resources, show it as
                    // an error dialog, focus the field at fault and leave the switch. Only the
                    // first failing check is reported.
                    Context context = this.activity;
                    String text = context.getResources().getString(StringResourceIds.plsenterfname);
                    BasePage.showToastDialog(DrawableIds.error, context, text);
                    this.activity.firstNameField.requestFocus();
                    break;

                } else if (a.lastName.length() <= 0) {
                    Context context = this.activity;
                    String text = context.getResources().getString(StringResourceIds.plsenterlname);
                    BasePage.showToastDialog(DrawableIds.error, context, text);
                    this.activity.lastNameField.requestFocus();
                    break;

                } else if (a.mobileNo.length() <= 0) {
                    Context context = this.activity;
                    String text = context.getResources().getString(StringResourceIds.plsentermobileno);
                    BasePage.showToastDialog(DrawableIds.error, context, text);
                    this.activity.mobileField.requestFocus();
                    break;

                } else if (a.mobileNo.length() < 10) {
                    // Reached only with a non-empty number. Fewer than ten characters fails; for
                    // example "98765" has length 5. Ten or more characters pass.
                    Context context = this.activity;
                    String text = context.getResources().getString(StringResourceIds.mobilelength);
                    BasePage.showToastDialog(DrawableIds.error, context, text);
                    this.activity.mobileField.requestFocus();
                    break;

                } else if (a.pinCode.length() <= 0) {
                    Context context = this.activity;
                    String text = context.getResources().getString(StringResourceIds.plsenterpincode);
                    BasePage.showToastDialog(DrawableIds.error, context, text);
                    this.activity.pincodeField.requestFocus();
                    break;

                } else if (a.address.length() <= 0) {
                    Context context = this.activity;
                    String text = context.getResources().getString(StringResourceIds.plsenteradres);
                    BasePage.showToastDialog(DrawableIds.error, context, text);
                    this.activity.addressField.requestFocus();
                    break;

                } else if (a.cityName.length() <= 0) {
                    Context context = this.activity;
                    String text = context.getResources().getString(StringResourceIds.plsentercity);
                    BasePage.showToastDialog(DrawableIds.error, context, text);
                    this.activity.cityField.requestFocus();
                    break;

                } else if (a.stateSpinner.getSelectedItemPosition() <= 0) {
                    // Spinner position 0 counts as no state chosen, so a real state must sit at
                    // position 1 or later.
                    Context context = this.activity;
                    String text = context.getResources().getString(StringResourceIds.plsselectstate);
                    BasePage.showToastDialog(DrawableIds.error, context, text);
                    this.activity.stateSpinner.requestFocus();
                    break;

                } else if (a.emailId.length() > 0 && !BasePage.isValidEmail(a.emailId)) {
                    // Email is optional: an empty value skips this branch, and only a non-empty
                    // value must pass BasePage.isValidEmail.
                    Context context = this.activity;
                    String text = context.getResources().getString(StringResourceIds.plsenteremailformat);
                    BasePage.showToastDialog(DrawableIds.error, context, text);
                    this.activity.emailField.requestFocus();
                    break;

                } else {
                    // The spinner's display text is the key into stateMap, so the map's keys must
                    // equal the spinner entries exactly for the lookup to find an id.
                    String statename = a.stateSpinner.getSelectedItem().toString();
                    a.stateId = (String) a.stateMap.get(statename);

                    // Only an id that parses above zero starts the request; "0" shows the "State
                    // ID not Found" dialog instead.
                    if (Integer.parseInt(a.stateId) > 0) {
                        try {
                            // Without a connection nothing is sent and no message is shown.
                            if (BasePage.isNetworkConnected(this.activity)) {
                                // The selections are passed in the order C, D, E, G, F, H, which
                                // is not the order they were checked in. The form values and two
                                // empty strings follow, and the reply goes to a ResponseHandler
                                // built from this listener and 6.
                                new com.cashfree.pg.image_caching.b(this.activity,
                                        new ResponseHandler(this, 6),
                                        okhttp3.internal.platform.l.C,
                                        okhttp3.internal.platform.l.D,
                                        okhttp3.internal.platform.l.E,
                                        okhttp3.internal.platform.l.G,
                                        okhttp3.internal.platform.l.F,
                                        okhttp3.internal.platform.l.H,
                                        a.firstName,
                                        a.lastName,
                                        a.address,
                                        a.pinCode,
                                        a.cityName,
                                        a.stateId,
                                        a.mobileNo,
                                        a.emailId, "", "").m("DA_TransactionRequest");
                            }

                        } catch (Exception e) {
                            // Any exception from the connectivity check or from building and
                            // starting the request is only printed; the user sees no dialog.
                            e.printStackTrace();
                        }

                    } else
                        BasePage.showToastDialog(DrawableIds.error, this.activity, "State ID not Found");
                }
                break;
        }
    }
}
