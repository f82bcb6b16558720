/*
 * Runs the sender side of a money transfer screen: it looks up a sender by mobile number, lists
 * that sender's beneficiaries, and opens dialogs for registration, OTP entry, biometric KYC and
 * transfer confirmation. Each server call builds an XML string, wraps it in a SOAP envelope and
 * posts it with AndroidNetworking to AppService.asmx, carrying the device location that
 * requestLocation stores in shared static fields. Replies are handled by listener objects that are
 * given this activity. Biometric KYC spans two activity results in order: RD service discovery
 * launches a capture intent, and the capture result is validated, Base64-encoded into pidData and
 * marked done.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvalia.AdapterLib.MultiLayoutAdapter;
import com.norvalia.AdapterLib.OperatorSpinnerAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.StateItem;
import com.norvalia.ClickDispatcher;
import com.norvalia.LogHelper;
import com.norvalia.customView.SmartInputField;
import com.norvalia.permissionmadeeasy.enums.PermissionType;
import com.norvalia.permissionmadeeasy.helper.PermissionRequestBuilder;
import com.norvalia.permissionmadeeasy.intefaces.PermissionCallback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nornenix.ResponseDispatcher;
import com.nornenix.ResponseDispatcher2;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientProfile;
import com.solritra.dmrcmnmoneytransfer.Beans.TransferSettings;
import com.solritra.dmrcmnmoneytransfer.Interface.OnItemRemoveListener;
import com.solritra.dmrcmnmoneytransfer.adapter.MultiViewAdapter;
import com.solritra.dmrcmnmoneytransfer.adapter.TransferAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Activity that also gets beneficiary-row callbacks through removeItem and permission results from
 * the permission builder; most of its state is in public fields that the listener classes read and
 * write.
 */
public class DMRCMNBMTSend extends DMRCMNBasePage implements OnItemRemoveListener, PermissionCallback {
    public int flag = 0;
    public final String logTag = "DMRCMNBMTSend";
    public String statusFlag = "0";


    /**
     * Chooses the request that submitVerificationOtp builds and which fields the OTP and
     * verification dialogs show: only AADHAAR shows the resend link and the Aadhaar field, and any
     * other value hides the link or shows PAN instead.
     */
    public enum VerificationType {
        OTP, AADHAAR, PAN, AADHAAR_RESEND
    }

    public Button submitButton;
    public Button addButton;
    public Button sendButton;
    public TextView senderNameView, senderMobileView, senderLimitView, noDataView, resendOtpView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A new dialog replaces each of these every time its show method runs, so a field always
     * points at the most recently built one.
     */
    public BottomSheetDialog registrationDialog, sendDialog, otpDialog, aadhaarOtpDialog;
    /**
     * Its preferences hold the stored sender mobile that sendTransaction sends as CM, and the NEFT
     * and IMPS status flags that removeItem reads to decide which transfer modes to offer.
     */
    public SenderPrefs prefsHelper;
    /**
     * Raw list of StateItem entries, loaded by basePage.getStateList in onCreate and bound to the
     * state spinner of the registration dialog.
     */
    public ArrayList stateList;
    public BasePage basePage;
    public DMRCMNBasePage basePageHelper;
    public SmartInputField senderMobileField, registerMobileField, senderOtpInput, aadhaarNumberField;
    public SmartInputField senderFirstNameField, senderLastNameField, senderAddress1Field, senderAddress2Field,
            senderOtpField, aadhaarField, pincodeField, cityField;
    public Spinner stateSpinner, serviceOptionSpinner, bankSpinner, kycStatusSpinner;
    public LinearLayout senderInputLayout, senderDetailLayout, fingerCaptureLayout, faceCaptureLayout;

    /**
     * Request code for the face capture result, which arrives in the extra "response" and, once
     * valid, is encoded into pidData and marked by faceDoneImage.
     */
    public final int responseRequestCode = 100;

    /**
     * Static, so it outlives a single instance; onCreate resets it to a new empty list, and the
     * list is copied into the adapter by setupRecyclerView, the request-code-2 result and
     * postOrDeleteResponse.
     */
    public static ArrayList<RecipientProfile> beneficiaries = new ArrayList<>();
    /**
     * Set by removeItem from the tapped row; sendTransaction reads its recipientNo for RNO, so a
     * row must be chosen before a transfer is sent.
     */
    public RecipientProfile selectedBeneficiary;
    public OperatorSpinnerAdapter listAdapter;
    /**
     * Sent as BNKPP in the bank list, login and transfer requests; onCreate clears it when l.c_3
     * is not "2", so those requests then carry an empty element.
     */
    public static String bankCode = "";

    /**
     * Null until setupRecyclerView runs; the request-code-2 result tests for null and builds it on
     * first use, while postOrDeleteResponse requires that it already exists.
     */
    public MultiViewAdapter beneficiaryAdapter;

    public Double lastAmount;

    // Pairs of user-friendly labels and corresponding codes
    public HashMap<String, String> kycTypeMap;
    /**
     * Maps each RD service display name to its package; both maps are rebuilt every time
     * showKycDialog runs, from string arrays paired by index.
     */
    public HashMap<String, String> rdServiceMap;

    public ImageView fingerDoneImage, faceDoneImage;

    public TextView customerNumberView, serviceTextView;

    public ArrayList tempList;
    public String searchText = "";
    /**
     * otpRequestCode becomes 2 before the delete OTP sheet opens and returns to 0 after a
     * completed delete in postOrDeleteResponse.
     */
    public int counter = 0, otpMode = 0, otpRequestCode = 0;
    public String customerNumberField;

    public static int requestCount = 0;

    public TransferAdapter rowAdapter;

    public Dialog trnConfirmDialog, kycDialog, customDialog;

    /**
     * Used for ActivityCompat.requestPermissions in onCreate; onRequestPermissionsResult does not
     * compare against it and re-tests the permissions array instead.
     */
    public final int permissionRequestCode = 1;

    //Aadhaar kyc implementation
    // RD service request codes
    public final int
            rdDiscoveryRequestCode = 7006,
    rdCaptureRequestCode = 7000;

    //rd captured pid Data
    public String pidData = "";

    //rd service package name
    public String rdServicePackage = "";

    //response otp ref id for kyc
    public String otpReference = "";

    public String authKey = "mtIPp2EH/WaZGXQwGacvoO+DdQDf4hntDfoAdPu6shu=";
    /**
     * Inserted verbatim as the wadh attribute of the PidOptions XML given to the fingerprint
     * capture intent.
     */
    public String wadhValue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";

    public final ArrayList itemList = new ArrayList<>();

    // Rows of a split transfer, the count of rows sent and the batch they belong to
    public final ArrayList<TransferSettings> selectedItems = new ArrayList<>();
    public int tempCount = 0;
    public String splitReference = "";


    /**
     * Each call builds a new non-cancelable bottom sheet whose OTP field starts with the given
     * text. Cancel goes to SearchClickListener with the field and resend link, submit to
     * ClickDispatcher with action 3, and the resend link to BmtDeleteHolder action 0.
     * postOrDeleteResponse calls it with delMob when a delete needs confirmation.
     */
    public final void showOtpDialog(String reference) {
        try {
            otpDialog = new BottomSheetDialog(this);
            otpDialog.setContentView(LayoutResources.dmrcmn_db_otp_custom_layout);
            otpDialog.setCancelable(false);

            Button cancelButton = otpDialog.findViewById(IdResources.bottomDialog_cancel);
            Button submitButton = otpDialog.findViewById(IdResources.bottomDialog_submit);

            SmartInputField otpField = otpDialog.findViewById(IdResources.benOTP);
            TextView resendOtpTextView = otpDialog.findViewById(IdResources.resendDBOTPTxt);

            otpField.setText(reference);

            cancelButton.setOnClickListener(new SearchClickListener(this, otpField, resendOtpTextView));
            submitButton.setOnClickListener(new ClickDispatcher(this, otpField, 3, false));
            resendOtpTextView.setOnClickListener(new BmtDeleteHolder(this, 0));

            otpDialog.show();
        } catch (Exception ex) {
            // A failure while building or wiring the sheet dismisses any progress indicator a
            // caller left up and shows the common error instead of the sheet.
            ex.printStackTrace();
            BasePage.dismissProgress();
            showErrorDialog(this, getResources().getString(com.example.commonutils.StringResourceIds.common_error));
        }
    }

    /**
     * Does nothing unless fine and coarse location are both already granted. It first tries the
     * last known fix of the best coarse, no-cost provider; without one it falls back to the
     * location helper, asking for fine location through the permission builder when that check
     * fails, otherwise starting the helper.
     */
    public final void requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setCostAllowed(false);

            // With enabledOnly set to false the chosen provider may be disabled, in which case the
            // last known location is usually null and the helper fallback runs.
            String provider = locationManager.getBestProvider(criteria, false);
            Location location = locationManager.getLastKnownLocation(provider);

            if (location != null) {
                // Stores longitude, latitude and accuracy as strings in the static fields that
                // every request here sends as LG, LT and GAC; onCreate and both capture results
                // test them for emptiness to decide whether to fetch a location.
                okhttp3.internal.platform.d.W = location.getLongitude() + "";
                okhttp3.internal.platform.d.V = location.getLatitude() + "";
                okhttp3.internal.platform.d.X_2 = location.getAccuracy() + "";
            } else {
                // Replaces any earlier helper and narrows the permissions array to fine location
                // alone, which is the array onPermissionsGranted later compares its grant count
                // against.
                locationHelper = new com.dmgdesignuk.locationutils.easylocationutility.b(this);
                permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

                // check if permissions are given
                if (!BasePage.hasPermissions(this, permissions)) {

                    // request for runtime permissions
                    PermissionRequestBuilder requestBuilder = new PermissionRequestBuilder();
                    requestBuilder.activity = this;
                    requestBuilder.callback = this;
                    // Request code 5000 is given to the builder; onPermissionsGranted receives the
                    // result but does not check this code.
                    requestBuilder.requestCode = 5000;
                    requestBuilder.context = this;
                    requestBuilder.setPermission(PermissionType.LOCATION);
                    requestBuilder.rationale = "Permissions are required for app to work properly";
                    requestBuilder.build().request();
                } else if (locationHelper.c()) {
                    locationHelper.a();
                    locationHelper.b(new LocationOtpListener(this));
                }
            }
        }
    }

    public com.dmgdesignuk.locationutils.easylocationutility.b locationHelper;
    public Double lastLatitude = 0.0, lastLongitude = 0.0, lastAccuracy = 0.0;
    /**
     * Set by onCreate to fine plus coarse and by requestLocation to fine only; both permission
     * callbacks read whichever array was assigned last.
     */
    public String[] permissions;

    @Override
    public final void onPermissionsGranted(ArrayList permissions) {
        // Acts only when the number granted equals the length of the last requested array, for
        // example one grant against the fine-only array. It then re-requests if the runtime check
        // still fails, otherwise starts the helper; locationHelper must already have been created
        // by requestLocation, since it is used without a null check.
        if (permissions.size() == this.permissions.length) {
            // check if permissions are given
            if (!BasePage.hasPermissions(this, this.permissions)) {

                // request for runtime permissions
                PermissionRequestBuilder requestBuilder = new PermissionRequestBuilder();
                requestBuilder.activity = this;
                requestBuilder.callback = this;
                requestBuilder.requestCode = 5000;
                requestBuilder.context = this;
                requestBuilder.setPermission(PermissionType.LOCATION);
                requestBuilder.rationale = "Permissions are required for app to work properly";
                requestBuilder.build().request();
            } else if (locationHelper.c()) {
                locationHelper.a();
                locationHelper.b(new LocationOtpListener(this));
            }
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);

        // Local copies of the RD request codes, 7006 for discovery and 7000 for capture.
        int requestCodeRvcDiscover = rdDiscoveryRequestCode;
        int requestCodeRvcCapture = rdCaptureRequestCode;

        // Only an OK result is dispatched by request code; a non-OK result reports errors for
        // discovery and capture alone, so a cancelled face capture or beneficiary screen shows
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // An empty list hides the refresh layout and shows the no-data view; otherwise the
                // adapter is built on first use or refilled from the static list.
                if (beneficiaries.isEmpty()) {
                    noDataView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);

                    if (beneficiaryAdapter == null) {
                        setupRecyclerView();
                    } else {
                        // Clearing before adding keeps the adapter an exact copy of beneficiaries
                        // instead of appending duplicates.
                        beneficiaryAdapter.items.clear();
                        beneficiaryAdapter.items.addAll(beneficiaries);
                        beneficiaryAdapter.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == requestCodeRvcDiscover) {
                if (intentData != null) {
                    Bundle bundle = intentData.getExtras();
                    if (bundle != null) {
                        // Both extras default to empty strings when the RD service leaves them
                        // out.
                        String deviceInfo = bundle.getString("DEVICE_INFO", "");
                        String rdServiceInfo = bundle.getString("RD_SERVICE_INFO", "");

                        Log.i("", "onRDServiceInfoResponse: Device Info: \nDevice = " + deviceInfo + "\nRDService = " + rdServiceInfo);

                        //check if rd not installed
                        if (rdServiceInfo != null) {
                            // A device that reports NOTREADY stops the flow before any capture
                            // intent is built.
                            if (rdServiceInfo.contains("NOTREADY")) {
                                showErrorDialog(this, getString(com.example.commonutils.StringResourceIds.rdservicestatus));
                                return;
                            }
                        }

                        //check for null rd service info
                        rdServiceInfo = bundle.getString("RD_SERVICE_INFO", "");
                        // An empty or null service info also stops the flow, with a different
                        // message from the NOTREADY case.
                        if (rdServiceInfo == null || rdServiceInfo.isEmpty()) {
                            showErrorDialog(this, getString(com.example.commonutils.StringResourceIds.rdservicestatusother));
                            return;
                        }

                        //start rd capture
                        Intent intent = null;
                        try {
                            // The capture intent is pinned to rdServicePackage, the package chosen
                            // through the service spinner, so only that app can answer it.
                            intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");

                            intent.setPackage(rdServicePackage);

                            this.getPackageManager()
                                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                            try {
                                String deviceInfoData = bundle.getString("DEVICE_INFO", "");
                                // Takes the text between the additional_info tags of the device
                                // info; without a closing tag indexOf gives -1, substring throws,
                                // and the inner catch only logs it so capture still proceeds.
                                if (deviceInfoData.contains("<additional_info>")) {
                                    int startIdx = deviceInfoData.indexOf("<additional_info>");
                                    String additionalInfo = deviceInfoData.substring(startIdx + "<additional_info>".length());
                                    additionalInfo = additionalInfo.substring(0, additionalInfo.indexOf("</additional_info>"));
                                }
                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                            }

                            // Asks for one fingerprint (fCount 1), PID version 2.0, a 10000 ms
                            // timeout and environment P, with the wadh value and the discovery's
                            // service info placed inside CustOpts.
                            String pidOptionsXml = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" wadh=\"" + wadhValue + "\"  posh=\"UNKNOWN\" env=\"P\" /><CustOpts>" + rdServiceInfo + "</CustOpts></PidOptions>";

                            try {
                                intent.putExtra("PID_OPTIONS", pidOptionsXml);
                                intent.setPackage(rdServicePackage);
                                // The capture reply returns to this method under
                                // rdCaptureRequestCode, 7000.
                                startActivityForResult(intent, requestCodeRvcCapture);
                            } catch (ActivityNotFoundException ex) {
                                ex.printStackTrace();
                                showErrorDialog(this, "Device not found");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else if (requestCode == requestCodeRvcCapture) {
                if (intentData != null) {
                    Bundle bundle = intentData.getExtras();
                    if (bundle != null) {
                        // pidData is overwritten by every capture, and the done icon appears only
                        // after the parsed status is "0" and the encoded text is non-empty.
                        pidData = bundle.getString("PID_DATA", "");
                        //show error if pidData Empty
                        if (pidData.isEmpty()) {
                            showErrorDialog(this, "Empty data capture , please try again");
                            return;
                        }
                        // parseErrorResponse gives null when the XML cannot be read, else a pair
                        // of status and message; both null and a non-zero status clear pidData so
                        // a failed capture leaves nothing stored.
                        Pair<String, String> output = _COROUTINE.CommonUtils.parseErrorResponse(pidData);
                        if (output == null) {
                            pidData = "";
                            showErrorDialog(this, "Failed to parse XML Data");
                            return;
                        }

                        String status = output.first;
                        String msg = output.second;
                        if (!"0".equals(status)) {
                            pidData = "";
                            showErrorDialog(this, msg);
                        } else {
                            // A missing latitude or longitude starts a location fetch, which may
                            // finish after this method has returned.
                            if (okhttp3.internal.platform.d.V.equals("") || okhttp3.internal.platform.d.W.equals("")) {
                                requestLocation();
                            }
                            byte[] pidDataBuffer = null;
                            try {
                                // UTF-8 is a charset every Java platform must support, so this
                                // catch is not expected to run.
                                pidDataBuffer = pidData.getBytes("UTF-8");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                            // NO_WRAP keeps the Base64 text on one line; for example 3 bytes
                            // become 4 characters with no trailing newline.
                            pidData = android.util.Base64.encodeToString(pidDataBuffer, android.util.Base64.NO_WRAP);
                            if (!pidData.isEmpty())
                                fingerDoneImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (requestCode == responseRequestCode && intentData != null) {
                // Face capture follows the same validate-and-encode steps as fingerprint capture,
                // but reads the extra "response" and shows faceDoneImage without testing the
                // encoded text for emptiness.
                Bundle extras = intentData.getExtras();
                if (extras != null) {
                    pidData = "";
                    pidData = extras.getString("response", "");

                    //show error if pidData Empty
                    if (pidData.isEmpty()) {
                        showErrorDialog(this, "Empty data capture , please try again");
                        return;
                    }
                    Pair<String, String> output = _COROUTINE.CommonUtils.parseErrorResponse(pidData);
                    if (output == null) {
                        pidData = "";
                        showErrorDialog(this, "Failed to parse XML Data");
                        return;
                    }

                    String status = output.first;
                    String msg = output.second;
                    if (!"0".equals(status)) {
                        pidData = "";
                        showErrorDialog(this, msg);
                    } else {
                        // Here the test uses isEmpty, which matches the equals("") test of the
                        // fingerprint path.
                        if (okhttp3.internal.platform.d.V.isEmpty() || okhttp3.internal.platform.d.W.isEmpty()) {
                            requestLocation();
                        }
                        byte[] pidDataBuffer = null;
                        try {
                            pidDataBuffer = pidData.getBytes("UTF-8");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                        pidData = android.util.Base64.encodeToString(pidDataBuffer, android.util.Base64.NO_WRAP);
                        faceDoneImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            //discovery failed
            if (requestCode == requestCodeRvcDiscover) {
                showErrorDialog(this, "Service Discovery Failed! , please try again");
            } else if (requestCode == requestCodeRvcCapture) {
                showErrorDialog(this, "Data capture failed! , please try again");
            }
        }
    }

    /**
     * Static builder that writes each view it finds into fields of the given activity, so
     * onActivityResult and the listeners reach them through those fields. It fills the
     * label-to-code and service-to-package maps, binds both spinners, and sends face, finger and
     * submit taps to BmtDeleteHolder actions 1, 2 and 3.
     */
    public static void showKycDialog(DMRCMNBMTSend context, String customerNo) {
        // Cleared first so a capture from an earlier dialog is not carried into this one.
        context.pidData = "";

        context.kycDialog = new Dialog(context, StyleResources.DialogSlideAnim);
        context.kycDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context.kycDialog.setContentView(LayoutResources.dmrcmn_kyc_dialog_layout);
        context.kycDialog.setCancelable(true);
        // Activity-private preferences from getPreferences, handed to the service spinner's
        // listener.
        SharedPreferences preferences = context.getPreferences(Context.MODE_PRIVATE);
        context.customerNumberView = context.kycDialog.findViewById(IdResources.edt_cus_no);
        context.aadhaarNumberField = context.kycDialog.findViewById(IdResources.edt_aadhaarcard_no);
        context.submitButton = context.kycDialog.findViewById(IdResources.submitBtn);
        context.kycStatusSpinner = context.kycDialog.findViewById(IdResources.kyc_status);
        TextView option = context.kycDialog.findViewById(IdResources.txt_kyxtype);
        LinearLayout captureButtonContainer = context.kycDialog.findViewById(IdResources.layout_caputre);
        context.serviceOptionSpinner = context.kycDialog.findViewById(IdResources.dmrcmn_serviceOption);
        context.fingerDoneImage = context.kycDialog.findViewById(IdResources.iv_done_finger);
        context.faceDoneImage = context.kycDialog.findViewById(IdResources.iv_done_face);
        context.serviceTextView = context.kycDialog.findViewById(IdResources.tv_txt_service);

        context.faceCaptureLayout = context.kycDialog.findViewById(IdResources.ll_capture_face);
        context.fingerCaptureLayout = context.kycDialog.findViewById(IdResources.ll_capture_finger);

        context.kycTypeMap = new HashMap<>();

        context.customerNumberView.setText(customerNo);

        // Prepare pairs
        String[] kycLabels = context.getResources().getStringArray(AttrResources.kyctypeoption);
        String[] kycCodes = context.getResources().getStringArray(AttrResources.kyctypeid);

        // Populate map with label -> kyc type id
        for (int i = 0; i < kycLabels.length; i++) {
            context.kycTypeMap.put(kycLabels[i], kycCodes[i]);
        }

        //create rd service options (RDservice - package)
        context.rdServiceMap = new HashMap<>();

        String[] serviceNames = context.getResources().getStringArray(AttrResources.RDserviceType);
        String[] serviceCodes = context.getResources().getStringArray(AttrResources.RDservicePackage);

        // Populate map
        for (int i = 0; i < serviceNames.length; i++) {
            context.rdServiceMap.put(serviceNames[i], serviceCodes[i]);
        }


        // Code used to fill a spinner dynamically
        ArrayAdapter<String> serviceAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                serviceNames
        );
        // The spinner shows serviceNames in array order, so position i matches serviceCodes[i].
        context.serviceOptionSpinner.setAdapter(serviceAdapter);

        context.serviceOptionSpinner.setOnItemSelectedListener(new com.nornenix.SpinnerSelectionListener(context, preferences, 3));

        ArrayAdapter<String> salutationAdp1 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, kycLabels);
        context.kycStatusSpinner.setAdapter(salutationAdp1);
        // The KYC type spinner starts on the third label of kyctypeoption.
        context.kycStatusSpinner.setSelection(2);
        context.kycStatusSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(context, 1));

        context.faceCaptureLayout.setOnClickListener(new BmtDeleteHolder(context, 1));

        context.fingerCaptureLayout.setOnClickListener(new BmtDeleteHolder(context, 2));

        context.submitButton.setOnClickListener(new BmtDeleteHolder(context, 3));

        context.kycDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets the screen up in a fixed order: hide the action bar, bind views, create helpers and
        // reset the static list, load bank gateways when l.c_3 is "2", load states, gather
        // location if none is stored, then attach click listeners.
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dmrcmn_mt_sendmoney);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        LinearLayout toolbar = findViewById(com.norvalia.ResourceIds.ll_default_tool);
        TextView titleText = findViewById(com.norvalia.ResourceIds.hometitle);
        ImageView backButton = findViewById(com.norvalia.ResourceIds.back);

        // Appending "" turns a null l.d_3 into the text "null" instead of throwing.
        titleText.setText(okhttp3.internal.platform.l.d_3 + "");
        toolbar.setVisibility(View.GONE);

        // Back taps go to BmtDeleteHolder action 12.
        backButton.setOnClickListener(new BmtDeleteHolder(this, 12));

        sendButton = findViewById(IdResources.btnSubmit);
        senderMobileField = findViewById(IdResources.senderMob);
        senderInputLayout = findViewById(IdResources.senderInputLayout);
        senderDetailLayout = findViewById(IdResources.senderDetailLayout);
        swipeRefreshLayout = findViewById(IdResources.swipe_refresh_layout_recycler_view);
        bankSpinner = findViewById(IdResources.Sp_Banklist);
        senderNameView = findViewById(IdResources.sender_name);
        senderMobileView = findViewById(IdResources.sender_mobile);
        senderLimitView = findViewById(IdResources.sender_limit);
        noDataView = findViewById(IdResources.nofound);
        senderOtpInput = findViewById(IdResources.senderOTP);
        resendOtpView = findViewById(IdResources.resendOTPTxt);
        addButton = findViewById(IdResources.btn_add);

        basePage = new BasePage();
        prefsHelper = new SenderPrefs(this);
        // Resetting the static list drops any beneficiaries left by an earlier instance of this
        // screen.
        beneficiaries = new ArrayList<>();
        basePageHelper = new DMRCMNBasePage();
        stateList = new ArrayList<>();
        tempList = new ArrayList<>();

        // Only when l.c_3 is "2" is the bank spinner shown and the DMRBGL gateway list requested;
        // otherwise bankCode is cleared so later requests send an empty BNKPP.
        if (okhttp3.internal.platform.l.c_3.equals("2")) {
            bankSpinner.setVisibility(View.VISIBLE);
            com.norvalia.HelperLib.DatabaseHelper analytics = new com.norvalia.HelperLib.DatabaseHelper(this);

            // Offline, no request is made, yet the spinner listener below is still attached.
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgress(this);

                // bankCode is read before any spinner selection on this screen, so it carries
                // whatever the static field already held.
                String xml = "<MRREQ><REQTYPE>DMRBGL</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h
                        + "</SMSPWD><SPTP>" + okhttp3.internal.platform.l.c_3 + "</SPTP><BNKPP>"+ bankCode +"</BNKPP></MRREQ>";

                String tag = "DMRCMN_BankGatewayList";
                // The reply is handled by a listener built with this activity, the database
                // helper, action 14 and false.
                LogHelper.addBodyAndTag(BasePage.buildSoapEnvelope(xml, tag),
                        AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                                .setContentType("application/soap+xml"), tag)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new com.google.android.play.integrity.internal.ja(this, analytics, 14, false));
            }

            bankSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this,0));
        } else {
            bankCode = "";
        }

        stateList = basePage.getStateList(this);

        // Location is gathered only when longitude, latitude and accuracy are all empty; if any
        // one of them is set, no fetch starts here.
        if (okhttp3.internal.platform.d.W.isEmpty() && okhttp3.internal.platform.d.V.isEmpty() && okhttp3.internal.platform.d.X_2.isEmpty()) {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

            if (!BasePage.hasPermissions(this, permissions)) {
                // The answer arrives in onRequestPermissionsResult, which calls requestLocation
                // once the array is granted.
                ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
            } else {
                requestLocation();
            }
        }

        // Add, send and resend-OTP taps go to BmtDeleteHolder actions 4, 9 and 13.
        addButton.setOnClickListener(new BmtDeleteHolder(this, 4));
        sendButton.setOnClickListener(new BmtDeleteHolder(this, 9));
        resendOtpView.setOnClickListener(new BmtDeleteHolder(this, 13));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        // Ignores the request code and result array and re-tests the current permissions array;
        // requestLocation still demands both fine and coarse grants before it reads anything.
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        if (BasePage.hasPermissions(this, permissions)) {
            requestLocation();
        }
    }


    /**
     * Picks columns by screen width in dp: 1200 or more gives a 3-column grid, 800 to 1199 a
     * 2-column grid, anything narrower a plain list. For example 1600 px at density 2.0 is 800 dp
     * and gets two columns. It then makes a new adapter, fills it from the static list, and wires
     * swipe-to-refresh to ResponseDispatcher action 10.
     */
    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(IdResources.recycler_view_recycler_view);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Pixels divided by density give dp; the int cast truncates, so 799.9 dp counts as 799 and
        // falls into the narrower layout.
        float widthInDp = displayMetrics.widthPixels / displayMetrics.density;

        if ((int) widthInDp >= 1200) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            DisplayMetrics displayMetrics1 = getResources().getDisplayMetrics();
            float widthInDp1 = displayMetrics1.widthPixels / displayMetrics1.density;
            if ((int) widthInDp1 >= 800) {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }

        beneficiaryAdapter = new MultiViewAdapter(this);
        recyclerView.setAdapter(beneficiaryAdapter);

        beneficiaryAdapter.items.clear();
        beneficiaryAdapter.items.addAll(beneficiaries);
        beneficiaryAdapter.notifyDataSetChanged();

        // Insert the loading row and remove it again right away
        beneficiaryAdapter.items.add((RecipientProfile) beneficiaryAdapter.payload);
        beneficiaryAdapter.notifyItemInserted(beneficiaryAdapter.items.size() - 1);
        beneficiaryAdapter.items.remove(beneficiaryAdapter.items.size() - 1);
        beneficiaryAdapter.notifyItemRemoved(beneficiaryAdapter.items.size());

        // Looked up again, replacing the reference onCreate stored for the same view id.
        swipeRefreshLayout = findViewById(IdResources.swipe_refresh_layout_recycler_view);
        swipeRefreshLayout.setColorSchemeResources(
                com.example.commonutils.ColorResources.sky_blue,
                ColorResources.google_green,
                ColorResources.google_red,
                ColorResources.google_yellow
        );
        swipeRefreshLayout.setOnRefreshListener(new ResponseDispatcher(this, 10));
    }

    @Override
    public final void removeItem(int position) {
        selectedBeneficiary = beneficiaries.get(position);

        try {
            sendDialog = new BottomSheetDialog(this);
            sendDialog.setContentView(LayoutResources.dmrcmn_send_detail_custom_view);
            sendDialog.setCancelable(false);

            Button closeButton = sendDialog.findViewById(IdResources.bottomDialog_cancel);
            Button sendButton1 = sendDialog.findViewById(IdResources.bottomDialog_send);
            SmartInputField amountField = sendDialog.findViewById(IdResources.send_amount);
            SmartInputField pinField = sendDialog.findViewById(IdResources.smsPin);
            RadioButton neftRadio = sendDialog.findViewById(IdResources.radioNEFT);
            RadioButton impsRadio = sendDialog.findViewById(IdResources.radioIMPS);

            // With both flags 0 the method returns after the error, so the new sheet is built but
            // never shown.
            if (prefsHelper.preferences.getInt(SenderPrefs.neftStatusKey, 0) == 0
                    && prefsHelper.preferences.getInt(SenderPrefs.impsStatusKey, 0) == 0) {
                impsRadio.setChecked(false);
                neftRadio.setChecked(false);
                showErrorDialog(this, "Temporary Services Not Available");
                return;
            }

            impsRadio.setVisibility(
                    prefsHelper.preferences.getInt(SenderPrefs.impsStatusKey, 0) == 0 ? View.GONE : View.VISIBLE);
            neftRadio.setVisibility(
                    prefsHelper.preferences.getInt(SenderPrefs.neftStatusKey, 0) == 0 ? View.GONE : View.VISIBLE);

            // NEFT 0 with IMPS 1 checks IMPS; NEFT 1 with IMPS 0 checks NEFT; both 1 defaults to
            // IMPS.
            if (prefsHelper.preferences.getInt(SenderPrefs.neftStatusKey, 0) == 0) {
                impsRadio.setChecked(true);
            } else if (prefsHelper.preferences.getInt(SenderPrefs.impsStatusKey, 0) == 0) {
                neftRadio.setChecked(true);
            } else {
                impsRadio.setChecked(true);
            }

            TextView beneficiaryLabel = sendDialog.findViewById(IdResources.summary_recepient_name);
            TextView bankLabel = sendDialog.findViewById(IdResources.summary_recepient_acno);

            // Summary lines read "name - mobile" and "bank - account" from the selected
            // beneficiary.
            beneficiaryLabel.setText(selectedBeneficiary.recipientName + " - " + selectedBeneficiary.mobile);
            bankLabel.setText(selectedBeneficiary.bankName + " - " + selectedBeneficiary.accountNumber);

            sendButton1.setOnClickListener(new TransferClickListener(this, amountField, pinField, impsRadio, selectedBeneficiary));
            closeButton.setOnClickListener(new ReceiptClickListener(this, amountField, pinField, beneficiaryLabel, bankLabel, impsRadio, 0));

            sendDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorDialog(this, getResources().getString(com.example.commonutils.StringResourceIds.common_error));
        }
    }

    /**
     * Inflates the OTP layout into a new non-cancelable bottom sheet kept in aadhaarOtpDialog; the
     * resend link is visible only for AADHAAR. Cancel goes to ClearOtpListener, submit passes the
     * field and type to OtpSubmitListener, and resend goes to AadhaarResendListener.
     */
    public final void showAadhaarOtpDialog(VerificationType verificationType) {
        try {
            LayoutInflater dialogInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogLayout = dialogInflater.inflate(LayoutResources.dmrcmn_db_otp_custom_layout, null);

            Button cancelButton = dialogLayout.findViewById(IdResources.bottomDialog_cancel);
            Button submitButton = dialogLayout.findViewById(IdResources.bottomDialog_submit);
            SmartInputField otpField = dialogLayout.findViewById(IdResources.benOTP);
            TextView resendOtpField = dialogLayout.findViewById(IdResources.resendDBOTPTxt);

            if (verificationType == VerificationType.AADHAAR) {
                resendOtpField.setVisibility(View.VISIBLE);
            } else {
                resendOtpField.setVisibility(View.GONE);
            }

            cancelButton.setOnClickListener(new ClearOtpListener(this, otpField, resendOtpField));
            submitButton.setOnClickListener(new OtpSubmitListener(this, otpField, verificationType));

            resendOtpField.setOnClickListener(new AadhaarResendListener(this));

            aadhaarOtpDialog = new BottomSheetDialog(this);
            aadhaarOtpDialog.setContentView(dialogLayout);
            aadhaarOtpDialog.setCancelable(false);
            aadhaarOtpDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            BasePage.dismissProgress();
            showErrorDialog(this, getResources().getString(com.example.commonutils.StringResourceIds.common_error));
        }
    }

    /**
     * Static builder for a cancelable dialog showing timeoutMessage and collecting the transaction
     * OTP. Submit passes the OTP field, recipient number and request type to
     * DMRCMNOtpVerifyClickListener; resend and cancel go to BmtDeleteHolder actions 7 and 8.
     */
    public static void showTransactionConfirmDialog(DMRCMNBMTSend context, String timeoutMessage, String recipientNumber, int requestType) {
        try {
            context.trnConfirmDialog = new Dialog(context);
            context.trnConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            context.trnConfirmDialog.setContentView(LayoutResources.dmrcmn_trnconf_dialog);

            Button submitButton = context.trnConfirmDialog.findViewById(IdResources.btn_submit);
            Button cancelButton = context.trnConfirmDialog.findViewById(IdResources.btn_cancel);
            SmartInputField otpField = context.trnConfirmDialog.findViewById(IdResources.edit_otp);

            TextView messageTextView = context.trnConfirmDialog.findViewById(IdResources.txt_msg);
            TextView resendOtpTextView = context.trnConfirmDialog.findViewById(IdResources.txt_resendotp);

            messageTextView.setText(timeoutMessage);
            resendOtpTextView.setOnClickListener(new BmtDeleteHolder(context, 7));
            submitButton.setOnClickListener(new DMRCMNOtpVerifyClickListener(context, otpField, recipientNumber, requestType));
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new BmtDeleteHolder(context, 8));

            context.trnConfirmDialog.setCancelable(true);
            context.trnConfirmDialog.show();
        } catch (ClassCastException ex) {
            ex.printStackTrace();
            showErrorDialog(context, context.getResources().getString(com.example.commonutils.StringResourceIds.error_occured));
        }
    }


    /**
     * Builds the non-cancelable registration sheet, prefilled with the given mobile and stored
     * profile values, with the Aadhaar field visible only when l.c_3 is "2". Register and close go
     * to BmtDeleteHolder actions 5 and 6. Any failure is only logged, so the sheet may simply not
     * appear.
     */
    public final void showRegistrationDialog(String mobileNumber) {
        try {
            registrationDialog = new BottomSheetDialog(this);
            registrationDialog.setContentView(LayoutResources.dmrcmn_registration_custom_layout);
            registrationDialog.setCancelable(false);

            Button registerButton = registrationDialog.findViewById(IdResources.bottomDialog_register);
            Button CloseButton = registrationDialog.findViewById(IdResources.bottomDialog_cancel);

            registerMobileField = registrationDialog.findViewById(IdResources.SenderMob);
            senderFirstNameField = registrationDialog.findViewById(IdResources.SenderFName);
            senderLastNameField = registrationDialog.findViewById(IdResources.SenderLName);
            senderAddress1Field = registrationDialog.findViewById(IdResources.SenderAddr1);
            senderAddress2Field = registrationDialog.findViewById(IdResources.SenderAddr2);
            // senderOtpField is bound to the SenderAddr3 view and, in the loop below, receives the
            // name of the matched state.
            senderOtpField = registrationDialog.findViewById(IdResources.SenderAddr3);
            aadhaarField = registrationDialog.findViewById(IdResources.et_aadhaar_no);
            if (okhttp3.internal.platform.l.c_3.equals("2")) {
                aadhaarField.setVisibility(View.VISIBLE);
            } else {
                aadhaarField.setVisibility(View.GONE);
            }
            pincodeField = registrationDialog.findViewById(IdResources.SenderPincode);
            cityField = registrationDialog.findViewById(IdResources.SenderCity);
            stateSpinner = registrationDialog.findViewById(IdResources.senderState);

            registerMobileField.setText(mobileNumber);

            boolean stateFound = false;
            // The state spinner is backed by stateList, so the index found below is also the
            // spinner position.
            BaseAdapter adapter = new MultiLayoutAdapter(this, com.norvalia.LayoutIds.listview_raw, stateList);
            adapter.notifyDataSetChanged();
            stateSpinner.setAdapter(adapter);

            // Stops at the first state whose stateId equals d.a0; with no match nothing is
            // selected here and the text field stays empty.
            for (int i = 0; i < stateList.size(); i++) {
                if (((StateItem) stateList.get(i)).stateId == okhttp3.internal.platform.d.a0) {
                    senderOtpField.setText(((StateItem) stateList.get(i)).stateName);
                    stateSpinner.setSelection(i);
                    stateFound = true;
                }
                if (stateFound) {
                    break;
                }
            }

            // Both address lines and the city start from the same d.C value, and the pincode from
            // d.b0.
            senderAddress1Field.setText(okhttp3.internal.platform.d.C);
            senderAddress2Field.setText(okhttp3.internal.platform.d.C);
            cityField.setText(okhttp3.internal.platform.d.C);
            pincodeField.setText(okhttp3.internal.platform.d.b0);

            registerButton.setOnClickListener(new BmtDeleteHolder(this, 5));
            CloseButton.setOnClickListener(new BmtDeleteHolder(this, 6));

            registrationDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the bottom dialog builder's fields with the title, an icon, false and the inflated
     * layout, then makes the wrapper from it. Only the Aadhaar or the PAN field is visible, by
     * type. The dialog is shown through the builder's c field, and nothing appears when that field
     * is null.
     */
    public final void showVerificationDialog(VerificationType verificationType) {
        LayoutInflater dialogInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = dialogInflater.inflate(LayoutResources.dmrcmn_aadhar_pan_kyc_dialog, null);

        com.github.javiersantos.bottomdialogs.a builder = new com.github.javiersantos.bottomdialogs.a(this);
        builder.e = "Verification Details";
        builder.d = getResources().getDrawable(kotlin.jvm.a.e, null);
        builder.g = false;
        builder.f = dialogLayout;

        com.airbnb.lottie.network.c verificationDialog = new com.airbnb.lottie.network.c(builder);

        SmartInputField aadhaarField = dialogLayout.findViewById(IdResources.et_aadhaar_no);
        SmartInputField panField = dialogLayout.findViewById(IdResources.et_pan_no);
        Button cancelButton = dialogLayout.findViewById(IdResources.btn_cancel);
        Button submitButton = dialogLayout.findViewById(IdResources.btn_submit);

        if (verificationType == VerificationType.AADHAAR) {
            panField.setVisibility(View.GONE);
            aadhaarField.setVisibility(View.VISIBLE);
        } else {
            aadhaarField.setVisibility(View.GONE);
            panField.setVisibility(View.VISIBLE);
        }

        // Cancel gets only the wrapper; submit also gets the type and both fields, even though one
        // of them is hidden.
        cancelButton.setOnClickListener(new ActionClickListener(verificationDialog));
        submitButton.setOnClickListener(new AadhaarPanVerifyClickListener(this, verificationType, aadhaarField, verificationDialog, panField));

        Dialog dialog = builder.c;
        if (dialog != null) {
            dialog.show();
        }
    }

    // Shows the OTP dialog, or updates the beneficiary list after a delete
    public final void postOrDeleteResponse(String recipientNumber, int delcode, String delMob, ArrayList recipientList) {

        // Stores recipientNumber first in both cases. delcode 1 sets otpRequestCode to 2 and opens
        // the OTP sheet prefilled with delMob; any other code resets it to 0, reports the delete
        // and replaces the static list with recipientList. An empty recipientList shows the
        // no-data view but leaves the list and adapter unchanged; a null one throws inside the try
        // and is only logged.
        try {
            this.customerNumberField = recipientNumber;

            if (delcode == 1) {
                this.otpRequestCode = 2;
                this.showOtpDialog(delMob);
                return;
            }
            this.otpRequestCode = 0;
            DMRCMNBasePage.showSuccessDialog(this, "Beneficiary Deleted Successfully");
            if (recipientList.size() <= 0) {
                this.noDataView.setVisibility(View.VISIBLE);
                this.swipeRefreshLayout.setVisibility(View.GONE);
            } else {
                beneficiaries.clear();
                beneficiaries.addAll(recipientList);
                // The first clear and notify redraw an empty list before the refill, then the
                // second pass shows the new rows.
                this.beneficiaryAdapter.items.clear();
                this.beneficiaryAdapter.notifyDataSetChanged();
                this.beneficiaryAdapter.items.clear();
                this.beneficiaryAdapter.items.addAll(beneficiaries);
                this.beneficiaryAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Sends the OTP for Aadhaar validation, requests an Aadhaar OTP resend, or submits the login OTP
    public final void submitVerificationOtp(String otp, VerificationType verificationType) {
        // Every branch sends the sender mobile from senderMobileField and the stored location;
        // only DMRVAO and DMRSLO carry the OTP, so otp is ignored for AADHAAR_RESEND. OTP and PAN
        // both take the DMRSLO branch. The reply goes to SendResponseListener2 along with the same
        // type.
        String soapRequest;
        String tag;

        if (verificationType == VerificationType.AADHAAR) {
            soapRequest = "<MRREQ><REQTYPE>DMRVAO</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2
                    + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h
                    + "</SMSPWD><CM>" + senderMobileField.getText().toString()
                    + "</CM><OTP>" + otp
                    + "</OTP><LT>" + okhttp3.internal.platform.d.V
                    + "</LT><LG>" + okhttp3.internal.platform.d.W
                    + "</LG><GAC>" + okhttp3.internal.platform.d.X_2
                    + "</GAC><SPTP>" + okhttp3.internal.platform.l.c_3 + "</SPTP></MRREQ>";
            tag = "DMRCMN_ValidateAadhaarOTP";
        } else if (verificationType == VerificationType.AADHAAR_RESEND) {
            soapRequest = "<MRREQ><REQTYPE>DMRRAO</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2
                    + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h
                    + "</SMSPWD><CM>" + senderMobileField.getText().toString()
                    + "</CM><LT>" + okhttp3.internal.platform.d.V
                    + "</LT><LG>" + okhttp3.internal.platform.d.W
                    + "</LG><GAC>" + okhttp3.internal.platform.d.X_2
                    + "</GAC><SPTP>" + okhttp3.internal.platform.l.c_3 + "</SPTP></MRREQ>";
            tag = "DMRCMN_ResendAadhaarOTP";
        } else {
            soapRequest = "<MRREQ><REQTYPE>DMRSLO</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2
                    + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h
                    + "</SMSPWD><CM>" + senderMobileField.getText().toString()
                    + "</CM><OTP>" + otp
                    + "</OTP><LT>" + okhttp3.internal.platform.d.V
                    + "</LT><LG>" + okhttp3.internal.platform.d.W
                    + "</LG><GAC>" + okhttp3.internal.platform.d.X_2
                    + "</GAC><SPTP>" + okhttp3.internal.platform.l.c_3 + "</SPTP></MRREQ>";
            tag = "DMRCMN_SubmitLoginOTP";
        }

        LogHelper.addBodyAndTag(BasePage.buildSoapEnvelope(soapRequest, tag),
                AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                        .setContentType("application/soap+xml"), tag)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new SendResponseListener2(this, verificationType));
    }

    /**
     * Request Send - Confirm Transaction
     */
    public static void sendTransaction(DMRCMNBMTSend context, String amount, int transferType, String otp, int verificationFlag) {
        // Builds DMRTR from the stored sender mobile, selectedBeneficiary.recipientNo, amount,
        // transferType, otp, otpReference and verificationFlag as KYCTYPE, with an empty PID
        // element. It uses its own OkHttp client and sends the reply to ResponseDispatcher2 action
        // 12. selectedBeneficiary must be set, as removeItem does; if not, the
        // NullPointerException is caught and shown as the common error.
        try {
            BasePage.showProgress(context);

            String requestNumber = "DMRTR";

            String soapRequest = "<MRREQ><REQTYPE>" + requestNumber + "</REQTYPE><MOBILENO>"
                    + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>"
                    + okhttp3.internal.platform.d.h + "</SMSPWD><CM>"
                    + context.prefsHelper.preferences.getString(SenderPrefs.senderMobileKey, "")
                    + "</CM><RNO>"
                    + context.selectedBeneficiary.recipientNo + "</RNO><AMT>"
                    + amount + "</AMT><TTYP>"
                    + transferType + "</TTYP><LG>"
                    + okhttp3.internal.platform.d.W + "</LG><LT>"
                    + okhttp3.internal.platform.d.V + "</LT><GAC>"
                    + okhttp3.internal.platform.d.X_2
                    + "</GAC><GI></GI><TMOD>APP</TMOD><SPTP>"
                    + okhttp3.internal.platform.l.c_3 + "</SPTP><OTP>"
                    + otp + "</OTP><OTPREF>"
                    + context.otpReference + "</OTPREF><PID>"
                    + "</PID><KYCTYPE>"
                    + verificationFlag + "</KYCTYPE><BNKPP>"+ bankCode +"</BNKPP></MRREQ>";

            // The envelope and the tag below use the same string, and the bytes are posted
            // directly rather than through LogHelper.
            soapRequest = BasePage.buildSoapEnvelope(soapRequest, "DMRCMN_TransactionRequest");

            String tag = "DMRCMN_TransactionRequest";

            OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
            // Connect, read and write may each take up to 3 minutes before the call fails, with
            // the progress indicator up for that time.
            httpClientBuilder.connectTimeout(3L, TimeUnit.MINUTES);
            httpClientBuilder.readTimeout(3L, TimeUnit.MINUTES);
            httpClientBuilder.writeTimeout(3L, TimeUnit.MINUTES);
            OkHttpClient httpClient = httpClientBuilder.build();

            AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                    .setContentType("application/soap+xml")
                    .addByteBody(soapRequest.getBytes())
                    .setTag(tag)
                    .setPriority(Priority.HIGH)
                    .setOkHttpClient(httpClient)
                    .build()
                    .getAsString(new ResponseDispatcher2(context, 12));
        } catch (Exception ex) {
            ex.printStackTrace();
            BasePage.dismissProgress();
            showErrorDialog(context, context.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
        }
    }

    /**
     * Request Customer Login Method
     */
    public static void requestCustomerLogin(DMRCMNBMTSend context, String senderMobileNumber) {
        // Shows progress, then posts DMRCL with the given sender mobile, the stored location and
        // bankCode; the reply goes to ResendOtpListener together with the same mobile number.
        BasePage.showProgress(context);

        String soapRequest = "<MRREQ><REQTYPE>DMRCL</REQTYPE><MOBILENO>"
                + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>"
                + okhttp3.internal.platform.d.h + "</SMSPWD><CM>"
                + senderMobileNumber + "</CM><SPTP>"
                + okhttp3.internal.platform.l.c_3 + "</SPTP><LT>"
                + okhttp3.internal.platform.d.V + "</LT><LG>"
                + okhttp3.internal.platform.d.W + "</LG><GAC>"
                + okhttp3.internal.platform.d.X_2 + "</GAC><BNKPP>"
                + bankCode + "</BNKPP></MRREQ>";

        String tag = "DMRCMN_CustomerLogin";

        LogHelper.addBodyAndTag(
                BasePage.buildSoapEnvelope(soapRequest, tag),
                AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                        .setContentType("application/soap+xml"),
                tag
        ).setPriority(Priority.HIGH).build().getAsString(new ResendOtpListener(context, senderMobileNumber));
    }

    /**
     * Posts an already built SOAP request with the given tag
     */
    public static void postSoapRequest(DMRCMNBMTSend context, String soapRequest, String tag) {
        // soapRequest must already be a complete envelope, since it is posted as-is; the reply
        // goes to LocationOtpListener. This method does not show progress itself but dismisses it
        // when building or sending fails.
        try {
            AndroidNetworking.post(kotlin.jvm.a.c_3.concat("AppService.asmx"))
                    .setContentType("application/soap+xml")
                    .addByteBody(soapRequest.getBytes())
                    .setTag(tag)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new LocationOtpListener(context));
        } catch (Exception ex) {
            ex.printStackTrace();
            BasePage.dismissProgress();
            showErrorDialog(context, context.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
        }


    }
}
