/*
 * Handles clicks on the member registration screen, and the mode picks the action: 0 goes back, 1
 * sends a PAN verification request, 2 and 3 open a date picker, and any other value checks the
 * whole form and submits it. Every branch works on fields of the wrapped Registration activity,
 * and several of its spinners are static fields of that class. Submission disables the submit
 * button first. Each failed check turns it back on, and when the call is dispatched it stays off
 * until RegistrationPaymentCallback turns it on. Checked values are copied into the activity's
 * fields before they are passed on.
 */
package com.pelrelor.merchant;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.GroupPatternItem;
import com.norvalia.BeansLib.StateItem;
import com.norvalia.LogHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegistrationClickListener implements View.OnClickListener {
    /**
     * Every value above 3 reaches the form-submission branch.
     */
    public final int mode;
    public final Registration registration;

    public RegistrationClickListener(Registration registration, int mode) {
        this.mode = mode;
        this.registration = registration;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Back is acted on only when okhttp3.internal.platform.l.l() returns true.
                if (okhttp3.internal.platform.l.l())
                    registration.onBackPressed();
                break;
            case 1:
                if (okhttp3.internal.platform.l.l()) {
                    Registration registration = this.registration;
                    // Only emptiness is checked here; the PAN length and format checks run on
                    // submission. The verify button is turned back on when the field is empty.
                    if (LogHelper.editTextLength(registration.panInput) == 0) {
                        registration.panVerifyButton.setEnabled(true);
                        BasePage.showToastDialog(DrawableIds.error, registration, "Enter Pan Number");
                        registration.panInput.requestFocus();
                    } else {
                        // The PAN text is escaped with TextUtils.htmlEncode. The values from
                        // okhttp3.internal.platform.d go into MOBILENO and SMSPWD untrimmed,
                        // unlike in the report request.
                        String soapRequest = BasePage.buildSoapEnvelope("<MRREQ>" +
                                "<REQTYPE>PANVER</REQTYPE>" +
                                "<MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO>" +
                                "<SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD>" +
                                "<PANNO>" + TextUtils.htmlEncode(registration.panInput.getText().toString()) + "</PANNO>" +
                                "</MRREQ>", "PanVerify");
                        // The progress indicator appears before the request is queued.
                        BasePage.showProgress(registration);
                        // The envelope and the tag PanVerify are passed to LogHelper.addBodyAndTag
                        // together with the post builder, and the builder it returns is built at
                        // high priority. The reply goes to a ResponseHandler for this activity
                        // with the argument 3.
                        LogHelper.addBodyAndTag(soapRequest, AndroidNetworking.post("https://www.recharge-service.example/mRechargeWSA/Service.asmx")
                                .setContentType("application/soap+xml"), "PanVerify")
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new ResponseHandler(registration, 3));
                    }
                }
                break;
            case 2:
                if (okhttp3.internal.platform.l.l()) {
                    Registration registration = this.registration;
                    // The picker is created with the year, month and day of registration.calendar,
                    // since Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and MONTH
                    // is already zero-based. It is shown through the platform fragment manager
                    // under the tag Datepickerdialog.
                    com.borax12.materialdaterangepicker.date.f fragmentToPlay = com.borax12.materialdaterangepicker.date.f.e(registration, registration.calendar.get(1), this.registration.calendar.get(2), this.registration.calendar.get(5));
                    fragmentToPlay.A = true;
                    fragmentToPlay.a();
                    fragmentToPlay.setAllowEnterTransitionOverlap(true);
                    fragmentToPlay.setAllowReturnTransitionOverlap(true);
                    fragmentToPlay.show(this.registration.getFragmentManager(), "Datepickerdialog");
                    break;
                } else {
                    break;
                }
            case 3: {
                // Opens the same picker as mode 2, but without the okhttp3.internal.platform.l.l()
                // check.
                Registration registration = this.registration;
                com.borax12.materialdaterangepicker.date.f fragmentToPlay1 = com.borax12.materialdaterangepicker.date.f.e(registration, registration.calendar.get(1), this.registration.calendar.get(2), this.registration.calendar.get(5));
                fragmentToPlay1.A = true;
                fragmentToPlay1.a();
                fragmentToPlay1.setAllowEnterTransitionOverlap(true);
                fragmentToPlay1.setAllowReturnTransitionOverlap(true);
                fragmentToPlay1.show(this.registration.getFragmentManager(), "Datepickerdialog");
                break;
            }
            default: {
                Registration registration = this.registration;
                // Turned off before any check; every validation failure below turns it back on
                // before returning.
                registration.submitButton.setEnabled(false);
                // Fields are checked in this order, and the first failure ends the chain: firm,
                // first name, last name, mobile, Aadhaar, then PAN.
                if (LogHelper.editTextLength(registration.firmNameInput) == 0) {
                    registration.submitButton.setEnabled(true);
                    String stringMessage = registration.getResources().getString(StringResourceIds.plsenterfirm);
                    BasePage.showToastDialog(DrawableIds.error, registration, stringMessage);
                    registration.firmNameInput.requestFocus();
                } else if (LogHelper.editTextLength(registration.firstNameInput) == 0) {
                    registration.submitButton.setEnabled(true);
                    String stringMessage = registration.getResources().getString(StringResourceIds.plsenterfname);
                    BasePage.showToastDialog(DrawableIds.error, registration, stringMessage);
                    registration.firstNameInput.requestFocus();
                } else if (LogHelper.editTextLength(registration.lastNameInput) == 0) {
                    registration.submitButton.setEnabled(true);
                    String stringMessage = registration.getResources().getString(StringResourceIds.plsenterlname);
                    BasePage.showToastDialog(DrawableIds.error, registration, stringMessage);
                    registration.lastNameInput.requestFocus();
                } else if (LogHelper.editTextLength(registration.mobileInput) == 0) {
                    registration.submitButton.setEnabled(true);
                    String stringMessage = registration.getResources().getString(StringResourceIds.plsentermobileno);
                    BasePage.showToastDialog(DrawableIds.error, registration, stringMessage);
                    registration.mobileInput.requestFocus();
                } else if (LogHelper.editTextLength(registration.mobileInput) != 10) {
                    registration.submitButton.setEnabled(true);
                    String stringMessage = registration.getResources().getString(StringResourceIds.mobilelength);
                    BasePage.showToastDialog(DrawableIds.error, registration, stringMessage);
                } else if (LogHelper.editTextLength(registration.aadharInput) == 0) {
                    registration.submitButton.setEnabled(true);
                    BasePage.showToastDialog(DrawableIds.error, registration, "Enter Aadhar Number");
                    registration.aadharInput.requestFocus();
                } else if (LogHelper.editTextLength(registration.panInput) != 10) {
                    registration.submitButton.setEnabled(true);
                    BasePage.showToastDialog(DrawableIds.error, registration, "Enter Pan Number");
                    registration.panInput.requestFocus();
                } else {
                    if (LogHelper.editTextLength(registration.panInput) == 10) {
                        // Five uppercase letters, four digits, then one uppercase letter.
                        // ABCDE1234F matches, while abcde1234f fails because the match is
                        // case-sensitive and the input is not upper-cased first.
                        Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                        Matcher matcher = pattern.matcher(registration.panInput.getText().toString());
                        boolean panNoIsValid = matcher.matches();
                        if (!panNoIsValid) {
                            registration.submitButton.setEnabled(true);
                            BasePage.showToastDialog(DrawableIds.error, registration, "Enter Valid Pan Number");
                            registration.panInput.requestFocus();
                            return;
                        }
                    }
                        // These spinner checks run once the PAN checks above have passed.
                        if (Registration.discountSpinner.getSelectedItemPosition() < 0) {
                            registration.submitButton.setEnabled(true);
                            String stringMessage = registration.getResources().getString(StringResourceIds.plsenterdiscount);
                            BasePage.showToastDialog(DrawableIds.error, registration, stringMessage);
                            Registration.discountSpinner.requestFocus();
                            return;
                        }
                        if (Registration.groupSpinner.getSelectedItemPosition() < 0) {
                            registration.submitButton.setEnabled(true);
                            String stringMessage = registration.getResources().getString(StringResourceIds.plsentergroup);
                            BasePage.showToastDialog(DrawableIds.error, registration, stringMessage);
                            Registration.groupSpinner.requestFocus();
                            return;
                        }
                        // The scheme spinner is required only when schemeVisible is set.
                        if (registration.schemeVisible) {
                            if (Registration.schemeSpinner.getSelectedItemPosition() < 0) {
                                registration.submitButton.setEnabled(true);
                                BasePage.showToastDialog(DrawableIds.error, registration, "Please Select Scheme");
                                Registration.schemeSpinner.requestFocus();
                                return;
                            }
                        }
                        // This branch shows the dialog before turning the button back on, unlike
                        // the others, but the result is the same.
                        if (Registration.stateSpinner.getSelectedItemPosition() < 0) {
                            Registration.stateSpinner.requestFocus();
                            BasePage.showToastDialog(DrawableIds.error, registration, "Please Select State");
                            registration.submitButton.setEnabled(true);
                            return;
                        }

                    // Email is optional: an empty field skips the check, and non-empty text must
                    // pass BasePage.isValidEmail.
                    registration.email = registration.emailInput.getText().toString();
                    if (registration.email.length() > 0) {
                        boolean email = BasePage.isValidEmail(registration.email);
                        Log.d("reesult", Boolean.valueOf(email).toString());
                        if (!email) {
                            registration.submitButton.setEnabled(true);
                            String stringMessage = registration.getResources().getString(StringResourceIds.plsenteremailformat);
                            BasePage.showToastDialog(DrawableIds.error, registration, stringMessage);
                            registration.emailInput.requestFocus();
                            return;
                        }
                    }
                    // The text fields are copied into the activity's fields as typed, without
                    // trimming, and are sent from there.
                    registration.firstName = registration.firstNameInput.getText().toString();
                    registration.lastName = registration.lastNameInput.getText().toString();
                    registration.firmName = registration.firmNameInput.getText().toString();
                    registration.pincode = registration.pincodeInput.getText().toString();
                    registration.panNo = registration.panInput.getText().toString();
                    registration.aadharNo = registration.aadharInput.getText().toString();
                    registration.city = registration.cityInput.getText().toString();
                    registration.birthDate = registration.birthDateInput.getText().toString();
                    registration.gstInput.getText().toString();
                    registration.mobileNo = registration.mobileInput.getText().toString();
                    // Spinner positions index straight into discountList, groupList and stateList,
                    // so each list must be in the same order as its spinner's items.
                    registration.discountId = ((GroupPatternItem) registration.discountList.get(Registration.discountSpinner.getSelectedItemPosition())).patternId;
                    registration.groupId = ((GroupPatternItem) registration.groupList.get(Registration.groupSpinner.getSelectedItemPosition())).groupId;
                    // The state is read even when schemes are enabled; its selection is checked
                    // above.
                    int stateid = ((StateItem) registration.stateList.get(Registration.stateSpinner.getSelectedItemPosition())).stateId;
                    // When schemes are hidden, schemeId keeps whatever value it already held.
                    if (registration.schemeVisible)
                        registration.schemeId = ((GroupPatternItem) registration.schemeList.get(Registration.schemeSpinner.getSelectedItemPosition())).id;
                    try {
                        // When offline, a connection message is shown and the button is turned
                        // back on. When online, the button stays off until the callback runs.
                        if (!BasePage.isNetworkConnected(registration)) {
                            String stringMessage = registration.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showToastDialog(DrawableIds.error, registration, stringMessage);
                            registration.submitButton.setEnabled(true);
                        } else {
                            // The collected values, the state id as a string and a
                            // RegistrationPaymentCallback holding this listener go into one
                            // constructor call, then m is called with MemberRegistration. The
                            // callback reaches the Registration through this listener's
                            // registration field.
                            com.cashfree.pg.image_caching.b creditService = new com.cashfree.pg.image_caching.b(registration,
                                    new RegistrationPaymentCallback(this),
                                    registration.firstName,
                                    registration.firmName,
                                    registration.addressInput.getText().toString(),
                                    registration.lastName,
                                    registration.mobileNo,
                                    registration.email,
                                    registration.groupId,
                                    registration.discountId,
                                    registration.schemeId,
                                    registration.panNo,
                                    registration.aadharNo,
                                    "" + stateid,
                                    registration.city,
                                    registration.pincode,
                                    registration.birthDate,
                                    registration.gstInput.getText().toString());
                            creditService.m("MemberRegistration");
                        }
                    } catch (Exception ex) {
                        // Exceptions are printed and also reported to Crashlytics.
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                    }
                }
                break;
            }
        }
    }
}
