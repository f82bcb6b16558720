/*
 * Runs the AEPS settlement form. It shows the available amount taken from a static string,
 * requests the account list from the SOAP service in the background, and fills the payment mode
 * spinner from a string array. The account list reply goes to ResponseDispatcher with code 14.
 * Bank selection goes to SpinnerSelectionListener with code 5. The self-bank text and the submit
 * button go to AEPSSettlementClickListener with actions 0 and 1. showConfirmDialog builds the
 * yes/no info dialog and runs the supplied callback on yes.
 */
package com.pelrelor.merchant;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.SpinnerSelectionListener;
import com.norvalia.awesomedialoglibrary.DialogButtonClickListener;
import com.norvalia.awesomedialoglibrary.InfoDialogHolder;
import com.norvalia.awesomedialoglibrary.interfaces.DialogClickCallback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.AttrResources;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ResponseDispatcher;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class AEPSSettlement extends BaseActivity {
    public TextView selfBankAc;
    public EditText avAmountInput;
    public EditText sAmountInput;
    public EditText accountInput;
    public EditText remarksInput;
    public Button buttonSubmit;
    public RadioButton walletRadio;
    public Spinner bankSpinner;
    public LinearLayout bankLayout;
    public Spinner paymentModeSpinner;
    public ArrayList processList;
    /**
     * Labels shown by the payment mode spinner, in resource order, so spinner position i is label
     * i.
     */
    public final ArrayList paymentmodelist = new ArrayList<>();
    public int fromIndex = 0;
    public int toIndex = 0;
    /**
     * Maps each payment mode label to its position as a string, matching the order of
     * paymentmodelist. A repeated label keeps only its last position.
     */
    public final HashMap modeitem = new HashMap<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.aeps_settlement);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        setTitleHideIcon(getResources().getString(StringResourceIds.aeps_settelment));
        getIntent().getStringExtra("returnPage");
        this.avAmountInput = (EditText) findViewById(ViewIds.avamount);
        this.sAmountInput = (EditText) findViewById(ViewIds.samount);
        this.remarksInput = (EditText) findViewById(ViewIds.remarks);
        this.accountInput = (EditText) findViewById(ViewIds.acno);
        this.walletRadio = (RadioButton) findViewById(ViewIds.rd_wallet);
        this.bankSpinner = (Spinner) findViewById(ViewIds.bankOption);
        this.bankLayout = (LinearLayout) findViewById(ViewIds.bankLayout);
        this.paymentModeSpinner = (Spinner) findViewById(ViewIds.paymentmode);
        this.buttonSubmit = (Button) findViewById(ViewIds.buttonSubmit);
        this.selfBankAc = (TextView) findViewById(ViewIds.selfbank);
        this.bankLayout.setVisibility(0);
        this.selfBankAc.setOnClickListener(new AEPSSettlementClickListener(this, 0));
        // Keeps only the text after the first "|": "abc|12.50" shows "12.50". With no "|", indexOf
        // gives -1, so substring(0) shows the whole string. The field is then disabled, so it is
        // display only.
        this.avAmountInput.setText(okhttp3.internal.platform.d.i_3.substring(okhttp3.internal.platform.d.i_3.indexOf("|") + 1));
        this.avAmountInput.setEnabled(false);
        this.bankSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 5));
        try {
            // The progress indicator is shown before the request is built. The XML body carries
            // two trimmed static values under MOBILENO and SMSPWD, buildSoapEnvelope wraps it for
            // the named method, and the post uses that same name as its tag. The reply arrives
            // asynchronously at ResponseDispatcher, so onCreate carries on at once.
            BasePage.showProgress(this);
            String rootDrag = "<MRREQ><REQTYPE>EFSGA</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD></MRREQ>";
            String soapEnvelope = BasePage.buildSoapEnvelope(rootDrag, "EKO_FSGetAccountList");
            AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/Service.asmx").setContentType("application/soap+xml").addByteBody(soapEnvelope.getBytes()).setTag("EKO_FSGetAccountList").setPriority(Priority.HIGH).build().getAsString(new ResponseDispatcher(this, 14));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String[] mode = getResources().getStringArray(AttrResources.paymentmod);
        // Label and index are written in one pass, so modeitem and the spinner list stay aligned.
        for (int i = 0; i < mode.length; i++) {
            this.modeitem.put(mode[i], String.valueOf(i));
            paymentmodelist.add(mode[i]);
        }
        this.paymentModeSpinner.setAdapter(new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, paymentmodelist));
        this.buttonSubmit.setOnClickListener(new AEPSSettlementClickListener(this, 1));
    }

    /**
     * The title is the app name, the first message line is blanked and the second carries message.
     * Yes runs callback, No gets DialogButtonClickListener action 1, and the dialog can be
     * cancelled with back.
     */
    public void showConfirmDialog(Context context, String message, DialogClickCallback callback) {
        InfoDialogHolder holder = new InfoDialogHolder(context);
        String title = ((View) holder.view).getContext().getString(StringResourceIds.app_name);
        TextView titleView = (TextView) holder.titleView;
        // The title and message views are null-checked, so a layout missing one of them skips that
        // step.
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView messageView = (TextView) holder.messageView;
        if (messageView != null) {
            messageView.setText("");
        }
        TextView subMessageView = (TextView) holder.messageView2;
        if (subMessageView != null) {
            subMessageView.setVisibility(0);
            ((TextView) holder.messageView2).setText(message);
        }
        holder.setCircleColor(ColorResources.dialogInfoBackgroundColor);
        holder.setIconDrawable(DrawableIds.ic_dialog_info, ColorResources.white);
        ((AlertDialog) holder.dialog).setCancelable(true);
        holder.setYesText(getString(StringResourceIds.dialog_yes_button));
        holder.setYesBackground();
        holder.setYesTextColor();
        String noText = getString(StringResourceIds.dialog_no_button);
        Button noButton = (Button) holder.noButton;
        if (noButton != null) {
            noButton.setText(noText);
        }
        holder.setNoButtonBackground();
        holder.styleNoButton();
        holder.setYesClickListener(callback);
        noButton.setOnClickListener(new DialogButtonClickListener(holder, null, 1));
        ((AlertDialog) holder.dialog).show();
    }
}
