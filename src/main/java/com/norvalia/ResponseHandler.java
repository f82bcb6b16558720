/*
 * Runs after a server call finishes and updates the screen held in target according to the action
 * code fixed in the constructor: balance labels, toasts, alert dialogs, chat messages, form resets
 * or post-login navigation. Because target is an Object cast inside each case, the action code
 * must match the target's real type or run throws ClassCastException. Most cases branch on whether
 * the static field o_2 of okhttp3.internal.platform.d equals "0" and display its f_2 text. Only
 * case 8 reads the str argument.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.Toast;

import androidx.biometric.B;

import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.StringCallback;
import com.norvalia.model.ChatMessage;
import com.norvalia.model.MessageType;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nornenix.ResponseDispatcher;
import com.nornenix.ResponseDispatcher2;
import com.pelrelor.merchant.AEPSSettlement;
import com.pelrelor.merchant.ActivationClickListener;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.ChangeMobNoClickListener;
import com.pelrelor.merchant.ChangePwdClickListener;
import com.pelrelor.merchant.Chat_main_Activity;
import com.pelrelor.merchant.ClickHandler;
import com.pelrelor.merchant.DialogButtonClickListener;
import com.pelrelor.merchant.HomePage;
import com.pelrelor.merchant.LoginActivity;
import com.pelrelor.merchant.MultiResponseHandler;
import com.pelrelor.merchant.OtpDialogFragment;
import com.pelrelor.merchant.PGSettlement;
import com.pelrelor.merchant.ScanQRBarcodeActivity;
import com.pelrelor.merchant.TransferConfirmListener;
import com.pelrelor.merchant.Upidetails;
import com.pelrelor.merchant.VoucherEntryClickListener;

import java.util.Date;

public final class ResponseHandler implements StringCallback {

    /**
     * Values 0 to 13 have their own cases. Any other value goes to the default branch, which
     * expects a DialogButtonClickListener whose source is a ClickHandler.
     */
    public final int action;

    /**
     * Its concrete type depends on action, for example BasePage for 0, ComplaintDialog for 1 and
     * LoginActivity for 8.
     */
    public final Object target;

    public ResponseHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Every case ends with return, so none falls through; the default is last and simply ends the
     * switch.
     */
    @Override
    public final void run(String str) {
        switch (action) {
            case 0: {

                ((BasePage) target).label = "Your Current Balance is " + okhttp3.internal.platform.d.i_3;
                BasePage.showToastDialog(com.example.commonutils.R.drawable.success, ((BasePage) target), ((BasePage) ((BasePage) target)).label);
                BasePage.sendBalanceUpdate(((BasePage) target));
                return;
            }
            case 1: {

                // Only when o_2 equals "0" is the dialog dismissed; otherwise it stays open. The
                // same f_2 text is toasted in both branches through the stored context.
                if (okhttp3.internal.platform.d.o_2.equals("0")) {
                    ((ComplaintDialog) target).dismiss();
                    Toast.makeText(((ComplaintDialog) target).context, okhttp3.internal.platform.d.f_2, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(((ComplaintDialog) target).context, okhttp3.internal.platform.d.f_2, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                // Only sends a balance update from the settlement screen; no response field is
                // read. Cases 9, 10 and 12 likewise do nothing but a balance update.
                BasePage.sendBalanceUpdate(((AEPSSettlement) target));
                return;
            }
            case 3: {
                if (okhttp3.internal.platform.d.o_2.equals("0")) {

                    // The dialog is built here but shown only after the chat update below,
                    // including when that update throws and the catch block completes.
                    AlertDialog.Builder dialog2 = new AlertDialog.Builder(((ChangeMobNoClickListener) target).screen, com.example.commonutils.R.style.MyAlertDialogTheme);

                    dialog2.setTitle(com.example.commonutils.R.string.app_name);
                    dialog2.setMessage(okhttp3.internal.platform.d.f_2);
                    dialog2.setPositiveButton("OK", new androidx.biometric.v(this, 5));


                    // Copies the typed new number into the static e_2 before the stored chat rows
                    // are moved.
                    okhttp3.internal.platform.d.e_2 = ((ChangeMobNoClickListener) target).screen.newMobileInput.getText().toString();

                    DatabaseHelper helper = ((ChangeMobNoClickListener) target).screen.helper;
                    int openFlag = DatabaseHelper.OPEN_FLAG;
                    String newMob = ((ChangeMobNoClickListener) target).screen.newMobileInput.getText().toString();
                    String oldMob = ((ChangeMobNoClickListener) target).screen.oldMobileInput.getText().toString();
                    // Move the stored chat history to the new mobile number
                    try {
                        helper.database = helper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("MobileNumber", newMob);
                        // Every OldChat row whose MobileNumber equals the old number is rewritten.
                        // If none match, zero rows change and nothing fails.
                        helper.database.update("OldChat", values, "MobileNumber = ?", new String[]{oldMob});
                        helper.database.close();
                    } catch (Exception e) {
                        // If getWritableDatabase threw, helper.database may still hold an earlier value,
                        // so this close can act on that handle.
                        helper.database.close();
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }

                    dialog2.show();
                } else {
                    // On the failure branch no local data changes and only the error toast with
                    // f_2 is shown.
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ((ChangeMobNoClickListener) target).screen, okhttp3.internal.platform.d.f_2);
                }

                return;
            }
            case 4: {
                if (okhttp3.internal.platform.d.o_2.equals("0")) {

                    // Same success and failure shape as case 3, with no local data to update.
                    AlertDialog.Builder dialog2 = new AlertDialog.Builder(((ChangePwdClickListener) target).pwdScreen, com.example.commonutils.R.style.MyAlertDialogTheme);

                    dialog2.setTitle(com.example.commonutils.R.string.app_name);
                    dialog2.setMessage(okhttp3.internal.platform.d.f_2);
                    dialog2.setPositiveButton("OK", new androidx.biometric.v(this, 6));
                    dialog2.show();
                } else {
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ((ChangePwdClickListener) target).pwdScreen, okhttp3.internal.platform.d.f_2);
                }
                return;
            }
            case 5: {

                ChatMessage msg = new ChatMessage();
                // The f_2 text becomes a SELF message stamped with the current time in
                // milliseconds and appended to the activity's message list.
                msg.text = okhttp3.internal.platform.d.f_2;
                msg.type = MessageType.SELF;
                msg.timestamp = new Date().getTime();
                ((Chat_main_Activity) target).messages.add(msg);
                // chatAdapter can be null here. The message is added to the list either way, and
                // only the refresh is skipped.
                if (((Chat_main_Activity) target).chatAdapter != null)
                    ((Chat_main_Activity) target).chatAdapter.notifyDataSetChanged();

                ((Chat_main_Activity) target).runOnUiThread(new B(this, 9));

                return;
            }
            case 6: {
                if (okhttp3.internal.platform.d.o_2.equals("0")) {
                    // On success every text field is emptied, the state spinner returns to
                    // position 0, both reset helpers run and focus goes back to the first-name
                    // field for the next entry.
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.success, ((ActivationClickListener) target).activity, okhttp3.internal.platform.d.f_2);
                    ((ActivationClickListener) target).activity.firstNameField.setText("");
                    ((ActivationClickListener) target).activity.lastNameField.setText("");
                    ((ActivationClickListener) target).activity.mobileField.setText("");
                    ((ActivationClickListener) target).activity.emailField.setText("");
                    ((ActivationClickListener) target).activity.pincodeField.setText("");
                    ((ActivationClickListener) target).activity.addressField.setText("");
                    ((ActivationClickListener) target).activity.cityField.setText("");
                    ((ActivationClickListener) target).activity.stateSpinner.setSelection(0);
                    ((ActivationClickListener) target).activity.resetForm();
                    ((ActivationClickListener) target).activity.clearSpinners();
                    ((ActivationClickListener) target).activity.firstNameField.requestFocus();
                } else {
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ((ActivationClickListener) target).activity, okhttp3.internal.platform.d.f_2);
                }
                return;
            }
            case 7: {

                ((HomePage) target).balanceLabel = "Your Current Balance is " + okhttp3.internal.platform.d.i_3;
                BasePage.updateHeaderTexts();
                return;
            }
            case 8: {
                try {

                    // The only case that reads str; "0", compared ignoring case, takes the success
                    // path.
                    if (str.equalsIgnoreCase("0")) {

                            /*********Function of register/update device id*************/
                        if (!((LoginActivity) target).sessionManager.preferences.getBoolean(SessionManage.TOKEN_STATUS_KEY, false)) {
                            // A token is fetched whenever the saved TOKEN_STATUS_KEY flag is
                            // false. When the flag is true, a fetch happens only if the stored
                            // TOKEN_KEY differs from the static N. Both fetches complete
                            // asynchronously, so the login flow below continues without waiting.
                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ResponseDispatcher(this, 24));
                        } else {
                            if (!((LoginActivity) target).sessionManager.preferences.getString(SessionManage.TOKEN_KEY, "")
                                    .equals(okhttp3.internal.platform.d.N)) {

                                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ResponseDispatcher2(this, 25));
                            }
                        }

                        // The progress indicator is dismissed on both branches before any further
                        // UI appears.
                        BasePage.dismissProgress();
                        LoginActivity.startSmsRetrieval(((LoginActivity) target));

                        // Q equal to 1 opens a non-cancelable OTP dialog wired to the activity's
                        // resultLiveData. Any other value opens HomePage directly with the extra
                        // backpage set to home.
                        if (okhttp3.internal.platform.d.Q == 1) {
                            FragmentManager fm = ((LoginActivity) target).getFragmentManager();
                            OtpDialogFragment otpDialog = new OtpDialogFragment(0);
                            otpDialog.otpResult = ((LoginActivity) target).resultLiveData;
                            otpDialog.setCancelable(false);
                            otpDialog.show(fm, "dialog");

                        } else {
                            Intent i = new Intent(((LoginActivity) target), HomePage.class);
                            i.putExtra("backpage", "home");
                            (((LoginActivity) target)).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                            ((LoginActivity) target).startActivity(i);
                        }
                    } else {
                        BasePage.dismissProgress();
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error,
                                ((LoginActivity) target),
                                okhttp3.internal.platform.d.f_2);
                    }
                } catch (NullPointerException ne) {
                    // All three catch blocks do the same thing: log to Crashlytics, print the
                    // trace and show the generic error_occured message. Any exception on this path
                    // therefore ends in that message.
                    Crashlytics.logException(ne);
                    ne.printStackTrace();
                    String msg = ((LoginActivity) target).getResources().getString(com.example.commonutils.R.string.error_occured);
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ((LoginActivity) target), msg);

                } catch (ArithmeticException ae) {
                    Crashlytics.logException(ae);
                    ae.printStackTrace();
                    String msg = ((LoginActivity) target).getResources().getString(com.example.commonutils.R.string.error_occured);
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ((LoginActivity) target), msg);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                    e.printStackTrace();
                    String msg = ((LoginActivity) target).getResources().getString(com.example.commonutils.R.string.error_occured);
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ((LoginActivity) target), msg);
                }
                return;
            }
            case 9: {
                BasePage.sendBalanceUpdate(((PGSettlement) target));
                return;
            }
            case 10: {
                // Unwraps target through the listener's source and then the MultiResponseHandler's
                // target to reach the ScanQRBarcodeActivity, which is cast to BasePage for the
                // balance update. Case 12 does the same for Upidetails.
                BasePage context = (BasePage) ((ScanQRBarcodeActivity) ((MultiResponseHandler) ((DialogButtonClickListener) target).source).target);
                BasePage.sendBalanceUpdate(context);
                return;
            }
            case 11: {
                // The constant is placed first here, so a null o_2 takes the error branch instead
                // of throwing.
                if ("0".equals(okhttp3.internal.platform.d.o_2)) {
                    ((TransferConfirmListener) target).owner.screen.errorDialog.setTitle(com.example.commonutils.R.string.app_name);
                    ((TransferConfirmListener) target).owner.screen.errorDialog.setMessage(okhttp3.internal.platform.d.f_2);
                    ((TransferConfirmListener) target).owner.screen.errorDialog.setPositiveButton("OK", new androidx.biometric.v(this, 25));
                    // The balance update is sent before the dialog is shown. The dialog is made
                    // non-cancelable, so only the OK button closes it.
                    BasePage.sendBalanceUpdate(((TransferConfirmListener) target).owner.screen);
                    ((TransferConfirmListener) target).owner.screen.errorDialog.setCancelable(false);
                    ((TransferConfirmListener) target).owner.screen.errorDialog.show();
                } else {
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error,
                            ((TransferConfirmListener) target).owner.screen,
                            okhttp3.internal.platform.d.f_2);
                }
                // selectedWallet is reset to 1 after both the success and failure branches.
                BaseActivity.selectedWallet = 1;
                return;
            }
            case 12: {
                BasePage context = (BasePage) ((Upidetails) ((MultiResponseHandler) ((DialogButtonClickListener) target).source).target);
                BasePage.sendBalanceUpdate(context);
                return;
            }
            case 13: {
                if (okhttp3.internal.platform.d.o_2.equals("0")) {
                    // This builder uses the default theme, unlike the MyAlertDialogTheme builders
                    // in cases 3 and 4, and is left cancelable.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(((VoucherEntryClickListener) target).entry);
                    dialogBuilder.setTitle(com.example.commonutils.R.string.app_name);
                    dialogBuilder.setMessage(okhttp3.internal.platform.d.f_2);
                    dialogBuilder.setPositiveButton("OK", new androidx.biometric.v(this, 27));
                    dialogBuilder.show();
                } else {
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error, ((VoucherEntryClickListener) target).entry, okhttp3.internal.platform.d.f_2);
                }
                // Same reset as case 11, on both branches.
                BaseActivity.selectedWallet = 1;
                return;
            }
            default: {
                // Mirrors case 11, but the dialog builder and balance update go through the owner
                // of the ClickHandler found in the listener's source.
                if (okhttp3.internal.platform.d.o_2.equals("0")) {
                    ((ClickHandler) ((DialogButtonClickListener) target).source).owner.alertDialogBuilder2.setTitle(com.example.commonutils.R.string.app_name);
                    ((ClickHandler) ((DialogButtonClickListener) target).source).owner.alertDialogBuilder2.setMessage(okhttp3.internal.platform.d.f_2);
                    ((ClickHandler) ((DialogButtonClickListener) target).source).owner.alertDialogBuilder2.setPositiveButton("OK", new androidx.biometric.v(this, 28));
                    BasePage.sendBalanceUpdate(((ClickHandler) ((DialogButtonClickListener) target).source).owner);
                    ((ClickHandler) ((DialogButtonClickListener) target).source).owner.alertDialogBuilder2.setCancelable(false);
                    ((ClickHandler) ((DialogButtonClickListener) target).source).owner.alertDialogBuilder2.show();
                } else {
                    BasePage.showToastDialog(com.example.commonutils.R.drawable.error,
                            ((ClickHandler) ((DialogButtonClickListener) target).source).owner,
                            okhttp3.internal.platform.d.f_2);
                }
                // Runs for every action outside 0 to 13, whichever branch was taken.
                BaseActivity.selectedWallet = 1;
            }
        }
    }
}
