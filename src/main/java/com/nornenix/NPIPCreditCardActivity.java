package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.ClickDispatcher2;

/**
 * Credit card bill payment: card number, card holder name, mobile number and amount. Submit goes
 * through ClickDispatcher2 with mode 10, which checks the fields and sends NPWA_IPCCBillRequest;
 * its reply (AgentBankListCallback 5) asks for confirmation before the bill is paid.
 */
public class NPIPCreditCardActivity extends MainActivity {
    public static final int cardRequestCode = 0;

    public EditText cardNumberField, nameField, mobileField, amountField;

    // STMSG of the bill request reply, shown again in the confirmation dialog
    public String message = "";

    // amount parsed from amountField on submit
    public int retryCount;

    /**
     * CardNumberFormatWatcher puts a space after every 4 digits; the number is read without them.
     */
    public final String getCardNumber() {
        return cardNumberField.getText().toString().replace(" ", "");
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(NPIPCreditCardActivity.this, NPHomePage.class);
        intent.putExtra("backpage", "home");
        startActivity(intent);

        finish();
        overridePendingTransition(AnimationRes.pull_in_left, AnimationRes.push_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npip_credit_card);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(kotlin.jvm.a.r)));

        cardNumberField = (EditText) findViewById(ViewIdResources.np_etcreditcardno);
        nameField = (EditText) findViewById(ViewIdResources.np_etcredithname);
        mobileField = (EditText) findViewById(ViewIdResources.np_etmobno);
        amountField = (EditText) findViewById(ViewIdResources.np_etamount);
        cardNumberField.addTextChangedListener(new CardNumberFormatWatcher(this));
        ((Button) findViewById(ViewIdResources.btn_npsubmit)).setOnClickListener(new ClickDispatcher2(this, 10));
    }
}
