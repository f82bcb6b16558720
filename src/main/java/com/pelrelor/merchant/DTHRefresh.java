/*
 * Collects a customer id for a service picked on an earlier screen. onCreate reads the service id,
 * service name and operator code from the launching intent, caps the customer id length for some
 * service ids, shows a fixed note and the operator logo, and gives the submit button to
 * DthRefreshClickListener along with a themed dialog builder. The back key returns to
 * OperatorGrid, and onClearControl resets the form.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.ResourceIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.squareup.picasso.Picasso;

public class DTHRefresh extends BaseActivity implements clearControl {
    
    public String amountHint, errorText;
    public EditText customerIdField;
    public TextView operatorName;
    public Button submitButton;
    public String serviceId = "";
    public String serviceTag, serviceName,operatorCode;
    public ImageView operatorImage;
    public TextView noteView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dth_refresh);
        // The instanceof check keeps a handler that is already installed, so creating this screen
        // again does not put a second ExceptionHandler in its place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new ExceptionHandler(this));
        }
        ImageView backImage = (ImageView) findViewById(ResourceIds.back);
        backImage.setOnClickListener(new ClickDispatcher3(this, 19));
        setTitleHideIcon(serviceName);

        final Intent myIntent = getIntent();
        serviceId = myIntent.getStringExtra("serid");
        // Two similar extra keys are read here: "oprCode" goes into the shared static
        // BaseActivity.mainTitle, while "opcode" goes into operatorCode, which names the logo
        // drawable below.
        BaseActivity.mainTitle = myIntent.getStringExtra("oprCode");
        serviceName = myIntent.getStringExtra("serName");
        operatorCode = myIntent.getStringExtra("opcode");

        setTitleHideIcon(serviceName);
        new DatabaseHelper(this);
        
        operatorImage = (ImageView) findViewById(ViewIds.oprImage);
        operatorName = (TextView) findViewById(ViewIds.oprName);
        ScrollView rootLayout = (ScrollView)findViewById(ViewIds.rootLayout);
        submitButton = (Button) findViewById(ViewIds.btn_submit);
        noteView = (TextView) findViewById(ViewIds.note);
        customerIdField = (EditText) findViewById(ViewIds.txtcustomerid);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,com.example.commonutils.StyleIds.MyAlertDialogTheme);
        String note = "Note: Please ensure to keep your product switched on.\n Post successful recharge wait for 10 minutes  before refreshing your account ";
        noteView.setText(note);
        // LengthFilter caps the typed length at 11 characters for these four service ids and at 10
        // for the two in the next branch; other ids get no filter from this code.
        if(serviceId.equals("1000036") || serviceId.equals("1000034") ||
                serviceId.equals("1000086") || serviceId.equals("1000033")) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(11);
            customerIdField.setFilters(FilterArray);
        }
        else if(serviceId.equals("1000031") || serviceId.equals("1000035")) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(10);
            customerIdField.setFilters(FilterArray);
        }
        customerIdField.getText().toString();


        submitButton.setOnClickListener(
                new DthRefreshClickListener(this, alertDialogBuilder));

        // Operator logos are drawables named "d" followed by the operator code
        String oprImage = "d"+operatorCode;
        // getIdentifier returns 0 when no drawable has that name, and the error image is then
        // shown directly instead.
        int iconOperator = getResources().getIdentifier(oprImage, "drawable",this.getPackageName());

        // fit() scales the logo to the ImageView's size, and the same fallback image serves as the
        // placeholder while loading and as the error image if Picasso cannot load the resource.
        if (iconOperator != 0) {
            Picasso.get()
                    .load(iconOperator)
                    .placeholder(DrawableIds.imagenotavailable).fit()
                    .error(DrawableIds.imagenotavailable)
                    .into(operatorImage);
        } else {
            operatorImage.setImageResource(DrawableIds.imagenotavailable);
        }

       operatorName.setText(serviceName);
    }

    @Override
    public final void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP makes an OperatorGrid already in the task the top again by
        // clearing the activities above it, and the "dthref" TAG extra goes with the intent.
        Intent i = new Intent(DTHRefresh.this, OperatorGrid.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("TAG", "dthref");
        startActivity(i);
        // Set right after startActivity so the slide animations apply to this switch; finish()
        // then removes this screen.
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
        finish();
    }

    @Override
    public final void selectCall(int callParam) {

    }

    /**
     * Resets the form after use: BasePage.sendBalanceUpdate is called with this activity first,
     * and then the customer id field is emptied.
     */
    @Override
    public final void onClearControl() {
        BasePage.sendBalanceUpdate(this);
        customerIdField.setText("");
    }
}
