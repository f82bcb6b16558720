/*
 * Payout form for credit cards, with an autocomplete bank picker and fields for card number,
 * holder name, mobile and amount. As soon as the screen opens, onCreate sends an asynchronous SOAP
 * request for the bank list, and the reply is handled by ResponseDispatcher2 with mode 18. A bank
 * choice goes to ItemClickHandler mode 2 and submit goes to ClickDispatcher2 mode 16; these
 * handlers work on the activity's public fields.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher2;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.kmpautotextview.ItemClickHandler;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ResponseDispatcher2;
import com.pelrelor.merchant.adapter.CCBankAdapter;

import java.util.ArrayList;

import okhttp3.internal.platform.d;

public class CreditCardActivity extends BaseActivity {
    public AutoCompleteTextView bankSelector;
    public EditText cardNumberInput, cardNameInput, mobileInput, amountInput;
    public AlertDialog.Builder dialogBuilder;
    public Button submitButton;
    public ArrayList bankList;
    public int selectedBankIndex = 0;
    public CCBankAdapter bankAdapter;
    public String referenceText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_credit_card);
        setTitleHideIcon(getResources().getString(
                StringResourceIds.payout));
        new DatabaseHelper(this);
        // bankList is created before the request goes out, so it is already non-null whenever the
        // response handler runs.
        bankList = new ArrayList();
        bankSelector = (AutoCompleteTextView) findViewById(ViewIds.sp_selectbank);
        cardNumberInput = (EditText) findViewById(ViewIds.et_cardno);
        cardNameInput = (EditText) findViewById(ViewIds.et_cardhname);
        mobileInput = (EditText) findViewById(ViewIds.et_mobno);
        amountInput = (EditText) findViewById(ViewIds.et_amount);
        submitButton = (Button) findViewById(ViewIds.btnSubmit);
        TextView referenceHint = (TextView) findViewById(ViewIds.lbl_ref);
        bankSelector.setOnItemClickListener(new ItemClickHandler(this, 2));
        try {
            // With no connection, no request is sent and an error dialog is shown instead.
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgress(this);
                // The request body carries REQTYPE CCBPPOGBL, with the trimmed values of d.e_2 and
                // d.h placed in MOBILENO and SMSPWD.
                String requestPayload = "<MRREQ><REQTYPE>CCBPPOGBL</REQTYPE><MOBILENO>" + d.e_2.trim() + "</MOBILENO><SMSPWD>"
                        + d.h.trim() + "</SMSPWD></MRREQ>";
                // The body is wrapped in a SOAP envelope for the CCBPPO_GetBankList operation, and
                // the same name serves as the request tag below.
                String xmlRequest = BasePage.buildSoapEnvelope(requestPayload, "CCBPPO_GetBankList");
                // getAsString only queues the request and returns at once; the response arrives
                // later in the ResponseDispatcher2 callback.
                AndroidNetworking.post("https://www.rechargeservice.example/mRechargeWSA/DMRService.asmx")
                        .setContentType("application/soap+xml").addByteBody(xmlRequest.getBytes()).setPriority(Priority.HIGH)
                        .setTag("CCBPPO_GetBankList")
                        .build().getAsString(new ResponseDispatcher2(this, 18));
            } else {
                String errorMessage = this.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, this, errorMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The submit listener is attached whether or not the bank-list request was sent.
        submitButton.setOnClickListener(new ClickDispatcher2(this, 16));
    }

}
