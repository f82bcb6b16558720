/*
 * Runs the prepaid recharge screen. onCreate reads service and operator details from the launching
 * intent and binds the form. It then picks an operator logo, decides whether the radio group and
 * PIN field are shown, wires the listeners, and finally requests the last recharge details.
 * fetchLastRecharge posts a SOAP request whose reply goes to ResponseHandler mode 2, and
 * onClearControl empties the form and sends that request again. showPlanDialog lists plans in a
 * dialog, and the back key returns to OperatorGrid.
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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.ViewTextWatcher;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.adapter.AdapterRofferPlan;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONObject;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

public class ROfferRecharge extends BaseActivity implements clearControl {

    public RadioButton radioOption0;
    public RadioButton radioOption1;
    public Object pendingData;
    public String pendingValue;
    public ImageView oprImage;
    public final String defaultCode = "555";
    public TextView oprNameText;
    public String serviceName = "";
    public String serviceId = "";
    public String prepaidServiceId;
    public RadioGroup radioGroup;
    public boolean radioHidden;
    public ImageView refreshImage;
    public File imageDir;
    public JSONObject lastRechargeJson;
    public AlertDialog.Builder alertBuilder;

    public EditText mobileInput;
    public TextView amountText;
    public RecyclerView lastTransactionList;
    public Button rechargeButton;
    public JSONObject planJson;
    /**
     * Static, so the list is shared by every instance of this screen and outlives any one of them.
     */
    public static ArrayList cachedPlans;
    public String opcode;
    public EditText pinInput;
    public TextInputLayout pinLayout;
    public int retryCount;
    /**
     * onCreate compares opcode, not serviceId, against these values; a match hides the radio
     * group.
     */
    public static final String[] radioHiddenServiceIds = {"1", "4", "3", "5", "6", "9", "17", "18"};
    public TextView noteText;

    // Fetches last recharge details from server
    public final void fetchLastRecharge() {
        try {
            // The progress indicator is shown before the request is built; onPause also dismisses
            // it.
            BasePage.showProgress(this);
            String soapRequest =
                    "<MRREQ><REQTYPE>LASTRECH</REQTYPE><MOBILENO>" + d.e_2.trim() + "</MOBILENO>" +
                            "<SMSPWD>" + d.h.trim() + "</SMSPWD></MRREQ>";
            // The envelope is built for the GetLastRecharge call, the same name used as the
            // request tag, which AndroidNetworking can use to cancel the request.
            soapRequest = BasePage.buildSoapEnvelope(soapRequest, "GetLastRecharge");

            AndroidNetworking.post("https://www.rechargeportal.example/mRechargeWSA/service.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(soapRequest.getBytes())
                    .setTag("GetLastRecharge")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new ResponseHandler(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows dialog for selecting a plan from plan list
    public final void showPlanDialog(final ArrayList planList) {
        // Each call builds a new dialog with the slide animation style and a transparent window
        // background.
        Dialog dialog = new Dialog(this, com.example.commonutils.R.style.DialogSlideAnim);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.product_fragment_layout);
        dialog.setCancelable(true);

        ListView listView = dialog.findViewById(R.id.product_listview);
        listView.setDividerHeight(1);
        AdapterRofferPlan adapter = new AdapterRofferPlan(this, R.layout.roffer_plan_row, planList);
        listView.setAdapter(adapter);
        // The click listener gets the same list the adapter displays, so a clicked position
        // indexes into it, and it also gets the dialog.
        listView.setOnItemClickListener(new OperatorItemClickListener(this, planList, dialog));
        listView.setTextFilterEnabled(true);
        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        // CLEAR_TOP returns to an existing OperatorGrid instead of stacking a new one, with TAG
        // set to roffer; finish then removes this activity.
        Intent intent = new Intent(this, OperatorGrid.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("TAG", "roffer");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
       finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK fills the mobile field from the picked contact; a
        // cancelled pick or any other code leaves the field unchanged.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            String phone = getContactNumber(data);
            mobileInput.setText(phone);
        }
    }

    // Clears form fields and refreshes last recharge info
    @Override
    public final void onClearControl() {
        // The balance update is sent first. The three inputs are then emptied and focus moves to
        // the mobile field before the last recharge details are fetched again.
        BasePage.sendBalanceUpdate(this);
        ROfferRecharge.this.mobileInput.setText("");
        ROfferRecharge.this.amountText.setText("");
        ROfferRecharge.this.pinInput.setText("");
        ROfferRecharge.this.mobileInput.requestFocus();
        fetchLastRecharge();
    }

    @Override
    public final void selectCall(int btnType) {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roffer_recharge);
        // The instanceof check keeps an ExceptionHandler that is already installed, rather than
        // replacing it on every create.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(ROfferRecharge.this));
        }
        ImageView ivBack = findViewById(com.norvalia.R.id.back);
        ivBack.setOnClickListener(new RechargeClickListener(this, 0));
        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);

        // getStringExtra returns null for a missing key, so these fields are null if the launcher
        // omits them.
        serviceId = intent.getStringExtra("serid");
        mainTitle = intent.getStringExtra("oprCode");
        serviceName = intent.getStringExtra("serName");
        opcode = intent.getStringExtra("opcode");

        String planLink = intent.getStringExtra("planLink");

        DatabaseHelper databaseHelper = new DatabaseHelper(this);

        prepaidServiceId = getResources().getString(com.example.commonutils.R.string.prepaidserviceid);
        radioOption0 = findViewById(R.id.radio0);
        radioOption1 = findViewById(R.id.radio1);
        mobileInput = findViewById(R.id.pCustomermobile);
        amountText = findViewById(R.id.pAmount);
        rechargeButton = findViewById(R.id.button4);
        noteText = findViewById(R.id.note);

        setTitleHideIcon(serviceName);
        pinInput = findViewById(R.id.pPin);
        pinLayout = findViewById(R.id.pin);
        lastTransactionList = findViewById(R.id.lasttrn);
        oprImage = findViewById(R.id.oprImage);
        oprNameText = findViewById(R.id.oprName);
        radioGroup = findViewById(R.id.radioGroup1);
        refreshImage = findViewById(R.id.refresh);
        noteText.setText("Note: please verify recharge amount and benefit with your operator " +
                "before proceeding. Plan have been shown basis latest available information and " +
                "might not be accurate always. You can choose  to recharge with any amount and " +
                "benefit will be decided by your telecom operator.");

        ArrayList operatorList = new ArrayList<>();
        // Requests the operator list for the prepaid service id taken from a string resource, with
        // the "pr" prefix.
        getOperatorList(this, prepaidServiceId, "pr");

        String[] permissions = new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};

        // Request code 1 is the code that onRequestPermissionsResult checks.
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        try {
            // The parse runs only when both strings are non-empty. If d.p parses but d.v does not,
            // l.M is updated while l.N keeps its old value, and the exception is logged to
            // Crashlytics.
            if (!d.p.equalsIgnoreCase("") &&
                    !d.v.equalsIgnoreCase("")) {
                l.M = Integer.parseInt(d.p);
                l.N = Integer.parseInt(d.v);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        alertBuilder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, com.example.commonutils.R.style.MyAlertDialogTheme);
        // The same name is tried as a bundled drawable and as a cached file name, so opcode 12
        // looks for drawable pr12 and file pr12.jpg.
        String imageKey = "pr" + opcode;
        imageDir = getStorageDirectory();
        String imagePath = imageDir + "/" + kotlin.jvm.a.a_4 +
                "/pr" + opcode + ".jpg";
        File imageFile = new File(imagePath);
        // Attempts to set operator logo image with proper fallback logic
        int imageResId = getResources().getIdentifier(imageKey, "drawable", getPackageName());

        // getIdentifier returns 0 when no drawable has that name. The lookup order is bundled
        // drawable, then cached file, then a placeholder shown while the logo is downloaded.
        if (imageResId != 0) {
            Picasso.get().load(imageResId).placeholder(com.example.commonutils.R.drawable.imagenotavailable).fit().error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);
        } else if (imageFile.exists()) {
            Picasso.get().load(imageFile).fit().placeholder(com.example.commonutils.R.drawable.imagenotavailable).error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);
        } else {
            try {
                Picasso.get().load(com.example.commonutils.R.drawable.imagenotavailable).fit().placeholder(com.example.commonutils.R.drawable.imagenotavailable).error(com.example.commonutils.R.drawable.imagenotavailable).into(oprImage);
                this.downloadServiceLogo(serviceId, imageKey, "959");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        oprNameText.setText(serviceName);

        // For example, opcode "4" is in the list, so radioHidden becomes true and the group is
        // gone; opcode "2" is not, so the group shows.
        if (Arrays.asList(radioHiddenServiceIds).contains(opcode)) {
            radioHidden = true;
            radioGroup.setVisibility(View.GONE);
        } else {
            radioHidden = false;
            radioGroup.setVisibility(View.VISIBLE);
        }

        // RechargeClickListener handles back, refresh and recharge as actions 0, 1 and 2; the
        // touch listeners use action 0 for the amount field and 1 for the mobile field.
        refreshImage.setOnClickListener(new RechargeClickListener(this, 1));
        amountText.setOnTouchListener(new ContactPickTouchListener(this, 0));
        mobileInput.setOnTouchListener(new ContactPickTouchListener(this, 1));

        // When d.S is true both the PIN layout and its input are shown; otherwise both are gone.
        if (d.S) {
            pinLayout.setVisibility(View.VISIBLE);
            pinInput.setVisibility(View.VISIBLE);
        } else {
            pinLayout.setVisibility(View.GONE);
            pinInput.setVisibility(View.GONE);
        }

        amountText.addTextChangedListener(new ViewTextWatcher(this, 17));
        rechargeButton.setOnClickListener(new RechargeClickListener(this, 2));
        // The first last-recharge request is sent only after the form and all listeners are set
        // up.
        fetchLastRecharge();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismissing here keeps a progress dialog from staying up after the screen leaves the
        // foreground, for example while a request is still pending.
        BasePage.dismissProgress();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. An empty result array, as after a cancelled request,
        // also shows the message.
        if (requestCode == 1 && !(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, this, "Permission Compulsary for Image Save");
        }
    }
}
