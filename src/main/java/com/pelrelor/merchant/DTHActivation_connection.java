/*
 * Runs the DTH activation screen, collecting operator, box type, connection type, language, offer
 * pack and customer details. onCreate binds the views and loads operators through loadOperators.
 * It builds stateMap from two parallel resource arrays. It attaches DthSelectionListener modes 0
 * to 4 to the five spinners and ActivationClickListener modes 0 and 1 to the back and submit
 * buttons. submitActivation reads the static fields l.C, l.D and l.E and starts a ServiceTask with
 * them, and resetForm blanks those and related static fields. A returning activity result with
 * code 89 and RESULT_OK resets both the form and the spinners.
 */
package com.pelrelor.merchant;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvalia.AsyncLib.ServiceTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AccountBean;
import com.norvalia.BeansLib.UserBean;
import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.example.commonutils.AttrResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ResponseDispatcher;
import com.pelrelor.merchant.adapter.SPAdapterRecharge;
import com.pelrelor.merchant.adapter.SpinnerAdapterDTHBox_Type;
import com.pelrelor.merchant.adapter.SpinnerAdapterDTHConnection_Type;
import com.pelrelor.merchant.adapter.SpinnerAdapterDTHLanguange;
import com.pelrelor.merchant.adapter.SpinnerAdapterDTHOffer;

import java.util.ArrayList;
import java.util.HashMap;

public class DTHActivation_connection extends BaseActivity {
    /**
     * The position clearSpinners restores on the operator spinner.
     */
    public static final int NO_SELECTION = 0;

    public AccountBean firstResponse;
    public AccountBean secondResponse;
    public AccountBean thirdResponse;

    public SPAdapterRecharge operatorAdapter;

    public String serviceId;
    public Spinner operatorSpinner;

    public ArrayList oprlist2;
    /**
     * The only request code onActivityResult acts on. It is separate from code 1, which
     * onRequestPermissionsResult handles.
     */
    public final int requestCode = 89;
    public UserBean customerInfo;
    public SpinnerAdapterDTHBox_Type boxTypeAdapter;
    public SpinnerAdapterDTHConnection_Type connectionTypeAdapter;

    public SpinnerAdapterDTHLanguange languageAdapter;
    public SpinnerAdapterDTHOffer offerAdapter;
    public Spinner  boxTypeSpinner;

    public Spinner connectionTypeSpinner;

    public Spinner languageSpinner;

    public Spinner offerPackSpinner;

    public LinearLayout offerLayout;

    public TextView offerText;

    public TextView offerAmountText;

    public TextView offerDiscountText;

    public EditText firstNameField;

    public EditText lastNameField;

    public EditText emailField;

    public EditText mobileField;

    public EditText pincodeField;

    public EditText addressField;

    public EditText cityField;

    public Spinner stateSpinner;

    public Button submitButton;

    public String[] stateOptions;
    public String[] stateIds;
    public HashMap<String, String> stateMap;

    public String b2btransID;

    public String cust_ID;

    public String firstName;
    public String lastName;
    public String emailId;
    public String mobileNo;
    public String pinCode;
    public String cityName;
    public String address;
    public String stateId;

    /**
     * Prefixes the permission-handler error text as "855 - ".
     */
    public final String errorCode = "855";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dthactivation_connection);
        String title = getResources().getString(StringResourceIds.dth_activation);
        setTitleHideIcon(title);

         findViewById(ResourceIds.back).setOnClickListener(new ActivationClickListener(this, 0));

        boxTypeSpinner =  findViewById(ViewIds.boxType);
        connectionTypeSpinner =  findViewById(ViewIds.connectionType);
        offerPackSpinner =  findViewById(ViewIds.offerPack);
        languageSpinner =  findViewById(ViewIds.languange);
        offerLayout =  findViewById(ViewIds.offer_layout);
        offerText =  findViewById(ViewIds.offer);
        offerAmountText =  findViewById(ViewIds.oamount);
        offerDiscountText =  findViewById(ViewIds.odisc);

        firstNameField =  findViewById(ViewIds.fname);
        lastNameField =  findViewById(ViewIds.lname);
        emailField =  findViewById(ViewIds.email);
        mobileField =  findViewById(ViewIds.mobile);
        pincodeField =  findViewById(ViewIds.pincode);
        addressField =  findViewById(ViewIds.address);
        cityField =  findViewById(ViewIds.city);
        stateSpinner =  findViewById(ViewIds.state);
        submitButton =  findViewById(ViewIds.btn_submit);
        // stateOptions and stateIds are read as parallel arrays: name i pairs with id i.
        stateOptions = getResources().getStringArray(AttrResources.stateOption);
        stateIds = getResources().getStringArray(AttrResources.stateID);

        stateMap = new HashMap<>();

        operatorSpinner =  findViewById(ViewIds.oprList);
        BaseActivity me = new BaseActivity();
        offerLayout.setVisibility(View.GONE);
        serviceId = getResources().getString(StringResourceIds.dthserviceid);

        // l.H is set to "1" here, and resetForm later sets it to "".
        okhttp3.internal.platform.l.H = "1";
        // Must run after operatorSpinner is found above, because loadOperators sets its adapter.
        loadOperators();

        operatorSpinner.setOnItemSelectedListener(new DthSelectionListener(this, 0));

        // Fills stateMap only when both arrays have the same length. With 36 names and 35 ids, the
        // map stays empty and "Error in State List" is shown. The spinner below is still filled
        // with all names, so a later get on the map by name returns null.
        if (stateOptions.length == stateIds.length) {
            for (int i = 0; i < stateOptions.length; i++) {
                // With duplicate state names, put keeps the id of the last occurrence.
                stateMap.put(stateOptions[i], stateIds[i]);
            }
        } else {

            BasePage.showToastDialog(DrawableIds.error, this, "Error in State List");
        }

        // The spinner lists stateOptions in order, so position i corresponds to stateIds[i] when
        // the arrays line up.
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, stateOptions);
        stateSpinner.setAdapter(stateAdapter);

        // Sets the bordered background from code only on the box-type spinner.
        boxTypeSpinner.setBackground(getResources().getDrawable(DrawableIds.white_background_border, null)); // Drawable background
        boxTypeSpinner.setOnItemSelectedListener(new DthSelectionListener(this, 1));
        connectionTypeSpinner.setOnItemSelectedListener(new DthSelectionListener(this, 2));
        languageSpinner.setOnItemSelectedListener(new DthSelectionListener(this, 3));
        offerPackSpinner.setOnItemSelectedListener(new DthSelectionListener(this, 4));
        submitButton.setOnClickListener(new ActivationClickListener(this, 1));
    }

    /**
     * oprlist2 is null on the first call, from onCreate, so the clear is skipped. Later calls,
     * such as after a permission grant, empty the old list first. Each call then assigns a fresh
     * getOperatorList result and builds a new adapter around it.
     */
    public void loadOperators() {
        if (oprlist2 != null && oprlist2.size() > 0) {
            oprlist2.clear();
        }

        oprlist2 = getOperatorList(DTHActivation_connection.this, serviceId, "d");
        operatorAdapter = new SPAdapterRecharge(DTHActivation_connection.this, LayoutIds.rpa_spinner_item_row, oprlist2, "d");
        operatorSpinner.setAdapter(operatorAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled. A grant reloads operators, and a failure shows an error
        // built from error_occured and "855 - ".
        switch (requestCode) {
            case 1:
                // An empty grant array, as from a cancelled request, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        loadOperators();
                        return;
                    } catch (Exception e) {
                        String errorMessage = androidx.browser.trusted.a.f(this.getResources(), StringResourceIds.error_occured,
                                new StringBuilder().append(errorCode).append(" - "));
                        BasePage.showToastDialog(DrawableIds.error, this, errorMessage);
                        e.printStackTrace();
                        return;
                    }
                } else {
                    BasePage.showToastDialog(DrawableIds.error, this, "Permission Compulsary for Image Save");
                    return;
                }

        }
    }

    /**
     * Returns the operator spinner to position 0. The four dependent spinners lose their adapters
     * entirely, so they show nothing until new adapters are set.
     */
    public void clearSpinners() {
        operatorSpinner.setSelection(NO_SELECTION);
        boxTypeSpinner.setAdapter(null);
        connectionTypeSpinner.setAdapter(null);
        languageSpinner.setAdapter(null);
        offerPackSpinner.setAdapter(null);
    }

    /**
     * Sets l.I, l.J, l.K and l.L to null and l.C through l.H to "", then hides the offer block.
     * This also undoes the "1" written to l.H in onCreate.
     */
    public void resetForm() {
        okhttp3.internal.platform.l.I = null;
        okhttp3.internal.platform.l.K = null;
        okhttp3.internal.platform.l.J = null;
        okhttp3.internal.platform.l.L = null;

        okhttp3.internal.platform.l.C = "";
        okhttp3.internal.platform.l.D = "";
        okhttp3.internal.platform.l.E = "";
        okhttp3.internal.platform.l.F = "";
        okhttp3.internal.platform.l.G = "";
        okhttp3.internal.platform.l.H = "";

        offerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode1, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode1, resultCode, data);
        // Both the code and RESULT_OK must match. A cancelled result, or one with another code,
        // leaves the form and spinners unchanged. resetForm runs before clearSpinners.
        if (requestCode1 == this.requestCode && resultCode == Activity.RESULT_OK) {
            resetForm();
            clearSpinners();
        }
    }

    /**
     * Static entry point that takes the activity explicitly. It does nothing and shows no message
     * when there is no network. l.C, l.D and l.E are read at call time, so they must already hold
     * the values to send.
     */
    public static void submitActivation(DTHActivation_connection activity) {
        try {
            if (BasePage.isNetworkConnected(activity)) {
                ResponseDispatcher dispatcher = new ResponseDispatcher(activity, 18);

                String cust_ID = okhttp3.internal.platform.l.C;
                String boxTypeId = okhttp3.internal.platform.l.D;
                String connectionTypeId = okhttp3.internal.platform.l.E;

                // Builds the task with ResponseDispatcher mode 18 as its context and the activity
                // as its listener. l.C, l.D and l.E go into sessionId, btId and ctId, and start
                // launches it.
                ServiceTask task = new ServiceTask(1);
                task.tag = "";
                task.listener = activity;
                task.context = dispatcher;
                task.sessionId = cust_ID;
                task.btId = boxTypeId;
                task.ctId = connectionTypeId;
                task.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
