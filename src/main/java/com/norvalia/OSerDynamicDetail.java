/*
 * A form activity for paying one bill service, whose input rows are built at run time from a field
 * list the server sends. onCreate reads the service id, shows the service logo and posts a
 * UB_GetFieldList request. Each row is added to detailContainer and tagged "FIELD"+description
 * (text) or "spinner"+description (master/choice list). The data builders walk fieldList in order,
 * find each row by that tag and join "description|value" pairs with "$" into billData, which the
 * UB_BillPayment requests send. A bill dialog totals the bill and selected amounts, and a separate
 * gateway path posts PGPaymentProcess, builds PayU parameters and reports failed gateway
 * transactions.
 */
package com.norvalia;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.MixedRecyclerAdapter;
import com.norvalia.AdapterLib.MultiLayoutAdapter;
import com.norvalia.BeansLib.KeyValueBean;
import com.norvalia.BeansLib.StatusBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.customView.CustomEditText;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.FontIds;
import com.example.commonutils.StringResourceIds;
import com.payu.base.models.PayUPaymentParams;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OSerDynamicDetail extends LocationPermissionActivity {
    /**
     * fieldLabelView holds the label of the most recent hidden row (countFlag 1); the other views
     * are bound in onCreate or showBillDialog.
     */
    public TextView fieldLabelView, amountAfterCcfView, homeBalanceView, fetchDetailsView;
    public ImageView operatorImage;
    public EditText paymentAmountInput, totalAmountInput, ccfAmountInput;
    public LinearLayout detailContainer;
    public Button submitButton, infoButton;
    /**
     * Replaced by every addMasterSpinner call, so it only refers to the holder of the newest
     * spinner row.
     */
    public com.airbnb.lottie.animation.content.c spinnerHolder;
    public String serviceId, headerTitle;
    /**
     * StatusBean entries in row order; every data builder indexes it and expects a row tagged with
     * each entry's description.
     */
    public ArrayList fieldList;
    public File cacheDir;
    /**
     * Set by the data builders as "desc|value$desc|value" with the trailing "$" removed, then sent
     * as the DATA element of UB_BillPayment.
     */
    public String billData;
    public final BasePage basePage = new BasePage();
    /**
     * Replaced by the amounts list passed to updateAmountTotal, so it mirrors the last set of
     * selected amounts totalled.
     */
    public ArrayList selectedList = new ArrayList();
    public ArrayList amountList;
    /**
     * Read from the "isPg" intent extra; false when the extra is absent.
     */
    public boolean isPgFlow = false;


    public String transactionId;
    public String productInfo;
    public String payuKey;
    /**
     * Tag of the amount row; startPgPayment looks the amount input up by this tag, so it must be
     * set before that call.
     */
    public String amountTag;
    public String successUrl;
    public String failureUrl;
    public String spareText;
    public String spareValue;
    /**
     * Raw BAMT string from the bill response; updateAmountTotal parses it as a BigDecimal, so it
     * must hold a plain number.
     */
    public String billAmount;
    public String placeholderText = "";
    // the summary shown in the confirm dialog before a bill is paid
    public String confirmMessage;
    public EditText mainInput;
    public Dialog billDialog;
    /**
     * Sent as the TYPE element of the PGPaymentProcess request.
     */
    public final String payType = "0";
    /**
     * Threshold used as "first spinner position" and "empty text length" when checking and
     * clearing rows.
     */
    public static final int noValue = 0;

    /**
     * Adds one label plus single-line input row to detailContainer; countFlag 1 hides both views,
     * and collectFieldData then sends "1" for that field instead of reading the input.
     */
    public static void addFieldRow(OSerDynamicDetail activity, String label, String paramName, int inputType, int maxLength, int countFlag) {
        try {
            LinearLayout parentLayout = new LinearLayout(activity);
            parentLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            float textSizeDp = 7;
            // dpToPx converts 7 dp to pixels, and setTextSize then reads that pixel count as sp,
            // so at density 2.0 the label gets size 14 sp.
            int textSizePx = dpToPx(textSizeDp, activity);
            int margin5dp = dpToPx(3, activity);

            // Create label
            TextView labelView = new TextView(activity);
            labelView.setText(label + "");
            labelView.setTextColor(activity.getColor(ColorResources.colorTextBlack));
            labelView.setTypeface(Typeface.create(activity.getResources().getFont(FontIds.poppins_medium), Typeface.NORMAL));
            labelView.setPadding(0, margin5dp, 0, margin5dp);
            labelView.setTextSize(textSizePx);

            // Create input
            CustomEditText customEditText = new CustomEditText(activity);
            customEditText.storedValue = "";
            customEditText.context = activity;
            customEditText.applyAttributes(null);


            // The tag must match "FIELD"+description used by the data builders; paramName
            // "FIELDPIN" keeps its name, so both "FIELDPIN" and "PIN" end up tagged "FIELDPIN".
            if (paramName.equals("FIELDPIN") ) {

                customEditText.setTag(paramName);
            } else {
                String tag = "FIELD".concat(paramName);
                customEditText.setTag(tag);
            }

            customEditText.setInputType(inputType);

            // Limits typed input to maxLength characters; a maxLength of 0 lets nothing be typed.
            InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            customEditText.setFilters(new InputFilter[]{lengthFilter});

            customEditText.setMaxLines(1);
            // Only the label of the latest hidden row stays in fieldLabelView, since each hidden
            // row overwrites it.
            if(countFlag==1){
                customEditText.setVisibility(View.GONE);
                activity.fieldLabelView = labelView;
                activity.fieldLabelView.setVisibility(View.GONE);
            }
            int padding = dpToPx(5, activity);
            int paddingVertical = dpToPx(10, activity);
            customEditText.setPadding(padding, paddingVertical, padding, paddingVertical);

            customEditText.setLayoutParams(params);
            parentLayout.setPadding(0, padding, 0, padding);
            parentLayout.addView(labelView);
            parentLayout.addView(customEditText);
            activity.detailContainer.addView(parentLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Appends a bare, unstyled label to detailContainer with no input and no tag, so the data
     * builders never read it.
     */
    public static void addTextRow(OSerDynamicDetail activity, String label) {
        try {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            activity.detailContainer.addView(labelView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds a labelled spinner tagged "spinner"+choiceId whose items are loaded afterwards from a
     * UB_GetMasterList request for that choice id.
     */
    public static void addMasterSpinner(OSerDynamicDetail activity, String label, String choiceId) {
        try {

            // Each master or choice row replaces spinnerHolder. The data builders read each
            // spinner's value from that spinner's own adapter list.
            activity.spinnerHolder = new com.airbnb.lottie.animation.content.c(1);

            TextView labelView = new TextView(activity);
            labelView.setText(label + "");
            labelView.setTextColor(activity.getColor(ColorResources.colorTextBlack));
            labelView.setTypeface(Typeface.create(activity.getResources().getFont(FontIds.poppins_medium), Typeface.NORMAL));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            labelView.setLayoutParams(params);
            activity.detailContainer.addView(labelView, params);

            Spinner spinnerView = new Spinner(activity);

            // This tag is what validateAndBuildData, collectFieldData, resetFieldData and
            // buildBillSummary search for, so choiceId must equal the field's description.
            String tag = "spinner" + choiceId;
            spinnerView.setTag(tag);

            MultiLayoutAdapter dataAdapter = new MultiLayoutAdapter(activity, LayoutIds.listview_raw, 1);

            // The adapter shares the item list of the holder created above, so the list is already
            // bound to the spinner when the response fills it.
            dataAdapter.items = activity.spinnerHolder.a;
            dataAdapter.layoutResId = LayoutIds.listview_raw;

            // attaching data adapter to spinner
            spinnerView.setAdapter(dataAdapter);

            // Set background and layout params for the spinner
            spinnerView.setBackground(activity.getResources().getDrawable(DrawableIds.ic_bg_common_editext_bg, null));
            dpToPx(35, activity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            spinnerView.setLayoutParams(layoutParams);

            activity.detailContainer.addView(spinnerView);

            try {
                boolean isNetAvailable = BasePage.isNetworkConnected(activity);

                // Offline, the toast is shown and the method returns with the spinner attached but
                // empty.
                if (!isNetAvailable) {
                    String message = activity.getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showToastDialog(DrawableIds.error, activity, message);
                    return;
                }

                // The FID element carries choiceId, so each master or choice row fetches its own
                // list.
                String msgResponse = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>UBGML</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD><FID>" + choiceId + "</FID></MRREQ>", "UB_GetMasterList");

                AndroidNetworking.post(kotlin.jvm.a.c_3.concat("service.asmx"))
                        .setContentType("application/soap+xml")
                        .addByteBody(msgResponse.getBytes())
                        .setTag("UB_GetMasterList")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new com.cashfree.pg.image_caching.b(activity, dataAdapter, label, 13));


            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Converts dp to pixels with the screen's display metrics and truncates, so 3 dp at density
     * 1.5 gives 4.5 and returns 4.
     */
    public static int dpToPx(float dpValue, OSerDynamicDetail context) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Checks each active row and builds billData; returns false after an error toast on the first
     * active spinner at position 0 or active empty text.
     */
    public static boolean validateAndBuildData(OSerDynamicDetail activity) {
        EditText editText;
        LinearLayout layout;
        Spinner spinner;
        StringBuilder data = new StringBuilder();
        String message;

        try {
            layout = (LinearLayout) activity.detailContainer;
            int i;

            for (i = 0; i < activity.fieldList.size(); i++) {
                StatusBean bean = (StatusBean) activity.fieldList.get(i);
                // Field codes are matched case-insensitively; any code other than master or choice
                // is read as a text row.
                if (bean.code.equalsIgnoreCase("master") ||
                        bean.code.equalsIgnoreCase("choice")
                ) {

                    String tag = "spinner" + ((StatusBean) activity.fieldList.get(i)).description;
                    spinner = layout.findViewWithTag(tag);

                    if (bean.active) {
                        // Position 0 counts as no selection, so the first adapter item acts as the
                        // prompt entry.
                        if (spinner.getSelectedItemPosition() == 0) {
                            message = "Select " + ((StatusBean) activity.fieldList.get(i)).name;
                            BasePage.showToastDialog(DrawableIds.error, activity, message);
                            return false;
                        }
                    }



                    // The sent value is the selected KeyValueItem's value, not the text shown;
                    // inactive spinners are still appended with whatever is selected.
                    data.append(bean.description).append("|")
                            .append(((KeyValueItem) ((MultiLayoutAdapter) spinner.getAdapter()).items.get(spinner.getSelectedItemPosition())).value).append("$");
                } else {
                    String editTag = "FIELD" + bean.description;
                    editText = layout.findViewWithTag(editTag);

                    boolean isActive = ((StatusBean) activity.fieldList.get(i)).active;

                    if (isActive) {
                        if (editText.getText().toString().isEmpty()) {
                            message = "Enter " + bean.name;
                            BasePage.showToastDialog(DrawableIds.error, activity, message);
                            return false;
                        }
                    }




                    // Inactive text rows are appended too, even when empty, e.g. "ACNO|".
                    data.append(((StatusBean) activity.fieldList.get(i)).description).append("|")
                            .append(editText.getText().toString()).append("$");
                }
            }

            // Drops the trailing "$": "12|A$ACNO|9876$" becomes "12|A$ACNO|9876". With no fields,
            // substring(0, -1) throws, and the catch shows the error toast and returns false.
            activity.billData = data.toString().substring(0, data.length() - 1);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showToastDialog(DrawableIds.error, activity, "Error Occurred - Get Field Data");
            return false;
        }
    }
    /**
     * Clears active text rows and moves active spinners to position 0, then rebuilds billData from
     * the cleared values; inactive rows keep theirs.
     */
    public static void resetFieldData(OSerDynamicDetail activity) {
        EditText editText;
        LinearLayout layout;
        Spinner spinner;
        StringBuilder data = new StringBuilder();

        try {
            layout = (LinearLayout) activity.detailContainer;

            int i;
            for (i = 0; i < activity.fieldList.size(); i++) {
                StatusBean bean = (StatusBean) activity.fieldList.get(i);
                if (bean.code.equalsIgnoreCase("master") ||
                        bean.code.equalsIgnoreCase("choice")
                ) {
                    String spinnerTag = "spinner" + bean.description;
                    spinner = layout.findViewWithTag(spinnerTag);

                    if (bean.active) {
                        if (spinner.getSelectedItemPosition() > noValue) {
                            spinner.setSelection(noValue);
                        }
                    }


                    // Read after the reset, so an active spinner contributes the value of its
                    // position 0 item.
                    data.append(bean.description).append("|")
                            .append(((KeyValueItem) ((MultiLayoutAdapter) spinner.getAdapter()).items.get(spinner.getSelectedItemPosition())).value).append("$");
                } else {
                    String editTextTag = "FIELD" + bean.description;
                    editText = layout.findViewWithTag(editTextTag);

                    if (((StatusBean) activity.fieldList.get(i)).active) {
                        if (editText.getText().toString().length() > noValue) {
                            editText.setText("");
                        }
                    }




                    data.append(((StatusBean) activity.fieldList.get(i)).description).append("|")
                            .append(editText.getText().toString()).append("$");
                }
            }

            // billData now holds the cleared form, e.g. "12|<first item value>$ACNO|" for one
            // spinner and one emptied text row.
            activity.billData = data.toString().substring(0, data.length() - 1);

        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showToastDialog(DrawableIds.error, activity, "Error Occured - Get Field Data");
        }
    }
    /**
     * The variant of validateAndBuildData that honours hidden rows: active text rows with count 0
     * must be non-empty, and rows with count 1 are always sent as "1".
     */
    public static boolean collectFieldData(OSerDynamicDetail activity) {
        EditText editText;
        LinearLayout layout;
        Spinner spinner;
        StringBuilder data = new StringBuilder();
        String message;

        try {
            layout = (LinearLayout) activity.detailContainer;
            int i;

            for (i = 0; i < activity.fieldList.size(); i++) {
                StatusBean bean = (StatusBean) activity.fieldList.get(i);
                String editTextTag = "FIELD" + bean.description;
                // Looked up for every row, including spinner rows, where it is not read.
                editText = layout.findViewWithTag(editTextTag);

                if (bean.code.equalsIgnoreCase("master")
                        || bean.code.equalsIgnoreCase("choice")
                ) {
                    String spinnerTag = "spinner" + bean.description;
                    spinner = layout.findViewWithTag(spinnerTag);

                    if (bean.active) {
                        if (spinner.getSelectedItemPosition() < noValue) {
                            message = "Select " + bean.name;
                            BasePage.showToastDialog(DrawableIds.error, activity, message);
                            return false;
                        }
                    }

                } else {
                    boolean isActive = ((StatusBean) activity.fieldList.get(i)).active;

                    // Hidden fields (count 1) need no input
                    if (isActive) {
                        if (bean.count == 0 && editText.getText().toString().length() <= 0) {
                            message = "Enter " + bean.name;
                            BasePage.showToastDialog(DrawableIds.error, activity, message);
                            return false;
                        }
                    }

                }
                // A second pass over the same bean picks the value source once validation of this
                // row has passed.
                if (bean.code.equalsIgnoreCase("master") || bean.code.equalsIgnoreCase("choice")) {
                    String spinnerTag = "spinner" + bean.description;
                    spinner = layout.findViewWithTag(spinnerTag);

                    data.append(bean.description).append("|")
                            .append(((KeyValueItem) ((MultiLayoutAdapter) spinner.getAdapter()).items.get(spinner.getSelectedItemPosition())).value).append("$");
                } else {
                    // Hidden rows send the fixed value "1" whatever the input holds, e.g. "OTP|1".
                    if (bean.count == 1) {
                        data.append(((StatusBean) activity.fieldList.get(i)).description).append("|")
                                .append("1").append("$");
                    } else {
                        data.append(((StatusBean) activity.fieldList.get(i)).description).append("|")
                                .append(editText.getText().toString()).append("$");
                    }
                }
            }

            // Same trimming as validateAndBuildData: the last "$" is dropped, and an empty field
            // list ends in the catch with the error toast.
            activity.billData = data.toString().substring(0, data.length() - 1);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showToastDialog(DrawableIds.error, activity, "Error Occured - Get Field Data");
            return false;
        }
    }
    /**
     * Posts a PGTransactionFail request carrying transactionId and the given status message, with
     * the progress indicator shown until the callback runs.
     */
    public static void reportPgTransactionFail(OSerDynamicDetail activity, String message) {

        StringBuilder stringBuffer = new StringBuilder("<MRREQ><REQTYPE>PGTF</REQTYPE><MOBILENO>");
        // The two helper calls extend the builder before the transaction id and status message are
        // appended.
        okhttp3.internal.platform.l.c(stringBuffer, "</MOBILENO><SMSPWD>");
        android.support.v4.media.session.a.b(stringBuffer, "</SMSPWD><PGTRNID>");

        String rechargerequest = BasePage.buildSoapEnvelope(androidx.browser.trusted.a.n(activity.transactionId,
                "</PGTRNID><STATUSMSG>", message, "</STATUSMSG></MRREQ>", stringBuffer), "PGTransactionFail");

        // Progress is shown before posting; the callback passed below receives the activity.
        BasePage.showProgress(activity);

        LogHelper.addBodyAndTag(rechargerequest, AndroidNetworking.post(kotlin.jvm.a.c_3.concat("Service.asmx"))
                        .setContentType("application/soap+xml"), "PGTransactionFail")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new com.airbnb.lottie.network.e(activity, 21));

    }
    /**
     * Builds and shows the bill dialog from the fetched bill: header fields, the BAMT total and an
     * optional list of extra amounts the user can add.
     */
    public static void showBillDialog(OSerDynamicDetail activity, JSONObject jsonObject, JSONArray jsonArray, String buttonText){
        activity.billDialog = new Dialog(activity);
        activity.billDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.billDialog.setContentView(LayoutIds.billavnue_layout);
        activity.billDialog.setCancelable(true);

        TextView billName = activity.billDialog.findViewById(ResourceIds.billername);
        TextView customerName = activity.billDialog.findViewById(ResourceIds.customername);
        TextView billDate = activity.billDialog.findViewById(ResourceIds.billdate);
        TextView billPeriod = activity.billDialog.findViewById(ResourceIds.billperiod);
        TextView billNumber = activity.billDialog.findViewById(ResourceIds.billnumber);
        TextView dueDate = activity.billDialog.findViewById(ResourceIds.duedate);
        activity.totalAmountInput = activity.billDialog.findViewById(ResourceIds.tvtotalamount);
        RecyclerView amounttagRv = activity.billDialog.findViewById(ResourceIds.rvchekbox);
        activity.amountAfterCcfView = activity.billDialog.findViewById(ResourceIds.tvamountafterccf);
        activity.ccfAmountInput = activity.billDialog.findViewById(ResourceIds.etamountccf);
        Button proceedPayButton = activity.billDialog.findViewById(ResourceIds.button4);

        try {
            // Each getString throws JSONException if its key is missing; the catch prints it and
            // the dialog is still shown with the fields filled so far.
            billName.setText(jsonObject.getString("Biller-Name"));
            customerName.setText(jsonObject.getString("Customer-Name"));
            billDate.setText(jsonObject.getString("Bill-Date"));
            billPeriod.setText(jsonObject.getString("Bill-Period"));
            billNumber.setText(jsonObject.getString("Bill-Number"));
            dueDate.setText(jsonObject.getString("DueDate"));
            activity.totalAmountInput.setText(jsonObject.getString("BAMT"));
            // Kept as the base for updateAmountTotal, which recomputes from it rather than from
            // the edited total field.
            activity.billAmount = jsonObject.getString("BAMT");

            // Replaced on every call, so amounts from an earlier dialog are not carried over.
            activity.amountList = new ArrayList();

            // With an empty array the RecyclerView gets no adapter and shows nothing.
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    KeyValueBean detailsObj = new KeyValueBean();
                    // AMTNM becomes the key (name) and AMTVAL the value of each extra amount row.
                    detailsObj.key = jsonObj.getString("AMTNM");
                    detailsObj.value = jsonObj.getString("AMTVAL");
                    activity.amountList.add(detailsObj);
                }
                MixedRecyclerAdapter amountListAdapter = new MixedRecyclerAdapter();
                // The adapter is given this activity as its source, with a fresh list as its
                // target.
                amountListAdapter.target = new ArrayList();
                amountListAdapter.source = activity;
                amountListAdapter.layoutResId = LayoutIds.billavenue_row;
                amountListAdapter.items = activity.amountList;
                amounttagRv.setHasFixedSize(false);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
                amounttagRv.setLayoutManager(mLayoutManager);
                amounttagRv.setItemAnimator(new DefaultItemAnimator());
                amounttagRv.setAdapter(amountListAdapter);
            }

            // The CCF input's watcher is given this activity, so CCF edits can refresh the totals.
            activity.ccfAmountInput.addTextChangedListener(new ViewTextWatcher(activity, 0));

            // The first after-CCF text comes from a double, so "500" is shown as "500.0" until
            // updateAmountTotal runs.
            double totalAmount = Double.parseDouble(activity.totalAmountInput.getText().toString());
            activity.amountAfterCcfView.setText(String.valueOf(totalAmount));

            // The proceed button gets buttonText and the activity; what it does on click depends
            // on ClickDispatcher.
            proceedPayButton.setOnClickListener(new ClickDispatcher(activity, buttonText, 1, false));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.billDialog.show();
    }
    /**
     * Posts PGPaymentProcess for the amount typed into the row tagged amountTag; operatorCode is
     * handed to the response listener.
     */
    public static void startPgPayment(OSerDynamicDetail activity, int operatorCode) {
        // Stores the amount input so buildPayUParams can read the same amount later; a wrong
        // amountTag leaves it null and the next line throws.
        activity.paymentAmountInput = activity.detailContainer.findViewWithTag(activity.amountTag);

        // The helper joins the request start, closing tags and the amount; TYPE is appended after
        // it as payType.
        StringBuilder stringBuilder = androidx.browser.trusted.a.v("<MRREQ><REQTYPE>PGP</REQTYPE><MOBILENO>",
                "</MOBILENO><SMSPWD>", "</SMSPWD><AMT>",
                activity.paymentAmountInput.getText().toString(), "</AMT><TYPE>");
        stringBuilder.append(activity.payType).append("</TYPE></MRREQ>");
        String data = BasePage.buildSoapEnvelope(stringBuilder.toString(), "PGPaymentProcess");

        BasePage.showProgress(activity);

        LogHelper.addBodyAndTag(data, AndroidNetworking.post(kotlin.jvm.a.c_3.concat("Service.asmx"))
                        .setContentType("application/soap+xml"), "PGPaymentProcess")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new PaymentResponseListener(activity, operatorCode));

    }
    /**
     * Builds "name: value" lines for active rows only, for the confirmation text; inactive rows
     * are left out.
     */
    public static String buildBillSummary(OSerDynamicDetail activity) {
        EditText editText;
        LinearLayout layout;
        Spinner spinner;
        StringBuilder data = new StringBuilder();

        // Looks the container up again by id rather than using detailContainer, reaching the same
        // view when both refer to detail_container.
        layout = activity.findViewById(ResourceIds.detail_container);
        int i;


        for (i = 0; i < activity.fieldList.size(); i++) {
            if (((StatusBean) activity.fieldList.get(i)).code.equalsIgnoreCase("master")
                    || ((StatusBean) activity.fieldList.get(i)).code.equalsIgnoreCase("choice")
            ) {
                String spinnerTag = "spinner" + ((StatusBean) activity.fieldList.get(i)).description;
                spinner = layout.findViewWithTag(spinnerTag);

                if (((StatusBean) activity.fieldList.get(i)).active) {
                    // Spinner rows show the selected item's value, e.g. "Circle: A", not the text
                    // displayed in the spinner.
                    data.append(((StatusBean) activity.fieldList.get(i)).name).append(": ")
                            .append(((KeyValueItem) ((MultiLayoutAdapter) spinner.getAdapter()).items.get(spinner.getSelectedItemPosition())).value).append("\n");
                }
            } else {
                String editTextTag = "FIELD" + ((StatusBean) activity.fieldList.get(i)).description;
                editText = layout.findViewWithTag(editTextTag);

                if (((StatusBean) activity.fieldList.get(i)).active) {
                    data.append(((StatusBean) activity.fieldList.get(i)).name).append(": ")
                            .append(editText.getText().toString()).append("\n");
                }
            }
        }


        // Drops the last "\n", so two active rows give "Circle: A\nAccount: 9876"; with no active
        // rows substring(0, -1) throws to the caller, as this method has no catch.
        return data.toString().substring(0, data.length() - 1);
    }
    // Sends the bill payment request with the collected field data and location
    public static void submitBillPayment(OSerDynamicDetail activity) {
        // Dismisses any progress shown earlier before sending.
        BasePage.dismissProgress();
        StringBuilder stringBuilder = new StringBuilder("<MRREQ><REQTYPE>UBBP</REQTYPE><MOBILENO>");
        // The helpers extend the builder before SID, DATA and the location elements are appended.
        okhttp3.internal.platform.l.c(stringBuilder, "</MOBILENO><SMSPWD>");
        android.support.v4.media.session.a.b(stringBuilder, "</SMSPWD><SID>");
        stringBuilder.append(activity.serviceId);
        stringBuilder.append("</SID><DATA>");
        // billData is added here untrimmed, unlike payBill and payBillFallback, which send
        // billData.trim().
        _COROUTINE.CommonUtils.appendPair(stringBuilder, activity.billData, "</DATA><LO>");

        String msgResponse = BasePage.buildSoapEnvelope(stringBuilder.append(okhttp3.internal.platform.d.W).append("</LO><LA>")
                .append(okhttp3.internal.platform.d.V).append("</LA><GA>").append(okhttp3.internal.platform.d.X_2)
                .append("</GA></MRREQ>").toString(), "UB_BillPayment");

        // Response handling is DynamicFormResponseListener mode 0, while onCreate's field-list
        // request uses mode 1.
        LogHelper.addBodyAndTag(msgResponse, AndroidNetworking.post(kotlin.jvm.a.c_3.concat("service.asmx"))
                        .setContentType("application/soap+xml"), "GetNewsList")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new DynamicFormResponseListener(activity, 0));
    }
    /**
     * Total = bill amount + each selected amount, plus the CCF charge when entered. For bill 500,
     * amounts ["20","30"] and CCF 10, the total shows 550 and after-CCF shows 560.
     * Decimals such as "499.50" are kept; empty text throws.
     */
    public final void updateAmountTotal(ArrayList amounts) {
        BigDecimal total = new BigDecimal(billAmount);
        totalAmountInput.setText(total.toPlainString());

        if (!amounts.isEmpty()) {
            for (int i = 0; i < amounts.size(); i++) {
                // Each amount must parse as a BigDecimal; a non-numeric entry throws
                // NumberFormatException out of this method.
                total = total.add(new BigDecimal((String) amounts.get(i)));
                totalAmountInput.setText(total.toPlainString());
                BigDecimal charges;
                BigDecimal updatedTotal;


                // After-CCF is rewritten on every pass, so only the value from the last amount
                // remains on screen.
                if (!ccfAmountInput.getText().toString().isEmpty()) {
                    charges = new BigDecimal(ccfAmountInput.getText().toString());
                    updatedTotal = new BigDecimal(totalAmountInput.getText().toString()).add(charges);
                    amountAfterCcfView.setText(updatedTotal.toPlainString());
                } else if (ccfAmountInput.getText().toString().isEmpty()) {
                    charges = new BigDecimal(totalAmountInput.getText().toString());
                    amountAfterCcfView.setText(charges.toPlainString());
                }
            }
        } else {
            if (!ccfAmountInput.getText().toString().isEmpty()) {
                BigDecimal charges = new BigDecimal(ccfAmountInput.getText().toString());
                BigDecimal updatedTotal = new BigDecimal(totalAmountInput.getText().toString()).add(charges);
                amountAfterCcfView.setText(updatedTotal.toPlainString());
            } else if (ccfAmountInput.getText().toString().isEmpty()) {
                BigDecimal charges = new BigDecimal(totalAmountInput.getText().toString());
                amountAfterCcfView.setText(charges.toPlainString());
            }
        }

        // Stored after totalling, so if parsing throws, selectedList keeps its previous list.
        selectedList = amounts;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras are read before any use of serviceId, since the logo path and the
        // field-list request both depend on it.
        setContentView(LayoutIds.oser_detail_layout);

        if (getIntent() != null) {
            serviceId = getIntent().getStringExtra("serid");
            getIntent().getStringExtra("serName");
            headerTitle = getIntent().getStringExtra("pre");
            getIntent().getStringExtra("opcode");
            getIntent().getStringExtra("back");
            getIntent().getStringExtra("backpage");
            isPgFlow = getIntent().getBooleanExtra("isPg", false);

        }

        ImageView backImageView = findViewById(ResourceIds.back);
        ImageView menuIconImageView = findViewById(ResourceIds.iv_bbps);
        ImageView iv_menu = (ImageView) findViewById(ResourceIds.iv_menu);
        iv_menu.setVisibility(View.GONE);
        menuIconImageView.setVisibility(View.VISIBLE);
        fetchDetailsView = findViewById(ResourceIds.tv_fetch_details);
        // ActionClickListener modes 0, 1 and 2 separate the back, info and submit actions on this
        // activity.
        backImageView.setOnClickListener(new ActionClickListener(this, 0));

        TextView titleView = findViewById(ResourceIds.title);
        homeBalanceView = findViewById(ResourceIds.homebal);
        TextView homeTitle = findViewById(ResourceIds.hometitle);
        homeTitle.setText(headerTitle);
        // Shows the rupee sign followed by a stored balance value.
        homeBalanceView.setText(getResources().getString(StringResourceIds.rupees) + okhttp3.internal.platform.d.i_3);
        RecyclerView lastTransactionsList = findViewById(ResourceIds.lasttrn);
        new DatabaseHelper(this);
        detailContainer = findViewById(ResourceIds.detail_container);
        submitButton = findViewById(ResourceIds.btnSubmit);
        infoButton = findViewById(ResourceIds.btninfo);

        operatorImage = findViewById(ResourceIds.opr_image);
        cacheDir = basePage.getStorageDirectory();
        StringBuilder pathBuilder = new StringBuilder();
        // The logo path is the storage directory, a fixed folder and "<serviceId>.jpg", the same
        // file checked below.
        androidx.browser.trusted.a.x(cacheDir, pathBuilder, "/");
        String file_path = androidx.browser.trusted.a.p(pathBuilder.append(kotlin.jvm.a.a_4).append("/"), serviceId, ".jpg");

        File filename = new File(file_path);
        // A cached logo is shown at 80x80, with the not-available image as placeholder and
        // fallback.
        if (filename.exists()) {

            Picasso.get().load(filename).resize(80,80).centerInside().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(operatorImage);
        } else {
            try {
                Picasso.get().load(DrawableIds.imagenotavailable).resize(80,80).centerInside().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(operatorImage);
                // With no cached file, the placeholder is shown and the logo is downloaded for
                // later visits; this visit keeps the placeholder.
                basePage.downloadServiceLogo(serviceId,"0","960");

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        infoButton.setOnClickListener(new ActionClickListener(this, 1));
        submitButton.setOnClickListener(new ActionClickListener(this, 2));

        try {
            boolean isNetAvailable = BasePage.isNetworkConnected(this);

            // Offline, only a toast is shown and no rows are requested, so the form stays empty.
            if (!isNetAvailable) {
                String message = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, this, message);
            } else {
                // Progress stays visible until the field-list response is handled.
                BasePage.showProgress(this);

                String msgResponse = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>UBGFL</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD><SID>" + serviceId + "</SID></MRREQ>", "UB_GetFieldList");

                AndroidNetworking.post(kotlin.jvm.a.c_3.concat("service.asmx"))
                        .setContentType("application/soap+xml")
                        .addByteBody(msgResponse.getBytes())
                        .setTag("GetNewsList")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new DynamicFormResponseListener(this, 1));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the current billData in a UB_BillPayment request without a network check; a null
     * billData throws at trim and is printed.
     */
    public final void payBill() {
        try {
            BasePage.dismissProgress();
            String payCommand = "<MRREQ><REQTYPE>UBBP</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() +
                    "</SMSPWD><SID>" + serviceId + "</SID><DATA>" + billData.trim() +
                    "</DATA><LO>" + okhttp3.internal.platform.d.W + "</LO><LA>" + okhttp3.internal.platform.d.V + "</LA><GA>" + okhttp3.internal.platform.d.X_2 + "</GA></MRREQ>";
            String msgResponse = BasePage.buildSoapEnvelope(payCommand, "UB_BillPayment");

            AndroidNetworking.post(kotlin.jvm.a.c_3.concat("service.asmx"))
                    .setContentType("application/soap+xml")
                    .addByteBody(msgResponse.getBytes())
                    .setTag("UB_BillPayment")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new DetailResponseListener(this, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same UB_BillPayment request as payBill, but it checks connectivity first and does not
     * dismiss progress.
     */
    public final void payBillFallback() {
        try {
            boolean isNetAvailable = BasePage.isNetworkConnected(this);

            if (!isNetAvailable) {
                String message = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, this, message);
            } else {
                String msgResponse = BasePage.buildSoapEnvelope(
                        "<MRREQ><REQTYPE>UBBP</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() +
                                "</SMSPWD><SID>" + serviceId + "</SID><DATA>" + billData.trim() +
                                "</DATA><LO>" + okhttp3.internal.platform.d.W + "</LO><LA>" + okhttp3.internal.platform.d.V + "</LA><GA>" + okhttp3.internal.platform.d.X_2 +
                                "</GA></MRREQ>", "UB_BillPayment"
                );

                AndroidNetworking.post(kotlin.jvm.a.c_3.concat("service.asmx"))
                        .setContentType("application/soap+xml")
                        .addByteBody(msgResponse.getBytes())
                        .setTag("GetNewsList")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new DetailResponseListener(this, 1));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the PayU request from values set earlier: the amount from paymentAmountInput, so
     * startPgPayment must have run, plus transactionId, productInfo, payuKey and both callback
     * URLs.
     */
    public static PayUPaymentParams buildPayUParams(OSerDynamicDetail activity) {

        HashMap map = new HashMap<>();
        // udf1 and udf2 carry stored values; udf3 to udf5 are sent empty.
        map.put("udf1", okhttp3.internal.platform.d.t);
        map.put("udf2", okhttp3.internal.platform.d.k_2);
        map.put("udf3", "");
        map.put("udf4", "");
        map.put("udf5", "");

        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        builder.setAmount(activity.paymentAmountInput.getText().toString())
                .setTransactionId(activity.transactionId)
                .setProductInfo(activity.productInfo)
                .setEmail(okhttp3.internal.platform.d.F)
                .setPhone(okhttp3.internal.platform.d.e_2)
                .setKey(activity.payuKey)
                .setFirstName(okhttp3.internal.platform.d.l)
                .setUserCredential(activity.payuKey+okhttp3.internal.platform.d.e_2)
                .setSurl(activity.successUrl)
                .setFurl(activity.failureUrl)
                .setIsProduction(true)
                .setAdditionalParams(map);
        return builder.build();
    }
}
