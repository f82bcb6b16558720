/*
 * Shows a DTH activation customer-details form with name, email, mobile, pincode, address, city
 * and a state spinner. onCreate binds the fields and builds stateMap from the parallel stateOption
 * and stateID resource arrays. It fills the spinner with the state names and sends submit clicks
 * to ClickDispatcher3 mode 18. Pressing back returns RESULT_CANCELED to the caller.
 */
package com.pelrelor.merchant;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.example.commonutils.AttrResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import java.util.HashMap;

public class DTHActivation_customer extends BaseActivity {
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

    public String fname;
    public String lname;
    public String email;
    public String mobile;
    public String pincode;
    public String address;
    public String city;
    public String state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dthactivation_customer);
        String title = getResources().getString(StringResourceIds.dth_activation);

        firstNameField =  findViewById(ViewIds.fname);
        lastNameField =  findViewById(ViewIds.lname);
        emailField =  findViewById(ViewIds.email);
        mobileField =  findViewById(ViewIds.mobile);
        pincodeField =  findViewById(ViewIds.pincode);
        addressField =  findViewById(ViewIds.address);
        cityField =  findViewById(ViewIds.city);
        stateSpinner =  findViewById(ViewIds.state);
        submitButton =  findViewById(ViewIds.btn_submit);

        stateOptions = getResources().getStringArray(AttrResources.stateOption);
        stateIds = getResources().getStringArray(AttrResources.stateID);
        stateMap = new HashMap<>();

        // The map is filled only when the arrays are the same length. With a mismatch, the spinner
        // still lists every name but the map stays empty.
        if (stateOptions.length == stateIds.length) {
            for (int i = 0; i < stateOptions.length; i++) {
                // A repeated state name keeps the id of its last occurrence.
                stateMap.put(stateOptions[i], stateIds[i]);
            }
        } else {
            // Handle error - lists sizes don't match
            BasePage.showToastDialog(DrawableIds.error, this, "Error in State List");

        }

        // Create ArrayAdapter and set it
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, stateOptions);
        // Spinner position i lines up with stateIds[i] when the arrays match.
        stateSpinner.setAdapter(stateAdapter);

        submitButton.setOnClickListener(new ClickDispatcher3(this, 18));

    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed, which finishes the activity. A result
        // set after finishing would not reach the caller.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
        finish();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismisses any shown progress dialog when the screen leaves the foreground.
        BasePage.dismissProgress();

    }
}
