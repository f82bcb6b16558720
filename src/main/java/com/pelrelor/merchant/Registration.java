/*
 * Builds the registration form. onCreate binds the inputs and the four spinners and fills the
 * state spinner from stored states. It fills the discount and group spinners when both stored
 * lists are non-empty. Otherwise, with a connection, it starts a pattern list download; without
 * one, it shows a no-internet dialog. RegistrationClickListener actions 0 to 4 handle the clicks,
 * and the picker callback a writes the chosen birth date.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.crashlytics.android.Crashlytics;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SPPatternGroupAdapter;
import com.pelrelor.merchant.adapter.SpinnerSchemeAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

public class Registration extends BaseActivity implements com.borax12.materialdaterangepicker.date.e {

    public Calendar calendar;

    public ArrayList discountList;

    public com.pelrelor.merchant.adapter.SPStateAdapter stateAdapter;
    public SPPatternGroupAdapter discountAdapter;
    public SPPatternGroupAdapter groupAdapter;

    public com.norvalia.AsyncLib.PatternListTask patternTask;
    public com.norvalia.AsyncLib.TopupListHelper listHelper;
    public ArrayList groupList, stateList, schemeList;
    public SpinnerSchemeAdapter schemeAdapter;

    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText middleNameInput;
    public EditText addressInput;
    public EditText cityInput;
    public EditText firmNameInput;
    public EditText emailInput;
    public EditText mobileInput;
    public EditText panInput;
    public EditText aadharInput;
    public EditText pincodeInput;
    public TextView birthDateInput;
    public EditText gstInput;

    public String firstName, lastName, firmName, mobileNo, email, panNo, aadharNo, city, pincode, birthDate;
    public String discountId, groupId, schemeId;
    public boolean schemeVisible;

    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public String value8;
    public String value10;
    public String value11;
    public String value12;
    public String value13;
    public Button panVerifyButton;
    public Button submitButton;
    public boolean initialized = false;
    /**
     * These spinners are static, so each onCreate overwrites the references shared by all
     * instances.
     */
    public static Spinner discountSpinner;
    public static Spinner groupSpinner;
    public static Spinner schemeSpinner;
    public static Spinner stateSpinner;
    public TextView schemeLabel;
    public String defaultText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(Registration.this));
        }
        String serviceText = getResources().getString(com.example.commonutils.R.string.txt_Registration);
        setTitleHideIcon(serviceText);

        ImageView bt_back = findViewById(com.norvalia.R.id.back);
        // Back uses action 0, PAN verify 1 and submit 4; the birth date field ends up with action
        // 3.
        bt_back.setOnClickListener(new RegistrationClickListener(this,0));



        DatabaseHelper db = new DatabaseHelper(this);

        firstNameInput = findViewById(R.id.fname);
        lastNameInput = findViewById(R.id.lname);
        middleNameInput = findViewById(R.id.mname);
        birthDateInput = findViewById(R.id.bdate);
        addressInput = findViewById(R.id.etadress);
        cityInput = findViewById(R.id.etcity);
        firmNameInput = findViewById(R.id.firm);
        emailInput = findViewById(R.id.email);
        mobileInput = findViewById(R.id.mobile);
        panInput = findViewById(R.id.pancard);
        aadharInput = findViewById(R.id.aadharno);
        pincodeInput = findViewById(R.id.pincode);
        gstInput = findViewById(R.id.gstno);
        panVerifyButton = findViewById(R.id.btn_panverify);
        submitButton = findViewById(R.id.btnRegister);
        discountSpinner = findViewById(R.id.sDiscount);
        groupSpinner = findViewById(R.id.sGroup);
        schemeSpinner = findViewById(R.id.sScheme);

        schemeLabel = findViewById(R.id.txtScheme);
        stateSpinner = findViewById(R.id.sState);

        try{
            // The parse runs only when both strings are non-empty. A NumberFormatException is
            // logged, and if only d.v fails, l.M has already been updated.
            if (!d.p.equalsIgnoreCase("") && !d.v.equalsIgnoreCase(""))
            {
                l.M = Integer.parseInt(d.p);
                l.N =Integer.parseInt(d.v);
            }
        }catch ( NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);   //Returns the value of the given calendar field.
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        panVerifyButton.setOnClickListener(new RegistrationClickListener(this,1));
        birthDateInput.setOnClickListener(new RegistrationClickListener(this,2));

        discountList = new ArrayList();
        groupList = new ArrayList();
        schemeList = new ArrayList();
        stateList = new ArrayList();

   int cnt = DatabaseHelper.OPEN_FLAG;

        // The inherited helpers replace the empty lists created above with the locally stored
        // ones.
        discountList = getPatternList(this);

        groupList = getGroupList(this);

        stateList = getStateList(this);

        try {
            // The state spinner is filled whatever the other lists hold; an exception here is
            // logged and leaves the spinner without an adapter.
            stateAdapter = new com.pelrelor.merchant.adapter.SPStateAdapter(this, com.norvalia.R.layout.listview_raw, stateList);
            stateAdapter.notifyDataSetChanged();
            stateSpinner.setAdapter(stateAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // Both lists must be non-empty to skip the download; if either is empty, the pattern list
        // is fetched instead.
        if (discountList.size() > 0 && (!groupList.isEmpty())) {
            showDiscountList();
            showGroupList();

            // Registration data loads only when l.M is exactly one less than l.N, for example 4
            // and 5. For 3 and 5, or 5 and 5, the progress indicator is dismissed instead.
            if (l.M == (l.N - 1)) {
                loadRegistrationData();
            } else {
                BasePage.dismissProgress();
            }
        } else {
            if (BasePage.isNetworkConnected(this)) {
                try {
                    // Both tasks are kept in fields, but only the pattern download starts here.
                    // Its reply goes to ResponseHandler2 mode 2, while the helper reports to
                    // MultiResponseHandler mode 4.
                    patternTask = new com.norvalia.AsyncLib.PatternListTask(this, new ResponseHandler2(this, 2));
                    listHelper = new com.norvalia.AsyncLib.TopupListHelper(this, new MultiResponseHandler(this, 4));
                    patternTask.fetchPatternList(0);

                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            } else {
                String msgNoInterNet = getResources().getString(com.example.commonutils.R.string.checkinternet);
                BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, msgNoInterNet);
            }
        }

        // This replaces the listener set earlier on birthDateInput, so action 3 is the one that
        // runs, not action 2.
        birthDateInput.setOnClickListener(new RegistrationClickListener(this,3));

        submitButton.setOnClickListener(new RegistrationClickListener(this,4));
    }

    @Override
    public final void a(int i, int i2, int i3, int i4, int i5, int i6) {
        // Puts i3 first and i last and adds one to i2, so i3 = 7 and i2 = 0 give 7/1/ followed by
        // i; i4 to i6 are ignored.
        String ans = i3 + "/" + (i2 + 1) + "/" + i;
        birthDateInput.setText(ans);
    }

    public final void loadRegistrationData() {
        // Without a connection only the no-internet dialog shows. Otherwise RequestTask sends the
        // request and reports to TagCallback mode 2, and any exception is logged to Crashlytics.
        if (BasePage.isNetworkConnected(this)) {
            try {
                com.norvalia.AsyncLib.RequestTask mRegister = new com.norvalia.AsyncLib.RequestTask(this, new TagCallback(this, 2));
                mRegister.dispatchRequest();

            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        } else {
            String msgNoInterNet = getResources().getString(com.example.commonutils.R.string.checkinternet);
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, msgNoInterNet);
        }
    }


    public final void showGroupList() {
        try {
            // A null list leaves the spinner without an adapter. The group adapter is built with
            // false and the discount adapter below with true, which is the only difference between
            // the two methods.
            if (groupList != null) {
                groupAdapter = new SPPatternGroupAdapter(Registration.this, com.norvalia.R.layout.listview_raw, groupList, false);
                groupAdapter.notifyDataSetChanged();
                groupSpinner.setAdapter(groupAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    public final void showDiscountList() {
        try {
            if (discountList != null) {
                discountAdapter = new SPPatternGroupAdapter(Registration.this, com.norvalia.R.layout.listview_raw, discountList, true);
                discountAdapter.notifyDataSetChanged();
                discountSpinner.setAdapter(discountAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }
}
