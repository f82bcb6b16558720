/*
 * Builds the enquiry form: onCreate inflates the layout, binds the name, contact, firm, referral
 * and city fields, and puts the member type prompt in its view. It then attaches
 * EnquiryClickListener with action 0 to the member type view and action 1 to the submit button.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Enquiry extends AppCompatActivity {

    public String fnameValue = "", lnameValue = "", mobileValue = "",emailValue = "", firmValue = "", refMobileValue = "", cityValue = "" ;
    public static String memberType = "";


    public EditText fnameField, lnameField, mobileField, emailField, firmField, refMobileField, cityField ;
/**
 * Static, so it can be reached without an instance of this screen; each onCreate points it at the
 * newest screen's view.
 */
public static TextView  memberTypeView;
    public Button submitButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.enquiry);
android.support.v4.media.session.a.e(this);

        memberTypeView = (TextView) findViewById(ViewIds.enquiry_mtype);
        fnameField = (EditText) findViewById(ViewIds.fname);
        lnameField = (EditText) findViewById(ViewIds.lname);
        firmField = (EditText) findViewById(ViewIds.firm);
        emailField = (EditText) findViewById(ViewIds.email);
        mobileField = (EditText) findViewById(ViewIds.mobile);
        refMobileField = (EditText) findViewById(ViewIds.ref_mobile);
        cityField = (EditText) findViewById(ViewIds.city);
        submitButton = (Button) findViewById(ViewIds.btnSubmit);



        new BaseActivity();

        // Fills the view with the member type prompt from resources as its starting text.
        memberTypeView.setText(""+getString(StringRes.select_member_type));

        memberTypeView.setOnClickListener(new EnquiryClickListener(this, 0));
        submitButton.setOnClickListener(new EnquiryClickListener(this, 1));
    }

}
