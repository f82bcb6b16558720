/*
 * Reads the JSON object inside a server text reply and uses it to build, or act on, the
 * OSerDynamicDetail form. In field-list mode it replaces detail.fieldList and adds one spinner or
 * text row per field entry. It may append an SMS pin row, and it shows or hides the info and
 * submit buttons based on ISVBE. In submit-result mode it shows the status message; on success it
 * also resets the form and closes the bill dialog. Both paths first cut away any text outside the
 * outermost braces and always dismiss the progress dialog at the end.
 */
package com.norvalia;

import android.text.InputType;
import android.view.View;

import com.norvalia.BeansLib.StatusBean;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DimenIds;
import com.example.commonutils.DrawableIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles server responses for OSerDynamicDetail: mode 0 is the result of a submitted request,
 * any other mode is the list of dynamic form fields.
 */
public final class DynamicFormResponseListener implements StringRequestListener {
    /**
     * A value of 0 handles a submit reply and any other value handles a field list. onError maps 0
     * to handleDynFormError and any other value to handleFetchOptionError.
     */
    public final int mode;
    public final OSerDynamicDetail detail;

    public DynamicFormResponseListener(OSerDynamicDetail detail, int mode) {
        this.mode = mode;
        this.detail = detail;
    }

    @Override
    public final void onResponse(String response) {
        switch (mode) {
            case 0:
                handleSubmitResponse(response);
                break;
            default:
                handleDynForm(response);
                break;
        }
    }

    private final void handleDynForm(String readableResponse) {
        String sDDS;

        JSONObject jsonObj = null;
        // For example, xx{"MRRESP":{}}yy is cut to the text from the first { through the last }.
        // With no { or no }, substring gets a negative or reversed range and throws. jsonObj then
        // stays null, and only the progress dialog is dismissed.
        try {
            // Makes sure response contains only json data
            readableResponse = readableResponse.substring(readableResponse.indexOf("{"),
                    readableResponse.lastIndexOf("}") + 1);
            jsonObj = new JSONObject(readableResponse);
        } catch (JSONException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        if (null != jsonObj) {
            try {
                // Everything must sit inside MRRESP. STCODE 0 builds the form; any other code
                // shows STMSG as error text and hides both buttons.
                JSONObject jo_inside = jsonObj.getJSONObject("MRRESP");
                int statusCode = jo_inside.getInt("STCODE");
                if (statusCode == 0) {
// Inserting next data into detail here.
                    detail.fieldList = new ArrayList<StatusBean>();
                    // STMSG may be an array of field objects or a single object; both branches
                    // apply the same per-field mapping. FLDID goes to statusdesc, FLDNAME to
                    // statusname, FLDTYPE to statuscode, ISMND equal to 1 to activeStatus, and
                    // ISAF to count.
                    if (jo_inside.get("STMSG") instanceof JSONArray) {
                        JSONArray inputlist = jo_inside.getJSONArray("STMSG");
                        for (int i = 0; i < inputlist.length(); i++) {
                            JSONObject explrObject = inputlist.getJSONObject(i);
                            StatusBean temp = new StatusBean();
                            temp.setStatusdesc(explrObject.getString("FLDID"));
                            temp.setStatusname(explrObject.getString("FLDNAME"));
                            temp.setStatuscode(explrObject.getString("FLDTYPE"));
                            int opType = explrObject.getInt("MAXLEN");
                            int isPF = explrObject.getInt("ISPF");
                            int isAF = explrObject.getInt("ISAF");
                            int isMND = explrObject.getInt("ISMND");
                            if (isMND == 1) {
                                temp.setActiveStatus(true);
                            } else {
                                temp.setActiveStatus(false);
                            }
                            temp.setCount(isAF);
                            detail.fieldList.add(temp);
                            sDDS = explrObject.getString("FLDNAME");
                            if (sDDS.equals("Customer Name")) {
                                explrObject.getString("FLDID");
                            }
                            // ISAF equal to 1 marks the amount field, and its tag becomes FIELD
                            // plus FLDID, so FLDID 7 gives FIELD7. If several fields have ISAF 1,
                            // the last one sets amountTag.
                            int isAmountField = 0;
                            if (explrObject.getInt("ISAF") == 1) {
                                isAmountField = 1;
                                detail.amountTag = "FIELD" + explrObject.getString("FLDID");
                            }
                            String fieldType = explrObject.getString("FLDTYPE");
                            // The types master and choice, compared without regard to case, become
                            // spinners. Every other type becomes a text row.
                            if (fieldType.equalsIgnoreCase("master") || fieldType.equalsIgnoreCase("choice")) {
                                OSerDynamicDetail.addMasterSpinner(detail, explrObject.getString("FLDNAME"),
                                        explrObject.getString("FLDID"));
                            } else {
                                // Numeric maps to 2 and any other type maps to 1; these equal
                                // InputType.TYPE_CLASS_NUMBER and TYPE_CLASS_TEXT. MAXLEN and the
                                // amount flag are passed along with them.
                                int inputTypeId = fieldType.equalsIgnoreCase("Numeric") ? 2 : 1;
                                OSerDynamicDetail.addFieldRow(detail, explrObject.getString("FLDNAME"),
                                        explrObject.getString("FLDID"),
                                        inputTypeId,
                                        explrObject.getInt("MAXLEN"),
                                        isAmountField);
                            }
                        }
                    } else {
                        // If STMSG is neither an array nor an object, for example a plain string,
                        // getJSONObject throws. The catch below then handles it, and fieldList is
                        // left empty.
                        JSONObject explrObject = jo_inside.getJSONObject("STMSG");
                        StatusBean temp = new StatusBean();
                        temp.setStatusdesc(explrObject.getString("FLDID"));
                        temp.setStatusname(explrObject.getString("FLDNAME"));
                        temp.setStatuscode(explrObject.getString("FLDTYPE"));
                        int opType = explrObject.getInt("MAXLEN");
                        int isPF = explrObject.getInt("ISPF");
                        int isAF = explrObject.getInt("ISAF");
                        int isMND = explrObject.getInt("ISMND");
                        if (isMND == 1) {
                            temp.setActiveStatus(true);
                        } else {
                            temp.setActiveStatus(false);
                        }
                        temp.setCount(isAF);
                        detail.fieldList.add(temp);
                        int isAmountField = 0;
                        if (explrObject.getInt("ISAF") == 1) {
                            isAmountField = 1;
                            detail.amountTag = "FIELD" + explrObject.getString("FLDID");
                        }
                        String fieldType = explrObject.getString("FLDTYPE");
                        if (fieldType.equalsIgnoreCase("master") || fieldType.equalsIgnoreCase("choice")) {
                            OSerDynamicDetail.addMasterSpinner(detail, explrObject.getString("FLDNAME"),
                                    explrObject.getString("FLDID"));
                        } else {
                            int inputTypeId = fieldType.equalsIgnoreCase("Numeric") ? 2 : 1;
                            OSerDynamicDetail.addFieldRow(detail, explrObject.getString("FLDNAME"),
                                    explrObject.getString("FLDID"),
                                    inputTypeId,
                                    explrObject.getInt("MAXLEN"),
                                    isAmountField);
                        }
                    }

                    // When d.S is set, an SMS Pin row with id FIELDPIN is appended after the
                    // server fields. It uses a numeric password input, and its length comes from
                    // the smspin_length resource.
                    if (okhttp3.internal.platform.d.S) {
                        int sms_pin_len = detail.getResources().getInteger(DimenIds.smspin_length);
                        OSerDynamicDetail.addFieldRow(detail, "SMS Pin",
                                "FIELDPIN", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                                sms_pin_len, 0);
                    }
// end insertion
                    if (jo_inside.getInt("ISVBE") == 1) {
                        detail.infoButton.setVisibility(View.VISIBLE);
                    } else {
                        detail.infoButton.setVisibility(View.GONE);
                    }
                    if (jo_inside.getInt("ISVBE") == 1) {
                        detail.infoButton.setVisibility(View.VISIBLE);
                        detail.submitButton.setVisibility(View.VISIBLE);
                    } else if (jo_inside.getInt("ISVBE") == 2) {
                        detail.infoButton.setVisibility(View.VISIBLE);
                        detail.submitButton.setVisibility(View.GONE);
                    } else {
                        detail.infoButton.setVisibility(View.GONE);
                        detail.submitButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a non-zero STCODE, STMSG is read as plain text for the error dialog.
                    sDDS = jo_inside.getString("STMSG");
                    BasePage.showToastDialog(DrawableIds.error, detail, sDDS);
                    detail.submitButton.setVisibility(View.GONE);
                    detail.infoButton.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // A missing key or a wrong value type stops parsing here. Any rows already added
                // stay on screen.
                e.printStackTrace();
            }
        }
        // This runs on every path, including replies that could not be parsed, so each reply
        // closes the progress dialog.
        BasePage.dismissProgress();
    }

    /**
     * A reply with no parseable JSON, or with missing keys, shows Data Parsing Error here.
     */
    private final void handleSubmitResponse(String response) {
        JSONObject jsonObj = null;
        try {
            // Makes sure response contains only json data
            jsonObj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
        } catch (JSONException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        if (jsonObj != null) {
            try {
                JSONObject jo_inside = jsonObj.getJSONObject("MRRESP");
                if (jo_inside.getInt("STCODE") == 0) {
                    String statusMsg = jo_inside.getString("STMSG");
                    BasePage.showToastDialog(DrawableIds.success, detail, statusMsg);
                    // The form values, the selected list and the bill dialog are cleared in this
                    // order after the success toast. If any of these steps throws, the catch also
                    // shows Data Parsing Error.
                    OSerDynamicDetail.resetFieldData(detail);
                    detail.selectedList.clear();
                    detail.billDialog.dismiss();
                } else {
                    String statusMsg = jo_inside.getString("STMSG");
                    BasePage.showToastDialog(DrawableIds.error, detail, statusMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.showToastDialog(DrawableIds.error, detail, "Data Parsing Error");
            }
        } else {
            BasePage.showToastDialog(DrawableIds.error, detail, "Data Parsing Error");
        }
        BasePage.dismissProgress();
    }

    @Override
    public final void onError(ANError error) {
        switch (mode) {
            case 0:
                handleDynFormError(error);
                break;
            default:
                handleFetchOptionError(error);
                break;
        }
    }

    /**
     * This method is empty, so a failed request handled here shows no message and does not dismiss
     * the progress dialog.
     */
    private final void handleDynFormError(ANError error) {
    }

    /**
     * This method is empty, so network errors in this mode leave the screen unchanged.
     */
    private final void handleFetchOptionError(ANError error) {
    }
}
