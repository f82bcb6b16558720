/*
 * Hosts the postpaid bill payment screen. onCreate reads the operator and service passed in the
 * Intent, loads the operator list for the spinner, shows the operator image and name, and wires
 * PostpaidClickListener in modes 0 (back), 1 (submit) and 2 (the offer button, which fetches the
 * bill). The listeners read and write this activity's public fields directly, so those fields act
 * as shared state for the form. The submit button is disabled during a submission and re-enabled
 * through selectCall or onClearControl. onClearControl also clears the inputs and requests a
 * balance update.
 */
package com.pelrelor.merchant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.adapter.SPAdapterRecharge;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Postpaid extends BaseActivity implements clearControl{

    public ImageView operatorImage;
    public CardView operatorImageCard;
    public TextView operatorNameText, offerButton;
    public Spinner operatorSpinner;
    public SmartInputField mobileField, amountField,  pinField;
    public Button submitButton;
    public String serviceName = "", serId = "", opcode;
    public LinearLayout operatorView;
    public ArrayList operators;
    /**
     * Last amount parsed by the submit listener. It keeps its value when the amount field is
     * empty.
     */
    public int amount;
    /**
     * Prefix for the error toast in onRequestPermissionsResult, giving for example "756 - "
     * followed by the error text.
     */
    public final String errorCode = "756";

    public SPAdapterRecharge adapter;
    public String serviceId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.postpaid);
        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so reopening the screen does not replace it each time.
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        ImageView back_btn = findViewById(com.norvalia.ResourceIds.back);
        back_btn.setOnClickListener(new PostpaidClickListener(this, 0));

        Intent intent = getIntent();
        // Index of the chosen operator in the caller's list. It defaults to 0 when missing and is
        // used below to preselect the spinner.
        int position = intent.getIntExtra("position", 0);
        opcode = intent.getStringExtra("opcode");
        serId = intent.getStringExtra("serid");
        oprCode = intent.getStringExtra("oprCode");
        serviceName = intent.getStringExtra("serName");

        new com.norvalia.HelperLib.DatabaseHelper(this);
        // The service id comes from string resources, not the Intent, and it selects which
        // operators getOperatorList returns.
        serviceId = getResources().getString(com.example.commonutils.StringResourceIds.postpaidserviceid);

        mobileField = findViewById(ViewIds.pCustomermobile);
        amountField = findViewById(ViewIds.pAmount);
        pinField =  findViewById(ViewIds.pPin);
        operatorSpinner = findViewById(ViewIds.oprList);
        operatorImage = findViewById(ViewIds.oprImage);
        operatorNameText = findViewById(ViewIds.oprName);
        RecyclerView lastTransaction = findViewById(ViewIds.lasttrn);
        operatorView = findViewById(ViewIds.ll_opr_view);
        offerButton = findViewById(ViewIds.btnRoffer);
        operatorImageCard = findViewById(ViewIds.cv_opr_img);

        offerButton.setOnClickListener(new PostpaidClickListener(this, 2));
        setTitleHideIcon((serviceName != null && !serviceName.isEmpty()) ? serviceName : "Postpaid Bill");

        if("https://www.recharge-service.example/mRechargeWSA/".toLowerCase().contains("www.partner-portal.example"))
        {
            operatorSpinner.setVisibility(View.GONE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, com.example.commonutils.StyleIds.MyAlertDialogTheme);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this, com.example.commonutils.StyleIds.MyAlertDialogTheme);

        try {
            // Both d.p and d.v must be non-empty before either is parsed. A failed parse is logged
            // and stops further assignment, so a bad d.v, for example, leaves N unchanged while M
            // already holds the new d.p.
            if (!okhttp3.internal.platform.d.p.equalsIgnoreCase("") && !okhttp3.internal.platform.d.v.equalsIgnoreCase(""))
            {
                okhttp3.internal.platform.l.M = Integer.parseInt(okhttp3.internal.platform.d.p);
                okhttp3.internal.platform.l.N = Integer.parseInt(okhttp3.internal.platform.d.v);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        operators = new ArrayList();

        // The list is loaded with the "po" prefix. The same list object backs the adapter below
        // and the adapter rebuilt after a permission grant.
        operators = getOperatorList(this,serviceId,"po");

        operatorView.setOnClickListener(new com.norvalia.ClickDispatcher2(this, 20));
         adapter = new SPAdapterRecharge(this,
                com.norvalia.LayoutIds.rpa_spinner_item_row, operators, "po");
        operatorSpinner.setAdapter(adapter);

        // d.S decides both whether the PIN field is visible here and whether the submit listener
        // validates a PIN, so the two stay in step.
        if (okhttp3.internal.platform.d.S){
            pinField.setVisibility(View.VISIBLE);
        }else {
            pinField.setVisibility(View.GONE);
        }
       String recentSelectedCode = "po" + opcode;
        // The drawable name is "po" plus the opcode, so opcode "12" looks up a drawable named
        // po12. getIdentifier returns 0 when none exists, and then the image view is left as it
        // is.
        int resourceId = getResources().getIdentifier(recentSelectedCode, "drawable", this.getPackageName());
       if (resourceId != 0) {
           Picasso.get().load(resourceId).placeholder(com.example.commonutils.DrawableIds.imagenotavailable).fit().error(com.example.commonutils.DrawableIds.imagenotavailable).into(operatorImage);
       }
       operatorNameText.setText((serviceName != null && !serviceName.isEmpty()) ? serviceName : "Postpaid Bill");
       submitButton = findViewById(ViewIds.button2);

       // the spinner's first entry is the placeholder, so the passed position is shifted by one
       operatorSpinner.setSelection(position + 1);

        // Mode 10 of SpinnerSelectionListener handles operator changes on this screen.
        operatorSpinner.setOnItemSelectedListener(new com.norvalia.SpinnerSelectionListener(this, 10));
        submitButton.setOnClickListener(new PostpaidClickListener(this, 1));
    }

    @Override
    public final void selectCall(int position) {
        // Only re-enables submit, which the submit listener disables before showing its
        // confirmation.
        submitButton.setClickable(true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismisses any progress dialog shown by the bill lookup so it does not outlive the paused
        // screen.
        BasePage.dismissProgress();
    }
    @Override
    public final void onActivityResult(int reqCode,int resultCode,Intent data){
        super.onActivityResult(reqCode,resultCode,data);
        switch (reqCode) {
            // Request code 3 returns a picked contact. A cancelled pick or any other request code
            // leaves the mobile field untouched.
            case (3):
                if (resultCode == Activity.RESULT_OK) {
                    String number = getContactNumber(data);
                    mobileField.setText(number);
                }
                break;
        }
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result array, as when the request is interrupted, counts as denied and
            // shows the message.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // On a grant, the spinner adapter is rebuilt over the same operators list. A
                    // failure shows the 756-prefixed error.
                    adapter = new SPAdapterRecharge(this,
                            com.norvalia.LayoutIds.rpa_spinner_item_row, operators, "pr");
                    operatorSpinner.setAdapter(adapter);

                }  catch (Exception e) {
                    String errormsg = errorCode + " - " + getResources().getString(com.example.commonutils.StringResourceIds.error_occured);
                    BasePage.showToastDialog(com.example.commonutils.DrawableIds.error,this, errormsg);
                    e.printStackTrace();
                }

            } else {
                BasePage.showToastDialog(com.example.commonutils.DrawableIds.error,this, "Permission Compulsary for Image Save");
            }
        }
    }

    @Override
    public final void onClearControl() {
        // Resets the form for another entry: submit becomes usable again, the balance is
        // refreshed, and the mobile, amount and PIN fields are emptied.
        submitButton.setClickable(true);
        BasePage.sendBalanceUpdate(this);
        mobileField.setText("");
        amountField.setText("");
        pinField.setText("");
    }
}
