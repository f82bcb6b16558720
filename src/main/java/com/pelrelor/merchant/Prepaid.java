/*
 * Hosts the prepaid recharge screen. onCreate loads the prepaid operator list, shows or hides the
 * recharge-type radio group and the PIN field from flags in d, and binds PrepaidClickHandler in
 * modes 0 to 3 to the back, view-plans, fetch and offer buttons. The helpers showOperatorDialog,
 * showCircleDialog and showPlansDialog each open a sliding dialog over a given list or HTML text,
 * and list taps are routed to PrepaidItemClickListener. onClearControl returns to HomePage instead
 * of clearing the form.
 */
package com.pelrelor.merchant;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.adapter.AdapterRofferPlan;
import com.pelrelor.merchant.adapter.MplanCircleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class Prepaid extends BaseActivity implements  clearControl{

    public static final String[] serviceIds = {"1", "4", "3", "5", "6", "9","17","18"};
    public TextView operatorName, offerButton;
    public ImageView operatorImage;
    public Button viewPlansButton, fetchButton;
    public RadioGroup typeRadioGroup;
    public RadioButton prepaidRadio, planRadio;
    public SmartInputField mobileField, amountField,  pinField;
    public LinearLayout operatorView;
    public String serviceId;
    public ListView operatorList5;
    public int position, selectedPosition;
    public MplanCircleAdapter circleAdapter;
    public ArrayList plans;
    public File imageFile, tempFile;
    public String statusCode, operatorCode;
    public final String logCode = "555";
    /**
     * Kept in a field, unlike the other dialogs, so the offer dialog stays reachable after
     * showOperatorDialog returns.
     */
    public Dialog dialog2;
    public String serviceIdExtra = "", opcode;
    public CardView operatorImageCard;
    public boolean loaded;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.prepaid);
        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so reopening the screen does not replace it.
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        ImageView back_btn = findViewById(com.norvalia.ResourceIds.back);
        back_btn.setOnClickListener(new PrepaidClickHandler(this, 0));

        Intent intent = getIntent();
        intent.getIntExtra("position", 0);
        serviceIdExtra = intent.getStringExtra("serid");
        oprCode = intent.getStringExtra("oprCode");
        String serName = intent.getStringExtra("serName");
        opcode = intent.getStringExtra("opcode");
        String planLink = intent.getStringExtra("planLink");

        new com.norvalia.HelperLib.DatabaseHelper(this);
        // The prepaid service id from resources selects the operators that getOperatorList returns
        // with the "pr" prefix.
        serviceId = getResources().getString(com.example.commonutils.StringResourceIds.prepaidserviceid);

        typeRadioGroup = findViewById(ViewIds.radioGroup1);
        prepaidRadio = findViewById(ViewIds.radio0);
        planRadio = findViewById(ViewIds.radio1);
        mobileField = findViewById(ViewIds.pCustomermobile);
        amountField = findViewById(ViewIds.pAmount);
        viewPlansButton = findViewById(ViewIds.viewPlans);
        offerButton = findViewById(ViewIds.btnRoffer);
        operatorName = findViewById(ViewIds.oprName);
        operatorImage = findViewById(ViewIds.oprImage);
        operatorView = findViewById(ViewIds.ll_opr_view);
        TextView circleTextView = findViewById(ViewIds.tv_circle_name);
        operatorImageCard = findViewById(ViewIds.cv_opr_img);

        setTitleHideIcon(getResources().getString(com.example.commonutils.StringResourceIds.lbl_prepaid));
        pinField =  findViewById(ViewIds.pPin);
        plans = new ArrayList();
        plans = getOperatorList(this,serviceId,"pr");
        // Taps on the operator view go to ClickDispatcher2 in mode 21, where Postpaid uses mode
        // 20.
        operatorView.setOnClickListener(new com.norvalia.ClickDispatcher2(this, 21));

        LinearLayout typeRadioLayout = findViewById(ViewIds.rtypeRadio);
        try {
            // Same parsing as in Postpaid: both strings must be non-empty, and a bad value is
            // logged to Crashlytics and stops assignment, leaving M or N at its earlier value.
            if (!okhttp3.internal.platform.d.p.equalsIgnoreCase("") && !okhttp3.internal.platform.d.v.equalsIgnoreCase(""))
            {
                okhttp3.internal.platform.l.M = Integer.parseInt(okhttp3.internal.platform.d.p);
                okhttp3.internal.platform.l.N = Integer.parseInt(okhttp3.internal.platform.d.v);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this,com.example.commonutils.StyleIds.MyAlertDialogTheme);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this,com.example.commonutils.StyleIds.MyAlertDialogTheme);
        // d.T controls whether the recharge-type radio group is shown at all.
        if (okhttp3.internal.platform.d.T){
            typeRadioGroup.setVisibility(View.VISIBLE);
        }else {
            typeRadioGroup.setVisibility(View.GONE);
        }
        viewPlansButton.setOnClickListener(new PrepaidClickHandler(this, 1));

        // The PIN field is shown only when d.S is set.
        if (okhttp3.internal.platform.d.S){
            pinField.setVisibility(View.VISIBLE);
        }else {
            pinField.setVisibility(View.GONE);
        }
        fetchButton = findViewById(ViewIds.button4);
        // Fetch uses handler mode 2 and the offer button uses mode 3.
        fetchButton.setOnClickListener(new PrepaidClickHandler(this, 2));
        offerButton.setOnClickListener(new PrepaidClickHandler(this, 3));
    }

    /**
     * Selection callbacks need no action on this screen.
     */
    @Override
    public final void selectCall(int position){
    }

    @Override
    public final void onPause() {
        super.onPause();
        mobileField.requestFocus();
    }

    @Override
    public final void onActivityResult(int reqCode,int resultCode,Intent data){
        super.onActivityResult(reqCode,resultCode,data);
        switch (reqCode) {
            // Request code 3 returns a picked contact, whose number replaces the mobile field
            // text. Other codes and cancelled picks change nothing.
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
            // Only a denial is reported. A grant or an empty result array does nothing here.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Until you grant the permission, we can't display the Contacts", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onClearControl() {
        // Rather than clearing the inputs as Postpaid does, this opens HomePage with backpage set
        // to home and a slide-in-from-left transition.
        Intent i = new Intent(Prepaid.this, HomePage.class);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.AnimResources.pull_in_left, com.example.commonutils.AnimResources.push_out_right);

    }

    public final void showOperatorDialog(ArrayList roofferAL) {
        // The dialog is rebuilt on each call and replaces any earlier one held in dialog2.
        dialog2 = new Dialog(this,com.example.commonutils.StyleIds.DialogSlideAnim);
        // requireNonNull turns a missing window into an immediate NullPointerException. The
        // transparent background lets the layout's own shape show.
        Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature must be requested before setContentView, or Android throws. Here
        // and in the other two dialogs it comes first.
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(LayoutRes.select_opertor);
        dialog2.setCancelable(true);
        EditText et_op_name = dialog2.findViewById(ViewIds.dialog_et_operator);
        // The select_opertor layout also holds a search box and a RecyclerView. Both are hidden so
        // only the offer ListView shows.
        et_op_name.setVisibility(View.GONE);
        operatorList5 = dialog2.findViewById(ViewIds.dialog_operator_lv);
        RecyclerView rv_operator = dialog2.findViewById(ViewIds.dialog_operator);
        rv_operator.setVisibility(View.GONE);
        // The click listener gets the same list as the adapter, so a tapped position maps to the
        // same offer.
        operatorList5.setOnItemClickListener(new PrepaidItemClickListener(this, roofferAL, 1));
        AdapterRofferPlan adapterRofferPlan = new AdapterRofferPlan(this, LayoutRes.roffer_plan_row, roofferAL);
        operatorList5.setAdapter(adapterRofferPlan);
        dialog2.show();
    }

    public final void showCircleDialog(ArrayList planArrayList)
    {
        Dialog dialog = new Dialog(this,com.example.commonutils.StyleIds.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutRes.product_fragment_layout);
        dialog.setCancelable(true);
        ListView lv = dialog.findViewById(ViewIds.product_listview);
        lv.setDividerHeight(1);
        // Rows use the listview_raw layout over the plan list as given.
        circleAdapter = new MplanCircleAdapter(this,
                com.norvalia.LayoutIds.listview_raw, planArrayList);

        lv.setAdapter(circleAdapter);

        // The listener is handed this dialog with mode 0, whereas the offer list uses mode 1 and
        // is handed the list instead.
        lv.setOnItemClickListener(new PrepaidItemClickListener(this, dialog, 0));
        // Text filtering lets typed characters narrow the list through the adapter's filter, when
        // the adapter supplies one.
        lv.setTextFilterEnabled(true);
        dialog.show();
    }

    public final void showPlansDialog(String planLink)
    {
        Dialog dialog = new Dialog(this,com.example.commonutils.StyleIds.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutRes.view_plans_layout);
        dialog.setCancelable(true);
        WebView webView = dialog.findViewById(ViewIds.webview);
        // planLink is treated as HTML markup, not a URL. It is Base64-encoded and passed with the
        // "base64" encoding so the WebView decodes it, and characters such as '#' or '%' in the
        // markup are not misread. A null planLink throws here.
        webView.loadData(Base64.encodeToString(planLink.getBytes(), Base64.NO_PADDING), "text/html", "base64");
        dialog.show();
    }

}
