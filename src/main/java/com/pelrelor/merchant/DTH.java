/*
 * Sets up the DTH recharge screen and wires its controls to listeners. onCreate binds the mobile,
 * amount and PIN fields and fills operatorSpinner from getOperatorList, using the dthserviceid
 * string and type "d". It reads the service id, title, service name and operator code from the
 * launching intent. Back, pay and info clicks go to DthClickListener modes 0, 2 and 1.
 * Operator-row clicks go to ClickDispatcher2 mode 17, and mobile text changes go to
 * ViewTextWatcher mode 13. onClearControl and selectCall both make the pay button clickable again,
 * and onClearControl also empties the inputs.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher2;
import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.norvalia.ViewTextWatcher;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.adapter.SPAdapterRecharge;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Implements clearControl, so selectCall and onClearControl can be invoked through that interface
 * rather than only through this class.
 */
public class DTH extends BaseActivity implements clearControl {
    public SmartInputField mobileField;
    public SmartInputField amountField;
    public SmartInputField pinField;
    public Spinner operatorSpinner;
    public LinearLayout operatorLayout;
    public ImageView operatorImage;
    public TextView operatorName;
    public TextView fetchDetailsText;

    public LinearLayout rechargeTypeLayout;
    public CardView operatorImageCard;

    public Button infoButton;
    public Button payButton;

    public String amountValue;
    public String confirmMessage;
    public int selectedIndex;

    /**
     * Starts as "" but onCreate overwrites it with the "serName" extra, which may be null. The
     * title and operator name then fall back to "DTH" for both null and empty.
     */
    public String serviceName = "";
    public String serviceId;
    public String operatorCode;

    /**
     * Holds the list loaded once in onCreate. Both adapters built here use it, so the rebuild
     * after a permission grant shows the same entries and does not reload them.
     */
    public ArrayList operatorList2 = new ArrayList<>();
    public ArrayList opratorlist2 = new ArrayList<>();
    public String selectedServiceId = "";
    /**
     * Prefixes the error toast text as "656 - " in onRequestPermissionsResult.
     */
    public final String serviceCode = "656";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dth);

        // Installs a new ExceptionHandler only when the current default is not already one, so
        // reopening this screen keeps the existing handler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    DTH.this));
        }

        ImageView backbtn = findViewById(ResourceIds.back);
        backbtn.setOnClickListener(new DthClickListener(this, 0));

        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);

        DatabaseHelper dbh = new DatabaseHelper(this);
        // The service id comes from a string resource. The intent's "serid" extra is kept
        // separately in selectedServiceId.
        serviceId = getResources().getString(StringResourceIds.dthserviceid);

        ImageView refresh = findViewById(ViewIds.refresh);
        RadioButton prepaid = findViewById(ViewIds.radio0);
        RadioButton postpaid = findViewById(ViewIds.radio1);

        mobileField =  findViewById(ViewIds.pCustomermobile);
        amountField =  findViewById(ViewIds.pAmount);
        pinField =  findViewById(ViewIds.pPin);
        operatorLayout =  findViewById(ViewIds.ll_opr_view);
        operatorImageCard =  findViewById(ViewIds.cv_opr_img);
        operatorSpinner =  findViewById(ViewIds.oprList);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DTH.this,StyleIds.MyAlertDialogTheme);
        rechargeTypeLayout =  findViewById(ViewIds.rtypeRadio);
        infoButton =  findViewById(ViewIds.info_btn);

        operatorImage =  findViewById(ViewIds.oprImage);
        fetchDetailsText =  findViewById(ViewIds.tv_fetch_details);
        operatorName =  findViewById(ViewIds.oprName);

        operatorList2 = getOperatorList(DTH.this, serviceId, "d");
        selectedServiceId = intent.getStringExtra("serid");

        // Two different extras are read here: "oprCode" fills the inherited mainTitle, while
        // "opcode" fills operatorCode.
        mainTitle = intent.getStringExtra("oprCode");
        serviceName = intent.getStringExtra("serName");
        operatorCode = intent.getStringExtra("opcode");

        setTitleHideIcon(serviceName != null && !serviceName.isEmpty() ? serviceName : "DTH");

        infoButton.setOnClickListener(new DthClickListener(this, 2));

        if ("https://www.merchant-host.example/mRechargeWSA/".toLowerCase().contains("www.partner-host.example")) {
            operatorSpinner.setVisibility(View.INVISIBLE);
        }

        SPAdapterRecharge adapter = new SPAdapterRecharge(DTH.this, LayoutIds.rpa_spinner_item_row, operatorList2, "d");
        operatorSpinner.setAdapter(adapter);

        // Copies d.p and d.v into l.M and l.N only when both are non-empty. Parsing is sequential,
        // so with p "5" and v "x", l.M becomes 5, then the NumberFormatException is logged to
        // Crashlytics and l.N keeps its old value.
        try {
            if (!okhttp3.internal.platform.d.p.equalsIgnoreCase("") && !okhttp3.internal.platform.d.v.equalsIgnoreCase("")) {

                okhttp3.internal.platform.l.M = Integer.parseInt(okhttp3.internal.platform.d.p);
                okhttp3.internal.platform.l.N = Integer.parseInt(okhttp3.internal.platform.d.v);
            }

        } catch (final NumberFormatException ex) {

            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
        operatorLayout.setOnClickListener(new ClickDispatcher2(this, 17));

        // When d.S is false the PIN field uses GONE, so it takes no layout space.
        if (okhttp3.internal.platform.d.S) {
            pinField.setVisibility(View.VISIBLE);
        } else {
            pinField.setVisibility(View.GONE);
        }
        rechargeTypeLayout.setVisibility(View.GONE);

        payButton =  findViewById(ViewIds.button4);

        // Builds the drawable name as "d" plus the operator code. For example, opcode "12" looks
        // up "d12", and a null code gives "dnull". getIdentifier returns 0 when no such drawable
        // exists, and then the image view is left as it is.
        String imgname = "d" + operatorCode;
        int resId = getResources().getIdentifier(imgname, "drawable", getPackageName());
        if (resId != 0) {
            Picasso.get().load(resId).placeholder(DrawableIds.imagenotavailable).fit().error(DrawableIds.imagenotavailable).into(operatorImage);
        }
        operatorName.setText(serviceName != null && !serviceName.isEmpty() ? serviceName : "DTH");

        payButton.setOnClickListener(new DthClickListener(this, 1));

        // Registers the watcher through the field's own textChangeListeners list.
        mobileField.textChangeListeners.add(new ViewTextWatcher(this, 13));
    }

    /**
     * Ignores position and only makes the pay button clickable again.
     */
    @Override
    public void selectCall(int position) {


        payButton.setClickable(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled; any other code falls out of the switch and nothing
        // happens.
        switch (requestCode) {
            case 1:
                // An empty grant array, as from a cancelled request, is treated like a denial and
                // shows the permission message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        SPAdapterRecharge adapter = new SPAdapterRecharge(this, LayoutIds.rpa_spinner_item_row, operatorList2, "d");
                        operatorSpinner.setAdapter(adapter);
                        return;
                    } catch (Exception e) {
                        String errorMessage = androidx.browser.trusted.a.f(this.getResources(), StringResourceIds.error_occured,
                                new StringBuilder().append(serviceCode).append(" - "));
                        // The error text is built from the error_occured string and the "656 - "
                        // prefix; the exception is then printed.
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

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any progress dialog so it is not left showing over the paused screen.
        BasePage.dismissProgress();
    }

    @Override
    public void onClearControl() {

        payButton.setClickable(true);
        // Requests a balance update before clearing the three inputs. Focus then returns to the
        // mobile field, so the next entry starts there.
        BasePage.sendBalanceUpdate(this);
        mobileField.setText("");
        amountField.setText("");
        pinField.setText("");
        mobileField.requestFocus();
    }
}
